/*
 * Fills three text views from a StorePickUpLandingViewModel, chosen by two Integer indices. Each
 * setter turns on its own bit (0x1 selectedIndex, 0x2 viewModel, 0x4 pincodeIndex), notifies the
 * property and requests a rebind; invalidateAll sets the flags to 0x8. executeBindings copies and
 * clears the flags, unboxes both indices, and asks the view model for a detail, a subtitle and a
 * title, passing (pincodeIndex, selectedIndex) each time. It writes them to actionText,
 * subtitleText and titleText. When the view model is null, all three texts are set to null.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class StorePickupInfoBinding extends StorePickupBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // bit 0: selectedIndex, bit 1: viewModel, bit 2: pincodeIndex, bit 3: invalidate all
    private long mDirtyFlags = -1;

    public StorePickupInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0 and three TextViews at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }
    private StorePickupInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three TextViews are passed in the order of slots 3, 1, 2 to follow the superclass
        // constructor.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags are cleared after capture so none of the bound views keeps its binding marker.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x8 on its own falls inside the 0xf mask, so the next pass refreshes all
                // three texts.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 113, 163 and 166 select the three setters; any other id returns false. A value of
        // the wrong type throws ClassCastException from the cast.
        if (113 == variableId) {
            setSelectedIndex((java.lang.Integer) variable);
        }
        else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel) variable);
        }
        else if (166 == variableId) {
            setPincodeIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectedIndex(@Nullable java.lang.Integer SelectedIndex) {
        // The field is written outside the lock; only the flag update is synchronized, as in the
        // other setters.
        this.mSelectedIndex = SelectedIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id that setVariable uses for this variable is notified, so observers of it see
        // the change.
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    @Override
    public void setPincodeIndex(@Nullable java.lang.Integer PincodeIndex) {
        this.mPincodeIndex = PincodeIndex;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(166);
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
        // The fields are read after the flags are cleared. A setter that runs in between sets its
        // bit again, which leads to one more pass.
        java.lang.Integer pincodeIndex = this.mPincodeIndex;
        com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel viewModel = this.mViewModel;
        java.lang.Integer selectedIndex = this.mSelectedIndex;
        java.lang.String viewModelGetChildSubtitleInt0PincodeIndexViewModelGetChildTitleInt0PincodeIndexViewModelGetChildDetail = null;
        java.lang.String viewModelGetChildSubtitleInt0PincodeIndex = null;
        java.lang.String viewModelGetChildTitleInt0PincodeIndex = null;
        int pincodeIndex1 = 0;
        int selectedIndex1 = 0;

        // Any of the four bits causes a full recompute. For example, calling only setPincodeIndex
        // leaves 0x4, and 0x4 & 0xf = 4, so all three view-model calls run again.
        if ((dirtyFlags & 0xfL) != 0) {

            // read pincodeIndex
            pincodeIndex1 = androidx.databinding.ViewDataBinding.safeUnbox(pincodeIndex);
            // read selectedIndex
            selectedIndex1 = androidx.databinding.ViewDataBinding.safeUnbox(selectedIndex);

            // A null Integer is unboxed to 0. For example, pincodeIndex null and selectedIndex 2
            // give getChildDetail(0, 2).
            if (viewModel != null) {
                // read the child texts for the current pincode and selected index
                viewModelGetChildSubtitleInt0PincodeIndexViewModelGetChildTitleInt0PincodeIndexViewModelGetChildDetail = viewModel.getChildDetail(pincodeIndex1, selectedIndex1);
                // The subtitle uses the same index pair as the detail and the title, so all three
                // texts always describe the same child.
                viewModelGetChildSubtitleInt0PincodeIndex = viewModel.getChildSubtitle(pincodeIndex1, selectedIndex1);
                viewModelGetChildTitleInt0PincodeIndex = viewModel.getChildTitle(pincodeIndex1, selectedIndex1);
            }
        }
        // This uses the same mask as above, so a null view model still reaches this block and
        // clears all three texts.
        if ((dirtyFlags & 0xfL) != 0) {

            // The detail string goes to actionText, the subtitle to subtitleText and the title to
            // titleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, viewModelGetChildSubtitleInt0PincodeIndexViewModelGetChildTitleInt0PincodeIndexViewModelGetChildDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelGetChildSubtitleInt0PincodeIndex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelGetChildTitleInt0PincodeIndex);
        }
    }
}
