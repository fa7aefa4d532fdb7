/*
 * Pins a composable to the parent's start and top and stops its bottom at the top edge of the
 * given reference, so it sits above that reference.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.HorizontalAnchorable

internal class BottomConstraint(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Two links target scope.parent. Only scope.bottom is tied to reference.top.
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
        // No end link is set, so only the start link fixes horizontal placement.
        scope.bottom.linkTo(reference.top)
    }
}
