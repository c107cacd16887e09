/*
 * Holds references to the root and sixteen views of the item_trade_log layout, and keeps only a
 * pending-rebind flag. The public constructor, reached through inflate or bind, has mapBindings
 * fill a seventeen-slot array. It then casts slot 1 into time, 2 into content, 3 into rl, 4 into
 * tvContent and 5 to 16 into t1 to t12. mDirtyFlags is shared by invalidateAll, which sets it and
 * schedules a rebind, executeBindings, which clears it, and hasPendingBindings, which tests it.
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
 * Binding for layout/item_trade_log: no variables, only the views its users read.
 */
public class ItemTradeLogBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final android.widget.TextView content;
    @NonNull
    public final android.widget.LinearLayout rl;
    @NonNull
    public final android.widget.TextView tvContent;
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
    @NonNull
    public final android.widget.TextView t8;
    @NonNull
    public final android.widget.TextView t9;
    @NonNull
    public final android.widget.TextView t10;
    @NonNull
    public final android.widget.TextView t11;
    @NonNull
    public final android.widget.TextView t12;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids to slots 1 to 16; slot 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time, 1);
        sViewsWithIds.put(R.id.content, 2);
        // Slot 3 is the view with id R.id.v1, which the constructor stores in the field rl as a
        // LinearLayout.
        sViewsWithIds.put(R.id.v1, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.t1, 5);
        sViewsWithIds.put(R.id.t2, 6);
        sViewsWithIds.put(R.id.t3, 7);
        sViewsWithIds.put(R.id.t4, 8);
        sViewsWithIds.put(R.id.t5, 9);
        sViewsWithIds.put(R.id.t6, 10);
        sViewsWithIds.put(R.id.t7, 11);
        sViewsWithIds.put(R.id.t8, 12);
        sViewsWithIds.put(R.id.t9, 13);
        sViewsWithIds.put(R.id.t10, 14);
        sViewsWithIds.put(R.id.t11, 15);
        sViewsWithIds.put(R.id.t12, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTradeLogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root at 0 and sixteen id-mapped views at 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemTradeLogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are declared.
        super(bindingComponent, root, 0);
        this.time = (android.widget.TextView) bindings[1];
        this.content = (android.widget.TextView) bindings[2];
        // The cast to LinearLayout holds only if the view with id R.id.v1 is a LinearLayout;
        // otherwise construction throws ClassCastException.
        this.rl = (android.widget.LinearLayout) bindings[3];
        this.tvContent = (android.widget.TextView) bindings[4];
        this.t1 = (android.widget.TextView) bindings[5];
        this.t2 = (android.widget.TextView) bindings[6];
        this.t3 = (android.widget.TextView) bindings[7];
        this.t4 = (android.widget.TextView) bindings[8];
        this.t5 = (android.widget.TextView) bindings[9];
        this.t6 = (android.widget.TextView) bindings[10];
        this.t7 = (android.widget.TextView) bindings[11];
        this.t8 = (android.widget.TextView) bindings[12];
        this.t9 = (android.widget.TextView) bindings[13];
        this.t10 = (android.widget.TextView) bindings[14];
        this.t11 = (android.widget.TextView) bindings[15];
        this.t12 = (android.widget.TextView) bindings[16];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the all-ones starting flags into 0x1 and asks for a rebind.
        invalidateAll();
    }

    @NonNull
    public static ItemTradeLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the parent only provides layout parameters and does not
        // receive the root.
        return DataBindingUtil.inflate(inflater, R.layout.item_trade_log, root, attachToRoot);
    }

    @NonNull
    public static ItemTradeLogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the caller attaches the returned root.
        return DataBindingUtil.inflate(inflater, R.layout.item_trade_log, null, false);
    }

    @NonNull
    public static ItemTradeLogBinding bind(@NonNull View view) {
        // Binds an existing view of this layout with the default DataBindingComponent and casts
        // the result to this class.
        return (ItemTradeLogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_trade_log);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Lock shared with executeBindings, so setting and clearing the flags do not
                // interleave.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones starting value, means a rebind is still
            // due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists; the call keeps nothing and returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so the result is always false and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags; with no bound expressions, no view changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
