/*
 * Exposes the single KLineView of the f_order_kline layout as a typed field, with the root
 * LinearLayout kept private. mapBindings puts the root in slot 0 and the chart in slot 1, as the
 * id table directs. The private constructor casts both slots, clears the root's tag and stores the
 * binding on the root. The dirty-flag methods only track requested rebinds, because no data is
 * bound.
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
 * Binding for layout/f_order_kline: the compact K-line chart (KlineFragment).
 */
public class FOrderKlineBinding extends ViewDataBinding {

    @NonNull
    public final com.peltalix.www.view.chart.KLineView klineView;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // One id mapped to slot 1 plus the root in slot 0 gives the array size of 2 that the
        // public constructor passes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.kline_view, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FOrderKlineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FOrderKlineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast requires that the view with this id in the layout be a KLineView or a subclass.
        this.klineView = (com.peltalix.www.view.chart.KLineView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag registers this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FOrderKlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.f_order_kline, root, attachToRoot);
    }

    @NonNull
    public static FOrderKlineBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is returned without layout params from a
        // container and without being attached.
        return DataBindingUtil.inflate(inflater, R.layout.f_order_kline, null, false);
    }

    @NonNull
    public static FOrderKlineBinding bind(@NonNull View view) {
        return (FOrderKlineBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.f_order_kline);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 1. Any nonzero value makes
                // hasPendingBindings return true until executeBindings runs.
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
        // Ignores both arguments and reports success for any id, because the layout has no
        // variables.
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
            // Resets the flag and writes nothing to the chart.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
