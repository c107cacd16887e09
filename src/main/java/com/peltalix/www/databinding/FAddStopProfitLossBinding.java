/*
 * Binds the f_add_stop_profit_loss form. It holds text views for contract name, direction, close
 * direction and last price, a price row, the shoushu EditText with a quantity RadioGroup, a
 * stop-loss type row with its RadioGroup, the fdzs text and tip, a submit text view and a
 * PositionRv. Construction maps the tree once, casts the sixteen id slots into fields, tags the
 * root and marks the binding dirty. No values come through expressions, so callers read and write
 * these views directly.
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
 * Binding for layout/f_add_stop_profit_loss: no variables, only the views its users read.
 */
public class FAddStopProfitLossBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView contractNameTv;
    @NonNull
    public final android.widget.TextView directionTv;
    @NonNull
    public final android.widget.TextView closeDirectionTv;
    @NonNull
    public final android.widget.TextView lastPriceTv;
    @NonNull
    public final android.widget.TextView priceLabel;
    @NonNull
    public final android.widget.TextView price;
    @NonNull
    public final android.widget.LinearLayout shoushuLayout;
    @NonNull
    public final android.widget.EditText shoushu;
    @NonNull
    public final android.widget.RadioGroup quantityGroup;
    @NonNull
    public final android.widget.LinearLayout stopLossTypeLayout;
    @NonNull
    public final android.widget.TextView stopLossTypeLabel;
    @NonNull
    public final android.widget.RadioGroup stopLossTypeGroup;
    @NonNull
    public final android.widget.TextView fdzsTv;
    @NonNull
    public final android.widget.TextView fdzsTip;
    @NonNull
    public final android.widget.TextView submitBtn;
    @NonNull
    public final com.peltalix.www.view.PositionRv stopProfitLossView;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids are numbered 1 to 16 in field order, while slot 0 is left for the root, which
        // mapBindings finds by its layout tag.
        sViewsWithIds.put(R.id.contract_name_tv, 1);
        sViewsWithIds.put(R.id.direction_tv, 2);
        sViewsWithIds.put(R.id.close_direction_tv, 3);
        sViewsWithIds.put(R.id.last_price_tv, 4);
        sViewsWithIds.put(R.id.price_label, 5);
        sViewsWithIds.put(R.id.price, 6);
        sViewsWithIds.put(R.id.shoushu_layout, 7);
        sViewsWithIds.put(R.id.shoushu, 8);
        sViewsWithIds.put(R.id.quantity_group, 9);
        sViewsWithIds.put(R.id.stop_loss_type_layout, 10);
        sViewsWithIds.put(R.id.stop_loss_type_label, 11);
        sViewsWithIds.put(R.id.stop_loss_type_group, 12);
        sViewsWithIds.put(R.id.fdzs_tv, 13);
        sViewsWithIds.put(R.id.fdzs_tip, 14);
        sViewsWithIds.put(R.id.submit_btn, 15);
        sViewsWithIds.put(R.id.stop_profit_loss_view, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FAddStopProfitLossBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root plus the sixteen ids. A view added to the table needs its slot and this
        // count raised together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FAddStopProfitLossBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contractNameTv = (android.widget.TextView) bindings[1];
        this.directionTv = (android.widget.TextView) bindings[2];
        this.closeDirectionTv = (android.widget.TextView) bindings[3];
        this.lastPriceTv = (android.widget.TextView) bindings[4];
        this.priceLabel = (android.widget.TextView) bindings[5];
        this.price = (android.widget.TextView) bindings[6];
        this.shoushuLayout = (android.widget.LinearLayout) bindings[7];
        // These casts tie the layout to its types: shoushu in slot 8 must be an EditText, and
        // slots 9 and 12 must be RadioGroups, or construction throws ClassCastException.
        this.shoushu = (android.widget.EditText) bindings[8];
        this.quantityGroup = (android.widget.RadioGroup) bindings[9];
        this.stopLossTypeLayout = (android.widget.LinearLayout) bindings[10];
        this.stopLossTypeLabel = (android.widget.TextView) bindings[11];
        this.stopLossTypeGroup = (android.widget.RadioGroup) bindings[12];
        this.fdzsTv = (android.widget.TextView) bindings[13];
        this.fdzsTip = (android.widget.TextView) bindings[14];
        this.submitBtn = (android.widget.TextView) bindings[15];
        // Slot 16 must hold the app's PositionRv, not a plain RecyclerView.
        this.stopProfitLossView = (com.peltalix.www.view.PositionRv) bindings[16];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's marker tag from mapping, so setRootTag can then keep this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings reports true until the first pass runs.
        invalidateAll();
    }

    @NonNull
    public static FAddStopProfitLossBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.f_add_stop_profit_loss, root, attachToRoot);
    }

    @NonNull
    public static FAddStopProfitLossBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root's layout_ attributes stay unapplied until
        // a caller adds the view to a parent.
        return DataBindingUtil.inflate(inflater, R.layout.f_add_stop_profit_loss, null, false);
    }

    @NonNull
    public static FAddStopProfitLossBinding bind(@NonNull View view) {
        // The cast succeeds only for a view inflated from f_add_stop_profit_loss, since this
        // layout id chooses what the base bind builds.
        return (FAddStopProfitLossBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.f_add_stop_profit_loss);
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
        // There are no view values to set. Clearing the flag is all this pass does, and it ends
        // the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
