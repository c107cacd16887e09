/*
 * Binds a_risk_notice and exposes a title TextView, a SeekBar and a description TextView in that
 * slot order. mapBindings fills four slots from the root, and the private constructor casts slots
 * 1 to 3 and keeps the root LinearLayout from slot 0. No variables are declared, so the seek bar's
 * progress and both texts are managed entirely by the code that holds the fields. The only
 * internal state is a dirty flag shared by invalidateAll, hasPendingBindings and executeBindings
 * under one lock.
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
 * Binding for layout/a_risk_notice: no variables, only the views its users read.
 */
public class ARiskNoticeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView riskText;
    @NonNull
    public final android.widget.SeekBar riskSeekBar;
    @NonNull
    public final android.widget.TextView riskDescText;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The three ids take slots 1 to 3. For example, risk_seek_bar at 2 becomes the SeekBar
        // read from bindings[2].
        sViewsWithIds.put(R.id.risk_text, 1);
        sViewsWithIds.put(R.id.risk_seek_bar, 2);
        sViewsWithIds.put(R.id.risk_desc_text, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ARiskNoticeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: one for the root at index 0 and three for the ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ARiskNoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.riskText = (android.widget.TextView) bindings[1];
        this.riskSeekBar = (android.widget.SeekBar) bindings[2];
        this.riskDescText = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The plain tag on the root is cleared after mapping, and the root is then tied to this
        // binding by setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so construction ends with a pass pending.
        invalidateAll();
    }

    @NonNull
    public static ARiskNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.a_risk_notice, root, attachToRoot);
    }

    @NonNull
    public static ARiskNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller adds the returned root to a hierarchy.
        return DataBindingUtil.inflate(inflater, R.layout.a_risk_notice, null, false);
    }

    @NonNull
    public static ARiskNoticeBinding bind(@NonNull View view) {
        return (ARiskNoticeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.a_risk_notice);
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
            // Checks for any nonzero flag under the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts any id and discards the object.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag; no view is touched during the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
