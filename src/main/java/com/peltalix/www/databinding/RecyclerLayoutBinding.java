/*
 * Holds typed references to a BackView, a relative layout, a recycler view and a text view in the
 * tree built from R.layout.A. Static factories create the binding either by inflating R.layout.A
 * through ViewDataBinding.inflateInternal or by binding an existing root through
 * ViewDataBinding.bind. When no component is supplied, they use
 * DataBindingUtil.getDefaultComponent().
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalix.www.R;
import com.peltalix.www.view.BackView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
  /**
   * Typed as the project's own BackView, so its methods are callable without a cast.
   */
  @NonNull
  public final BackView backView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Each parameter here has a distinct type, so a misordered argument fails to compile instead of
   * silently mismatching fields.
   */
  protected RecyclerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackView backView, RelativeLayout relativeLayout, RecyclerView recyclerView,
      TextView textView) {
    // The superclass receives the root and field count first. The four views are then fixed in
    // final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @NonNull
  public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, host, true) becomes inflateInternal(inflater, R.layout.A, host,
    // true, default component), which adds the new root to host.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerLayoutBinding>inflateInternal(inflater, R.layout.A, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree stays detached until getRoot() is added to a container.
    return ViewDataBinding.<RecyclerLayoutBinding>inflateInternal(inflater, R.layout.A, null, false, component);
  }

  public static RecyclerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists and casts the result to this type.
    return (RecyclerLayoutBinding)bind(component, view, R.layout.A);
  }
}
