/*
 * Bank picker on the same layout as the card picker: it sets its own title, hides the action
 * button, and on each row tap looks up the bank at that position and passes it to the select
 * listener, which has to be set before the dialog is shown.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kcz.driver.R;
import com.app.kcz.driver.entiy.BankItem;
import com.app.kcz.driver.ui.dialog.adapter.DefaultBankDialogItemAdapter;

import java.util.List;

/**
 * Lists banks; tapping one hands it to the select listener. The list is kept by reference.
 */
public class BankPickerDialog extends Dialog {

    public DefaultBankDialogItemAdapter adapter;
    public OnSelectListener onSelectListener;

    public BankPickerDialog(Context context, List<BankItem> banks) {
        super(context, R.style.MyDialogStyle);
        setContentView(R.layout.dialog_bank_picker);
        ((TextView) findViewById(R.id.picker_title)).setText(R.string.picker_bank_title);
        // There is no add action here, so the shared button is removed from the layout rather than
        // merely made invisible.
        findViewById(R.id.picker_button).setVisibility(View.GONE);
        adapter = new DefaultBankDialogItemAdapter(context, banks);
        adapter.setListener((view, position) -> onSelectListener.onSelect(adapter.items.get(position)));
        RecyclerView list = findViewById(R.id.picker_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
    }

    /**
     * Returns this so it can be chained between construction and showPicker.
     */
    public BankPickerDialog setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
        return this;
    }

    public void showPicker() {
        show();
    }

    public void dismissPicker() {
        dismiss();
    }

    public interface OnSelectListener {
        void onSelect(BankItem item);
    }
}
