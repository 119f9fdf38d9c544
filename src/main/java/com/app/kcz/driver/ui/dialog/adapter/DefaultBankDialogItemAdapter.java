/*
 * Lists banks in a RecyclerView, reusing the bank_dialog_item row layout of the bank-card adapter
 * but filling in only the name and a logo loaded with Glide. The caller passes the list to the
 * constructor and a DefaultOnItemClickListener to setListener. Tapping a row sends the row's view
 * and its bound position to that listener.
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
import com.app.kcz.driver.entiy.BankItem;
import com.bumptech.glide.Glide;

import java.util.List;

public class DefaultBankDialogItemAdapter extends RecyclerView.Adapter<DefaultBankDialogItemAdapter.DefaultBankItemViewHolder> {

    public Context context;
    public List<BankItem> items;
    public DefaultOnItemClickListener itemClickListener;


    public DefaultBankDialogItemAdapter(Context ctx, List<BankItem> bankInfoEntities) {
        this.context = ctx;
        this.items = bankInfoEntities;
    }

    /**
     * Calls the listener directly, so setListener has to run before the first tap.
     */
    private void dispatchItemClick(int position,View view){
        itemClickListener.onItemClick(view,position);
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultBankItemViewHolder holder, final int position) {
        final BankItem item = items.get(position);
        // Each bind sets the text and starts a new Glide load into the logo. Glide ties the load
        // to the target view, so a recycled row does not keep the image from its earlier row.
        holder.name.setText(item.getName());
        Glide.with(context).load(item.getLogoUrl()).into(holder.logo);
        // The position is captured at bind time, so a tap reports the index the row was last bound
        // at.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(position,v));
    }

    @NonNull
    @Override
    public DefaultBankItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the same row layout as BankDialogItemAdapter, so the IDs looked up in the
        // holder match that layout.
        View view = LayoutInflater.from(context).inflate(R.layout.bank_dialog_item, parent, false);
        return new DefaultBankItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(DefaultOnItemClickListener l) {
        itemClickListener = l;
    }

    public interface DefaultOnItemClickListener {

        void onItemClick(View view, int position);
    }

    /**
     * Caches the row's views on creation so binding does not call findViewById again.
     */
    public class DefaultBankItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView logo;
        public TextView name;
        public TextView cardNo;
        public ImageView checkIcon;

        public DefaultBankItemViewHolder(@NonNull View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.bank_name);
            cardNo = itemView.findViewById(R.id.card_no);
            checkIcon = itemView.findViewById(R.id.check_icon);
        }
    }

}
