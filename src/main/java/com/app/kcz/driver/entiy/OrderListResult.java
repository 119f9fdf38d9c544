package com.app.kcz.driver.entiy;

import java.util.List;

/**
 * One page of the driver's orders; total is the number of pages.
 */
public class OrderListResult {
    public int total;
    public List<OrderVo> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<OrderVo> getList() {
        return list;
    }

    public void setList(List<OrderVo> list) {
        this.list = list;
    }
}
