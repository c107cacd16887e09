/*
 * Exposes nine id-tagged views of the f_order layout as public final fields, with the root
 * LinearLayout kept private: price and label TextViews, two EditText inputs, three TextView
 * buttons and a FrameLayout container. The id table assigns each view a slot from 1 to 9. The
 * private constructor casts those slots after handling the root in slot 0. No data is bound, so
 * the dirty-flag overrides only track whether a rebind was requested.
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
 * Binding for layout/f_order: no variables, only the views its users read.
 */
public class FOrderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView anchorView;
    @NonNull
    public final android.widget.TextView lastPriceView;
    @NonNull
    public final android.widget.TextView priceTypeView;
    @NonNull
    public final android.widget.EditText defaultModeView;
    @NonNull
    public final android.widget.EditText alternateModeView;
    @NonNull
    public final android.widget.TextView buyButton;
    @NonNull
    public final android.widget.TextView sellButton;
    @NonNull
    public final android.widget.TextView closeButton;
    @NonNull
    public final android.widget.FrameLayout orderContainer;


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow insertion order from 1 to 9, and slot 0 is the root, which gives the array
        // size of 10 used by the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anchor_view, 1);
        sViewsWithIds.put(R.id.last_price_view, 2);
        sViewsWithIds.put(R.id.price_type_view, 3);
        sViewsWithIds.put(R.id.default_mode_view, 4);
        sViewsWithIds.put(R.id.alternate_mode_view, 5);
        sViewsWithIds.put(R.id.buy_button, 6);
        sViewsWithIds.put(R.id.sell_button, 7);
        sViewsWithIds.put(R.id.close_button, 8);
        sViewsWithIds.put(R.id.order_container, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is complete before the private constructor runs, so the order in which fields
        // are assigned there does not matter.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.anchorView = (android.widget.TextView) bindings[1];
        this.lastPriceView = (android.widget.TextView) bindings[2];
        this.priceTypeView = (android.widget.TextView) bindings[3];
        // These two slots are cast to EditText, so the views with these ids must be EditText or a
        // subclass in the layout, or construction throws ClassCastException.
        this.defaultModeView = (android.widget.EditText) bindings[4];
        this.alternateModeView = (android.widget.EditText) bindings[5];
        this.buyButton = (android.widget.TextView) bindings[6];
        this.sellButton = (android.widget.TextView) bindings[7];
        this.closeButton = (android.widget.TextView) bindings[8];
        // The container is cast to FrameLayout. Callers can put child views into it, but the
        // binding does not track them.
        this.orderContainer = (android.widget.FrameLayout) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.f_order, root, attachToRoot);
    }

    @NonNull
    public static FOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, no container layout params are applied and the root is returned
        // unattached.
        return DataBindingUtil.inflate(inflater, R.layout.f_order, null, false);
    }

    @NonNull
    public static FOrderBinding bind(@NonNull View view) {
        return (FOrderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.f_order);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending. Setting 1 here overwrites the
                // all-ones initial value, and the rebind then clears it.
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
        // Every variable id is reported as set, and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields were registered; the super constructor
        // received a count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag. The views keep whatever the caller last put in them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
