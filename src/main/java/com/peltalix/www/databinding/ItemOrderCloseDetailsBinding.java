/*
 * Connects the views of one inflated layout to a TextListBinding. mapBindings finds nine TextViews
 * and one LinearLayout, which are passed to the parent constructor in slot order, and the
 * LinearLayout from slot 0 is kept privately. There are no variables, so the binding cycle only
 * sets and clears a dirty flag.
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
 * Binding for layout/item_order_close_details: the views of TextListBinding, handed up in its parameter order.
 */
public class ItemOrderCloseDetailsBinding extends TextListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_text, 1);
        sViewsWithIds.put(R.id.second_text, 2);
        sViewsWithIds.put(R.id.third_text, 3);
        sViewsWithIds.put(R.id.fourth_text, 4);
        // scroll_layout sits in slot 5, between fourth_text and fifth_text. So slots 1 to 4 and 6
        // to 10 are TextViews, slot 5 is the LinearLayout, and the parent's parameter order
        // follows the same split.
        sViewsWithIds.put(R.id.scroll_layout, 5);
        sViewsWithIds.put(R.id.fifth_text, 6);
        sViewsWithIds.put(R.id.sixth_text, 7);
        sViewsWithIds.put(R.id.seventh_text, 8);
        sViewsWithIds.put(R.id.eighth_text, 9);
        sViewsWithIds.put(R.id.ninth_text, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemOrderCloseDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: slot 0 plus slots 1 to 10 for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemOrderCloseDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Stored after super returns, because a field of this class cannot be set before the
        // parent constructor runs.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending until the first executeBindings.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is kept, and the call reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever asks for a rebind.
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
