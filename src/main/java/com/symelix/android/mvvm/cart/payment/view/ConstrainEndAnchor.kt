package com.symelix.android.mvvm.cart.payment.view

import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Mirror of ConstrainStartAnchor. The parent supplies the first link and the anchor the second,
 * both to their start edges.
 */
internal class ConstrainEndAnchor(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    fun applyConstraints(constrainScope: ConstrainScope) {
        constrainScope.centerVerticallyTo(constrainScope.parent)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(anchor.start)
        constrainScope.height = Dimension.fillToConstraints
    }

    override fun invoke(constrainScope: ConstrainScope) {
        applyConstraints(constrainScope)
    }
}
