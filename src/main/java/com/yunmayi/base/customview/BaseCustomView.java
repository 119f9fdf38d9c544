/*
 * Rows are built once and rebound: setData stores the model in data before setDataToView runs, so
 * onClick always reports the model the row shows at the moment of the click.
 */
package com.yunmayi.base.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A list row: inflates setViewLayoutId() into itself, shows its data through setDataToView, and reports the
 * clicks of the child views it listens to (this as their OnClickListener) to the action listener.
 */
public abstract class BaseCustomView<B extends ViewDataBinding, M extends BaseDataModel> extends FrameLayout implements View.OnClickListener {

    public B dataBinding;
    public M data;
    public ICustomViewActionListener actionListener;

    public BaseCustomView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // setViewLayoutId is called from this base constructor, before any subclass field is
        // assigned, so it must return a value that needs no subclass state.
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), setViewLayoutId(), this, true);
        dataBinding.getRoot().setOnClickListener(this::onRootClick);
    }

    public abstract int setViewLayoutId();

    public abstract void setDataToView(M data);

    public abstract void onRootClick(View view);

    public B getDataBinding() {
        return dataBinding;
    }

    public void setActionListener(ICustomViewActionListener listener) {
        this.actionListener = listener;
    }

    public void setData(M data) {
        this.data = data;
        setDataToView(data);
        // Applies the bindings now instead of on the next frame, so a rebound row never shows its
        // previous item's values.
        dataBinding.executePendingBindings();
    }

    @Override
    public void onClick(View view) {
        if (actionListener != null) {
            // Action and position are both 0 here; a listener tells clicks apart by the view it
            // receives.
            actionListener.onAction(0, view, data, 0);
        }
    }
}
