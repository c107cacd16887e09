/*
 * Exposes six views of one inflated layout through public final fields, including the slot-0
 * LinearLayout as itemRoot. Callers set a TextView, an ImageView, a LinearLayout and two
 * RecyclerViews directly. The factories pass the layout item_optional_contract_manager to
 * DataBindingUtil and use the result as this class, so that layout must produce this binding type.
 * The constructor maps six slots and copies them into the fields, and with no variables a rebind
 * only clears the dirty flag.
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
 * Binding for layout/item_optional_contract_manager: no variables, only the views its users read.
 */
public class ItemOptionalContractManagerBinding2 extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout itemRoot;
    @NonNull
    public final android.widget.TextView exchangeNameText;
    @NonNull
    public final android.widget.ImageView expandArrow;
    @NonNull
    public final android.widget.LinearLayout contractContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView productNameRecycler;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView contractRecycler;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exchange_name_text, 1);
        // The ImageView found by id group_arrow is stored in expandArrow, so the field and id
        // names differ.
        sViewsWithIds.put(R.id.group_arrow, 2);
        sViewsWithIds.put(R.id.contract_content, 3);
        sViewsWithIds.put(R.id.product_name_recycler, 4);
        sViewsWithIds.put(R.id.contract_recycler, 5);
    }

    public ItemOptionalContractManagerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in slot 0 and five mapped ids in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOptionalContractManagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Unlike the other bindings with a slot-0 LinearLayout, this one is a public field rather
        // than a private one, and its tag is cleared right after it is stored.
        this.itemRoot = (android.widget.LinearLayout) bindings[0];
        this.itemRoot.setTag(null);
        this.exchangeNameText = (android.widget.TextView) bindings[1];
        this.expandArrow = (android.widget.ImageView) bindings[2];
        this.contractContent = (android.widget.LinearLayout) bindings[3];
        // Nothing here sets an adapter or a layout manager on either RecyclerView. That is left to
        // the code that holds the binding.
        this.productNameRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.contractRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemOptionalContractManagerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_optional_contract_manager, root, attachToRoot);
    }

    @NonNull
    public static ItemOptionalContractManagerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_optional_contract_manager, null, false);
    }

    @NonNull
    public static ItemOptionalContractManagerBinding2 bind(@NonNull View view) {
        // Checks against item_optional_contract_manager, not a layout named after this class, so a
        // view from another layout cannot be bound this way.
        return (ItemOptionalContractManagerBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_optional_contract_manager);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock before requestRebind, so the scheduled pass sees work to
                // do.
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
            // Clearing here ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
