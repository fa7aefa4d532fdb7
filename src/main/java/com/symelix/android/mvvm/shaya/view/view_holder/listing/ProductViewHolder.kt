/*
 * Binds a product row and runs its wishlist toggle. A value on the shared loadingState LiveData
 * reaches every bound product holder, but only the one whose stored position equals
 * productIndexClicked acts on it. On event 12 that holder calls add or remove on the view model
 * and waits for either the matching result LiveData or errorMessage. On success it updates the
 * product's flag, asks the view model to reload and writes 13 to loadingState; on error it only
 * stops the icon animation. Every observer uses this holder as its lifecycle owner.
 */
package com.symelix.android.mvvm.shaya.view.view_holder.listing

import com.symelix.android.R
import com.symelix.android.databinding.ShayaListingItemBinding
import com.symelix.android.mvvm.shaya.model.wishlist.WishListAddOrDelete
import com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingCommonViewModel
import com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingViewModel
import com.symelix.android.mvvm.util.AnimationUtils2

class ProductViewHolder(
    private val binding: ShayaListingItemBinding
) : BaseListingViewHolder(binding) {

    /**
     * Position from the latest onBind. It stays -1 until the first bind, so it matches
     * productIndexClicked only if that is also -1.
     */
    private var position = -1

    override fun onBind(viewModelArg: ShayaListingCommonViewModel, itemPosition: Int) {
        // Throws ClassCastException if the adapter passes any other ShayaListingCommonViewModel
        // subtype.
        val viewModel = viewModelArg as ShayaListingViewModel
        binding.viewModel = viewModel
        binding.position = itemPosition
        position = itemPosition
        // Only the holder of the clicked item handles the event
        viewModel.loadingState.observe(this, object : androidx.lifecycle.Observer<Int> {
            override fun onChanged(event: Int) {
                // The check reads the field, not itemPosition, so after a rebind this observer
                // answers for the new row.
                if (viewModel.productIndexClicked == position) {
                    handleRefreshEvent(event, viewModel)
                }
            }
        })
    }

    private fun handleRefreshEvent(event: Int, viewModel: ShayaListingViewModel) {
        when (event) {
            // Only 12 is handled; every other value, including the 0 and 13 this holder writes
            // itself, is ignored.
            12 -> {
                // Toggle the wishlist state of this item
                bindWishlistObservers(position, viewModel)
                // Set back to 0 right after the request starts, so observers that attach later do
                // not get 12 replayed and start a second toggle.
                viewModel.loadingState.value = 0
            }
        }
    }

    private fun bindWishlistObservers(index: Int, viewModel: ShayaListingViewModel) {

        // Starts the icon's grow animation, which stopWishlistAnimation clears once a result or an
        // error arrives.
        resetWishlistIcon()

        // Values replayed while the observers register are ignored; each observer detaches after
        // the first result or error.
        var armed = false
        // Kept in vars so that each observer can detach the other; both are assigned through also
        // before armed becomes true.
        var resultObserver: androidx.lifecycle.Observer<WishListAddOrDelete>? = null
        var errorObserver: androidx.lifecycle.Observer<String?>? = null
        val product = viewModel.getProduct(index)
        // The direction comes from the product's current flag. A null product counts as not in the
        // wishlist and takes the add path.
        if (product?.isAddedToWishList == true) {
            viewModel.removeFromWishList(index)
            // Removal answers on wishListToggle and addition on wishListResult, so each branch
            // listens to a different LiveData.
            viewModel.wishListToggle.observe(this, object : androidx.lifecycle.Observer<WishListAddOrDelete> {
                override fun onChanged(delete: WishListAddOrDelete) {
                    if (!armed) return
                    viewModel.wishListToggle.removeObserver(this)
                    // Dropping the error observer as well means a later errorMessage value no
                    // longer reaches this finished toggle.
                    errorObserver?.let { viewModel.errorMessage.removeObserver(it) }
                    onWishlistRemoved(index, viewModel)
                }
            }.also { resultObserver = it })
        } else {
            viewModel.addToWishList(index)
            viewModel.wishListResult.observe(this, object : androidx.lifecycle.Observer<WishListAddOrDelete> {
                override fun onChanged(delete: WishListAddOrDelete) {
                    if (!armed) return
                    viewModel.wishListResult.removeObserver(this)
                    errorObserver?.let { viewModel.errorMessage.removeObserver(it) }
                    onWishlistAdded(index, viewModel)
                }
            }.also { resultObserver = it })
        }

        // Stop the icon animation when errorMessage emits
        viewModel.errorMessage.observe(this, object : androidx.lifecycle.Observer<String?> {
            override fun onChanged(s: String?) {
                if (!armed) return
                viewModel.errorMessage.removeObserver(this)
                // Only one of the two LiveData holds resultObserver. LiveData.removeObserver
                // returns quietly for an observer that is not registered, so calling it on both is
                // harmless.
                resultObserver?.let {
                    viewModel.wishListToggle.removeObserver(it)
                    viewModel.wishListResult.removeObserver(it)
                }
                stopWishlistAnimation()
            }
        }.also { errorObserver = it })
        // This is set only after all three observe calls, because LiveData hands its current value
        // to a newly active observer during observe and those stale values must be dropped.
        armed = true
    }

    // Start the wishlist icon animation
    private fun resetWishlistIcon() {
        AnimationUtils2.growView(binding.wishlistIcon)
    }

    /**
     * Clearing the view's animation stops the grow started in resetWishlistIcon.
     */
    private fun stopWishlistAnimation() = binding.wishlistIcon.setAnimation(null)

    // Handle wishlist addition
    private fun onWishlistAdded(index: Int, viewModel: ShayaListingViewModel) {
        stopWishlistAnimation()
        val product = viewModel.getProduct(index)
        // With a null product the flag is skipped and applyFilterAndLoad receives a null sku.
        product?.isAddedToWishList = true
        // The add path calls applyFilterAndLoad, while the remove path calls applyFilter; both
        // pass the sku.
        viewModel.applyFilterAndLoad(product?.sku)
        // Reports completion on the shared loadingState. This holder's own observer ignores 13
        // because it acts only on 12.
        viewModel.loadingState.value = 13
    }

    // Handle wishlist removal
    private fun onWishlistRemoved(index: Int, viewModel: ShayaListingViewModel) {
        stopWishlistAnimation()
        val product = viewModel.getProduct(index)
        product?.isAddedToWishList = false
        viewModel.applyFilter(product?.sku)
        // Only removal swaps the drawable; the add path leaves the image unchanged.
        binding.wishlistIcon.setImageResource(R.drawable.wishlistbreak)
        viewModel.loadingState.value = 13
    }
}
