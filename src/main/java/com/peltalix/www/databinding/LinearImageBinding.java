/*
 * Gives direct typed access to two linear layouts, an image view and a text view inside the tree
 * built from R.layout.e1. The static factories either inflate that resource through
 * ViewDataBinding.inflateInternal or wrap an existing root through ViewDataBinding.bind. Calls
 * without an explicit component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public abstract class LinearImageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView textView;

  /**
   * linearLayout and contentLayout are both LinearLayout, so swapping their arguments compiles yet
   * mixes up the two fields. Keep the declared order.
   */
  protected LinearImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, ImageView imageView, LinearLayout contentLayout,
      TextView textView) {
    // The superclass is initialised with the root and field count before the four views are stored
    // in final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.textView = textView;
  }

  @NonNull
  public static LinearImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LinearImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) becomes inflateInternal(inflater, R.layout.e1,
    // parent, false, default component). Parent then only shapes layout parameters and gains no
    // child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinearImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LinearImageBinding>inflateInternal(inflater, R.layout.e1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LinearImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned tree is unattached until the caller adds getRoot()
    // somewhere.
    return ViewDataBinding.<LinearImageBinding>inflateInternal(inflater, R.layout.e1, null, false, component);
  }

  public static LinearImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinearImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over an existing view instead of inflating, then casts to this type.
    return (LinearImageBinding)bind(component, view, R.layout.e1);
  }
}
