/*
 * Holds typed references to the views of the a_login layout: the title text, the address, account
 * and password fields, the arrow image, the remember-password checkbox, and five action texts. The
 * public constructor has mapBindings fill a 12-slot array by view id, and the private constructor
 * casts each slot into its field. There are no variables, so the dirty flag only marks a pending
 * rebind: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each
 * under the instance lock.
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
 * Binding for layout/a_login: no variables, only the views its users read.
 */
public class ALoginBinding extends ViewDataBinding {

    /**
     * Each field below is final and taken from the slot that its view's id maps to in
     * sViewsWithIds.
     */
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.EditText address;
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final android.widget.EditText etAccount;
    @NonNull
    public final android.widget.EditText etPwd;
    @NonNull
    public final android.widget.CheckBox cbRememberPassword;
    /**
     * Filled from slot 7, which belongs to R.id.login, so the field name and the id name differ.
     */
    @NonNull
    public final android.widget.TextView btnPayment;
    @NonNull
    public final android.widget.TextView btnRegister;
    @NonNull
    public final android.widget.TextView btnChooseCompany;
    @NonNull
    public final android.widget.TextView btnContactAdmin;
    @NonNull
    public final android.widget.TextView btnHelp;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the eleven ids to slots 1 to 11, with slot 0 for the root. The ids login, register,
        // choose_company and contact_admin in slots 7 to 10 fill btnPayment, btnRegister,
        // btnChooseCompany and btnContactAdmin.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.address, 2);
        sViewsWithIds.put(R.id.iv_arrow, 3);
        sViewsWithIds.put(R.id.et_account, 4);
        sViewsWithIds.put(R.id.et_pwd, 5);
        sViewsWithIds.put(R.id.cb_remember_password, 6);
        sViewsWithIds.put(R.id.login, 7);
        sViewsWithIds.put(R.id.register, 8);
        sViewsWithIds.put(R.id.choose_company, 9);
        sViewsWithIds.put(R.id.contact_admin, 10);
        sViewsWithIds.put(R.id.btn_help, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ALoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 12 covers the root in slot 0 and indices 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ALoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.address = (android.widget.EditText) bindings[2];
        this.ivArrow = (android.widget.ImageView) bindings[3];
        this.etAccount = (android.widget.EditText) bindings[4];
        this.etPwd = (android.widget.EditText) bindings[5];
        this.cbRememberPassword = (android.widget.CheckBox) bindings[6];
        this.btnPayment = (android.widget.TextView) bindings[7];
        this.btnRegister = (android.widget.TextView) bindings[8];
        this.btnChooseCompany = (android.widget.TextView) bindings[9];
        this.btnContactAdmin = (android.widget.TextView) bindings[10];
        this.btnHelp = (android.widget.TextView) bindings[11];
        // Slot 0 is the root LinearLayout. Its tag is cleared after mapping, and setRootTag then
        // records this binding on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag and schedules a rebind, replacing the all-ones initial value.
        invalidateAll();
    }

    @NonNull
    public static ALoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates a_login and returns the matching binding. attachToRoot decides
        // whether the views are added to root.
        return DataBindingUtil.inflate(inflater, R.layout.a_login, root, attachToRoot);
    }

    @NonNull
    public static ALoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout params are not checked against a container.
        return DataBindingUtil.inflate(inflater, R.layout.a_login, null, false);
    }

    @NonNull
    public static ALoginBinding bind(@NonNull View view) {
        // Binds an existing view through the default component. The view is expected to be the
        // root of a_login.
        return (ALoginBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.a_login);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. Writing it under the lock keeps it consistent with
                // executeBindings, which clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id returns true and the value is dropped.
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
            // Only clears the flag. The texts, fields and checkbox get their content through the
            // public fields.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
