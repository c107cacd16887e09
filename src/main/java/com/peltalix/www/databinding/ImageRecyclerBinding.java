/*
 * Keeps typed references to the text view, image view, relative layout and recycler view of the
 * tree built from R.layout.t1, so callers reach them without looking views up by id. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that id, and both bind overloads end in
 * ViewDataBinding.bind with it. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalix.www.R;

/**
 * Abstract, so inflate and bind return an object built by the data binding library, which passes
 * the matching views to the constructor.
 */
public abstract class ImageRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  protected ImageRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, ImageView imageView, RelativeLayout relativeLayout,
      RecyclerView recyclerView) {
    // The superclass takes the root view and the local field count first. The four views are then
    // kept in final fields and cannot be reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ImageRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Example: inflate(inflater, parent, false) becomes inflateInternal(inflater, R.layout.t1,
   * parent, false, default component). With false, parent only supplies layout parameters; with
   * true, the new root is also added to parent.
   */
  @NonNull
  public static ImageRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageRecyclerBinding>inflateInternal(inflater, R.layout.t1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ImageRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached anywhere and the caller must add
    // getRoot() to a container.
    return ViewDataBinding.<ImageRecyclerBinding>inflateInternal(inflater, R.layout.t1, null, false, component);
  }

  public static ImageRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree rather than inflating a new one, and casts the result to this
    // type.
    return (ImageRecyclerBinding)bind(component, view, R.layout.t1);
  }
}
