/*
 * Binds the vehicle form to CarViewModel. The selected vehicle, plate number, length, width and
 * height LiveData are observed as local fields 0 to 4, and each change sets its own dirty bit.
 * executeBindings refreshes only the views whose field bit, the vm bit or the invalidate-all bit
 * is set. Four text views send typed text back through watchers, and the click listeners are
 * reinstalled only when the vm changes or everything is invalidated.
 */
package com.app.kcz.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.app.kcz.driver.R;
import com.app.kcz.driver.entiy.VehicleVo;
import com.app.kcz.driver.ui.user.driver.car.CarViewModel;


/**
 * Shows vm.selectedVehicle's short name, binds the four form fields both ways and routes the clicks
 * (vehicle -> loadVehicles, photo areas -> selectImageType(1..3), button -> submit).
 */
public class ActivityCarBindingImpl extends ActivityCarBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 10 to 16 hold views with no binding expression, which the base class exposes as
        // the photo previews, placeholders and radio group.
        sViewsWithIds.put(R.id.ivFrontPhoto, 10);
        sViewsWithIds.put(R.id.tvFrontPhoto, 11);
        sViewsWithIds.put(R.id.ivSidePhoto, 12);
        sViewsWithIds.put(R.id.tvSidePhoto, 13);
        sViewsWithIds.put(R.id.rgLicensePlate, 14);
        sViewsWithIds.put(R.id.ivDrivingLicense, 15);
        sViewsWithIds.put(R.id.tvDrivingLicense, 16);
    }
    /**
     * 0x1 vm.selectedVehicle, 0x2 vm.plateNumber, 0x4 vm.length, 0x8 vm.width, 0x10 vm.height, 0x20 vm,
     * 0x40 invalidate all.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView1, mboundView2, mboundView3, mboundView4, mboundView5;
    @NonNull
    public final View mboundView6, mboundView7, mboundView8, mboundView9;

    public ActivityCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: slots 1 to 9 are bound views, and slots 10 to 16 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    public ActivityCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields match the LiveData ids 0 to 4.
        super(bindingComponent, root, 5, (ImageView) bindings[10], (TextView) bindings[11], (ImageView) bindings[12],
                (TextView) bindings[13], (RadioGroup) bindings[14], (ImageView) bindings[15], (TextView) bindings[16]);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView6 = (View) bindings[6];
        this.mboundView7 = (View) bindings[7];
        this.mboundView8 = (View) bindings[8];
        this.mboundView9 = (View) bindings[9];
        // Each supplier reads mVm on every call, so typed text goes to the current vm's LiveData,
        // and it yields null while no vm is set.
        this.mboundView2.addTextChangedListener(new LiveDataTextWatcher(() -> mVm != null ? mVm.getPlateNumber() : null));
        this.mboundView3.addTextChangedListener(new LiveDataTextWatcher(() -> mVm != null ? mVm.getLength() : null));
        this.mboundView4.addTextChangedListener(new LiveDataTextWatcher(() -> mVm != null ? mVm.getWidth() : null));
        this.mboundView5.addTextChangedListener(new LiveDataTextWatcher(() -> mVm != null ? mVm.getHeight() : null));
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Observes data as local field localFieldId and shows its value in view.
     */
    private void bindText(int localFieldId, TextView view, MutableLiveData<String> data) {
        // Registering on every call lets the observer move to a new vm's LiveData; a null data
        // drops the old observation and leaves the view with no text.
        updateLiveDataRegistration(localFieldId, data);
        TextViewBindingAdapter.setText(view, data != null ? data.getValue() : null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (6 == variableId) {
            setVm((CarViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable CarViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 4 map to bits 0x1 to 0x10: height (id 4) sets 1L << 4 = 0x10. Returning true
        // schedules a rebind.
        if (localFieldId >= 0 && localFieldId < 5) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarViewModel vm = mVm;
        // Each mask adds the vm bit (0x20) and the invalidate-all bit (0x40) to the field's own
        // bit, so 0x61 = 0x40 | 0x20 | 0x1. A height change sets only 0x10, so only the 0x70
        // branch runs and the other views keep their text.
        if ((dirtyFlags & 0x61L) != 0) {
            MutableLiveData<VehicleVo> selectedVehicle = vm != null ? vm.getSelectedVehicle() : null;
            updateLiveDataRegistration(0, selectedVehicle);
            VehicleVo vehicle = selectedVehicle != null ? selectedVehicle.getValue() : null;
            TextViewBindingAdapter.setText(this.mboundView1, vehicle != null ? vehicle.getShortName() : null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            bindText(1, this.mboundView2, vm != null ? vm.getPlateNumber() : null);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            bindText(2, this.mboundView3, vm != null ? vm.getLength() : null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            bindText(3, this.mboundView4, vm != null ? vm.getWidth() : null);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            bindText(4, this.mboundView5, vm != null ? vm.getHeight() : null);
        }
        // 0x60 means the vm or everything changed, so value changes leave the listeners as they
        // are. The three photo areas pass types 1, 2 and 3 to selectImageType.
        if ((dirtyFlags & 0x60L) != 0 && vm != null) {
            this.mboundView1.setOnClickListener(v -> vm.loadVehicles());
            this.mboundView6.setOnClickListener(v -> vm.selectImageType(1));
            this.mboundView7.setOnClickListener(v -> vm.selectImageType(2));
            this.mboundView8.setOnClickListener(v -> vm.selectImageType(3));
            this.mboundView9.setOnClickListener(v -> vm.submit());
        }
    }
}
