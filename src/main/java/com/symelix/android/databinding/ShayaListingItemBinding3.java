/*
 * Binds one sort option row, a LinearLayout container with a title TextView, to a
 * ShayaListingViewModel at a given position. Setting the position (bit 0x1) or the view model (bit
 * 0x2) stores it, notifies observers and schedules a rebind. executeBindings then asks the view
 * model for the row's selected state, colour and label and applies all three to the title. A click
 * listener built in the constructor is attached to the container on the 0x4 full-refresh pass, and
 * on a tap handleClick forwards the current position to onSortClick, so recycled rows only need
 * new position and view model values.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ShayaListingItemBinding3 extends ShayaListingBinding9 implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViews = null;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;

    private long dirtyFlags = -1;
    public ShayaListingItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 the container, index 1 the title TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViews));
    }
    private ShayaListingItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Tapping the container calls handleClick on this binding with callback id 1.
        this.callback = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 119 sets the position and id 163 the view model; other ids return false.
        if (119 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (163 == variableId) {
            setListingViewModel((com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.position = Position;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setListingViewModel(@Nullable com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingViewModel ListingViewModel) {
        this.listingViewModel = ListingViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer position = this.position;
        // Defaults kept when no view model is set: colour 0, not selected, label null.
        int viewModelGetItemColorJavaLangObjectNull1 = 0;
        com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingViewModel listingViewModel = this.listingViewModel;
        boolean viewModelIsSortSelectedAtJavaLangObjectNullViewModelIsSortSelectedAt = false;
        java.lang.String viewModelGetSortLabelJavaLangObjectNull2 = null;

        // 0x7 is any of position, view model or full refresh, so all three derived values are
        // recomputed together.
        if ((dirtyFlags & 0x7L) != 0) {



                // safeUnbox maps a null position to 0, so a row without a position queries entry
                // 0.
                int positionValue = ViewDataBinding.safeUnbox(position);


            // All three reads use the same unboxed position, keeping label, colour and selection
            // for one row consistent.
            if (listingViewModel != null) {
                // read viewModel.isSortSelectedAt(position)
                viewModelIsSortSelectedAtJavaLangObjectNullViewModelIsSortSelectedAt = listingViewModel.isSortSelectedAt(positionValue);
                // read viewModel.getItemColor(position)
                viewModelGetItemColorJavaLangObjectNull1 = listingViewModel.getItemColor(positionValue);
                // read viewModel.getSortLabel(position)
                viewModelGetSortLabelJavaLangObjectNull2 = listingViewModel.getSortLabel(positionValue);
            }
        }
        // Only the full-refresh bit reattaches the listener; position changes need no new listener
        // since handleClick reads the field at tap time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model the colour written is 0, which as an ARGB int is fully
            // transparent.
            this.titleText.setTextColor(viewModelGetItemColorJavaLangObjectNull1);
            TextViewBindingAdapter.setText(this.titleText, viewModelGetSortLabelJavaLangObjectNull2);
            // The selection flag is handed to the app's TextBindingAdapters.setTextSelected after
            // text and colour are set.
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.setTextSelected(this.titleText, viewModelIsSortSelectedAtJavaLangObjectNullViewModelIsSortSelectedAt);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void handleClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        java.lang.Integer position = this.position;
        com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingViewModel listingViewModel = this.listingViewModel;
        // Taps before a view model is set are ignored.
        if (listingViewModel != null) {



                // The position field is read at tap time, so it reflects the latest setPosition
                // call even if no rebind has run yet.
                listingViewModel.onSortClick(position);
        }
    }
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): listingViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
