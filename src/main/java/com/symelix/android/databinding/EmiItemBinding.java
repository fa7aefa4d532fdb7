/*
 * Fills a single label with text that the EmiViewModel builds from an integer counter, and rebinds
 * whenever the counter or the view model is replaced. Each setter stores its value, ORs its bit
 * into mDirtyFlags and requests a rebind. executeBindings takes and clears the flags under the
 * lock and recomputes the label if any bit is set.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmiItemBinding extends com.symelix.android.databinding.EmiBinding3 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public EmiItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, with no ids mapped: the root LinearLayout at 0 and the label at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EmiItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4L is the all bit, which the 0x7 mask in executeBindings matches, so the label is
            // recomputed on the next pass.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 119 routes to the counter and id 163 to the view model; any other id returns false
        // and nothing is stored.
        if (119 == variableId) {
            setCounter((java.lang.Integer) variable);
        }
        else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.emi.viewmodel.EmiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCounter(java.lang.Integer Counter) {
        this.counter = Counter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.symelix.android.mvvm.emi.viewmodel.EmiViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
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
        java.lang.Integer counter = this.counter;
        com.symelix.android.mvvm.emi.viewmodel.EmiViewModel viewModel = this.viewModel;
        java.lang.String viewModelTextItemWithCounter = null;
        int counterUnboxed = 0;

        // 0x7 is counter, view model and all together, so any one change recomputes the text. With
        // a null view model the label is set to null even when the counter holds a value.
        if (((dirtyFlags & 0x7L) != 0)) {


            // safeUnbox turns a null counter into 0, so getNotesText gets 0 instead of a
            // NullPointerException.
            counterUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(counter);


            if (viewModel != null) {
                viewModelTextItemWithCounter = viewModel.getNotesText(counterUnboxed);
            }
        }
        // Uses the same mask as the block above, so the label is written in exactly the passes
        // where the text was recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelTextItemWithCounter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): counter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all
    flag mapping end*/
}
