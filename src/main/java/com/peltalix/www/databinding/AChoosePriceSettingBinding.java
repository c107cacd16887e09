/*
 * Inflates or binds the price-setting choice layout and exposes three option TextViews as final
 * fields. mapBindings walks the view tree into a four-slot array, with the root LinearLayout at
 * slot 0 and the three registered ids at slots 1 to 3. The private constructor casts each slot
 * into a field, but not in field order. The constructor's slot mapping, not the numeral in a
 * field's name, therefore decides which view each option refers to. The dirty flag only records
 * whether a pass is pending.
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
 * Binding for layout/a_choose_price_setting: no variables, only the views its users read.
 */
public class AChoosePriceSettingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView option0;
    @NonNull
    public final android.widget.TextView option1;
    @NonNull
    public final android.widget.TextView option2;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here come from the put calls: the first registered id maps to 1, the
        // second to 2 and the third to 3.
        sViewsWithIds.put(R.id.A0, 1);
        sViewsWithIds.put(R.id.W6, 2);
        sViewsWithIds.put(R.id.O0, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AChoosePriceSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AChoosePriceSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // option0 reads slot 2 and option1 reads slot 1. So option0 is the view under the second
        // registered id, option1 the view under the first, and option2 the view under the third at
        // slot 3.
        this.option0 = (android.widget.TextView) bindings[2];
        this.option1 = (android.widget.TextView) bindings[1];
        this.option2 = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static AChoosePriceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.a_choose_price_setting, root, attachToRoot);
    }

    @NonNull
    public static AChoosePriceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.a_choose_price_setting, null, false);
    }

    @NonNull
    public static AChoosePriceSettingBinding bind(@NonNull View view) {
        return (AChoosePriceSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.a_choose_price_setting);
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
                // Any nonzero value counts as pending, including the all-ones value that exists
                // before the constructor's invalidateAll.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
