/*
 * Binds a page layout, a LinearLayout container holding an image and a text, to a
 * PrivacyPolicyViewModel and two Integer page values. Each setter stores its value, marks its own
 * dirty bit and requests a rebind. executeBindings then unboxes both page values, asks the model
 * for a visibility and a text, and applies them to the image and the text view. With no model set,
 * both outputs keep their defaults.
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

public class PrivacyPolicyBinding3 extends PrivacyPolicyBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public PrivacyPolicyBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3: container at slot 0, image at slot 1 and text at slot 2, all located without an
        // id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PrivacyPolicyBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
        );
        this.image.setTag(null);
        this.container.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is full invalidation. Bits 1, 2 and 4 belong to the two page setters and the
            // view model, so mask 15 in executeBindings reacts to any of them.
            mDirtyFlags = 8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 19 goes to setPageIndex, id 119 to setPageCount and id 163 to setPrivacyViewModel.
        if (19 == variableId) {
            setPageIndex((java.lang.Integer) variable);
        }
        else if (119 == variableId) {
            setPageCount((java.lang.Integer) variable);
        }
        else if (163 == variableId) {
            setPrivacyViewModel((com.symelix.android.mvvm.privacypolicypage.view_model.PrivacyPolicyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPageIndex(@Nullable java.lang.Integer PageCount) {

        // Stores into mPageCount, which executeBindings passes as the first argument of both model
        // calls; bit 1 and property id 19 go with this setter.
        this.mPageCount = PageCount;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setPageCount(@Nullable java.lang.Integer PageIndex) {

        // Stores into mPageIndex, the second argument of both model calls. Example:
        // setVariable(119, 3) lands here, sets mPageIndex to 3 and sets bit 2.
        this.mPageIndex = PageIndex;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setPrivacyViewModel(@Nullable com.symelix.android.mvvm.privacypolicypage.view_model.PrivacyPolicyViewModel viewModel) {
        this.mPrivacyViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelDetailVisibility = 0;
        java.lang.String viewModelDetailText = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer pageCount = this.mPageCount;
        java.lang.Integer pageIndex = this.mPageIndex;
        com.symelix.android.mvvm.privacypolicypage.view_model.PrivacyPolicyViewModel viewModel = mPrivacyViewModel;

        if ((dirtyFlags & 15) != 0) {
            // safeUnbox turns a null Integer into 0, so before either page setter runs the model
            // is asked about (0, 0).
            int pageCountUtil0 = ViewDataBinding.safeUnbox(pageCount);
            int pageIndexUtil0 = ViewDataBinding.safeUnbox(pageIndex);

            if (viewModel != null) {
                // read viewModel.getDetailVisibility(pageCountUtil0, pageIndexUtil0)
                viewModelDetailVisibility = viewModel.getDetailVisibility(pageCountUtil0, pageIndexUtil0);
                // read viewModel.getDetailText(pageCountUtil0, pageIndexUtil0)
                viewModelDetailText = viewModel.getDetailText(pageCountUtil0, pageIndexUtil0);
            }
        }
        if ((dirtyFlags & 15) != 0) {

            // Without a view model the image gets visibility 0, which is View.VISIBLE, and the
            // text is set to null.
            this.image.setVisibility(viewModelDetailVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModelDetailText);
        }
    }
}
