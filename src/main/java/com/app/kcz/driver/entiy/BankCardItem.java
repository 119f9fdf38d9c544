/*
 * Holds one bound bank card as plain public fields with getters and setters. BankCardItemView
 * passes it to its binding for display.
 */
package com.app.kcz.driver.entiy;

import com.yunmayi.base.customview.BaseDataModel;

/**
 * A bound bank card. select is set locally by the card picker.
 */
public class BankCardItem extends BaseDataModel {
    /**
     * The card's identifier, kept as a string with no format check.
     */
    public String id;
    public String bankName;
    public String cardNoEnd4;
    public String bankLogoUrl;
    /**
     * A primitive boolean, so a card starts unselected. Nothing here keeps only one card selected
     * at a time.
     */
    public boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNoEnd4() {
        return cardNoEnd4;
    }

    public void setCardNoEnd4(String cardNoEnd4) {
        this.cardNoEnd4 = cardNoEnd4;
    }

    public String getBankLogoUrl() {
        return bankLogoUrl;
    }

    public void setBankLogoUrl(String bankLogoUrl) {
        this.bankLogoUrl = bankLogoUrl;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
