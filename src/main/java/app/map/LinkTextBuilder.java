/*
 * Builds one styled text from appended sentences, each with two tappable phrases that report a
 * target string to a listener, and installs it on a TextView. Link colour and underline are read
 * from the builder each time a span is drawn, so setLinkStyle also restyles links added earlier.
 */
package app.map;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.amap.api.navi.R;

public class LinkTextBuilder {

    public Context context;
    public LinkClickListener listener;
    public SpannableStringBuilder text;
    /**
     * A colour resource id, resolved in LinkSpan.updateDrawState, not a packed ARGB value.
     */
    public int color;
    public boolean underline;

    public LinkTextBuilder(Context context,LinkClickListener listener) {
        text = new SpannableStringBuilder();
        this.context = context;
        this.listener = listener;
        underline = false;
        color = R.color.c_21_b;
    }

    /**
     * Spans cover the first occurrence of start and of end in data, shifted by the text already
     * built: with 10 characters before and start at index 5, the span runs from 15 to 15 plus
     * start's length.
     */
    public void addLink(String data,String start,String end,String startTo,String endTo){
        int startIndex = data.indexOf(start);
        int startEndIndex = startIndex+start.length();
        int endIndex = data.indexOf(end);
        int endEndIndex = endIndex+end.length();

        LinkSpan startSpan = new LinkSpan(startTo);
        LinkSpan endSpan = new LinkSpan(endTo);
        int offset = text.length();
        text.append(data);
        text.setSpan(startSpan, offset + startIndex, offset + startEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(endSpan, offset + endIndex, offset + endEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setLinkStyle(int color,boolean underline){
        this.color = color;
        this.underline = underline;
    }

    public void applyTo(TextView textView) {
        // A transparent highlight colour, so tapping a link shows no background.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(text);
        // Without LinkMovementMethod, taps never reach LinkSpan.onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }


    public interface LinkClickListener {
        void onLinkClick(String url);
    }

    public class LinkSpan extends ClickableSpan {

        public final String url;

        public LinkSpan(String url) {
            this.url = url;
        }

        @Override public void onClick(@NonNull View widget) {
            listener.onLinkClick(url);
        }

        @Override public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(color));
            ds.setUnderlineText(underline);
        }
    }
}
