/*
 * Holds the views of an inflated position_rv_header tree in public fields: a plain View named
 * header, a LinearLayout, eight TextViews from layout1 to layout8 and a RecyclerView. The public
 * constructor has mapBindings fill a twelve-slot array from the static id table. The private
 * constructor casts each slot into its field, attaches this binding to the root and queues a
 * rebind. The only mutable state is the dirty flag, which invalidateAll sets and executeBindings
 * clears under the instance lock.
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
 * Binding for layout/position_rv_header: no variables, only the views its users read.
 */
public class PositionRvHeaderBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View header;
    @NonNull
    public final android.widget.LinearLayout scrollContent;
    @NonNull
    public final android.widget.TextView layout1;
    @NonNull
    public final android.widget.TextView layout2;
    @NonNull
    public final android.widget.TextView layout3;
    @NonNull
    public final android.widget.TextView layout4;
    @NonNull
    public final android.widget.TextView layout5;
    @NonNull
    public final android.widget.TextView layout6;
    @NonNull
    public final android.widget.TextView layout7;
    @NonNull
    public final android.widget.TextView layout8;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // header takes slot 1 and scroll_content slot 2, so layoutN lands at slot N plus 2
        // (layout1 at 3, layout8 at 10), with recycler_view last at 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.scroll_content, 2);
        sViewsWithIds.put(R.id.layout1, 3);
        sViewsWithIds.put(R.id.layout2, 4);
        sViewsWithIds.put(R.id.layout3, 5);
        sViewsWithIds.put(R.id.layout4, 6);
        sViewsWithIds.put(R.id.layout5, 7);
        sViewsWithIds.put(R.id.layout6, 8);
        sViewsWithIds.put(R.id.layout7, 9);
        sViewsWithIds.put(R.id.layout8, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PositionRvHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover the root at 0 and eleven ids at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PositionRvHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers no observable fields with the base class.
        super(bindingComponent, root, 0);
        // The field is typed View, so this cast accepts whatever view type carries the header id.
        this.header = (android.view.View) bindings[1];
        // scroll_content must be a LinearLayout in the layout, or this cast throws
        // ClassCastException.
        this.scrollContent = (android.widget.LinearLayout) bindings[2];
        this.layout1 = (android.widget.TextView) bindings[3];
        this.layout2 = (android.widget.TextView) bindings[4];
        this.layout3 = (android.widget.TextView) bindings[5];
        this.layout4 = (android.widget.TextView) bindings[6];
        this.layout5 = (android.widget.TextView) bindings[7];
        this.layout6 = (android.widget.TextView) bindings[8];
        this.layout7 = (android.widget.TextView) bindings[9];
        this.layout8 = (android.widget.TextView) bindings[10];
        // Slot 11 is the highest index, which is why the array holds 12 entries.
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag so getTag() on it returns null.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, where DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Construction ends with a rebind pending.
        invalidateAll();
    }

    @NonNull
    public static PositionRvHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the layout parameters and, if attachToRoot is true, also receives the
        // tree.
        return DataBindingUtil.inflate(inflater, R.layout.position_rv_header, root, attachToRoot);
    }

    @NonNull
    public static PositionRvHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the tree detached for the caller to add.
        return DataBindingUtil.inflate(inflater, R.layout.position_rv_header, null, false);
    }

    @NonNull
    public static PositionRvHeaderBinding bind(@NonNull View view) {
        // Wraps an existing root of position_rv_header with the default component instead of
        // inflating.
        return (PositionRvHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.position_rv_header);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes the single flag value 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags, including the all-ones initial value, mean a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing anything, as the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
