/*
 * Binds one size-guide item row from three inputs: a section DataModel, an Integer position and a
 * SizeGuideViewModel. executeBindings asks the view model for the link and image strings at that
 * position within the section and shows both as text in two TextViews. Each setter raises its own
 * dirty bit. Any one of them, or a full rebind, recomputes both strings, because both depend on
 * all three values.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.mvvm.sizeguide.model.SizeGuideModel;
import com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel;

public class SizeGuideItemBinding3 extends SizeGuideSectionBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the image view at slot 3 has an id; slots 0 to 2 are found by binding tag.
        sViewsWithIds.put(ViewIds.image_view, 3);
    }

    /**
     * Bits: 0x1 means section data, 0x2 position, 0x4 view model and 0x8 a full rebind. Starting
     * at -1 marks everything pending.
     */
    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public SizeGuideItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPosition(Integer position) {
        this.mPosition = position;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setSectionData(SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel sectionData1) {
        this.mSectionData = sectionData1;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SizeGuideViewModel viewModel1) {
        this.mViewModel = viewModel1;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel sectionData = this.mSectionData;
        java.lang.Integer position = this.mPosition;
        SizeGuideViewModel viewModel = this.mViewModel;

        java.lang.String viewModelGetUrlImageAtValue = null;
        int positionInt = 0;
        java.lang.String viewModelGetUrlLinkAtValue = null;

        // Example: setPosition(null) sets 0x2, and 0x2 & 0xf is non-zero. The position then
        // unboxes to 0, and both lookups run at index 0 with the current section data.
        if ((dirtyFlags & 0xfL) != 0) {
            positionInt = ViewDataBinding.safeUnbox(position);
            // Without a view model both strings stay null, and both text views are given null.
            if (viewModel != null) {
                viewModelGetUrlImageAtValue = viewModel.getUrlImageAt(sectionData, positionInt);
            }
            if (viewModel != null) {
                viewModelGetUrlLinkAtValue = viewModel.getUrlLinkAt(sectionData, positionInt);
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // titleText shows the link string and subtitleText the image string; the image view
            // gets no value here.
            TextViewBindingAdapter.setText(this.titleText, viewModelGetUrlLinkAtValue);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelGetUrlImageAtValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside 0xf, so a full pass recomputes both texts.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepted ids are 29, 2 and 163; any other returns false.
        if (29 == variableId) {
            setSectionData((SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel) variable);
        } else if (2 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (163 == variableId) {
            setViewModel((SizeGuideViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private SizeGuideItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes slot 3 as ImageView and slots 2 and 1 as TextViews; the slot 0 root is
        // kept here.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
