// Replacement for the data binding adapters (androidx.databinding:databinding-adapters is not served on
// Maven Central): the text setter that the app's bindings call.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /**
     * Skips an unchanged text (null counts as empty), so an EditText keeps its cursor while its own input
     * is bound back.
     */
    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
            view.setText(text);
        }
    }
}
