/*
 * Inflates or binds the change-password layout and exposes its three EditText fields and its
 * submit TextView as final fields. The public constructor has mapBindings walk the view tree into
 * a five-slot array. Slot 0 holds the root LinearLayout, and slots 1 to 4 hold the ids registered
 * in sViewsWithIds. The private constructor then casts each slot into its field. Nothing in the
 * layout is bound to expressions, so the dirty flag only records whether a binding pass is still
 * pending.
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
 * Binding for layout/a_change_password: no variables, only the views its users read.
 */
public class AChangePasswordBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText oldPwd;
    @NonNull
    public final android.widget.EditText newPwd;
    @NonNull
    public final android.widget.EditText confirmPwd;
    @NonNull
    public final android.widget.TextView submitBtn;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. A slot the view walk does not fill
        // stays null, and casting null keeps null, so the matching field could be null despite its
        // annotation.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.old_pwd, 1);
        sViewsWithIds.put(R.id.new_pwd, 2);
        sViewsWithIds.put(R.id.confirm_pwd, 3);
        sViewsWithIds.put(R.id.submit_btn, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AChangePasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the root slot plus the four ids registered above. Any id added to the map
        // needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.oldPwd = (android.widget.EditText) bindings[1];
        this.newPwd = (android.widget.EditText) bindings[2];
        this.confirmPwd = (android.widget.EditText) bindings[3];
        this.submitBtn = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every flag bit. It narrows the flags to the
        // single bit 0x1 and asks for a pass that clears it.
        invalidateAll();
    }

    @NonNull
    public static AChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.a_change_password, root, attachToRoot);
    }

    @NonNull
    public static AChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.a_change_password, null, false);
    }

    @NonNull
    public static AChangePasswordBinding bind(@NonNull View view) {
        return (AChangePasswordBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.a_change_password);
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does here. After it, hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
