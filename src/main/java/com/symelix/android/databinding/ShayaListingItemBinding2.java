/*
 * setPosition and setListingViewModel store their values, mark bits 1 and 2, and request a rebind.
 * executeBindings then asks the ShayaSimilarItemBottomSheetViewModel for seven per-position values
 * and writes them into the card's views, attaching the click listener only on the full pass that
 * invalidateAll (bit 4) triggers. The view each value lands in does not follow the view's name:
 * title shows the SKU, price shows the product title and discount shows the product subtitle. The
 * dirty-flag word is read and written only under the object's lock.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.shaya.view_model.listing.ShayaSimilarItemBottomSheetViewModel;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;

/**
 * Binds one similar-item card. All values are fetched from the view model by position, and a click
 * on the item layout sends the position to selectProduct.
 */
public class ShayaListingItemBinding2 extends com.symelix.android.databinding.ListingItemBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // Click Interfaces
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    /**
     * Bits 1 and 2 mark a new position and a new view model, and bit 4 a full invalidation; the
     * constructor's invalidateAll replaces the -1 start value with 4.
     */
    private long dirtyFlags = -1L;

    public ShayaListingItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    // variable setters
    @Override
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Ids 119 and 163 are the same ids that setVariable maps to the two setters.
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setListingViewModel(@Nullable ShayaSimilarItemBottomSheetViewModel listingViewModel) {
        this.mListingViewModel = listingViewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so a setter that runs meanwhile schedules another pass
        // rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean shayaListingDiscountValue = false;
        String shayaListingStyleValue = null;
        String shayaListingImageValue = null;
        String shayaListingSkuValue = null;
        String shayaListingDiscountPriceValue = null;
        String shayaListingOriginalPriceValue = null;
        boolean shayaListingStrikeThroughValue = false;

        Integer positionValue = this.mPosition;
        ShayaSimilarItemBottomSheetViewModel listingViewModelValue = this.mListingViewModel;

        // Any of bits 1, 2 or 4 re-reads every value. safeUnbox maps a null position to 0, so an
        // unset position reads item 0; with no view model, all values stay null or false.
        if ((dirtyFlags & 7L) != 0) {
            int positionIntValue = androidx.databinding.ViewDataBinding.safeUnbox(positionValue);
            if (listingViewModelValue != null) {
                shayaListingDiscountValue = listingViewModelValue.hasDiscount(positionIntValue);
                shayaListingStyleValue = listingViewModelValue.getProductTitle(positionIntValue);
                shayaListingSkuValue = listingViewModelValue.getProductSku(positionIntValue);
                shayaListingDiscountPriceValue = listingViewModelValue.getDiscountLabel(positionIntValue);
                shayaListingOriginalPriceValue = listingViewModelValue.getProductSubtitle(positionIntValue);
                shayaListingStrikeThroughValue = listingViewModelValue.hasPriceText(positionIntValue);
                shayaListingImageValue = listingViewModelValue.getProductImageUrl(positionIntValue);
            }
        }

        if ((dirtyFlags & 7L) != 0) {
            // imageView receives the image URL through the project adapter
            // TextBindingAdapters.setText rather than a framework setter.
            TextBindingAdapters.setText(this.imageView, shayaListingImageValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, shayaListingSkuValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, shayaListingDiscountPriceValue);
            // The discount-label view is shown or hidden according to hasDiscount, through
            // HtoDetailFragment.setVisible.
            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.subtitle, shayaListingDiscountValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, shayaListingStyleValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discount, shayaListingOriginalPriceValue);
            // The strike-through on the discount view follows hasPriceText, so when it is true the
            // product subtitle shown there is struck through.
            BindingAdaptersKt.setStrikeThrough(this.discount, shayaListingStrikeThroughValue);
        }

        // The listener object is created once, so it is attached only on the full invalidation
        // pass.
        if ((dirtyFlags & 4L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags: bit 4 alone forces every value to be re-read and the listener to
            // be attached.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    // Click Handler (Information)
    @Override
    public final void handleClick(int id, android.view.View view) {
        // The id is not checked because only one ClickCallback (id 1) exists. Position and view
        // model are read at click time, the boxed position (possibly null) is passed as is, and a
        // click before a view model is set does nothing.
        Integer positionValue = this.mPosition;
        ShayaSimilarItemBottomSheetViewModel listingViewModelValue = this.mListingViewModel;
        boolean viewModelNotNull = listingViewModelValue != null;
        if (viewModelNotNull) {
            listingViewModelValue.selectProduct(positionValue);
        }
    }

    private ShayaListingItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views in this fixed slot order; a view of another type in
        // any slot fails with ClassCastException.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (AppCompatImageView) bindings[2]
                , (LinearLayout) bindings[1]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
        );
        // Initialize views

        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.price.setTag(null);
        this.discount.setTag(null);

        setRootTag(root);

        // Id 1 is the id that handleClick receives.
        clickListener = new com.symelix.android.generated.callback.ClickCallback(this, 1);

        // Sets bit 4 and requests the first bind, which also attaches the click listener.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so views change only through the setters or invalidateAll.
        return false;
    }

    // Variables setup
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so the caller knows the variable does not belong to this
        // layout.
        if (119 == variableId) {
            setPosition((Integer) variable);
            return true;
        } else if (163 == variableId) {
            setListingViewModel((ShayaSimilarItemBottomSheetViewModel) variable);
            return true;
        } else {
            return false;
        }
    }
}
