/*
 * Binds pop_order_option_contract and exposes its RecyclerView, id rv, from slot 1 of a two-slot
 * array built by mapBindings. The root LinearLayout sits at slot 0 and is held privately. The
 * binding sets no adapter or layout manager, so rv shows nothing until code using the field
 * attaches them. The dirty flag only tracks an empty rebind pass.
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
 * Binding for layout/pop_order_option_contract: no variables, only the views its users read.
 */
public class PopOrderOptionContractBinding extends ViewDataBinding {
    /**
     * Slot 1, id rv; construction throws ClassCastException if that view is not a RecyclerView.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // rv's slot is 1, which sets the array size at 2.
        sViewsWithIds.put(R.id.rv, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopOrderOptionContractBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2: root at slot 0, rv at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PopOrderOptionContractBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Set after the root tag is cleared; the order does not matter, because both views come
        // from the finished array.
        this.rv = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        // Stores this binding on the root so a later bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static PopOrderOptionContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.pop_order_option_contract, root, attachToRoot);
    }

    @NonNull
    public static PopOrderOptionContractBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.pop_order_option_contract, null, false);
    }

    @NonNull
    public static PopOrderOptionContractBinding bind(@NonNull View view) {
        // view must be the root of a pop_order_option_contract tree.
        return (PopOrderOptionContractBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pop_order_option_contract);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag goes to 1 and one empty pass is requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero, including the initial all-ones, means the pass has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId yields true; the value is dropped.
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
            // No expressions exist, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
