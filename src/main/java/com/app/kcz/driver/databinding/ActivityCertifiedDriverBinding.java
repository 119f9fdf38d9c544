/*
 * Holds the certification overview screen's view model for its binding. The Impl subclass stores
 * it through setVm and turns its status texts and row clicks into view updates.
 */
package com.app.kcz.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.kcz.driver.ui.user.driver.CertifiedDriverViewModel;

/**
 * Base binding for R.layout.activity_certified_driver, with the vm variable (id 7).
 */
public abstract class ActivityCertifiedDriverBinding extends ViewDataBinding {

    @Bindable
    public CertifiedDriverViewModel mVm;

    public ActivityCertifiedDriverBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setVm(@Nullable CertifiedDriverViewModel vm);
}
