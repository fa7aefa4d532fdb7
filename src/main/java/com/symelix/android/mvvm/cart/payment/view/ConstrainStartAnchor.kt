package com.symelix.android.mvvm.cart.payment.view

import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Mirror of ConstrainEndAnchor. The anchor supplies the first link and the parent the second, both
 * to their end edges.
 */
internal class ConstrainStartAnchor(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    fun applyConstraints(constrainScope: ConstrainScope) {
        constrainScope.centerVerticallyTo(constrainScope.parent)
        constrainScope.start.linkTo(anchor.end)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.height = Dimension.fillToConstraints
    }

    override fun invoke(constrainScope: ConstrainScope) {
        applyConstraints(constrainScope)
    }
}
