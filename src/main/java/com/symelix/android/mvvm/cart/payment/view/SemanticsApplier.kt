@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.designInfoProvider
import androidx.constraintlayout.compose.Measurer

internal class SemanticsApplier(
    private val scope: Measurer
) : (SemanticsPropertyReceiver) -> Unit {

    /**
     * Forwards each semantics receiver, and sets its designInfoProvider to the scope given at construction.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = scope
    }
}
