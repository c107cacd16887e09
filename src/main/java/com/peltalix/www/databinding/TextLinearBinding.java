/*
 * Holds public final references to the text views and linear containers of the layout R.layout.J0.
 * A subclass passes them to the protected constructor, which stores each one once. Static bind
 * attaches to an existing view tree and static inflate builds a new one. Both pass R.layout.J0 to
 * ViewDataBinding, and the overloads without a component first fetch
 * DataBindingUtil.getDefaultComponent().
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public abstract class TextLinearBinding extends ViewDataBinding {
  /**
   * Fields are declared in the constructor's parameter order: textViewFirst and linearLayoutFirst
   * lead, then a run of TextView fields broken by linearLayoutE and linearLayoutG.
   */
  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final LinearLayout linearLayoutFirst;

  @NonNull
  public final TextView textViewA;

  @NonNull
  public final TextView textViewB;

  @NonNull
  public final TextView textViewC;

  @NonNull
  public final TextView textViewD;

  @NonNull
  public final LinearLayout linearLayoutE;

  @NonNull
  public final TextView textViewF;

  @NonNull
  public final LinearLayout linearLayoutG;

  @NonNull
  public final TextView textViewH;

  @NonNull
  public final TextView textViewI;

  @NonNull
  public final TextView textViewJ;

  @NonNull
  public final TextView textViewK;

  @NonNull
  public final TextView textViewL;

  @NonNull
  public final TextView textViewM;

  @NonNull
  public final TextView textViewN;

  /**
   * Most parameters share the TextView type, so the compiler cannot catch two passed in swapped
   * positions; a subclass must follow this order exactly.
   */
  protected TextLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewFirst, LinearLayout linearLayoutFirst, TextView textViewA,
      TextView textViewB, TextView textViewC, TextView textViewD,
      LinearLayout linearLayoutE, TextView textViewF, LinearLayout linearLayoutG,
      TextView textViewH, TextView textViewI, TextView textViewJ, TextView textViewK,
      TextView textViewL, TextView textViewM, TextView textViewN) {
    // ViewDataBinding receives the component, root and local field count before any view field is
    // set, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewFirst = textViewFirst;
    this.linearLayoutFirst = linearLayoutFirst;
    this.textViewA = textViewA;
    this.textViewB = textViewB;
    this.textViewC = textViewC;
    this.textViewD = textViewD;
    this.linearLayoutE = linearLayoutE;
    this.textViewF = textViewF;
    this.linearLayoutG = linearLayoutG;
    this.textViewH = textViewH;
    this.textViewI = textViewI;
    this.textViewJ = textViewJ;
    this.textViewK = textViewK;
    this.textViewL = textViewL;
    this.textViewM = textViewM;
    this.textViewN = textViewN;
  }

  /**
   * Uses the default component and delegates to the deprecated two-argument bind.
   */
  public static TextLinearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextLinearBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the binding for this view and R.layout.J0 is a
    // TextLinearBinding; otherwise Java throws ClassCastException.
    return (TextLinearBinding)bind(component, view, R.layout.J0);
  }

  @NonNull
  public static TextLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree joins root; with false it stays detached, and root
    // only shapes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path uses R.layout.J0, the same id as bind; changing it in one place alone
    // would make the two disagree.
    return (TextLinearBinding)ViewDataBinding.inflateInternal(inflater, R.layout.J0, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TextLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false attach leave the inflated tree unattached until the caller adds
    // binding.getRoot() to a parent.
    return (TextLinearBinding)ViewDataBinding.inflateInternal(inflater, R.layout.J0, null, false, component);
  }
}
