/*
 * Holds public final references to the views of the layout R.layout.u: drawer, pager, text, frame
 * and linear containers, and a run of DrawerRightTextView items. Callers reach each view through
 * its field rather than by lookup. The protected constructor receives the views from a subclass
 * and stores each one once. The static bind and inflate overloads all pass that one resource id to
 * ViewDataBinding. Those without a component argument use DataBindingUtil.getDefaultComponent()
 * and then call their deprecated counterparts below.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.peltalix.www.R;
import com.peltalix.www.view.BackView;
import com.peltalix.www.view.DrawerRightTextView;
import androidx.viewpager.widget.ViewPager;

public abstract class DrawerMenuBinding extends ViewDataBinding {
  /**
   * DrawerRightTextView fields recur throughout the list; each is a single view reference, set
   * once in the constructor and never reassigned because it is final.
   */
  @NonNull
  public final DrawerRightTextView rightTextFirst;

  @NonNull
  public final DrawerRightTextView rightTextSecond;

  @NonNull
  public final BackView backView;

  @NonNull
  public final DrawerRightTextView rightTextThird;

  /**
   * viewC through viewF are plain View fields whose constructor parameters sit side by side with
   * the same type. A subclass that swaps two of them still compiles, but each field would then
   * point at the other view.
   */
  @NonNull
  public final View viewC;

  @NonNull
  public final View viewD;

  @NonNull
  public final View viewE;

  @NonNull
  public final View viewF;

  @NonNull
  public final FrameLayout frameG;

  @NonNull
  public final LinearLayout linearH;

  @NonNull
  public final FrameLayout frameI;

  @NonNull
  public final View viewJ;

  @NonNull
  public final View viewK;

  @NonNull
  public final View viewL;

  @NonNull
  public final View viewM;

  @NonNull
  public final View viewN;

  @NonNull
  public final View viewO;

  @NonNull
  public final FrameLayout frameP;

  @NonNull
  public final FrameLayout frameQ;

  @NonNull
  public final FrameLayout frameR;

  @NonNull
  public final TextView textS;

  @NonNull
  public final DrawerRightTextView rightTextT;

  @NonNull
  public final DrawerRightTextView rightTextU;

  @NonNull
  public final FrameLayout frameV;

  @NonNull
  public final DrawerRightTextView rightTextW;

  @NonNull
  public final FrameLayout frameX;

  @NonNull
  public final DrawerRightTextView rightTextY;

  @NonNull
  public final DrawerRightTextView rightTextZ;

  @NonNull
  public final DrawerRightTextView rightTextA;

  @NonNull
  public final DrawerRightTextView rightTextB;

  @NonNull
  public final DrawerRightTextView rightTextC2;

  @NonNull
  public final DrawerRightTextView rightTextD;

  /**
   * drawerLayout is typed as the androidx DrawerLayout, so callers can use its drawer open and
   * close methods without a cast.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final DrawerRightTextView rightTextF;

  @NonNull
  public final AppCompatTextView appTextG;

  @NonNull
  public final DrawerRightTextView rightTextH;

  @NonNull
  public final LinearLayout linearI;

  @NonNull
  public final LinearLayout linearJ;

  @NonNull
  public final DrawerRightTextView rightTextK;

  @NonNull
  public final TextView textL;

  @NonNull
  public final DrawerRightTextView rightTextM;

  @NonNull
  public final DrawerRightTextView rightTextN;

  @NonNull
  public final TextView textO;

  @NonNull
  public final TextView textP;

  @NonNull
  public final FrameLayout frameQ2;

  @NonNull
  public final TextView textR;

  /**
   * editText is typed as EditText, so getText() on it gives an Editable without a cast.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout frameT;

  @NonNull
  public final DrawerRightTextView rightTextU2;

  @NonNull
  public final LinearLayout linearV;

  @NonNull
  public final FrameLayout frameW;

  @NonNull
  public final TextView textX;

  @NonNull
  public final DrawerRightTextView rightTextY2;

  @NonNull
  public final DrawerRightTextView rightTextZ2;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textD;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View viewF2;

  /**
   * viewPager is the androidx.viewpager ViewPager, whose setAdapter takes a PagerAdapter.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final DrawerRightTextView rightTextH2;

  @NonNull
  public final LinearLayout linearI2;

  /**
   * The parameters mirror the field declarations one to one and in the same order. Adding,
   * removing or reordering a field means changing the field list, this signature and the subclass
   * call together.
   */
  protected DrawerMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerRightTextView rightTextFirst, DrawerRightTextView rightTextSecond, BackView backView,
      DrawerRightTextView rightTextThird, View viewC, View viewD, View viewE, View viewF,
      FrameLayout frameG, LinearLayout linearH, FrameLayout frameI, View viewJ, View viewK,
      View viewL, View viewM, View viewN, View viewO, FrameLayout frameP, FrameLayout frameQ,
      FrameLayout frameR, TextView textS, DrawerRightTextView rightTextT,
      DrawerRightTextView rightTextU, FrameLayout frameV, DrawerRightTextView rightTextW,
      FrameLayout frameX, DrawerRightTextView rightTextY, DrawerRightTextView rightTextZ,
      DrawerRightTextView rightTextA, DrawerRightTextView rightTextB,
      DrawerRightTextView rightTextC2, DrawerRightTextView rightTextD, DrawerLayout drawerLayout,
      DrawerRightTextView rightTextF, AppCompatTextView appTextG,
      DrawerRightTextView rightTextH, LinearLayout linearI, LinearLayout linearJ,
      DrawerRightTextView rightTextK, TextView textL, DrawerRightTextView rightTextM,
      DrawerRightTextView rightTextN, TextView textO, TextView textP, FrameLayout frameQ2,
      TextView textR, EditText editText, FrameLayout frameT, DrawerRightTextView rightTextU2,
      LinearLayout linearV, FrameLayout frameW, TextView textX, DrawerRightTextView rightTextY2,
      DrawerRightTextView rightTextZ2, TextView textA, TextView textB, ImageView imageView,
      TextView textD, ConstraintLayout constraintLayout, View viewF2, ViewPager viewPager,
      DrawerRightTextView rightTextH2, LinearLayout linearI2) {
    // Java requires the super call first, so ViewDataBinding receives the component, root and
    // local field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores its argument as given; the @NonNull marks on the fields are
    // annotations only, and nothing here rejects a null argument.
    this.rightTextFirst = rightTextFirst;
    this.rightTextSecond = rightTextSecond;
    this.backView = backView;
    this.rightTextThird = rightTextThird;
    this.viewC = viewC;
    this.viewD = viewD;
    this.viewE = viewE;
    this.viewF = viewF;
    this.frameG = frameG;
    this.linearH = linearH;
    this.frameI = frameI;
    this.viewJ = viewJ;
    this.viewK = viewK;
    this.viewL = viewL;
    this.viewM = viewM;
    this.viewN = viewN;
    this.viewO = viewO;
    this.frameP = frameP;
    this.frameQ = frameQ;
    this.frameR = frameR;
    this.textS = textS;
    this.rightTextT = rightTextT;
    this.rightTextU = rightTextU;
    this.frameV = frameV;
    this.rightTextW = rightTextW;
    this.frameX = frameX;
    this.rightTextY = rightTextY;
    this.rightTextZ = rightTextZ;
    this.rightTextA = rightTextA;
    this.rightTextB = rightTextB;
    this.rightTextC2 = rightTextC2;
    this.rightTextD = rightTextD;
    this.drawerLayout = drawerLayout;
    this.rightTextF = rightTextF;
    this.appTextG = appTextG;
    this.rightTextH = rightTextH;
    this.linearI = linearI;
    this.linearJ = linearJ;
    this.rightTextK = rightTextK;
    this.textL = textL;
    this.rightTextM = rightTextM;
    this.rightTextN = rightTextN;
    this.textO = textO;
    this.textP = textP;
    this.frameQ2 = frameQ2;
    this.textR = textR;
    this.editText = editText;
    this.frameT = frameT;
    this.rightTextU2 = rightTextU2;
    this.linearV = linearV;
    this.frameW = frameW;
    this.textX = textX;
    this.rightTextY2 = rightTextY2;
    this.rightTextZ2 = rightTextZ2;
    this.textA = textA;
    this.textB = textB;
    this.imageView = imageView;
    this.textD = textD;
    this.constraintLayout = constraintLayout;
    this.viewF2 = viewF2;
    this.viewPager = viewPager;
    this.rightTextH2 = rightTextH2;
    this.linearI2 = linearI2;
  }

  /**
   * Binds an already inflated view with the default component by calling the deprecated
   * two-argument bind below.
   */
  public static DrawerMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and R.layout.u to ViewDataBinding.bind. The cast fails with
    // ClassCastException if the binding returned for that id is of another type.
    return (DrawerMenuBinding)bind(component, view, R.layout.u);
  }

  @NonNull
  public static DrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated inflate(inflater, component) below, so the result is never
    // attached to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DrawerMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Use this overload to inflate into a container: attachToRoot true adds the new tree to root,
    // and false uses root only for the inflated root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Each inflate path ends here or in the next method with R.layout.u. Changing the id in one
    // place but not the others would make bind and inflate use different layouts.
    return (DrawerMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.u, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DrawerMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no root, the root view's layout_ attributes have no parent to resolve against, and the
    // caller must add binding.getRoot() to a container itself.
    return (DrawerMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.u, null, false, component);
  }
}
