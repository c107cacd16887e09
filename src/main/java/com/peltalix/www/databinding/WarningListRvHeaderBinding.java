/*
 * Wraps an inflated warning_list_rv_header tree. The constructor maps a ten-slot array and passes
 * slots 1 to 9, from a RelativeLayout to a RecyclerView, up to SettingsBinding. It also keeps
 * second references to six of the same LinearLayouts as layout0 to layout5. No expressions are
 * bound, so the dirty-flag methods only track whether a rebind is queued. The class offers no
 * inflate or bind, so the public constructor is the entry point.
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
 * Binding for layout/warning_list_rv_header: the views of SettingsBinding, handed up in its parameter order;
 * ConditionRv reads the header and sections A..E as its columns layout0..layout5 (section F scrolls).
 */
public class WarningListRvHeaderBinding extends SettingsBinding {

    @NonNull
    public final android.widget.LinearLayout layout0;
    @NonNull
    public final android.widget.LinearLayout layout1;
    @NonNull
    public final android.widget.LinearLayout layout2;
    @NonNull
    public final android.widget.LinearLayout layout3;
    @NonNull
    public final android.widget.LinearLayout layout4;
    @NonNull
    public final android.widget.LinearLayout layout5;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root LinearLayout, so the nine ids take slots 1 to 9, and the
        // size passed to mapBindings is 10. root_layout is slot 1 and list_view is slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.section_layout_a, 3);
        sViewsWithIds.put(R.id.section_layout_b, 4);
        sViewsWithIds.put(R.id.section_layout_c, 5);
        sViewsWithIds.put(R.id.section_layout_d, 6);
        sViewsWithIds.put(R.id.section_layout_e, 7);
        sViewsWithIds.put(R.id.section_layout_f, 8);
        sViewsWithIds.put(R.id.list_view, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WarningListRvHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once. The casts below throw ClassCastException if, for
        // example, root_layout is not a RelativeLayout or list_view is not a RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WarningListRvHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        // These fields reuse slots already passed to the superclass rather than new views. layout0
        // is slot 2 (header_layout) and layout5 is slot 7 (section_layout_e), so section_layout_f
        // in slot 8 gets no alias here.
        this.layout0 = (android.widget.LinearLayout) bindings[2];
        this.layout1 = (android.widget.LinearLayout) bindings[3];
        this.layout2 = (android.widget.LinearLayout) bindings[4];
        this.layout3 = (android.widget.LinearLayout) bindings[5];
        this.layout4 = (android.widget.LinearLayout) bindings[6];
        this.layout5 = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared, and setRootTag then attaches this binding so that
        // DataBindingUtil.getBinding(root) can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after the superclass and alias fields are set. It sets bit 0 and asks
        // ViewDataBinding to schedule executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set, and this call narrows it to bit 0. Any
                // nonzero value means a rebind is pending.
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
            // Cleared under the lock that invalidateAll also holds, which keeps hasPendingBindings
            // consistent. There are no view updates.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
