/*
 * Holds an inflated market_tab tree and exposes its tab strip and pager as typed fields; it binds
 * no data and does not link the two, so any pairing of tabs with pages happens outside this class.
 * Construction maps the root and two id'd views into a three-slot array, copies them out, tags the
 * root and flags one pending rebind. invalidateAll, hasPendingBindings and executeBindings share
 * the dirty flag under the instance lock.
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
 * Binding for layout/market_tab (MarketTabFragment, R.layout.c0): the tabs over the quote and ticks pages.
 */
public class MarketTabBinding extends ViewDataBinding {
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout2 tabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slots must match the casts in the private constructor; slot 0 holds the root
        // LinearLayout.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MarketTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 is the root plus the two ids above; adding an id means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MarketTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so onFieldChange has nothing to watch.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // If the view with tab_layout is not a SlidingTabLayout2, this cast throws; the same
        // applies to view_pager and ViewPager2.
        this.tabLayout = (com.flyco.tablayout.SlidingTabLayout2) bindings[1];
        this.viewPager = (androidx.viewpager2.widget.ViewPager2) bindings[2];
        // Stores this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static MarketTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the tree is added to root or root only lends layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.market_tab, root, attachToRoot);
    }

    @NonNull
    public static MarketTabBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.market_tab, null, false);
    }

    @NonNull
    public static MarketTabBinding bind(@NonNull View view) {
        // Expects the root of a market_tab tree and uses the default component.
        return (MarketTabBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_tab);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it marks the binding as pending.
                mDirtyFlags = 0x1L;
        }
        // Only schedules a rebind, so it runs outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings runs and clears the flag.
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
            // With no expressions to apply, clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
