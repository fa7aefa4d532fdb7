/*
 * Shared no-op callback for places that require an action but need none.
 */
package com.symelix.android.Utils.compose

object EmptyAction : () -> Unit {
    override fun invoke() {
        doNothing()
    }

    private fun doNothing() {
    }
}
