/*
 * Wraps a_reminder_setting and keeps a title TextView and two RadioGroups, one for sound and one
 * for vibrate, in final fields. mapBindings fills a four-slot array from the root. The private
 * constructor casts slots 1 to 3 and keeps the root LinearLayout from slot 0. Because the layout
 * has no variables, the rebind cycle only toggles a synchronized dirty flag. The selection in
 * either RadioGroup is never read or set here.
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
 * Binding for layout/a_reminder_setting: no variables, only the views its users read.
 */
public class AReminderSettingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.RadioGroup soundSwitchLayout;
    @NonNull
    public final android.widget.RadioGroup vibrateSwitchLayout;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // title_text goes to slot 1, sound_switch_layout to 2 and vibrate_switch_layout to 3.
        // These must match the bindings indexes read in the private constructor.
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.sound_switch_layout, 2);
        sViewsWithIds.put(R.id.vibrate_switch_layout, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AReminderSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AReminderSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (android.widget.TextView) bindings[1];
        // Both radio groups are cast to RadioGroup, so each id in the layout must name a
        // RadioGroup or a subclass.
        this.soundSwitchLayout = (android.widget.RadioGroup) bindings[2];
        this.vibrateSwitchLayout = (android.widget.RadioGroup) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last and leaves a rebind pending, narrowing the flag from all ones to 1.
        invalidateAll();
    }

    @NonNull
    public static AReminderSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through DataBindingUtil with this layout id. The tree joins root only when
        // attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.a_reminder_setting, root, attachToRoot);
    }

    @NonNull
    public static AReminderSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.a_reminder_setting, null, false);
    }

    @NonNull
    public static AReminderSettingBinding bind(@NonNull View view) {
        // The cast returns this class for a view whose layout is a_reminder_setting.
        return (AReminderSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.a_reminder_setting);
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
            // Nonzero means a pass is due, whether from the initial all-ones value or from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every call returns true and keeps nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flag is the whole pass; the radio groups keep whatever state the caller
            // gave them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
