/*
 * Builds one statistics row from a StatisticsItem: the base view inflates statistics_item, and
 * setDataToView hands the item to the binding, then writes its title and amount into the two text
 * views found by id under the root.
 */
package com.app.kcz.driver.ui.my.statistics;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.app.kcz.driver.R;
import com.app.kcz.driver.databinding.StatisticsItemBinding;
import com.app.kcz.driver.entiy.StatisticsItem;
import com.yunmayi.base.customview.BaseCustomView;

/**
 * One day's income. The binding only keeps the item, so the title and amount are set here.
 */
public class StatisticsItemView extends BaseCustomView<StatisticsItemBinding, StatisticsItem> {

    public StatisticsItemView(Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.statistics_item;
    }

    @Override
    public void setDataToView(StatisticsItem data) {
        getDataBinding().setStatisticsItem(data);
        // The lookups run on every bind, so a row rebound to another day's item simply has both
        // texts overwritten.
        View root = getDataBinding().getRoot();
        ((TextView) root.findViewById(R.id.statistics_item_title)).setText(data.getTitle());
        ((TextView) root.findViewById(R.id.statistics_item_amount)).setText(data.getAmount());
    }

    /**
     * Taps on the row itself are ignored.
     */
    @Override
    public void onRootClick(View view) {
    }
}
