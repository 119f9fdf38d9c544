/*
 * Holds one statistics row's title and amount as plain string fields with getters and setters. The
 * amount stays text, so no arithmetic is done here.
 */
package com.app.kcz.driver.entiy;

import com.yunmayi.base.customview.BaseDataModel;

/**
 * One statistics row: day title and amount text.
 */
public class StatisticsItem extends BaseDataModel {
    public String title;
    public String amount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
