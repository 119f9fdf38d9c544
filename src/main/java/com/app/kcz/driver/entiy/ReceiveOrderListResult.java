package com.app.kcz.driver.entiy;

import java.util.List;

/**
 * One page of receivable orders; total is the number of pages.
 */
public class ReceiveOrderListResult {
    public int total;
    public List<ReceiveOrderVo> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ReceiveOrderVo> getList() {
        return list;
    }

    public void setList(List<ReceiveOrderVo> list) {
        this.list = list;
    }
}
