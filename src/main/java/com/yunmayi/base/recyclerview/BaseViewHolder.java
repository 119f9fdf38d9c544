package com.yunmayi.base.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yunmayi.base.customview.BaseCustomView;
import com.yunmayi.base.customview.BaseDataModel;

/**
 * Holds one custom-view row and hands it the data of its position.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseCustomView view;

    public BaseViewHolder(@NonNull BaseCustomView view) {
        super(view);
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    public void bind(BaseDataModel data) {
        view.setData(data);
    }
}
