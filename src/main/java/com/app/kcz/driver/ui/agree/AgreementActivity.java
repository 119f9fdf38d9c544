/*
 * Shows one of two policy pages in a WebView, chosen by the "type" intent extra. "1" sets the
 * user-agreement title and page, and "2" sets the privacy-policy title and page. The title goes
 * into the view model's LiveData, and links followed inside the page load in the same WebView.
 */
package com.app.kcz.driver.ui.agree;

import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.app.kcz.driver.R;
import com.app.kcz.driver.databinding.ActivityUserAgreementBinding;
import com.yunmayi.base.activity.BaseActivity;

public class AgreementActivity extends BaseActivity<AgreementViewModel, ActivityUserAgreementBinding> {
    /**
     * Overwritten only for types "1" and "2"; otherwise it keeps its initial value when loadUrl
     * runs.
     */
    public String url = "";

    @Override
    public int getLayoutResId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_agreement;
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void setupContent(ActivityUserAgreementBinding binding, AgreementViewModel viewModel) {
        String type = getIntent().getStringExtra("type");
        switch (type) {
            case "1":
                viewModel.getTitle().setValue("用户协议");
                url = "https://www.company.example/agreement/freight/driver-agreement.html";
                break;

            case "2":
                viewModel.getTitle().setValue("隐私政策");
                url = " https://www.company.example/agreement/freight/driver-privacy-android.html";
                break;
        }
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 拦截url
                view.loadUrl(url);
                // Returning true after loadUrl keeps every followed link inside this WebView
                // instead of handing it to another app.
                return true;

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses any page with a certificate error, so that page fails to load
                // instead of showing.
                handler.cancel();
            }
        });
        binding.webView.loadUrl(url);
    }


}
