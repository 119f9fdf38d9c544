/*
 * Shows a list of bank cards in a RecyclerView. Each row shows the bank name, the getCardNoEnd4
 * value, a logo loaded with Glide, and a check icon that appears only when the card's isSelect is
 * true. The caller supplies the list in the constructor and a listener through setListener.
 * Tapping a row reports the row's view and its position to that listener, so the caller decides
 * what selecting a card means.
 */
package com.app.kcz.driver.ui.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kcz.driver.R;
import com.app.kcz.driver.entiy.BankCardItem;
import com.bumptech.glide.Glide;

import java.util.List;

public class BankDialogItemAdapter extends RecyclerView.Adapter<BankDialogItemAdapter.BankItemViewHolder> {

    public Context context;
    public List<BankCardItem> items;
    public OnItemClickListener itemClickListener;


    public BankDialogItemAdapter(Context ctx, List<BankCardItem> bankInfoEntities) {
        this.context = ctx;
        this.items = bankInfoEntities;
    }

    /**
     * The call goes straight to the listener, so setListener must have been called before any row
     * can be tapped.
     */
    private void dispatchItemClick(int position,View view){
        itemClickListener.onItemClick(view,position);
    }

    @Override
    public void onBindViewHolder(@NonNull BankItemViewHolder holder, final int position) {
        final BankCardItem item = items.get(position);
        holder.bankName.setText(item.getBankName());
        // Visibility is set on every bind because recycled holders keep whatever state their
        // previous row left on them.
        holder.cardNo.setVisibility(View.VISIBLE);
        holder.cardNo.setText(item.getCardNoEnd4());
        Glide.with(context).load(item.getBankLogoUrl()).into(holder.logo);
        // The lambda captures the position passed to this bind, so the listener receives the index
        // the row had when it was last bound.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(position,v));
        // Both branches set the icon's visibility, because a recycled holder may still be showing
        // the check from a previously selected card.
        if (item.isSelect()){
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkIcon.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public BankItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params from the
        // parent and leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.bank_dialog_item, parent, false);
        return new BankItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(OnItemClickListener l) {
        itemClickListener = l;
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    /**
     * Looks up the row's views once per inflated row, so each later bind reuses them without
     * searching the view tree again.
     */
    public class BankItemViewHolder extends RecyclerView.ViewHolder {

        public TextView bankName;
        public TextView cardNo;
        public ImageView checkIcon;
        public ImageView logo;

        public BankItemViewHolder(@NonNull View itemView) {
            super(itemView);
            bankName = itemView.findViewById(R.id.bank_name);
            cardNo = itemView.findViewById(R.id.card_no);
            checkIcon = itemView.findViewById(R.id.check_icon);
            logo = itemView.findViewById(R.id.icon);
        }
    }

}
