/*
 * Lets the driver fill in vehicle details for certification. The activity registers itself with
 * CarViewModel as callback and activity, maps the plate-colour radio buttons to codes, and hosts a
 * VehicleSelector that shows the list the model loads and writes the pick back to the model.
 * Photos come back from the image picker in onActivityResult. There the slot named by the model's
 * imageType is previewed and the path is handed to the model for upload. A successful submit
 * closes the screen.
 */
package com.app.kcz.driver.ui.user.driver.car;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.kcz.driver.R;
import app.callback.vehicle.VehicleCallback;
import com.app.kcz.driver.databinding.ActivityCarBinding;
import com.app.kcz.driver.entiy.VehicleVo;
import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.UriUtils;
import com.donkingliang.imageselector.utils.VersionUtils;
import com.yunmayi.base.activity.BaseActivity;

import dialog.VehicleSelector;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CarActivity extends BaseActivity<CarViewModel, ActivityCarBinding> implements VehicleCallback, VehicleSelector.OnVehicleSelectListener {
    /**
     * Created once in setupContent and reused; onVehiclesLoaded and onVehicleSelected depend on it
     * existing.
     */
    public VehicleSelector vehicleSelector;

    @Override
    public int getLayoutResId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_car;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void setupContent(ActivityCarBinding viewDataBinding, CarViewModel viewModel) {
        viewModel.setView(this);
        viewModel.setActivity(this);

        if (Objects.isNull(vehicleSelector)) {
            vehicleSelector = new VehicleSelector(this);
        }
        vehicleSelector.setOnVehicleSelectListener(this);

        // Blue sets plate colour "1" and yellow sets "2". Until one is checked, plateColor stays
        // null and submit stops with an error.
        viewDataBinding.rgLicensePlate.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbBlueLicensePlate:
                    viewModel.setPlateColor("1");
                    break;
                case R.id.rbYellowLicensePlate:
                    viewModel.setPlateColor("2");
                    break;
            }

        });
    }

    /**
     * 数据绑定中视图模型的变量 id
     */
    @Override
    public int getVariableId() {
        return 6;
    }

    @Override
    public void onError(String error) {
        showToast(error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code CarViewModel.chooseImage passes to ImageSelector; a result with
        // no data is ignored.
        if (requestCode == 200 && Objects.nonNull(data)) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            data.getBooleanExtra("is_camera_image", false);
            // On Android Q and later, the first selected path is turned into a content Uri for the
            // ImageView; older versions load the path with Glide. Either way imageType picks the
            // slot (1 driving licence, 2 front photo, 3 side photo) and hides that slot's hint
            // text.
            if (VersionUtils.isAndroidQ()) {
                Uri cropUri = UriUtils.getImageContentUri(this, images.get(0));
                int imageType = viewModel.getImageType();
                switch (imageType) {
                    case 1:
                        binding.ivDrivingLicense.setImageURI(cropUri);
                        binding.tvDrivingLicense.setVisibility(View.GONE);
                        break;
                    case 2:
                        binding.ivFrontPhoto.setImageURI(cropUri);
                        binding.tvFrontPhoto.setVisibility(View.GONE);
                        break;
                    case 3:
                        binding.ivSidePhoto.setImageURI(cropUri);
                        binding.tvSidePhoto.setVisibility(View.GONE);
                        break;
                }
            } else {
                int imageType = viewModel.getImageType();
                switch (imageType) {
                    case 1:
                        Glide.with(this).load(images.get(0)).into(binding.ivDrivingLicense);
                        binding.tvDrivingLicense.setVisibility(View.GONE);
                        break;
                    case 2:
                        Glide.with(this).load(images.get(0)).into(binding.ivFrontPhoto);
                        binding.tvFrontPhoto.setVisibility(View.GONE);
                        break;
                    case 3:
                        Glide.with(this).load(images.get(0)).into(binding.ivSidePhoto);
                        binding.tvSidePhoto.setVisibility(View.GONE);
                        break;
                }

            }

            // The upload starts after the preview and uses the same first path; the model stores
            // the returned URL under the current imageType.
            if (Objects.nonNull(images) && images.size() > 0) {
                viewModel.uploadImage(images.get(0));
            }
        }
    }

    @Override
    public void onVehiclesLoaded(List<VehicleVo> vehicleVos) {
        vehicleSelector.setVehicles(vehicleVos);
        vehicleSelector.show();
    }

    @Override
    public void onComplete() {
        showToast("提交成功");
        finish();
    }

    @Override
    public void onVehicleSelected(VehicleVo vehicle) {
        viewModel.getSelectedVehicle().setValue(vehicle);
        vehicleSelector.dismiss();
    }
}
