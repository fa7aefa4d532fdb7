/*
 * A callback for a text state that leaves the state untouched.
 */
package com.symelix.android.Utils.compose

import androidx.compose.runtime.MutableState

object IgnoreStringState : (MutableState<String>) -> Unit {
    override fun invoke(state: MutableState<String>) = Unit
}
