/*
 * Binds pop_kline_switch and exposes one view: the FanSelectorView with id fan_selector, found in
 * slot 1. mapBindings builds a two-slot array, with the root LinearLayout at 0 and the selector at
 * 1. The binding writes no data to the selector; whatever it shows is set through the field by
 * code that uses this class.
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
 * Binding for layout/pop_kline_switch: no variables, only the views its users read.
 */
public class PopKlineSwitchBinding extends ViewDataBinding {

    /**
     * Cast from slot 1; construction throws ClassCastException if fan_selector in the layout is
     * not a FanSelectorView.
     */
    @NonNull
    public final com.peltalix.www.view.FanSelectorView fanSelector;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The only id is at slot 1, so the array size passed to mapBindings is 2.
        sViewsWithIds.put(R.id.fan_selector, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopKlineSwitchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PopKlineSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.fanSelector = (com.peltalix.www.view.FanSelectorView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests an empty pass that does nothing except reset the dirty flag.
        invalidateAll();
    }

    @NonNull
    public static PopKlineSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.pop_kline_switch, root, attachToRoot);
    }

    @NonNull
    public static PopKlineSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.pop_kline_switch, null, false);
    }

    @NonNull
    public static PopKlineSwitchBinding bind(@NonNull View view) {
        // view must be the root of a pop_kline_switch tree; the default component is used and the
        // result is cast to this class.
        return (PopKlineSwitchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pop_kline_switch);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No observed fields were registered (0 passed to super), so nothing can have changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
