/*
 * Exposes the seven child views of item_entrust_load, a selection marker and six text views, for
 * code that fills them by hand. The static id table gives each view a slot from 1 to 7, and
 * mapBindings builds an eight-slot array from the inflated tree. The private constructor copies
 * those slots into the public fields and slot 0 into the private root. Construction then tags the
 * root with this binding and calls invalidateAll, whose scheduled executeBindings only resets the
 * dirty flag.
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
 * Binding for layout/item_entrust_load: no variables, only the views its users read.
 */
public class ItemEntrustLoadBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View viewSelect;
    @NonNull
    public final android.widget.TextView tvContractName;
    @NonNull
    public final android.widget.TextView tvDirection;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvVolume;
    /**
     * Set from slot 6, which the static block gives to tv_remain_volume.
     */
    @NonNull
    public final android.widget.TextView tvRemainVolume;
    @NonNull
    public final android.widget.TextView tvTime;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id gets the slot its field is read from below; if the inflated tree has no view
        // with one of these ids, that slot stays null and the field holds null.
        sViewsWithIds.put(R.id.view_select, 1);
        sViewsWithIds.put(R.id.tv_contract_name, 2);
        sViewsWithIds.put(R.id.tv_direction, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.tv_volume, 5);
        sViewsWithIds.put(R.id.tv_remain_volume, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemEntrustLoadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 8 is the seven ids in slots 1 to 7 plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemEntrustLoadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.viewSelect = (android.view.View) bindings[1];
        this.tvContractName = (android.widget.TextView) bindings[2];
        this.tvDirection = (android.widget.TextView) bindings[3];
        this.tvPrice = (android.widget.TextView) bindings[4];
        this.tvVolume = (android.widget.TextView) bindings[5];
        this.tvRemainVolume = (android.widget.TextView) bindings[6];
        this.tvTime = (android.widget.TextView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemEntrustLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Both overloads go through DataBindingUtil with R.layout.item_entrust_load, and this one
        // lets the caller choose the parent and whether to attach to it.
        return DataBindingUtil.inflate(inflater, R.layout.item_entrust_load, root, attachToRoot);
    }

    @NonNull
    public static ItemEntrustLoadBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_entrust_load, null, false);
    }

    @NonNull
    public static ItemEntrustLoadBinding bind(@NonNull View view) {
        return (ItemEntrustLoadBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_entrust_load);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag bit, and any nonzero value makes hasPendingBindings
                // return true until executeBindings zeroes it.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
