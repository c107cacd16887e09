/*
 * Holds references to the root and eight text views of the item_user_trade_detail layout, with no
 * data to bind. Reached from inflate or bind, the public constructor has mapBindings fill a
 * nine-slot array, then casts slot 1 into time and slots 2 to 8 into t1 to t7. invalidateAll,
 * hasPendingBindings and executeBindings all read or write the one mDirtyFlags field under the
 * object's lock. invalidateAll marks a rebind due and schedules it, and executeBindings marks it
 * done.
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
 * Binding for layout/item_user_trade_detail: no variables, only the views its users read.
 */
public class ItemUserTradeDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final android.widget.TextView t1;
    @NonNull
    public final android.widget.TextView t2;
    @NonNull
    public final android.widget.TextView t3;
    @NonNull
    public final android.widget.TextView t4;
    @NonNull
    public final android.widget.TextView t5;
    @NonNull
    public final android.widget.TextView t6;
    @NonNull
    public final android.widget.TextView t7;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids to slots 1 to 8; the table is offset by one from the field names, e.g. R.id.t1 at
        // slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time, 1);
        sViewsWithIds.put(R.id.t1, 2);
        sViewsWithIds.put(R.id.t2, 3);
        sViewsWithIds.put(R.id.t3, 4);
        sViewsWithIds.put(R.id.t4, 5);
        sViewsWithIds.put(R.id.t5, 6);
        sViewsWithIds.put(R.id.t6, 7);
        sViewsWithIds.put(R.id.t7, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemUserTradeDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight mapped views at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemUserTradeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are declared for this binding.
        super(bindingComponent, root, 0);
        // From here on each field reads the slot its id was given, e.g. t7 from bindings[8].
        this.time = (android.widget.TextView) bindings[1];
        this.t1 = (android.widget.TextView) bindings[2];
        this.t2 = (android.widget.TextView) bindings[3];
        this.t3 = (android.widget.TextView) bindings[4];
        this.t4 = (android.widget.TextView) bindings[5];
        this.t5 = (android.widget.TextView) bindings[6];
        this.t6 = (android.widget.TextView) bindings[7];
        this.t7 = (android.widget.TextView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared, then setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x1 and schedules executeBindings.
        invalidateAll();
    }

    @NonNull
    public static ItemUserTradeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the parent supplies layout parameters but does not take the
        // root.
        return DataBindingUtil.inflate(inflater, R.layout.item_user_trade_detail, root, attachToRoot);
    }

    @NonNull
    public static ItemUserTradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so no parent layout parameters and no attachment.
        return DataBindingUtil.inflate(inflater, R.layout.item_user_trade_detail, null, false);
    }

    @NonNull
    public static ItemUserTradeDetailBinding bind(@NonNull View view) {
        // Binds an existing view of this layout through the default DataBindingComponent and casts
        // the result to this class.
        return (ItemUserTradeDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_user_trade_detail);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Shares the lock with executeBindings, so a flag write and a clear never overlap.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings after construction or after any invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is declared to receive a variable; the value is dropped and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
