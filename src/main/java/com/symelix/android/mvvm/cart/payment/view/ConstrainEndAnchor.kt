package com.symelix.android.mvvm.cart.payment.view

import androidx.constraintlayout.compose.d0
import androidx.constraintlayout.compose.f
import androidx.constraintlayout.compose.g
import androidx.constraintlayout.compose.u

/**
 * Mirror of ConstrainStartAnchor. The parent supplies the first link and the anchor the second,
 * both through d() rather than c().
 */
internal class ConstrainEndAnchor(
    private val anchor: g
) : (f) -> Unit {

    fun applyConstraints(constrainScope: f) {
        f.e(constrainScope, constrainScope.i(), 0f, 2, null)
        d0.a.a(constrainScope.j(), constrainScope.i().d(), 0f, 0f, 6, null)
        d0.a.a(constrainScope.g(), anchor.d(), 0f, 0f, 6, null)
        constrainScope.q(u.a.a())
    }

    override fun invoke(constrainScope: f) {
        applyConstraints(constrainScope)
    }
}
