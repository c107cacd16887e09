/*
 * Holds typed references to the 24 views of the search_bar layout, from the back view and toolbar
 * through the search input, clear and submit controls to the filter and more controls. Static bind
 * and inflate overloads reach a ViewDataBinding helper given R.layout.search_bar and cast the
 * result to this type. The protected constructor copies each view argument, by position, into the
 * public final field of the same name.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;
import com.peltalix.www.view.BackView;

/**
 * Abstract, so instances come only through a subclass built by bind or inflate.
 */
public abstract class SearchBarBinding extends ViewDataBinding {
    @NonNull
    public final BackView backView;
    @NonNull
    public final LinearLayout toolbarLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final ImageView leadingIcon;
    @NonNull
    public final FrameLayout leadingFrame;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final FrameLayout actionFrame;
    @NonNull
    public final RelativeLayout searchLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final EditText searchInput;
    /**
     * clearFrame comes before clearIcon, the reverse of the leading, action, filter and more pairs
     * where the icon comes first. The constructor keeps that same order, so arguments must follow
     * it.
     */
    @NonNull
    public final FrameLayout clearFrame;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final FrameLayout submitFrame;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView filterIcon;
    @NonNull
    public final FrameLayout filterFrame;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final FrameLayout moreFrame;

    /**
     * Twenty-four views follow localFieldCount. Because matching is by position, swapping two
     * views of the same type, such as two FrameLayouts, would compile and silently fill the wrong
     * fields.
     */
    protected SearchBarBinding(Object bindingComponent, View view, int localFieldCount,
            BackView backView, LinearLayout toolbarLayout, TextView titleText, TextView subtitleText,
            TextView captionText, ImageView leadingIcon, FrameLayout leadingFrame,
            TextView actionText, ImageView actionIcon, FrameLayout actionFrame,
            RelativeLayout searchLayout, TextView hintText, EditText searchInput,
            FrameLayout clearFrame, ImageView clearIcon, FrameLayout submitFrame,
            Button confirmButton, TextView resultText, TextView countText, ImageView filterIcon,
            FrameLayout filterFrame, TextView emptyText, ImageView moreIcon,
            FrameLayout moreFrame) {
        // The superclass must be built before any field is set; every assignment after it is a
        // one-time copy into a final field.
        super(bindingComponent, view, localFieldCount);
        this.backView = backView;
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.leadingIcon = leadingIcon;
        this.leadingFrame = leadingFrame;
        this.actionText = actionText;
        this.actionIcon = actionIcon;
        this.actionFrame = actionFrame;
        this.searchLayout = searchLayout;
        this.hintText = hintText;
        this.searchInput = searchInput;
        this.clearFrame = clearFrame;
        this.clearIcon = clearIcon;
        this.submitFrame = submitFrame;
        this.confirmButton = confirmButton;
        this.resultText = resultText;
        this.countText = countText;
        this.filterIcon = filterIcon;
        this.filterFrame = filterFrame;
        this.emptyText = emptyText;
        this.moreIcon = moreIcon;
        this.moreFrame = moreFrame;
    }

    /**
     * Supplies DataBindingUtil's current default component and defers to the deprecated overload.
     */
    public static SearchBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static SearchBarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the view's binding is not a SearchBarBinding.
        return (SearchBarBinding)bind(bindingComponent, view, R.layout.search_bar);
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the deprecated two-argument inflate, which uses no parent and does not
        // attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent and attachToParent pass straight through to the four-argument overload.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object bindingComponent) {
        // Inflates search_bar under the given parent; whether the root is added to that parent
        // follows attachToParent.
        return (SearchBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_bar, parent,
                attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent and false attach give a detached view tree that the caller must add
        // itself.
        return (SearchBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_bar, (ViewGroup)null, false, bindingComponent);
    }
}
