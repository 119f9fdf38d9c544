package com.app.kcz.driver.entiy;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

/**
 * Binding helpers for route rows.
 */
public class HomeUtlis {

    /**
     * Labels a stop by its type: 1 (loading) "装", 2 (unloading) "卸", anything else empty.
     */
    @BindingAdapter("startEnd")
    public static void setStartEnd(TextView view, int type) {
        view.setText(type == 1 ? "装" : type == 2 ? "卸" : "");
    }
}
