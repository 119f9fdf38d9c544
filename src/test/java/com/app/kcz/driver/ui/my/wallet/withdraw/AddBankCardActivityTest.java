/*
 * Walks the add-card form through its checks, which run in a fixed order: bank, then account name,
 * then card number. Each missing field stops the submit with its own toast. The bank comes from a
 * picker dialog listing two banks, and picking one fills the bank field. A complete form binds the
 * card in the backend, shows a success toast and finishes. The second test checks that after
 * recreation the picker is shown from the new activity.
 */
package com.app.kcz.driver.ui.my.wallet.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.kcz.driver.R;
import com.app.kcz.driver.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Bank picker, form checks and binding a card. */
public class AddBankCardActivityTest extends AppTestBase {

    @Test
    public void bankPickerAndChecksInOrderThenBindAddsCard() throws Exception {
        AddBankCardActivity a = open(AddBankCardActivity.class);
        click(a, 4);
        assertEquals("请选择银行！", lastToast());
        click(a, 1);
        settle();
        RecyclerView r = ShadowDialog.getLatestDialog().findViewById(R.id.picker_list);
        // The picker lists two banks; the second row is the one chosen below.
        assertEquals(2, r.getAdapter().getItemCount());
        assertEquals("中国建设银行", ((TextView) row(1).findViewById(R.id.bank_name)).getText().toString());
        click(row(1));
        // Picking a row fills control 1 with that bank's name.
        assertEquals("中国建设银行", text(a, 1));
        click(a, 4);
        assertEquals("请输入户名！", lastToast());
        type(a, 2, "张三");
        click(a, 4);
        assertEquals("请输入卡号！", lastToast());
        type(a, 3, "6227000033334444");
        click(a, 4);
        settle();
        assertEquals("添加成功！", lastToast());
        assertTrue(a.isFinishing());
        assertEquals("中国建设银行", backend.bankCards().get(0).getBankName());
        // The backend keeps only the last four digits of the typed number for display.
        assertEquals("4444", backend.bankCards().get(0).getCardNoEnd4());
    }

    @Test
    public void recreatedScreenOpensItsOwnBankPicker() throws Exception {
        ActivityController<AddBankCardActivity> c = Robolectric.buildActivity(AddBankCardActivity.class).setup();
        click(c.get(), 1);
        settle();
        click(row(0));
        c.recreate();
        click(c.get(), 1);
        settle();
        // The dialog's context wraps the recreated activity, not the destroyed one, so the picker
        // belongs to the current screen.
        assertSame(c.get(), ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
