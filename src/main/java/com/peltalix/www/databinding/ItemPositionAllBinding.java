/*
 * Gives code that fills a position row the eight text views of item_position_all, from textViewE
 * through textViewMargin, with no data-binding variables. Construction maps the inflated tree into
 * a nine-slot array through sViewsWithIds and casts each numbered slot to its field, while slot 0
 * holds the LinearLayout root. The inflate and bind factories reach the constructor through
 * DataBindingUtil. invalidateAll, hasPendingBindings and executeBindings share one synchronized
 * dirty flag that only records whether a rebind is still owed.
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
 * Binding for layout/item_position_all: no variables, only the views its users read.
 */
public class ItemPositionAllBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView textViewE;
    @NonNull
    public final android.widget.TextView textViewBuyVolume;
    @NonNull
    public final android.widget.TextView textViewBuyPrice;
    @NonNull
    public final android.widget.TextView textViewSellVolume;
    @NonNull
    public final android.widget.TextView textViewSellPrice;
    @NonNull
    public final android.widget.TextView textViewSettlementPrice;
    @NonNull
    public final android.widget.TextView textViewGainLoss;
    @NonNull
    public final android.widget.TextView textViewMargin;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 8 in field order, with buy volume and price before sell volume and price.
        // Renumbering an entry here means changing the matching bindings index in the private
        // constructor as well.
        sViewsWithIds.put(R.id.text_view_e, 1);
        sViewsWithIds.put(R.id.text_view_buy_volume, 2);
        sViewsWithIds.put(R.id.text_view_buy_price, 3);
        sViewsWithIds.put(R.id.text_view_sell_volume, 4);
        sViewsWithIds.put(R.id.text_view_sell_price, 5);
        sViewsWithIds.put(R.id.text_view_settlement_price, 6);
        sViewsWithIds.put(R.id.text_view_gain_loss, 7);
        sViewsWithIds.put(R.id.text_view_margin, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPositionAllBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemPositionAllBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast relies on the view under that id being a TextView; any other widget type there
        // throws ClassCastException during construction.
        this.textViewE = (android.widget.TextView) bindings[1];
        this.textViewBuyVolume = (android.widget.TextView) bindings[2];
        this.textViewBuyPrice = (android.widget.TextView) bindings[3];
        this.textViewSellVolume = (android.widget.TextView) bindings[4];
        this.textViewSellPrice = (android.widget.TextView) bindings[5];
        this.textViewSettlementPrice = (android.widget.TextView) bindings[6];
        this.textViewGainLoss = (android.widget.TextView) bindings[7];
        this.textViewMargin = (android.widget.TextView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on the same view finds it instead of
        // building a new one.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemPositionAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the row is added to root at once; when it is false, root only
        // shapes its layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.item_position_all, root, attachToRoot);
    }

    @NonNull
    public static ItemPositionAllBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_position_all, null, false);
    }

    @NonNull
    public static ItemPositionAllBinding bind(@NonNull View view) {
        // The cast holds because the layout id passed in fixes which binding class DataBindingUtil
        // builds.
        return (ItemPositionAllBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_position_all);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Runs under the same lock as hasPendingBindings and executeBindings, so a reader
                // never sees a half-written flag.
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
            // No view is updated here; resetting the flag is the only effect of a rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
