/*
 * Row view for one wallet record: the base view inflates wallet_item, each bind puts the record
 * into the binding so the layout's expressions fill the texts, and the base setData then runs
 * those bindings at once.
 */
package com.app.kcz.driver.ui.my.wallet;

import android.content.Context;
import android.view.View;

import com.app.kcz.driver.R;
import com.app.kcz.driver.databinding.WalletItemBinding;
import com.app.kcz.driver.entiy.WalletItem;
import com.yunmayi.base.customview.BaseCustomView;

/**
 * One wallet record: title, amount and time.
 */
public class WalletItemView extends BaseCustomView<WalletItemBinding, WalletItem> {

    public WalletItemView(Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.wallet_item;
    }

    @Override
    public void setDataToView(WalletItem data) {
        getDataBinding().setItem(data);
    }

    @Override
    public void onRootClick(View view) {
    }
}
