package com.symelix.android.Utils.compose

import androidx.compose.runtime.e1

object IgnoreStringState : (e1<String>) -> Unit {
    /**
     * The state is neither read nor written, so its value stays unchanged.
     */
    override fun invoke(state: e1<String>) = Unit
}
