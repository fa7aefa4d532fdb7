@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.symelix.android.mvvm.listing.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.designInfoProvider
import androidx.constraintlayout.compose.Measurer

/**
 * Semantics block that attaches the constraint layout information.
 */
internal class ApplySemanticsBlock(
    private val constraintSet: Measurer
) : Function1<SemanticsPropertyReceiver, Unit> {
    fun applySemantics(semantics: SemanticsPropertyReceiver) {
        // Sets designInfoProvider to the constraint set passed at construction. The block
        // keeps no other state.
        semantics.designInfoProvider = constraintSet
    }
    override fun invoke(semantics: SemanticsPropertyReceiver) = applySemantics(semantics)
}
