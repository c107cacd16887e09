/*
 * Gives typed access to the views of layout R.layout.z, either by inflating that layout or by
 * wrapping a hierarchy already inflated from it. Every inflate and bind path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout ID, and the
 * resulting instance receives each located view through the protected constructor. The overloads
 * with no component argument fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads, so each path has a single method doing the work. Once built, the binding
 * only holds final view references, so no further call is needed before reading them.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.peltalix.www.R;
import com.peltalix.www.view.DrawerRightTextView;

/**
 * Abstract, so whatever inflateInternal or bind returns is an instance of a concrete subclass;
 * callers obtain it only through the static methods below.
 */
public abstract class MainDrawerBinding2 extends ViewDataBinding {
  /**
   * Fields follow the constructor's parameter order, and being final each keeps pointing at the
   * view it was built with for the binding's whole life.
   */
  @NonNull
  public final DrawerRightTextView rightTextView1;

  @NonNull
  public final DrawerRightTextView rightTextView2;

  @NonNull
  public final DrawerRightTextView rightTextView3;

  @NonNull
  public final DrawerRightTextView rightTextView4;

  @NonNull
  public final DrawerRightTextView rightTextView5;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final DrawerRightTextView rightTextView6;

  @NonNull
  public final DrawerRightTextView rightTextView7;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final DrawerRightTextView rightTextView8;

  @NonNull
  public final DrawerRightTextView rightTextView9;

  @NonNull
  public final DrawerRightTextView rightTextView10;

  @NonNull
  public final DrawerRightTextView rightTextView11;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final DrawerRightTextView rightTextView12;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final DrawerRightTextView rightTextView13;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View view1;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final DrawerRightTextView rightTextView14;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Stores each view exactly as passed; since fourteen parameters share the DrawerRightTextView
   * type, swapping two of them still compiles but wires the fields to the wrong views, so argument
   * position alone decides which view each rightTextViewN names.
   */
  protected MainDrawerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull DrawerRightTextView rightTextView1, @NonNull DrawerRightTextView rightTextView2,
      @NonNull DrawerRightTextView rightTextView3, @NonNull DrawerRightTextView rightTextView4,
      @NonNull DrawerRightTextView rightTextView5, @NonNull DrawerLayout drawerLayout,
      @NonNull DrawerRightTextView rightTextView6, @NonNull DrawerRightTextView rightTextView7,
      @NonNull ImageView imageView1, @NonNull RecyclerView recyclerView1,
      @NonNull LinearLayout linearLayout1, @NonNull RecyclerView recyclerView2,
      @NonNull DrawerRightTextView rightTextView8, @NonNull DrawerRightTextView rightTextView9,
      @NonNull DrawerRightTextView rightTextView10, @NonNull DrawerRightTextView rightTextView11,
      @NonNull ImageView imageView2, @NonNull DrawerRightTextView rightTextView12,
      @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull ImageView imageView4,
      @NonNull DrawerRightTextView rightTextView13, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull View view1, @NonNull ViewPager2 viewPager,
      @NonNull DrawerRightTextView rightTextView14, @NonNull LinearLayout linearLayout4) {
    // Must run first in Java; _localFieldCount tells ViewDataBinding how many observable local
    // fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rightTextView1 = rightTextView1;
    this.rightTextView2 = rightTextView2;
    this.rightTextView3 = rightTextView3;
    this.rightTextView4 = rightTextView4;
    this.rightTextView5 = rightTextView5;
    this.drawerLayout = drawerLayout;
    this.rightTextView6 = rightTextView6;
    this.rightTextView7 = rightTextView7;
    this.imageView1 = imageView1;
    this.recyclerView1 = recyclerView1;
    this.linearLayout1 = linearLayout1;
    this.recyclerView2 = recyclerView2;
    this.rightTextView8 = rightTextView8;
    this.rightTextView9 = rightTextView9;
    this.rightTextView10 = rightTextView10;
    this.rightTextView11 = rightTextView11;
    this.imageView2 = imageView2;
    this.rightTextView12 = rightTextView12;
    this.imageView3 = imageView3;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.imageView4 = imageView4;
    this.rightTextView13 = rightTextView13;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.view1 = view1;
    this.viewPager = viewPager;
    this.rightTextView14 = rightTextView14;
    this.linearLayout4 = linearLayout4;
  }

  /**
   * Inflates with no parent and attachToRoot false, so LayoutInflater drops the layout params
   * declared on the root element and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static MainDrawerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The bindingComponent is handed to inflateInternal for use by binding adapters; null means no
   * component.
   */
  @Deprecated
  @NonNull
  public static MainDrawerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<MainDrawerBinding2>inflateInternal(inflater, R.layout.z, null, false, bindingComponent);
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout params; with
   * attachToRoot true the inflated tree is also added to root.
   */
  @NonNull
  public static MainDrawerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * R.layout.z appears in every inflateInternal call and in bind, so changing the layout means
   * changing all of them together.
   */
  @Deprecated
  @NonNull
  public static MainDrawerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<MainDrawerBinding2>inflateInternal(inflater, R.layout.z, root, attachToRoot, bindingComponent);
  }

  /**
   * Performs no inflation: view must already be the root of a hierarchy built from R.layout.z.
   */
  public static MainDrawerBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is checked at run time, narrowing the binding found for R.layout.z to this type.
   */
  @Deprecated
  public static MainDrawerBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (MainDrawerBinding2)bind(bindingComponent, view, R.layout.z);
  }
}
