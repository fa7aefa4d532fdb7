/*
 * Binds a layout whose ConstraintLayout root holds ten views located by id, with no bound
 * variables: four images, two ConstraintLayout containers and four text views. The public
 * constructor maps them into an eleven-slot array. The private constructor hands the ten views to
 * the superclass, keeps the root from slot 0 and schedules a first pass. dirtyFlags is the only
 * state, and executeBindings only clears it.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public class ExchangeBuybackPopupBindingImpl extends IconGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_card_bg, 1);
        sViewsWithIds.put(R.id.close_btn, 2);
        sViewsWithIds.put(R.id.iv_exchange_big, 3);
        sViewsWithIds.put(R.id.lyt_exchange_value_in_popup, 4);
        sViewsWithIds.put(R.id.tv_exchange_value_title, 5);
        sViewsWithIds.put(R.id.tv_exchange_value, 6);
        sViewsWithIds.put(R.id.iv_buyback_big, 7);
        sViewsWithIds.put(R.id.lyt_buyback_value_in_popup, 8);
        sViewsWithIds.put(R.id.tv_buyback_value_title, 9);
        sViewsWithIds.put(R.id.tv_buyback_value, 10);
    }

    public ExchangeBuybackPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one more than the highest slot, 10, assigned in the static block; slot 0 holds the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ExchangeBuybackPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The arguments follow the alphabetical order of the id names, not slot order: close_btn
        // from slot 2 comes first, and iv_card_bg from slot 1 comes third. Each index must match
        // the slot its id received above, or the cast throws or the wrong view is passed.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[4], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered (the count passed above is 0), so no change can call for
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        return variableSet;
    }
}
