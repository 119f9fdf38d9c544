/*
 * Holds one wallet record as plain string fields with getters and setters. WalletItemBindingImpl
 * writes all three fields into the row's text views.
 */
package com.app.kcz.driver.entiy;

import com.yunmayi.base.customview.BaseDataModel;

/**
 * One wallet record: title, signed amount text and time.
 */
public class WalletItem extends BaseDataModel {
    public String title;
    /**
     * Kept as text with its sign, so it is shown as received and never parsed here.
     */
    public String amount;
    public String createTime;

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
