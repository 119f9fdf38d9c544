/*
 * Holds two int status codes, one for the driver and one for the vehicle, with plain getters and
 * setters.
 */
package com.app.kcz.driver.entiy;

/**
 * Certification codes: 0 not certified, 1 under review, 50 rejected, 99 certified.
 */
public class DriverStatusVo {
    /**
     * An unset int is 0, the code listed for not certified.
     */
    public int driverStatus;
    public int driverVehicleStatus;

    public int getDriverStatus() {
        return driverStatus;
    }

    public void setDriverStatus(int driverStatus) {
        this.driverStatus = driverStatus;
    }

    public int getDriverVehicleStatus() {
        return driverVehicleStatus;
    }

    public void setDriverVehicleStatus(int driverVehicleStatus) {
        this.driverVehicleStatus = driverVehicleStatus;
    }
}
