/*
 * Gives direct access to six TextViews of a_order_price_setting: true3, false3, cust3, privat3,
 * proPrice3 and lossPrice3. The public constructor asks mapBindings for a seven-slot array over
 * the root. The private constructor casts slots 1 to 6 in table order and keeps the root
 * LinearLayout in slot 0 privately. The remaining methods only manage one dirty flag:
 * invalidateAll raises it and requests a rebind, hasPendingBindings tests it, and executeBindings
 * clears it. No text is ever written here, so the views show whatever the layout or the caller
 * puts in them.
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
 * Binding for layout/a_order_price_setting: no variables, only the views its users read.
 */
public class AOrderPriceSettingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView true3;
    @NonNull
    public final android.widget.TextView false3;
    @NonNull
    public final android.widget.TextView cust3;
    @NonNull
    public final android.widget.TextView privat3;
    @NonNull
    public final android.widget.TextView proPrice3;
    @NonNull
    public final android.widget.TextView lossPrice3;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 6 in the same order as the field assignments below. proPrice3 at 5 means
        // bindings[5] becomes the proPrice3 field.
        sViewsWithIds.put(R.id.true3, 1);
        sViewsWithIds.put(R.id.false3, 2);
        sViewsWithIds.put(R.id.cust3, 3);
        sViewsWithIds.put(R.id.privat3, 4);
        sViewsWithIds.put(R.id.proPrice3, 5);
        sViewsWithIds.put(R.id.lossPrice3, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AOrderPriceSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: six mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AOrderPriceSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast assumes the view with that id in the layout is a TextView. A different widget
        // type there would fail on this line when the binding is built.
        this.true3 = (android.widget.TextView) bindings[1];
        this.false3 = (android.widget.TextView) bindings[2];
        this.cust3 = (android.widget.TextView) bindings[3];
        this.privat3 = (android.widget.TextView) bindings[4];
        this.proPrice3 = (android.widget.TextView) bindings[5];
        this.lossPrice3 = (android.widget.TextView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's plain tag after mapping leaves setRootTag as the link from the view
        // back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static AOrderPriceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.a_order_price_setting, root, attachToRoot);
    }

    @NonNull
    public static AOrderPriceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.a_order_price_setting, null, false);
    }

    @NonNull
    public static AOrderPriceSettingBinding bind(@NonNull View view) {
        return (AOrderPriceSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.a_order_price_setting);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 is the only flag this binding uses; any nonzero value makes
                // hasPendingBindings true.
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
        // Every variableId is accepted and the object is dropped, since the layout declares no
        // variables to hold.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The lock is held only while the flag is reset; there is no view work to do
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
