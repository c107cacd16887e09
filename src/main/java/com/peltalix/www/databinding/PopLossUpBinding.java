/*
 * Maps the pop_loss_up view tree into 27 slots and passes slots 1 to 26 to the EditDialogBinding
 * constructor in slot order, casting each one to a fixed view type. It also keeps 15 of those same
 * views in its own final fields under different names. A view read through one of these fields is
 * the same object that went to the parent constructor. There are no variables, so the dirty flag
 * here only tracks an empty rebind pass.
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
 * Binding for layout/pop_loss_up: the views of EditDialogBinding, handed up in its parameter order;
 * LossUpPopWindow reads the same views under the names below.
 */
public class PopLossUpBinding extends EditDialogBinding {

    /**
     * Slot 1, id confirm_button; the same object is the first view argument to the
     * EditDialogBinding constructor.
     */
    @NonNull
    public final android.widget.Button primaryButton;
    /**
     * Slot 17, id submit_button.
     */
    @NonNull
    public final android.widget.Button secondaryButton;
    /**
     * Slot 18, id input: the only EditText among the fields, so typed text is held here.
     */
    @NonNull
    public final android.widget.EditText amountText;
    /**
     * Slot 5, id close_button.
     */
    @NonNull
    public final android.widget.ImageView iconImage;
    /**
     * Slot 4, id close_mask.
     */
    @NonNull
    public final android.widget.FrameLayout helperFrame;
    /**
     * inputFrame, amountFrame and percentFrame are slots 19, 21 and 24, the views with ids
     * first_preset_layout, second_preset_layout and third_preset_layout.
     */
    @NonNull
    public final android.widget.FrameLayout inputFrame;
    @NonNull
    public final android.widget.FrameLayout amountFrame;
    @NonNull
    public final android.widget.FrameLayout percentFrame;
    /**
     * subtitleLabel is slot 2 (id trade_direction); titleLabel is slot 3 (id second_text).
     */
    @NonNull
    public final android.widget.TextView subtitleLabel;
    @NonNull
    public final android.widget.TextView titleLabel;
    /**
     * noteText is slot 6 (id third_text); captionText is slot 16 (id fourth_text).
     */
    @NonNull
    public final android.widget.TextView noteText;
    @NonNull
    public final android.widget.TextView captionText;
    /**
     * inputField, unitText and percentText are slots 20, 22 and 23, the views with ids
     * first_preset_text, second_preset_text and third_preset_text.
     */
    @NonNull
    public final android.widget.TextView inputField;
    @NonNull
    public final android.widget.TextView unitText;
    @NonNull
    public final android.widget.TextView percentText;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 15, 25 and 26 get no field in this class; they only reach the
        // EditDialogBinding constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirm_button, 1);
        sViewsWithIds.put(R.id.trade_direction, 2);
        sViewsWithIds.put(R.id.second_text, 3);
        sViewsWithIds.put(R.id.close_mask, 4);
        sViewsWithIds.put(R.id.close_button, 5);
        sViewsWithIds.put(R.id.third_text, 6);
        sViewsWithIds.put(R.id.first_relative_layout, 7);
        sViewsWithIds.put(R.id.second_relative_layout, 8);
        sViewsWithIds.put(R.id.first_view, 9);
        sViewsWithIds.put(R.id.third_relative_layout, 10);
        sViewsWithIds.put(R.id.second_view, 11);
        sViewsWithIds.put(R.id.fourth_relative_layout, 12);
        sViewsWithIds.put(R.id.fifth_relative_layout, 13);
        sViewsWithIds.put(R.id.third_view, 14);
        sViewsWithIds.put(R.id.sixth_relative_layout, 15);
        sViewsWithIds.put(R.id.fourth_text, 16);
        sViewsWithIds.put(R.id.submit_button, 17);
        sViewsWithIds.put(R.id.input, 18);
        sViewsWithIds.put(R.id.first_preset_layout, 19);
        sViewsWithIds.put(R.id.first_preset_text, 20);
        sViewsWithIds.put(R.id.second_preset_layout, 21);
        sViewsWithIds.put(R.id.second_preset_text, 22);
        sViewsWithIds.put(R.id.third_preset_text, 23);
        sViewsWithIds.put(R.id.third_preset_layout, 24);
        sViewsWithIds.put(R.id.eighth_text, 25);
        sViewsWithIds.put(R.id.fifth_frame, 26);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopLossUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private PopLossUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in slot order 1 to 26, so changing a slot number in sViewsWithIds changes
        // which view each parent parameter receives. The leading 0 declares no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.EditText) bindings[18]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.FrameLayout) bindings[26]
            );
        // Each field reuses a slot already passed to super, so no new lookup takes place.
        this.primaryButton = (android.widget.Button) bindings[1];
        this.secondaryButton = (android.widget.Button) bindings[17];
        this.amountText = (android.widget.EditText) bindings[18];
        this.iconImage = (android.widget.ImageView) bindings[5];
        this.helperFrame = (android.widget.FrameLayout) bindings[4];
        this.inputFrame = (android.widget.FrameLayout) bindings[19];
        this.amountFrame = (android.widget.FrameLayout) bindings[21];
        this.percentFrame = (android.widget.FrameLayout) bindings[24];
        this.subtitleLabel = (android.widget.TextView) bindings[2];
        this.titleLabel = (android.widget.TextView) bindings[3];
        this.noteText = (android.widget.TextView) bindings[6];
        this.captionText = (android.widget.TextView) bindings[16];
        this.inputField = (android.widget.TextView) bindings[20];
        this.unitText = (android.widget.TextView) bindings[22];
        this.percentText = (android.widget.TextView) bindings[23];
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first empty pass, using the flag declared in this class.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets this class's private flag to 1 before requestRebind schedules the pass.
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
        // True for any variableId and the value is ignored: this layout declares no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
