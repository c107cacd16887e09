/*
 * Holds typed references to the views of the a_main layout: a DrawerLayout root, the menu, title,
 * logout and search texts, a SlidingTabLayout2, a ViewPager2 and a drawer RecyclerView.
 * mapBindings fills a 9-slot array by id, and the private constructor casts each slot into a
 * field. With no variables, the dirty flag only tracks a pending rebind: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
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
 * Binding for layout/a_main: no variables, only the views its users read.
 */
public class AMainBinding extends ViewDataBinding {

    @NonNull
    public final com.peltalix.www.view.DrawerRightTextView m1;
    /**
     * This field is the root view itself, taken from slot 0 and not from an id lookup.
     */
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    @NonNull
    public final android.widget.TextView tvMenu;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout2 tabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDrawer;
    @NonNull
    public final android.widget.TextView tvLogout;
    @NonNull
    public final android.widget.TextView tvSearch;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps eight ids to slots 1 to 8. The root is not listed here because mapBindings always
        // puts it in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m1, 1);
        sViewsWithIds.put(R.id.tv_menu, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.rv_drawer, 6);
        sViewsWithIds.put(R.id.tv_logout, 7);
        sViewsWithIds.put(R.id.tv_search, 8);
    }
    @NonNull
    private final androidx.drawerlayout.widget.DrawerLayout mboundView0;

    public AMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 9 holds the root in slot 0 and the largest mapped index, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.m1 = (com.peltalix.www.view.DrawerRightTextView) bindings[1];
        // The same object as mboundView0, because both fields are read from slot 0.
        this.drawerLayout = (androidx.drawerlayout.widget.DrawerLayout) bindings[0];
        this.tvMenu = (android.widget.TextView) bindings[2];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tabLayout = (com.flyco.tablayout.SlidingTabLayout2) bindings[4];
        this.viewPager = (androidx.viewpager2.widget.ViewPager2) bindings[5];
        this.rvDrawer = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.tvLogout = (android.widget.TextView) bindings[7];
        this.tvSearch = (android.widget.TextView) bindings[8];
        // Its tag is cleared after mapping, and setRootTag then ties this binding to the drawer
        // root.
        this.mboundView0 = (androidx.drawerlayout.widget.DrawerLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, overwriting the all-ones initializer.
        invalidateAll();
    }

    @NonNull
    public static AMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding created by DataBindingUtil for a_main. With attachToRoot true, the
        // drawer root is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.a_main, root, attachToRoot);
    }

    @NonNull
    public static AMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller places the returned root itself.
        return DataBindingUtil.inflate(inflater, R.layout.a_main, null, false);
    }

    @NonNull
    public static AMainBinding bind(@NonNull View view) {
        // The view passed in should be the DrawerLayout root inflated from a_main.
        return (AMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.a_main);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. It is set under the instance lock, and requestRebind
                // then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true from invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so true is returned for any id and nothing is stored.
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
            // No expression is bound to the tab layout, pager or drawer list, so only the flag is
            // reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
