/*
 * Holds the driver's profile as plain public string fields with getters and setters and no logic.
 */
package com.app.kcz.driver.entiy;

/**
 * The driver's profile; balance is a decimal string such as "100.00".
 */
public class DriverVo {
    public String id;
    public String name;
    /**
     * Stored as text, so leading zeros and a plus sign are kept as received.
     */
    public String mobile;
    /**
     * Text as received; this class neither loads nor checks it.
     */
    public String avatar;
    /**
     * Text, not a number: callers must parse it before any arithmetic, and a null balance is not
     * replaced here.
     */
    public String balance;
    public String plateNumber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }
}
