package com.symelix.android.mvvm.cart.payment.viewmodel

import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.cart.payment.model.ResRedeem
import com.symelix.android.mvvm.cart.payment.model.apiModel.ExchangeRateResponse
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentResponseData
import com.symelix.android.mvvm.cart.payment.model.state.PaymentState
import com.symelix.android.mvvm.cart.payment.ui.PaymentFlowStep
import com.symelix.android.mvvm.util.showCustomToastWithDefaults
import kotlinx.coroutines.launch

/**
 * Shared no-op for places that take an action but need none.
 */
internal val EmptyAction: () -> Unit = { }

internal val IdentityStringMapper: (String) -> CharSequence = { it }

/**
 * Retry calls updateExchangeOrder with false.
 */
internal fun PaymentViewModel.exchangeOrderRetryAction(): () -> Unit =
    { updateExchangeOrder(false) }

internal fun PaymentViewModel.exchangeRateRefreshAction(
    groupIndex: Int,
    childIndex: Int
): () -> Unit =
    { onExchangeRateRefresh(groupIndex, childIndex) }

internal fun PaymentViewModel.digiGoldRetryAction(value: String): () -> Unit =
    { redeemDigiGold(value) }

// Runs when the digi gold global timer runs out.
internal suspend fun PaymentViewModel.onDigiGoldPriceExpired() {
    paymentStateFlow2.emit(
        PaymentState.ShowErrorMessage("Gold price got expired. Please refresh the price. You need to reapply the expired digi gold.")
    )
}

internal suspend fun PaymentViewModel.handleDigiGoldRedeemResult(
    result: Resource<PaymentResponseData>,
    comingPaisaValue: ResRedeem.DigiGoldPopItemData?,
    textValue: Boolean,
    updatedValue: Double,
    initialValue: Double
) {
    when (result) {
        is Resource.Success -> {
            // A successful redeem cancels any running giftCardSession.
            giftCardSession?.cancel()
            val successMessage = result.data.status?.message
            if (successMessage != null) {
                showCustomToastWithDefaults(
                    message = successMessage,
                    activity = context
                )
            }

            applyDigiGoldPopData(
                comingPaisaValue?.id,
                comingPaisaValue?.name,
                textValue,
                updatedValue,
                initialValue
            )
            // -1 clears the digi gold selection after a successful redeem.
            selectedDigiGoldIndex.value = -1
            updatePaymentSummary()
            fetchPaymentInfo()
        }

        else -> {
            loader.dismiss()
        }
    }
}

internal suspend fun PaymentViewModel.handleDigiGoldExchange(
    result: Resource<ExchangeRateResponse>,
    comingPaisaValue: ResRedeem.DigiGoldPopItemData,
    textValue: Boolean,
    updatedValue: Double,
    initialValue: Double,
    data: ResRedeem.DigiGoldPopData,
    groupIndex: Int
) {
    when (result) {
        is Resource.Success -> {
            val successMessage = result.data.message
            if (successMessage != null) {
                showCustomToastWithDefaults(
                    message = successMessage,
                    activity = context
                )
            }

            applyDigiGoldPopData(
                comingPaisaValue.id,
                comingPaisaValue.name,
                textValue,
                updatedValue,
                initialValue
            )
            // Set only after applyDigiGoldPopData, so the stored item carries the values just
            // applied.
            comingPaisaValue.updatedValue = updatedValue
            comingPaisaValue.initialValue = initialValue

            // Writes the updated item back at groupIndex so the list holds the new values. Skipped
            // when items is null.
            data.items?.set(groupIndex, comingPaisaValue)
            refreshExchangeState()

            // Emits the OTP step only when it is not already current, so a repeated success does
            // not emit it twice.
            if (paymentFlowStep.value != PaymentFlowStep.DIGIGOLD_VERIFY_OTP) {
                uiScope?.launch {
                    emitUiState(PaymentFlowStep.DIGIGOLD_VERIFY_OTP)
                }
            }
        }

        else -> {

        }
    }
}

/**
 * A success always refetches payment info. Other results are ignored.
 */
internal suspend fun PaymentViewModel.handleExchangeResult(result: Resource<PaymentResponseData>, isLogged: Boolean) {
    when (result) {
        is Resource.Success -> {
            // Payment mode is tracked only for logged calls.
            if (isLogged) trackPaymentMode("exchange_order")
            paymentStateFlow2.emit(
                PaymentState.ShowExchangeStatus(
                    result.data.data,
                    result.data.status?.message
                )
            )
            fetchPaymentInfo()
        }

        else -> {

        }
    }
}

internal suspend fun PaymentViewModel.handleDigiGoldPaymentResult(
    result: Resource<PaymentResponseData>,
    comingPaisaValue: ResRedeem.DigiGoldPopItemData
) {
    // Every result is tracked against the item id as "Success" or "Failure".
    when (result) {
        is Resource.Success -> {
            trackContributions(
                comingPaisaValue.id,
                "Success"
            )
            updateDigiGoldMessage(result.data.status?.message)
            refreshPaymentInfo()
        }

        else -> {
            loader.dismiss()
            trackContributions(
                comingPaisaValue.id,
                "Failure"
            )
        }
    }
}

internal suspend fun PaymentViewModel.handleExchangeRateResult(
    result: Resource<ExchangeRateResponse>,
    comingPaisaValue: ResRedeem.DigiGoldPopData,
    groupIndex: Int,
    childIndex: Int
) {
    when (result) {
        is Resource.Success -> {
            val digiGoldApiData =
                result.data.data?.digiGoldApiData

            // Without digiGoldApiData, nothing is updated and no error is shown.
            if (digiGoldApiData != null) {
                updateExchangeRate(
                    comingPaisaValue,
                    groupIndex,
                    childIndex,
                    digiGoldApiData.goldRate
                )
                // A fresh rate resets lastUpdatedTime to 0.
                lastUpdatedTime.value = 0
                // Rate id and gold rate are stored on the item at groupIndex, and childIndex is
                // not used here.
                comingPaisaValue.items
                    ?.get(groupIndex)?.rateId = digiGoldApiData.rateId
                comingPaisaValue.items?.get(groupIndex)
                    ?.goldRate = digiGoldApiData.goldRate
                showExchangeRateStatus(
                    groupIndex,
                    "Gold Exchange Rate",
                    digiGoldApiData.formattedGoldRate ?: ""
                )
                clearExchangeError(groupIndex)
                // currencyRefresh changes only when minRedeemPrice is present.
                result.data.data?.digiGoldApiData
                    ?.minRedeemPrice?.let {
                        currencyRefresh.value = it.toInt()
                    }
            }
        }

        else -> {

        }
    }
}
