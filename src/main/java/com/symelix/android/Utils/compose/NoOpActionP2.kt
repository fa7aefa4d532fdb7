/*
 * Action that does nothing, for callbacks that need no handling.
 */
package com.symelix.android.Utils.compose

internal object NoOpActionP2 : () -> Unit {
    override fun invoke() {}
}
