/*
 * Wraps one inflated item_warning_no_list view tree and exposes its six id'd views as typed final
 * fields; it writes no data into them. Construction runs mapBindings over the root to fill an
 * array indexed by sViewsWithIds, copies each slot into its field, tags the root and marks one
 * pending rebind. The inflate and bind factories both go through DataBindingUtil and end in the
 * public constructor. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under the instance lock, and a rebind does nothing but clear that flag.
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
 * Binding for layout/item_warning_no_list: no variables, only the views its users read.
 */
public class ItemWarningNoListBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View selectMark;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.LinearLayout layoutItem;
    @NonNull
    public final android.widget.TextView tvTriggerTime;
    @NonNull
    public final android.widget.TextView tvTriggerReason;
    @NonNull
    public final android.widget.TextView tvRemark;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root view, so ids start at 1; the array size passed to
        // mapBindings must stay one above the highest slot used here, 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_mark, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.layout_item, 3);
        sViewsWithIds.put(R.id.tv_trigger_time, 4);
        sViewsWithIds.put(R.id.tv_trigger_reason, 5);
        sViewsWithIds.put(R.id.tv_remark, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemWarningNoListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[7] holding the root plus the six ids; for example, the
        // view with R.id.tv_name lands in slot 2 and becomes tvName below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemWarningNoListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields the base class tracks, which is why
        // onFieldChange never has anything to react to.
        super(bindingComponent, root, 0);
        // Each cast must match the view's real type in the layout, or a ClassCastException is
        // thrown here before the binding exists.
        this.selectMark = (android.view.View) bindings[1];
        this.tvName = (android.widget.TextView) bindings[2];
        this.layoutItem = (android.widget.LinearLayout) bindings[3];
        this.tvTriggerTime = (android.widget.TextView) bindings[4];
        this.tvTriggerReason = (android.widget.TextView) bindings[5];
        this.tvRemark = (android.widget.TextView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag the root carried from inflation; setRootTag then stores this binding on
        // the root view instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs only after every field is assigned; it sets bit 0 and schedules executeBindings for
        // a later frame.
        invalidateAll();
    }

    @NonNull
    public static ItemWarningNoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // tree is also added to it.
        return DataBindingUtil.inflate(inflater, R.layout.item_warning_no_list, root, attachToRoot);
    }

    @NonNull
    public static ItemWarningNoListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes get no LayoutParams until the view
        // is added somewhere.
        return DataBindingUtil.inflate(inflater, R.layout.item_warning_no_list, null, false);
    }

    @NonNull
    public static ItemWarningNoListBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent and expects the root view of an
        // item_warning_no_list tree.
        return (ItemWarningNoListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_warning_no_list);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so overwriting the whole field is enough.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock because it only schedules work; executeBindings takes the same
        // lock itself.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until the next executeBindings clears the
            // flag.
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
        // No observable fields are registered, so no change is ever reported back to the base
        // class.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so a rebind only resets the flag that hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
