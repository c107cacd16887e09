/*
 * Holds typed references to the views of the back_recycler layout and provides static ways to get
 * them, either by binding a view already built from that layout or by inflating the layout anew.
 * Every public entry point ends in one of two ViewDataBinding helpers, bind or inflateInternal,
 * with the layout id R.layout.back_recycler and a binding component that defaults to
 * DataBindingUtil.getDefaultComponent(). The six view fields are final and set once in the
 * protected constructor, so only a subclass can create an instance and its references never change
 * after that.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalix.www.R;
import com.peltalix.www.view.BackView;

public abstract class BackRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final BackView backView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView emptyText;

  /**
   * The first three arguments go straight to the ViewDataBinding constructor, and the other six
   * are stored in field order. Because titleText and emptyText are both TextView, swapping those
   * two arguments would compile but put each view in the wrong field.
   */
  protected BackRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackView backView, FrameLayout contentFrame, RelativeLayout rootLayout, TextView titleText,
      RecyclerView itemList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.contentFrame = contentFrame;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.itemList = itemList;
    this.emptyText = emptyText;
  }

  public static BackRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static BackRecyclerBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // This call reaches the inherited static ViewDataBinding.bind(Object, View, int), whose
    // argument order is component, view, layout id. The cast is needed because that helper returns
    // the base ViewDataBinding type.
    return (BackRecyclerBinding)bind(_bindingComponent, view, R.layout.back_recycler);
  }

  @NonNull
  public static BackRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BackRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static BackRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (BackRecyclerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.back_recycler, root, attachToRoot, _bindingComponent);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static BackRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (BackRecyclerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.back_recycler, null, false, _bindingComponent);
  }
}
