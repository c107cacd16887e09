/*
 * Holds the nine text views of an item_position_details row, from shortCodeText to marginText, for
 * callers to fill by hand; no variables are bound. The public constructor maps the inflated tree
 * into a ten-slot array, using sViewsWithIds to place each id, and the private constructor casts
 * slots 1 to 9 to fields. Slot 0 is the LinearLayout root. The inflate and bind helpers reach this
 * path through DataBindingUtil. A synchronized dirty flag, shared by three methods, only signals
 * whether a rebind is outstanding.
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
 * Binding for layout/item_position_details: no variables, only the views its users read.
 */
public class ItemPositionDetailsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView shortCodeText;
    @NonNull
    public final android.widget.TextView exchangeText;
    @NonNull
    public final android.widget.TextView createTimeText;
    @NonNull
    public final android.widget.TextView directionText;
    @NonNull
    public final android.widget.TextView volumeText;
    @NonNull
    public final android.widget.TextView tradePriceText;
    @NonNull
    public final android.widget.TextView settlementPriceText;
    @NonNull
    public final android.widget.TextView gainLossText;
    @NonNull
    public final android.widget.TextView marginText;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 through 9 in field order. For example, create_time_text sits at slot
        // 3, and the constructor reads bindings[3] into createTimeText.
        sViewsWithIds.put(R.id.short_code_text, 1);
        sViewsWithIds.put(R.id.exchange_text, 2);
        sViewsWithIds.put(R.id.create_time_text, 3);
        sViewsWithIds.put(R.id.direction_text, 4);
        sViewsWithIds.put(R.id.volume_text, 5);
        sViewsWithIds.put(R.id.trade_price_text, 6);
        sViewsWithIds.put(R.id.settlement_price_text, 7);
        sViewsWithIds.put(R.id.gain_loss_text, 8);
        sViewsWithIds.put(R.id.margin_text, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPositionDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 for the root and nine for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemPositionDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up tells the base class this binding observes no fields, which is
        // consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.shortCodeText = (android.widget.TextView) bindings[1];
        this.exchangeText = (android.widget.TextView) bindings[2];
        this.createTimeText = (android.widget.TextView) bindings[3];
        this.directionText = (android.widget.TextView) bindings[4];
        this.volumeText = (android.widget.TextView) bindings[5];
        this.tradePriceText = (android.widget.TextView) bindings[6];
        this.settlementPriceText = (android.widget.TextView) bindings[7];
        this.gainLossText = (android.widget.TextView) bindings[8];
        this.marginText = (android.widget.TextView) bindings[9];
        // The root is not listed in sViewsWithIds; mapBindings puts it in slot 0 itself.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemPositionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false lets the row pick up that parent's layout
        // parameters without being added to it.
        return DataBindingUtil.inflate(inflater, R.layout.item_position_details, root, attachToRoot);
    }

    @NonNull
    public static ItemPositionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller decides where the row goes.
        return DataBindingUtil.inflate(inflater, R.layout.item_position_details, null, false);
    }

    @NonNull
    public static ItemPositionDetailsBinding bind(@NonNull View view) {
        // Expects the root view of an item_position_details inflation; the cast relies on that
        // layout id selecting this class.
        return (ItemPositionDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_position_details);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the low bit is used, because this binding has a single dirty state.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the lock so a concurrent invalidateAll or executeBindings is
            // seen consistently.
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
            // Clearing the flag is the entire rebind, since nothing here is bound to a view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
