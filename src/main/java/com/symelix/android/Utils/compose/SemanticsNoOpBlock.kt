package com.symelix.android.Utils.compose

import androidx.compose.ui.semantics.x

/**
 * Semantics block that sets no properties.
 */
internal object SemanticsNoOpBlock : (x) -> Unit {
    /**
     * Leaves the receiver unchanged; no semantics properties are added here.
     */
    override fun invoke(receiver: x) {
    }
}
