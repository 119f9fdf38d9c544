/*
 * Fetches the driver's certification state from the server and turns it into display text for two
 * LiveData fields, one for the driver and one for the vehicle, using the same code mapping for
 * each. The last response is kept in driverStatusVo, and openCarPage and openUserInfoPage read it
 * to decide whether to open the matching edit page. They do nothing until a status has loaded, and
 * also while that part is under review or already certified. setView and setActivity must be
 * called before loadStatus.
 */
package com.app.kcz.driver.ui.user.driver;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import api.ApiService;
import app.callback.error.ErrorCallback;
import app.api.DriverApi;
import observer.BaseObserver;

import com.app.kcz.driver.entiy.DriverStatusVo;
import com.app.kcz.driver.ui.user.driver.car.CarActivity;
import com.app.kcz.driver.ui.user.driver.info.UserInfoActivity;
import com.yunmayi.base.activity.BaseViewModel;
import com.yunmayi.network.bean.BaseResult;

import java.util.Objects;

@SuppressLint("CheckResult")
public class CertifiedDriverViewModel extends BaseViewModel {
    public ErrorCallback view;
    /**
     * Last loaded status; it stays null until the first successful response, and until then both
     * open methods do nothing.
     */
    public DriverStatusVo driverStatusVo;
    public CertifiedDriverActivity activity;

    public MutableLiveData<String> driverStatusText = new MutableLiveData<>();
    public MutableLiveData<String> vehicleStatusText = new MutableLiveData<>();

    public CertifiedDriverViewModel(@NonNull Application application) {
        super(application);

    }

    public void setView(ErrorCallback view) {
        this.view = view;
    }

    public void setActivity(CertifiedDriverActivity activity) {
        this.activity = activity;
    }

    /**
     * Asks the server for the current status. Results arrive through the BaseObserver callbacks: a
     * failure sends its message to view.onError, and a success replaces driverStatusVo and updates
     * both text fields.
     */
    public void loadStatus() {
        DriverApi.createService(ApiService.class)
                .getDriverStatus()
                .compose(DriverApi.getInstance()
                        .transformer(new BaseObserver<BaseResult<DriverStatusVo>>(activity, true, false) {
                            @Override
                            public void onFailure(int errorCode, final String errorMessage) {
                                view.onError(errorMessage);
                            }

                            @Override
                            public void onSuccess(BaseResult<DriverStatusVo> result) {
                                if (Objects.nonNull(result)) {
                                    driverStatusVo = result.getData();
                                    int driverStatus = driverStatusVo.getDriverStatus();
                                    // Maps the code to text: 0 not certified, 1 under review, 50
                                    // review failed, 99 certified. Any other code leaves
                                    // driverStatusText as it was.
                                    switch (driverStatus) {
                                        case 0:
                                            driverStatusText.setValue("未认证");
                                            break;
                                        case 1:
                                            driverStatusText.setValue("审核中");
                                            break;
                                        case 50:
                                            driverStatusText.setValue("审核失败");
                                            break;
                                        case 99:
                                            driverStatusText.setValue("已认证");
                                            break;
                                    }

                                    int driverVehicleStatus = driverStatusVo.getDriverVehicleStatus();
                                    // Same mapping as the driver status, applied to the vehicle;
                                    // for example, a code of 50 sets vehicleStatusText to the
                                    // review-failed text.
                                    switch (driverVehicleStatus) {
                                        case 0:
                                            vehicleStatusText.setValue("未认证");
                                            break;
                                        case 1:
                                            vehicleStatusText.setValue("审核中");
                                            break;
                                        case 50:
                                            vehicleStatusText.setValue("审核失败");
                                            break;
                                        case 99:
                                            vehicleStatusText.setValue("已认证");
                                            break;
                                    }
                                }
                            }
                        }));
    }

    public MutableLiveData<String> getDriverStatusText() {
        return driverStatusText;
    }

    public MutableLiveData<String> getVehicleStatusText() {
        return vehicleStatusText;
    }

    /**
     * Opens CarActivity for a vehicle status of 0, 50 or any code other than 1 and 99. With 1
     * (under review) or 99 (certified), the tap is ignored.
     */
    public void openCarPage() {
        if (Objects.isNull(driverStatusVo)) {
            return;
        }

        if (driverStatusVo.getDriverVehicleStatus() == 1 || driverStatusVo.getDriverVehicleStatus() == 99) {
            return;
        }

        startActivity(CarActivity.class);
    }

    /**
     * Same gate on the driver status: UserInfoActivity opens unless the code is 1 or 99.
     */
    public void openUserInfoPage() {
        if (Objects.isNull(driverStatusVo)) {
            return;
        }

        if (driverStatusVo.getDriverStatus() == 1 || driverStatusVo.getDriverStatus() == 99) {
            return;
        }

        startActivity(UserInfoActivity.class);
    }
}
