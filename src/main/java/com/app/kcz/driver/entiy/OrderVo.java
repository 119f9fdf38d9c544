/*
 * Holds an order with its status code, freight text and list of route stops as plain public fields
 * with getters and setters. The record card reads orderNo, orderStatus and freight, and
 * ReceiveOrderVo extends this class for the home tab.
 */
package com.app.kcz.driver.entiy;

import java.util.List;

import com.yunmayi.base.customview.BaseDataModel;

/**
 * An order with its route stops. orderStatus: "2" open for accepting, "3" accepted (delivery not
 * started), "4" in delivery, "5" finished. freight is the amount text.
 */
public class OrderVo extends BaseDataModel {
    public String id;
    public String orderNo;
    /**
     * A string code matched with equals in RecordOrderListItemBinding.statusText, so "2" matches
     * but a differently written value such as "02" does not.
     */
    public String orderStatus;
    /**
     * Stored as given; a null list is passed on as is to whatever renders the stops.
     */
    public List<AddressesItem> addresses;
    public String freight;
    public String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public List<AddressesItem> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<AddressesItem> addresses) {
        this.addresses = addresses;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
