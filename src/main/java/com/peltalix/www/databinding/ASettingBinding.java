/*
 * Binds the a_setting layout by gathering its 31 id-bearing views plus the root into a 32-slot
 * array and handing slots 1 to 31 to the SettingsContentBinding constructor, which holds the view
 * fields. This class keeps only the root LinearLayout and a single dirty bit. invalidateAll sets
 * that bit and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is set, all under this object's lock. No variables or observable fields are bound, so
 * a rebind changes no view.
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
 * Binding for layout/a_setting: the views of SettingsContentBinding, handed up in its parameter order.
 */
public class ASettingBinding extends SettingsContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The number given to each id is its slot in the bindings array, and slot order also fixes
        // the argument order passed to the superclass constructor. Inserting an id here therefore
        // means renumbering every later entry and shifting its cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_view, 1);
        sViewsWithIds.put(R.id.H0, 2);
        sViewsWithIds.put(R.id.setting_text2, 3);
        sViewsWithIds.put(R.id.Z0, 4);
        sViewsWithIds.put(R.id.b1, 5);
        sViewsWithIds.put(R.id.n1, 6);
        sViewsWithIds.put(R.id.q1, 7);
        sViewsWithIds.put(R.id.E1, 8);
        sViewsWithIds.put(R.id.z2, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.setting_text9, 11);
        sViewsWithIds.put(R.id.G2, 12);
        sViewsWithIds.put(R.id.g3, 13);
        sViewsWithIds.put(R.id.I3, 14);
        sViewsWithIds.put(R.id.setting_text13, 15);
        sViewsWithIds.put(R.id.setting_text14, 16);
        sViewsWithIds.put(R.id.setting_text15, 17);
        sViewsWithIds.put(R.id.p5, 18);
        sViewsWithIds.put(R.id.q5, 19);
        sViewsWithIds.put(R.id.setting_text18, 20);
        sViewsWithIds.put(R.id.N5, 21);
        sViewsWithIds.put(R.id.T5, 22);
        sViewsWithIds.put(R.id.j6, 23);
        sViewsWithIds.put(R.id.m6, 24);
        sViewsWithIds.put(R.id.t6, 25);
        sViewsWithIds.put(R.id.setting_text24, 26);
        sViewsWithIds.put(R.id.V6, 27);
        sViewsWithIds.put(R.id.w7, 28);
        sViewsWithIds.put(R.id.text_view, 29);
        sViewsWithIds.put(R.id.I7, 30);
        sViewsWithIds.put(R.id.j8, 31);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ASettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 = the root at slot 0 + the 31 ids mapped above, which occupy slots 1 to 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ASettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, followed by the views in slot order. Each
        // cast must match the class the layout declares under that id, or construction throws
        // ClassCastException. Slots 1, 10 and 29 are the only ones not cast to SettingTextView: a
        // BackView, a plain View and a TextView.
        super(bindingComponent, root, 0
            , (com.peltalix.www.view.BackView) bindings[1]
            , (com.peltalix.www.view.SettingTextView) bindings[2]
            , (com.peltalix.www.view.SettingTextView) bindings[3]
            , (com.peltalix.www.view.SettingTextView) bindings[4]
            , (com.peltalix.www.view.SettingTextView) bindings[5]
            , (com.peltalix.www.view.SettingTextView) bindings[6]
            , (com.peltalix.www.view.SettingTextView) bindings[7]
            , (com.peltalix.www.view.SettingTextView) bindings[8]
            , (com.peltalix.www.view.SettingTextView) bindings[9]
            , (android.view.View) bindings[10]
            , (com.peltalix.www.view.SettingTextView) bindings[11]
            , (com.peltalix.www.view.SettingTextView) bindings[12]
            , (com.peltalix.www.view.SettingTextView) bindings[13]
            , (com.peltalix.www.view.SettingTextView) bindings[14]
            , (com.peltalix.www.view.SettingTextView) bindings[15]
            , (com.peltalix.www.view.SettingTextView) bindings[16]
            , (com.peltalix.www.view.SettingTextView) bindings[17]
            , (com.peltalix.www.view.SettingTextView) bindings[18]
            , (com.peltalix.www.view.SettingTextView) bindings[19]
            , (com.peltalix.www.view.SettingTextView) bindings[20]
            , (com.peltalix.www.view.SettingTextView) bindings[21]
            , (com.peltalix.www.view.SettingTextView) bindings[22]
            , (com.peltalix.www.view.SettingTextView) bindings[23]
            , (com.peltalix.www.view.SettingTextView) bindings[24]
            , (com.peltalix.www.view.SettingTextView) bindings[25]
            , (com.peltalix.www.view.SettingTextView) bindings[26]
            , (com.peltalix.www.view.SettingTextView) bindings[27]
            , (com.peltalix.www.view.SettingTextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (com.peltalix.www.view.SettingTextView) bindings[30]
            , (com.peltalix.www.view.SettingTextView) bindings[31]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has placed it. setRootTag then stores this
        // binding on root so a later lookup on the root view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the single bit this class uses
        // and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is only one dirty bit, so assigning 0x1L rather than OR-ing it in already
                // marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so that scheduling the rebind never happens while the flag lock
        // is held.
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
        // Returns true for every id and value. The value is not stored anywhere, so
        // executeBindings never reads it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super received 0 observed fields, so no field is ever registered and a change can never
        // ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole rebind; hasPendingBindings returns false from here
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
