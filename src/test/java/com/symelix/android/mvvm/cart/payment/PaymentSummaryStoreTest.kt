/*
 * Checks that PaymentSummaryStore, reached through getInstance, turns a payment response into
 * display values keyed by PaymentCheck. A later refresh with a real response replaces those
 * values, while a null one does not.
 */
package com.symelix.android.mvvm.cart.payment

import com.google.gson.Gson
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentResponseData
import org.junit.Assert.assertEquals
import org.junit.Test

class PaymentSummaryStoreTest {

    private val store = PaymentSummaryStore.getInstance()!!
    private val checks = arrayOf(PaymentCheck.TotalOrderValueCheck, PaymentCheck.AmountPayableCheck)

    private fun response(json: String) = Gson().fromJson(json, PaymentResponseData::class.java)

    @Test
    fun refreshKeepsSubtotalAndNetPayableUnderTheirChecks() {
        store.refresh(response("""{"applicable_payment_methods":{"summary":
            {"subtotal":"₹1,20,000","formatted_net_payable":"₹1,15,000","net_payable":115000}}}"""))
        // The subtotal goes under CHK_TotalOrderValue and the formatted net payable, not the
        // numeric net_payable, goes under CHK_AmountPayable.
        val expected = hashMapOf("CHK_TotalOrderValue" to "₹1,20,000", "CHK_AmountPayable" to "₹1,15,000")
        assertEquals(expected, store.getValuesFor(*checks))
        // A null response leaves the values from the last refresh in place.
        store.refresh(null)
        assertEquals(expected, store.getValuesFor(*checks))
    }

    @Test
    fun responseWithoutSummaryStoresEmptyValues() {
        store.refresh(response("""{"applicable_payment_methods":{"summary":{"subtotal":"₹10"}}}"""))
        // A response that has no summary resets both values to empty strings and discards the
        // earlier subtotal of ₹10.
        store.refresh(response("""{"auto_removed":true}"""))
        assertEquals(hashMapOf("CHK_TotalOrderValue" to "", "CHK_AmountPayable" to ""), store.getValuesFor(*checks))
    }
}
