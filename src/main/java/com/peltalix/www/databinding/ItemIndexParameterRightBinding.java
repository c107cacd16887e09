/*
 * Exposes three views of one inflated layout through public final fields: a LinearLayout and two
 * TextViews. Static factories inflate the layout or bind an existing view, and both routes end in
 * the constructor. It fills a four-slot array with mapBindings and copies the slots into the
 * fields. There are no variables, so the dirty flag set by invalidateAll is only cleared by
 * executeBindings.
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
 * Binding for layout/item_index_parameter_right: no variables, only the views its users read.
 */
public class ItemIndexParameterRightBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout layoutParameter;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvValue;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_parameter, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        // tvValue is filled from the view with id change_value, so the field name and the id
        // differ. Renaming either side must keep this line in step.
        sViewsWithIds.put(R.id.change_value, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemIndexParameterRightBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 plus three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemIndexParameterRightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutParameter = (android.widget.LinearLayout) bindings[1];
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvValue = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemIndexParameterRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_index_parameter_right, root, attachToRoot);
    }

    @NonNull
    public static ItemIndexParameterRightBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_index_parameter_right, null, false);
    }

    @NonNull
    public static ItemIndexParameterRightBinding bind(@NonNull View view) {
        return (ItemIndexParameterRightBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_index_parameter_right);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the lock before requestRebind, so a rebind that runs
                // right away already sees pending work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so the flag alone decides the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the result is true for any id.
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
