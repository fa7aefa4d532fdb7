package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.c0
import androidx.constraintlayout.compose.z

class SemanticsApplier(private val layoutReference: z) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsReceiver: SemanticsPropertyReceiver) {
        // Hands the receiver and the stored reference to c0.a unchanged.
        c0.a(semanticsReceiver, layoutReference)
    }
}
