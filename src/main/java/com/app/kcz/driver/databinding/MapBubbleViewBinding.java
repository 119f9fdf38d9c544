package com.app.kcz.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.map_bubble_view: the bubble's text view, which is the root.
 */
public abstract class MapBubbleViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvBubble;

    public MapBubbleViewBinding(Object bindingComponent, View root, int localFieldCount, TextView tvBubble) {
        super(bindingComponent, root, localFieldCount);
        this.tvBubble = tvBubble;
    }
}
