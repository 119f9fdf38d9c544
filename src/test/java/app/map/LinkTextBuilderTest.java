/*
 * Tests LinkTextBuilder on a Robolectric TextView. Each addLink call marks two substrings as
 * clickable spans that pass their URL to the listener. The spans take a default colour without
 * underline, and setLinkStyle can change both even after the spans exist. clickAll applies the
 * builder, clicks every span, and leaves a trace of each click in a shared StringBuilder.
 */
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
        // The listener appends each URL it receives to got, so every click leaves a trace.
        LinkTextBuilder b = new LinkTextBuilder(app, got::append);
        b.addLink("请阅读《用户协议》和《隐私政策》", "《用户协议》", "《隐私政策》", "u1", "u2");
        ClickableSpan[] spans = clickAll(b, got);
        assertEquals(2, spans.length);
        // Each click leaves its URL, then the text it covers and ';', for example u1《用户协议》; which
        // shows the span covers exactly that substring and passes its own URL.
        assertTrue(got.toString(), got.indexOf("u1《用户协议》;") >= 0 && got.indexOf("u2《隐私政策》;") >= 0);

        TextPaint p = new TextPaint();
        spans[0].updateDrawState(p);
        // By default a link takes the navigation library's colour resource and no underline.
        assertEquals(app.getColor(com.amap.api.navi.R.color.c_21_b), p.getColor());
        assertFalse(p.isUnderlineText());
        // The same span, drawn again after setLinkStyle, picks up the new colour and underline.
        b.setLinkStyle(android.R.color.holo_red_dark, true);
        spans[0].updateDrawState(p);
        assertEquals(app.getColor(android.R.color.holo_red_dark), p.getColor());
        assertTrue(p.isUnderlineText());
    }

    @Test
    public void aSecondAddLinkMarksItsOwnTextAndEarlierLinksDoNotGrow() {
        StringBuilder got = new StringBuilder();
        LinkTextBuilder b = new LinkTextBuilder(RuntimeEnvironment.getApplication(), got::append);
        b.addLink("请阅读并同意《司机服务协议》和《隐私政策》", "《司机服务协议》", "《隐私政策》", "u1", "u2");
        // The second call appends more text. Its links must land on its own substrings, and the
        // first two spans must keep their ranges, so four distinct traces appear.
        b.addLink("；运费结算见《计费规则》，投诉请看《投诉须知》", "《计费规则》", "《投诉须知》", "u3", "u4");
        assertEquals(4, clickAll(b, got).length);
        for (String link : new String[]{"u1《司机服务协议》;", "u2《隐私政策》;", "u3《计费规则》;", "u4《投诉须知》;"}) {
            assertTrue(got.toString(), got.indexOf(link) >= 0);
        }
    }

    /**
     * Applies the builder to a TextView, then clicks each link and appends the text it covers and ';' to got,
     * after the URL that the listener appended.
     */
    private static ClickableSpan[] clickAll(LinkTextBuilder b, StringBuilder got) {
        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        b.applyTo(tv);
        assertTrue(tv.getMovementMethod() instanceof LinkMovementMethod);
        Spanned s = (Spanned) tv.getText();
        ClickableSpan[] spans = s.getSpans(0, s.length(), ClickableSpan.class);
        for (ClickableSpan c : spans) {
            c.onClick(tv);
            got.append(s.subSequence(s.getSpanStart(c), s.getSpanEnd(c))).append(';');
        }
        return spans;
    }
}
