/*
 * Inflates or binds the chart line settings layout and exposes six SettingTextView switches as
 * final fields for the calling code to read. mapBindings fills a seven-slot array from the view
 * tree: slot 0 is the root LinearLayout, and slots 1 to 6 follow the id numbering in
 * sViewsWithIds. The private constructor casts each slot into the field of the same id. No
 * expressions are bound, so the dirty flag only tracks a pending pass: invalidateAll sets it and
 * executeBindings clears it.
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
 * Binding for layout/a_chart_show_line: no variables, only the views its users read.
 */
public class AChartShowLineBinding extends ViewDataBinding {

    @NonNull
    public final com.peltalix.www.view.SettingTextView chartLineSwitch;
    @NonNull
    public final com.peltalix.www.view.SettingTextView chartWarningLineSwitch;
    @NonNull
    public final com.peltalix.www.view.SettingTextView chooseLineSwitch;
    @NonNull
    public final com.peltalix.www.view.SettingTextView positionLineSwitch;
    @NonNull
    public final com.peltalix.www.view.SettingTextView regisLineSwitch;
    @NonNull
    public final com.peltalix.www.view.SettingTextView stopProfitLossLineSwitch;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must equal the array indexes the private constructor reads. For
        // example, regis_line_switch is put at 5, and bindings[5] becomes regisLineSwitch.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chart_line_switch, 1);
        sViewsWithIds.put(R.id.chart_warning_line_switch, 2);
        sViewsWithIds.put(R.id.choose_line_switch, 3);
        sViewsWithIds.put(R.id.position_line_switch, 4);
        sViewsWithIds.put(R.id.regis_line_switch, 5);
        sViewsWithIds.put(R.id.stop_profit_loss_line_switch, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AChartShowLineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the six mapped ids plus the root at slot 0. A slot number at or beyond this
        // count would not fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AChartShowLineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.chartLineSwitch = (com.peltalix.www.view.SettingTextView) bindings[1];
        this.chartWarningLineSwitch = (com.peltalix.www.view.SettingTextView) bindings[2];
        this.chooseLineSwitch = (com.peltalix.www.view.SettingTextView) bindings[3];
        this.positionLineSwitch = (com.peltalix.www.view.SettingTextView) bindings[4];
        this.regisLineSwitch = (com.peltalix.www.view.SettingTextView) bindings[5];
        this.stopProfitLossLineSwitch = (com.peltalix.www.view.SettingTextView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then attaches this binding to the root, so a
        // later bind or DataBindingUtil.getBinding on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static AChartShowLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout params and the inflated root is
        // not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.a_chart_show_line, root, attachToRoot);
    }

    @NonNull
    public static AChartShowLineBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout parameters declared on the root element are not applied.
        return DataBindingUtil.inflate(inflater, R.layout.a_chart_show_line, null, false);
    }

    @NonNull
    public static AChartShowLineBinding bind(@NonNull View view) {
        return (AChartShowLineBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.a_chart_show_line);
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
        // Reads under the same lock that invalidateAll and executeBindings use to write the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, returning true.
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
