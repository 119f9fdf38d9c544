/*
 * Backs a RecyclerView with a mixed list of wallet, bank card and statistics items.
 * getItemViewType maps each item's class to one of three view type constants, onCreateViewHolder
 * builds the matching custom view, and onBindViewHolder binds the item to it. Each custom view
 * reports its actions back to this adapter, which passes them to the ItemActionListener when one
 * is set.
 */
package com.app.kcz.driver.ui.my;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kcz.driver.entiy.BankCardItem;
import com.app.kcz.driver.entiy.StatisticsItem;
import com.app.kcz.driver.entiy.WalletItem;
import com.app.kcz.driver.ui.my.bankcard.BankCardItemView;
import com.app.kcz.driver.ui.my.statistics.StatisticsItemView;
import com.app.kcz.driver.ui.my.wallet.WalletItemView;
import com.yunmayi.base.customview.BaseCustomView;
import com.yunmayi.base.customview.BaseDataModel;
import com.yunmayi.base.customview.ICustomViewActionListener;
import com.yunmayi.base.recyclerview.BaseViewHolder;

import app.listener.ItemActionListener;

import java.util.List;

public class MyBaseListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> implements ICustomViewActionListener {

    public List<T> items;

    public ItemActionListener listener;

    /**
     * The three type constants are the only values onCreateViewHolder turns into a view.
     */
    public final int viewTypeWallet = 1;

    public final int viewTypeBankCard = 2;

    public final int viewTypeStatistics = 3;

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Every item must be a BaseDataModel, or this cast throws.
        holder.bind((BaseDataModel) items.get(position));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseCustomView customView = null;
        if (viewType == viewTypeWallet) {
            customView = new WalletItemView(parent.getContext());
        } else if (viewType == viewTypeBankCard) {
            customView = new BankCardItemView(parent.getContext());
        } else if (viewType == viewTypeStatistics) {
            customView = new StatisticsItemView(parent.getContext());
        }
        if (customView != null) {
            customView.setActionListener(this);
            return new BaseViewHolder(customView);
        }
        // Reached only for view type -1, which getItemViewType returns for an item of any other
        // class.
        return null;
    }

    public void setItems(List<T> items) {
        // Keeps the caller's list reference and redraws every row; a null list shows zero rows.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items != null) return items.size();
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order, so an item matching several types gets the first match.
        if (items.get(position) instanceof WalletItem) return viewTypeWallet;
        if (items.get(position) instanceof BankCardItem) return viewTypeBankCard;
        if (items.get(position) instanceof StatisticsItem) return viewTypeStatistics;
        return -1;
    }

    @Override
    public void onAction(int actionCode, View view, BaseDataModel itemData, int position) {
        // Actions are dropped while no listener is set.
        if (listener != null) {
            listener.onAction(actionCode, view, itemData, position);
        }
    }
}
