/*
 * Wraps the layout R.layout.h0 and exposes its bound view as the single final field positionRv.
 * The static bind and inflate overloads all reach ViewDataBinding with that id, and those without
 * a component supply DataBindingUtil.getDefaultComponent(). A subclass calls the protected
 * constructor with the view.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;
import com.peltalix.www.view.PositionRv;

public abstract class PositionRvBinding extends ViewDataBinding {
  @NonNull
  public final PositionRv positionRv;

  protected PositionRvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PositionRv positionRv) {
    // The super call must come first; positionRv is then assigned once and cannot change.
    super(_bindingComponent, _root, _localFieldCount);
    this.positionRv = positionRv;
  }

  public static PositionRvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PositionRvBinding bind(@NonNull View view, @Nullable Object component) {
    // If the binding returned for R.layout.h0 is not a PositionRvBinding, the cast throws
    // ClassCastException.
    return (PositionRvBinding)bind(component, view, R.layout.h0);
  }

  @NonNull
  public static PositionRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PositionRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PositionRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false leaves it detached, with root used
    // only for layout parameters.
    return (PositionRvBinding)ViewDataBinding.inflateInternal(inflater, R.layout.h0, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PositionRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false attach leaves binding.getRoot() for the caller to add to a parent.
    return (PositionRvBinding)ViewDataBinding.inflateInternal(inflater, R.layout.h0, null, false, component);
  }
}
