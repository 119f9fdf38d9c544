/*
 * Declares the abstract binding for an order card in the records list: order number text, stops
 * list, detail and cancel buttons, and the bound OrderVo. It also holds statusText, which
 * RecordOrderListItemBindingImpl uses to turn the order's status code into the status label.
 */
package com.app.kcz.driver.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kcz.driver.entiy.OrderVo;

/**
 * Base binding for R.layout.record_order_list_item: an order card with its stops, detail and cancel buttons.
 */
public abstract class RecordOrderListItemBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnDetail;
    @NonNull
    public final TextView orderNo;
    @NonNull
    public final RecyclerView routeList;
    /**
     * Changed through setItem, which also marks the subclass's dirty flag.
     */
    @Bindable
    public OrderVo mItem;

    public RecordOrderListItemBinding(Object bindingComponent, View root, int localFieldCount, Button btnCancel,
                                      Button btnDetail, TextView orderNo, RecyclerView routeList) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnDetail = btnDetail;
        this.orderNo = orderNo;
        this.routeList = routeList;
    }

    public abstract void setItem(@Nullable OrderVo item);

    /**
     * The label of an order status ("2" to "5"), also shown by the order detail screen.
     */
    public static String statusText(String orderStatus) {
        // Calls equals on the constant, so a null status reaches the last line without an
        // exception. Like "1" or "6", it gets the empty string.
        if ("2".equals(orderStatus)) return "待接单";
        if ("3".equals(orderStatus)) return "待配送";
        if ("4".equals(orderStatus)) return "配送中";
        if ("5".equals(orderStatus)) return "已完成";
        return "";
    }
}
