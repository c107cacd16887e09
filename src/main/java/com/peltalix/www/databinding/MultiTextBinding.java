/*
 * Wraps five text views from the tree built from R.layout.Q0, so callers can set text on them
 * directly without lookups by id. Creation either inflates the resource through
 * ViewDataBinding.inflateInternal or binds a root that already exists through
 * ViewDataBinding.bind, always with R.layout.Q0. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

import com.peltalix.www.R;

public abstract class MultiTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  /**
   * All five view parameters have the same type, so the compiler cannot catch a reordering. Each
   * argument must line up with its named field.
   */
  protected MultiTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstTextView, TextView secondTextView, TextView thirdTextView,
      TextView fourthTextView, TextView fifthTextView) {
    // The root and local field count go to the superclass before the five text views are stored in
    // final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
  }

  @NonNull
  public static MultiTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MultiTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Example: inflate(inflater, list, false) ends in inflateInternal(inflater, R.layout.Q0, list,
    // false, default component). The list lends its layout parameters but the root is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultiTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MultiTextBinding>inflateInternal(inflater, R.layout.Q0, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MultiTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated root detached, so the caller attaches getRoot()
    // itself.
    return ViewDataBinding.<MultiTextBinding>inflateInternal(inflater, R.layout.Q0, null, false, component);
  }

  public static MultiTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses an existing view in place of a new inflation and casts the shared ViewDataBinding
    // result to this type.
    return (MultiTextBinding)bind(component, view, R.layout.Q0);
  }
}
