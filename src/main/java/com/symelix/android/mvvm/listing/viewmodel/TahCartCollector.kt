/*
 * On a successful cart response that carries a non-empty session id, stores that id as the cart id
 * in AppPreferences and then calls handleProductSelection with the view model and cart key.
 */
package com.symelix.android.mvvm.listing.viewmodel

import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.listing.ui.handleProductSelection
import com.symelix.android.mvvm.tah.tahCart.model.TahCartModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import kotlinx.coroutines.flow.FlowCollector

class TahCartCollector(
    private val viewModel: ListingViewModel,
    private val cartKey: String
) : FlowCollector<Resource<TahCartModel>> {
    override suspend fun emit(value: Resource<TahCartModel>) {
        when (value) {
            is Resource.Success -> {
                val data = value.data
                // Null data, or a null or empty session id, skips both the save and
                // handleProductSelection.
                if (data != null && AppUtils.isNotNullOrEmpty(data.sessionId)) {
                    val pref = AppPreferences.getInstance()
                    // If getInstance returns null, the id is not saved but handleProductSelection
                    // still runs.
                    pref?.setTahCartId(data.sessionId)
                    handleProductSelection(viewModel, cartKey)
                }
            }

            else -> {}
        }
    }
}
