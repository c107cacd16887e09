/*
 * Builds a RadioFormBinding from a view hierarchy that has already been inflated, locating each
 * view by ID instead of inflating anything. The static table sViewsWithIds assigns view IDs to
 * slots, mapBindings walks the root and fills a 41-entry array from it, and the private
 * constructor casts each slot to the type RadioFormBinding's constructor expects. No variables or
 * observable fields are bound: setVariable accepts any ID, onFieldChange reports no change and
 * executeBindings only clears the dirty flag. That flag, guarded by synchronized(this), is what
 * hasPendingBindings reports between invalidateAll and the next executeBindings.
 */
package com.peltalix.www.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public class SettingsPageBinding extends RadioFormBinding {

    /**
     * Null, so mapBindings resolves no included layouts and every view is found through
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the bindings array. Slot 0 is the root, then the 23
        // form views and the 17 the stop-change screen reads (slots 24..40): 41 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.U3, 1);
        sViewsWithIds.put(R.id.m, 2);
        sViewsWithIds.put(R.id.z7, 3);
        sViewsWithIds.put(R.id.W3, 4);
        sViewsWithIds.put(R.id.a5, 5);
        sViewsWithIds.put(R.id.O1, 6);
        sViewsWithIds.put(R.id.S3, 7);
        sViewsWithIds.put(R.id.x0, 8);
        sViewsWithIds.put(R.id.G5, 9);
        sViewsWithIds.put(R.id.J1, 10);
        sViewsWithIds.put(R.id.T6, 11);
        sViewsWithIds.put(R.id.S6, 12);
        sViewsWithIds.put(R.id.o7, 13);
        sViewsWithIds.put(R.id.D7, 14);
        sViewsWithIds.put(R.id.F2, 15);
        sViewsWithIds.put(R.id.t2, 16);
        sViewsWithIds.put(R.id.v2, 17);
        sViewsWithIds.put(R.id.i5, 18);
        sViewsWithIds.put(R.id.e1, 19);
        sViewsWithIds.put(R.id.w2, 20);
        sViewsWithIds.put(R.id.r7, 21);
        sViewsWithIds.put(R.id.u2, 22);
        // R.id.d lands in slot 23, which the constructor casts to Button and passes as the first
        // view argument to RadioFormBinding; slot numbers only index the array, while the order of
        // the super arguments decides which parameter each view fills.
        sViewsWithIds.put(R.id.d, 23);
        // From here on slot and argument position agree: slots 24 through 40 are passed in order
        // after the first 23 view arguments.
        sViewsWithIds.put(R.id.contractName, 24);
        sViewsWithIds.put(R.id.lastPrice, 25);
        sViewsWithIds.put(R.id.directionTv, 26);
        sViewsWithIds.put(R.id.closeDirectionTv, 27);
        sViewsWithIds.put(R.id.shoushuLayout, 28);
        sViewsWithIds.put(R.id.shoushu, 29);
        sViewsWithIds.put(R.id.triggerPriceLabel, 30);
        sViewsWithIds.put(R.id.price, 31);
        sViewsWithIds.put(R.id.floatLossLabel, 32);
        sViewsWithIds.put(R.id.floatLossLayout, 33);
        sViewsWithIds.put(R.id.floatLossGroup, 34);
        sViewsWithIds.put(R.id.fdzsTv, 35);
        sViewsWithIds.put(R.id.floatLossTip, 36);
        sViewsWithIds.put(R.id.timeConditionGroup, 37);
        sViewsWithIds.put(R.id.timeConditionZeroLabel, 38);
        sViewsWithIds.put(R.id.timeConditionOtherLabel, 39);
        sViewsWithIds.put(R.id.confirmButton, 40);
    }
    /**
     * Held as a RelativeLayout, so the root handed in must be one or the cast in the constructor
     * throws ClassCastException.
     */
    @NonNull
    private final android.widget.RelativeLayout rootView;

    /**
     * The 41 sizes the array and must stay one above the highest slot in sViewsWithIds, since the
     * private constructor reads bindings[40]; an ID absent from the hierarchy leaves its slot
     * null, and that null is passed on as is.
     */
    public SettingsPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Separate constructor because Java allows nothing before this(...), so the bindings array has
     * to be computed as an argument and received here.
     */
    private SettingsPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero local fields, matching onFieldChange never reporting a change; each cast is checked
        // at run time, so a view whose class differs from its cast type throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[23]
            , (com.peltalix.www.view.BackView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[22]
            , (android.widget.RadioGroup) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.EditText) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.RadioGroup) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RadioGroup) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            );
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag once mapBindings has finished reading the hierarchy.
        this.rootView.setTag(null);
        // Records this binding on root, so a later lookup of the binding for that view finds this
        // instance.
        setRootTag(root);
        // Marks everything dirty and schedules a first executeBindings, so hasPendingBindings
        // reports true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x1 rather than OR-ing bits, replacing the all-ones starting value; any
                // nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Called after the monitor is released, so rebind scheduling never runs while this
        // binding's lock is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings write it
            // under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every variableId and stores nothing, so no call through it changes what the
     * views show.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always false: with zero local fields there is nothing whose change could require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag to 0, which makes hasPendingBindings false until invalidateAll runs
        // again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
