/*
 * Inflates or binds the futures detail layout and exposes two TextViews, an ImageView, two
 * LinearLayouts and a ViewPager as final fields. mapBindings fills a seven-slot array from the
 * view tree, with the root LinearLayout at slot 0 and the six ids at slots 1 to 6 in registration
 * order. view_pager is registered before draw_tools, so viewPager takes slot 5 and drawTools slot
 * 6 even though the fields are declared the other way round. No expressions are bound, so the
 * dirty flag only tracks a pending pass.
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
 * Binding for layout/a_futures_detail: no variables, only the views its users read.
 */
public class AFuturesDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.ImageView j1;
    @NonNull
    public final android.widget.LinearLayout tabBar;
    @NonNull
    public final android.widget.LinearLayout drawTools;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_price, 2);
        sViewsWithIds.put(R.id.j1, 3);
        sViewsWithIds.put(R.id.tab_bar, 4);
        // view_pager takes slot 5 and draw_tools slot 6, which is why the constructor reads
        // viewPager from bindings[5] and drawTools from bindings[6].
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.draw_tools, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AFuturesDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AFuturesDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before the other fields are assigned. This order does no harm,
        // because each line reads its own slot and setRootTag still runs after all of them.
        this.mboundView0.setTag(null);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvPrice = (android.widget.TextView) bindings[2];
        this.j1 = (android.widget.ImageView) bindings[3];
        this.tabBar = (android.widget.LinearLayout) bindings[4];
        // The cast is to the androidx.viewpager ViewPager, not ViewPager2, so the view under
        // view_pager in this layout must be a ViewPager.
        this.viewPager = (androidx.viewpager.widget.ViewPager) bindings[5];
        this.drawTools = (android.widget.LinearLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static AFuturesDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the parent receives the inflated root or only lends its
        // layout params.
        return DataBindingUtil.inflate(inflater, R.layout.a_futures_detail, root, attachToRoot);
    }

    @NonNull
    public static AFuturesDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout parameters are not applied.
        return DataBindingUtil.inflate(inflater, R.layout.a_futures_detail, null, false);
    }

    @NonNull
    public static AFuturesDetailBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component; the cast needs the binding found for the view
        // to be an AFuturesDetailBinding.
        return (AFuturesDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.a_futures_detail);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings; until that pass runs,
        // hasPendingBindings returns true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value, including the initial all-ones value, counts as pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id without storing a value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is all a pass does, as nothing in this layout is bound to
            // expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
