/*
 * Binds one wishlist card to a view model at a position. Its texts, content descriptions, a
 * background drawable and an image's visibility come from per-position reads on the view model,
 * and four views forward clicks back to it. The setters mark dirty bits and request a rebind, and
 * executeBindings takes the flags, queries the view model and then writes the views. Click
 * listeners are created once in the constructor and attached only on a full invalidation. They
 * read position and view model at click time, so they follow later setter calls without being
 * attached again.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.wishlist.viewmodel.WishlistViewModel;

public class WishlistCardBindingImpl extends WishlistItemBinding
        implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.symelix.android.R.id.wishlist_card_view, 8);
        // Slots 8 and 9 are found by id; slots 1–7 come from view tags and slot 0 is the root
        // CoordinatorLayout.
        sViewsWithIds.put(com.symelix.android.R.id.share_move_to_cart_lyt, 9);
    }

    private final CoordinatorLayout coordinatorLayout;
    // callbacks
    private final android.view.View.OnClickListener clickCallback4;
    private final android.view.View.OnClickListener clickCallback2;
    private final android.view.View.OnClickListener clickCallback3;
    /**
     * Each wraps this binding with a source id from 1 to 4 that handleClick switches on.
     */
    private final android.view.View.OnClickListener clickCallback1;
    /**
     * Bits: 1 position, 2 view model, 4 full invalidation; -1 counts as pending until
     * invalidateAll assigns 4.
     */
    private long mDirtyFlags = -1L;

    public WishlistCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private WishlistCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[9]
                , (CardView) bindings[8]
                , (AppCompatImageView) bindings[7]
                , (AppCompatTextView) bindings[5]
                , (ImageView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[2]
        );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.wishlistIcon.setTag(null);
        this.priceText.setTag(null);
        this.removeIcon.setTag(null);
        this.ratingText.setTag(null);
        this.discountText.setTag(null);
        this.shareIcon.setTag(null);
        this.productImage.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback4 = new com.symelix.android.generated.callback.ClickCallback(this, 4);
        clickCallback2 = new com.symelix.android.generated.callback.ClickCallback(this, 2);
        clickCallback3 = new com.symelix.android.generated.callback.ClickCallback(this, 3);
        clickCallback1 = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        // Sets only bit 4, so the first pass writes all values and also attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void setPosition(Integer Position) {
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setViewModel(WishlistViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears under the lock, so bits set by a setter during the pass trigger
            // another pass.
            mDirtyFlags = 0;
        }
        Integer Position = WishlistCardBindingImpl.this.position;
        java.lang.String wishlistTitle = null;
        boolean isStructuredProductClass = false;
        WishlistViewModel viewModel = WishlistCardBindingImpl.this.viewModel;
        java.lang.String viewModelGetWishlistAvailabilityWishlistviewmodelViewModelPositionGetProductAvailability = null;
        java.lang.String canditateItemSKU = null;
        java.lang.String viewModelGetProductPriceAtIndexWishlistviewmodelViewModelPosition = null;
        android.graphics.drawable.Drawable viewModelIsOutofStockAtIndexColorstatebuttonStrokeWishlistviewmodelViewModelPositionInt0RoundCornerradiusWishlistviewmodelViewModelPositionInt0JavaLangObjectViewDRoundCornedErrorButtonViewDRoundCornedGreenButton = null;
        boolean viewModelIsOutofStockAtIndexWishlistviewmodelViewModelPosition = false;
        int valueToVisibility;

        // A null position unboxes to 0, so the card reads item 0.
        int positionInt0 = ViewDataBinding.safeUnbox(Position);

        if ((dirtyFlags & 0x7L) != 0) {


                // Without a view model every read keeps its default: null strings and false flags,
                // which gives the image GONE and the green drawable.
                if (viewModel != null) {
                    // read viewModel.isShayaItem(positionInt0)
                    isStructuredProductClass = viewModel.isShayaItem(positionInt0);
                    // read viewModel.getItemCategory(positionInt0)
                    wishlistTitle = viewModel.getItemCategory(positionInt0);
                    // read viewModel.getItemTitle(positionInt0)
                    viewModelGetProductPriceAtIndexWishlistviewmodelViewModelPosition = viewModel.getItemTitle(positionInt0);
                    // read viewModel.getItemSkuValue(positionInt0)
                    canditateItemSKU = viewModel.getItemSkuValue(positionInt0);
                    // read viewModel.getStockLabel(positionInt0)
                    viewModelGetWishlistAvailabilityWishlistviewmodelViewModelPositionGetProductAvailability = viewModel.getStockLabel(positionInt0);
                    // read viewModel.isInStock(positionInt0)
                    viewModelIsOutofStockAtIndexWishlistviewmodelViewModelPosition = viewModel.isInStock(positionInt0);
                }

            // Records the branch only in the local copy of the flags; mDirtyFlags is not touched
            // here.
            if ((dirtyFlags & 0x7L) != 0) {
                if (isStructuredProductClass) {
                    dirtyFlags |= 0x10;
                } else {
                    dirtyFlags |= 8;
                }
            }

            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelIsOutofStockAtIndexWishlistviewmodelViewModelPosition) {
                    dirtyFlags |= 0x40;
                } else {
                    dirtyFlags |= 0x20;
                }
            }

            // Example: isShayaItem true gives VISIBLE, false gives GONE and hides the product
            // image.
            valueToVisibility = isStructuredProductClass ? View.VISIBLE : View.GONE;

            // When isInStock returns true the error drawable is chosen, when false the green one;
            // priceText's context resolves it.
            viewModelIsOutofStockAtIndexColorstatebuttonStrokeWishlistviewmodelViewModelPositionInt0RoundCornerradiusWishlistviewmodelViewModelPositionInt0JavaLangObjectViewDRoundCornedErrorButtonViewDRoundCornedGreenButton = viewModelIsOutofStockAtIndexWishlistviewmodelViewModelPosition ? androidx.appcompat.content.res.AppCompatResources.getDrawable(priceText.getContext(), com.symelix.android.R.drawable.round_cornered_error_button) : androidx.appcompat.content.res.AppCompatResources.getDrawable(priceText.getContext(), com.symelix.android.R.drawable.round_cornered_green_button);

        } else {
            // This value is never applied, because the block that sets visibility uses the same
            // mask.
            valueToVisibility = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs only when the build SDK is 4 or higher; the same SKU string then becomes the
            // content description of six views.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // api target 4
                this.wishlistIcon.setContentDescription(canditateItemSKU);
                this.priceText.setContentDescription(canditateItemSKU);
                this.ratingText.setContentDescription(canditateItemSKU);
                this.discountText.setContentDescription(canditateItemSKU);
                this.shareIcon.setContentDescription(canditateItemSKU);
                this.productImage.setContentDescription(canditateItemSKU);
            }
            // priceText gets the chosen drawable as its background and the getItemTitle string as
            // its text.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(priceText, viewModelIsOutofStockAtIndexColorstatebuttonStrokeWishlistviewmodelViewModelPositionInt0RoundCornerradiusWishlistviewmodelViewModelPositionInt0JavaLangObjectViewDRoundCornedErrorButtonViewDRoundCornedGreenButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(priceText, viewModelGetProductPriceAtIndexWishlistviewmodelViewModelPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(ratingText, viewModelGetWishlistAvailabilityWishlistviewmodelViewModelPositionGetProductAvailability);
            // discountText shows the getItemCategory value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(discountText, wishlistTitle);
            this.productImage.setVisibility(valueToVisibility);
        }
        // Only bit 4 attaches the listeners; setPosition or setViewModel alone leave them in
        // place, which works because handleClick reads the fields at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.wishlistIcon.setOnClickListener(clickCallback4);
            this.priceText.setOnClickListener(clickCallback2);
            this.removeIcon.setOnClickListener(clickCallback1);
            this.shareIcon.setOnClickListener(clickCallback3);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        WishlistViewModel viewModel = WishlistCardBindingImpl.this.viewModel;
        boolean viewModelBoolean;
        Integer Position = WishlistCardBindingImpl.this.position;
        switch(sourceId){
            case 1:
                viewModelBoolean = viewModel != null;
                if (viewModelBoolean) {
                    viewModel.postRemoveIndex(Position);
                }
                break;
            case 2:
                viewModelBoolean = viewModel != null;
                if (viewModelBoolean) {
                    viewModel.onItemClicked(Position);
                }
                break;
            case 3:
                viewModelBoolean = viewModel != null;
                if (viewModelBoolean) {
                    viewModel.postMoveIndex(Position);
                }
                break;
            case 4:
                viewModelBoolean = viewModel != null;
                if (viewModelBoolean) {
                    viewModel.postQuantityChange(Position);
                }
                break;
        }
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
            // Assigns instead of ORing, so pending bits 1 and 2 are dropped while bit 4 forces a
            // full pass that includes the listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (119 == variableId) {
            setPosition((Integer) variable);
        } else if (163 == variableId) {
            setViewModel((WishlistViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
