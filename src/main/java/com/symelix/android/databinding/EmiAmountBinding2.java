/*
 * Binds a row layout in which a label shows the view model's detail item for the tenure and
 * interest values. A divider's start and end margins depend on whether interest equals 0 or equals
 * amount minus 1. Each of the four setters stores its value, sets its own dirty bit, notifies its
 * variable id and requests a rebind. executeBindings then recomputes only the outputs whose inputs
 * changed. The bits are 0x1 interest, 0x2 tenure, 0x4 view model, 0x8 amount and 0x10 full pass.
 */
package com.symelix.android.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

public class EmiAmountBinding2 extends EmiBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public EmiAmountBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots with no id map: the container root at 0, the label at 1 and the divider at
        // 2. All three are found by their binding tags, which are cleared below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EmiAmountBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            , (View) bindings[2]
            );
        this.container.setTag(null);
        this.label.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 is part of every mask executeBindings checks, so a full pass recomputes the
                // label and both margins.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Each id must match the one its setter passes to notifyPropertyChanged(): 149, 119, 163 and 83.
            if (149 == variableId) {
                setInterestValue((Integer) variable);
        }
        else if (119 == variableId) {
                setTenureValue((Integer) variable);
        }
        else if (163 == variableId) {
                setEmiViewModel((EmiViewModel) variable);
        }
        else if (83 == variableId) {
                setAmountValue((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInterestValue(Integer InterestValue) {
        this.interest = InterestValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    public void setTenureValue(Integer TenureValue) {
        this.tenure = TenureValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setEmiViewModel(EmiViewModel EmiViewModel) {
        this.viewModel = EmiViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void setAmountValue(Integer AmountValue) {
        this.amount = AmountValue;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer interestValue = interest;
        Integer tenureValue = tenure;
        EmiViewModel emiViewModel = viewModel;
        Integer amountValue = amount;
        int isLast = 1;
        int interestInt;
        float startMargin;
        if ((dirtyFlags & 0x1fL) != 0L) {
            // safeUnbox turns a null Integer into 0, so a missing interest is treated like
            // interest 0.
            interestInt = ViewDataBinding.safeUnbox(interestValue);
            // 0x11 means interest changed or full pass, and only then is the start margin
            // computed.
            long interestFlags = dirtyFlags & 0x11L;
            if (interestFlags != 0L) {
                int isFirst;
                if (interestInt == 0) {
                    isFirst = 1;
                } else {
                    isFirst = 0;
                }
                if (interestFlags != 0L) {
                    dirtyFlags |= isFirst != 0 ? 64L : 32L;
                }
                Resources resources = divider.getResources();
                // Example: interest 0 gives R.dimen._5 as the start margin, while interest 2 gives
                // R.dimen._0.
                startMargin = isFirst != 0 ? resources.getDimension(R.dimen._5) : resources.getDimension(R.dimen._0);
            } else {
                startMargin = 0.0F;
            }
        } else {
            // Every later mask is a subset of 0x1f, so this default is never read by a later step.
            interestInt = 0;
            startMargin = 0.0F;
        }
        String text;
        // 0x17 covers interest, tenure, view model or full pass. Without a view model the text is
        // null, which clears the label.
        if ((dirtyFlags & 0x17L) != 0L) {
            int tenureInt = ViewDataBinding.safeUnbox(tenureValue);
            if (emiViewModel != null) {
                text = emiViewModel.getDetailItem(tenureInt, interestInt);
            } else {
                text = null;
            }
        } else {
            text = null;
        }
        long amountFlags = dirtyFlags & 0x19L;
        float endMargin;
        if (amountFlags != 0L) {
            // the last item gets a different end margin
            if (interestInt != ViewDataBinding.safeUnbox(amountValue) - 1) {
                isLast = 0;
            }
            if (amountFlags != 0L) {
                dirtyFlags |= isLast != 0 ? 256L : 128L;
            }
            Resources resources = divider.getResources();
            endMargin = isLast != 0 ? resources.getDimension(R.dimen._5) : resources.getDimension(R.dimen._70);
        } else {
            endMargin = 0.0F;
        }
        // Each view is written only under the same mask that computed its value, so outputs whose
        // inputs did not change are left alone.
        if ((dirtyFlags & 0x17L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(label, text);
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            BindingAdaptersKt.setMarginStart(divider, startMargin);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            BindingAdaptersKt.setMarginEnd(divider, endMargin);
        }
    }
}
