/*
 * Base of the data-bound fragments: onCreateView inflates the binding, onViewCreated obtains the
 * view model of the second type argument by reflection, binds it under getVariableId and, unless
 * the fragment is lazy, calls setupContent. A lazy fragment instead calls setupContent from
 * onResume while isFirstLoad holds; onPause clears that flag and nothing sets it again, so a lazy
 * fragment runs setupContent once per instance, on its first resume.
 */
package com.yunmayi.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;

/**
 * Fragment counterpart of BaseActivity; the view model is the second type argument. A lazy fragment runs
 * setupContent on its first onResume instead of when its view is created.
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    public B binding;
    public VM viewModel;
    public boolean hidden;
    /**
     * True until the first onResume is over, so that a subclass's onResume can tell the first one apart.
     */
    public boolean isFirstLoad = true;

    public abstract int getLayoutResId(@Nullable Bundle savedInstanceState);

    public abstract int getVariableId();

    public abstract void setupContent(B binding, VM viewModel);

    public boolean isLazyLoad() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Index 1 is VM; this reads the direct superclass's type arguments, so only a class
        // extending BaseFragment with concrete types resolves here.
        Class<VM> modelClass = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication())).get(modelClass);
        binding.setVariable(getVariableId(), viewModel);
        // The view's lifecycle rather than the fragment's, so the binding's LiveData observers
        // stop when the view is destroyed while the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        if (!isLazyLoad()) {
            setupContent(binding, viewModel);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoad && isLazyLoad()) {
            setupContent(binding, viewModel);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isFirstLoad = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
    }

    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
