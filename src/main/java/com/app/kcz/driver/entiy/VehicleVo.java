/*
 * Holds a vehicle type's id, shortName and name as plain string fields with getters and setters
 * and no logic.
 */
package com.app.kcz.driver.entiy;

/**
 * A vehicle type offered for certification.
 */
public class VehicleVo {
    /**
     * Identifier kept as text.
     */
    public String id;
    public String shortName;
    public String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
