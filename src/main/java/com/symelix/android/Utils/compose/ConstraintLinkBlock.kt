package com.symelix.android.Utils.compose

import androidx.constraintlayout.compose.d0
import androidx.constraintlayout.compose.f
import androidx.constraintlayout.compose.g
import androidx.constraintlayout.compose.u
import androidx.constraintlayout.compose.w

/**
 * Links all four edges to the given reference and fills the constraints in both directions.
 */
internal class ConstraintLinkBlock(private val link: g) : (f) -> Unit {
    override fun invoke(scope: f) {
        // Margins here are plain 0f with flag 6, unlike the g.h(0f) and 4 in
        // ParentConstraintsBlock.
        w.a.a(scope.k(), link.e(), 0f, 0f, 6, null)
        w.a.a(scope.f(), link.b(), 0f, 0f, 6, null)
        d0.a.a(scope.j(), link.d(), 0f, 0f, 6, null)
        d0.a.a(scope.g(), link.c(), 0f, 0f, 6, null)
        val a = u.a_4
        // The same u.a_4.a() value goes to both q and p.
        scope.q(a.a())
        scope.p(a.a())
    }
}
