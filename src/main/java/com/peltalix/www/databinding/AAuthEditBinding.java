/*
 * Exposes two EditTexts, two ImageViews and a TextView from an inflated a_auth_edit layout. The
 * public constructor has mapBindings resolve the id table into a six-slot array and passes it to
 * the private constructor. That constructor casts each slot to its field, clears the root's layout
 * tag and registers this binding on the root. No data flows into the views; invalidateAll and
 * executeBindings only raise and clear a dirty flag under this object's lock.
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
 * Binding for layout/a_auth_edit: no variables, only the views its users read.
 */
public class AAuthEditBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etRealName;
    @NonNull
    public final android.widget.EditText etIdCard;
    @NonNull
    public final android.widget.ImageView ivIdCardFront;
    @NonNull
    public final android.widget.ImageView ivIdCardBack;
    @NonNull
    public final android.widget.TextView btnSubmit;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_real_name, 1);
        sViewsWithIds.put(R.id.et_id_card, 2);
        sViewsWithIds.put(R.id.iv_id_card_front, 3);
        sViewsWithIds.put(R.id.iv_id_card_back, 4);
        // Slots run from et_real_name at 1 to btn_submit at 5, the order in which the constructor
        // reads them back.
        sViewsWithIds.put(R.id.btn_submit, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AAuthEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: five views found by id plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AAuthEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.etRealName = (android.widget.EditText) bindings[1];
        this.etIdCard = (android.widget.EditText) bindings[2];
        this.ivIdCardFront = (android.widget.ImageView) bindings[3];
        this.ivIdCardBack = (android.widget.ImageView) bindings[4];
        this.btnSubmit = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set. It marks the binding dirty with 1 and queues a rebind.
        invalidateAll();
    }

    @NonNull
    public static AAuthEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only provides layout params for the root.
        return DataBindingUtil.inflate(inflater, R.layout.a_auth_edit, root, attachToRoot);
    }

    @NonNull
    public static AAuthEditBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.a_auth_edit, null, false);
    }

    @NonNull
    public static AAuthEditBinding bind(@NonNull View view) {
        return (AAuthEditBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.a_auth_edit);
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
        // Whatever id arrives, nothing is stored and true is returned.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The lock matches the one in invalidateAll, so a reset here and a set there do not
            // interleave.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
