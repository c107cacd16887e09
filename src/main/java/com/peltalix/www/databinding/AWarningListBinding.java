/*
 * Holds seven views of the a_warning_list layout in public fields: two ConditionRv lists, three
 * TextViews and two plain Views. The public constructor has mapBindings fill an 8-slot array, and
 * the private constructor casts slots 1 to 7 into fields in slot order before tagging the root at
 * slot 0. The inflate and bind statics reach that constructor through DataBindingUtil with
 * R.layout.a_warning_list. The single bit in mDirtyFlags is all the runtime state; invalidateAll
 * sets it, and executeBindings clears it without writing to any view.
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
 * Binding for layout/a_warning_list: no variables, only the views its users read.
 */
public class AWarningListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.view.View topView;
    @NonNull
    public final android.widget.TextView addButton;
    @NonNull
    public final android.widget.TextView noListButton;
    @NonNull
    public final com.peltalix.www.view.ConditionRv warningList;
    @NonNull
    public final com.peltalix.www.view.ConditionRv recyclerView;
    @NonNull
    public final android.view.View bottomView;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The field names differ from the id names in slots 3 and 4 (addButton and noListButton),
        // so match ids to fields by slot number, not by name.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.d, 3);
        sViewsWithIds.put(R.id.y8, 4);
        sViewsWithIds.put(R.id.warning_list, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.bottom_view, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AWarningListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 = the root at slot 0 + the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AWarningListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each index equals the slot given to its id above. Moving a put without the matching cast
        // sends a view to the wrong field or throws ClassCastException.
        this.titleView = (android.widget.TextView) bindings[1];
        this.topView = (android.view.View) bindings[2];
        this.addButton = (android.widget.TextView) bindings[3];
        this.noListButton = (android.widget.TextView) bindings[4];
        // Slots 5 and 6 are both ConditionRv, so swapping their ids would not fail a cast but
        // would silently exchange the two fields.
        this.warningList = (com.peltalix.www.view.ConditionRv) bindings[5];
        this.recyclerView = (com.peltalix.www.view.ConditionRv) bindings[6];
        this.bottomView = (android.view.View) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has used it, then setRootTag stores this
        // binding on the root for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows mDirtyFlags from its all-ones initial value to one bit and schedules the first
        // rebind.
        invalidateAll();
    }

    @NonNull
    public static AWarningListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.a_warning_list, root, attachToRoot);
    }

    @NonNull
    public static AWarningListBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.a_warning_list, null, false);
    }

    @NonNull
    public static AWarningListBinding bind(@NonNull View view) {
        // view must be the root of an a_warning_list layout for this cast to hold.
        return (AWarningListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.a_warning_list);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is in use, so setting it to 1 marks everything dirty.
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
        // Reports every id as set and discards the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super received 0 observed fields, so nothing ever triggers this.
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
