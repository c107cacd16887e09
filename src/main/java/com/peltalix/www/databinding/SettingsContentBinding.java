/*
 * Exposes the views of layout R.layout.M as final fields: a BackView, twenty-eight SettingTextView
 * rows, one divider View and one plain TextView. Instances come only from the static inflate and
 * bind methods, which either inflate R.layout.M through ViewDataBinding.inflateInternal or attach
 * to a hierarchy already inflated from it. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, so inflation with
 * and without a parent each run through one component-taking method.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;
import com.peltalix.www.view.BackView;
import com.peltalix.www.view.SettingTextView;

/**
 * Abstract, so the object the static methods return is of a concrete subclass.
 */
public abstract class SettingsContentBinding extends ViewDataBinding {
  /**
   * First constructor parameter after the three ViewDataBinding arguments, so it must stay first
   * in the parameter list.
   */
  @NonNull
  public final BackView backView;

  @NonNull
  public final SettingTextView settingText1;

  @NonNull
  public final SettingTextView settingText2;

  @NonNull
  public final SettingTextView settingText3;

  @NonNull
  public final SettingTextView settingText4;

  @NonNull
  public final SettingTextView settingText5;

  @NonNull
  public final SettingTextView settingText6;

  @NonNull
  public final SettingTextView settingText7;

  @NonNull
  public final SettingTextView settingText8;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; in argument
   * order it sits between settingText8 and settingText9.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final SettingTextView settingText9;

  @NonNull
  public final SettingTextView settingText10;

  @NonNull
  public final SettingTextView settingText11;

  @NonNull
  public final SettingTextView settingText12;

  @NonNull
  public final SettingTextView settingText13;

  @NonNull
  public final SettingTextView settingText14;

  @NonNull
  public final SettingTextView settingText15;

  @NonNull
  public final SettingTextView settingText16;

  @NonNull
  public final SettingTextView settingText17;

  @NonNull
  public final SettingTextView settingText18;

  @NonNull
  public final SettingTextView settingText19;

  @NonNull
  public final SettingTextView settingText20;

  @NonNull
  public final SettingTextView settingText21;

  @NonNull
  public final SettingTextView settingText22;

  @NonNull
  public final SettingTextView settingText23;

  @NonNull
  public final SettingTextView settingText24;

  @NonNull
  public final SettingTextView settingText25;

  @NonNull
  public final SettingTextView settingText26;

  /**
   * The only field of plain TextView type; in the constructor it comes between settingText26 and
   * settingText27, so its position breaks the otherwise unbroken run of SettingTextView arguments.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final SettingTextView settingText27;

  @NonNull
  public final SettingTextView settingText28;

  /**
   * Twenty-eight parameters share the SettingTextView type, so the compiler cannot catch two
   * swapped arguments; each settingTextN field names whatever view arrives in that position.
   */
  protected SettingsContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull BackView backView, @NonNull SettingTextView settingText1,
      @NonNull SettingTextView settingText2, @NonNull SettingTextView settingText3,
      @NonNull SettingTextView settingText4, @NonNull SettingTextView settingText5,
      @NonNull SettingTextView settingText6, @NonNull SettingTextView settingText7,
      @NonNull SettingTextView settingText8, @NonNull View divider,
      @NonNull SettingTextView settingText9, @NonNull SettingTextView settingText10,
      @NonNull SettingTextView settingText11, @NonNull SettingTextView settingText12,
      @NonNull SettingTextView settingText13, @NonNull SettingTextView settingText14,
      @NonNull SettingTextView settingText15, @NonNull SettingTextView settingText16,
      @NonNull SettingTextView settingText17, @NonNull SettingTextView settingText18,
      @NonNull SettingTextView settingText19, @NonNull SettingTextView settingText20,
      @NonNull SettingTextView settingText21, @NonNull SettingTextView settingText22,
      @NonNull SettingTextView settingText23, @NonNull SettingTextView settingText24,
      @NonNull SettingTextView settingText25, @NonNull SettingTextView settingText26,
      @NonNull TextView textView, @NonNull SettingTextView settingText27,
      @NonNull SettingTextView settingText28) {
    // Java requires this call first; _localFieldCount sets how many observable local fields
    // ViewDataBinding tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.settingText1 = settingText1;
    this.settingText2 = settingText2;
    this.settingText3 = settingText3;
    this.settingText4 = settingText4;
    this.settingText5 = settingText5;
    this.settingText6 = settingText6;
    this.settingText7 = settingText7;
    this.settingText8 = settingText8;
    this.divider = divider;
    this.settingText9 = settingText9;
    this.settingText10 = settingText10;
    this.settingText11 = settingText11;
    this.settingText12 = settingText12;
    this.settingText13 = settingText13;
    this.settingText14 = settingText14;
    this.settingText15 = settingText15;
    this.settingText16 = settingText16;
    this.settingText17 = settingText17;
    this.settingText18 = settingText18;
    this.settingText19 = settingText19;
    this.settingText20 = settingText20;
    this.settingText21 = settingText21;
    this.settingText22 = settingText22;
    this.settingText23 = settingText23;
    this.settingText24 = settingText24;
    this.settingText25 = settingText25;
    this.settingText26 = settingText26;
    this.textView = textView;
    this.settingText27 = settingText27;
    this.settingText28 = settingText28;
  }

  /**
   * Inflates detached: with no parent, LayoutInflater ignores the root element's layout params,
   * and the caller attaches getRoot() itself.
   */
  @NonNull
  public static SettingsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes bindingComponent straight to inflateInternal; null means no component is used.
   */
  @Deprecated
  @NonNull
  public static SettingsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<SettingsContentBinding>inflateInternal(inflater, R.layout.M, null, false, bindingComponent);
  }

  /**
   * A non-null root with attachToRoot false only supplies layout params; with attachToRoot true
   * the tree is also added under root.
   */
  @NonNull
  public static SettingsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflateInternal call and bind use R.layout.M, so the layout ID must be changed in all of
   * them together.
   */
  @Deprecated
  @NonNull
  public static SettingsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<SettingsContentBinding>inflateInternal(inflater, R.layout.M, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps an existing hierarchy without inflating; view must be the root of one built from
   * R.layout.M.
   */
  public static SettingsContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result for R.layout.M is cast at run time to this type.
   */
  @Deprecated
  public static SettingsContentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (SettingsContentBinding)bind(bindingComponent, view, R.layout.M);
  }
}
