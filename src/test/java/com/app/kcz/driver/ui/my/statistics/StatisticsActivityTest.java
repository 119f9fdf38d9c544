/*
 * Opens the statistics screen, which builds one tab per month with a custom view holding a title
 * and an amount. It checks that selecting a tab moves the selected colour and the amount to that
 * tab. assertTab reads a tab's custom view and compares its title, both text colours and the
 * amount text.
 */
package com.app.kcz.driver.ui.my.statistics;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.app.kcz.driver.AppTestBase;
import com.app.kcz.driver.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

/** One tab per month, restyled on selection. */
public class StatisticsActivityTest extends AppTestBase {

    @Test
    public void oneTabPerMonthAndSelectionRestylesTabs() throws Exception {
        StatisticsActivity a = open(StatisticsActivity.class);
        TabLayout t = a.binding.tabLayout;
        // Tab 0 shows month 7 and tab 2 shows month 5, so months run backwards from the first tab.
        assertEquals(7, t.getTabCount());
        int on = a.getColor(R.color.statistics_tab_text_selected), off = a.getColor(R.color.statistics_tab_text_normal);
        assertTab(t, 0, "7月", on, "￥533.0");
        t.getTabAt(2).select();
        settle();
        assertEquals(2, a.selectedTab);
        assertTab(t, 2, "5月", on, "￥533.0");
        // A tab that is not selected shows no amount and takes the normal colour.
        assertTab(t, 0, "7月", off, "");
    }

    static void assertTab(TabLayout t, int i, String title, int color, String num) {
        View v = t.getTabAt(i).getCustomView();
        TextView ti = v.findViewById(R.id.tab_title), n = v.findViewById(R.id.tab_num);
        assertEquals(title, ti.getText().toString());
        assertEquals(color, ti.getCurrentTextColor());
        assertEquals(color, n.getCurrentTextColor());
        assertEquals(num, n.getText().toString());
    }
}
