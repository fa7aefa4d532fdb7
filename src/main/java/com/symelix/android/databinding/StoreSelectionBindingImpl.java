/*
 * Shows, in one TextView, the String that VisitOurStoreMainViewModel.getStorePhone returns for the
 * bound position and selectedPosition, and sends clicks on that view to the view model's
 * onStoreClick. The three setters each set one bit (0x1 position, 0x2 viewModel, 0x4
 * selectedPosition) and request a rebind, and invalidateAll sets 0x8. executeBindings recomputes
 * the text when any of the four bits is set and attaches the click listener only on the 0x8 pass.
 * Nothing inside the view model is observed, so the text changes only through a setter or
 * invalidateAll.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Implements ClickHandler so that mCallback1 sends clicks on titleText into handleClick.
 */
public class StoreSelectionBindingImpl extends VisitOurStoreBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id alone; both views are found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;

    // Bits of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public StoreSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two views: the root LinearLayout at slot 0 and titleText at slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private StoreSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Id 1 is the only callback, so handleClick does not branch on sourceId.
        mCallback1 = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 replaces any pending bits. It lies inside the 0xf mask, so the next pass
                // recomputes the text as well as attaching the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 3, 163 and 151 select position, viewModel and selectedPosition, and any other id
        // returns false. A value of the wrong type throws ClassCastException.
        if (3 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.visitourstorepage.viewmodel.VisitOurStoreMainViewModel) variable);
        }
        else if (151 == variableId) {
            setSelectedPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(java.lang.Integer position) {
        this.position = position;
        synchronized(this) {
            // Each setter ORs in its own bit, so several setter calls before a pass merge into a
            // single rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.symelix.android.mvvm.visitourstorepage.viewmodel.VisitOurStoreMainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    @Override
    public void setSelectedPosition(java.lang.Integer selectedPosition) {
        this.selectedPosition = selectedPosition;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(151);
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
        java.lang.Integer position = this.position;
        java.lang.String startIndexJavaLangIntegerStartIndexInvokeIntValueInvokeViewModelEndIndexJavaLangIntegerEndIndexInvokeIntValue = null;
        com.symelix.android.mvvm.visitourstorepage.viewmodel.VisitOurStoreMainViewModel viewModel = this.viewModel;
        java.lang.Integer selectedPosition = this.selectedPosition;
        int viewDataBindingSafeUnboxEndIndex = 0;
        int viewDataBindingSafeUnboxStartIndex = 0;

        // Any of the four bits, including 0x8 alone, leads to a fresh getStorePhone call.
        if ((dirtyFlags & 0xfL) != 0) {



                // safeUnbox maps a null Integer to 0. The second argument of getStorePhone comes
                // from selectedPosition and the first from position. Example: position 2 and
                // selectedPosition null give getStorePhone(2, 0), while a null view model gives
                // null text.
                viewDataBindingSafeUnboxEndIndex = androidx.databinding.ViewDataBinding.safeUnbox(selectedPosition);


                viewDataBindingSafeUnboxStartIndex = androidx.databinding.ViewDataBinding.safeUnbox(position);


                startIndexJavaLangIntegerStartIndexInvokeIntValueInvokeViewModelEndIndexJavaLangIntegerEndIndexInvokeIntValue = viewModel != null ? viewModel.getStorePhone(viewDataBindingSafeUnboxStartIndex, viewDataBindingSafeUnboxEndIndex) : null;
        }
        // Same 0xf mask as the block above, so the text is written whenever it was recomputed.
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, startIndexJavaLangIntegerStartIndexInvokeIntValueInvokeViewModelEndIndexJavaLangIntegerEndIndexInvokeIntValue);
        }
        // The listener is set only on the 0x8 pass, which the constructor triggers through
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.titleText.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read at click time. With a null view model the click does nothing.
        // Otherwise selectedPosition is passed as read, without safeUnbox.
        com.symelix.android.mvvm.visitourstorepage.viewmodel.VisitOurStoreMainViewModel viewModel = this.viewModel;
        java.lang.Integer selectedPosition = this.selectedPosition;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onStoreClick(selectedPosition);
        }
    }
}
