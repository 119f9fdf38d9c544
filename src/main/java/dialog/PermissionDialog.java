package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.app.kcz.driver.R;

/**
 * Explains why permissions are asked. It has no buttons: the callers dismiss it once the system
 * prompt is answered.
 */
public class PermissionDialog extends Dialog {

    public TextView messageView;

    public PermissionDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        setContentView(R.layout.dialog_permission);
        messageView = findViewById(R.id.permission_message);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
