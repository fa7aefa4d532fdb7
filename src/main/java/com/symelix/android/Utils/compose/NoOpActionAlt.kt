package com.symelix.android.Utils.compose

object NoOpActionAlt : () -> Unit {
    /**
     * Ignores every call; invoking it any number of times has no effect.
     */
    override fun invoke() = Unit
}
