package com.symelix.android.mvvm.partialpayment.view

import kotlin.random.Random

sealed class PartialPaymentState {
    object Loading : PartialPaymentState()
    data class Success(
        val data: com.symelix.android.mvvm.partialpayment.model.PartialPaymentResponse?
    ) : PartialPaymentState()
    data class Failure(val message: String?) : PartialPaymentState()

    // States never compare equal, so every emission is treated as a new state.
    override fun equals(other: Any?): Boolean = false

    /**
     * A new random value on each call; together with equals always returning false, no two states
     * ever match.
     */
    override fun hashCode(): Int = Random.nextInt()
}
