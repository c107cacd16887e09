/*
 * Collects forty-one view references from the view_pager_form layout into final fields and
 * provides factories that either bind an existing view of that layout or inflate it. The public
 * bind and inflate overloads add DataBindingUtil.getDefaultComponent() and delegate to deprecated
 * overloads. Those overloads call ViewDataBinding.bind or inflateInternal with
 * R.layout.view_pager_form and cast the result to this type. Fields are assigned once in the
 * protected constructor and never reassigned, so callers can keep the binding and reach any view
 * through it for as long as the root view is in use.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.peltalix.www.R;

public abstract class ViewPagerFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView phoneText;

  /**
   * Declared as AppCompatTextView, like footerLinkText, rather than plain TextView, so callers can
   * use AppCompat-specific methods on it without a cast.
   */
  @NonNull
  public final AppCompatTextView linkText;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final LinearLayout rightColumn;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final AppCompatTextView footerLinkText;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final FrameLayout badgeFrame;

  @NonNull
  public final TextView captionText;

  /**
   * This is the only EditText among the fields, so it is the one whose text a user can edit and a
   * caller can read back with getText().
   */
  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final FrameLayout inputFrame;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final TextView optionText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final TextView caption2Text;

  @NonNull
  public final TextView caption3Text;

  @NonNull
  public final FrameLayout extraFrame;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView extra2Text;

  @NonNull
  public final FrameLayout extra2Frame;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView bottom2Text;

  /**
   * A ViewPager2 shows no pages until an adapter is set on it, and nothing in this binding sets
   * one, so the screen that owns the binding has to call setAdapter.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView pagerIndicatorText;

  /**
   * Takes the component, root and local field count for ViewDataBinding, then all forty-one views
   * in field order. With this many TextView and FrameLayout parameters, Java type checking cannot
   * catch a swapped pair, so position alone keeps each view in its field.
   */
  protected ViewPagerFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, FrameLayout headerFrame, TextView nameText,
      TextView dateText, RelativeLayout detailLayout, TextView statusText,
      LinearLayout actionLayout, TextView priceText, TextView discountText, TextView totalText,
      TextView noteText, TextView addressText, TextView phoneText, AppCompatTextView linkText,
      FrameLayout imageFrame, LinearLayout leftColumn, LinearLayout rightColumn,
      TextView footerText, AppCompatTextView footerLinkText, TextView badgeText,
      FrameLayout badgeFrame, TextView captionText, EditText inputEdit, FrameLayout inputFrame,
      TextView hintText, LinearLayout optionsLayout, TextView optionText, ImageView iconImage,
      FrameLayout iconFrame, TextView caption2Text, TextView caption3Text, FrameLayout extraFrame,
      TextView extraText, TextView extra2Text, FrameLayout extra2Frame,
      RelativeLayout bottomLayout, TextView bottomText, TextView bottom2Text, ViewPager2 pager,
      TextView pagerIndicatorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerFrame = headerFrame;
    this.nameText = nameText;
    this.dateText = dateText;
    this.detailLayout = detailLayout;
    this.statusText = statusText;
    this.actionLayout = actionLayout;
    this.priceText = priceText;
    this.discountText = discountText;
    this.totalText = totalText;
    this.noteText = noteText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.linkText = linkText;
    this.imageFrame = imageFrame;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.footerText = footerText;
    this.footerLinkText = footerLinkText;
    this.badgeText = badgeText;
    this.badgeFrame = badgeFrame;
    this.captionText = captionText;
    this.inputEdit = inputEdit;
    this.inputFrame = inputFrame;
    this.hintText = hintText;
    this.optionsLayout = optionsLayout;
    this.optionText = optionText;
    this.iconImage = iconImage;
    this.iconFrame = iconFrame;
    this.caption2Text = caption2Text;
    this.caption3Text = caption3Text;
    this.extraFrame = extraFrame;
    this.extraText = extraText;
    this.extra2Text = extra2Text;
    this.extra2Frame = extra2Frame;
    this.bottomLayout = bottomLayout;
    this.bottomText = bottomText;
    this.bottom2Text = bottom2Text;
    this.pager = pager;
    this.pagerIndicatorText = pagerIndicatorText;
  }

  public static ViewPagerFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ViewPagerFormBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Delegates to ViewDataBinding's static bind(Object, View, int), where the layout id tells the
    // library to build the binding for view_pager_form. The result is then cast down to this type.
    return (ViewPagerFormBinding)bind(_bindingComponent, view, R.layout.view_pager_form);
  }

  @NonNull
  public static ViewPagerFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Picks the deprecated two-argument overload with the default component, which inflates
    // without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPagerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root as a child. With false, a
    // non-null root only supplies LayoutParams for the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ViewPagerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ViewPagerFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_pager_form, root, attachToRoot, _bindingComponent);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ViewPagerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Same as the four-argument overload with root null and attachToRoot false, so the returned
    // root view has no parent until a caller adds it.
    return (ViewPagerFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_pager_form, null, false, _bindingComponent);
  }
}
