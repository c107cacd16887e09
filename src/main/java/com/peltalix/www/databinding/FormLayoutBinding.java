/*
 * Gives typed access to the views of the form_layout layout, built either by inflating that layout
 * or by attaching to a view tree already inflated from it. Each factory method fixes the layout id
 * to R.layout.form_layout and passes control to ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal; the short overloads supply
 * DataBindingUtil.getDefaultComponent() and call the deprecated overloads that take an explicit
 * component. The abstract class itself only stores view references, which the concrete subclass
 * built by the library hands to the protected constructor; nothing here reads or changes the views
 * after that.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public abstract class FormLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  /**
   * One of two EditText fields, the other being secondInput; each keeps its own text, so code that
   * reads the form has to pick the field by name.
   */
  @NonNull
  public final EditText firstInput;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final FrameLayout thirdFrame;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final FrameLayout fourthFrame;

  @NonNull
  public final ImageView firstImage;

  /**
   * One of two RadioButton fields; whether checking one unchecks the other depends on both sharing
   * a RadioGroup in the layout, which these field declarations do not show.
   */
  @NonNull
  public final RadioButton firstRadioButton;

  @NonNull
  public final FrameLayout fifthFrame;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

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
  public final View thirdView;

  @NonNull
  public final RelativeLayout fifthRelativeLayout;

  @NonNull
  public final View fourthView;

  @NonNull
  public final RelativeLayout sixthRelativeLayout;

  @NonNull
  public final View fifthView;

  @NonNull
  public final RelativeLayout seventhRelativeLayout;

  @NonNull
  public final View sixthView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final FrameLayout sixthFrame;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final FrameLayout seventhFrame;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final FrameLayout eighthFrame;

  /**
   * The single RadioGroup field; getCheckedRadioButtonId() on it returns -1 when no button in the
   * group is checked, so readers of the selection must handle that value.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton secondRadioButton;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final TextView eleventhText;

  @NonNull
  public final FrameLayout ninthFrame;

  @NonNull
  public final TextView twelfthText;

  @NonNull
  public final FrameLayout tenthFrame;

  /**
   * Every view argument is positional and many share a type, so the order here must match exactly
   * the order the subclass passes; a swapped pair of FrameLayout or TextView arguments compiles
   * but binds the wrong view.
   */
  protected FormLayoutBinding(Object bindingComponent, View root, int localFieldCount,
      Button firstButton, Button secondButton, EditText firstInput, FrameLayout firstFrame,
      FrameLayout secondFrame, TextView firstText, TextView secondText, FrameLayout thirdFrame,
      TextView thirdText, TextView fourthText, FrameLayout fourthFrame, ImageView firstImage,
      RadioButton firstRadioButton, FrameLayout fifthFrame, TextView fifthText, TextView sixthText,
      RelativeLayout firstRelativeLayout, RelativeLayout secondRelativeLayout, View firstView,
      RelativeLayout thirdRelativeLayout, View secondView, RelativeLayout fourthRelativeLayout,
      View thirdView, RelativeLayout fifthRelativeLayout, View fourthView,
      RelativeLayout sixthRelativeLayout, View fifthView, RelativeLayout seventhRelativeLayout,
      View sixthView, LinearLayout linearLayout, TextView seventhText, TextView eighthText,
      EditText secondInput, FrameLayout sixthFrame, ImageView secondImage, FrameLayout seventhFrame,
      TextView ninthText, FrameLayout eighthFrame, RadioGroup radioGroup,
      RadioButton secondRadioButton, TextView tenthText, TextView eleventhText,
      FrameLayout ninthFrame, TextView twelfthText, FrameLayout tenthFrame) {
    // The superclass needs the binding component, the root view and the tracked-field count before
    // any assignment, as Java requires a super call to come first.
    super(bindingComponent, root, localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstInput = firstInput;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdFrame = thirdFrame;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fourthFrame = fourthFrame;
    this.firstImage = firstImage;
    this.firstRadioButton = firstRadioButton;
    this.fifthFrame = fifthFrame;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.firstRelativeLayout = firstRelativeLayout;
    this.secondRelativeLayout = secondRelativeLayout;
    this.firstView = firstView;
    this.thirdRelativeLayout = thirdRelativeLayout;
    this.secondView = secondView;
    this.fourthRelativeLayout = fourthRelativeLayout;
    this.thirdView = thirdView;
    this.fifthRelativeLayout = fifthRelativeLayout;
    this.fourthView = fourthView;
    this.sixthRelativeLayout = sixthRelativeLayout;
    this.fifthView = fifthView;
    this.seventhRelativeLayout = seventhRelativeLayout;
    this.sixthView = sixthView;
    this.linearLayout = linearLayout;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.secondInput = secondInput;
    this.sixthFrame = sixthFrame;
    this.secondImage = secondImage;
    this.seventhFrame = seventhFrame;
    this.ninthText = ninthText;
    this.eighthFrame = eighthFrame;
    this.radioGroup = radioGroup;
    this.secondRadioButton = secondRadioButton;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.ninthFrame = ninthFrame;
    this.twelfthText = twelfthText;
    this.tenthFrame = tenthFrame;
  }

  /**
   * Entry point for a view tree inflated elsewhere from form_layout; it uses the default component
   * and goes through the deprecated overload.
   */
  public static FormLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The id R.layout.form_layout selects which generated binding the library builds; its result
    // is typed as ViewDataBinding, so the cast narrows it back.
    return (FormLayoutBinding) ViewDataBinding.bind(component, view, R.layout.form_layout);
  }

  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container this lands in inflateInternal with a null parent and attachToParent false,
    // leaving the root detached; callers attach getRoot() themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // Passing the intended parent lets root layout params come from it even when attachToParent is
    // false, in which case the root is still not added.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent,
      @Nullable Object component) {
    // Both four-argument and two-argument component overloads end in inflateInternal; this one
    // forwards container and attachToParent unchanged.
    return (FormLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.form_layout, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes container to null and attachToParent to false, so the root's layout_ attributes are
    // ignored until the view is added to a parent.
    return (FormLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.form_layout, null, false, component);
  }
}
