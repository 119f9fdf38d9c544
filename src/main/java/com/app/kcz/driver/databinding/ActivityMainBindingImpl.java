/*
 * Maps the main layout's tab views into the binding and accepts the view model without binding
 * anything to it. The one-argument constructor walks the inflated tree with mapBindings, using
 * sViewsWithIds to put each tab view at a fixed array slot. It then hands the array to the second
 * constructor, which passes those slots to the base class. The dirty flags only track whether a
 * rebind is pending, and executeBindings just clears them.
 */
package com.app.kcz.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.app.kcz.driver.R;
import com.app.kcz.driver.ui.main.MainViewModel;

/**
 * The layout binds no expressions; variable 14 only stores the view model.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each slot is an index into the array that mapBindings returns, and slot 0 is the root,
        // so the ids start at 1. The constructor's casts of bindings[1] to bindings[5] must match
        // these entries.
        sViewsWithIds.put(R.id.rb_home, 1);
        sViewsWithIds.put(R.id.rb_my, 2);
        sViewsWithIds.put(R.id.rb_notification, 3);
        sViewsWithIds.put(R.id.rb_record, 4);
        sViewsWithIds.put(R.id.rg_tab, 5);
    }
    public long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: the root at slot 0 plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RadioButton) bindings[1], (RadioButton) bindings[2],
                (RadioButton) bindings[3], (RadioButton) bindings[4], (RadioGroup) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (14 == variableId) {
            setVm((MainViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable MainViewModel vm) {
        // The value is stored without setting a dirty bit or requesting a rebind, since
        // executeBindings never reads it.
        this.mVm = vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
