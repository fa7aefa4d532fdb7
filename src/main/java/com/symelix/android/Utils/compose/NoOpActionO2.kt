/*
 * Action that does nothing, for callbacks that need no handling.
 */
package com.symelix.android.Utils.compose

internal object NoOpActionO2 : () -> Unit {
    override fun invoke() {}
}
