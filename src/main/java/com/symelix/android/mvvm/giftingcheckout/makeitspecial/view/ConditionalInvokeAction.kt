/*
 * Callable that runs the wrapped action only while isSet is false; otherwise invoking it does
 * nothing.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

internal class ConditionalInvokeAction(
    private val isSet: Boolean,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (!isSet) {
            action()
        }
    }
}
