/*
 * Holds a located city's id, name, local flag, adCode and coordinates as plain public fields with
 * getters and setters and no logic.
 */
package com.app.kcz.driver.entiy;

/**
 * The city of a location fix; coordinates are decimal strings.
 */
public class CityVo {
    /**
     * An int, so a city with no id set reads as 0.
     */
    public int id;
    public String name;
    /**
     * Primitive, so it stays false unless set.
     */
    public boolean local;
    /**
     * Kept as a string; RegionVo is described as the region found for such an adcode.
     */
    public String adCode;
    public String latitude;
    public String longitude;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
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
