/*
 * Adapts a lambda into a function object that simply calls it.
 */
package com.symelix.android.Utils.compose

class InvokeAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
