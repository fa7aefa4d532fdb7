package com.symelix.android.mvvm.cart.payment.failure.viewmodel

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.cart.payment.failure.PaymentFailureRepository
import com.symelix.android.mvvm.cart.payment.failure.model.FailurePageEvent
import com.symelix.android.mvvm.cart.payment.failure.model.FailurePageResponse
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Screen state for the payment failure page. orderNum must be restored from the bundle before
 * fetchPageContent does anything.
 */
class PaymentFailureViewModel(application: Application) : BaseViewModel2(application) {

    // ── Private ───────────────────────────────────────────────────────────────
    private val pendingEvents =
        Channel<FailurePageEvent>(Channel.BUFFERED)

    /**
     * Set only from a non-null body of a successful response, so submitFeedback sends a null
     * failure reason until a fetch succeeds.
     */
    private var failureResponse: FailurePageResponse? = null

    // ── Public ────────────────────────────────────────────────────────────────
    val events: Flow<FailurePageEvent> = pendingEvents.receiveAsFlow()
    /**
     * Stays null until restoreFromBundle finds the "orderNum" key, and every tracking call then
     * receives null.
     */
    var orderNum: String? = null
        private set

    // ── Actions ───────────────────────────────────────────────────────────────
    fun restoreFromBundle(bundle: Bundle?) {
        restoreOrderNum(bundle)
    }

    fun fetchPageContent() {
        // Without an order number, no request is made and no event is emitted.
        val orderNumber = orderNum ?: return

        // Each call starts a new request without cancelling any earlier one. Events wait in a
        // channel until a collector takes them, and each is delivered once.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = PaymentFailureRepository.instance.fetchFailurePage(orderNumber)
                handleResponse(response)
            } catch (e: Exception) {
                // Any exception, including one thrown inside handleResponse, ends as
                // MessageFetchFailed.
                Log.d("PVN", "==> FailureResponse exception : ${e.message}")
                pendingEvents.send(FailurePageEvent.MessageFetchFailed)
            }
        }
    }

    fun onOrderDetailsClick() {
        sessionRepository.trackPaymentFailureBack(orderNum)
    }

    fun onHelpClick() {
        sessionRepository.trackPaymentFailureCall(orderNum)
    }

    fun onContactSupportClick() {
        sessionRepository.sendPaymentFailureEmailEvent(orderNum)
    }

    fun submitFeedback(reason: String?, comment: String?, isHelpful: Boolean) {
        sessionRepository.trackPaymentFailureView(
            orderNum,
            reason,
            comment,
            isHelpful,
            failureResponse?.payuReason
        )
    }

    fun onPaymentRetryClick() {
        sessionRepository.sendRetryPaymentEvent(orderNum)
    }

    fun onBackToCartClick(){
        sessionRepository.sendPaymentFailureWhatsappEvent(orderNum)
    }

    // ── Private helpers ───────────────────────────────────────────────────────

    private suspend fun handleResponse(response: Response<FailurePageResponse>) {
        // Api failed and response was not success, emit fetch failed state.
        if (!response.isSuccessful) {
            pendingEvents.send(FailurePageEvent.MessageFetchFailed)
            return
        }
        val body = response.body()
        // A successful response with a null body emits no event, so the page gets neither an
        // update nor a failure.
        if (body != null) {
            // Keep the response for feedback tracking.
            failureResponse = body

            val message = body.status
            // Emit update message if the message is present and its flag is true.
            if (message != null && message.code == true) {
                pendingEvents.send(
                    FailurePageEvent.UpdateMessage(
                        primaryMsg = message.message,
                        secondaryMsg = message.otherMessage
                    )
                )
            } else {
                // Otherwise emit fetch failed event.
                pendingEvents.send(FailurePageEvent.MessageFetchFailed)
            }
        }
        Log.d("PVN", "==> FailureResponse : $body")
    }

    private fun restoreOrderNum(bundle: Bundle?) {
        // A missing key or null bundle leaves the current orderNum unchanged.
        if (bundle != null && bundle.containsKey("orderNum")) {
            // If the key holds null or a non-String value, orderNum is set to null.
            orderNum = bundle.getString("orderNum")
        }
    }
}
