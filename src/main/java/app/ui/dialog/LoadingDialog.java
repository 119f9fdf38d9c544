/*
 * Dialog showing a loading layout with an optional tip text in the library's dialog style. Touches
 * outside never dismiss it, and back-key cancel follows the constructor flag.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.yunmayi.common.R;

/**
 * 对话框的封装类
 */
public class LoadingDialog extends Dialog {

    public Context context;
    public boolean cancelable;
    public String message;
    public TextView tipView;

    public LoadingDialog(Context context,boolean cancelable) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.cancelable = cancelable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        tipView= findViewById(R.id.dialog_loading_tipTextView);
        // message must be set before the dialog is first created; null or empty keeps the layout's
        // own text.
        if(message!=null){
            if(!"".equals(message)){
                tipView.setText(message);
            }
        }
        setCanceledOnTouchOutside(false);
        setCancelable(cancelable);
    }
}
