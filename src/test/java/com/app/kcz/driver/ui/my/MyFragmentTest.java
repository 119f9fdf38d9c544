/*
 * Switches the main screen to the My tab and checks that the driver's name is shown. It then taps
 * six rows in turn and checks that each starts its own screen.
 */
package com.app.kcz.driver.ui.my;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;

import com.app.kcz.driver.R;
import com.app.kcz.driver.AppTestBase;
import com.app.kcz.driver.ui.main.MainActivity;
import com.app.kcz.driver.ui.my.bankcard.BankCardActivity;
import com.app.kcz.driver.ui.my.custom.CustomActivity;
import com.app.kcz.driver.ui.my.setting.SettingActivity;
import com.app.kcz.driver.ui.my.statistics.StatisticsActivity;
import com.app.kcz.driver.ui.my.wallet.WalletActivity;
import com.app.kcz.driver.ui.user.driver.CertifiedDriverActivity;

import org.junit.Test;

import stub.launcher.AppLauncher;

/** The My tab of the main screen. */
public class MyFragmentTest extends AppTestBase {

    @Test
    public void showsDriverNameAndRowsOpenTheirScreens() throws Exception {
        MainActivity a = (MainActivity) AppLauncher.launch();
        ((RadioButton) a.findViewById(R.id.rb_my)).setChecked(true);
        settle();
        assertTrue(texts(a), texts(a).contains("张师傅"));
        View root = a.myFragment.getView();
        // The order of cs must follow the row tags used below, because each index pairs a tag with
        // a screen.
        Class<?>[] cs = {WalletActivity.class, BankCardActivity.class, StatisticsActivity.class,
                SettingActivity.class, CustomActivity.class, CertifiedDriverActivity.class};
        for (int i = 0; i < cs.length; i++) {
            // Rows are found by the tags binding_4 to binding_9, so index 0 maps to binding_4 and
            // the wallet, and index 5 maps to binding_9 and the driver certification screen.
            // Reordering cs or the layout tags breaks the pairing.
            click(root.findViewWithTag("binding_" + (i + 4)));
            started(cs[i]);
        }
    }
}
