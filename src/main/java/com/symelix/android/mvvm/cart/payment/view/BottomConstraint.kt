package com.symelix.android.mvvm.cart.payment.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.d0
import androidx.constraintlayout.compose.g
import androidx.constraintlayout.compose.w

internal class BottomConstraint(private val reference: g) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Two links target scope.i(). Only scope.f() is tied to reference.e().
        d0.a.a(scope.j(), scope.i().d(), 0f, 0f, 6, null)
        w.a.a(scope.k(), scope.i().e(), 0f, 0f, 6, null)
        w.a.a(scope.f(), reference.e(), 0f, 0f, 6, null)
    }
}
