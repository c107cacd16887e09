/*
 * Holds the three child views of item_add_kline_period, two text views and a plain view, for code
 * that sets them directly. mapBindings fills a four-slot array from the inflated tree, and the
 * private constructor reads it by index into the public fields. The root is then tagged with this
 * binding and a rebind is requested. No variable or observable field feeds the views, so a rebind
 * only resets the dirty flag.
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
 * Binding for layout/item_add_kline_period: no variables, only the views its users read.
 */
public class ItemAddKlinePeriodBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView periodText;
    @NonNull
    public final android.widget.TextView nameText;
    /**
     * Typed as View rather than TextView, so through this field callers can change only plain view
     * properties such as visibility or background.
     */
    @NonNull
    public final android.view.View customMark;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.period_text, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        // F1 is the layout id of the view stored in customMark, and its slot 3 is the last index
        // in the four-slot array.
        sViewsWithIds.put(R.id.F1, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAddKlinePeriodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 4 is the root in slot 0 plus period_text, name_text and F1 in slots 1 to 3; an id
        // given slot 4 or higher would not fit this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAddKlinePeriodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.periodText = (android.widget.TextView) bindings[1];
        this.nameText = (android.widget.TextView) bindings[2];
        this.customMark = (android.view.View) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x1 and schedules executeBindings, which then
        // sets them to 0.
        invalidateAll();
    }

    @NonNull
    public static ItemAddKlinePeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_add_kline_period, root, attachToRoot);
    }

    @NonNull
    public static ItemAddKlinePeriodBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_add_kline_period, null, false);
    }

    @NonNull
    public static ItemAddKlinePeriodBinding bind(@NonNull View view) {
        return (ItemAddKlinePeriodBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_add_kline_period);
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
