/*
 * Holds typed references to the views of the edit_dialog layout, and creates them either by
 * inflating that layout or by binding a view tree already inflated from it. Every static factory
 * uses R.layout.edit_dialog and ends in one of two androidx data binding calls,
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal, then casts the result back to this
 * type. The overloads without a component argument fill in DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated overloads that take one. The class is abstract and its
 * constructor protected, so instances come from a concrete subclass that the data binding library
 * supplies for this layout.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public abstract class EditDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final View firstView;

  @NonNull
  public final RelativeLayout thirdRelativeLayout;

  @NonNull
  public final View secondView;

  @NonNull
  public final RelativeLayout fourthRelativeLayout;

  @NonNull
  public final RelativeLayout fifthRelativeLayout;

  @NonNull
  public final View thirdView;

  @NonNull
  public final RelativeLayout sixthRelativeLayout;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final Button secondButton;

  /**
   * The only EditText among these fields, so typed text for this layout is read here through
   * getText(), which returns an Editable rather than a String.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final FrameLayout thirdFrame;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final FrameLayout fourthFrame;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final FrameLayout fifthFrame;

  /**
   * View parameters arrive in field declaration order and are stored one to one. Many share a
   * type, so swapping two TextView or RelativeLayout arguments still compiles but wires the wrong
   * view to a field.
   */
  protected EditDialogBinding(Object bindingComponent, View root, int localFieldCount,
      Button firstButton, TextView firstText, TextView secondText, FrameLayout firstFrame,
      ImageView image, TextView thirdText, RelativeLayout firstRelativeLayout,
      RelativeLayout secondRelativeLayout, View firstView, RelativeLayout thirdRelativeLayout,
      View secondView, RelativeLayout fourthRelativeLayout, RelativeLayout fifthRelativeLayout,
      View thirdView, RelativeLayout sixthRelativeLayout, TextView fourthText, Button secondButton,
      EditText input, FrameLayout secondFrame, TextView fifthText, FrameLayout thirdFrame,
      TextView sixthText, TextView seventhText, FrameLayout fourthFrame, TextView eighthText,
      FrameLayout fifthFrame) {
    // Java requires the base constructor to run before any field is set; it receives the root view
    // and localFieldCount, the number of observable fields the base class tracks.
    super(bindingComponent, root, localFieldCount);
    this.firstButton = firstButton;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstFrame = firstFrame;
    this.image = image;
    this.thirdText = thirdText;
    this.firstRelativeLayout = firstRelativeLayout;
    this.secondRelativeLayout = secondRelativeLayout;
    this.firstView = firstView;
    this.thirdRelativeLayout = thirdRelativeLayout;
    this.secondView = secondView;
    this.fourthRelativeLayout = fourthRelativeLayout;
    this.fifthRelativeLayout = fifthRelativeLayout;
    this.thirdView = thirdView;
    this.sixthRelativeLayout = sixthRelativeLayout;
    this.fourthText = fourthText;
    this.secondButton = secondButton;
    this.input = input;
    this.secondFrame = secondFrame;
    this.fifthText = fifthText;
    this.thirdFrame = thirdFrame;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.fourthFrame = fourthFrame;
    this.eighthText = eighthText;
    this.fifthFrame = fifthFrame;
  }

  /**
   * Binds a view tree already inflated from edit_dialog, through the deprecated overload below
   * with the default component, so both paths return the same kind of binding.
   */
  public static EditDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which concrete binding to build for the view; the library's
    // return type is ViewDataBinding, hence the downcast.
    return (EditDialogBinding) ViewDataBinding.bind(component, view, R.layout.edit_dialog);
  }

  @NonNull
  public static EditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This path reaches inflateInternal with a null container and attachToParent false, so the new
    // root stays detached until the caller adds getRoot() to a parent or window.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // A non-null container lets the inflater build layout params for the root from that parent,
    // and attachToParent decides whether the root is also added to it now.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent,
      @Nullable Object component) {
    return (EditDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_dialog, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static EditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with container null and attachToParent false, so layout_
    // attributes on the root element are not resolved against any parent.
    return (EditDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_dialog, null, false, component);
  }
}
