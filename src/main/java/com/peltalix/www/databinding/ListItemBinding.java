/*
 * Gives typed access to the four views of the list_item layout: a title TextView, an icon
 * ImageView, a RelativeLayout and a nested RecyclerView. It also provides static factories that
 * bind an existing view or inflate the layout. Every factory ends in a ViewDataBinding helper
 * given R.layout.list_item and casts the result, and the views come in through the protected
 * constructor in a fixed order.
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
import androidx.recyclerview.widget.RecyclerView;

import com.peltalix.www.R;

public abstract class ListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Views are matched by position: titleText, iconImage, rootLayout, then recyclerView; each is
     * stored once in a final field.
     */
    protected ListItemBinding(Object bindingComponent, View view, int localFieldCount,
                              TextView titleText, ImageView iconImage, RelativeLayout rootLayout,
                              RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Fills in the default DataBindingUtil component and defers to the deprecated two-argument
     * bind.
     */
    public static ListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding returned for the view is not a
        // ListItemBinding.
        return (ListItemBinding)bind(bindingComponent, view, R.layout.list_item);
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // parent and attachToParent are passed on unchanged, with the default component added.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent, @Nullable Object bindingComponent) {
        return (ListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item, parent,
                attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false attach return the item view detached from any hierarchy.
        return (ListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item, (ViewGroup)null, false, bindingComponent);
    }
}
