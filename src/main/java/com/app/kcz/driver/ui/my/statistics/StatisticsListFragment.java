/*
 * Shows one month's statistics list inside the statistics pager. newInstance stores the month text
 * in the arguments. Once the view is inflated, initView builds a fresh view model, registers this
 * fragment as its data view, attaches the adapter and starts the load, which answers through
 * showData. Because the view model is created inside initView, each new fragment view gets its own
 * view model and triggers its own load.
 */
package com.app.kcz.driver.ui.my.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kcz.driver.R;
import com.app.kcz.driver.ui.my.MyBaseListAdapter;
import com.yunmayi.base.customview.BaseDataModel;

import java.util.List;

import data.DataView;

/**
 * 统计列表
 */
public class StatisticsListFragment extends Fragment implements DataView<List<BaseDataModel>> {

    public StatisticsListViewModel viewModel;
    public MyBaseListAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * Arguments are used so the month survives the framework recreating the fragment.
     */
    public static Fragment newInstance(String month) {
        Fragment fragment = new StatisticsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("month", month);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void initView(View view) {
        viewModel = new StatisticsListViewModel(getActivity().getApplication());
        viewModel.setView(this);
        recyclerView = view.findViewById(R.id.statistics_list);
        adapter = new MyBaseListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Loading comes last because showData is called synchronously and needs the adapter
        // already set.
        viewModel.loadStatistics();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_statistics_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void showData(List<BaseDataModel> items) {
        //添加列表
        adapter.setItems(items);
    }
}
