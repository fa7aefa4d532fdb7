package com.symelix.android.mvvm.listing.ui

import androidx.compose.ui.unit.g
import androidx.constraintlayout.compose.d0
import androidx.constraintlayout.compose.f
import androidx.constraintlayout.compose.w

/**
 * Constraints linking the element to its parent with fixed margins.
 */
internal object ConstraintBlock : Function1<f, Unit> {
    fun applyConstraints(constrainAs: f) {
        // Both links use fixed margins, 16 and 75, regardless of the element's content size.
        d0.a.a(constrainAs.j(), constrainAs.i().d(), g.h(16f), 0.0f, 4, null)
        w.a.a(constrainAs.f(), constrainAs.i().b(), g.h(75f), 0.0f, 4, null)
    }
    override fun invoke(p1: f) = applyConstraints(p1)
}
