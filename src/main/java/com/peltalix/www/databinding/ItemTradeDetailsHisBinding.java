/*
 * Holds references to the ten text views and the root of the item_trade_details_his layout and
 * tracks only whether a rebind is pending. The inflate and bind methods reach the public
 * constructor. Through mapBindings it fills an eleven-slot array keyed by the ids in
 * sViewsWithIds, then casts slots 1 to 10 into the public fields in the same order as that table.
 * mDirtyFlags is the only mutable state. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, all under the object's lock.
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
 * Binding for layout/item_trade_details_his: no variables, only the views its users read.
 */
public class ItemTradeDetailsHisBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView contractName;
    @NonNull
    public final android.widget.TextView exchangeId;
    @NonNull
    public final android.widget.TextView createDate;
    @NonNull
    public final android.widget.TextView createTime;
    @NonNull
    public final android.widget.TextView direction;
    @NonNull
    public final android.widget.TextView tradePrice;
    @NonNull
    public final android.widget.TextView volume;
    @NonNull
    public final android.widget.TextView openOffsetName;
    @NonNull
    public final android.widget.TextView systemFee;
    @NonNull
    public final android.widget.TextView tradeCode;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id's slot must match the index the constructor reads, e.g. R.id.trade_price at 6
        // becomes tradePrice from bindings[6].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contract_name, 1);
        sViewsWithIds.put(R.id.exchange_id, 2);
        sViewsWithIds.put(R.id.create_date, 3);
        sViewsWithIds.put(R.id.create_time, 4);
        sViewsWithIds.put(R.id.direction, 5);
        sViewsWithIds.put(R.id.trade_price, 6);
        sViewsWithIds.put(R.id.volume, 7);
        sViewsWithIds.put(R.id.open_offset_name, 8);
        sViewsWithIds.put(R.id.system_fee, 9);
        sViewsWithIds.put(R.id.trade_code, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTradeDetailsHisBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: index 0 for the root plus the ten indices 1 to 10 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemTradeDetailsHisBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so onFieldChange never has a field to react to.
        super(bindingComponent, root, 0);
        this.contractName = (android.widget.TextView) bindings[1];
        this.exchangeId = (android.widget.TextView) bindings[2];
        this.createDate = (android.widget.TextView) bindings[3];
        this.createTime = (android.widget.TextView) bindings[4];
        this.direction = (android.widget.TextView) bindings[5];
        this.tradePrice = (android.widget.TextView) bindings[6];
        this.volume = (android.widget.TextView) bindings[7];
        this.openOffsetName = (android.widget.TextView) bindings[8];
        this.systemFee = (android.widget.TextView) bindings[9];
        this.tradeCode = (android.widget.TextView) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag next stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flags hold all ones once super returns; this sets them to 0x1 and schedules
        // executeBindings.
        invalidateAll();
    }

    @NonNull
    public static ItemTradeDetailsHisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout and builds this binding; when attachToRoot is false
        // the parent only lends layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.item_trade_details_his, root, attachToRoot);
    }

    @NonNull
    public static ItemTradeDetailsHisBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, returning a detached root.
        return DataBindingUtil.inflate(inflater, R.layout.item_trade_details_his, null, false);
    }

    @NonNull
    public static ItemTradeDetailsHisBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default DataBindingComponent,
        // and casts the result to this class.
        return (ItemTradeDetailsHisBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_trade_details_his);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Taken under the lock shared with executeBindings and hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to set; nothing is stored and the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags only; no view text is set here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
