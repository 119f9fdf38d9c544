/*
 * Checks the wallet screen's balance and records. It also checks that the list returns after an
 * empty state once refreshed, and that the withdraw control passes the balance on.
 */
package com.app.kcz.driver.ui.my.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.kcz.driver.AppTestBase;
import com.app.kcz.driver.ui.my.wallet.withdraw.WithdrawActivity;

import org.junit.Test;

/** Wallet balance, records (back after an empty result) and the way to withdraw. */
public class WalletActivityTest extends AppTestBase {

    @Test
    public void showsBalanceAndRecordsAndWithdrawPassesBalance() throws Exception {
        WalletActivity a = open(WalletActivity.class);
        String s = texts(a);
        assertTrue(s, s.contains("100.00") && s.contains("-300.00"));
        assertEquals(3, a.adapter.getItemCount());
        // showEmpty is called directly to force the empty state, and the refresh must bring the
        // refresh layout and list back into view.
        a.showEmpty();
        a.viewModel.refresh();
        settle();
        assertTrue(a.binding.refreshLayout.isShown() && a.binding.recyclerView.isShown());
        click(a, 2);
        // The balance travels as the same text the screen shows, with two decimals.
        assertEquals("100.00", started(WithdrawActivity.class).getStringExtra("balance"));
    }
}
