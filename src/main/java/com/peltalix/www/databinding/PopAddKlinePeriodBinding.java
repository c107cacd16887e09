/*
 * Wraps an inflated pop_add_kline_period tree and exposes one EditText and four TextViews as typed
 * final fields, with no data bound. The public constructor maps the root and five id'd views into
 * a six-slot array; the private one casts each slot into a field, clears the root tag, attaches
 * this binding to the root and schedules a rebind. The dirty flag is shared under the instance
 * lock by invalidateAll, hasPendingBindings and executeBindings, and a rebind does nothing but
 * clear it.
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
 * Binding for layout/pop_add_kline_period: no variables, only the views its users read.
 */
public class PopAddKlinePeriodBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView c1;
    @NonNull
    public final android.widget.EditText a1;
    @NonNull
    public final android.widget.TextView b1;
    @NonNull
    public final android.widget.TextView Z0;
    @NonNull
    public final android.widget.TextView Y0;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Field names and ids do not line up: R.id.i8 goes to slot 1 and field c1, R.id.n0 to slot
        // 4 and Z0, R.id.d to slot 5 and Y0; only a1 and b1 share their id's name.
        sViewsWithIds.put(R.id.i8, 1);
        sViewsWithIds.put(R.id.a1, 2);
        sViewsWithIds.put(R.id.b1, 3);
        sViewsWithIds.put(R.id.n0, 4);
        sViewsWithIds.put(R.id.d, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopAddKlinePeriodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PopAddKlinePeriodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means the base class tracks no observable fields.
        super(bindingComponent, root, 0);
        this.c1 = (android.widget.TextView) bindings[1];
        // The only editable view; if slot 2 holds anything other than an EditText, this cast
        // throws.
        this.a1 = (android.widget.EditText) bindings[2];
        this.b1 = (android.widget.TextView) bindings[3];
        this.Z0 = (android.widget.TextView) bindings[4];
        this.Y0 = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's inflation tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are set; it marks bit 0 and schedules executeBindings.
        invalidateAll();
    }

    @NonNull
    public static PopAddKlinePeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.pop_add_kline_period, root, attachToRoot);
    }

    @NonNull
    public static PopAddKlinePeriodBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.pop_add_kline_period, null, false);
    }

    @NonNull
    public static PopAddKlinePeriodBinding bind(@NonNull View view) {
        // Expects the root of a pop_add_kline_period tree and uses the default component.
        return (PopAddKlinePeriodBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pop_add_kline_period);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use.
                mDirtyFlags = 0x1L;
        }
        // Only schedules work, so it is called outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True until executeBindings clears the flag.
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
            // Nothing to evaluate, so a rebind is just a flag reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
