/*
 * RecyclerView adapter for an order's stops. It keeps the list it is given and builds an
 * OrderRouteItemView for each AddressesItem row. It sets itself as each row's action listener, so
 * button clicks come back to onAction. From there they are forwarded, with the item and its
 * position, to the ItemActionListener set by the screen.
 */
package com.app.kcz.driver.ui.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kcz.driver.databinding.OrderDetailRouteListItemBinding;
import com.app.kcz.driver.entiy.AddressesItem;
import com.yunmayi.base.customview.BaseCustomView;
import com.yunmayi.base.customview.BaseDataModel;
import com.yunmayi.base.customview.ICustomViewActionListener;
import com.yunmayi.base.recyclerview.BaseViewHolder;

import app.listener.ItemActionListener;

import java.util.List;

public class OrderListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> implements ICustomViewActionListener {
    /**
     * View type used for AddressesItem rows.
     */
    public final int routeViewType = 1;
    public List<T> items;
    public ItemActionListener actionListener;

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Each item is cast to BaseDataModel, which the row view binds.
        holder.bind((BaseDataModel) items.get(position));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseCustomView<OrderDetailRouteListItemBinding, AddressesItem> customView = null;
        // Only routeViewType builds a row, and getItemViewType returns it only for AddressesItem. The
        // list must therefore hold only AddressesItem.
        if (viewType == routeViewType) {
            customView = new OrderRouteItemView(parent.getContext());
        }
        customView.setActionListener(this);
        return new BaseViewHolder(customView);
    }

    public void setActionListener(ItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setItems(List<T> items) {
        // Keeps the caller's list reference itself and redraws every row; a null list is allowed
        // and shows nothing.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        T item = items.get(position);
        if (item instanceof AddressesItem) {
            return routeViewType;
        }
        return -1;
    }

    @Override
    public void onAction(int action, View view, BaseDataModel data, int position) {
        // Clicks are dropped while no listener has been set.
        if (actionListener != null) {
            actionListener.onAction(action, view, data, position);
        }
    }
}
