package app.map;

import static org.junit.Assert.*;

import android.app.Application;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.app.kcz.driver.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Linked substrings, their clicks and their style. */
public class LinkTextBuilderTest extends AppTestBase {

    @Test
    public void linksCallListenerWithTheirUrlsAndTakeTheStyle() {
        Application app = RuntimeEnvironment.getApplication();
        StringBuilder got = new StringBuilder();
        LinkTextBuilder b = new LinkTextBuilder(app, got::append);
        b.addLink("请阅读《用户协议》和《隐私政策》", "《用户协议》", "《隐私政策》", "u1", "u2");
        TextView tv = new TextView(app);
        b.applyTo(tv);
        assertTrue(tv.getMovementMethod() instanceof LinkMovementMethod);
        Spanned s = (Spanned) tv.getText();
        ClickableSpan[] spans = s.getSpans(0, s.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        for (ClickableSpan c : spans) {
            c.onClick(tv);
            got.append(s.subSequence(s.getSpanStart(c), s.getSpanEnd(c))).append(';');
        }
        assertTrue(got.toString(), got.indexOf("u1《用户协议》;") >= 0 && got.indexOf("u2《隐私政策》;") >= 0);

        TextPaint p = new TextPaint();
        spans[0].updateDrawState(p);
        assertEquals(app.getColor(com.amap.api.navi.R.color.c_21_b), p.getColor());
        assertFalse(p.isUnderlineText());
        b.setLinkStyle(android.R.color.holo_red_dark, true);
        spans[0].updateDrawState(p);
        assertEquals(app.getColor(android.R.color.holo_red_dark), p.getColor());
        assertTrue(p.isUnderlineText());
    }
}
