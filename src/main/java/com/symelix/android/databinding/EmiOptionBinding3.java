/*
 * Binds an EmiOption's title and message into two text views inside a LinearLayout root.
 * setEmiOption sets bit 0x1 and invalidateAll sets 0x2; executeBindings copies and clears the
 * flags, and either bit rewrites both texts. No fields are observed, so changes inside the
 * EmiOption object appear only after setEmiOption is called again or the binding is invalidated.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.mvvm.emi.model.EmiOption;

public class EmiOptionBinding3 extends EmiOptionBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = null;
    }

    private static final SparseIntArray sViewsWithIds;

    static {
        // No views carry ids without binding expressions, so mapBindings fills only the three
        // bound slots.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout rootLayout;

    public EmiOptionBinding3(DataBindingComponent bindingComponent, View root) {
        // Uses three slots: the root at 0 and the two text views at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EmiOptionBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.emiTitleText.setTag(null);
        this.emiAmountText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 32 is the only accepted variable id; any other id returns false.
        if (32 == variableId) {
            setEmiOption((EmiOption) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEmiOption(com.symelix.android.mvvm.emi.model.EmiOption EmiOption) {
        this.emiOption = EmiOption;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symelix.android.mvvm.emi.model.EmiOption emiOption = this.emiOption;
        java.lang.String emiOptionAmount = null;
        java.lang.String emiOptionTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (emiOption != null) {

                // The amount view is filled from getMessage.
                emiOptionAmount = emiOption.getMessage();
                emiOptionTitle = emiOption.getTitle();
            }

        }
        // A null option leaves both values null, which clears both texts.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.emiTitleText, emiOptionTitle);
            TextViewBindingAdapter.setText(this.emiAmountText, emiOptionAmount);
        }
    }
}
