/*
 * Gives typed access to the views of the text_rows layout, made up here of TextView, LinearLayout
 * and one plain View, with no input widgets. Each factory fixes the layout id to
 * R.layout.text_rows and goes through ViewDataBinding.bind or ViewDataBinding.inflateInternal; the
 * overloads without a component use DataBindingUtil.getDefaultComponent() and call the deprecated
 * ones that take it. The abstract class only stores references handed to its protected constructor
 * by the concrete subclass the data binding library supplies for this layout.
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

public abstract class TextRowsBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final TextView eleventhText;

  @NonNull
  public final TextView twelfthText;

  /**
   * Typed as plain View, so only View methods such as setVisibility are reachable through it
   * without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final TextView thirteenthText;

  @NonNull
  public final TextView fourteenthText;

  /**
   * Most parameters are TextView and all are positional, so the order must match the field order
   * exactly; a swapped pair compiles but puts text into the wrong row.
   */
  protected TextRowsBinding(Object bindingComponent, View root, int localFieldCount,
      TextView firstText, TextView secondText, LinearLayout firstLinearLayout,
      TextView thirdText, TextView fourthText, TextView fifthText,
      TextView sixthText, LinearLayout secondLinearLayout, LinearLayout thirdLinearLayout,
      TextView seventhText, TextView eighthText, TextView ninthText, TextView tenthText,
      TextView eleventhText, TextView twelfthText, View view, TextView thirteenthText,
      TextView fourteenthText) {
    // Java requires the base constructor first; it receives the component, the root view and the
    // count of observed fields.
    super(bindingComponent, root, localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstLinearLayout = firstLinearLayout;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.twelfthText = twelfthText;
    this.view = view;
    this.thirteenthText = thirteenthText;
    this.fourteenthText = fourteenthText;
  }

  /**
   * For a tree already inflated from text_rows; uses the default component via the deprecated
   * overload.
   */
  public static TextRowsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextRowsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library builds the binding chosen by the layout id and returns it as ViewDataBinding,
    // hence the downcast.
    return (TextRowsBinding) ViewDataBinding.bind(component, view, R.layout.text_rows);
  }

  @NonNull
  public static TextRowsBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with a null parent and attachToParent false, so the caller must add
    // getRoot() to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // A supplied container lets the root's layout params come from that parent; attachToParent
    // also adds the root when true.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent,
      @Nullable Object component) {
    return (TextRowsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.text_rows, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static TextRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null container and false attachToParent leave the root detached, with its layout_ attributes
    // unresolved until a parent takes it.
    return (TextRowsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.text_rows, null, false, component);
  }
}
