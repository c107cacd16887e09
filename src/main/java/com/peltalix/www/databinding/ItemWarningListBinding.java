/*
 * Holds references to the root and eight views of the item_warning_list layout and tracks only a
 * pending-rebind flag. The public constructor, reached through inflate or bind, has mapBindings
 * fill a nine-slot array. It then casts slot 1 to a plain View, slot 3 to a LinearLayout and the
 * other six mapped slots to TextViews. mDirtyFlags is the only shared state: invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings tests it.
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
 * Binding for layout/item_warning_list: no variables, only the views its users read.
 */
public class ItemWarningListBinding extends ViewDataBinding {

    /**
     * Typed as a plain View, so callers get no TextView methods on it.
     */
    @NonNull
    public final android.view.View selectMark;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.LinearLayout layoutItem;
    @NonNull
    public final android.widget.TextView tvUpPrice;
    @NonNull
    public final android.widget.TextView tvDownPrice;
    @NonNull
    public final android.widget.TextView tvUpGain;
    @NonNull
    public final android.widget.TextView tvDownGain;
    @NonNull
    public final android.widget.TextView tvRemark;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids to slots 1 to 8 in the order the constructor reads them; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_mark, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.layout_item, 3);
        sViewsWithIds.put(R.id.tv_up_price, 4);
        sViewsWithIds.put(R.id.tv_down_price, 5);
        sViewsWithIds.put(R.id.tv_up_gain, 6);
        sViewsWithIds.put(R.id.tv_down_gain, 7);
        sViewsWithIds.put(R.id.tv_remark, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemWarningListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root at 0 and eight id-mapped views at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemWarningListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Zero observable fields were passed to super, so there is nothing to watch.
        this.selectMark = (android.view.View) bindings[1];
        this.tvName = (android.widget.TextView) bindings[2];
        // Slot 3 must be a LinearLayout; any other view type there throws ClassCastException
        // during construction.
        this.layoutItem = (android.widget.LinearLayout) bindings[3];
        this.tvUpPrice = (android.widget.TextView) bindings[4];
        this.tvDownPrice = (android.widget.TextView) bindings[5];
        this.tvUpGain = (android.widget.TextView) bindings[6];
        this.tvDownGain = (android.widget.TextView) bindings[7];
        this.tvRemark = (android.widget.TextView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags from the starting all ones to 0x1 and schedules a rebind.
        invalidateAll();
    }

    @NonNull
    public static ItemWarningListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only provides layout parameters for the root.
        return DataBindingUtil.inflate(inflater, R.layout.item_warning_list, root, attachToRoot);
    }

    @NonNull
    public static ItemWarningListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and returns the detached binding.
        return DataBindingUtil.inflate(inflater, R.layout.item_warning_list, null, false);
    }

    @NonNull
    public static ItemWarningListBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout with the default DataBindingComponent and
        // casts the result to this class.
        return (ItemWarningListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_warning_list);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The write happens under the same lock that executeBindings uses to clear.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero, including the all-ones initial value, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value are accepted and discarded, with true returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags; no bound expression updates any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
