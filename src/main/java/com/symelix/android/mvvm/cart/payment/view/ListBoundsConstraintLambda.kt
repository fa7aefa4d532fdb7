package com.symelix.android.mvvm.cart.payment.view

// Constrains the list between the two references and lets its width and height fill the constraints.
internal class ListBoundsConstraintLambda(
    private val topRef: androidx.constraintlayout.compose.ConstrainedLayoutReference,
    private val bottomRef: androidx.constraintlayout.compose.ConstrainedLayoutReference
) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {

    /**
     * PaymentContentLambda builds this with the header reference as topRef and itemRoot as
     * bottomRef, so the list fills the space between them.
     */
    override fun invoke(constrainAs: androidx.constraintlayout.compose.ConstrainScope) {
        constrainAs.top.linkTo(topRef.bottom)
        constrainAs.bottom.linkTo(bottomRef.top)
        constrainAs.centerHorizontallyTo(topRef)
        constrainAs.width = androidx.constraintlayout.compose.Dimension.fillToConstraints
        constrainAs.height = androidx.constraintlayout.compose.Dimension.fillToConstraints // between the two, not over the bar
    }
}
