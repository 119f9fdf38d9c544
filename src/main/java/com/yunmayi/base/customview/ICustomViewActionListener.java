package com.yunmayi.base.customview;

import android.view.View;

/**
 * Receives the clicks of a custom view's child views, with the view's data.
 */
public interface ICustomViewActionListener {
    void onAction(int action, View view, BaseDataModel data, int position);
}
