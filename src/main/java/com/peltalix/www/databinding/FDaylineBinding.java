/*
 * Maps the f_dayline layout's views into the fields DayLineBinding declares: eight text views, a
 * DayLineView and a TimeIndexView. Construction runs mapBindings once, passes slots 1 to 10 up,
 * clears the root's marker tag, stores the binding on the root and marks it dirty. With no
 * variables, each later pass only clears the flag.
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
 * Binding for layout/f_dayline: the views of DayLineBinding, handed up in its parameter order.
 */
public class FDaylineBinding extends DayLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slot order here has to match the superclass constructor's parameters: text_view1 and
        // text_view2 first, then day_line_view in slot 3, with time_index_view in slot 9 between
        // text_view7 and text_view8.
        sViewsWithIds.put(R.id.text_view1, 1);
        sViewsWithIds.put(R.id.text_view2, 2);
        sViewsWithIds.put(R.id.day_line_view, 3);
        sViewsWithIds.put(R.id.text_view3, 4);
        sViewsWithIds.put(R.id.text_view4, 5);
        sViewsWithIds.put(R.id.text_view5, 6);
        sViewsWithIds.put(R.id.text_view6, 7);
        sViewsWithIds.put(R.id.text_view7, 8);
        sViewsWithIds.put(R.id.time_index_view, 9);
        sViewsWithIds.put(R.id.text_view8, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FDaylineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FDaylineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordering the table without these arguments would pass a view to the wrong parameter or
        // break a cast. For example, a TextView in slot 3 cannot be cast to DayLineView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.peltalix.www.view.chart.DayLineView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.peltalix.www.view.TimeIndexView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the marker tag used during mapping, so setRootTag can keep this binding on the
        // root.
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
