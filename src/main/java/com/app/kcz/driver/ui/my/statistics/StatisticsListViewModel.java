/*
 * Supplies a statistics list to a registered data view. loadStatistics builds seven fixed
 * StatisticsItem rows, each with a day title and a signed amount string, and passes them in one
 * call to showData. The call is synchronous, so setView must be called first and the receiving
 * adapter must already exist.
 */
package com.app.kcz.driver.ui.my.statistics;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;

import com.app.kcz.driver.entiy.StatisticsItem;
import com.yunmayi.base.activity.BaseViewModel;

import java.util.ArrayList;

import data.DataView;

@SuppressLint("CheckResult")
public class StatisticsListViewModel extends BaseViewModel {

    public DataView view;

    public StatisticsListViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadStatistics() {
        // A raw list, so StatisticsItem rows can be handed to the view without a cast.
        ArrayList items = new ArrayList<>();
        StatisticsItem item = new StatisticsItem();
        item.setTitle("7月20");
        item.setAmount("+40");
        StatisticsItem item1 = new StatisticsItem();
        item1.setTitle("7月19");
        item1.setAmount("+240");
        StatisticsItem item2 = new StatisticsItem();
        item2.setTitle("7月18");
        item2.setAmount("+140");
        StatisticsItem item3 = new StatisticsItem();
        item3.setTitle("7月17");
        item3.setAmount("+10");
        StatisticsItem item4 = new StatisticsItem();
        item4.setTitle("7月16");
        item4.setAmount("+150");
        StatisticsItem item5 = new StatisticsItem();
        item5.setTitle("7月15");
        item5.setAmount("+135");
        StatisticsItem item6 = new StatisticsItem();
        item6.setTitle("7月14");
        item6.setAmount("+110");
        // Rows are shown in the order added, first to last.
        items.add(item);
        items.add(item1);
        items.add(item2);
        items.add(item3);
        items.add(item4);
        items.add(item5);
        items.add(item6);
        view.showData(items);
    }

    public void setView(DataView view) {
        this.view = view;
    }
}
