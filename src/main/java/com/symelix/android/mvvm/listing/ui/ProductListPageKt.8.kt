package com.symelix.android.mvvm.listing.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.symelix.android.mvvm.listing.model.Buttons
import com.symelix.android.mvvm.listing.model.Product
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import com.symelix.android.mvvm.util.AppUtils
import com.symelix.android.mvvm.util.helpers.AppPreferences
import kotlinx.coroutines.launch

@Composable
fun ListingCTA(
    listingViewModel: ListingViewModel, button: Buttons, showSpacer: Boolean, product: Product?, position: Int, navController: NavHostController
) {
    val applicationPreferences: AppPreferences? = AppPreferences.getInstance()
    val pinCode = applicationPreferences?.getPincode()
    Row {
        OutlineButton(
            button.displayName ?: "", onClick = {
                listingViewModel.selectProduct(product)
                listingViewModel.selectedPosition.value = position
                if (listingViewModel.isCtaLoading.value) return@OutlineButton
                when (button.code) {
                    "tah_live" -> {
                        listingViewModel.viewModelScope.launch {
                            ListingCtaAddToCartCoroutine(
                                listingViewModel, product, position
                            )
                        }
                        // Tracking runs at once, without waiting for the launched coroutine.
                        listingViewModel.trackSelectedProductPrice()

                    }

                    "store_pick_up" -> {
                        // Navigation happens even without a pin code; the availability check also
                        // needs a non-null size, sku and stored country code.
                        navController.navigate("StoreAvailability")
                        if (AppUtils.isNotBlank(pinCode)) {
                            product?.let {
                                it.size?.let { size ->
                                    it.sku?.let { sku ->
                                        val sourceCode = AppUtils.getStoredCountryCode()
                                        if (sourceCode != null) {
                                            listingViewModel.checkStoreAvailability(
                                                sourceCode, sku, size
                                            )
                                        }
                                    }
                                }
                            }
                            // If product or its size is null, this stores the text "null", not an
                            // empty label.
                            listingViewModel.sortLabel.value = product?.size.toString()
                            listingViewModel.trackProductClick("ProductStoreCard")
                        }

                    }

                    "try_at_home" -> {
                        // With no pin code, the pin code sheet opens instead of using the sku.
                        if (!AppUtils.isNotBlank(pinCode)) {
                            listingViewModel.sortLabel.value = product?.size.toString()
                            listingViewModel.viewModelScope.launch {
                                ListingCtaPinCodeSheetCoroutine(listingViewModel)
                            }
                        } else {
                            product?.sku?.let {
                                handleProductSelection(
                                    listingViewModel, it
                                )
                            }
                        }
                        // Runs in both branches, so the selection clears either way.
                        listingViewModel.clearTahSelection()
                    }
                }
                listingViewModel.isCtaLoading.value = true
                listingViewModel.viewModelScope.launch {
                    // isCtaLoading is set to true just before this for every button code,
                    // including unmatched ones, so later taps return early until something sets it
                    // back to false.
                    ListingCtaResetLoadingContinuation(listingViewModel)
                }
            })
        if (showSpacer) {
            Spacer(
                Modifier.width(10.dp)
            )
        }
        OutlineVideoCallGreenCta(null) {
            listingViewModel.selectProduct(product)
            // The product is selected even when this guard returns, so a tap during loading still
            // changes the selection.
            if (listingViewModel.isCtaLoading.value) return@OutlineVideoCallGreenCta
            // Here the flag is set before the launch, not after.
            listingViewModel.isCtaLoading.value = true
            listingViewModel.trackSelectedProductPrice()
            listingViewModel.viewModelScope.launch {
                ListingCtaAddToCartContinuation(
                    listingViewModel, product, position
                )
            }
        }
        Spacer(
            Modifier.width(10.dp)
        )
    }

}
