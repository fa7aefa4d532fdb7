package com.symelix.android.Utils

import android.app.Activity
import com.symelix.android.models.paymentModel.UpiModel

/**
 * Stand-in for the UPI payment SDK that the payment page hands the gateway's UPI form to. That SDK
 * is not part of this build, so no UPI app is opened and no payment is ever reported as made: every
 * start ends in onUpiError, and the page shows its failure screen.
 */
object UpiPaymentHelper {

    interface UpiPaymentCallback {
        fun onSuccess()
        fun onFailure()
        fun onUpiError()
        fun onBackApprove()
    }

    @JvmStatic
    fun startUpiPayment(upiModel: UpiModel, callback: UpiPaymentCallback, activity: Activity) {
        callback.onUpiError()
    }
}
