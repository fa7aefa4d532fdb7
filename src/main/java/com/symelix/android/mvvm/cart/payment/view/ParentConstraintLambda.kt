/*
 * Stateless constraint block that pins its element to the parent's top and centers it horizontally
 * within the parent.
 */
package com.symelix.android.mvvm.cart.payment.view

internal object ParentConstraintLambda : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {

    override fun invoke(constrainAs: androidx.constraintlayout.compose.ConstrainScope) {
        constrainAs.centerHorizontallyTo(constrainAs.parent)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
