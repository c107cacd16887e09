/*
 * Holds the views of the a_condition_order layout as public final fields and gives two static ways
 * to get an instance: inflate the layout through DataBindingUtil, or bind a view already inflated
 * from it. The subclass maps the views and passes them to the protected constructor, so the fields
 * cannot change once construction ends.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;
import com.peltalix.www.view.BackView;
import com.peltalix.www.view.ConditionRv;

/**
 * Typed handle to the 7 views of R.layout.a_condition_order (built by ConditionPanelBindingImpl):
 * a header with back view, title and two images, a hint and the condition list.
 */
public abstract class ConditionPanelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final BackView backView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ConditionRv conditionRv;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView rightImage;

  /**
   * The local field count goes to the base class, which sizes its table of observed fields from
   * it. The seven views follow in the order the subclass must pass them.
   */
  protected ConditionPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, BackView backView, RelativeLayout headerLayout, ConditionRv conditionRv,
      TextView titleText, TextView hintText, ImageView rightImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.backView = backView;
    this.headerLayout = headerLayout;
    this.conditionRv = conditionRv;
    this.titleText = titleText;
    this.hintText = hintText;
    this.rightImage = rightImage;
  }

  @NonNull
  public static ConditionPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.a_condition_order, root, attachToRoot);
  }

  /**
   * The layout id tells the base bind which binding to build. The cast holds only for a view
   * inflated from a_condition_order.
   */
  public static ConditionPanelBinding bind(@NonNull View view) {
    return (ConditionPanelBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.a_condition_order);
  }
}
