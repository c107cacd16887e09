/*
 * Exposes the twelve views of the tree built from R.layout.a0, so callers can use them without
 * searching by id. Nine of the views are text views, and the others are a plain View, a
 * LinearLayout and a FrameLayout. Inflation goes through ViewDataBinding.inflateInternal and
 * wrapping an existing root goes through ViewDataBinding.bind, both keyed by R.layout.a0.
 * Overloads that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;
import android.widget.LinearLayout;
import android.view.View;

public abstract class KlineChartBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * Declared as plain View, so only View methods are available here unless the caller casts it.
   */
  @NonNull
  public final View kLineView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final LinearLayout indexView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final TextView eighthTextView;

  @NonNull
  public final TextView ninthTextView;

  /**
   * Nine parameters share the TextView type, so passing two text views in swapped order still
   * compiles but assigns them to the wrong fields. Keep the argument order exactly as declared.
   */
  protected KlineChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstTextView, TextView secondTextView, View kLineView, TextView thirdTextView,
      TextView fourthTextView, LinearLayout indexView, TextView fifthTextView,
      TextView sixthTextView, FrameLayout frameLayout, TextView seventhTextView,
      TextView eighthTextView, TextView ninthTextView) {
    // Base state such as the root and the local field count is set before the twelve final view
    // fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.kLineView = kLineView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.indexView = indexView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.frameLayout = frameLayout;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
  }

  @NonNull
  public static KlineChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KlineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, container, true) ends in inflateInternal(inflater, R.layout.a0,
    // container, true, default component), and the inflated root is added to container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KlineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KlineChartBinding>inflateInternal(inflater, R.layout.a0, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static KlineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null root and false, the chart tree is inflated detached and the caller places
    // getRoot() itself.
    return ViewDataBinding.<KlineChartBinding>inflateInternal(inflater, R.layout.a0, null, false, component);
  }

  public static KlineChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KlineChartBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that was already inflated, then casts the common ViewDataBinding result
    // to this type.
    return (KlineChartBinding)bind(component, view, R.layout.a0);
  }
}
