/*
 * Builds a month-by-month statistics screen with one list fragment per entry of
 * MonthNames.monthNames. The fragments are paged by a ViewPager and labelled by a TabLayout with
 * custom tab views. Each tab view has a title, an amount and a background, which the tab listener
 * restyles as tabs gain and lose selection. The first tab is styled by hand during setup because
 * the listener is attached only after the tabs exist.
 */
package com.app.kcz.driver.ui.my.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.kcz.driver.R;
import com.app.kcz.driver.databinding.ActivityStatisticsBinding;
import com.google.android.material.tabs.TabLayout;
import com.yunmayi.base.activity.BaseActivity;

import app.map.MonthNames;

import java.util.ArrayList;
import java.util.List;

public class StatisticsActivity
  extends BaseActivity<StatisticsViewModel, ActivityStatisticsBinding> {

    /**
     * Pages in month order; the list is created lazily and appended to in setupContent.
     */
    public List<Fragment> fragments;
    /**
     * Position of the most recently selected tab, written only by the tab listener.
     */
    public int selectedTab;

    @Override
    public int getVariableId() {
        return 24;
    }

    @Override
    public int getLayoutResId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_statistics;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void setupContent(
      ActivityStatisticsBinding binding,
      StatisticsViewModel viewModel
    ) {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        String[] titles = MonthNames.monthNames;
        for (int i = 0; i < titles.length; i++) {
            // Each fragment gets its 1-based month number as text, so index 0 passes "1", and
            // index 11 passes "12" when there are twelve names.
            fragments.add(StatisticsListFragment.newInstance("" + (i + 1)));
        }
        StatisticsTabPageAdapter adapter = new StatisticsTabPageAdapter(
          getSupportFragmentManager(),
          titles,
          fragments
        );

        binding.viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the pager's adapter; the loop below expects one
        // tab per title.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            View view = LayoutInflater.from(this).inflate(R.layout.statistics_tab_view, null);
            TextView title = view.findViewById(R.id.tab_title);
            title.setText(titles[i]);
            tab.setCustomView(view);
            // Tab 0 is selected after setup, but the listener is not yet attached, so its selected
            // look (colours, amount text and background) is applied here directly.
            if (i == 0) {
                TextView amountTextView = view.findViewById(R.id.tab_num);
                title.setTextColor(getResources().getColor(R.color.statistics_tab_text_selected));
                amountTextView.setTextColor(getResources().getColor(R.color.statistics_tab_text_selected));
                amountTextView.setText("￥533.0");
                LinearLayout layout = view.findViewById(R.id.top_layout);
                layout.setBackground(getResources().getDrawable(R.drawable.statistics_tab_bg_selected));
            }
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab shows the coloured title, the fixed amount text and the
                // selected background; onTabUnselected undoes all three for the tab that lost
                // selection.
                selectedTab = tab.getPosition();
                binding.tabLayout.getTabAt(selectedTab).select();
                View view = tab.getCustomView();
                TextView title = view.findViewById(R.id.tab_title);
                TextView amountTextView = view.findViewById(R.id.tab_num);
                title.setTextColor(getResources().getColor(R.color.statistics_tab_text_selected));
                amountTextView.setTextColor(getResources().getColor(R.color.statistics_tab_text_selected));
                amountTextView.setText("￥533.0");
                LinearLayout layout = view.findViewById(R.id.top_layout);
                layout.setBackground(getResources().getDrawable(R.drawable.statistics_tab_bg_selected));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView title = view.findViewById(R.id.tab_title);
                TextView amountTextView = view.findViewById(R.id.tab_num);
                title.setTextColor(getResources().getColor(R.color.statistics_tab_text_normal));
                amountTextView.setTextColor(getResources().getColor(R.color.statistics_tab_text_normal));
                // Clearing the amount leaves it visible on the selected tab only.
                amountTextView.setText("");
                LinearLayout layout = view.findViewById(R.id.top_layout);
                layout.setBackground(getResources().getDrawable(R.drawable.statistics_tab_bg_normal));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }
}
