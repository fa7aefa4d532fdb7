/*
 * Binds one product card in a listing, taking every shown value from the view model by the card's
 * position. setPosition and setViewModel set dirty bits and request a rebind. executeBindings
 * snapshots and clears the bits, queries the view model with the unboxed position, then sets the
 * image, heart icon, texts and two visibilities. A full invalidation also attaches three
 * listeners: card click, card long-press and heart-icon click. Their callbacks read position and
 * view model when the gesture happens and forward it to the view model.
 */
package com.symelix.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.generated.callback.LongClickCallback;
import com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment;
import com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingViewModel;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;

public class WishlistItemBinding2 extends ShayaListingItemBinding implements ClickCallback.ClickHandler, LongClickCallback.LongClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // rl_wishlist has no bound expression and is placed by id at slot 7 of the eight-slot
        // array; slots 0 to 6 hold the bound views.
        sViewsWithIds.put(ViewIds.rl_wishlist, 7);
    }

    /**
     * Source ids tie each listener to its handler: 3 is the card click, 1 the heart-icon click and
     * 2 the long-press. handleClick switches on these ids.
     */
    private final View.OnClickListener mCardClickListener;
    private final View.OnClickListener mButtonClickListener;
    private final View.OnLongClickListener mLongClickListener;
    /**
     * Bit 0x1 is the position, 0x2 the view model and 0x4 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public WishlistItemBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private WishlistItemBinding2(DataBindingComponent bindingComponent, View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        this.card.setTag(null);
        this.productImage.setTag(null);
        this.wishlistIcon.setTag(null);
        this.stockText.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        mCardClickListener = new ClickCallback(this, 3);
        mButtonClickListener = new ClickCallback(this, 1);
        mLongClickListener = new LongClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ShayaListingViewModel viewModel) {
        this.viewModel = viewModel;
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
            mDirtyFlags = 0;
        }
        java.lang.Integer position = WishlistItemBinding2.this.position;
        ShayaListingViewModel viewModel = WishlistItemBinding2.this.viewModel;
        java.lang.String productName = null;
        java.lang.String productSKU = null;
        boolean wishlist = false;
        Drawable wishBgDrawable = null;
        boolean productAvailable = false;
        java.lang.String productImg = null;
        java.lang.String productBagPrice = null;
        java.lang.Boolean wishlist0 = null;
        java.lang.String productPrice = null;
        boolean productAvailable0 = false;

        // Mask 0x7 covers both setters and invalidateAll, so any change re-queries the view model
        // for every value.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null position unboxes to 0, so values are then requested for position 0.
            int positionJ = ViewDataBinding.safeUnbox(position);

            // With no view model, all strings stay null, wishlist0 stays null and both flags stay
            // false. The texts are set to null, both visibilities get false, and
            // R.drawable.wishlist is chosen.
            if (viewModel != null) {
                wishlist0 = viewModel.isProductInWishList(positionJ);
                // Each result ends in one view below: getProductName in priceText, getStockLabel
                // in stockText, getProductDescription in descriptionText, getProductDisplayName in
                // nameText.
                productPrice = viewModel.getProductName(positionJ);
                productImg = viewModel.getProductImageUrl(positionJ);
                productBagPrice = viewModel.getStockLabel(positionJ);
                productAvailable = viewModel.hasProductName(positionJ);
                productSKU = viewModel.getProductDescription(positionJ);
                productAvailable0 = viewModel.isLowStock(positionJ);
                productName = viewModel.getProductDisplayName(positionJ);
            }

            // For example, isProductInWishList(2) returning true gives wishlist true and
            // R.drawable.wishlistfill. Returning false or null gives R.drawable.wishlist.
            wishlist = ViewDataBinding.safeUnbox(wishlist0);
            if ((dirtyFlags & 0x7L) != 0) {
                if (wishlist) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

            // filled heart when the item is already wishlisted
            wishBgDrawable = AppCompatResources.getDrawable(this.wishlistIcon.getContext(),
                    wishlist ? R.drawable.wishlistfill : R.drawable.wishlist);
        }
        // Listeners are attached only on a full invalidation, since their callbacks read position
        // and view model at gesture time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.card.setOnClickListener(mCardClickListener);
            this.card.setOnLongClickListener(mLongClickListener);
            this.wishlistIcon.setOnClickListener(mButtonClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextBindingAdapters.loadProductImage(this.productImage, productImg);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.wishlistIcon, wishBgDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockText, productBagPrice);
            // stockText visibility follows isLowStock, and nameText visibility below follows
            // hasProductName.
            HtoDetailFragment.setVisible(this.stockText, productAvailable0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, productPrice);
            TextBindingAdapters.setStyledText(this.nameText, productName);
            HtoDetailFragment.setVisible(this.nameText, productAvailable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, productSKU);
        }
    }

    // callback impls
    @Override
    public final boolean handleLongClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        java.lang.Integer position = WishlistItemBinding2.this.position;
        // viewModel != null ? viewModel.onProductLongPress(position) : false
        boolean viewModelBooleanFalse = false;
        // viewModel != null
        boolean viewModel1 = false;
        ShayaListingViewModel viewModel = WishlistItemBinding2.this.viewModel;

        viewModel1 = (viewModel) != null;
        // With no view model the long-press returns false, which tells Android the event was not
        // consumed. Otherwise the view model's answer is returned, with a null position unboxed to
        // 0.
        viewModelBooleanFalse = viewModel1 ? viewModel.onProductLongPress(ViewDataBinding.safeUnbox(position)) : false;
        return viewModelBooleanFalse;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Ids other than 1 and 3 do nothing. The long-press id 2 never arrives here because it
        // goes to handleLongClick.
        switch(sourceId) {
        case 1: {
            // click on the wishlist icon
            handleClick1(sourceId, callbackArg_0);
            break;
        }
        case 3: {
            // click on the item card
            handleClick2(sourceId, callbackArg_0);
            break;
        }
        }
    }
    private void handleClick1(int sourceId, View callbackArg_0) {
        switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            java.lang.Integer position = WishlistItemBinding2.this.position;
            // viewModel != null
            boolean viewModel1 = false;
            ShayaListingViewModel viewModel = WishlistItemBinding2.this.viewModel;

            viewModel1 = (viewModel) != null;
            if (viewModel1) {
                // The position is passed as the boxed Integer, so it may be null here, unlike the
                // long-press path, which unboxes it.
                viewModel.onItemActionClick(position);
            }
            break;
        }
        }
    }
    private void handleClick2(int sourceId, View callbackArg_1) {
        switch(sourceId) {
        case 3: {
            // localize variables for thread safety
            java.lang.Integer position = WishlistItemBinding2.this.position;
            // viewModel != null
            boolean viewModel1 = false;
            ShayaListingViewModel viewModel = WishlistItemBinding2.this.viewModel;

            viewModel1 = (viewModel) != null;
            if (viewModel1) {
                // The card's id, 3, opens the product; the heart's id, 1, goes to onItemActionClick.
                viewModel.openProductDetail(position);
            }
            break;
        }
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 119 and 163 reach the two setters; any other id returns false.
        if (119 == variableId) {
            setPosition((Integer) variable);
        } else if (163 == variableId) {
            setViewModel((ShayaListingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
