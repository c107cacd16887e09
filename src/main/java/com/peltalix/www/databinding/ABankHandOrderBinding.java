/*
 * Holds four TextViews of an inflated a_bank_hand_order layout, found under the ids listed in the
 * static table. The constructor pair obtains a five-slot array from mapBindings, casts slots 1 to
 * 4 to the public fields and slot 0 to the private root. It then tags the root with this binding
 * and schedules a rebind. A rebind only clears the dirty flag, as no values are bound.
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
 * Binding for layout/a_bank_hand_order: no variables, only the views its users read.
 */
public class ABankHandOrderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView a1;
    @NonNull
    public final android.widget.TextView b1;
    @NonNull
    public final android.widget.TextView d1;
    @NonNull
    public final android.widget.TextView Z0;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.d2, 1);
        sViewsWithIds.put(R.id.W6, 2);
        sViewsWithIds.put(R.id.o9, 3);
        // Entries d2, W6, o9 and O0 fill slots 1 to 4, which the constructor assigns to a1, b1, d1
        // and Z0 in that order.
        sViewsWithIds.put(R.id.O0, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ABankHandOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: four ids plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ABankHandOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.a1 = (android.widget.TextView) bindings[1];
        this.b1 = (android.widget.TextView) bindings[2];
        this.d1 = (android.widget.TextView) bindings[3];
        this.Z0 = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag inflation put on the root before setRootTag replaces it with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ABankHandOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.a_bank_hand_order, root, attachToRoot);
    }

    @NonNull
    public static ABankHandOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.a_bank_hand_order, null, false);
    }

    @NonNull
    public static ABankHandOrderBinding bind(@NonNull View view) {
        // The cast holds only for a root inflated from a_bank_hand_order.
        return (ABankHandOrderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.a_bank_hand_order);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Sets the flag to 1 and posts a rebind. hasPendingBindings stays true until then.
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
        // Accepts any id and value without keeping either.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag, and there is nothing else to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
