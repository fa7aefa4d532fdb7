/*
 * Handles each exchange-rate result emitted for the digi-gold item at the given index, and acts
 * only on Resource.Success. On success it picks the tanishqGold or safeGold rate based on the
 * item's provider. It passes that rate and the quantity to the view model, resets redeemAmount to
 * 0, copies the rate id and gold rate onto the item, sets the item's rate text and refreshes that
 * item. Last, it sets tabIndex from the minimum redeem prices.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.cart.payment.model.ResRedeem
import com.symelix.android.mvvm.cart.payment.model.apiModel.ExchangeRateResponse
import kotlinx.coroutines.flow.FlowCollector

class ExchangeRateCollector(
    private val viewModel: PaymentViewModel2,
    private val digiGoldPopData: ResRedeem.DigiGoldPopData,
    private val index: Int,
    private val quantity : Int
) : FlowCollector<Resource<ExchangeRateResponse>> {
    override suspend fun emit(value: Resource<ExchangeRateResponse>) {
        if (value is Resource.Success) {
            // A null payload inside a success result turns the whole update into a no-op.
            value.data.data?.let { exchangeRateResponse ->
                val apiData = (
                    if (digiGoldPopData.items?.get(index)?.provider == "tanishq") exchangeRateResponse.tanishqGold else exchangeRateResponse.safeGold
                    )
                // This runs before rateId and goldRate are copied onto the item, so at this call
                // the item still holds its previous values.
                viewModel.applyDigiGoldRate(digiGoldPopData, index, quantity,  apiData?.goldRate)
                viewModel.redeemAmount.value = 0
                // Any provider other than exactly "tanishq", including a null item or provider,
                // selects the safeGold rate.
                digiGoldPopData.items?.get(index)?.rateId = (
                    if (digiGoldPopData.items?.get(index)?.provider == "tanishq") exchangeRateResponse.tanishqGold else exchangeRateResponse.safeGold
                    )?.rateId
                digiGoldPopData.items?.get(index)?.goldRate = (
                    if (digiGoldPopData.items?.get(index)?.provider == "tanishq") exchangeRateResponse.tanishqGold else exchangeRateResponse.safeGold
                    )?.goldRate
                // A missing formatted rate becomes an empty string, so the rate text is never
                // null.
                val rate = (
                    if (digiGoldPopData.items?.get(index)?.provider == "tanishq") exchangeRateResponse.tanishqGold else exchangeRateResponse.safeGold
                    )?.formattedGoldRate
                    ?: ""
                viewModel.setItemRateText(
                    index, "Gold Exchange Rate",
                    rate
                )
                viewModel.refreshDigiGoldItem(index)
                value.data.data?.tanishqGold
                value.data.data?.tanishqGold?.minRedeemPrice?.toInt()?.let { value ->
                    viewModel.tabIndex.value =
                        value
                }
                value.data.data?.safeGold
                // This runs after the tanishqGold block, so when both prices exist the safeGold
                // value is what stays in tabIndex.
                value.data.data?.safeGold?.minRedeemPrice?.toInt()?.let { value ->
                    viewModel.tabIndex.value =
                        value
                }
            }
        }
    }
}
