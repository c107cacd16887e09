/*
 * Gives typed access to five TextViews of an inflated a_auth layout. mapBindings resolves the ids
 * listed in the static table into a six-slot array, and the private constructor casts slots 1 to 5
 * to the fields. Beyond that the binding keeps a dirty flag, raised by invalidateAll and cleared
 * by executeBindings under this object's lock.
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
 * Binding for layout/a_auth: no variables, only the views its users read.
 */
public class AAuthBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvAccount;
    @NonNull
    public final android.widget.TextView btnIdCardEdit;
    @NonNull
    public final android.widget.TextView btnBindBank;
    @NonNull
    public final android.widget.TextView tvIdCardStatus;
    @NonNull
    public final android.widget.TextView tvBankCardStatus;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_account, 1);
        sViewsWithIds.put(R.id.btn_id_card_edit, 2);
        sViewsWithIds.put(R.id.btn_bind_bank, 3);
        sViewsWithIds.put(R.id.tv_id_card_status, 4);
        // tv_bank_card_status takes the last slot, 5. With the root in slot 0, that makes the 6
        // passed to mapBindings.
        sViewsWithIds.put(R.id.tv_bank_card_status, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AAuthBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AAuthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observable fields to track.
        super(bindingComponent, root, 0);
        this.tvAccount = (android.widget.TextView) bindings[1];
        this.btnIdCardEdit = (android.widget.TextView) bindings[2];
        this.btnBindBank = (android.widget.TextView) bindings[3];
        this.tvIdCardStatus = (android.widget.TextView) bindings[4];
        this.tvBankCardStatus = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static AAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.a_auth, root, attachToRoot);
    }

    @NonNull
    public static AAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.a_auth, null, false);
    }

    @NonNull
    public static AAuthBinding bind(@NonNull View view) {
        // Resolves against the default component. The view has to be the root of an a_auth layout
        // for the cast to hold.
        return (AAuthBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.a_auth);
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
                // Any nonzero flag counts as pending. After construction it is 1 until the
                // scheduled rebind runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable is recognised or kept, yet true is returned for every id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag changes here, and no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
