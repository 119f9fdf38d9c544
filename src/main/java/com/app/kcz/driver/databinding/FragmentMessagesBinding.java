/*
 * Declares the abstract binding base for the messages screen. It holds a bindable messages view
 * model that the generated subclass receives through setVm, although no view in this layout draws
 * from it.
 */
package com.app.kcz.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.kcz.driver.ui.message.MessagesViewModel;

/**
 * Base binding for R.layout.fragment_messages, a layout with a fixed text only.
 */
public abstract class FragmentMessagesBinding extends ViewDataBinding {

    @Bindable
    public MessagesViewModel mVm;

    public FragmentMessagesBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setVm(@Nullable MessagesViewModel vm);
}
