/*
 * Binds a pop_conndition tree by passing forty-five id'd views to FormLayoutBinding's constructor,
 * then storing many of the same views again under more field names, so one view can be reached
 * through up to five fields declared here. mapBindings fills a 48-slot array: slot 0 is the root,
 * slots 1 to 45 go to the superclass in its parameter order, and slots 46 and 47 are held only in
 * this class. Every field is a reference, so a write through any alias changes the one shared
 * view. The dirty flag works as in the other bindings: invalidateAll sets bit 0 and
 * executeBindings clears it, both under the instance lock.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

/**
 * Binding for layout/pop_conndition: the views of FormLayoutBinding, handed up in its parameter order;
 * ConditionPopWindow reads the same views under the names below.
 */
public class PopConnditionBinding extends FormLayoutBinding {

    /**
     * Slot 1, also the first view handed to the superclass.
     */
    @NonNull
    public final android.widget.Button confirmButton;
    /**
     * Slot 2, the second superclass argument.
     */
    @NonNull
    public final android.widget.Button cancelButton;
    /**
     * Slot 3 is passed up as an EditText and typed here as TextView; price, tvTriggerPrice,
     * etTriggerPrice and tvPrice hold the same view.
     */
    @NonNull
    public final android.widget.TextView footerInput;
    /**
     * Slot 6, the same view as quoteType.
     */
    @NonNull
    public final android.widget.TextView firstLabel;
    /**
     * Slot 7, the same view as tvTriggerCondition.
     */
    @NonNull
    public final android.widget.TextView secondLabel;
    /**
     * Slot 8, the same frame as zyjLayout.
     */
    @NonNull
    public final android.widget.FrameLayout footerFrame;
    /**
     * Slot 9; no other field here points to it.
     */
    @NonNull
    public final android.widget.TextView thirdLabel;
    /**
     * Slot 10, the same view as tvDirection.
     */
    @NonNull
    public final android.widget.TextView fourthLabel;
    /**
     * Slot 11, the same frame as zsjLayout.
     */
    @NonNull
    public final android.widget.FrameLayout footerFrame2;
    /**
     * Slot 12; the superclass receives it as an ImageView too.
     */
    @NonNull
    public final android.widget.ImageView iconImage;
    /**
     * Slot 14; slot 13, a RadioButton, reaches only the superclass.
     */
    @NonNull
    public final android.widget.FrameLayout footerFrame3;
    /**
     * Slot 15, without an alias.
     */
    @NonNull
    public final android.widget.TextView fifthLabel;
    /**
     * Slot 16, the same view as tvLatestPrice.
     */
    @NonNull
    public final android.widget.TextView sixthLabel;
    /**
     * Slot 19, the only slot from 17 to 29 kept here; the rest go only to the superclass.
     */
    @NonNull
    public final android.view.View sixthDivider;
    /**
     * Slot 30, passed up as a LinearLayout as well.
     */
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    /**
     * Slot 31, shared with tvContractName and tvContract.
     */
    @NonNull
    public final android.widget.TextView footerLabel;
    /**
     * Slot 32, shared with shoushu, tvQuantity, tvVolume and etVolume.
     */
    @NonNull
    public final android.widget.TextView footerValue;
    /**
     * Slot 34, the same frame as shoushuLayout.
     */
    @NonNull
    public final android.widget.FrameLayout choiceFrame;
    /**
     * Slot 35, shared with layoutContract and contractSelectLayout.
     */
    @NonNull
    public final android.widget.ImageView footerIcon;
    /**
     * Slot 36, the same frame as orderPriceLayout.
     */
    @NonNull
    public final android.widget.FrameLayout choiceFrame2;
    /**
     * Slot 37; slot 38 reaches only the superclass.
     */
    @NonNull
    public final android.widget.TextView footerNote;
    /**
     * Slot 39; slot 40, a RadioButton, is passed up but never stored here.
     */
    @NonNull
    public final android.widget.RadioGroup choiceGroup;
    /**
     * Slot 41, shared with zyj, tvTakeProfitPrice and etStopProfit.
     */
    @NonNull
    public final android.widget.TextView choiceNote;
    /**
     * Slot 42, shared with zsj, tvStopLossPrice, etStopLoss and tvStopPrice.
     */
    @NonNull
    public final android.widget.TextView choiceValue;
    /**
     * Slot 44, shared with orderPrice, tvOrderPrice and tvLimitPrice; slots 43 and 45 go only to
     * the superclass.
     */
    @NonNull
    public final android.widget.TextView inputField;

