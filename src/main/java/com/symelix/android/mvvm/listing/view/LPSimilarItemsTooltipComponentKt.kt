/*
 * Shows an empty, full-width dialog while the discount flag and the tooltip-shown flag are both
 * false and isDisplayed is true. After three seconds a keyed effect hides it, reports completion,
 * and sets isDiscountVisible to true, which turns off the outer condition for later passes.
 */
package com.symelix.android.mvvm.listing.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import kotlinx.coroutines.delay

@Composable
fun LPSimilarItemsTooltipComponent(
    listingViewModel: ListingViewModel,
    isSimilarItemTooltipShown: MutableState<Boolean>,
    isDisplayed: MutableState<Boolean>,
    isFocusable: Boolean = false,
    dismissOnBackPress: Boolean = false,
    dismissOnClickOutside: Boolean = false
) {
    val value = listingViewModel.isDiscountVisible.value
    if (!value && !isSimilarItemTooltipShown.value) {
        // Hides the tooltip three seconds after it was displayed
        LaunchedEffect(isDisplayed.value) {
            // The effect restarts each time isDisplayed changes. A restart cancels any pending
            // delay, and this early return makes the change to false end it at once.
            if (!isDisplayed.value) {
                return@LaunchedEffect
            }
            delay(3000)
            isDisplayed.value = false
            listingViewModel.trackTooltip2Completed()
            // Once this is true, the outer if fails, so the effect and the dialog both leave the
            // composition.
            listingViewModel.isDiscountVisible.value = true
            listingViewModel.showSimilarItemTooltip.value = false
        }
        if (isDisplayed.value) {
            // With usePlatformDefaultWidth false, the dialog is not held to the platform's default
            // dialog width.
            val properties = DialogProperties(
                dismissOnBackPress = dismissOnBackPress,
                dismissOnClickOutside = dismissOnClickOutside,
                usePlatformDefaultWidth = false
            )
            // With both dismiss options false by default, the three-second timer is the only way
            // this dialog closes.
            Dialog(
                onDismissRequest = {
                    isDisplayed.value = false
                },
                properties = properties,
                content = {}
            )
        }
    }
}
