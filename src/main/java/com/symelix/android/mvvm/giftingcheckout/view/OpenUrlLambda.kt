/*
 * Opens a URL in an external viewer. When the URL is non-empty, it marks a store as selected in
 * the view model and then starts a VIEW intent from the fragment; a null or empty URL does
 * nothing.
 */
package com.symelix.android.mvvm.giftingcheckout.view

import android.content.Intent
import android.net.Uri
import com.symelix.android.mvvm.giftingcheckout.viewmodel.GiftCheckoutShippingViewModel

internal class OpenUrlLambda(
    private val url: String?,
    private val viewModel: GiftCheckoutShippingViewModel,
    private val fragment: GiftCheckoutFragment
) : Function0<Unit> {

    override fun invoke() {
        openUrl()
    }

    fun openUrl() {
        if (!url.isNullOrEmpty()) {
            try {
                // The store is marked before the launch, so the mark remains even if starting the
                // activity throws.
                viewModel.markStoreSelected()
                fragment.startActivity(
                    Intent("android.intent.action.VIEW", Uri.parse(url)).apply {
                        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                        flags = 268468224
                    }
                )
            } catch (e: Exception) {
            }
        }
    }
}
