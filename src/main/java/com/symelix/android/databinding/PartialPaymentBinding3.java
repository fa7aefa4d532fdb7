/*
 * Binds a partial-payment screen to a PartialPaymentViewModel, switching two views from one
 * Boolean LiveData, getLoading. Dirty bits are 0x1 for a LiveData value change, 0x2 for a new view
 * model and 0x4 for invalidateAll. executeBindings uses the single mask 0x7, so any change
 * re-reads the value, re-registers the observer and rewrites both visibilities. The two views
 * always receive opposite flags.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public class PartialPaymentBinding3 extends PartialPaymentBinding2 {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static  {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are found by id only; they become superclass fields, but no expression
        // here writes to them.
        sViewsWithIds.put(ViewIds.item_rv, 3);
        sViewsWithIds.put(ViewIds.btn_continue_shopping, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Stays -1 until the constructor's invalidateAll sets 0x4.
     */
    private long dirtyFlags = -1L;

    public PartialPaymentBinding3(@androidx.annotation.NonNull
    DataBindingComponent bindingComponent, @androidx.annotation.NonNull
    View root) {
        // Five slots: 0 is the root CoordinatorLayout, 1 and 2 are the tagged container and
        // summary layouts, and 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PartialPaymentBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by the getLoading LiveData under id 0.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[4]
            , (FrameLayout) bindings[1]
            , (RecyclerView) bindings[3]
            , (LinearLayoutCompat) bindings[2]
            );
        this.containerLayout.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.summaryLayout.setTag(null);
        // initialize components
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x2 and schedules a rebind; a null view model makes the next pass unregister slot 0 and
     * treat loading as false.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.symelix.android.mvvm.partialpayment.viewmodel.PartialPaymentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Id 163 is the same id setVariable accepts.
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.symelix.android.mvvm.partialpayment.viewmodel.PartialPaymentViewModel viewModel = this.viewModel;
        // viewModel.getLoading()
        LiveData<java.lang.Boolean> viewModelVisibleFlag = null;
        // ViewDataBinding.safeUnbox(viewModel.getLoading().getValue())
        boolean viewModelVisibleFlagValue = false;
        // ViewDataBinding.safeUnbox(!viewModelVisibleFlagValue)
        boolean viewModelVisibleFlagValueNot = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Every dirty bit is inside 0x7, so this block runs whenever anything is dirty.
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelJavaLangObjectNull) {
                    // read viewModel.getLoading()
                    viewModelVisibleFlag = viewModel.getLoading();
            }
            updateLiveDataRegistration(0, viewModelVisibleFlag);
            // A null LiveData or a null value unboxes to false. For example, true gives
            // summaryLayout true and containerLayout false, while null gives the reverse.
            viewModelVisibleFlagValue = ViewDataBinding.safeUnbox(viewModelVisibleFlag != null ? viewModelVisibleFlag.getValue() : null);
            // safeUnbox on a primitive boolean returns it unchanged, so this is simply the
            // negation.
            viewModelVisibleFlagValueNot = ViewDataBinding.safeUnbox(!viewModelVisibleFlagValue);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // containerLayout receives the negated flag and summaryLayout the flag itself, so
            // exactly one of them is passed true.
            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.containerLayout, viewModelVisibleFlagValueNot);
            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.summaryLayout, viewModelVisibleFlagValue);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: 0x4 alone is enough because the single mask 0x7 includes it.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Only id 163 is recognized and routed to setViewModel; any other id returns false without
     * storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.partialpayment.viewmodel.PartialPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Slot 0 is the only registered observable; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibleFlag((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 only for fieldId 0, the whole-value change that LiveData observers report.
     */
    private boolean onChangeViewModelVisibleFlag(MutableLiveData<java.lang.Boolean> ViewModelVisibleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
