/*
 * Binds one exchange-item row: a checkbox checked from the model's applied flag and two text views
 * showing the item name and formatted order value. setModel stores the model, sets bit 0x2 and
 * requests a rebind. executeBindings takes and clears the flags under the lock and, when the model
 * bit or the full-rebind bit 0x4 is set, reads the three model values and pushes them into the
 * views. The order image is only located and handed to the superclass, with no value bound to it.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public class ExchangeItemBinding extends ItemExchangeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ivOrder view is found by its id and placed in slot 4 of the five-slot array; it gets
        // no setTag(null) below and executeBindings never writes to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.ivOrder, 4);
    }
    
    private final ConstraintLayout rootLayout;
    // 0x2 model, 0x4 full rebind
    private long dirtyFlags = -1L;
    
    public ExchangeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the root layout, 1 the checkbox, 2 the title text, 3 the price text, 4 the
        // order image; the order of the superclass arguments depends on these indices.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExchangeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.checkBox.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceTextView.setTag(null);
        this.titleTextView.setTag(null);

        setRootTag(root);
        // Replaces -1 with the full-rebind bit 0x4, so the first pass fills all three views even
        // before any model is set, which with a null model gives an unchecked box and null texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left from a setter that ran after the last pass, counts
            // as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Unmatched ids return false so the caller knows the variable is not used here; a
            // value of the wrong type throws ClassCastException at the cast.
            if (28 == variableId) {
                setModel((com.symelix.android.mvvm.cart.payment.model.ItemExchangeModel) variable);
            }
            else if (163 == variableId) {
                setViewModel((com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setModel(@Nullable com.symelix.android.mvvm.cart.payment.model.ItemExchangeModel Model) {

        this.itemExchangeModel = Model;
        synchronized(this) {
            // 0x2 is part of mask 0x6 (0x2 | 0x4), so a new model, even a null one, refreshes all
            // three views on the next pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Only stored: no dirty bit and no rebind, and executeBindings never reads ExchangeItemBinding.this.viewModel.
     */
    public void setViewModel(@Nullable com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel ViewModel) {

        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setModel call made while views
            // are being updated sets the bit again and is handled by a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.symelix.android.mvvm.cart.payment.model.ItemExchangeModel model = this.itemExchangeModel;
        java.lang.String modelItemNameJavaLangStringModelGetFormattedOrderValue = null;
        boolean modelIsAppliedJavaLangBooleanBooleanFalseBooleanDynamicUtilBoxBoolean = false;
        java.lang.Boolean modelIsApplied = null;
        java.lang.String modelItemNameJavaLangStringModelGetItemName = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model the three locals stay null; safeUnbox then turns the null
                // Boolean into false, so the box shows unchecked and both texts are set to null.
                // The same happens when the model exists but isApplied returns null.
                if (model != null) {
                    // read model.itemName
                    modelItemNameJavaLangStringModelGetItemName = model.getItemName();
                    // read model.isApplied
                    modelIsApplied = model.isApplied();
                    // read model.formattedOrderValue
                    modelItemNameJavaLangStringModelGetFormattedOrderValue = model.getFormattedOrderValue();
                }


                // read ViewDataBinding.safeUnbox(model.isApplied)
                modelIsAppliedJavaLangBooleanBooleanFalseBooleanDynamicUtilBoxBoolean = ViewDataBinding.safeUnbox(modelIsApplied);
        }
        // The writes use the same 0x6 mask as the reads, so views are updated only in a pass that
        // just read fresh values.
        if ((dirtyFlags & 0x6L) != 0) {

            // The library's setChecked leaves the box alone when its state already matches, so
            // rebinding an unchanged model does not fire the box's own change listener again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, modelIsAppliedJavaLangBooleanBooleanFalseBooleanDynamicUtilBoxBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, modelItemNameJavaLangStringModelGetItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, modelItemNameJavaLangStringModelGetFormattedOrderValue);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is handled.
        return false;
    }
}
