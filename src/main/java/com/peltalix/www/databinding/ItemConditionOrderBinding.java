/*
 * Exposes the eight text views of item_condition_order as public fields so calling code can fill
 * each row directly. mapBindings walks the inflated tree once and returns a nine-slot array, and
 * the private constructor casts each slot into its field in the order the static block assigned
 * them. The root is then tagged with this binding and a rebind is requested, but the rebind only
 * clears the dirty flag because nothing is bound to the views. Callers get instances through the
 * two inflate methods or bind, all of which go through DataBindingUtil with
 * R.layout.item_condition_order.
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
 * Binding for layout/item_condition_order: no variables, only the views its users read.
 */
public class ItemConditionOrderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView contractNameText;
    @NonNull
    public final android.widget.TextView stateText;
    @NonNull
    public final android.widget.TextView directionText;
    @NonNull
    public final android.widget.TextView triggerText;
    @NonNull
    public final android.widget.TextView lossPriceText;
    @NonNull
    public final android.widget.TextView profitPriceText;
    @NonNull
    public final android.widget.TextView timeTypeText;
    @NonNull
    public final android.widget.TextView createTimeText;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids get slots 1 to 8 in a fixed order, and reordering these entries without reordering
        // the casts below would hand each field the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contract_name_text, 1);
        sViewsWithIds.put(R.id.state_text, 2);
        sViewsWithIds.put(R.id.direction_text, 3);
        sViewsWithIds.put(R.id.trigger_text, 4);
        sViewsWithIds.put(R.id.loss_price_text, 5);
        sViewsWithIds.put(R.id.profit_price_text, 6);
        sViewsWithIds.put(R.id.time_type_text, 7);
        sViewsWithIds.put(R.id.create_time_text, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemConditionOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root in slot 0 plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemConditionOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contractNameText = (android.widget.TextView) bindings[1];
        this.stateText = (android.widget.TextView) bindings[2];
        this.directionText = (android.widget.TextView) bindings[3];
        this.triggerText = (android.widget.TextView) bindings[4];
        this.lossPriceText = (android.widget.TextView) bindings[5];
        this.profitPriceText = (android.widget.TextView) bindings[6];
        this.timeTypeText = (android.widget.TextView) bindings[7];
        this.createTimeText = (android.widget.TextView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemConditionOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the new tree is added to root; when it is false, root only
        // supplies layout parameters for the item's top view.
        return DataBindingUtil.inflate(inflater, R.layout.item_condition_order, root, attachToRoot);
    }

    @NonNull
    public static ItemConditionOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the top view's layout_ attributes have no parent to be resolved
        // against.
        return DataBindingUtil.inflate(inflater, R.layout.item_condition_order, null, false);
    }

    @NonNull
    public static ItemConditionOrderBinding bind(@NonNull View view) {
        // The layout id selects which binding class DataBindingUtil builds, and the cast holds
        // only for a view inflated from item_condition_order.
        return (ItemConditionOrderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_condition_order);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
