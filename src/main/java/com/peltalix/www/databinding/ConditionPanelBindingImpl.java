/*
 * Connects the views of the condition panel layout to this binding. A static table gives nine view
 * ids slots 1 to 9 of a ten-slot array, and mapBindings fills that array from the root view. The
 * constructor hands seven of those slots to the superclass, keeps slots 7, 8, 9 and 0 in its own
 * fields, then invalidates once. With no variables and no observed fields, the dirty-flag cycle
 * only sets and clears one bit.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;
import com.peltalix.www.view.BackView;
import com.peltalix.www.view.ConditionRv;
import android.widget.RelativeLayout;

public class ConditionPanelBindingImpl extends ConditionPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Each value is the index where mapBindings stores the matching view, and the constructor
        // reads those same indices, so an entry here and its cast below must change together.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header_layout, 1);
        viewsWithIds.put(R.id.back_view, 2);
        viewsWithIds.put(R.id.title_text, 3);
        viewsWithIds.put(R.id.left_image, 4);
        viewsWithIds.put(R.id.right_image, 5);
        viewsWithIds.put(R.id.hint_text, 6);
        viewsWithIds.put(R.id.condition_rv, 7);
        viewsWithIds.put(R.id.d, 8);
        viewsWithIds.put(R.id.y8, 9);
    }
    /** The condition-order screen reads its views under these names. */
    @NonNull
    public final TextView addButton;
    @NonNull
    public final TextView historyButton;
    @NonNull
    public final ConditionRv recyclerView;
    @NonNull
    private final RelativeLayout boundView0;
    /**
     * -1L sets every bit, so the binding counts as pending from the start; invalidateAll in the
     * constructor then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    public ConditionPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the array length: slot 0 for the root plus slots 1 to 9 from viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private ConditionPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which fits onFieldChange never reacting to
        // a change.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (BackView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (ConditionRv) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (ImageView) bindings[5]
            );
        this.addButton = (TextView) bindings[8];
        this.historyButton = (TextView) bindings[9];
        // Slot 7 is also passed to the superclass above, so both references point to the same
        // ConditionRv.
        this.recyclerView = (ConditionRv) bindings[7];
        this.boundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag so that setRootTag can then mark it with this binding.
        this.boundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and asks for a rebind, so executeBindings runs once after
        // construction and clears it.
        invalidateAll();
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
            // Any set bit, including the starting -1L, means executeBindings has not yet run since
            // the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is reported as handled and the value is not
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags is the whole bind step, since there are no expressions to push into
        // the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
