/*
 * Holds the vehicle certification form and talks to the server for it. Text fields are LiveData
 * read at submit time, and plateColor comes from the radio group. The three photo URLs are filled
 * one at a time: selectImageType records which photo is wanted, and chooseImage asks for
 * permissions and opens the picker. Then uploadImage, called from CarActivity with the picked
 * path, stores the returned URL in the field imageType names. submit checks the fields in a fixed
 * order, reports the first problem through the view, and only then posts the form. loadVehicles
 * feeds the vehicle picker. setView and setActivity must be called first.
 */
package com.app.kcz.driver.ui.user.driver.car;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import observer.BaseObserver;
import app.api.DriverApi;
import app.callback.vehicle.VehicleCallback;
import android.text.TextUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import api.ApiService;
import dialog.PermissionDialog;
import permission.PermissionRequester;

import com.app.kcz.driver.R;
import com.app.kcz.driver.entiy.VehicleVo;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.yunmayi.base.activity.BaseViewModel;
import com.yunmayi.base.utils.SPUtils;
import com.yunmayi.network.bean.BaseResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@SuppressLint("CheckResult")
public class CarViewModel extends BaseViewModel {
    public VehicleCallback view;
    /**
     * Set by CarActivity when a vehicle is picked from the selector; submit requires it and sends
     * its id.
     */
    public MutableLiveData<VehicleVo> selectedVehicle = new MutableLiveData<>();
    public MutableLiveData<String> plateNumber = new MutableLiveData<>();
    /**
     * "1" or "2" from the plate radio group; null until the user checks one.
     */
    public String plateColor;
    public MutableLiveData<String> height = new MutableLiveData<>();
    public MutableLiveData<String> length = new MutableLiveData<>();
    public MutableLiveData<String> width = new MutableLiveData<>();

    public PermissionDialog permissionDialog;
    public CarActivity activity;
    /**
     * Which photo the current pick and upload belong to: 1 driving licence, 2 front, 3 side. The
     * upload callbacks read it when the response arrives, so the URL lands in whichever slot it
     * names at that moment.
     */
    public int imageType;

    /**
     * Server URLs of uploaded photos. Each stays null until its upload succeeds, and submit
     * refuses to post while any of them is empty.
     */
    public String licenseUrl;
    public String frontImageUrl;
    public String sideImageUrl;

    public CarViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> getHeight() {
        return height;
    }

    public MutableLiveData<String> getLength() {
        return length;
    }

    public MutableLiveData<String> getWidth() {
        return width;
    }

    public MutableLiveData<String> getPlateNumber() {
        return plateNumber;
    }

    public void setPlateColor(String plateColor) {
        this.plateColor = plateColor;
    }

    public int getImageType() {
        return imageType;
    }

    public MutableLiveData<VehicleVo> getSelectedVehicle() {
        return selectedVehicle;
    }

    public void setView(VehicleCallback view) {
        this.view = view;
    }

    public void setActivity(CarActivity activity) {
        this.activity = activity;
    }

