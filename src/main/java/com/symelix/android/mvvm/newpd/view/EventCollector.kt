/*
 * Takes each product details state emitted by a flow and turns it into calls on the product
 * details fragment. Most success states forward their payload and then hide the loader. Failure
 * states reset the fragment's pending flags so that a later tap can start again. This class reads
 * and writes the fragment's fields and binding directly, so emit must run on the main thread while
 * the fragment's view exists.
 */
package com.symelix.android.mvvm.newpd.view

import android.util.Log
import com.symelix.android.mvvm.newpd.ProductDetailsState
import com.symelix.android.mvvm.util.showFragmentToast
import kotlinx.coroutines.flow.FlowCollector

class EventCollector(
    private val fragment: NewProductDetailsFragment,
) : FlowCollector<ProductDetailsState> {

    override suspend fun emit(value: ProductDetailsState) {
        when (value) {
            is ProductDetailsState.Loading -> fragment.forwardShowLoader()
            is ProductDetailsState.ProductDetailsSuccess -> {
                // The old cart selection is cleared before the new details and the top widget are
                // forwarded.
                fragment.onClearCartSelection()
                fragment.forwardProductDetails(value)
                // The top widget model comes from the view model, not from this state.
                fragment.forwardTopWidget(fragment.viewModel.getTopWidgetModel())
                fragment.forwardHideLoader()
                Log.d("Alex", "addObservers: ")
                fragment.viewModel.sendProductViewEvent()
            }

            is ProductDetailsState.ProductDetailsFailure -> {
                // ctaClickPending is nullable, so comparing with true treats null as not pending.
                if (fragment.ctaClickPending == true) {
                    fragment.ctaClickPending = false
                }
                fragment.forwardHideLoader()
                // A failure with a null message hides the loader but shows no toast.
                value.message?.let { message ->
                    fragment.showFragmentToast(message)
                }
            }

            is ProductDetailsState.StoreCardAndPincodeFeatureSuccess -> fragment.forwardAvailability(
                value
            )

            is ProductDetailsState.StoreCardAndPincodeFeatureFailure -> if (fragment.tryAtHomePending == true) {
                // A failed availability check during a pending try-at-home request still proceeds,
                // with openTryAtHome set to false. When no such request is pending, the fragment's
                // pending state is reset instead.
                fragment.tryAtHomePending = false
                fragment.forwardProceed(openTryAtHome = false)
            } else {
                fragment.forwardResetPending()
            }

            is ProductDetailsState.StoreCardsSuccess -> fragment.forwardPincodeStore(value.data)
            is ProductDetailsState.EddSuccess -> fragment.forwardStoreCards(value.data)
            is ProductDetailsState.EddFailure -> fragment.forwardPincode(value.message)

            is ProductDetailsState.SimilarItemSuccess -> fragment.forwardSimilar(value)
            is ProductDetailsState.MoreProductSuccess -> fragment.forwardMoreProducts(value)

            is ProductDetailsState.CreateTahCartIdSuccess -> {
                fragment.forwardTahAdd(value)
                fragment.forwardHideLoader()
            }

            is ProductDetailsState.AddToTahCartSuccess -> {
                fragment.forwardTahCartResult(value)
                fragment.forwardHideLoader()
            }

            is ProductDetailsState.CreateCartIdSuccess -> {
                fragment.forwardNewCartId(value)
                fragment.forwardHideLoader()
            }

            is ProductDetailsState.CreateWishlistIdSuccess -> {
                // A newly created wishlist id starts the add at once, and the AddToWishlistSuccess
                // state later forwards the result.
                fragment.viewModel.addToWishlist()
                fragment.forwardHideLoader()
            }

            is ProductDetailsState.AddToWishlistSuccess -> {
                fragment.forwardWishlistResult(value)
                fragment.forwardHideLoader()
            }

            is ProductDetailsState.RemoveWishlistItemSuccess -> {
                fragment.forwardWishlistUpdate(value)
                fragment.forwardHideLoader()
            }

            is ProductDetailsState.AddToCartSuccess -> {
                fragment.forwardCartResult(value)
                fragment.forwardHideLoader()
            }

            is ProductDetailsState.TahLiveSuccess -> {
                fragment.forwardTahLive(value)
                fragment.forwardHideLoader()
            }

            is ProductDetailsState.NotifySuccess -> {
                // The current sku is attached to the notify result before the fragment
                // handles it.
                value.data.baseSku = fragment.viewModel.getProductSku()
                fragment.handleNotifyResult(value.data)
                fragment.forwardHideLoader()
            }

            is ProductDetailsState.Empty -> {
                // Empty clears the CTA flag and replays a tap on linearLayout2, so that view's
                // click listener runs again. This branch does not hide the loader.
                fragment.ctaClickPending = false
                fragment.mBinding.linearLayout2.performClick()
            }

            else -> Unit
        }
    }
}
