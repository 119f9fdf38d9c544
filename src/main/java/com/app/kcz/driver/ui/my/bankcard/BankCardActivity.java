/*
 * Shows the user's bank cards in a vertical list and reloads them from the server each time the
 * screen resumes. The view model fetches the cards and calls back into this activity through the
 * list-view interface. That callback either shows the list, shows an empty placeholder, or shows a
 * toast on error. setupContent registers this activity with the view model and creates the adapter
 * before onResume starts the first load.
 */
package com.app.kcz.driver.ui.my.bankcard;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.kcz.driver.R;
import com.app.kcz.driver.databinding.ActivityBankCardListBinding;
import com.app.kcz.driver.ui.my.MyBaseListAdapter;
import com.yunmayi.base.activity.BaseActivity;
import com.yunmayi.base.customview.BaseDataModel;

import java.util.List;

import listdata.ListDataView;

/**
 * 银行卡列表
 */
public class BankCardActivity extends BaseActivity<BankCardViewModel, ActivityBankCardListBinding>
        implements ListDataView<List<BaseDataModel>> {

    /**
     * Created in setupContent; showData uses it, so it must exist before the first load result
     * arrives.
     */
    public MyBaseListAdapter adapter;

    @Override
    public int getVariableId() {
        return 5;
    }

    @Override
    public int getLayoutResId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bank_card_list;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void setupContent(
      ActivityBankCardListBinding binding,
      BankCardViewModel viewModel
    ) {
        viewModel.setView(this);

        adapter = new MyBaseListAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void showData(List<BaseDataModel> items) {
        // Both visibilities are set because an earlier load may have left the empty view showing.
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(View.GONE);
        //添加列表
        adapter.setItems(items);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showEmpty() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in setupContent refreshes the list whenever the user comes back
        // to this screen, for example from the add-card screen.
        viewModel.loadBankCards();
    }
}
