package com.symelix.android.Utils.compose

import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable

/**
 * Links all four edges to the given reference and fills the constraints in both directions.
 */
internal class ConstraintLinkBlock(private val link: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // No margins here, unlike the 0.dp margins in ParentConstraintsBlock.
        scope.top.linkTo(link.top)
        scope.bottom.linkTo(link.bottom)
        scope.start.linkTo(link.start)
        scope.end.linkTo(link.end)
        // The same Dimension.fillToConstraints value goes to both height and width.
        scope.height = Dimension.fillToConstraints
        scope.width = Dimension.fillToConstraints
    }
}
