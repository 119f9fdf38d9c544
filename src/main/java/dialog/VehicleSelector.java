/*
 * A dialog that lists vehicles and passes the tapped one to a listener. The constructor reuses the
 * bank picker layout, sets a vehicle title, hides the picker's button and attaches a vertical
 * RecyclerView to an adapter that starts with an empty list. setVehicles fills that adapter later,
 * and a tap looks the vehicle up by its row position in the adapter's items.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kcz.driver.R;
import com.app.kcz.driver.entiy.VehicleVo;
import com.app.kcz.driver.ui.dialog.adapter.VehicleDialogItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists vehicle types; tapping one hands it to the listener.
 */
public class VehicleSelector extends Dialog {

    public VehicleDialogItemAdapter adapter;
    public OnVehicleSelectListener onVehicleSelectListener;

    public VehicleSelector(Context context) {
        super(context, R.style.MyDialogStyle);
        setContentView(R.layout.dialog_bank_picker);
        ((TextView) findViewById(R.id.picker_title)).setText(R.string.picker_vehicle_title);
        // The picker layout's button is hidden here, so a row tap is the only way to choose.
        findViewById(R.id.picker_button).setVisibility(View.GONE);
        adapter = new VehicleDialogItemAdapter(context, new ArrayList<>());
        // The listener field is read when a row is tapped, not here, so setOnVehicleSelectListener
        // must run before any tap because the field is used without a null check.
        adapter.setListener((view, position) ->
                onVehicleSelectListener.onVehicleSelected(adapter.items.get(position)));
        RecyclerView list = findViewById(R.id.picker_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
    }

    public void setOnVehicleSelectListener(OnVehicleSelectListener listener) {
        onVehicleSelectListener = listener;
    }

    /**
     * The adapter takes the new list, and later taps index into its items by row position.
     */
    public void setVehicles(List<VehicleVo> vehicles) {
        adapter.setItems(vehicles);
    }

    public interface OnVehicleSelectListener {
        void onVehicleSelected(VehicleVo vehicle);
    }
}
