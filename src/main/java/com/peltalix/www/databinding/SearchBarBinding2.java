/*
 * Holds typed references to the views of the search_bar2 layout, produced either by inflating that
 * layout or by binding a view tree already inflated from it. Every factory uses
 * R.layout.search_bar2 and ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal, the
 * overloads without a component argument forwarding DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;
import com.peltalix.www.view.BackView;

public abstract class SearchBarBinding2 extends ViewDataBinding {
  @NonNull
  public final BackView backView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final EditText input;

  /**
   * The seven view arguments follow field declaration order; two are Buttons, so swapping
   * firstButton and secondButton here would compile but exchange them.
   */
  protected SearchBarBinding2(Object bindingComponent, View root, int localFieldCount,
      BackView backView, ImageView image, FrameLayout frame, Button firstButton,
      Button secondButton, TextView text, EditText input) {
    // The base class must get the root and tracked-field count before the fields are set.
    super(bindingComponent, root, localFieldCount);
    this.backView = backView;
    this.image = image;
    this.frame = frame;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.text = text;
    this.input = input;
  }

  public static SearchBarBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchBarBinding2 bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the concrete binding, returned as ViewDataBinding and cast back here.
    return (SearchBarBinding2) ViewDataBinding.bind(component, view, R.layout.search_bar2);
  }

  @NonNull
  public static SearchBarBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchBarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // A non-null container supplies root layout params; attachToParent controls whether the root
    // is added to it now.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchBarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent,
      @Nullable Object component) {
    return (SearchBarBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.search_bar2, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SearchBarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root stays detached, and its layout_ attributes are not applied until it
    // is added somewhere.
    return (SearchBarBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.search_bar2, null, false, component);
  }
}
