/*
 * Stacks a composable under the given reference by linking its start to the parent and its top to
 * the reference's bottom. Its bottom goes to the parent's bottom, so its vertical place lies
 * between the two. No end link is set.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.HorizontalAnchorable

internal class TopAnchorConstraint(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        // Only scope.top is tied to reference.bottom. The other two links target scope.parent.
        scope.top.linkTo(reference.bottom)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
