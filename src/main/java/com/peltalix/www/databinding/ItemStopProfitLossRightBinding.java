/*
 * Holds direct references to the views of the item_stop_profit_loss_right layout and keeps the
 * base class's rebind bookkeeping, with nothing to bind. The inflate and bind entry points lead to
 * the public constructor. That constructor has mapBindings collect the root and five id-tagged
 * views into a six-slot array, casts each slot into a field, records this binding on the root and
 * marks it dirty. invalidateAll, hasPendingBindings and executeBindings share only mDirtyFlags:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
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
 * Binding for layout/item_stop_profit_loss_right: no variables, only the views its users read.
 */
public class ItemStopProfitLossRightBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView productNameText;
    @NonNull
    public final android.widget.TextView stopProfitText;
    @NonNull
    public final android.widget.TextView stopLossText;
    @NonNull
    public final android.widget.CheckBox orderCheckBox;
    @NonNull
    public final android.widget.TextView orderText;

    /**
     * No included layouts, so mapBindings has nothing extra to attach.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slots 1 to 5 are used and 0 is left
        // for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_name_text, 1);
        // Slot 2 is the view with id R.id.L5, which the constructor stores as stopProfitText, so
        // that field's view is picked by this id rather than by its name.
        sViewsWithIds.put(R.id.L5, 2);
        // Likewise slot 3, the view with id R.id.Q4, becomes stopLossText.
        sViewsWithIds.put(R.id.Q4, 3);
        sViewsWithIds.put(R.id.order_check_box, 4);
        sViewsWithIds.put(R.id.order_text, 5);
    }
    /**
     * Root LinearLayout from slot 0, kept private; callers reach the root through the base class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemStopProfitLossRightBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is one slot for the root at index 0 plus indices 1 to 5 from sViewsWithIds;
        // adding an index above 5 without raising this size would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemStopProfitLossRightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to track, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.productNameText = (android.widget.TextView) bindings[1];
        this.stopProfitText = (android.widget.TextView) bindings[2];
        this.stopLossText = (android.widget.TextView) bindings[3];
        this.orderCheckBox = (android.widget.CheckBox) bindings[4];
        this.orderText = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root so it can
        // later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags was set to all ones when super returned; this call replaces it with 0x1 and
        // schedules executeBindings, so hasPendingBindings stays true until that run.
        invalidateAll();
    }

    @NonNull
    public static ItemStopProfitLossRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout parameters and the returned
        // root is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.item_stop_profit_loss_right, root, attachToRoot);
    }

    @NonNull
    public static ItemStopProfitLossRightBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is returned detached and without parent layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.item_stop_profit_loss_right, null, false);
    }

    @NonNull
    public static ItemStopProfitLossRightBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout through the default DataBindingComponent
        // and casts the result to this type.
        return (ItemStopProfitLossRightBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_stop_profit_loss_right);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock executeBindings takes, so a clear and a set never
                // interleave.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id or value, and every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change ever asks for a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; there are no expressions, so a rebind changes no view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
