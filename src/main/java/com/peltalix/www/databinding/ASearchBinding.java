/*
 * Wraps an inflated a_search layout and exposes its four id-bearing views as public final fields.
 * The public constructor has mapBindings fill a 5-slot array from sViewsWithIds, and the private
 * constructor casts each slot into its field, tags the root and marks the binding dirty. The
 * inflate and bind statics go through DataBindingUtil with R.layout.a_search to reach that
 * constructor. No data is bound, so a rebind only clears the one bit in mDirtyFlags that
 * invalidateAll, hasPendingBindings and executeBindings share under the object lock.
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
 * Binding for layout/a_search: no variables, only the views its users read.
 */
public class ASearchBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText Z0;
    @NonNull
    public final android.widget.TextView a1;
    @NonNull
    public final android.widget.TextView b1;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView c1;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each number is the slot mapBindings fills for that id, and it must equal the index the
        // private constructor casts into a field; change one without the other and a view lands in
        // the wrong field or fails its cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Z0, 1);
        sViewsWithIds.put(R.id.T4, 2);
        sViewsWithIds.put(R.id.j5, 3);
        sViewsWithIds.put(R.id.c1, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ASearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: slot 0 for the root plus the four ids mapped above, in slots 1 to
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ASearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.Z0 = (android.widget.EditText) bindings[1];
        this.a1 = (android.widget.TextView) bindings[2];
        this.b1 = (android.widget.TextView) bindings[3];
        this.c1 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once the view sits in slot 0. setRootTag then attaches this
        // binding to root so later lookups on that view can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags already holds all ones from its initializer, which runs right after super
        // returns; this call narrows it to the single bit and schedules the first executeBindings.
        invalidateAll();
    }

    @NonNull
    public static ASearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.a_search, root, attachToRoot);
    }

    @NonNull
    public static ASearchBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.a_search, null, false);
    }

    @NonNull
    public static ASearchBinding bind(@NonNull View view) {
        return (ASearchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.a_search);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
