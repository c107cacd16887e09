/*
 * Gives typed access to ten views of the text_list layout, nine TextViews and one LinearLayout,
 * and creates instances by binding an existing view or inflating R.layout.text_list. The field
 * order puts listLayout between fourthText and fifthText, and the constructor's parameters follow
 * that same order, not a plain run of the texts. Every static factory ends in ViewDataBinding.bind
 * or ViewDataBinding.inflateInternal. The binding component comes from
 * DataBindingUtil.getDefaultComponent() unless a deprecated overload passes one in.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public abstract class TextListBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView ninthText;

  /**
   * All ten view arguments are assigned without checks. Nine of them share the TextView type, so
   * only their position decides which field each one lands in.
   */
  protected TextListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
      LinearLayout listLayout, TextView fifthText, TextView sixthText, TextView seventhText,
      TextView eighthText, TextView ninthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.listLayout = listLayout;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
  }

  public static TextListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static TextListBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The three-argument call picks the inherited static ViewDataBinding.bind, because none of
    // this class's bind methods takes an int. The result is then cast down from ViewDataBinding.
    return (TextListBinding)bind(_bindingComponent, view, R.layout.text_list);
  }

  @NonNull
  public static TextListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static TextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (TextListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.text_list, root, attachToRoot, _bindingComponent);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static TextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // inflate(LayoutInflater) relies on this null root and false flag, so the layout is inflated
    // detached. Layout attributes on its top element are ignored here because there is no parent
    // to build LayoutParams from.
    return (TextListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.text_list, null, false, _bindingComponent);
  }
}
