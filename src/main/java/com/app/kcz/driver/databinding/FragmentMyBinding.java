/*
 * Declares the abstract binding base for the profile screen. It holds the bindable MyViewModel
 * that the generated subclass reads for driver details and click handlers.
 */
package com.app.kcz.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.kcz.driver.ui.my.MyViewModel;

/**
 * Base binding for R.layout.fragment_my, with the vm variable (id 17).
 */
public abstract class FragmentMyBinding extends ViewDataBinding {

    @Bindable
    public MyViewModel mVm;

    public FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable MyViewModel vm);
}
