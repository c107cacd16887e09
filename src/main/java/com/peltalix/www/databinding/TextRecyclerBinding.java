/*
 * Holds public final references to the views of the layout R.layout.U: a RelativeLayout, a run of
 * TextView fields, a LinearLayout and a RecyclerView. A subclass passes the views to the protected
 * constructor, which stores each one once. The static bind and inflate overloads all hand
 * R.layout.U to ViewDataBinding. Those without a component use
 * DataBindingUtil.getDefaultComponent() and call the deprecated overloads.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalix.www.R;

public abstract class TextRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewA;

  @NonNull
  public final TextView textViewB;

  @NonNull
  public final TextView textViewC;

  @NonNull
  public final TextView textViewD;

  @NonNull
  public final TextView textViewE;

  @NonNull
  public final TextView textViewF;

  @NonNull
  public final TextView textViewG;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * This class sets no adapter or layout manager on recyclerView; that is left to the layout or
   * the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The parameters follow the field order. The TextView run from textViewFirst to textViewG shares
   * one type, so swapped arguments there compile but bind the wrong views.
   */
  protected TextRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relativeLayout, TextView textViewFirst, TextView textViewA, TextView textViewB,
      TextView textViewC, TextView textViewD, TextView textViewE, TextView textViewF,
      TextView textViewG, LinearLayout linearLayout, RecyclerView recyclerView) {
    // Java requires the super call first; it hands ViewDataBinding the component, root and local
    // field count before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout = relativeLayout;
    this.textViewFirst = textViewFirst;
    this.textViewA = textViewA;
    this.textViewB = textViewB;
    this.textViewC = textViewC;
    this.textViewD = textViewD;
    this.textViewE = textViewE;
    this.textViewF = textViewF;
    this.textViewG = textViewG;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
  }

  public static TextRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // If the binding the library returns for R.layout.U is not a TextRecyclerBinding, this cast
    // throws ClassCastException.
    return (TextRecyclerBinding)bind(component, view, R.layout.U);
  }

  @NonNull
  public static TextRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false leaves it detached, with root used only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths and bind use R.layout.U; they must stay on the same id.
    return (TextRecyclerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.U, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TextRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach binding.getRoot() itself.
    return (TextRecyclerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.U, null, false, component);
  }
}
