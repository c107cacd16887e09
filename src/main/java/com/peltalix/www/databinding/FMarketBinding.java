/*
 * Gives callers typed, final references to ten id-tagged views of the f_market layout and keeps
 * the root LinearLayout privately, with no data written into any of them. The static id table
 * tells the library's view-tree walk which array slot each view goes into. The private constructor
 * then casts each slot into its field, clears the root's tag and registers the binding on the
 * root. The dirty-flag methods only keep the library's rebind bookkeeping running, because
 * executeBindings has nothing to set.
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
 * Binding for layout/f_market: no variables, only the views its users read.
 */
public class FMarketBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llFirstQuota;
    @NonNull
    public final android.widget.TextView tvFirstQuota;
    @NonNull
    public final android.widget.LinearLayout llSecondQuota;
    @NonNull
    public final android.widget.TextView tvSecondQuota;
    @NonNull
    public final android.widget.ImageView ivLeft;
    @NonNull
    public final android.widget.ImageView ivRight;
    @NonNull
    public final android.widget.TextView tvOptional;
    @NonNull
    public final android.widget.TextView tvDetail;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBottom;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the array that mapBindings fills. Slot 0 is
        // kept for the root, so ids start at 1, and the highest slot, 10, gives the array size of
        // 11 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_first_quota, 1);
        sViewsWithIds.put(R.id.tv_first_quota, 2);
        sViewsWithIds.put(R.id.ll_second_quota, 3);
        sViewsWithIds.put(R.id.tv_second_quota, 4);
        sViewsWithIds.put(R.id.iv_left, 5);
        sViewsWithIds.put(R.id.iv_right, 6);
        sViewsWithIds.put(R.id.tv_optional, 7);
        sViewsWithIds.put(R.id.tv_detail, 8);
        sViewsWithIds.put(R.id.rv, 9);
        sViewsWithIds.put(R.id.rv_bottom, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FMarketBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The walk fills slots 0 to 10 once. The private constructor casts each slot to its
        // field's type, so the view types in the layout must match the types declared here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FMarketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.llFirstQuota = (android.widget.LinearLayout) bindings[1];
        this.tvFirstQuota = (android.widget.TextView) bindings[2];
        this.llSecondQuota = (android.widget.LinearLayout) bindings[3];
        this.tvSecondQuota = (android.widget.TextView) bindings[4];
        this.ivLeft = (android.widget.ImageView) bindings[5];
        this.ivRight = (android.widget.ImageView) bindings[6];
        this.tvOptional = (android.widget.TextView) bindings[7];
        this.tvDetail = (android.widget.TextView) bindings[8];
        this.rv = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.rvBottom = (androidx.recyclerview.widget.RecyclerView) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's existing tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit and requests a rebind; because no variables exist, that rebind
        // only clears the flag again.
        invalidateAll();
    }

    @NonNull
    public static FMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.f_market, root, attachToRoot);
    }

    @NonNull
    public static FMarketBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached until
        // the caller adds it.
        return DataBindingUtil.inflate(inflater, R.layout.f_market, null, false);
    }

    @NonNull
    public static FMarketBinding bind(@NonNull View view) {
        return (FMarketBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.f_market);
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
        // Accepts every variable id and drops the value, because the layout declares no variables.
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
            // Writes no view and only clears the pending state, so hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
