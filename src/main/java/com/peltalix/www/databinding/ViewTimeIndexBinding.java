/*
 * Wraps an inflated view_time_index tree and exposes five TextViews: time, price, chg, avg and
 * volume. inflate and bind both reach the constructor pair through DataBindingUtil and this layout
 * id. The constructors map the tree once into a six-slot array and cast slots 1 to 5 into the
 * fields. With no bound expressions, the dirty-flag methods only record and clear a queued rebind
 * under the object's lock.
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
 * Binding for layout/view_time_index: the crosshair tooltip of the timeline (TimeIndexView).
 */
public class ViewTimeIndexBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView time;

    @NonNull
    public final android.widget.TextView price;

    @NonNull
    public final android.widget.TextView chg;

    @NonNull
    public final android.widget.TextView avg;

    @NonNull
    public final android.widget.TextView volume;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root LinearLayout, so time through volume take slots 1 to 5,
        // and the size passed to mapBindings is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time, 1);
        sViewsWithIds.put(R.id.price, 2);
        sViewsWithIds.put(R.id.chg, 3);
        sViewsWithIds.put(R.id.avg, 4);
        sViewsWithIds.put(R.id.volume, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewTimeIndexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots only for the root and the five ids above. The casts below throw
        // ClassCastException if one of those ids holds something other than a TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewTimeIndexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding there are no observable fields, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0);
        this.time = (android.widget.TextView) bindings[1];
        this.price = (android.widget.TextView) bindings[2];
        this.chg = (android.widget.TextView) bindings[3];
        this.avg = (android.widget.TextView) bindings[4];
        this.volume = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag stores this binding on the root for
        // DataBindingUtil.getBinding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is set. It sets bit 0 and asks ViewDataBinding to schedule
        // executeBindings.
        invalidateAll();
    }

    @NonNull
    public static ViewTimeIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters, and the returned tree
        // stays detached.
        return DataBindingUtil.inflate(inflater, R.layout.view_time_index, root, attachToRoot);
    }

    @NonNull
    public static ViewTimeIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_time_index, null, false);
    }

    @NonNull
    public static ViewTimeIndexBinding bind(@NonNull View view) {
        // view must be the root of an inflated view_time_index layout, because DataBindingUtil
        // picks the binding class from this layout id before the cast.
        return (ViewTimeIndexBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_time_index);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set. This call narrows it to bit 0, and any
                // nonzero value means pending.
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
            // Cleared under the same lock that invalidateAll uses. There are no views to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
