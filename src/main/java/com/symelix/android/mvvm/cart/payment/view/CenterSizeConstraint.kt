package com.symelix.android.mvvm.cart.payment.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.u
import androidx.constraintlayout.compose.w

internal object CenterSizeConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Both sides link to scope.i(). The size passed to scope.q is derived from the 0.45f
        // fraction.
        ConstrainScope.o(scope, scope.i().d(), scope.i().c(), 0f, 0f, 0f, 0f, 1f, 0x3C, null)
        w.a.a(scope.k(), scope.i().e(), 0f, 0f, 6, null)
        scope.q(u.a_4.c(0.45f))
    }
}
