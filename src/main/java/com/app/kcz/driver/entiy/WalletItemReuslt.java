package com.app.kcz.driver.entiy;

import java.util.List;

/**
 * One page of wallet records; total is the number of pages.
 */
public class WalletItemReuslt {
    public int total;
    public List<WalletItem> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<WalletItem> getList() {
        return list;
    }

    public void setList(List<WalletItem> list) {
        this.list = list;
    }
}
