package com.symelix.android.mvvm.cart.payment.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable

internal object CenterSizeConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Both sides link to scope.parent. The height is derived from the 0.45f fraction.
        scope.linkTo(scope.parent.start, scope.parent.end, bias = 1f)
        scope.top.linkTo(scope.parent.top)
        scope.height = Dimension.percent(0.45f)
    }
}
