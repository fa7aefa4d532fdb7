package com.symelix.android.mvvm.listing.ui

import androidx.compose.ui.semantics.x
import androidx.constraintlayout.compose.c0
import androidx.constraintlayout.compose.z

/**
 * Semantics block that attaches the constraint layout information.
 */
class ApplySemanticsBlock(
    private val constraintSet: z
) : Function1<x, Unit> {
    fun applySemantics(semantics: x) {
        // Delegates entirely to c0.a with the constraint set passed at construction. The block
        // keeps no other state.
        c0.a(semantics, constraintSet)
    }
    override fun invoke(p1: x) = applySemantics(p1)
}
