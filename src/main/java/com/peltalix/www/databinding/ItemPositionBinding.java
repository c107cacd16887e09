/*
 * Supplies TextLinearBinding with the sixteen views of the item_position layout, a mix of
 * TextViews and LinearLayouts, and keeps only the LinearLayout root for itself. The constructor
 * maps the tree into a seventeen-slot array, then passes slots 1 to 16 up as constructor arguments
 * in slot order. Nothing is bound from variables. The dirty flag shared by invalidateAll,
 * hasPendingBindings and executeBindings only records whether a rebind is pending.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

/**
 * Binding for layout/item_position: the views of TextLinearBinding, handed up in its parameter order.
 */
public class ItemPositionBinding extends TextLinearBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2, 7 and 9 hold LinearLayouts and the rest hold TextViews. The casts in the
        // private constructor follow this same numbering, so an id moved to another slot needs its
        // cast moved too.
        sViewsWithIds.put(R.id.text_view_first, 1);
        sViewsWithIds.put(R.id.linear_layout_first, 2);
        sViewsWithIds.put(R.id.text_view_a, 3);
        sViewsWithIds.put(R.id.text_view_b, 4);
        sViewsWithIds.put(R.id.text_view_c, 5);
        sViewsWithIds.put(R.id.text_view_d, 6);
        sViewsWithIds.put(R.id.linear_layout_e, 7);
        sViewsWithIds.put(R.id.text_view_f, 8);
        sViewsWithIds.put(R.id.linear_layout_g, 9);
        sViewsWithIds.put(R.id.text_view_h, 10);
        sViewsWithIds.put(R.id.text_view_i, 11);
        sViewsWithIds.put(R.id.text_view_j, 12);
        sViewsWithIds.put(R.id.text_view_k, 13);
        sViewsWithIds.put(R.id.text_view_l, 14);
        sViewsWithIds.put(R.id.text_view_m, 15);
        sViewsWithIds.put(R.id.text_view_n, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPositionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 plus the sixteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemPositionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor must run first, so it receives all sixteen views before this
        // class stores mboundView0 or touches any tag. The 0 is the count of observed fields,
        // which matches onFieldChange never reacting.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping so only the binding tag set next remains on
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks one dirty bit and schedules a rebind, so the binding reports pending work until
        // executeBindings clears it.
        invalidateAll();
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
            // The all-ones starting value also reads as pending, which covers the moment before
            // invalidateAll runs.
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
            // Resetting to zero is all a rebind does here, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
