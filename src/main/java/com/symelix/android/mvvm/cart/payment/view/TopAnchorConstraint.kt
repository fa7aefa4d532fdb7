package com.symelix.android.mvvm.cart.payment.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.d0
import androidx.constraintlayout.compose.g
import androidx.constraintlayout.compose.w

internal class TopAnchorConstraint(private val reference: g) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        d0.a.a(scope.j(), scope.i().d(), 0f, 0f, 6, null)
        // Only scope.k() is tied to reference.b(). The other two links target scope.i().
        w.a.a(scope.k(), reference.b(), 0f, 0f, 6, null)
        w.a.a(scope.f(), scope.i().b(), 0f, 0f, 6, null)
    }
}
