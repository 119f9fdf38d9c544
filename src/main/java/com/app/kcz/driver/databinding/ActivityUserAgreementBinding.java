/*
 * Exposes the agreement screen's WebView and its view-model slot. The subclass passes the mapped
 * WebView in once through the constructor and implements setVm, which also triggers a rebind of
 * the title.
 */
package com.app.kcz.driver.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.kcz.driver.ui.agree.AgreementViewModel;

/**
 * Base binding for R.layout.activity_user_agreement, with the vm variable (id 3).
 */
public abstract class ActivityUserAgreementBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    @Bindable
    public AgreementViewModel mVm;

    public ActivityUserAgreementBinding(Object bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    public abstract void setVm(@Nullable AgreementViewModel vm);
}
