/*
 * Holds the vehicle certification screen's view model and exposes seven views that carry no
 * binding expression. These are the image preview and placeholder text for each of three photos,
 * plus the plate radio group, so the screen code can reach them directly. The Impl subclass passes
 * them in from its bindings array.
 */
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
 * Base binding for R.layout.activity_car, with the vm variable (id 6): each photo's preview and
 * placeholder, and the plate colour group.
 */
public abstract class ActivityCarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivFrontPhoto;
    @NonNull
    public final TextView tvFrontPhoto;
    @NonNull
    public final ImageView ivSidePhoto;
    @NonNull
    public final TextView tvSidePhoto;
    @NonNull
    public final RadioGroup rgLicensePlate;
    @NonNull
    public final ImageView ivDrivingLicense;
    @NonNull
    public final TextView tvDrivingLicense;

    @Bindable
    public CarViewModel mVm;

    public ActivityCarBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivFrontPhoto,
                              TextView tvFrontPhoto, ImageView ivSidePhoto, TextView tvSidePhoto,
                              RadioGroup rgLicensePlate, ImageView ivDrivingLicense, TextView tvDrivingLicense) {
        // localFieldCount is the number of LiveData fields the subclass observes; the Impl passes
        // 5.
        super(bindingComponent, root, localFieldCount);
        this.ivFrontPhoto = ivFrontPhoto;
        this.tvFrontPhoto = tvFrontPhoto;
        this.ivSidePhoto = ivSidePhoto;
        this.tvSidePhoto = tvSidePhoto;
        this.rgLicensePlate = rgLicensePlate;
        this.ivDrivingLicense = ivDrivingLicense;
        this.tvDrivingLicense = tvDrivingLicense;
    }

    public abstract void setVm(@Nullable CarViewModel vm);
}
