/*
 * Shows a non-null message in a scrollable, cancelable dialog, doing nothing when the fragment has
 * no context or the message is null.
 */
package com.symelix.android.mvvm.cart.payment.view

import com.symelix.android.mvvm.util.showMessageDialogWithDefaults

internal class MessageShower(
    private val fragment: PaymentFragment
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        val context = fragment.getContext() ?: return
        if (message == null) return
        message.showMessageDialogWithDefaults(
            context,
            scrollable = true,
            cancelable = true
        )
    }
}
