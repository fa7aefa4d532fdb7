/*
 * Hosts the listing screen's modal bottom sheet and picks its content from the view model's
 * paymentSheetState: a sort chooser for LP_SORT, similar products for LP_SIMILAR_PRODUCTS, and
 * nothing otherwise. On each composition it hands the sheet state and a composition-bound
 * coroutine scope to the view model, which holds them alongside its snackbar state.
 */
package com.symelix.android.mvvm.listing.view

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import com.symelix.android.Utils.compose.BottomSheet
import com.symelix.android.mvvm.cart.payment.ui.PaymentFlowStep
import com.symelix.android.mvvm.cart.payment.ui.rememberImeState
import com.symelix.android.mvvm.listing.model.SortOptionsItem
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Opt-in is required because rememberModalBottomSheetState and ModalBottomSheetValue are
 * experimental Material APIs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OpenBottomSheet(listingViewModel: ListingViewModel?, onDismiss: (() -> Unit)? = null) {

    // With a null view model nothing is composed at all, not even an empty sheet.
    listingViewModel?.let { viewModel ->
        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )

        // The view model is given this same remembered state object, starting Hidden with no
        // half-expanded stop.
        viewModel.scaffoldState = bottomSheetState

        // ---------------- KEYBOARD HANDLING ----------------
        val imeState = rememberImeState()
        val scrollState = rememberScrollState()
        // The effect restarts whenever keyboard visibility flips; only the change to visible
        // triggers a scroll to maxValue.
        LaunchedEffect(imeState.value) {
            if (imeState.value) {
                scrollState.scrollTo(
                    scrollState.maxValue) // Always scroll to bottom
            }
        }

        val coroutineScope: CoroutineScope = rememberCoroutineScope()
        // The scope is cancelled when this composable leaves composition, so work launched on it
        // from the view model stops then.
        viewModel.coroutineScope = coroutineScope

        BottomSheet(
            snackBarState = viewModel.snackbarState,
            onDismiss = onDismiss,
            content = {},
            sheetContent = {
                viewModel.let { vm ->
                    when (vm.paymentSheetState.value) {
                        PaymentFlowStep.LP_SORT -> {
                            // The !! means LP_SORT must only be set after sortOptions is filled; a
                            // null list throws here.
                            val sortItems: List<SortOptionsItem> = viewModel.sortOptions!!
                            LPSortDesignsByBottomSheetComponent(
                                viewModel,
                                sortList = sortItems
                            )
                        }

                        PaymentFlowStep.LP_SIMILAR_PRODUCTS -> {
                            LPSimilarProductsBottomSheetComponent(viewModel, viewModel.similarItems)
                        }

                        // NONE and any other step leave the sheet content empty.
                        PaymentFlowStep.NONE -> {}
                        else -> {}
                    }
                }
            }
        )
    }
}
