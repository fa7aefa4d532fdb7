package com.symelix.android.Utils.compose

object NoOpActionSecond : () -> Unit {
    /**
     * Ignores every call; invoking it any number of times has no effect.
     */
    override fun invoke() = Unit
}
