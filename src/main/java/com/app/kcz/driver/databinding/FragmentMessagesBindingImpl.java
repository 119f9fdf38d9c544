/*
 * Binds the messages layout, which maps a single root view at index 0, and keeps the view model
 * only as a stored field. invalidateAll sets the one dirty bit and requests a rebind.
 * executeBindings clears the mask and writes nothing, since there are no bound expressions.
 */
package com.app.kcz.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.app.kcz.driver.ui.message.MessagesViewModel;

/**
 * The layout binds no expressions; variable 16 only stores the view model.
 */
public class FragmentMessagesBindingImpl extends FragmentMessagesBinding {

    public long mDirtyFlags = -1L;

    public FragmentMessagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 means only the root occupies the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    public FragmentMessagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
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
        if (16 == variableId) {
            setVm((MessagesViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable MessagesViewModel vm) {
        // Stores the model without marking a dirty bit or requesting a rebind, as no view depends
        // on it.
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
