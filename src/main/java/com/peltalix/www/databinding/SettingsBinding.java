/*
 * Holds typed references to the settings layout's views: a root RelativeLayout, a header
 * LinearLayout, six section LinearLayouts and a RecyclerView. Static bind and inflate overloads
 * reach a ViewDataBinding helper given R.layout.settings and cast the result. The protected
 * constructor copies each view argument, by position, into the public final field of the same
 * name.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalix.www.R;

/**
 * Abstract, so instances only come from a subclass reached through bind or inflate.
 */
public abstract class SettingsBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout headerLayout;
    /**
     * The six section layouts A to F are filled in that order from the constructor, so the
     * position of an argument fixes which field it lands in.
     */
    @NonNull
    public final LinearLayout sectionLayoutA;
    @NonNull
    public final LinearLayout sectionLayoutB;
    @NonNull
    public final LinearLayout sectionLayoutC;
    @NonNull
    public final LinearLayout sectionLayoutD;
    @NonNull
    public final LinearLayout sectionLayoutE;
    @NonNull
    public final LinearLayout sectionLayoutF;
    @NonNull
    public final RecyclerView listView;

    /**
     * Eight LinearLayout-compatible arguments sit side by side here, so passing them in the wrong
     * order compiles but fills the wrong fields.
     */
    protected SettingsBinding(Object bindingComponent, View view, int localFieldCount,
            RelativeLayout rootLayout, LinearLayout headerLayout, LinearLayout sectionLayoutA,
            LinearLayout sectionLayoutB, LinearLayout sectionLayoutC, LinearLayout sectionLayoutD,
            LinearLayout sectionLayoutE, LinearLayout sectionLayoutF,
            RecyclerView listView) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.sectionLayoutA = sectionLayoutA;
        this.sectionLayoutB = sectionLayoutB;
        this.sectionLayoutC = sectionLayoutC;
        this.sectionLayoutD = sectionLayoutD;
        this.sectionLayoutE = sectionLayoutE;
        this.sectionLayoutF = sectionLayoutF;
        this.listView = listView;
    }

    /**
     * Supplies DataBindingUtil's current default component and defers to the deprecated overload.
     */
    public static SettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static SettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the view's binding is not a SettingsBinding.
        return (SettingsBinding)bind(bindingComponent, view, R.layout.settings);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent and attachToParent are passed on unchanged, with the default component added.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object bindingComponent) {
        // Inflates the settings layout under the given parent, attaching the root only when
        // attachToParent is true.
        return (SettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.settings, parent,
                attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent with false attach returns the inflated tree detached, for the caller to
        // place.
        return (SettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.settings, (ViewGroup)null, false, bindingComponent);
    }
}
