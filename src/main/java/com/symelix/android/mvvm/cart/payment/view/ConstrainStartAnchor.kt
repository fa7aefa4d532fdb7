package com.symelix.android.mvvm.cart.payment.view

import androidx.constraintlayout.compose.d0
import androidx.constraintlayout.compose.f
import androidx.constraintlayout.compose.g
import androidx.constraintlayout.compose.u

/**
 * Mirror of ConstrainEndAnchor. The anchor supplies the first link and the parent the second, both
 * through c() rather than d().
 */
internal class ConstrainStartAnchor(
    private val anchor: g
) : (f) -> Unit {

    fun applyConstraints(constrainScope: f) {
        f.e(constrainScope, constrainScope.i(), 0f, 2, null)
        d0.a.a(constrainScope.j(), anchor.c(), 0f, 0f, 6, null)
        d0.a.a(constrainScope.g(), constrainScope.i().c(), 0f, 0f, 6, null)
        constrainScope.q(u.a.a())
    }

    override fun invoke(constrainScope: f) {
        applyConstraints(constrainScope)
    }
}
