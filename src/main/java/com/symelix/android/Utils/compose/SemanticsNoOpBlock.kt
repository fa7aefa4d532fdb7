package com.symelix.android.Utils.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Semantics block that sets no properties.
 */
internal object SemanticsNoOpBlock : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Leaves the receiver unchanged; no semantics properties are added here.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
    }
}
