/*
 * Binds a single TextView to a size-guide section; the text comes from the view model's
 * getHeaderText, given the section's data model. setData sets dirty bit 0x1, setViewModel sets 0x2
 * and invalidateAll sets 0x4. With no observed fields, rebinding happens only through those calls,
 * and any of the three bits recomputes and rewrites the text.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.mvvm.sizeguide.model.SizeGuideModel;

public class SizeGuideSectionBinding6 extends SizeGuideDisclaimerBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static  {
        sIncludes = null;
        // Null because the only view, the root TextView, is found by its binding tag rather than
        // by id.
        sViewsWithIds = null;
    }

    private long dirtyFlags = -1L;

    public SizeGuideSectionBinding6(@androidx.annotation.NonNull
    DataBindingComponent bindingComponent, @androidx.annotation.NonNull
    View root) {
        // One slot: the root TextView, which also becomes the disclaimerText field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SizeGuideSectionBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.disclaimerText.setTag(null);
        // initialize components
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Notifies under id 29; the next pass recomputes the text from getHeaderText with the new
     * data, and null data is passed through unchanged.
     */
    @Override
    public void setData(@androidx.annotation.Nullable SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel Data) {
        this.data = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    /**
     * A null view model leaves the computed text null, so the TextView is cleared on the next
     * pass.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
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
        // data
        com.symelix.android.mvvm.sizeguide.model.SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel data = this.data;
        // viewModel
        com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel.getDisclaimerText(data)
        java.lang.String viewModelDisclaimerText = null;


        // The two flags always hold the same value; only the second is tested below.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        viewModelJavaLangObjectNull1 = viewModelJavaLangObjectNull;
        if((dirtyFlags & 0x7L) != 0) {

                if (viewModelJavaLangObjectNull1) {
                    // Called on every pass that runs, even when only data changed, because the
                    // result depends on both variables; data may be null here.
                    viewModelDisclaimerText = viewModel.getHeaderText(data);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Written whenever any bit is dirty, null included, so a missing view model empties
            // the text.
            TextViewBindingAdapter.setText(this.disclaimerText, viewModelDisclaimerText);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone is enough to hit the single 0x7 mask.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    /**
     * Id 29 routes to setData and 163 to setViewModel; the checks are exclusive, so one call sets
     * at most one variable, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setData((com.symelix.android.mvvm.sizeguide.model.SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel) variable);
        }
        else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No observable is ever registered, so there is never a field change to mark dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
