package com.symelix.android.mvvm.cart.payment.view

// Constrains the list between the two references and lets its width fill the constraints.
internal class ListBoundsConstraintLambda(
    private val topRef: androidx.constraintlayout.compose.g,
    private val bottomRef: androidx.constraintlayout.compose.g
) : (androidx.constraintlayout.compose.f) -> Unit {

    /**
     * PaymentContentLambda builds this with the header reference as topRef and itemRoot as
     * bottomRef, so the list fills the space between them.
     */
    override fun invoke(constrainAs: androidx.constraintlayout.compose.f) {
        constrainAs.k().a(topRef.b())
        constrainAs.f().a(bottomRef.e())
        constrainAs.c(topRef)
        constrainAs.p(androidx.constraintlayout.compose.u.a())
    }
}
