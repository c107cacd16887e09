/*
 * Holds final references to the views of the layout R.layout.H and gives static factories that
 * either attach to an existing view tree (bind) or inflate a new one (inflate). Each factory ends
 * in ViewDataBinding's bind or inflateInternal with that same resource id. The overloads without a
 * component fill one in from DataBindingUtil.getDefaultComponent(). The class is abstract with a
 * protected constructor, so instances come only from a subclass that passes in the views.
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

public abstract class BackRecyclerBinding2 extends ViewDataBinding {
  @NonNull
  public final BackView backView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  protected BackRecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      BackView backView, RelativeLayout relativeLayout, RecyclerView recyclerView,
      TextView textView) {
    // Java requires the parent to be built first; it takes the component, root view and local
    // field count before the final view fields are set in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  public static BackRecyclerBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BackRecyclerBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the library returns a BackRecyclerBinding2 for this view and
    // R.layout.H; any other binding type makes Java throw ClassCastException.
    return (BackRecyclerBinding2)bind(component, view, R.layout.H);
  }

  @NonNull
  public static BackRecyclerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BackRecyclerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BackRecyclerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (BackRecyclerBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.H, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BackRecyclerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false leaves the new tree unattached, so the caller must add
    // binding.getRoot() to a parent itself.
    return (BackRecyclerBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.H, null, false, component);
  }
}
