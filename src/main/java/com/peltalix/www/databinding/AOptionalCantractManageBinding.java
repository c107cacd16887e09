/*
 * Wraps an inflated a_optional_cantract_manage view tree and keeps three of its views in final
 * fields: a text button, an arrow image and an exchange container. The public constructor has
 * mapBindings fill a four-slot array. Slot 0 holds the root and slots 1 to 3 are placed by the id
 * table. The private constructor then casts each slot into its field. No data is bound, so the
 * dirty flag only moves between pending and cleared: invalidateAll sets it, hasPendingBindings
 * reads it, and executeBindings clears it, each under the object's own lock.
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
 * Binding for layout/a_optional_cantract_manage: no variables, only the views its users read.
 */
public class AOptionalCantractManageBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView expandAllButton;
    @NonNull
    public final android.widget.ImageView expandAllArrow;
    @NonNull
    public final android.widget.LinearLayout exchangeContainer;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array. For example, expand_all_arrow maps to 2,
        // so bindings[2] is cast to ImageView for expandAllArrow. Slot numbers here and the casts
        // below must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expand_all_button, 1);
        sViewsWithIds.put(R.id.expand_all_arrow, 2);
        sViewsWithIds.put(R.id.exchange_container, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AOptionalCantractManageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array: index 0 for the root plus the three ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AOptionalCantractManageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.expandAllButton = (android.widget.TextView) bindings[1];
        this.expandAllArrow = (android.widget.ImageView) bindings[2];
        this.exchangeContainer = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set the flag to all ones before this body runs.
        // invalidateAll narrows it to 1 and requests a rebind, so the binding starts with one pass
        // pending.
        invalidateAll();
    }

    @NonNull
    public static AOptionalCantractManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.a_optional_cantract_manage, root, attachToRoot);
    }

    @NonNull
    public static AOptionalCantractManageBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.a_optional_cantract_manage, null, false);
    }

    @NonNull
    public static AOptionalCantractManageBinding bind(@NonNull View view) {
        return (AOptionalCantractManageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.a_optional_cantract_manage);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flag is the entire pass, since there are no expressions to write into
            // the views. hasPendingBindings then answers false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
