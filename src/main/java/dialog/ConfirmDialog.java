/*
 * Generic yes/no prompt: setContent fills both text views, and the OK and cancel buttons call
 * onConfirm and cancel respectively; with no listener set, either button just closes the dialog.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.app.kcz.driver.R;

/**
 * Title, message and two buttons. The views exist from construction, so setContent works before
 * or after show. Either button closes the dialog after telling the listener.
 */
public class ConfirmDialog extends Dialog {

    public TextView titleView;
    public TextView contentView;
    /**
     * Null until setOnConfirmListener runs; both button handlers check it.
     */
    public OnConfirmListener onConfirmListener;

    public ConfirmDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        setContentView(R.layout.dialog_confirm);
        titleView = findViewById(R.id.confirm_title);
        contentView = findViewById(R.id.confirm_content);
        findViewById(R.id.confirm_ok).setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
            // Dismissed only after the callback, so the listener runs while the dialog is still
            // showing.
            dismiss();
        });
        findViewById(R.id.confirm_cancel).setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.cancel();
            }
            dismiss();
        });
    }

    /**
     * Replaces both texts on each call; the last call wins.
     */
    public void setContent(String title, String content) {
        titleView.setText(title);
        contentView.setText(content);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        onConfirmListener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();

        void cancel();
    }
}
