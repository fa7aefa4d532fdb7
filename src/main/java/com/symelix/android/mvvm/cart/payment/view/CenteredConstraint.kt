package com.symelix.android.mvvm.cart.payment.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.w

internal object CenteredConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        // Both calls link to constraintScope.i() with zero offsets.
        ConstrainScope.c(constraintScope, constraintScope.i(), 0f, 2, null)
        w.a.a(constraintScope.f(), constraintScope.i().b(), 0.0f, 0.0f, 6, null)
    }
}
