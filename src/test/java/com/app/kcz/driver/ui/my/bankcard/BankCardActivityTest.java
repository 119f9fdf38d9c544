/*
 * Builds the bank card screen through an ActivityController so it can be paused and resumed. It
 * checks the empty state, binds a card in the backend and checks that a resume reloads the list.
 */
package com.app.kcz.driver.ui.my.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.app.kcz.driver.AppTestBase;
import com.app.kcz.driver.ui.my.wallet.withdraw.AddBankCardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Bank card list, reloaded on resume. */
public class BankCardActivityTest extends AppTestBase {

    @Test
    public void emptyThenListsBoundCardOnResumeAndAddOpensForm() throws Exception {
        ActivityController<BankCardActivity> c = Robolectric.buildActivity(BankCardActivity.class).setup();
        settle();
        BankCardActivity a = c.get();
        assertEquals(View.VISIBLE, a.binding.emptyView.getVisibility());
        assertEquals(View.GONE, a.binding.recyclerView.getVisibility());
        // Tapping control 1 starts the add-card screen.
        click(a, 1);
        started(AddBankCardActivity.class);
        bindCard(0, "6222000011112222");
        // The card is bound outside the screen, so only the reload on resume can bring it in; the
        // list then shows one card named by its last four digits.
        c.pause().resume();
        settle();
        assertEquals(View.GONE, a.binding.emptyView.getVisibility());
        assertEquals(1, a.adapter.getItemCount());
        assertTrue(texts(a), texts(a).contains("尾号2222"));
    }
}
