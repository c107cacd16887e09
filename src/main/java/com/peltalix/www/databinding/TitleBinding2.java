/*
 * Binds layout R.layout.o0 and exposes its single TextView field, through inflate and bind
 * overloads that all reach ViewDataBinding with that layout ID.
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

public abstract class TitleBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * Stores the one view passed by the concrete instance that inflateInternal or bind creates.
   */
  protected TitleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  /**
   * Inflates detached, so the root element's layout params are ignored until the caller adds
   * getRoot() to a container.
   */
  @NonNull
  public static TitleBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<TitleBinding2>inflateInternal(inflater, R.layout.o0, null, false, bindingComponent);
  }

  /**
   * attachToRoot true also adds the tree under root; false uses root only for layout params.
   */
  @NonNull
  public static TitleBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<TitleBinding2>inflateInternal(inflater, R.layout.o0, root, attachToRoot, bindingComponent);
  }

  /**
   * view must already be the root of a hierarchy inflated from R.layout.o0.
   */
  public static TitleBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (TitleBinding2)bind(bindingComponent, view, R.layout.o0);
  }
}
