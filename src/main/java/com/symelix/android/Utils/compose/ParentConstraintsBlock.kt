package com.symelix.android.Utils.compose

import androidx.compose.ui.unit.g
import androidx.constraintlayout.compose.d0
import androidx.constraintlayout.compose.f
import androidx.constraintlayout.compose.w

/**
 * Links all four edges to the parent with no margin.
 */
internal object ParentConstraintsBlock : (f) -> Unit {
    override fun invoke(scope: f) {
        // Each edge gets g.h(0f); change that argument to set a gap on one edge.
        w.a.a(scope.k(), scope.i().e(), g.h(0f), 0f, 4, null)
        w.a.a(scope.f(), scope.i().b(), g.h(0f), 0f, 4, null)
        d0.a.a(scope.j(), scope.i().d(), g.h(0f), 0f, 4, null)
        d0.a.a(scope.g(), scope.i().c(), g.h(0f), 0f, 4, null)
    }
}
