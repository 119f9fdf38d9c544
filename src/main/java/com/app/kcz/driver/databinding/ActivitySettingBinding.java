/*
 * Declares the view-model slot for the settings layout, which exposes no views by id; subclasses
 * implement setVm.
 */
package com.app.kcz.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.kcz.driver.ui.my.setting.SettingViewModel;

/**
 * Base binding for R.layout.activity_setting, with the vm variable (id 22).
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {

    @Bindable
    public SettingViewModel mVm;

    public ActivitySettingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setVm(@Nullable SettingViewModel vm);
}
