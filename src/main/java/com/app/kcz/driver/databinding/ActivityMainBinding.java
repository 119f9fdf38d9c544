/*
 * Declares the typed view fields and view-model slot for the main screen's tab bar. A subclass
 * receives the four radio buttons and their radio group from the inflated layout through the
 * constructor and implements setVm. The view fields are final and set once, so the views a caller
 * reads never change for the life of the binding.
 */
package com.app.kcz.driver.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.kcz.driver.ui.main.MainViewModel;

/**
 * Base binding for R.layout.activity_main: the tab radio group and its buttons.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton rbHome;
    @NonNull
    public final RadioButton rbMy;
    @NonNull
    public final RadioButton rbNotification;
    @NonNull
    public final RadioButton rbRecord;
    @NonNull
    public final RadioGroup rgTab;
    @Bindable
    public MainViewModel mVm;

    /**
     * localFieldCount goes straight to the base class and sizes the observable slots a subclass
     * may register.
     */
    public ActivityMainBinding(Object bindingComponent, View root, int localFieldCount, RadioButton rbHome,
                               RadioButton rbMy, RadioButton rbNotification, RadioButton rbRecord, RadioGroup rgTab) {
        super(bindingComponent, root, localFieldCount);
        this.rbHome = rbHome;
        this.rbMy = rbMy;
        this.rbNotification = rbNotification;
        this.rbRecord = rbRecord;
        this.rgTab = rgTab;
    }

    public abstract void setVm(@Nullable MainViewModel vm);
}
