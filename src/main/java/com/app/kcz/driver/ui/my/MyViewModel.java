/*
 * Backs the personal tab: loadDriverInfo fetches the driver's info into driverInfo, or reports an
 * error through the ErrorCallback the fragment sets. The activity passed to setActivity goes to
 * the request observer, so it and the listener must both be set before loading. The navigate
 * methods open the wallet, bank card, statistics, setting, custom and certified driver screens
 * through the base class's startActivity, and setImageUrl is a data binding adapter for the
 * imageurl attribute.
 */
package com.app.kcz.driver.ui.my;

import android.annotation.SuppressLint;
import android.app.Application;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.app.kcz.driver.R;
import com.app.kcz.driver.entiy.DriverVo;
import com.app.kcz.driver.ui.my.bankcard.BankCardActivity;
import com.app.kcz.driver.ui.my.custom.CustomActivity;
import com.app.kcz.driver.ui.my.setting.SettingActivity;
import com.app.kcz.driver.ui.my.statistics.StatisticsActivity;
import com.app.kcz.driver.ui.my.wallet.WalletActivity;
import com.app.kcz.driver.ui.user.driver.CertifiedDriverActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.yunmayi.base.activity.BaseViewModel;
import com.yunmayi.network.bean.BaseResult;

import java.util.Objects;

import app.api.DriverApi;
import app.callback.error.ErrorCallback;
import observer.BaseObserver;
import service.DriverService;

@SuppressLint("CheckResult")
public class MyViewModel extends BaseViewModel {

    /**
     * Receives the driver data on each successful load; this is the object getDriverInfo returns.
     */
    public MutableLiveData<DriverVo> driverInfo = new MutableLiveData<>();

    public FragmentActivity activity;

    public ErrorCallback listener;


    public MyViewModel(@NonNull Application application) {
        super(application);
    }


    @BindingAdapter(value = "imageurl")
    public static void setImageUrl(ImageView imageView, String url) {
        // default_user shows while loading and when loading fails, and the loaded image is cropped
        // to a circle.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_user)
                .transform(new CircleCrop())
                .error(R.mipmap.default_user);
        Glide.with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public void loadDriverInfo() {
        DriverApi.createService(DriverService.class).getDriverInfo()
                .compose(DriverApi.getInstance().transformer(new BaseObserver<BaseResult<DriverVo>>(activity, true, false) {
                    @Override
                    public void onFailure(int code, String msg) {
                        // Failures pass the server message straight to the fragment's error
                        // callback.
                        listener.onError(msg);
                    }
                    @Override
                    public void onSuccess(BaseResult<DriverVo> result) {
                        // A non-null result sets driverInfo even when its data is null; only a
                        // null result reports the fixed error text.
                        if(!Objects.isNull(result)){
                            driverInfo.setValue(result.getData());
                        }else {
                            listener.onError("获取基本信息失败！");
                        }
                    }
                }));
    }

    public MutableLiveData<DriverVo> getDriverInfo() {
        return driverInfo;
    }

    public void navigateToWallet() {
        // Each navigate method opens one fixed screen through the base class's startActivity and
        // passes no extras.
        startActivity(WalletActivity.class);
    }

    public void navigateToBankCard() {
        startActivity(BankCardActivity.class);
    }

    public void navigateToStatistics(){
        startActivity(StatisticsActivity.class);
    }

    public void navigateToSetting(){
        startActivity(SettingActivity.class);
    }

    public void navigateToCustom(){
        startActivity(CustomActivity.class);
    }

    public void navigateToCertifiedDriver(){
        startActivity(CertifiedDriverActivity.class);
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setListener(ErrorCallback listener) {
        this.listener = listener;
    }
}
