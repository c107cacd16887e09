/*
 * Gives typed access to the one text view of the tree built from R.layout.D0. It has the same
 * shape as SimpleTextBinding, but every factory here uses R.layout.D0, so choosing between the two
 * classes decides which resource is inflated or bound. Missing components default to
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

public abstract class SimpleTextViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  protected SimpleTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    // The root and field count are handed to the superclass first, and then the text view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static SimpleTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, row, true) becomes inflateInternal(inflater, R.layout.D0, row,
    // true, default component), so the inflated root is added to row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimpleTextViewBinding>inflateInternal(inflater, R.layout.D0, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SimpleTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached tree for the caller to place.
    return ViewDataBinding.<SimpleTextViewBinding>inflateInternal(inflater, R.layout.D0, null, false, component);
  }

  public static SimpleTextViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleTextViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view of this layout instead of inflating, and casts the result.
    return (SimpleTextViewBinding)bind(component, view, R.layout.D0);
  }
}
