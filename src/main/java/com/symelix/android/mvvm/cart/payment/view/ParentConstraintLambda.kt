package com.symelix.android.mvvm.cart.payment.view

/**
 * Uses no outside references, so one shared object serves every composition.
 */
internal object ParentConstraintLambda : (androidx.constraintlayout.compose.f) -> Unit {

    override fun invoke(constrainAs: androidx.constraintlayout.compose.f) {
        constrainAs.c(constrainAs.i())
        constrainAs.k().a(constrainAs.i().e())
    }
}
