/*
 * Binds the title_text layout, exposes its single TextView as titleText, and provides the usual
 * bind and inflate factories, all of which target R.layout.title_text.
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

public abstract class TitleTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * Hands the component, root view and local field count to ViewDataBinding and keeps the TextView
   * it is given. The class is abstract, so instances come only from a subclass, normally reached
   * through the factories below.
   */
  protected TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public static TitleTextBinding bind(@NonNull View view) {
    // getDefaultComponent() returns null when no default component has been set. That null is
    // passed along and accepted by the @Nullable parameter.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static TitleTextBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (TitleTextBinding)bind(_bindingComponent, view, R.layout.title_text);
  }

  @NonNull
  public static TitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, so each inflate path that takes a parent ends in the
    // same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static TitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (TitleTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.title_text, root, attachToRoot, _bindingComponent);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static TitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (TitleTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.title_text, null, false, _bindingComponent);
  }
}
