/*
 * Action that does nothing, for callbacks that need no handling.
 */
package com.symelix.android.Utils.compose

internal object NoOpActionU : () -> Unit {
    override fun invoke() {}
}
