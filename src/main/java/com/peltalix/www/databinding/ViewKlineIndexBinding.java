/*
 * Wraps an inflated view_kline_index tree and exposes ten TextViews, from time through tr, as
 * public fields. Callers get an instance from inflate or bind through DataBindingUtil and this
 * layout id. The private constructor casts slots 1 to 10 of the array mapBindings fills and keeps
 * the root LinearLayout from slot 0. Nothing is bound by expression, so the dirty flag only marks
 * whether a rebind is queued.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

/**
 * Binding for layout/view_kline_index: no variables, only the views its users read.
 */
public class ViewKlineIndexBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final android.widget.TextView price;
    @NonNull
    public final android.widget.TextView open;
    @NonNull
    public final android.widget.TextView high;
    @NonNull
    public final android.widget.TextView low;
    @NonNull
    public final android.widget.TextView close;
    @NonNull
    public final android.widget.TextView chg;
    @NonNull
    public final android.widget.TextView gain;
    @NonNull
    public final android.widget.TextView volume;
    @NonNull
    public final android.widget.TextView tr;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow the ids in order, time at 1 through tr at 10, with slot 0 reserved for the
        // root, so the size passed to mapBindings is 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time, 1);
        sViewsWithIds.put(R.id.price, 2);
        sViewsWithIds.put(R.id.open, 3);
        sViewsWithIds.put(R.id.high, 4);
        sViewsWithIds.put(R.id.low, 5);
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(R.id.chg, 7);
        sViewsWithIds.put(R.id.gain, 8);
        sViewsWithIds.put(R.id.volume, 9);
        sViewsWithIds.put(R.id.tr, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewKlineIndexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and fills slots only for the root and the ids
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewKlineIndexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields to track, consistent with onFieldChange
        // returning false.
        super(bindingComponent, root, 0);
        // If the layout places anything other than a TextView under one of these ids, the cast
        // throws ClassCastException while the binding is built.
        this.time = (android.widget.TextView) bindings[1];
        this.price = (android.widget.TextView) bindings[2];
        this.open = (android.widget.TextView) bindings[3];
        this.high = (android.widget.TextView) bindings[4];
        this.low = (android.widget.TextView) bindings[5];
        this.close = (android.widget.TextView) bindings[6];
        this.chg = (android.widget.TextView) bindings[7];
        this.gain = (android.widget.TextView) bindings[8];
        this.volume = (android.widget.TextView) bindings[9];
        this.tr = (android.widget.TextView) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared, and setRootTag then attaches this binding so that
        // DataBindingUtil.getBinding(root) returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 and asks ViewDataBinding to schedule executeBindings. It runs last, so every
        // field is assigned first.
        invalidateAll();
    }

    @NonNull
    public static ViewKlineIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the returned view is
        // not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.view_kline_index, root, attachToRoot);
    }

    @NonNull
    public static ViewKlineIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_kline_index, null, false);
    }

    @NonNull
    public static ViewKlineIndexBinding bind(@NonNull View view) {
        // Expects the root view of an inflated view_kline_index layout, because DataBindingUtil
        // resolves the binding class from this layout id before the cast.
        return (ViewKlineIndexBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_kline_index);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set. The constructor's call here narrows it to
                // bit 0, and any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock shared with invalidateAll keeps hasPendingBindings
            // consistent. There are no view updates to run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
