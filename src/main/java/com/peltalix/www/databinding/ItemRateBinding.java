/*
 * Exposes the name, code and rate text views of an item_rate row so callers can set them directly;
 * no variables are bound. The public constructor maps the inflated tree into a four-slot array,
 * where slot 0 is the LinearLayout root and sViewsWithIds places the three text views. The static
 * inflate and bind methods reach that constructor through DataBindingUtil. The dirty flag only
 * records whether executeBindings, which updates no view, still has to run.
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
 * Binding for layout/item_rate: no variables, only the views its users read.
 */
public class ItemRateBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView codeText;
    @NonNull
    public final android.widget.TextView rateText;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 becomes nameText, slot 2 codeText and slot 3 rateText. These numbers must agree
        // with the bindings indexes read in the private constructor.
        sViewsWithIds.put(R.id.name_text, 1);
        sViewsWithIds.put(R.id.code_text, 2);
        sViewsWithIds.put(R.id.rate_text, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast requires a TextView under that id in item_rate, or construction throws
        // ClassCastException.
        this.nameText = (android.widget.TextView) bindings[1];
        this.codeText = (android.widget.TextView) bindings[2];
        this.rateText = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets one dirty bit and requests a rebind, so hasPendingBindings stays true until
        // executeBindings clears it.
        invalidateAll();
    }

    @NonNull
    public static ItemRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the row is added to root right away; with false, root only
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.item_rate, root, attachToRoot);
    }

    @NonNull
    public static ItemRateBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_rate, null, false);
    }

    @NonNull
    public static ItemRateBinding bind(@NonNull View view) {
        // The view passed in must be the root of an item_rate inflation for the cast to hold.
        return (ItemRateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_rate);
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
            // Any nonzero value, including the all-ones initial value, means a rebind is still
            // owed.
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
            // Resetting the flag is the only work, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
