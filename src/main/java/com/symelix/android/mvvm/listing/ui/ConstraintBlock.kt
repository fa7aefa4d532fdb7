/*
 * Supplies a ConstrainScope block, as a singleton function object, that anchors an element to its
 * parent's start and bottom edges with fixed margins.
 */
package com.symelix.android.mvvm.listing.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.HorizontalAnchorable

/**
 * Constraints linking the element to its parent with fixed margins.
 */
internal object ConstraintBlock : Function1<ConstrainScope, Unit> {
    fun applyConstraints(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, 16.dp)
        // Only start and bottom are linked, so top and end stay unconstrained.
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, 75.dp)
    }
    override fun invoke(constrainAs: ConstrainScope) = applyConstraints(constrainAs)
}
