/*
 * Exposes four groups of views from a_reminde_method_setting. Each group is a LinearLayout
 * followed by two ImageViews, under the prefixes wthb, cjhb, cdhb and jgyj. The public constructor
 * has mapBindings fill thirteen slots: the root at 0, then three slots per group, in table order.
 * The private constructor casts them into the twelve public fields and keeps the root privately.
 * Nothing is data-bound. The dirty flag starts pending after construction and is cleared by
 * executeBindings.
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
 * Binding for layout/a_reminde_method_setting: no variables, only the views its users read.
 */
public class ARemindeMethodSettingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout wthbLayout;
    @NonNull
    public final android.widget.ImageView wthbLaba;
    @NonNull
    public final android.widget.ImageView wthbFlash;
    @NonNull
    public final android.widget.LinearLayout cjhbLayout;
    @NonNull
    public final android.widget.ImageView cjhbLaba;
    @NonNull
    public final android.widget.ImageView cjhbFlash;
    @NonNull
    public final android.widget.LinearLayout cdhbLayout;
    @NonNull
    public final android.widget.ImageView cdhbLaba;
    @NonNull
    public final android.widget.ImageView cdhbFlash;
    @NonNull
    public final android.widget.LinearLayout jgyjLayout;
    @NonNull
    public final android.widget.ImageView jgyjLaba;
    @NonNull
    public final android.widget.ImageView jgyjFlash;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Entries come in runs of three: a layout id at slots 1, 4, 7 and 10, followed by that
        // group's laba and flash ids. The four layout ids do not share the field names, so only
        // the slot number links each one to its field. For example, slot 7 becomes cdhbLayout.
        sViewsWithIds.put(R.id.L8, 1);
        sViewsWithIds.put(R.id.wthb_laba, 2);
        sViewsWithIds.put(R.id.wthb_flash, 3);
        sViewsWithIds.put(R.id.R0, 4);
        sViewsWithIds.put(R.id.cjhb_laba, 5);
        sViewsWithIds.put(R.id.cjhb_flash, 6);
        sViewsWithIds.put(R.id.u0, 7);
        sViewsWithIds.put(R.id.cdhb_laba, 8);
        sViewsWithIds.put(R.id.cdhb_flash, 9);
        sViewsWithIds.put(R.id.q3, 10);
        sViewsWithIds.put(R.id.jgyj_laba, 11);
        sViewsWithIds.put(R.id.jgyj_flash, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ARemindeMethodSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: twelve ids in the table plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ARemindeMethodSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Casts follow the table's runs. Slots 1 to 3 fill wthbLayout, wthbLaba and wthbFlash, and
        // slots 10 to 12 fill the jgyj trio. Moving a field means moving its table entry to the
        // same slot.
        this.wthbLayout = (android.widget.LinearLayout) bindings[1];
        this.wthbLaba = (android.widget.ImageView) bindings[2];
        this.wthbFlash = (android.widget.ImageView) bindings[3];
        this.cjhbLayout = (android.widget.LinearLayout) bindings[4];
        this.cjhbLaba = (android.widget.ImageView) bindings[5];
        this.cjhbFlash = (android.widget.ImageView) bindings[6];
        this.cdhbLayout = (android.widget.LinearLayout) bindings[7];
        this.cdhbLaba = (android.widget.ImageView) bindings[8];
        this.cdhbFlash = (android.widget.ImageView) bindings[9];
        this.jgyjLayout = (android.widget.LinearLayout) bindings[10];
        this.jgyjLaba = (android.widget.ImageView) bindings[11];
        this.jgyjFlash = (android.widget.ImageView) bindings[12];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared after mapping. setRootTag then marks the root as
        // belonging to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Resets the all-ones initial flag to 1 and requests a rebind, so one pass is pending once
        // construction ends.
        invalidateAll();
    }

    @NonNull
    public static ARemindeMethodSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.a_reminde_method_setting, root, attachToRoot);
    }

    @NonNull
    public static ARemindeMethodSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the tree detached, because no parent is given and attachToRoot is false.
        return DataBindingUtil.inflate(inflater, R.layout.a_reminde_method_setting, null, false);
    }

    @NonNull
    public static ARemindeMethodSettingBinding bind(@NonNull View view) {
        return (ARemindeMethodSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.a_reminde_method_setting);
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
            // Read under the same lock that invalidateAll and executeBindings use, so the answer
            // reflects the last write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id is reported as set and the object is not kept, since the layout declares no
        // variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass is only this reset. The icons and layouts are changed by whoever holds the
            // fields.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
