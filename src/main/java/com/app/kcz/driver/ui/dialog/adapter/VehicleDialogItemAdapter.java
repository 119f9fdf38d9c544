/*
 * Shows vehicles as rows of text, setting each row's main text to the vehicle's getShortName
 * value. The list comes from the constructor and can be replaced later with setItems, which
 * redraws every row. Tapping a row passes the row's view and its bound position to the
 * VehicleOnItemClickListener given through setListener.
 */
package com.app.kcz.driver.ui.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kcz.driver.R;
import com.app.kcz.driver.entiy.VehicleVo;

import java.util.List;

public class VehicleDialogItemAdapter extends RecyclerView.Adapter<VehicleDialogItemAdapter.VehicleItemViewHolder> {

    public Context context;
    public List<VehicleVo> items;
    public VehicleOnItemClickListener itemClickListener;


    public VehicleDialogItemAdapter(Context ctx, List<VehicleVo> items) {
        this.context = ctx;
        this.items = items;
    }

    /**
     * Forwards directly to the listener, so one must be set before rows can be tapped.
     */
    private void dispatchItemClick(int position,View view){
        itemClickListener.onItemClick(view,position);
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleItemViewHolder holder, final int position) {
        final VehicleVo item = items.get(position);
        holder.name.setText(item.getShortName());
        // Captures the position given to this bind, so the index matches the list as it was when
        // the row was last bound.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(position,v));
    }

    @NonNull
    @Override
    public VehicleItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.vehicle_dialog_item, parent, false);
        return new VehicleItemViewHolder(view);
    }

    /**
     * Stores the new list reference and calls notifyDataSetChanged, which rebinds all visible rows
     * because no per-item difference is worked out. For example, swapping a list of 3 vehicles for
     * one of 5 makes getItemCount return 5 on the next layout.
     */
    public void setItems(List<VehicleVo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(VehicleOnItemClickListener l) {
        itemClickListener = l;
    }

    public interface VehicleOnItemClickListener {

        void onItemClick(View view, int position);
    }

    /**
     * Caches the views with the field and subfield IDs from vehicle_dialog_item, looked up once
     * when the row is created.
     */
    public class VehicleItemViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView subText;

        public VehicleItemViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.field);
            subText = itemView.findViewById(R.id.subfield);
        }
    }

}