    // The names the condition-order screen and its form's helpers read (the same views as above).
    @NonNull
    public final android.widget.TextView price;
    /**
     * Slot 3 again, like price.
     */
    @NonNull
    public final android.widget.TextView tvTriggerPrice;
    @NonNull
    public final android.widget.TextView etTriggerPrice;
    /**
     * Slot 32, the same view as footerValue.
     */
    @NonNull
    public final android.widget.TextView shoushu;
    @NonNull
    public final android.widget.TextView tvQuantity;
    @NonNull
    public final android.widget.TextView tvVolume;
    @NonNull
    public final android.widget.TextView etVolume;
    /**
     * Slot 44, the same view as inputField.
     */
    @NonNull
    public final android.widget.TextView orderPrice;
    @NonNull
    public final android.widget.TextView tvOrderPrice;
    @NonNull
    public final android.widget.TextView tvLimitPrice;
    /**
     * Slot 41, the same view as choiceNote.
     */
    @NonNull
    public final android.widget.TextView zyj;
    @NonNull
    public final android.widget.TextView tvTakeProfitPrice;
    @NonNull
    public final android.widget.TextView etStopProfit;
    /**
     * Slot 42, the same view as choiceValue.
     */
    @NonNull
    public final android.widget.TextView zsj;
    @NonNull
    public final android.widget.TextView tvStopLossPrice;
    @NonNull
    public final android.widget.TextView etStopLoss;
    /**
     * Slot 42 again, the fifth field here for that view.
     */
    @NonNull
    public final android.widget.TextView tvStopPrice;
    /**
     * Slot 6, the same view as firstLabel.
     */
    @NonNull
    public final android.widget.TextView quoteType;
    @NonNull
    public final android.widget.TextView tvContractName;
    @NonNull
    public final android.widget.TextView tvLatestPrice;
    @NonNull
    public final android.widget.TextView tvDirection;
    @NonNull
    public final android.widget.TextView tvTriggerCondition;
    /**
     * Slot 34, the same frame as choiceFrame.
     */
    @NonNull
    public final android.widget.FrameLayout shoushuLayout;
    /**
     * Slot 5, which otherwise has no field here; layoutTriggerPrice is the same frame.
     */
    @NonNull
    public final android.widget.FrameLayout priceLayout;
    @NonNull
    public final android.widget.FrameLayout layoutTriggerPrice;
    @NonNull
    public final android.widget.FrameLayout orderPriceLayout;
    @NonNull
    public final android.widget.FrameLayout zyjLayout;
    @NonNull
    public final android.widget.FrameLayout zsjLayout;
    /**
     * Slot 35, the same ImageView as footerIcon.
     */
    @NonNull
    public final android.widget.ImageView layoutContract;
    @NonNull
    public final android.widget.ImageView contractSelectLayout;
    /**
     * Slot 46, one of two views the superclass never receives.
     */
    @NonNull
    public final android.widget.ImageView contractSelectArrow;
    /**
     * Slot 47, the other view held only here.
     */
    @NonNull
    public final android.widget.TextView tvTriggerLabel;
    @NonNull
    public final android.widget.TextView tvContract;
    @NonNull
    public final android.widget.TextView tvPrice;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // For slots 1 to 45, the order here must match the superclass constructor's parameter
        // order; moving one entry without moving its cast shifts every later view into the wrong
        // parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.d, 1);
        sViewsWithIds.put(R.id.n0, 2);
        sViewsWithIds.put(R.id.H5, 3);
        sViewsWithIds.put(R.id.y0, 4);
        sViewsWithIds.put(R.id.G5, 5);
        sViewsWithIds.put(R.id.first_text, 6);
        sViewsWithIds.put(R.id.o1, 7);
        sViewsWithIds.put(R.id.s9, 8);
        sViewsWithIds.put(R.id.third_text, 9);
        sViewsWithIds.put(R.id.J1, 10);
        sViewsWithIds.put(R.id.i9, 11);
        sViewsWithIds.put(R.id.P1, 12);
        sViewsWithIds.put(R.id.D7, 13);
        sViewsWithIds.put(R.id.Q3, 14);
        sViewsWithIds.put(R.id.fifth_text, 15);
        sViewsWithIds.put(R.id.sixth_text, 16);
        sViewsWithIds.put(R.id.first_relative_layout, 17);
        sViewsWithIds.put(R.id.second_relative_layout, 18);
        sViewsWithIds.put(R.id.first_view, 19);
        sViewsWithIds.put(R.id.third_relative_layout, 20);
        sViewsWithIds.put(R.id.second_view, 21);
        sViewsWithIds.put(R.id.fourth_relative_layout, 22);
        sViewsWithIds.put(R.id.third_view, 23);
        sViewsWithIds.put(R.id.fifth_relative_layout, 24);
        sViewsWithIds.put(R.id.fourth_view, 25);
        sViewsWithIds.put(R.id.sixth_relative_layout, 26);
        sViewsWithIds.put(R.id.fifth_view, 27);
        sViewsWithIds.put(R.id.seventh_relative_layout, 28);
        sViewsWithIds.put(R.id.sixth_view, 29);
        sViewsWithIds.put(R.id.linear_layout, 30);
        sViewsWithIds.put(R.id.seventh_text, 31);
        sViewsWithIds.put(R.id.eighth_text, 32);
        sViewsWithIds.put(R.id.second_input, 33);
        sViewsWithIds.put(R.id.T6, 34);
        sViewsWithIds.put(R.id.A6, 35);
        sViewsWithIds.put(R.id.w0, 36);
        sViewsWithIds.put(R.id.i5, 37);
        sViewsWithIds.put(R.id.eighth_frame, 38);
        sViewsWithIds.put(R.id.radio_group, 39);
        sViewsWithIds.put(R.id.F2, 40);
        sViewsWithIds.put(R.id.tenth_text, 41);
        sViewsWithIds.put(R.id.eleventh_text, 42);
        sViewsWithIds.put(R.id.ninth_frame, 43);
        sViewsWithIds.put(R.id.v0, 44);
        sViewsWithIds.put(R.id.tenth_frame, 45);
        // Slots 46 and 47 lie past the 45 passed upward and feed only this class's fields.
        sViewsWithIds.put(R.id.contract_select_arrow, 46);
        sViewsWithIds.put(R.id.trigger_label, 47);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopConnditionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 is the root plus the 47 ids above; a new id needs both a map entry and a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private PopConnditionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observable-field count, and the views follow as positional arguments; a
        // cast that does not match the layout's view type throws before any field here is set.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.view.View) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.view.View) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.view.View) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.view.View) bindings[25]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.view.View) bindings[27]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.view.View) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.EditText) bindings[33]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.RadioGroup) bindings[39]
            , (android.widget.RadioButton) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.FrameLayout) bindings[45]
            );
        // Runs only after the superclass constructor returns; several slots are read more than
        // once, so the same object ends up in several fields.
        this.confirmButton = (android.widget.Button) bindings[1];
        this.cancelButton = (android.widget.Button) bindings[2];
        this.footerInput = (android.widget.TextView) bindings[3];
        this.firstLabel = (android.widget.TextView) bindings[6];
        this.secondLabel = (android.widget.TextView) bindings[7];
        this.footerFrame = (android.widget.FrameLayout) bindings[8];
        this.thirdLabel = (android.widget.TextView) bindings[9];
        this.fourthLabel = (android.widget.TextView) bindings[10];
        this.footerFrame2 = (android.widget.FrameLayout) bindings[11];
        this.iconImage = (android.widget.ImageView) bindings[12];
        this.footerFrame3 = (android.widget.FrameLayout) bindings[14];
        this.fifthLabel = (android.widget.TextView) bindings[15];
        this.sixthLabel = (android.widget.TextView) bindings[16];
        this.sixthDivider = (android.view.View) bindings[19];
        this.footerLayout = (android.widget.LinearLayout) bindings[30];
        this.footerLabel = (android.widget.TextView) bindings[31];
        this.footerValue = (android.widget.TextView) bindings[32];
        this.choiceFrame = (android.widget.FrameLayout) bindings[34];
        this.footerIcon = (android.widget.ImageView) bindings[35];
        this.choiceFrame2 = (android.widget.FrameLayout) bindings[36];
        this.footerNote = (android.widget.TextView) bindings[37];
        this.choiceGroup = (android.widget.RadioGroup) bindings[39];
        this.choiceNote = (android.widget.TextView) bindings[41];
        this.choiceValue = (android.widget.TextView) bindings[42];
        this.inputField = (android.widget.TextView) bindings[44];
        // From here each field repeats a slot already stored above; for example, a setText on
        // price also changes footerInput and tvPrice, since all three read bindings[3].
        this.price = (android.widget.TextView) bindings[3];
        this.tvTriggerPrice = (android.widget.TextView) bindings[3];
        this.etTriggerPrice = (android.widget.TextView) bindings[3];
        this.shoushu = (android.widget.TextView) bindings[32];
        this.tvQuantity = (android.widget.TextView) bindings[32];
        this.tvVolume = (android.widget.TextView) bindings[32];
        this.etVolume = (android.widget.TextView) bindings[32];
        this.orderPrice = (android.widget.TextView) bindings[44];
        this.tvOrderPrice = (android.widget.TextView) bindings[44];
        this.tvLimitPrice = (android.widget.TextView) bindings[44];
        this.zyj = (android.widget.TextView) bindings[41];
        this.tvTakeProfitPrice = (android.widget.TextView) bindings[41];
        this.etStopProfit = (android.widget.TextView) bindings[41];
        this.zsj = (android.widget.TextView) bindings[42];
        this.tvStopLossPrice = (android.widget.TextView) bindings[42];
        this.etStopLoss = (android.widget.TextView) bindings[42];
        this.tvStopPrice = (android.widget.TextView) bindings[42];
        this.quoteType = (android.widget.TextView) bindings[6];
        this.tvContractName = (android.widget.TextView) bindings[31];
        this.tvLatestPrice = (android.widget.TextView) bindings[16];
        this.tvDirection = (android.widget.TextView) bindings[10];
        this.tvTriggerCondition = (android.widget.TextView) bindings[7];
        this.shoushuLayout = (android.widget.FrameLayout) bindings[34];
        // Slot 5 was so far only passed to the superclass, as a FrameLayout.
        this.priceLayout = (android.widget.FrameLayout) bindings[5];
        this.layoutTriggerPrice = (android.widget.FrameLayout) bindings[5];
        this.orderPriceLayout = (android.widget.FrameLayout) bindings[36];
        this.zyjLayout = (android.widget.FrameLayout) bindings[8];
        this.zsjLayout = (android.widget.FrameLayout) bindings[11];
        this.layoutContract = (android.widget.ImageView) bindings[35];
        this.contractSelectLayout = (android.widget.ImageView) bindings[35];
        // The only two assignments that read slots outside the superclass range.
        this.contractSelectArrow = (android.widget.ImageView) bindings[46];
        this.tvTriggerLabel = (android.widget.TextView) bindings[47];
        this.tvPrice = (android.widget.TextView) bindings[3];
        this.tvContract = (android.widget.TextView) bindings[31];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's inflation tag; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all aliases are set; it marks bit 0 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used.
                mDirtyFlags = 0x1L;
        }
        // Only schedules work, so it runs outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flag.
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
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply; a rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
