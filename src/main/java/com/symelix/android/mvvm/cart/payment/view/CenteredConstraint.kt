/*
 * Centers a composable horizontally in its parent and aligns its bottom with the parent's bottom.
 * No top link is set, so the element rests at the bottom.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.HorizontalAnchorable

internal object CenteredConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        // Both calls link to constraintScope.parent with zero offsets.
        constraintScope.centerHorizontallyTo(constraintScope.parent)
        constraintScope.bottom.linkTo(constraintScope.parent.bottom)
    }
}
