/*
 * Shows a section header: executeBindings asks the SizeGuideViewModel for the header text of the
 * current section DataModel and writes it into the one bound text view. Setting the section data
 * or the view model marks a bit in dirtyFlags and requests a rebind. The next pass reads both
 * values and refreshes the text if either bit, or the full-refresh bit, was set.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.sizeguide.model.SizeGuideModel;
import com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel;

public class SizeGuideSectionBinding4 extends SeparatorTextViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 1 section data, 4 view model, 8 full refresh.
     */
    private long dirtyFlags;
    private Integer selectedCount;
    private final LinearLayout mboundView0;

    public SizeGuideSectionBinding4(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 2 slots: bindings[0] is the root layout and bindings[1] the text view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setSectionData(SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel dataModel) {
        this.sectionData = dataModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 29 is the id setVariable routes to this setter.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setSizeGuideViewModel(SizeGuideViewModel viewModel) {
        this.sizeGuideViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // 163 is the id setVariable routes to this setter.
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    private SizeGuideSectionBinding4(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 local fields, so no observable is watched and onFieldChange can return false.
        super(bindingComponent, view, 0, (TextView) bindings[1]);
        // Marks everything stale until invalidateAll below replaces the value with 8.
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag((Object) null);
        this.textView.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    public void setSelectedCount(Integer selectedCount) {
        this.selectedCount = selectedCount;
    }

    @Override
    protected void executeBindings() {
        long flags;
        String str;
        String displayText;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel dataModel = this.sectionData;
        SizeGuideViewModel viewModel = this.sizeGuideViewModel;
        // 13 is bits 8, 4 and 1. Example: after setSizeGuideViewModel alone, flags is 4 and 4 & 13
        // = 4, so the header is recomputed with the current section data.
        long textFlags = flags & 13;
        if (textFlags != 0) {
            if (viewModel != null) {
                // The view model gets the section data even when that is null.
                displayText = viewModel.getHeaderText(dataModel);
            } else {
                // Without a view model the text is set to null, clearing the header even when
                // section data is present.
                displayText = null;
            }
            str = displayText;
        } else {
            str = null;
        }
        if (textFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone lies within mask 13, so the first pass computes the header.
            this.dirtyFlags = 8;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Ids 29, 140 and 163 are accepted; any other id returns false.
        if (29 == variableId) {
            setSectionData((SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel) obj);
        } else if (140 == variableId) {
            setSelectedCount((Integer) obj);
        } else if (163 != variableId) {
            return false;
        } else {
            setSizeGuideViewModel((SizeGuideViewModel) obj);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
