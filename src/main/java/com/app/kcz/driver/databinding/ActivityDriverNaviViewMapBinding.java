package com.app.kcz.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yunmayi.base.activity.BaseViewModel;

/**
 * Base binding for R.layout.activity_driver_navi_view_map: the destination text, which the activity sets.
 */
public abstract class ActivityDriverNaviViewMapBinding extends ViewDataBinding {

    @NonNull
    public final TextView destination;
    @Bindable
    public BaseViewModel mVm;

    public ActivityDriverNaviViewMapBinding(Object bindingComponent, View root, int localFieldCount, TextView destination) {
        super(bindingComponent, root, localFieldCount);
        this.destination = destination;
    }

    public abstract void setVm(@Nullable BaseViewModel vm);
}
