/*
 * Declares the typed binding for the statistics_item layout and the factories that create it. Each
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.statistics_item. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies setStatisticsItem and the
 * rebind logic.
 */
package com.app.kcz.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.kcz.driver.R;
import com.app.kcz.driver.entiy.StatisticsItem;

public abstract class StatisticsItemBinding extends ViewDataBinding {

  @Bindable
  public StatisticsItem mStatisticsItem;

  public StatisticsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setStatisticsItem(@Nullable StatisticsItem statisticsItem);

  @Deprecated
  @NonNull
  public static StatisticsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StatisticsItemBinding>inflateInternal(inflater, R.layout.statistics_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StatisticsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and has no parent layout params until
    // the caller adds it somewhere.
    return ViewDataBinding.<StatisticsItemBinding>inflateInternal(inflater, R.layout.statistics_item, null, false, component);
  }

  @NonNull
  public static StatisticsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StatisticsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static StatisticsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatisticsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from statistics_item instead of inflating a new one.
    return (StatisticsItemBinding)bind(component, view, R.layout.statistics_item);
  }
}
