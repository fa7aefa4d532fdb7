/*
 * Sets the MutableState held in state.element to false, reading element when invoked, not when
 * constructed.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class HideStateAction(
    private val state: Ref.ObjectRef<MutableState<Boolean>>
) : () -> Unit {
    override fun invoke() {
        state.element.value = false
    }
}
