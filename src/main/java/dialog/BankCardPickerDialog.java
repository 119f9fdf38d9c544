/*
 * Card picker on the shared picker layout: the constructor sets the title and the add-card button
 * text and fills the list through BankDialogItemAdapter; the button and each row tap both go to
 * the listener from setListener. setData swaps the adapter's list and redraws every row.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kcz.driver.R;
import com.app.kcz.driver.entiy.BankCardItem;
import com.app.kcz.driver.ui.dialog.adapter.BankDialogItemAdapter;

import java.util.List;

/**
 * Lists the bound cards (the selected one checked) with an add-card button below.
 */
public class BankCardPickerDialog extends Dialog {

    public BankDialogItemAdapter adapter;
    public OnCardActionListener listener;

    public BankCardPickerDialog(Context context, List<BankCardItem> cards) {
        super(context, R.style.MyDialogStyle);
        setContentView(R.layout.dialog_bank_picker);
        ((TextView) findViewById(R.id.picker_title)).setText(R.string.picker_card_title);
        Button addButton = findViewById(R.id.picker_button);
        addButton.setText(R.string.picker_card_add);
        // The listener is read at click time, so setListener has to run before the user can tap.
        addButton.setOnClickListener(v -> listener.onAddCard());
        adapter = new BankDialogItemAdapter(context, cards);
        // The card is taken from adapter.items at tap time, so after setData a tap reports the
        // card at that position in the new list.
        adapter.setListener((view, position) -> listener.onCardSelected(adapter.items.get(position), position));
        RecyclerView list = findViewById(R.id.picker_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
    }

    public BankCardPickerDialog setListener(OnCardActionListener listener) {
        this.listener = listener;
        return this;
    }

    public void setData(List<BankCardItem> cards) {
        adapter.items = cards;
        adapter.notifyDataSetChanged();
    }

    public void showPicker() {
        show();
    }

    public void dismissPicker() {
        dismiss();
    }

    public interface OnCardActionListener {
        void onAddCard();

        void onCardSelected(BankCardItem item, int position);
    }
}
