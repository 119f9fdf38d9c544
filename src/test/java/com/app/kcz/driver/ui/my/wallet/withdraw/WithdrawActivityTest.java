/*
 * Checks the withdrawal form. Without a bound card, submit asks for one; without an amount, it
 * asks for one; and an amount above the balance is refused with the balance named. A valid amount
 * lowers the backend balance, adds a wallet record and shows the new balance. The picker test
 * checks that the check mark follows the chosen card.
 */
package com.app.kcz.driver.ui.my.wallet.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.app.kcz.driver.R;
import com.app.kcz.driver.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Withdrawal form, its checks and the card picker. */
public class WithdrawActivityTest extends AppTestBase {

    @Test
    public void checksInOrderThenWithdrawLowersBalance() throws Exception {
        WithdrawActivity a = open(WithdrawActivity.class, "balance", "100.00");
        click(a, 4);
        assertEquals("请选择要提现的银行卡！", lastToast());
        bindCard(0, "6222000011112222");
        // The screen is reopened so it picks up the card bound above; the card field shows the
        // bank name with the last four digits.
        a = open(WithdrawActivity.class, "balance", "100.00");
        assertEquals("中国工商银行(2222)", text(a, 2));
        click(a, 4);
        assertEquals("请输入要提现的金额！", lastToast());
        // Worked case: 100.01 exceeds the 100.00 balance by one cent, so it is refused and the
        // backend balance is unchanged. Then 30 brings it to 70.00, and the screen shows 70.0.
        type(a, 3, "100.01");
        click(a, 4);
        settle();
        assertEquals("您最大提现金额是当前余额：100.00元", lastToast());
        assertEquals("100.00", backend.balance());
        type(a, 3, "30");
        click(a, 4);
        settle();
        assertEquals("70.00", backend.balance());
        assertEquals(4, backend.walletRecords().size());
        assertTrue(texts(a), texts(a).contains("当前余额：70.0元"));
    }

    @Test
    public void cardPickerMarksSelectedCardAndSwitches() throws Exception {
        bindCard(0, "6222000011112222");
        bindCard(1, "6227000033334444");
        WithdrawActivity a = open(WithdrawActivity.class, "balance", "100.00");
        click(a, 2);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.check_icon).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.check_icon).getVisibility());
        click(row(1));
        // Picking a card closes the dialog and shows that card's bank with its last four digits.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("中国建设银行(4444)", text(a, 2));
        click(a, 2);
        assertEquals(View.GONE, row(0).findViewById(R.id.check_icon).getVisibility());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.check_icon).getVisibility());
    }
}
