/*
 * Maps eighteen views of the item_stop_profit_loss layout into a nineteen-slot array and passes
 * slots 1 to 18 up to TextRowsBinding. It then stores thirteen of those same objects again in its
 * own fields. Slots 9, 14, 15, 17 and 18 go only to the parent, and the LinearLayout root in slot
 * 0 stays private to this class. Nothing is bound from variables; invalidateAll,
 * hasPendingBindings and executeBindings only move a shared synchronized dirty flag.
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
 * Binding for layout/item_stop_profit_loss: the views of TextRowsBinding, handed up in its parameter order;
 * StopProfitLossAdapter reads the same views under the names below.
 */
public class ItemStopProfitLossBinding extends TextRowsBinding {

    /**
     * This is the view in slot 1, under first_text, which is also the first view passed to the
     * parent constructor.
     */
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView noteText;
    @NonNull
    public final android.widget.LinearLayout actionLayout;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView totalText;
    @NonNull
    public final android.widget.TextView dateText;
    /**
     * This is the view under R.id.view in slot 16, typed as plain View rather than TextView.
     */
    @NonNull
    public final android.view.View dividerView;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers decide both the order of the super-call arguments and which field each view
        // lands in. For example, first_text at slot 1 becomes valueText, while R.id.e3 at slot 9
        // is cast to LinearLayout and goes only to the parent.
        sViewsWithIds.put(R.id.first_text, 1);
        sViewsWithIds.put(R.id.second_text, 2);
        sViewsWithIds.put(R.id.first_linear_layout, 3);
        sViewsWithIds.put(R.id.third_text, 4);
        sViewsWithIds.put(R.id.fourth_text, 5);
        sViewsWithIds.put(R.id.fifth_text, 6);
        sViewsWithIds.put(R.id.sixth_text, 7);
        sViewsWithIds.put(R.id.second_linear_layout, 8);
        sViewsWithIds.put(R.id.e3, 9);
        sViewsWithIds.put(R.id.seventh_text, 10);
        sViewsWithIds.put(R.id.eighth_text, 11);
        sViewsWithIds.put(R.id.ninth_text, 12);
        sViewsWithIds.put(R.id.tenth_text, 13);
        sViewsWithIds.put(R.id.Y4, 14);
        sViewsWithIds.put(R.id.H1, 15);
        sViewsWithIds.put(R.id.view, 16);
        sViewsWithIds.put(R.id.thirteenth_text, 17);
        sViewsWithIds.put(R.id.fourteenth_text, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemStopProfitLossBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: the root at 0 plus the eighteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemStopProfitLossBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot from 1 to 18 is cast and passed in this order, and the parent receives them
        // before any field of this class is assigned. A cast that does not match the widget under
        // its id throws here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // These assignments reuse the same slot objects passed up, so valueText is the very
        // TextView given as the first parent argument.
        this.valueText = (android.widget.TextView) bindings[1];
        this.hintText = (android.widget.TextView) bindings[2];
        this.headerLayout = (android.widget.LinearLayout) bindings[3];
        this.statusText = (android.widget.TextView) bindings[4];
        this.subtitleText = (android.widget.TextView) bindings[5];
        this.timeText = (android.widget.TextView) bindings[6];
        this.noteText = (android.widget.TextView) bindings[7];
        this.actionLayout = (android.widget.LinearLayout) bindings[8];
        // priceText starts at slot 10 because slot 9 is skipped; slots 14, 15, 17 and 18 are
        // likewise not stored here.
        this.priceText = (android.widget.TextView) bindings[10];
        this.titleText = (android.widget.TextView) bindings[11];
        this.totalText = (android.widget.TextView) bindings[12];
        this.dateText = (android.widget.TextView) bindings[13];
        this.dividerView = (android.view.View) bindings[16];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, before the binding tag is set on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with one dirty bit set and a rebind requested, so the binding reports pending
        // work until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the all-ones starting value with the single low bit still counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the lock so it agrees with any concurrent invalidateAll or
            // executeBindings.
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
            // Resetting the flag is all a rebind does, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
