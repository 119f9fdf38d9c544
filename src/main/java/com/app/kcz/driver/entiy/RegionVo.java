/*
 * Holds a service region's id and name as plain string fields with getters and setters.
 */
package com.app.kcz.driver.entiy;

/**
 * The service region found for an adcode.
 */
public class RegionVo {
    public String id;
    public String name;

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
}
