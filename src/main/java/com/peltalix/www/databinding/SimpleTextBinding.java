/*
 * Exposes the single text view of the tree built from R.layout.p0. The factories inflate that
 * resource through ViewDataBinding.inflateInternal or wrap an existing root through
 * ViewDataBinding.bind, with DataBindingUtil.getDefaultComponent() standing in when no component
 * is passed.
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

public abstract class SimpleTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  protected SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    // The superclass stores the root and field count before the text view is fixed in its final
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) ends in inflateInternal(inflater, R.layout.p0,
    // parent, false, default component). Parent only provides layout parameters here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimpleTextBinding>inflateInternal(inflater, R.layout.p0, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<SimpleTextBinding>inflateInternal(inflater, R.layout.p0, null, false, component);
  }

  public static SimpleTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view rather than creating a new one, then casts to this type.
    return (SimpleTextBinding)bind(component, view, R.layout.p0);
  }
}
