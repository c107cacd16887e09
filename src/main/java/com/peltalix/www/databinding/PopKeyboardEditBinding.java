/*
 * Wraps the inflated pop_keyboard_edit view tree and exposes 26 of its views as final fields: an
 * input TextView, a LinearLayout and 24 key TextViews. The public constructor has mapBindings
 * collect the views into a 27-slot array, placing each one by the id-to-slot table. The private
 * constructor then casts each slot into its field. The layout has no variables or observed fields,
 * so the dirty flag only records whether an empty rebind pass is still due, and executeBindings
 * clears it without touching any view.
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
 * Binding for layout/pop_keyboard_edit: no variables, only the views its users read.
 */
public class PopKeyboardEditBinding extends ViewDataBinding {

    /**
     * Filled from slot 1 of the bindings array; each public field below takes the slot that
     * sViewsWithIds gives its id, and construction throws ClassCastException if the layout's view
     * there is not of the declared class.
     */
    @NonNull
    public final android.widget.TextView tvInput;
    @NonNull
    public final android.widget.TextView keyHide;
    @NonNull
    public final android.widget.LinearLayout layoutPriceKeys;
    @NonNull
    public final android.widget.TextView keyOpponent;
    @NonNull
    public final android.widget.TextView keyQueue;
    @NonNull
    public final android.widget.TextView keyLast;
    @NonNull
    public final android.widget.TextView keyMarket;
    @NonNull
    public final android.widget.TextView keyOver;
    @NonNull
    public final android.widget.TextView key1;
    @NonNull
    public final android.widget.TextView key2;
    @NonNull
    public final android.widget.TextView key3;
    @NonNull
    public final android.widget.TextView keyPlus;
    @NonNull
    public final android.widget.TextView keyLimitUp;
    @NonNull
    public final android.widget.TextView key4;
    @NonNull
    public final android.widget.TextView key5;
    @NonNull
    public final android.widget.TextView key6;
    @NonNull
    public final android.widget.TextView keyMinus;
    @NonNull
    public final android.widget.TextView keyLimitDown;
    @NonNull
    public final android.widget.TextView key7;
    @NonNull
    public final android.widget.TextView key8;
    @NonNull
    public final android.widget.TextView key9;
    @NonNull
    public final android.widget.TextView keyDelete;
    @NonNull
    public final android.widget.TextView keyClear;
    @NonNull
    public final android.widget.TextView keyDot;
    @NonNull
    public final android.widget.TextView key0;
    @NonNull
    public final android.widget.TextView keyConfirm;

    /**
     * Null because no included layout has a binding of its own, so mapBindings builds no nested
     * bindings here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is kept for the root, so numbering starts at 1; the highest slot is 26 (key_confirm),
     * which is why the array size passed below is 27.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_input, 1);
        sViewsWithIds.put(R.id.key_hide, 2);
        sViewsWithIds.put(R.id.layout_price_keys, 3);
        sViewsWithIds.put(R.id.key_opponent, 4);
        sViewsWithIds.put(R.id.key_queue, 5);
        sViewsWithIds.put(R.id.key_last, 6);
        sViewsWithIds.put(R.id.key_market, 7);
        sViewsWithIds.put(R.id.key_over, 8);
        sViewsWithIds.put(R.id.key_1, 9);
        sViewsWithIds.put(R.id.key_2, 10);
        sViewsWithIds.put(R.id.key_3, 11);
        sViewsWithIds.put(R.id.key_plus, 12);
        sViewsWithIds.put(R.id.key_limit_up, 13);
        sViewsWithIds.put(R.id.key_4, 14);
        sViewsWithIds.put(R.id.key_5, 15);
        sViewsWithIds.put(R.id.key_6, 16);
        sViewsWithIds.put(R.id.key_minus, 17);
        sViewsWithIds.put(R.id.key_limit_down, 18);
        sViewsWithIds.put(R.id.key_7, 19);
        sViewsWithIds.put(R.id.key_8, 20);
        sViewsWithIds.put(R.id.key_9, 21);
        sViewsWithIds.put(R.id.key_delete, 22);
        sViewsWithIds.put(R.id.key_clear, 23);
        sViewsWithIds.put(R.id.key_dot, 24);
        sViewsWithIds.put(R.id.key_0, 25);
        sViewsWithIds.put(R.id.key_confirm, 26);
    }
    /**
     * Root LinearLayout from slot 0, held only so its tag can be cleared during construction.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopKeyboardEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before the private constructor, because every final field is read
        // out of the array it returns; a size smaller than 27 would leave no room for slot 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private PopKeyboardEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable local fields, so onFieldChange is
        // never given anything to track.
        super(bindingComponent, root, 0);
        this.tvInput = (android.widget.TextView) bindings[1];
        this.keyHide = (android.widget.TextView) bindings[2];
        this.layoutPriceKeys = (android.widget.LinearLayout) bindings[3];
        this.keyOpponent = (android.widget.TextView) bindings[4];
        this.keyQueue = (android.widget.TextView) bindings[5];
        this.keyLast = (android.widget.TextView) bindings[6];
        this.keyMarket = (android.widget.TextView) bindings[7];
        this.keyOver = (android.widget.TextView) bindings[8];
        this.key1 = (android.widget.TextView) bindings[9];
        this.key2 = (android.widget.TextView) bindings[10];
        this.key3 = (android.widget.TextView) bindings[11];
        this.keyPlus = (android.widget.TextView) bindings[12];
        this.keyLimitUp = (android.widget.TextView) bindings[13];
        this.key4 = (android.widget.TextView) bindings[14];
        this.key5 = (android.widget.TextView) bindings[15];
        this.key6 = (android.widget.TextView) bindings[16];
        this.keyMinus = (android.widget.TextView) bindings[17];
        this.keyLimitDown = (android.widget.TextView) bindings[18];
        this.key7 = (android.widget.TextView) bindings[19];
        this.key8 = (android.widget.TextView) bindings[20];
        this.key9 = (android.widget.TextView) bindings[21];
        this.keyDelete = (android.widget.TextView) bindings[22];
        this.keyClear = (android.widget.TextView) bindings[23];
        this.keyDot = (android.widget.TextView) bindings[24];
        this.key0 = (android.widget.TextView) bindings[25];
        this.keyConfirm = (android.widget.TextView) bindings[26];
        // Throws ClassCastException if the layout's root element is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag the processed layout put on the root after mapBindings has matched it,
        // leaving the view's tag null.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind or DataBindingUtil.getBinding on the
        // same view finds this instance.
        setRootTag(root);
        // Schedules the first, empty pass; hasPendingBindings stays true until it runs.
        invalidateAll();
    }

    @NonNull
    public static PopKeyboardEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout params; with true the inflated
        // tree is also added to it.
        return DataBindingUtil.inflate(inflater, R.layout.pop_keyboard_edit, root, attachToRoot);
    }

    @NonNull
    public static PopKeyboardEditBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the caller must add getRoot() to a container itself.
        return DataBindingUtil.inflate(inflater, R.layout.pop_keyboard_edit, null, false);
    }

    @NonNull
    public static PopKeyboardEditBinding bind(@NonNull View view) {
        // view must be the root of an inflated pop_keyboard_edit tree; the default component is
        // used and the result is cast to this class.
        return (PopKeyboardEditBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pop_keyboard_edit);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites whatever value is there (the initial all-ones or 0 after a pass) with
                // 1; requestRebind then arranges for executeBindings to run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones, counts as a pass still due; there
            // are no child bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, yet true is returned for every variableId and the value is
        // ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass: the layout has no expressions, so no view is
            // written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
