package com.symelix.android.Utils.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.HorizontalAnchorable

/**
 * Links all four edges to the parent with no margin.
 */
internal object ParentConstraintsBlock : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Each edge gets 0.dp; change that argument to set a gap on one edge.
        scope.top.linkTo(scope.parent.top, 0.dp)
        scope.bottom.linkTo(scope.parent.bottom, 0.dp)
        scope.start.linkTo(scope.parent.start, 0.dp)
        scope.end.linkTo(scope.parent.end, 0.dp)
    }
}
