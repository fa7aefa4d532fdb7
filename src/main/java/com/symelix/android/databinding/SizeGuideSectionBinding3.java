/*
 * Shows one size guide section: a title and an image whose source and visibility come from
 * SizeGuideViewModel for the current section data. setSectionData and setSizeGuideViewModel store
 * their variable, mark a dirty bit and request a rebind; executeBindings then takes and clears the
 * bits, asks the view model for header text, image id and visibility, and writes them to the
 * views. The three views are found by binding tag and handed to SizeGuideImageViewBinding.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.sizeguide.model.SizeGuideModel;

public class SizeGuideSectionBinding3 extends SizeGuideImageViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flag bits: 1 = sectionData, 2 = sizeGuideViewModel, 4 = invalidate all
    private long mDirtyFlags = -1L;

    public SizeGuideSectionBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SizeGuideSectionBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
        );
        this.container.setTag(null);
        this.titleText.setTag(null);
        // mapBindings has read these tags to fill the bindings array, so they are cleared
        // afterwards.
        this.imageView.setTag(null);
        this.setRootTag(root);
        // Sets only the all bit (4), so the first pass runs even if neither variable is ever set.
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel sectionData = this.sectionData;
        com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel sizeGuideViewModel = this.sizeGuideViewModel;
        String sectionDataTitleText = null;
        int sizeGuideViewModelGetImageVisibilitySectionData = 0;
        String sizeGuideViewModelGetDataIdSectionData = null;

        // The view model is asked only when it is non-null; sectionData is passed as is, including
        // null. Under mask 7 any of the three bits triggers the pass.
        if ((dirtyFlags & 7L) != 0 && sizeGuideViewModel != null) {
            sizeGuideViewModelGetDataIdSectionData = sizeGuideViewModel.getDataId(sectionData);
            sizeGuideViewModelGetImageVisibilitySectionData = sizeGuideViewModel.getVisibility(sectionData);
            sectionDataTitleText = sizeGuideViewModel.getHeaderText(sectionData);
        }
        // Runs whenever a bit is set, even with a null view model: then the title is set to null,
        // loadImage receives a null id and visibility 0, View.VISIBLE, is applied, so the image
        // view stays shown.
        if ((dirtyFlags & 7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, sectionDataTitleText);
            com.symelix.android.mvvm.sizeguide.view.adapters.ImageViewHolder.loadImage(this.imageView, sizeGuideViewModelGetDataIdSectionData);
            this.imageView.setVisibility(sizeGuideViewModelGetImageVisibilitySectionData);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 29 routes to setSectionData and 163 to setSizeGuideViewModel; other ids return false.
        if (29 == variableId) {
            setSectionData((SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel) variable);
        } else if (163 == variableId) {
            setSizeGuideViewModel((com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSectionData(@Nullable SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel SectionData) {
        this.sectionData = SectionData;
        synchronized (this) {
            // Example: setting section data then the view model leaves the flags at 1 | 2 = 3, and
            // both are cleared by the next executeBindings.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setSizeGuideViewModel(@Nullable com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel SizeGuideViewModel) {
        this.sizeGuideViewModel = SizeGuideViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
}
