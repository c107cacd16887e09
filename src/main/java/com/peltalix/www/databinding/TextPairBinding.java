/*
 * Holds final references to the views of layout R.layout.C0, three AppCompatTextViews, two
 * TextViews and a RelativeLayout, handed in through the protected constructor. Static inflate
 * overloads create the hierarchy via ViewDataBinding.inflateInternal, while bind overloads wrap
 * one already inflated; the overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public abstract class TextPairBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView1;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  /**
   * Three AppCompatTextView and two TextView parameters share types, so argument position alone
   * decides which view each field names.
   */
  protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatTextView appCompatTextView1, @NonNull AppCompatTextView appCompatTextView2,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull AppCompatTextView appCompatTextView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView1 = appCompatTextView1;
    this.appCompatTextView2 = appCompatTextView2;
    this.relativeLayout = relativeLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.appCompatTextView3 = appCompatTextView3;
  }

  /**
   * No parent and attachToRoot false: the root element's layout params are dropped and the caller
   * attaches getRoot() itself.
   */
  @NonNull
  public static TextPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<TextPairBinding>inflateInternal(inflater, R.layout.C0, null, false, bindingComponent);
  }

  /**
   * A non-null root with attachToRoot false only supplies layout params; true also adds the tree
   * under root.
   */
  @NonNull
  public static TextPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<TextPairBinding>inflateInternal(inflater, R.layout.C0, root, attachToRoot, bindingComponent);
  }

  /**
   * No inflation happens; view must be the root of a hierarchy built from R.layout.C0.
   */
  public static TextPairBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextPairBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (TextPairBinding)bind(bindingComponent, view, R.layout.C0);
  }
}
