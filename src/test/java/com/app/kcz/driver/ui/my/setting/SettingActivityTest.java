/*
 * Checks the settings screen. Logout and account cancellation each show a confirm dialog: cancel
 * keeps the stored token and opens nothing, while OK clears the token, starts login and finishes
 * the screen. The other rows open the user agreement, the privacy policy and the customer screen.
 */
package com.app.kcz.driver.ui.my.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.app.kcz.driver.R;
import com.app.kcz.driver.AppTestBase;
import com.app.kcz.driver.ui.agree.AgreementActivity;
import com.app.kcz.driver.ui.my.setting.customer.CustomerActivity;
import com.app.kcz.driver.ui.user.login.LoginActivity;
import com.yunmayi.base.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import dialog.ConfirmDialog;

/** Settings rows, logout and account cancellation behind a confirm dialog. */
public class SettingActivityTest extends AppTestBase {

    @Test
    public void logoutAndCancelAccountAskFirstThenSignOut() throws Exception {
        // Control 5 is logout and control 4 is cancellation. Each pass resets the token and opens
        // a fresh screen, and the dialog text tells which action is being asked about.
        for (int n : new int[]{5, 4}) {
            SPUtils.getInstance().put("token", "abc");
            SettingActivity a = open(SettingActivity.class);
            click(a, n);
            ConfirmDialog d = (ConfirmDialog) ShadowDialog.getLatestDialog();
            assertEquals(n == 5 ? "您确定要退出登录吗？" : "您确定要注销帐号吗？", d.contentView.getText().toString());
            click(d.findViewById(R.id.confirm_cancel));
            settle();
            assertNull(nextStarted());
            assertEquals("abc", SPUtils.getInstance().getString("token"));
            click(a, n);
            // The second tap shows the same dialog instance again, so d still refers to the live
            // dialog.
            assertTrue(d.isShowing());
            click(d.findViewById(R.id.confirm_ok));
            settle();
            // Confirming leaves the token as an empty string rather than removing it.
            assertEquals("", SPUtils.getInstance().getString("token"));
            started(LoginActivity.class);
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void rowsOpenAgreementsAndCustomer() throws Exception {
        SettingActivity a = open(SettingActivity.class);
        click(a, 2);
        // Type 1 picks the user agreement and type 2 the privacy policy, matching what
        // AgreementActivityTest checks.
        assertEquals("1", started(AgreementActivity.class).getStringExtra("type"));
        click(a, 3);
        assertEquals("2", started(AgreementActivity.class).getStringExtra("type"));
        click(a, 1);
        started(CustomerActivity.class);
    }
}
