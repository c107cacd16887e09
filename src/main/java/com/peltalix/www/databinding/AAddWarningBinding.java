/*
 * Gives direct access to the views of an inflated a_add_warning layout: two TextViews, five
 * EditTexts and a submit TextView. Each exposed view is matched by id to a fixed slot in the array
 * mapBindings returns, and the private constructor casts the slots in order. Nothing is bound from
 * data. The only state is a dirty flag that invalidateAll sets and executeBindings clears.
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
 * Binding for layout/a_add_warning: no variables, only the views its users read.
 */
public class AAddWarningBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView tvContract;
    @NonNull
    public final android.widget.EditText etUpPrice;
    @NonNull
    public final android.widget.EditText etDownPrice;
    @NonNull
    public final android.widget.EditText etUpGain;
    @NonNull
    public final android.widget.EditText etDownGain;
    @NonNull
    public final android.widget.EditText etRemark;
    @NonNull
    public final android.widget.TextView btnSubmit;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.tv_contract, 2);
        sViewsWithIds.put(R.id.et_up_price, 3);
        sViewsWithIds.put(R.id.et_down_price, 4);
        sViewsWithIds.put(R.id.et_up_gain, 5);
        sViewsWithIds.put(R.id.et_down_gain, 6);
        sViewsWithIds.put(R.id.et_remark, 7);
        // Slots 1 to 8 follow the order of these entries, so btn_submit ends in slot 8. With slot
        // 0 for the root the array needs 9 entries, the count passed to mapBindings.
        sViewsWithIds.put(R.id.btn_submit, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AAddWarningBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AAddWarningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed on is the number of observable fields this binding tracks, matching
        // onFieldChange never reacting.
        super(bindingComponent, root, 0);
        this.titleText = (android.widget.TextView) bindings[1];
        this.tvContract = (android.widget.TextView) bindings[2];
        this.etUpPrice = (android.widget.EditText) bindings[3];
        this.etDownPrice = (android.widget.EditText) bindings[4];
        this.etUpGain = (android.widget.EditText) bindings[5];
        this.etDownGain = (android.widget.EditText) bindings[6];
        this.etRemark = (android.widget.EditText) bindings[7];
        this.btnSubmit = (android.widget.TextView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and schedules a rebind. Until the rebind runs, hasPendingBindings
        // returns true.
        invalidateAll();
    }

    @NonNull
    public static AAddWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.a_add_warning, root, attachToRoot);
    }

    @NonNull
    public static AAddWarningBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToRoot false.
        return DataBindingUtil.inflate(inflater, R.layout.a_add_warning, null, false);
    }

    @NonNull
    public static AAddWarningBinding bind(@NonNull View view) {
        return (AAddWarningBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.a_add_warning);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding dirty, and 1 is the only bit this class
                // sets.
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
        // The result is true for any id and value, yet nothing is kept.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Runs on rebind. With no expressions in the layout, clearing the flag is its whole
            // effect.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
