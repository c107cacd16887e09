/*
 * Holds typed references to a BackView, a SlidingTabLayout2 tab strip, a text view and a
 * ViewPager2 in the tree built from R.layout.n. Inflation goes through
 * ViewDataBinding.inflateInternal and binding an existing root goes through ViewDataBinding.bind,
 * both with R.layout.n. The default component comes from DataBindingUtil.getDefaultComponent()
 * when none is passed.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.peltalix.www.R;
import com.peltalix.www.view.BackView;

public abstract class TabPagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BackView backView;

  /**
   * The SlidingTabLayout2 type comes from the com.flyco.tablayout library, so its API is available
   * on this field directly.
   */
  @NonNull
  public final SlidingTabLayout2 tabLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The four view parameters all differ in type, so a wrong argument order is caught at compile
   * time.
   */
  protected TabPagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackView backView, SlidingTabLayout2 tabLayout, TextView textView, ViewPager2 viewPager) {
    // The superclass is set up with the root and field count before the four final view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.tabLayout = tabLayout;
    this.textView = textView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static TabPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) ends in inflateInternal(inflater, R.layout.n,
    // parent, false, default component). Parent then shapes layout parameters without receiving
    // the root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabPagerLayoutBinding>inflateInternal(inflater, R.layout.n, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TabPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a detached tree, and the caller adds getRoot() where needed.
    return ViewDataBinding.<TabPagerLayoutBinding>inflateInternal(inflater, R.layout.n, null, false, component);
  }

  public static TabPagerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabPagerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating a new one, then casts to this type.
    return (TabPagerLayoutBinding)bind(component, view, R.layout.n);
  }
}
