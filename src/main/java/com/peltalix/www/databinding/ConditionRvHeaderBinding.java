/*
 * Maps the condition list header's views into the fields TextRecyclerBinding declares, and also
 * exposes the eight title text views as layout0 to layout7. The public constructor has mapBindings
 * walk the view tree once. The private one hands the slots up, copies slots 2 to 9 into the layout
 * fields, tags the root with this binding and marks it dirty. The layout binds no variables, so
 * each rebind pass only clears the dirty flag.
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
 * Binding for layout/condition_rv_header: the views of TextRecyclerBinding, handed up in its parameter order;
 * ConditionRv reads its eight column titles as layout0..layout7.
 */
public class ConditionRvHeaderBinding extends TextRecyclerBinding {

    @NonNull
    public final android.widget.TextView layout0;
    @NonNull
    public final android.widget.TextView layout1;
    @NonNull
    public final android.widget.TextView layout2;
    @NonNull
    public final android.widget.TextView layout3;
    @NonNull
    public final android.widget.TextView layout4;
    @NonNull
    public final android.widget.TextView layout5;
    @NonNull
    public final android.widget.TextView layout6;
    @NonNull
    public final android.widget.TextView layout7;

    /**
     * With no included layouts, mapBindings fills every slot from the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the array mapBindings returns. Slot 0 is the root, which
        // mapBindings finds by its layout tag and not by id, so numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_layout, 1);
        sViewsWithIds.put(R.id.text_view_first, 2);
        sViewsWithIds.put(R.id.text_view_a, 3);
        sViewsWithIds.put(R.id.text_view_b, 4);
        sViewsWithIds.put(R.id.text_view_c, 5);
        sViewsWithIds.put(R.id.text_view_d, 6);
        sViewsWithIds.put(R.id.text_view_e, 7);
        sViewsWithIds.put(R.id.text_view_f, 8);
        sViewsWithIds.put(R.id.text_view_g, 9);
        sViewsWithIds.put(R.id.linear_layout, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ConditionRvHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 is the highest slot plus one: the root and the eleven ids. A view added to
        // the table needs this count raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ConditionRvHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        // These fields point to the same objects as the superclass's TextView arguments. For
        // example, R.id.text_view_a sits in slot 3, so layout1 and the second TextView passed up
        // are one view.
        this.layout0 = (android.widget.TextView) bindings[2];
        this.layout1 = (android.widget.TextView) bindings[3];
        this.layout2 = (android.widget.TextView) bindings[4];
        this.layout3 = (android.widget.TextView) bindings[5];
        this.layout4 = (android.widget.TextView) bindings[6];
        this.layout5 = (android.widget.TextView) bindings[7];
        this.layout6 = (android.widget.TextView) bindings[8];
        this.layout7 = (android.widget.TextView) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, which marked the layout during mapping, before setRootTag
        // stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
