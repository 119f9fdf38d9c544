/*
 * Adapter for the home list, which can mix order rows and route rows. getItemViewType picks a row
 * type from each item's class, and onCreateViewHolder builds the matching custom view.
 * onBindViewHolder hands the item to the holder as a BaseDataModel. Actions raised inside any row
 * come back to onAction, which passes them on to the ItemActionListener if one is set.
 */
package com.app.kcz.driver.ui.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kcz.driver.entiy.AddressesItem;
import com.app.kcz.driver.entiy.ReceiveOrderVo;
import com.yunmayi.base.customview.BaseCustomView;
import com.yunmayi.base.customview.BaseDataModel;
import com.yunmayi.base.customview.ICustomViewActionListener;
import com.yunmayi.base.recyclerview.BaseViewHolder;

import app.listener.ItemActionListener;

import java.util.List;

public class HomeBaseListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> implements ICustomViewActionListener {

    public final int orderViewType = 1;

    public final int routeViewType = 2;

    public List<T> items;
    public ItemActionListener listener;

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
        // Every item must be a BaseDataModel, otherwise the cast throws when the row is bound.
        T item = items.get(position);
        baseViewHolder.bind((BaseDataModel) item);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        BaseCustomView view = null;
        if (viewType == orderViewType) {
            view = new HomeOrderItemView(viewGroup.getContext());
        } else if (viewType == routeViewType) {
            view = new HomeOrderRouteItemView(viewGroup.getContext());
        }
        if (view != null) {
            // Registers the adapter on each new row view, so actions from inside the row reach
            // onAction below.
            view.setActionListener(this);
            return new BaseViewHolder(view);
        }
        return null;
    }

    public void setListener(ItemActionListener l) {
        this.listener = l;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached to the RecyclerView before
        // setItems is first called.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a ReceiveOrderVo gives type 1 and a HomeOrderItemView, an AddressesItem
        // gives type 2 and a HomeOrderRouteItemView, and any other class gives -1, which matches
        // neither branch in onCreateViewHolder.
        if (items.get(position) instanceof ReceiveOrderVo) {
            return orderViewType;
        } else if (items.get(position) instanceof AddressesItem) {
            return routeViewType;
        }
        return -1;
    }

    @Override
    public void onAction(int action, View view, BaseDataModel data, int position) {
        // Without a listener the action is dropped.
        if (listener != null) {
            listener.onAction(action, view, data, position);
        }
    }
}
