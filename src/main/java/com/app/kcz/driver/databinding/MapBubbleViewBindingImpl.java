/*
 * Wraps the bubble layout, whose root view is itself the TextView, in a binding with nothing to
 * bind. The constructor passes slot 0 to the base as tvBubble. invalidateAll sets a single dirty
 * bit and executeBindings just clears it, so rebinding never changes the view's text.
 */
package com.app.kcz.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The layout binds no expressions and has no variables; MapHelper sets the text.
 */
public class MapBubbleViewBindingImpl extends MapBubbleViewBinding {

    public long mDirtyFlags = -1L;

    public MapBubbleViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    public MapBubbleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        // Clears the layout marker mapBindings used to find the root, leaving the view's tag null.
        this.tvBubble.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return false;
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
