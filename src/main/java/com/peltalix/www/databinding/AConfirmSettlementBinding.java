/*
 * Inflates or binds the settlement confirmation layout and exposes twenty-three views as final
 * fields: eighteen TextViews, one LinearLayout and four ConditionRv. mapBindings fills a
 * twenty-four-slot array from the view tree, with the root LinearLayout at slot 0 and each
 * registered id at the slot given in sViewsWithIds. The private constructor casts each slot into
 * the field that shares its id. The fields are grouped by type: TextViews in slots 1 to 18, the
 * LinearLayout in 19 and the ConditionRv fields in 20 to 23. No expressions are bound, so the
 * dirty flag only marks a pending pass.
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
 * Binding for layout/a_confirm_settlement: no variables, only the views its users read.
 */
public class AConfirmSettlementBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView Y0;
    @NonNull
    public final android.widget.TextView a1;
    @NonNull
    public final android.widget.TextView b1;
    @NonNull
    public final android.widget.TextView c1;
    @NonNull
    public final android.widget.TextView d1;
    @NonNull
    public final android.widget.TextView e1;
    @NonNull
    public final android.widget.TextView f1;
    @NonNull
    public final android.widget.TextView g1;
    @NonNull
    public final android.widget.TextView h1;
    @NonNull
    public final android.widget.TextView i1;
    @NonNull
    public final android.widget.TextView k1;
    @NonNull
    public final android.widget.TextView m1;
    @NonNull
    public final android.widget.TextView n1;
    @NonNull
    public final android.widget.TextView p1;
    @NonNull
    public final android.widget.TextView r1;
    @NonNull
    public final android.widget.TextView s1;
    @NonNull
    public final android.widget.TextView u1;
    @NonNull
    public final android.widget.TextView w1;
    @NonNull
    public final android.widget.LinearLayout t1;
    @NonNull
    public final com.peltalix.www.view.ConditionRv l1;
    @NonNull
    public final com.peltalix.www.view.ConditionRv o1;
    @NonNull
    public final com.peltalix.www.view.ConditionRv q1;
    @NonNull
    public final com.peltalix.www.view.ConditionRv x1;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from 1 to 23 without gaps. Each must equal the index the constructor
        // reads for the field of the same id, or the wrong view is cast into that field or the
        // cast throws.
        sViewsWithIds.put(R.id.Y0, 1);
        sViewsWithIds.put(R.id.a1, 2);
        sViewsWithIds.put(R.id.b1, 3);
        sViewsWithIds.put(R.id.c1, 4);
        sViewsWithIds.put(R.id.d1, 5);
        sViewsWithIds.put(R.id.e1, 6);
        sViewsWithIds.put(R.id.f1, 7);
        sViewsWithIds.put(R.id.g1, 8);
        sViewsWithIds.put(R.id.h1, 9);
        sViewsWithIds.put(R.id.i1, 10);
        sViewsWithIds.put(R.id.k1, 11);
        sViewsWithIds.put(R.id.m1, 12);
        sViewsWithIds.put(R.id.n1, 13);
        sViewsWithIds.put(R.id.p1, 14);
        sViewsWithIds.put(R.id.r1, 15);
        sViewsWithIds.put(R.id.s1, 16);
        sViewsWithIds.put(R.id.u1, 17);
        sViewsWithIds.put(R.id.w1, 18);
        sViewsWithIds.put(R.id.t1, 19);
        sViewsWithIds.put(R.id.l1, 20);
        sViewsWithIds.put(R.id.o1, 21);
        sViewsWithIds.put(R.id.q1, 22);
        sViewsWithIds.put(R.id.x1, 23);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AConfirmSettlementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the 23 registered ids plus the root slot. Adding an id means raising this count
        // and giving the id the next free slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private AConfirmSettlementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast assumes the view under that id has the declared type. Slots 1 to 18 must hold
        // TextViews or subclasses, or construction throws ClassCastException.
        this.Y0 = (android.widget.TextView) bindings[1];
        this.a1 = (android.widget.TextView) bindings[2];
        this.b1 = (android.widget.TextView) bindings[3];
        this.c1 = (android.widget.TextView) bindings[4];
        this.d1 = (android.widget.TextView) bindings[5];
        this.e1 = (android.widget.TextView) bindings[6];
        this.f1 = (android.widget.TextView) bindings[7];
        this.g1 = (android.widget.TextView) bindings[8];
        this.h1 = (android.widget.TextView) bindings[9];
        this.i1 = (android.widget.TextView) bindings[10];
        this.k1 = (android.widget.TextView) bindings[11];
        this.m1 = (android.widget.TextView) bindings[12];
        this.n1 = (android.widget.TextView) bindings[13];
        this.p1 = (android.widget.TextView) bindings[14];
        this.r1 = (android.widget.TextView) bindings[15];
        this.s1 = (android.widget.TextView) bindings[16];
        this.u1 = (android.widget.TextView) bindings[17];
        this.w1 = (android.widget.TextView) bindings[18];
        // Slot 19 is the only LinearLayout among the public fields and is a different view from
        // the root LinearLayout kept privately at slot 0.
        this.t1 = (android.widget.LinearLayout) bindings[19];
        // Slots 20 to 23 are cast to ConditionRv, the same list type that
        // AConditionTriggerdOrderBinding exposes.
        this.l1 = (com.peltalix.www.view.ConditionRv) bindings[20];
        this.o1 = (com.peltalix.www.view.ConditionRv) bindings[21];
        this.q1 = (com.peltalix.www.view.ConditionRv) bindings[22];
        this.x1 = (com.peltalix.www.view.ConditionRv) bindings[23];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, and setRootTag then ties this binding to the root view for
        // later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static AConfirmSettlementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root is added to the given parent or only
        // takes its layout params.
        return DataBindingUtil.inflate(inflater, R.layout.a_confirm_settlement, root, attachToRoot);
    }

    @NonNull
    public static AConfirmSettlementBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.a_confirm_settlement, null, false);
    }

    @NonNull
    public static AConfirmSettlementBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component. The cast requires the binding found for the
        // view to be of this class.
        return (AConfirmSettlementBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.a_confirm_settlement);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called last in the constructor, after every field is assigned, so the pass it requests
        // sees a fully built binding.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero means a pass is still pending; the read is under the same lock the
                // writers use.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for every id without storing anything.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, a pass only resets the flags; this class never writes to any of
            // the twenty-three views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
