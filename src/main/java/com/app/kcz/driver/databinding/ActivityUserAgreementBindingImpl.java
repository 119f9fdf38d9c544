/*
 * Shows the view model's title LiveData in the title bar text. Setting the view model raises bit
 * 0x2, and a change to the observed title raises 0x1 through onFieldChange; each one leads to a
 * rebind. executeBindings then re-registers the title as observed field 0 and copies its current
 * value into the text view, clearing the text when there is no view model.
 */
package com.app.kcz.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.app.kcz.driver.R;
import com.app.kcz.driver.ui.agree.AgreementViewModel;

/**
 * The title bar of activity_user_agreement shows vm.title.
 */
public class ActivityUserAgreementBindingImpl extends ActivityUserAgreementBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The WebView takes slot 2 by id. The title text at slot 1 is found by its binding tag, so
        // 3 slots cover the root plus both views.
        sViewsWithIds.put(R.id.web_view, 2);
    }
    /**
     * 0x1 vm.title, 0x2 vm, 0x4 invalidate all.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView1;

    public ActivityUserAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public ActivityUserAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (WebView) bindings[2]);
        this.mboundView1 = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 == variableId) {
            setVm((AgreementViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable AgreementViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AgreementViewModel vm = mVm;
        // Any of the three bits redraws the title; a title change alone gives 0x1 & 0x7 = 1.
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<String> title = vm != null ? vm.getTitle() : null;
            // Registering here swaps the observation to the new view model's title, or drops it
            // when vm is null.
            updateLiveDataRegistration(0, title);
            TextViewBindingAdapter.setText(this.mboundView1, title != null ? title.getValue() : null);
        }
    }
}
