/*
 * Binds one cart banner row to a TAHCartViewModel at a given position. executeBindings asks the
 * view model for eight values and writes them out: getBannerSubtitle feeds discountText,
 * getWidgetTitle feeds ctaText, getItemsLabel feeds priceText and getBannerFooter feeds
 * bannerImage. The setters set bits 0x1 and 0x2, and invalidateAll sets 0x4, which also attaches
 * the two click listeners. Both taps end in onItemClick, which receives no position.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.mvvm.tah.tahCart.model.SubTitle;

public class TahCartItemBinding extends TahCartTopBannerBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the separator view lacks a binding, so it goes to slot 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.view_separation, 9);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener clickListener1;
    private final androidx.appcompat.widget.AppCompatImageView imageView;
    private final android.view.View.OnClickListener clickListener2;

    /**
     * Bit 0x1 marks position as changed, 0x2 the view model, and 0x4 a full rebind. Starting at -1
     * sets every bit before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public TahCartItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 slots cover indices 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TahCartItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.view.View) bindings[9]
        );
        this.containerLayout.setTag(null);
        this.ctaText.setTag(null);
        this.discountText.setTag(null);
        this.priceText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.imageView.setTag(null);
        this.subtitleText.setTag(null);
        this.bannerImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener1 = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        this.clickListener2 = new com.symelix.android.generated.callback.ClickCallback(this, 2);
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
            // 0x4 alone passes both 0x7 masks, so all eight values are reloaded.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPosition(Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 119 is the generated ID of the position variable.
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter that runs mid-pass schedules another
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel viewModel = mViewModel;
        // 0 equals View.VISIBLE, so without a view model the container stays shown.
        int viewModelContainerVisibility = 0;
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelTitleText = null;
        java.lang.String viewModelDiscountText = null;
        java.lang.String viewModelCtaText = null;
        java.lang.String viewModelPriceText = null;
        java.lang.String viewModelTopImageUrl = null;
        SubTitle viewModelSubTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // A null position unboxes to 0; all eight lookups then use index 0.
            int safeUnboxPosition = ViewDataBinding.safeUnbox(position);
            if (viewModel != null) {
                viewModelContainerVisibility = viewModel.getBannerVisibility(safeUnboxPosition);
                viewModelImageUrl = viewModel.getBannerImageUrl(safeUnboxPosition);
                viewModelTitleText = viewModel.getBannerTitle(safeUnboxPosition);
                viewModelDiscountText = viewModel.getBannerSubtitle(safeUnboxPosition);
                viewModelCtaText = viewModel.getWidgetTitle(safeUnboxPosition);
                viewModelPriceText = viewModel.getItemsLabel(safeUnboxPosition);
                viewModelTopImageUrl = viewModel.getBannerFooter(safeUnboxPosition);
                viewModelSubTitle = viewModel.getWidgetSubtitle(safeUnboxPosition);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on a full rebind.
            this.containerLayout.setOnClickListener(clickListener2);
            this.bannerImage.setOnClickListener(clickListener1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The int from getBannerVisibility goes straight to setVisibility, so it must be one
            // of the View visibility constants.
            this.containerLayout.setVisibility(viewModelContainerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctaText, viewModelCtaText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, viewModelDiscountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelPriceText);
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.loadImage(this.imageView, viewModelImageUrl);
            // The SubTitle object, which may be null, goes to the app's own adapter rather than
            // being turned into text here.
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.setSubTitle(this.subtitleText, viewModelSubTitle);
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.setImageFromUrl(this.bannerImage, viewModelTopImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
        }
    }
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Both cases run the same call, so the sourceId only tells which view was tapped; any
        // other ID does nothing.
        switch(sourceId) {
            case 2: {
                com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The view model is read at tap time; a null one means the tap is ignored.
                    viewModel.onItemClick();
                }
                break;
            }
            case 1: {
                com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onItemClick();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other ID returns false.
        if (119 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
