/*
 * Binds one route-stop row from an AddressesItem: it shows a start/end marker through
 * HomeUtlis.setStartEnd, the stop name and address, and an icon that is hidden on the end stop.
 * Setters record which inputs changed as bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the object lock and pushes only the affected values to
 * the views. The constructor maps the five views from the inflated layout and marks everything
 * dirty, so the first pass fills every view.
 */
package com.app.kcz.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.kcz.driver.entiy.HomeUtlis;

public class OrderRouteListItemBindingImpl extends OrderRouteListItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit set of pending changes: 0x1 homeUtlis, 0x2 addressesItem, 0x4 full refresh. Starting at
     * -1 (all bits) keeps everything pending until the constructor's invalidateAll narrows it to
     * 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;

    public OrderRouteListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the number of tagged views in the row layout; the other constructor reads
        // indices 0 to 4 from the resulting array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public OrderRouteListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clearing the tags removes the layout's binding markers now that the views are held in
        // fields.
        this.icon.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because 0x4 alone already makes
                // executeBindings refresh every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 and 2 are the generated ids for homeUtlis and addressesItem; any other id returns
        // false, so the caller knows the variable is not part of this layout.
        if (10 == variableId) {
            setHomeUtlis((HomeUtlis) variable);
        }
        else if (2 == variableId) {
            setAddressesItem((com.app.kcz.driver.entiy.AddressesItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeUtlis(@Nullable HomeUtlis HomeUtlis) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so a new
        // HomeUtlis shows only once another change triggers a pass.
        this.mHomeUtlis = HomeUtlis;
    }
    @Override
    public void setAddressesItem(@Nullable com.app.kcz.driver.entiy.AddressesItem AddressesItem) {
        this.mAddressesItem = AddressesItem;
        synchronized(this) {
            // Setting 0x2 makes the next executeBindings rewrite all four bound views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked block means a setter called during the pass sets
            // a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressesItemName = null;
        int addressesItemItemType = 0;
        com.app.kcz.driver.entiy.AddressesItem addressesItem = mAddressesItem;
        java.lang.String addressesItemAddress = null;
        boolean addressesItemIsNot;
        boolean addressesItemItemIsEnd = false;
        int addressesItemIsNotAddressesItemIsEndViewVISIBLEViewGONE1 = 0;

        // 0x6 covers addressesItem (0x2) and a full refresh (0x4). With a null item the defaults
        // stand: type 0 and end false, so the icon stays VISIBLE and both texts become null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (addressesItem != null) {
                    // read addressesItem.type
                    addressesItemItemType = addressesItem.getType();
                    // read addressesItem.end
                    addressesItemItemIsEnd = addressesItem.isEnd();
                    // read addressesItem.name
                    addressesItemName = addressesItem.getName();
                    // read addressesItem.address
                    addressesItemAddress = addressesItem.getAddress();
                }


                // read !addressesItem.end
                addressesItemIsNot = !addressesItemItemIsEnd;
        if((dirtyFlags & 0x6L) != 0) {
            if(addressesItemIsNot) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
                // read !addressesItem.end ? View.VISIBLE : View.GONE
                boolean addressesItemIsNotAddressesItemIsEndViewVISIBLEViewGONE = false;

            addressesItemIsNotAddressesItemIsEndViewVISIBLEViewGONE = addressesItemIsNot;
            // Example: when end is true, addressesItemIsNot is false and the icon becomes GONE;
            // for every other stop it is VISIBLE.
            if (addressesItemIsNotAddressesItemIsEndViewVISIBLEViewGONE) {
                addressesItemIsNotAddressesItemIsEndViewVISIBLEViewGONE1 = android.view.View.VISIBLE;
            } else {
                addressesItemIsNotAddressesItemIsEndViewVISIBLEViewGONE1 = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.icon.setVisibility(addressesItemIsNotAddressesItemIsEndViewVISIBLEViewGONE1);
            // The row's type goes to HomeUtlis.setStartEnd, which decides what mboundView1 shows
            // for it.
            com.app.kcz.driver.entiy.HomeUtlis.setStartEnd(this.mboundView1, addressesItemItemType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, addressesItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, addressesItemAddress);
        }
    }
    /* flag mapping
        flag 0 (0x1L): homeUtlis
        flag 1 (0x2L): addressesItem
        flag 2 (0x4L): null
        flag 3 (0x8L): addressesItem is not the end point
        flag 4 (0x10L): addressesItem is the end point
    flag mapping end*/
}
