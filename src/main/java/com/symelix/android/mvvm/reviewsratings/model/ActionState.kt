/*
 * Sealed set of UI actions: none, move to another review in a given direction, or close.
 */
package com.symelix.android.mvvm.reviewsratings.model

sealed class ActionState {
    object None : ActionState()
    data class ChangeTheReview(
        val reviewPosition: Int?,
        val imageCount: Int?,
        val isNext: Boolean
    ) : ActionState()

    object ClosePressed : ActionState()
}
