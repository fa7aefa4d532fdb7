/*
 * Action that does nothing, for callbacks that need no handling.
 */
package com.symelix.android.Utils.compose

internal object NoOpActionP0 : () -> Unit {
    override fun invoke() {}
}
