package com.app.kcz.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.kcz.driver.ui.user.driver.car.CarViewModel;

/**
 * Base binding for R.layout.activity_car, with the vm variable (id 6). a/b front photo preview and
 * placeholder, c/d side photo, e plate colour group, f/g driving licence photo.
 */
public abstract class ActivityCarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView a;
    @NonNull
    public final TextView b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final RadioGroup e;
    @NonNull
    public final ImageView f;
    @NonNull
    public final TextView g;

    @Bindable
    public CarViewModel mVm;

    public ActivityCarBinding(Object bindingComponent, View root, int localFieldCount, ImageView a, TextView b,
                              ImageView c, TextView d, RadioGroup e, ImageView f, TextView g) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    public abstract void setVm(@Nullable CarViewModel vm);
}
