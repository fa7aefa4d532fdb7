/*
 * Keeps one process-wide map of payment summary strings, keyed by PaymentCheck keys. refresh
 * replaces the contents from a payment response, and getValuesFor reads back only the requested
 * checks that are present.
 */
package com.symelix.android.mvvm.cart.payment

import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentResponseData

class PaymentSummaryStore private constructor() {

    private val summaries: HashMap<String, String> = HashMap<String, String>()
    /**
     * Same map object as summaries, so writes made through refresh are exactly what getValuesFor
     * reads.
     */
    private var summaryMap: HashMap<String, String> = summaries

    companion object {
        private var instance: PaymentSummaryStore? = null

        /**
         * Creates the instance on the first call and returns that same instance on every later
         * call.
         */
        fun getInstance(): PaymentSummaryStore? {
            if (instance == null) {
                instance = PaymentSummaryStore()
            }
            return instance
        }

    }

    /**
     * Missing response fields are stored as empty strings. For example, a subtotal of "500" ends
     * up as CHK_TotalOrderValue -> "500".
     */
    private fun populateFromResponse(data: PaymentResponseData?) {
        addValue(
            PaymentCheck.TotalOrderValueCheck,
            data?.applicablePaymentMethods?.summary?.subtotal.orEmpty()
        )
        addValue(
            PaymentCheck.AmountPayableCheck,
            data?.applicablePaymentMethods?.summary?.formattedTotalCost.orEmpty()
        )
    }

    /**
     * Checks whose key is absent are left out of the result rather than mapped to a value; after
     * any non-null refresh both keys exist.
     */
    fun getValuesFor(vararg value: PaymentCheck): HashMap<String, String> {
        val toReturn = HashMap<String, String>()
        value.forEach {
            if (summaryMap.containsKey(it.key)) {
                toReturn[it.key] = summaryMap[it.key].orEmpty()
            }
        }
        return toReturn
    }

    fun refresh(data: PaymentResponseData?) {
        // A null response is ignored, so the previous values stay; otherwise the old values are
        // cleared before the new ones are added.
        data?.let {
            summaries.clear()
            populateFromResponse(it)
        }
    }

    private fun addValue(check: PaymentCheck, value: String) {
        summaries.putPair(check.key to value)
    }

}
