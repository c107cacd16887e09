/*
 * Keeps typed references to the views of the radio_form layout and obtains them by inflating that
 * layout or binding a view tree already built from it. All factories use R.layout.radio_form and
 * reach either ViewDataBinding.bind or ViewDataBinding.inflateInternal, the overloads without a
 * component passing DataBindingUtil.getDefaultComponent() on to the deprecated ones. The protected
 * constructor stores each view, passed in field declaration order, into a final field; the
 * library's concrete subclass for this layout is what calls it. The fields mix ordinal labels with
 * named ones such as contractName and confirmButton, and the naming does not change how either
 * kind is filled.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.peltalix.www.view.BackView;

public abstract class RadioFormBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  /**
   * Typed as the project's BackView rather than a framework widget, so this binding needs that
   * class on the classpath to compile.
   */
  @NonNull
  public final BackView backView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final RadioButton firstRadioButton;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final View view;

  @NonNull
  public final RadioGroup firstRadioGroup;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final RadioButton secondRadioButton;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final RadioButton thirdRadioButton;

  @NonNull
  public final TextView seventhText;

  /**
   * One of two EditText fields here, alongside shoushu; getText() on either returns an Editable,
   * which callers convert themselves.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final RadioGroup secondRadioGroup;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final RadioButton fourthRadioButton;

  /**
   * From here on the fields carry descriptive names instead of ordinal ones; they follow the same
   * final, non-null pattern and match the trailing constructor parameters in the same order.
   */
  @NonNull
  public final TextView contractName;

  @NonNull
  public final TextView lastPrice;

  @NonNull
  public final TextView directionTv;

  @NonNull
  public final TextView closeDirectionTv;

  @NonNull
  public final LinearLayout shoushuLayout;

  @NonNull
  public final EditText shoushu;

  @NonNull
  public final TextView triggerPriceLabel;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView floatLossLabel;

  @NonNull
  public final LinearLayout floatLossLayout;

  @NonNull
  public final RadioGroup floatLossGroup;

  @NonNull
  public final TextView fdzsTv;

  @NonNull
  public final TextView floatLossTip;

  /**
   * One of four RadioGroup fields in this binding, with firstRadioGroup, secondRadioGroup and
   * floatLossGroup; each group keeps its own checked state, and a check in one does not clear
   * another.
   */
  @NonNull
  public final RadioGroup timeConditionGroup;

  @NonNull
  public final TextView timeConditionZeroLabel;

  @NonNull
  public final TextView timeConditionOtherLabel;

  /**
   * Declared as a TextView, not a Button, so only TextView methods are reachable through this
   * field; setOnClickListener still works since it belongs to View.
   */
  @NonNull
  public final TextView confirmButton;

  /**
   * Parameter order must mirror the field order exactly; with many TextView and RadioGroup
   * parameters in a row, a swap compiles silently and binds the wrong view to a field.
   */
  protected RadioFormBinding(Object bindingComponent, View root, int localFieldCount,
      Button button, BackView backView, TextView firstText, RadioButton firstRadioButton,
      TextView secondText, TextView thirdText, LinearLayout firstLinearLayout, View view,
      RadioGroup firstRadioGroup, TextView fourthText, RadioButton secondRadioButton,
      TextView fifthText, RelativeLayout relativeLayout, LinearLayout secondLinearLayout,
      TextView sixthText, RadioButton thirdRadioButton, TextView seventhText, EditText input,
      LinearLayout thirdLinearLayout, RadioGroup secondRadioGroup, ImageView image,
      TextView eighthText, RadioButton fourthRadioButton,
      TextView contractName, TextView lastPrice, TextView directionTv, TextView closeDirectionTv, LinearLayout shoushuLayout, EditText shoushu, TextView triggerPriceLabel, TextView price, TextView floatLossLabel, LinearLayout floatLossLayout, RadioGroup floatLossGroup, TextView fdzsTv, TextView floatLossTip, RadioGroup timeConditionGroup, TextView timeConditionZeroLabel, TextView timeConditionOtherLabel, TextView confirmButton) {
    // The base class receives the component, root view and count of observed fields before any
    // field is assigned, as Java requires.
    super(bindingComponent, root, localFieldCount);
    this.button = button;
    this.backView = backView;
    this.firstText = firstText;
    this.firstRadioButton = firstRadioButton;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.firstLinearLayout = firstLinearLayout;
    this.view = view;
    this.firstRadioGroup = firstRadioGroup;
    this.fourthText = fourthText;
    this.secondRadioButton = secondRadioButton;
    this.fifthText = fifthText;
    this.relativeLayout = relativeLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.sixthText = sixthText;
    this.thirdRadioButton = thirdRadioButton;
    this.seventhText = seventhText;
    this.input = input;
    this.thirdLinearLayout = thirdLinearLayout;
    this.secondRadioGroup = secondRadioGroup;
    this.image = image;
    this.eighthText = eighthText;
    this.fourthRadioButton = fourthRadioButton;
    this.contractName = contractName;
    this.lastPrice = lastPrice;
    this.directionTv = directionTv;
    this.closeDirectionTv = closeDirectionTv;
    this.shoushuLayout = shoushuLayout;
    this.shoushu = shoushu;
    this.triggerPriceLabel = triggerPriceLabel;
    this.price = price;
    this.floatLossLabel = floatLossLabel;
    this.floatLossLayout = floatLossLayout;
    this.floatLossGroup = floatLossGroup;
    this.fdzsTv = fdzsTv;
    this.floatLossTip = floatLossTip;
    this.timeConditionGroup = timeConditionGroup;
    this.timeConditionZeroLabel = timeConditionZeroLabel;
    this.timeConditionOtherLabel = timeConditionOtherLabel;
    this.confirmButton = confirmButton;
  }

  /**
   * Binds an already inflated radio_form tree with the default component, through the deprecated
   * overload below.
   */
  public static RadioFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RadioFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library uses the layout id to choose the concrete binding and returns it as
    // ViewDataBinding, which is cast back here.
    return (RadioFormBinding) ViewDataBinding.bind(component, view, R.layout.radio_form);
  }

  @NonNull
  public static RadioFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with no parent and attachToParent false, so the caller must attach
    // getRoot() before it shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RadioFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // When a container is supplied, root layout params are built from it; attachToParent true also
    // adds the root to it immediately.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RadioFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent,
      @Nullable Object component) {
    return (RadioFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.radio_form, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static RadioFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null container and false attachToParent mean layout_ attributes on the root element are not
    // applied until a parent adopts the view.
    return (RadioFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.radio_form, null, false, component);
  }
}
