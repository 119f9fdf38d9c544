/*
 * Renders a bank card row by passing the BankCardItem to its binding. It adds no listeners and
 * onRootClick is empty, so selection is not changed here.
 */
package com.app.kcz.driver.ui.my.bankcard;

import android.content.Context;
import android.view.View;

import com.app.kcz.driver.R;
import com.app.kcz.driver.databinding.BankCardItemBinding;
import com.app.kcz.driver.entiy.BankCardItem;
import com.yunmayi.base.customview.BaseCustomView;

/**
 * One bound bank card: bank name and the last four digits.
 */
public class BankCardItemView extends BaseCustomView<BankCardItemBinding, BankCardItem> {

    public BankCardItemView(Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.bank_card_item;
    }

    @Override
    public void setDataToView(BankCardItem data) {
        // This view neither reads nor writes the card's select flag.
        getDataBinding().setItem(data);
    }

    @Override
    public void onRootClick(View view) {
    }
}
