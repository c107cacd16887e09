/*
 * Exposes sixteen TextViews of the f_pankou layout as public final fields, with the root
 * LinearLayout kept private. Callers fill in the text themselves, because the binding holds no
 * data. The static id table assigns the views slots 1 to 16 in declaration order. mapBindings
 * fills those slots from the root's view tree, and the private constructor casts each one into its
 * field. The dirty-flag overrides only record whether a rebind has been requested and clear it
 * when the rebind runs.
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
 * Binding for layout/f_pankou: no variables, only the views its users read.
 */
public class FPankouBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView latestPrice;
    @NonNull
    public final android.widget.TextView chg;
    @NonNull
    public final android.widget.TextView open;
    @NonNull
    public final android.widget.TextView high;
    @NonNull
    public final android.widget.TextView low;
    @NonNull
    public final android.widget.TextView preClosePrice;
    @NonNull
    public final android.widget.TextView preSettlePrice;
    @NonNull
    public final android.widget.TextView settlePrice;
    @NonNull
    public final android.widget.TextView zt;
    @NonNull
    public final android.widget.TextView dt;
    @NonNull
    public final android.widget.TextView totalVolume;
    @NonNull
    public final android.widget.TextView openInterest;
    @NonNull
    public final android.widget.TextView buyPrice;
    @NonNull
    public final android.widget.TextView buyVolume;
    @NonNull
    public final android.widget.TextView sellPrice;
    @NonNull
    public final android.widget.TextView sellVolume;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen ids take slots 1 to 16, and slot 0 is the root, so the array size passed below
        // is 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.latest_price, 1);
        sViewsWithIds.put(R.id.chg, 2);
        sViewsWithIds.put(R.id.open, 3);
        sViewsWithIds.put(R.id.high, 4);
        sViewsWithIds.put(R.id.low, 5);
        sViewsWithIds.put(R.id.pre_close_price, 6);
        sViewsWithIds.put(R.id.pre_settle_price, 7);
        sViewsWithIds.put(R.id.settle_price, 8);
        sViewsWithIds.put(R.id.zt, 9);
        sViewsWithIds.put(R.id.dt, 10);
        sViewsWithIds.put(R.id.total_volume, 11);
        sViewsWithIds.put(R.id.open_interest, 12);
        sViewsWithIds.put(R.id.buy_price, 13);
        sViewsWithIds.put(R.id.buy_volume, 14);
        sViewsWithIds.put(R.id.sell_price, 15);
        sViewsWithIds.put(R.id.sell_volume, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FPankouBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The walk over the view tree happens once here. The fields are then filled from the
        // finished array and never looked up again.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FPankouBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Every id slot is cast to TextView, so each of these ids must belong to a TextView or a
        // subclass in the layout.
        this.latestPrice = (android.widget.TextView) bindings[1];
        this.chg = (android.widget.TextView) bindings[2];
        this.open = (android.widget.TextView) bindings[3];
        this.high = (android.widget.TextView) bindings[4];
        this.low = (android.widget.TextView) bindings[5];
        this.preClosePrice = (android.widget.TextView) bindings[6];
        this.preSettlePrice = (android.widget.TextView) bindings[7];
        this.settlePrice = (android.widget.TextView) bindings[8];
        // Slots 9 and 10 are assigned exactly as the id table maps them.
        this.zt = (android.widget.TextView) bindings[9];
        this.dt = (android.widget.TextView) bindings[10];
        this.totalVolume = (android.widget.TextView) bindings[11];
        this.openInterest = (android.widget.TextView) bindings[12];
        this.buyPrice = (android.widget.TextView) bindings[13];
        this.buyVolume = (android.widget.TextView) bindings[14];
        this.sellPrice = (android.widget.TextView) bindings[15];
        this.sellVolume = (android.widget.TextView) bindings[16];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FPankouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.f_pankou, root, attachToRoot);
    }

    @NonNull
    public static FPankouBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root to a container.
        return DataBindingUtil.inflate(inflater, R.layout.f_pankou, null, false);
    }

    @NonNull
    public static FPankouBinding bind(@NonNull View view) {
        return (FPankouBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.f_pankou);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 is the only dirty bit. It replaces the all-ones starting value and
                // still reads as pending.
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
        // Reports every variable id as set and drops the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the super constructor was given 0, so this
        // returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state only, and the sixteen TextViews keep whatever text callers
            // last set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
