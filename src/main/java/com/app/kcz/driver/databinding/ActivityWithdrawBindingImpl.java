/*
 * Binds the withdraw layout to a WithdrawViewModel through three observed LiveData values and a
 * bit mask of pending changes. setVm, LiveData changes and invalidateAll each set bits and request
 * a rebind. executeBindings swaps the mask to zero under the lock, re-registers all three LiveData
 * sources against the current model and rewrites every text. Edits in the amount field flow back
 * to the model through the text watcher.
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

import com.app.kcz.driver.entiy.BankCardItem;
import com.app.kcz.driver.ui.my.wallet.withdraw.WithdrawViewModel;

/**
 * Shows vm.balanceText and the selected card (click: card picker); the amount field is two-way with
 * vm.amountInput; the button calls vm.withdraw().
 */
public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding {

    /**
     * 0x1 vm.balanceText, 0x2 vm.selectedCard, 0x4 vm.amountInput, 0x8 vm, 0x10 invalidate all.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView1, mboundView2;
    @NonNull
    public final EditText mboundView3;
    @NonNull
    public final Button mboundView4;

    public ActivityWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the five views at indexes 0 to 4, with the root at 0, before the other
        // constructor casts slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    public ActivityWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots, 0 to 2, matching the registrations in executeBindings.
        super(bindingComponent, root, 3);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView4 = (Button) bindings[4];
        // Two-way: typed text goes back into vm.amountInput.
        this.mboundView3.addTextChangedListener(new LiveDataTextWatcher(() -> mVm != null ? mVm.getAmountInput() : null));
        setRootTag(root);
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
        // Any id other than 28 returns false, telling the caller the variable is not bound here.
        if (28 == variableId) {
            setVm((WithdrawViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable WithdrawViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            // Bit 0x8 makes the next pass attach click listeners that capture this model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map straight to bits: a change in selectedCard (slot 1) sets 1L << 1 = 0x2.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WithdrawViewModel vm = mVm;
        String balanceText = null;
        BankCardItem card = null;
        String amountInput = null;
        // A null model clears all three registrations, so the old model's LiveData no longer
        // schedules rebinds.
        updateLiveDataRegistration(0, vm != null ? vm.getBalanceText() : null);
        updateLiveDataRegistration(1, vm != null ? vm.selectedCard : null);
        updateLiveDataRegistration(2, vm != null ? vm.getAmountInput() : null);
        if (vm != null) {
            balanceText = vm.getBalanceText().getValue();
            card = vm.selectedCard.getValue();
            amountInput = vm.getAmountInput().getValue();
        }
        TextViewBindingAdapter.setText(this.mboundView1, balanceText);
        // A card whose getBankName() is X and getCardNoEnd4() is 1234 shows X(1234); with no card
        // the text is null.
        TextViewBindingAdapter.setText(this.mboundView2, card != null ? card.getBankName() + "(" + card.getCardNoEnd4() + ")" : null);
        TextViewBindingAdapter.setText(this.mboundView3, amountInput);
        // 0x18 is vm (0x8) or invalidate-all (0x10). A LiveData-only change or a null model leaves
        // the current listeners in place.
        if ((dirtyFlags & 0x18L) != 0 && vm != null) {
            this.mboundView2.setOnClickListener(v -> vm.showBankCardPicker());
            this.mboundView4.setOnClickListener(v -> vm.withdraw());
        }
    }
}
