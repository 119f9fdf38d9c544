/*
 * Holds one route stop as plain public fields with matching getters and setters and no logic. In
 * the route rows, HomeUtlis.setStartEnd turns type into the stop label, and the order detail row
 * shows name, address, and contact name and mobile joined by a space.
 */
package com.app.kcz.driver.entiy;

import com.yunmayi.base.customview.BaseDataModel;

/**
 * One stop of an order's route. type 1 is a loading (start) stop, 2 an unloading (end) stop;
 * end marks the last stop. Coordinates are decimal strings.
 */
public class AddressesItem extends BaseDataModel {
    public String id;
    /**
     * An unset int is 0, and HomeUtlis.setStartEnd gives 0 and any value other than 1 or 2 an
     * empty label.
     */
    public int type;
    public boolean end;
    public String name;
    public String address;
    public String contactName;
    public String contactMobile;
    /**
     * Callers must parse these before using them as numbers; nothing here checks for null or
     * malformed text.
     */
    public String latitude;
    public String longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
