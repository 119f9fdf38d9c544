/*
 * Feeds a RecyclerView from a plain list, and the class of each element picks the row view:
 * OrderVo items get an order row and AddressesItem items get a route row, each a BaseCustomView
 * wrapped in a BaseViewHolder. Every row view it creates reports its actions back to this adapter.
 * The adapter passes them on to the ItemActionListener if one was set, so one listener serves all
 * rows.
 */
package com.app.kcz.driver.ui.record;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemActionListener;

import com.app.kcz.driver.entiy.AddressesItem;
import com.app.kcz.driver.entiy.OrderVo;
import com.yunmayi.base.customview.BaseCustomView;
import com.yunmayi.base.customview.BaseDataModel;
import com.yunmayi.base.customview.ICustomViewActionListener;
import com.yunmayi.base.recyclerview.BaseViewHolder;

import java.util.List;

public class RecordBaseListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> implements ICustomViewActionListener {

    public ItemActionListener actionListener;
    public List<T> items;


    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; an element of
     * any other class yields -1, which neither branch builds.
     */
    public final int orderViewType = 1;
    public final int routeViewType = 2;

    public RecordBaseListAdapter() {

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Every element must also be a BaseDataModel, because the generic T is cast here without a
        // check.
        holder.bind((BaseDataModel) items.get(position));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseCustomView view = null;
        if (viewType == orderViewType) {
            view = new RecordOrderItemView(parent.getContext());
        } else if (viewType == routeViewType) {
            view = new RecordOrderRouteItemView(parent.getContext());
        }
        if (view != null) {
            view.setActionListener(this);
            return new BaseViewHolder(view);
        }

        return null;
    }

    public void setListener(ItemActionListener listener) {
        actionListener = listener;
    }

    public void setItems(List<T> items) {
        this.items = items;
        // The list is stored by reference, not copied, and every call redraws all rows, so a
        // caller that changes the same list and passes it again still sees the change.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, before the first setItems, shows zero rows.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof OrderVo) {
            return orderViewType;
        }
        if (items.get(position) instanceof AddressesItem) {
            return routeViewType;
        }
        return -1;
    }

    @Override
    public void onAction(int action, View view, BaseDataModel data, int position) {
        if (actionListener != null) {
            actionListener.onAction(action, view, data, position);
        }
    }
}
