/*
 * Exposes the route view's stops text view and a slot for a base view model; the subclass passes
 * the mapped text view in once through the constructor, so the field is fixed afterward, and
 * implements setVm.
 */
package com.app.kcz.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yunmayi.base.activity.BaseViewModel;

/**
 * Base binding for R.layout.activity_navi_route_view: the stops text, which the activity sets.
 */
public abstract class ActivityNaviRouteViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView stops;
    @Bindable
    public BaseViewModel mVm;

    public ActivityNaviRouteViewBinding(Object bindingComponent, View root, int localFieldCount, TextView stops) {
        super(bindingComponent, root, localFieldCount);
        this.stops = stops;
    }

    public abstract void setVm(@Nullable BaseViewModel vm);
}
