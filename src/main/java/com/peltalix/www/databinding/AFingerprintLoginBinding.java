/*
 * Inflates or binds the fingerprint login layout and exposes one LinearLayout and four TextViews
 * under the ids layout_account, tv_account, tv_address, tv_fingerprint_login and
 * tv_password_login. mapBindings walks the view tree into a six-slot array, with the root
 * LinearLayout at slot 0 and those ids at slots 1 to 5 in registration order. The private
 * constructor casts each slot into its field. No expressions are bound, so the dirty flag only
 * reports a pending pass between invalidateAll and executeBindings.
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
 * Binding for layout/a_fingerprint_login: no variables, only the views its users read.
 */
public class AFingerprintLoginBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout layoutAccount;
    @NonNull
    public final android.widget.TextView tvAccount;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvFingerprintLogin;
    @NonNull
    public final android.widget.TextView tvPasswordLogin;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // layout_account at slot 1 is a LinearLayout inside the root, so it and the root at slot 0
        // are two separate layouts.
        sViewsWithIds.put(R.id.layout_account, 1);
        sViewsWithIds.put(R.id.tv_account, 2);
        sViewsWithIds.put(R.id.tv_address, 3);
        sViewsWithIds.put(R.id.tv_fingerprint_login, 4);
        sViewsWithIds.put(R.id.tv_password_login, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AFingerprintLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AFingerprintLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts read slots 1 to 5 in the same order the ids were registered, so each field
        // gets the view under its own id.
        this.layoutAccount = (android.widget.LinearLayout) bindings[1];
        this.tvAccount = (android.widget.TextView) bindings[2];
        this.tvAddress = (android.widget.TextView) bindings[3];
        this.tvFingerprintLogin = (android.widget.TextView) bindings[4];
        this.tvPasswordLogin = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static AFingerprintLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated root to the parent; false only uses the parent for
        // layout params.
        return DataBindingUtil.inflate(inflater, R.layout.a_fingerprint_login, root, attachToRoot);
    }

    @NonNull
    public static AFingerprintLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout parameters are not applied.
        return DataBindingUtil.inflate(inflater, R.layout.a_fingerprint_login, null, false);
    }

    @NonNull
    public static AFingerprintLoginBinding bind(@NonNull View view) {
        // Looks up the binding with DataBindingUtil's default component; the cast needs a binding
        // of this class for the view.
        return (AFingerprintLoginBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.a_fingerprint_login);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flags go from all ones, set by the field initializer, to the single bit 0x1 before
        // the pass is requested.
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
        // Returns true for any id; the layout declares no variables to keep.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the zero passed to the base constructor means no observed fields
        // exist.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Setting the flags to 0 ends the pending state, and the text views keep whatever
            // content other code gave them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
