/*
 * Binds pop_save_line_tip and exposes six TextViews from slots 1 to 6 of a seven-slot array built
 * by mapBindings: title, price, add, confirm, delete and cancel. The root LinearLayout sits at
 * slot 0 and is held privately. The binding writes no text and sets no listeners, so text and
 * clicks come from code that uses the fields. A rebind only clears the dirty flag.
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
 * Binding for layout/pop_save_line_tip: the drawing bar under the chart: title, the line's price, add / confirm / delete / cancel.
 */
public class PopSaveLineTipBinding extends ViewDataBinding {

    /**
     * Slot 1, id title_text.
     */
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Slot 2, id price_text.
     */
    @NonNull
    public final android.widget.TextView priceText;

    /**
     * Slots 3 to 6 are add_button, confirm_button, delete_button and cancel_button. All are typed
     * TextView, so each must be a TextView or a subclass in the layout.
     */
    @NonNull
    public final android.widget.TextView addButton;

    @NonNull
    public final android.widget.TextView confirmButton;

    @NonNull
    public final android.widget.TextView deleteButton;

    @NonNull
    public final android.widget.TextView cancelButton;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow the order of the fields above; the highest, 6, sets the array size
        // at 7.
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.price_text, 2);
        sViewsWithIds.put(R.id.add_button, 3);
        sViewsWithIds.put(R.id.confirm_button, 4);
        sViewsWithIds.put(R.id.delete_button, 5);
        sViewsWithIds.put(R.id.cancel_button, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopSaveLineTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7: root at slot 0 plus six ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopSaveLineTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (android.widget.TextView) bindings[1];
        this.priceText = (android.widget.TextView) bindings[2];
        this.addButton = (android.widget.TextView) bindings[3];
        this.confirmButton = (android.widget.TextView) bindings[4];
        this.deleteButton = (android.widget.TextView) bindings[5];
        this.cancelButton = (android.widget.TextView) bindings[6];
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has matched it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first, empty pass; hasPendingBindings is true until then.
        invalidateAll();
    }

    @NonNull
    public static PopSaveLineTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout params for the inflated tree.
        return DataBindingUtil.inflate(inflater, R.layout.pop_save_line_tip, root, attachToRoot);
    }

    @NonNull
    public static PopSaveLineTipBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.pop_save_line_tip, null, false);
    }

    @NonNull
    public static PopSaveLineTipBinding bind(@NonNull View view) {
        // view must be the root of a pop_save_line_tip tree; the default component is used.
        return (PopSaveLineTipBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pop_save_line_tip);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag to 1 so one pass is requested.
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
        // True for every variableId, though no variable exists to receive the value.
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
            // Clearing the flag is all the pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
