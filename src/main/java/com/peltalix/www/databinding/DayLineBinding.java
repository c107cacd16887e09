package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;
import android.widget.LinearLayout;
import com.peltalix.www.view.TimeIndexView;
import com.peltalix.www.view.chart.DayLineView;
import android.view.View;

/**
 * Typed access to the views of layout Z: a DayLineView, a TimeIndexView and eight TextViews.
 */
public abstract class DayLineBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final DayLineView dayLineView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TimeIndexView timeIndexView;

  @NonNull
  public final TextView textView8;

  /** The same view as textView1, under the name DayLineFragment2 reads. */
  @NonNull
  public final TextView sell1;

  /** The same view as textView2, under the name DayLineFragment2 reads. */
  @NonNull
  public final TextView sell1Volume;

  /** The same view as textView3, under the name DayLineFragment2 reads. */
  @NonNull
  public final TextView buy1;

  /** The same view as textView4, under the name DayLineFragment2 reads. */
  @NonNull
  public final TextView buy1Volume;

  /** The same view as textView5, under the name DayLineFragment2 reads. */
  @NonNull
  public final TextView turnover;

  /** The same view as textView6, under the name DayLineFragment2 reads. */
  @NonNull
  public final TextView totalVolume;

  /** The same view as textView7, under the name DayLineFragment2 reads. */
  @NonNull
  public final TextView latestPrice;

  /** The same view as textView8, under the name DayLineFragment2 reads. */
  @NonNull
  public final TextView chgGain;

  /**
   * The eight TextView parameters are positional and share a type, so reordering them compiles but
   * shifts which text lands in which field.
   */
  protected DayLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull DayLineView dayLineView,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TimeIndexView timeIndexView, @NonNull TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.dayLineView = dayLineView;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.timeIndexView = timeIndexView;
    this.textView8 = textView8;
    this.sell1 = textView1;
    this.sell1Volume = textView2;
    this.buy1 = textView3;
    this.buy1Volume = textView4;
    this.turnover = textView5;
    this.totalVolume = textView6;
    this.latestPrice = textView7;
    this.chgGain = textView8;
  }

  /**
   * Inflates with no parent, so no container layout params are applied to the root.
   */
  @NonNull
  public static DayLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DayLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DayLineBinding>inflateInternal(inflater, R.layout.Z, null, false, bindingComponent);
  }

  @NonNull
  public static DayLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
   * layout params.
   */
  @Deprecated
  @NonNull
  public static DayLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DayLineBinding>inflateInternal(inflater, R.layout.Z, root, attachToRoot, bindingComponent);
  }

  public static DayLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a layout inflated from Z, because the result is cast to this
   * type.
   */
  @Deprecated
  public static DayLineBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (DayLineBinding)bind(bindingComponent, view, R.layout.Z);
  }
}
