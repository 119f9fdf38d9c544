/*
 * Connects the record layout's nine id-bearing views to the base class and binds only the three
 * tab clicks to the view model. mapBindings fills array slots from sViewsWithIds, and the
 * constructor casts slots 1 to 9 in the base constructor's parameter order. setVm and
 * invalidateAll set dirty bits and request a rebind. executeBindings re-attaches or clears the tab
 * listeners when either bit is set.
 */
package com.app.kcz.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kcz.driver.R;
import com.app.kcz.driver.ui.record.RecordViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the tab clicks: each tab text calls vm.selectTab with its number (1, 2, 3).
 */
public class FragmentRecordBindingImpl extends FragmentRecordBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each slot number must match the cast at the same index in the three-argument
        // constructor; for example, slot 7 is cast to LinearLayout for tabBackground.
        sViewsWithIds.put(R.id.empty_view, 1);
        sViewsWithIds.put(R.id.first_tab_list, 2);
        sViewsWithIds.put(R.id.first_tab_text, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.second_tab_list, 5);
        sViewsWithIds.put(R.id.second_tab_text, 6);
        sViewsWithIds.put(R.id.tab_background, 7);
        sViewsWithIds.put(R.id.third_tab_list, 8);
        sViewsWithIds.put(R.id.third_tab_text, 9);
    }
    public long mDirtyFlags = -1L;

    public FragmentRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 covers the root at index 0 plus the nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    public FragmentRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3],
                (SmartRefreshLayout) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[6],
                (LinearLayout) bindings[7], (RecyclerView) bindings[8], (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (21 == variableId) {
            setVm((RecordViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable RecordViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            // Bit 0x1 marks a new model; invalidateAll uses 0x2.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecordViewModel vm = mVm;
        // 0x3 covers both bits, so the listeners are rebuilt after a new model or a full
        // invalidation.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model sets null listeners on all three tabs. Otherwise each lambda captures
            // the local vm and passes its fixed tab number.
            firstTabText.setOnClickListener(vm == null ? null : v -> vm.selectTab(1));
            secondTabText.setOnClickListener(vm == null ? null : v -> vm.selectTab(2));
            thirdTabText.setOnClickListener(vm == null ? null : v -> vm.selectTab(3));
        }
    }
}