    public void chooseImage() {
        PermissionRequester permissionRequester = new PermissionRequester(activity);
        // PermissionRequester.request emits a single boolean that is true only when all three
        // permissions are granted.
        permissionRequester
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        // The explanation dialog, if selectImageType showed it, is closed once the
                        // permission answer arrives.
                        if (Objects.nonNull(permissionDialog)) {
                            permissionDialog.dismiss();
                        }
                        // On refusal, the user is told to grant storage and camera permissions in
                        // system settings. On approval, a single-image picker with cropping and
                        // preview but no camera opens with request code 200, which
                        // CarActivity.onActivityResult matches.
                        if (!granted) {
                            Toast.makeText(activity, "请到(设置 -> 应用 -> " + activity.getString(R.string.app_name) + " -> 权限)打开存储和拍照权限!", Toast.LENGTH_LONG).show();
                        } else {
                            ImageSelector.builder()
                                    .setSingle(true)
                                    .useCamera(false)
                                    .setCrop(true)
                                    .canPreview(true)
                                    .start(activity, 200);
                        }

                        // Recorded whatever the answer, so the explanation dialog appears only
                        // before the first request; later calls go straight to the permission
                        // check.
                        SPUtils.getInstance().put("CAMERA_PERMISSSION", true);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Entry point for a photo tap: it remembers the slot, shows the explanation dialog only if
     * CAMERA_PERMISSSION was never recorded, then requests permissions either way.
     */
    public void selectImageType(int imageType) {
        this.imageType = imageType;
        if (!SPUtils.getInstance().getBoolean("CAMERA_PERMISSSION")) {
            showPermissionDialog();
        }
        chooseImage();
    }

    public final void showPermissionDialog() {
        // The dialog is created on first use and reused, so repeated calls show the same instance.
        if (Objects.isNull(permissionDialog)) {
            permissionDialog = new PermissionDialog(activity);
        }
        permissionDialog.setMessage("认证是需要使用相册选择照片功能，请允许使用存储、拍摄、录制权限方便审核认证");
        permissionDialog.show();
    }

    public void uploadImage(String imagePath) {
        // 构建文件上传请求
        File file = new File(imagePath);
        // The file is sent as a multipart part named "file" under its own file name; the response
        // data is taken as the stored URL.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // 创建表单文件参数
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        DriverApi.createService(ApiService.class)
                .uploadFile(body)
                .compose(DriverApi.getInstance()
                        .transformer(new BaseObserver<BaseResult<String>>(activity, true, true) {
                            @Override
                            public void onFailure(int errorCode, final String errorMessage) {
                                System.out.println(errorMessage);
                                // The failure message depends on imageType; with any other value
                                // nothing is reported to the view.
                                switch (imageType) {
                                    case 1:
                                        view.onError("上传行驶证照片失败！");
                                        break;
                                    case 2:
                                        view.onError("上传车辆正面照片失败！");
                                        break;
                                    case 3:
                                        view.onError("上传车辆侧面照片失败！");
                                        break;
                                }

                            }

                            @Override
                            public void onSuccess(BaseResult<String> result) {
                                // Success stores the URL in the field matching imageType; for
                                // example, imageType 2 sets frontImageUrl.
                                switch (imageType) {
                                    case 1:
                                        licenseUrl = result.getData();
                                        break;
                                    case 2:
                                        frontImageUrl = result.getData();
                                        break;
                                    case 3:
                                        sideImageUrl = result.getData();
                                        break;
                                }
                            }
                        }));
    }

    /**
     * Validation runs in this order and stops at the first failure with one message: vehicle,
     * plate number, plate colour, length, width, height, then all three photo URLs.
     */
    public void submit() {
        if (Objects.isNull(selectedVehicle.getValue())) {
            view.onError("请选择车型!");
            return;
        }
        if (TextUtils.isEmpty(plateNumber.getValue())) {
            view.onError("请输入车牌号!");
            return;
        }
        if (TextUtils.isEmpty(plateColor)) {
            view.onError("请选择类型!");
            return;
        }
        if (TextUtils.isEmpty(length.getValue())) {
            view.onError("请输入车长!");
            return;
        }
        BigDecimal lengthBd;
        try {
            // Text that BigDecimal cannot parse, such as "abc" or "4.2m", throws
            // NumberFormatException and becomes null, which gives the same prompt as an empty
            // field. "4.20" passes and is later sent as "4.20".
            lengthBd = new BigDecimal(length.getValue());
        } catch (NumberFormatException e) {
            lengthBd = null;
        }
        if (Objects.isNull(lengthBd)) {
            view.onError("请输入车长!");
            return;
        }

        if (TextUtils.isEmpty(width.getValue())) {
            view.onError("请输入车宽!");
            return;
        }
        BigDecimal widthBd;
        try {
            widthBd = new BigDecimal(width.getValue());
        } catch (NumberFormatException e) {
            widthBd = null;
        }

        if (Objects.isNull(widthBd)) {
            view.onError("请输入车宽!");
            return;
        }


        if (TextUtils.isEmpty(height.getValue())) {
            view.onError("请输入车高!");
            return;
        }
        BigDecimal heightBd;
        try {
            heightBd = new BigDecimal(height.getValue());
        } catch (NumberFormatException e) {
            heightBd = null;
        }
        if (Objects.isNull(heightBd)) {
            view.onError("请输入车高!");
            return;
        }

        // Photos are checked last, so a form missing both a height and a photo reports only the
        // height.
        if (TextUtils.isEmpty(licenseUrl) || TextUtils.isEmpty(frontImageUrl) || TextUtils.isEmpty(sideImageUrl)) {
            view.onError("请完善照片信息!");
            return;
        }

        // Keys are the server's field names. The sizes go as the parsed BigDecimal strings, and
        // vehicleId is the selected vehicle's id.
        Map params = new HashMap<>();
        params.put("vehicleId", selectedVehicle.getValue().getId());
        params.put("licensePlate", plateNumber.getValue());
        params.put("plateColor", plateColor);
        params.put("containerLength", lengthBd.toString());
        params.put("containerWidth", widthBd.toString());
        params.put("containerHeight", heightBd.toString());
        params.put("licenseUrl", licenseUrl);
        params.put("frontImageUrl", frontImageUrl);
        params.put("sideImageUrl", sideImageUrl);

        DriverApi.createService(ApiService.class)
                .submitVehicle(params)
                .compose(DriverApi.getInstance()
                        .transformer(new BaseObserver<BaseResult<String>>(activity, true, false) {
                            @Override
                            public void onFailure(int errorCode, final String errorMessage) {
                                view.onError(errorMessage);
                            }

                            @Override
                            public void onSuccess(BaseResult<String> result) {
                                // CarActivity.onComplete shows a success toast and finishes the
                                // screen.
                                view.onComplete();
                            }
                        }));
    }

    /**
     * Fetches the vehicle list for the selector. Success passes the data straight to
     * view.onVehiclesLoaded, and failure shows the server message.
     */
    public void loadVehicles() {
        DriverApi.createService(ApiService.class)
                .getVehicleList()
                .compose(DriverApi.getInstance()
                        .transformer(new BaseObserver<BaseResult<List<VehicleVo>>>(activity, true, false) {
                            @Override
                            public void onFailure(int errorCode, final String errorMessage) {
                                view.onError(errorMessage);
                            }

                            @Override
                            public void onSuccess(BaseResult<List<VehicleVo>> result) {
                                view.onVehiclesLoaded(result.getData());
                            }
                        }));
    }
}
