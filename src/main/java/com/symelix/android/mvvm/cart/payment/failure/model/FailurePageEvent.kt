/*
 * Events the failure page reacts to: messages to show, either of which may be null, or a failed
 * message fetch.
 */
package com.symelix.android.mvvm.cart.payment.failure.model

sealed class FailurePageEvent {
    data class UpdateMessage(val primaryMsg: String?, val secondaryMsg: String?) :
        FailurePageEvent()

    object MessageFetchFailed : FailurePageEvent()
}
