/*
 * Binds an inflated a_bind_bank layout, exposing six EditTexts and a TextView. Views are located
 * once: mapBindings walks the root and fills an eight-slot array using the id table, and the
 * private constructor casts each slot in turn. The only mutable state is the dirty flag, raised by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings, each under this
 * object's lock.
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
 * Binding for layout/a_bind_bank: no variables, only the views its users read.
 */
public class ABindBankBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText realName;
    @NonNull
    public final android.widget.EditText bankCard;
    @NonNull
    public final android.widget.EditText bank;
    @NonNull
    public final android.widget.EditText province;
    @NonNull
    public final android.widget.EditText city;
    @NonNull
    public final android.widget.EditText branch;
    @NonNull
    public final android.widget.TextView submit;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.real_name, 1);
        sViewsWithIds.put(R.id.bank_card, 2);
        sViewsWithIds.put(R.id.bank, 3);
        sViewsWithIds.put(R.id.province, 4);
        sViewsWithIds.put(R.id.city, 5);
        sViewsWithIds.put(R.id.branch, 6);
        // submit is the seventh id and lands in slot 7. Adding the root at 0 gives the 8 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.submit, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ABindBankBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must exist before delegating, since this(...) has to be the constructor's
        // first statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ABindBankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields, and there are none here.
        super(bindingComponent, root, 0);
        this.realName = (android.widget.EditText) bindings[1];
        this.bankCard = (android.widget.EditText) bindings[2];
        this.bank = (android.widget.EditText) bindings[3];
        this.province = (android.widget.EditText) bindings[4];
        this.city = (android.widget.EditText) bindings[5];
        this.branch = (android.widget.EditText) bindings[6];
        this.submit = (android.widget.TextView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty with 1 and queues executeBindings.
        invalidateAll();
    }

    @NonNull
    public static ABindBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the root is added to the parent as part of inflation.
        return DataBindingUtil.inflate(inflater, R.layout.a_bind_bank, root, attachToRoot);
    }

    @NonNull
    public static ABindBankBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.a_bind_bank, null, false);
    }

    @NonNull
    public static ABindBankBinding bind(@NonNull View view) {
        return (ABindBankBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.a_bind_bank);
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
        // Reached only after executeBindings has reset the flag.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every id is reported as set, though nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, this reset is the rebind's whole effect.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
