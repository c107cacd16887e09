/*
 * Exposes a period TextView and a selection ImageView of one inflated layout through public final
 * fields, for code that fills them by hand. The factories route through DataBindingUtil to the
 * constructor. It maps three slots, stores the views, tags the root and requests a first bind that
 * has nothing to set.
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
 * Binding for layout/item_kline_period: no variables, only the views its users read.
 */
public class ItemKlinePeriodBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvPeriod;
    @NonNull
    public final android.widget.ImageView ivSelect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 feed tvPeriod and ivSelect in the constructor, and slot 0 holds the
        // LinearLayout.
        sViewsWithIds.put(R.id.tv_period, 1);
        sViewsWithIds.put(R.id.iv_select, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemKlinePeriodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemKlinePeriodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvPeriod = (android.widget.TextView) bindings[1];
        // If the view with id iv_select is not an ImageView, this cast throws ClassCastException.
        this.ivSelect = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field is set, so a rebind scheduled here finds a complete
        // binding.
        invalidateAll();
    }

    @NonNull
    public static ItemKlinePeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate is generic in its return type, so this layout id must match this
        // class or the cast fails at run time.
        return DataBindingUtil.inflate(inflater, R.layout.item_kline_period, root, attachToRoot);
    }

    @NonNull
    public static ItemKlinePeriodBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_kline_period, null, false);
    }

    @NonNull
    public static ItemKlinePeriodBinding bind(@NonNull View view) {
        return (ItemKlinePeriodBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_kline_period);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because there is nothing else to track.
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
            // Clearing under the same lock as invalidateAll keeps hasPendingBindings consistent
            // across threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
