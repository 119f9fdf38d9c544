/*
 * Keeps the add-card form in step with its view model. The selected bank, name and card number
 * LiveData are observed as local fields 0 to 2, and each change sets a dirty bit and schedules a
 * rebind. executeBindings then copies the current values into the views and installs the click
 * listeners. With a null vm the views get null text and no listeners.
 */
package com.app.kcz.driver.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.kcz.driver.entiy.BankItem;
import com.app.kcz.driver.ui.my.wallet.withdraw.AddBankCardViewModel;

/**
 * Shows vm.selectedBank's name (click: vm.loadBanks(), which opens the picker); the name and card
 * number fields are two-way with vm.userName and vm.cardNo; the button calls vm.addBankCard().
 */
public class ActivityAddBankCardBindingImpl extends ActivityAddBankCardBinding {

    /**
     * 0x1 vm.selectedBank, 0x2 vm.userName, 0x4 vm.cardNo, 0x8 vm, 0x10 invalidate all.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final EditText mboundView2, mboundView3;
    @NonNull
    public final Button mboundView4;

    public ActivityAddBankCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the tagged views into a five-slot array, and the next constructor
        // reads slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    public ActivityAddBankCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each observed LiveData, matching ids 0 to 2 in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 3);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView4 = (Button) bindings[4];
        // Two-way: typed text goes back into vm.userName and vm.cardNo.
        this.mboundView2.addTextChangedListener(new LiveDataTextWatcher(() -> mVm != null ? mVm.getUserName() : null));
        // The supplier reads mVm on every call, so typed text reaches whichever view model setVm
        // stored last, and it yields null while none is set.
        this.mboundView3.addTextChangedListener(new LiveDataTextWatcher(() -> mVm != null ? mVm.getCardNo() : null));
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view and installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        if (1 == variableId) {
            setVm((AddBankCardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable AddBankCardViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each field sets its own bit: a card number change (id 2) sets 1L << 2 = 0x4. Returning
        // true makes ViewDataBinding schedule a rebind.
        if (localFieldId >= 0 && localFieldId <= 2) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the same lock the setters use, so a change that
            // arrives during binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddBankCardViewModel vm = mVm;
        BankItem bank = null;
        String userName = null;
        String cardNo = null;
        // Registrations are refreshed on every pass so the observers follow the current vm; a null
        // vm drops the earlier observation.
        updateLiveDataRegistration(0, vm != null ? vm.getSelectedBank() : null);
        updateLiveDataRegistration(1, vm != null ? vm.getUserName() : null);
        updateLiveDataRegistration(2, vm != null ? vm.getCardNo() : null);
        if (vm != null) {
            bank = vm.getSelectedBank().getValue();
            userName = vm.getUserName().getValue();
            cardNo = vm.getCardNo().getValue();
        }
        TextViewBindingAdapter.setText(this.mboundView1, bank != null ? bank.getName() : null);
        TextViewBindingAdapter.setText(this.mboundView2, userName);
        TextViewBindingAdapter.setText(this.mboundView3, cardNo);
        // 0x18 is the vm bit (0x8) or invalidate all (0x10). Typing, which sets 0x4, leaves the
        // existing listeners in place.
        if ((dirtyFlags & 0x18L) != 0 && vm != null) {
            this.mboundView1.setOnClickListener(v -> vm.loadBanks());
            this.mboundView4.setOnClickListener(v -> vm.addBankCard());
        }
    }
}
