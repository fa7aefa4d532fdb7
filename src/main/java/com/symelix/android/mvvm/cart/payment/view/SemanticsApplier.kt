package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.ui.semantics.x
import androidx.constraintlayout.compose.c0
import androidx.constraintlayout.compose.z

internal class SemanticsApplier(
    private val scope: z
) : (x) -> Unit {

    /**
     * Forwards each semantics receiver, with the scope given at construction, to c0.a.
     */
    override fun invoke(semantics: x) {
        c0.a(semantics, scope)
    }
}
