/*
 * Exposes the single text view of item_index_over_price_left, textViewExchangeName, to callers
 * that write its text themselves. mapBindings turns the inflated tree into a two-slot array, with
 * slot 1 becoming textViewExchangeName and slot 0 the private root layout, before the root is
 * tagged with this binding. The only state is the dirty flag, which invalidateAll sets,
 * hasPendingBindings reports and executeBindings clears.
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
 * Binding for layout/item_index_over_price_left: no variables, only the views its users read.
 */
public class ItemIndexOverPriceLeftBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView textViewExchangeName;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // text_view_exchange_name takes slot 1, and slot 0 stays reserved for the root layout.
        sViewsWithIds.put(R.id.text_view_exchange_name, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemIndexOverPriceLeftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 2: the root plus one view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemIndexOverPriceLeftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textViewExchangeName = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemIndexOverPriceLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_index_over_price_left, root, attachToRoot);
    }

    @NonNull
    public static ItemIndexOverPriceLeftBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the returned root is not yet in any
        // view hierarchy.
        return DataBindingUtil.inflate(inflater, R.layout.item_index_over_price_left, null, false);
    }

    @NonNull
    public static ItemIndexOverPriceLeftBinding bind(@NonNull View view) {
        return (ItemIndexOverPriceLeftBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_index_over_price_left);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, and until it runs hasPendingBindings returns true.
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
        // Trace: the field starts as all ones, the constructor's invalidateAll sets it to 0x1, and
        // this pass sets it to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
