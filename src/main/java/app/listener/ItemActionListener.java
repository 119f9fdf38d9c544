package app.listener;

import android.view.View;

import com.yunmayi.base.customview.BaseDataModel;

/**
 * Receives the actions of list rows as their adapters pass them on.
 */
public interface ItemActionListener {
    void onAction(int action, View view, BaseDataModel data, int position);
}
