/*
 * Holds typed references to the period RecyclerView, the add-period text, the delete bar layout,
 * and the cancel and delete texts of the a_kline_period layout. mapBindings places the views into
 * a 6-slot array by id, and the private constructor casts them into fields. The dirty flag only
 * records whether a rebind is pending: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, all under the instance lock.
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
 * Binding for layout/a_kline_period: no variables, only the views its users read.
 */
public class AKlinePeriodBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPeriod;
    @NonNull
    public final android.widget.TextView tvAddPeriod;
    @NonNull
    public final android.widget.LinearLayout llDelete;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvDelete;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the five view ids to slots 1 to 5, and slot 0 holds the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_period, 1);
        sViewsWithIds.put(R.id.tv_add_period, 2);
        sViewsWithIds.put(R.id.ll_delete, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.tv_delete, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AKlinePeriodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 6 is one more than the largest mapped index, 5, so every mapped view fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AKlinePeriodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rvPeriod = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.tvAddPeriod = (android.widget.TextView) bindings[2];
        this.llDelete = (android.widget.LinearLayout) bindings[3];
        this.tvCancel = (android.widget.TextView) bindings[4];
        this.tvDelete = (android.widget.TextView) bindings[5];
        // The root comes from slot 0. Its tag is cleared, and setRootTag then lets a later bind on
        // this root find this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, replacing the all-ones initial value.
        invalidateAll();
    }

    @NonNull
    public static AKlinePeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.a_kline_period, root, attachToRoot);
    }

    @NonNull
    public static AKlinePeriodBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller has to add the returned
        // root to a container.
        return DataBindingUtil.inflate(inflater, R.layout.a_kline_period, null, false);
    }

    @NonNull
    public static AKlinePeriodBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent. The view must be the root inflated from
        // a_kline_period.
        return (AKlinePeriodBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.a_kline_period);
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
            // The result is true between invalidateAll and the next executeBindings, because only
            // this flag is checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so the method returns true for any id and keeps nothing.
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
            // No binding expressions exist, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
