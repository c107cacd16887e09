/*
 * Holds typed references to every view of the a_his_settlement_statement layout: the date and
 * query controls, the account figure texts, an empty view, a content layout, and four ConditionRv
 * lists that each have a count text. The public constructor asks mapBindings to fill a 26-slot
 * array, using sViewsWithIds to place each view. The private constructor then casts each slot into
 * its field. There are no variables, so the dirty flag only records whether a rebind is pending:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each under the
 * instance lock.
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
 * Binding for layout/a_his_settlement_statement: no variables, only the views its users read.
 */
public class AHisSettlementStatementBinding extends ViewDataBinding {

    /**
     * Each public view field is final and set once in the private constructor, from the slot its
     * id maps to in sViewsWithIds; for example, selectDate comes from R.id.select_date in slot 1.
     */
    @NonNull
    public final android.widget.TextView selectDate;
    @NonNull
    public final android.widget.TextView queryButton;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView reportDateText;
    @NonNull
    public final android.widget.TextView accountText;
    @NonNull
    public final android.widget.TextView currencyText;
    @NonNull
    public final android.widget.TextView yesterdayEquityText;
    @NonNull
    public final android.widget.TextView outInMoneyText;
    @NonNull
    public final android.widget.TextView offsetGainLossText;
    @NonNull
    public final android.widget.TextView positionGainLossText;
    @NonNull
    public final android.widget.TextView systemFeeText;
    @NonNull
    public final android.widget.TextView dynamicEquityText;
    @NonNull
    public final android.widget.TextView systemMarginText;
    @NonNull
    public final android.widget.TextView availableFundText;
    @NonNull
    public final android.widget.TextView riskDegreeText;
    @NonNull
    public final android.widget.TextView emptyView;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    /**
     * Each list section has its count TextView in the slot just before its ConditionRv: 18 and 19,
     * 20 and 21, 22 and 23, 24 and 25.
     */
    @NonNull
    public final android.widget.TextView positionDetailsCount;
    @NonNull
    public final com.peltalix.www.view.ConditionRv positionDetailsList;
    @NonNull
    public final android.widget.TextView positionAllCount;
    @NonNull
    public final com.peltalix.www.view.ConditionRv positionAllList;
    @NonNull
    public final android.widget.TextView tradeDetailsCount;
    @NonNull
    public final com.peltalix.www.view.ConditionRv tradeDetailsList;
    @NonNull
    public final android.widget.TextView orderCloseCount;
    @NonNull
    public final com.peltalix.www.view.ConditionRv orderCloseList;

    /**
     * A null value tells mapBindings that this layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are indices into the bindings array. The indices run from 1
        // to 25, and slot 0 is kept for the root, so the array needs 26 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_date, 1);
        sViewsWithIds.put(R.id.query_button, 2);
        sViewsWithIds.put(R.id.date_text, 3);
        sViewsWithIds.put(R.id.report_date_text, 4);
        sViewsWithIds.put(R.id.account_text, 5);
        sViewsWithIds.put(R.id.currency_text, 6);
        sViewsWithIds.put(R.id.yesterday_equity_text, 7);
        sViewsWithIds.put(R.id.out_in_money_text, 8);
        sViewsWithIds.put(R.id.offset_gain_loss_text, 9);
        sViewsWithIds.put(R.id.position_gain_loss_text, 10);
        sViewsWithIds.put(R.id.system_fee_text, 11);
        sViewsWithIds.put(R.id.dynamic_equity_text, 12);
        sViewsWithIds.put(R.id.system_margin_text, 13);
        sViewsWithIds.put(R.id.available_fund_text, 14);
        sViewsWithIds.put(R.id.risk_degree_text, 15);
        sViewsWithIds.put(R.id.empty_view, 16);
        sViewsWithIds.put(R.id.content_layout, 17);
        sViewsWithIds.put(R.id.position_details_count, 18);
        sViewsWithIds.put(R.id.position_details_list, 19);
        sViewsWithIds.put(R.id.position_all_count, 20);
        sViewsWithIds.put(R.id.position_all_list, 21);
        sViewsWithIds.put(R.id.trade_details_count, 22);
        sViewsWithIds.put(R.id.trade_details_list, 23);
        sViewsWithIds.put(R.id.order_close_count, 24);
        sViewsWithIds.put(R.id.order_close_list, 25);
    }
    /**
     * The root LinearLayout from slot 0, kept privately and not exposed as a public field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AHisSettlementStatementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 26 must be greater than the largest index in sViewsWithIds, which is 25. A
        // smaller size would put a mapped view outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private AHisSettlementStatementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        this.selectDate = (android.widget.TextView) bindings[1];
        this.queryButton = (android.widget.TextView) bindings[2];
        this.dateText = (android.widget.TextView) bindings[3];
        this.reportDateText = (android.widget.TextView) bindings[4];
        this.accountText = (android.widget.TextView) bindings[5];
        this.currencyText = (android.widget.TextView) bindings[6];
        this.yesterdayEquityText = (android.widget.TextView) bindings[7];
        this.outInMoneyText = (android.widget.TextView) bindings[8];
        this.offsetGainLossText = (android.widget.TextView) bindings[9];
        this.positionGainLossText = (android.widget.TextView) bindings[10];
        this.systemFeeText = (android.widget.TextView) bindings[11];
        this.dynamicEquityText = (android.widget.TextView) bindings[12];
        this.systemMarginText = (android.widget.TextView) bindings[13];
        this.availableFundText = (android.widget.TextView) bindings[14];
        this.riskDegreeText = (android.widget.TextView) bindings[15];
        this.emptyView = (android.widget.TextView) bindings[16];
        this.contentLayout = (android.widget.LinearLayout) bindings[17];
        this.positionDetailsCount = (android.widget.TextView) bindings[18];
        this.positionDetailsList = (com.peltalix.www.view.ConditionRv) bindings[19];
        this.positionAllCount = (android.widget.TextView) bindings[20];
        this.positionAllList = (com.peltalix.www.view.ConditionRv) bindings[21];
        this.tradeDetailsCount = (android.widget.TextView) bindings[22];
        this.tradeDetailsList = (com.peltalix.www.view.ConditionRv) bindings[23];
        this.orderCloseCount = (android.widget.TextView) bindings[24];
        this.orderCloseList = (com.peltalix.www.view.ConditionRv) bindings[25];
        // The root's tag is cleared after mapping has used it. setRootTag then records this
        // binding on the root view, so a later bind or DataBindingUtil.getBinding on that view
        // returns this instance.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules a rebind. This replaces the all-ones initial
        // value that the field initializer set after super() returned.
        invalidateAll();
    }

    @NonNull
    public static AHisSettlementStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout and returns this binding type. When attachToRoot is
        // true, the new views are added to root.
        return DataBindingUtil.inflate(inflater, R.layout.a_his_settlement_statement, root, attachToRoot);
    }

    @NonNull
    public static AHisSettlementStatementBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the root's layout params are not resolved
        // against any container.
        return DataBindingUtil.inflate(inflater, R.layout.a_his_settlement_statement, null, false);
    }

    @NonNull
    public static AHisSettlementStatementBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default DataBindingComponent. The view
        // is expected to be the root of a_his_settlement_statement.
        return (AHisSettlementStatementBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.a_his_settlement_statement);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses. It is written under the lock so that
                // it cannot interleave with executeBindings clearing it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true from invalidateAll until executeBindings runs. There are no child
            // bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the arguments are ignored and true is returned for
        // every id.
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
            // Only the flag is cleared and no view is touched, because no expression is bound. Any
            // text or list content has to be set through the public fields.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
