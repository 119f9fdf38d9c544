/*
 * Callback that receives loaded vehicle lists, an error message, or completion.
 */
package app.callback.vehicle;

import com.app.kcz.driver.entiy.VehicleVo;

import java.util.List;

public interface VehicleCallback {
    void onVehiclesLoaded(List<VehicleVo> vehicles);
    void onError(String errorMsg);
    void onComplete();
}
