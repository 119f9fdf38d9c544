/*
 * Launches the main screen and checks that the messages tab's empty-state text appears only once
 * that tab's radio button is checked and its fragment is shown.
 */
package com.app.kcz.driver.ui.message;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.app.kcz.driver.AppTestBase;
import com.app.kcz.driver.R;
import com.app.kcz.driver.ui.main.MainActivity;

import org.junit.Test;

import stub.launcher.AppLauncher;

/** Messages tab: its layout shows when the tab is selected. */
public class MessagesFragmentTest extends AppTestBase {

    @Test
    public void selectingMessagesTabShowsItsLayout() throws Exception {
        MainActivity a = (MainActivity) AppLauncher.launch();
        // Before switching, the text is absent from everything visible in the window.
        assertFalse(texts(a).contains("暂无消息"));
        ((RadioButton) a.findViewById(R.id.rb_notification)).setChecked(true);
        settle();
        assertTrue(a.messagesFragment.isVisible());
        assertTrue(texts(a).contains("暂无消息"));
    }
}
