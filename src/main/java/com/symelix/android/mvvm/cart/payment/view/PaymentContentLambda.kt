package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.layout.j0
import androidx.compose.foundation.layout.n
import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.lazy.a0
import androidx.compose.runtime.e1
import androidx.compose.runtime.h2
import androidx.compose.runtime.j3
import androidx.compose.runtime.w2
import androidx.compose.ui.layout.x
import androidx.compose.ui.semantics.o
import com.symelix.android.R

/**
 * Draws the payment screen: PaymentHeader at the top, the items list below it, and a white panel
 * holding the points banner and a summary layout.
 */
internal class PaymentContentLambda(
    private val scope: androidx.constraintlayout.compose.m,
    private val parentChanged: Int,
    private val onChanged: () -> Unit,
    private val fragment: PaymentFragment,
    private val items: List<*>
) : (androidx.compose.runtime.k, Int) -> Unit {

    override fun invoke(composer: androidx.compose.runtime.k, changed: Int) {
        if ((changed and 0xB) == 2 && composer.i()) {
            composer.I()
            return
        }
        // Read before anything is drawn so the check at the end can tell whether this pass changed
        // it.
        val layoutResult = scope.d()
        scope.e()
        val constraintScope = scope
        // Example: parentChanged = 0x150 shifts to 0x2A, masking with 0x70 keeps 0x20, and mask0
        // becomes 0x28.
        val mask1 = (parentChanged shr 3) and 0x70
        val mask0 = mask1 or 0x8
        val dirty = if ((mask0 and 0xE) == 0) {
            mask0 or (if (composer.Q(constraintScope)) 0x4 else 0x2)
        } else mask0
        if ((dirty and 0x5B) == 0x12 && composer.i()) {
            composer.I()
        } else {
            val refs = constraintScope.i()
            val homeImage = refs.a()
            val itemRoot = refs.b()
            val totalPriceBottomSheet = refs.c()
            refs.d()
            // Replaced on every pass and handed to the list below, so the fragment holds the state
            // of the list just composed.
            fragment.scrollState = a0.a(0, 0, composer, 0, 3)
            val modModifier = androidx.compose.ui.h
            val modConstrainAs = constraintScope.g(modModifier, homeImage, ParentConstraintLambda)
            composer.y(733328855)
            val alignmentBiasAlignmentTopStart = androidx.compose.ui.b
            val _null = false
            val boxMeasurePolicy = androidx.compose.foundation.layout.h.h(alignmentBiasAlignmentTopStart.m(), _null, composer, 0)
            composer.y(-1323940314)
            val currentCompositeKeyHash = androidx.compose.runtime.i.a(composer, 0)
            val currentCompositeDensity = composer.p()
            val uiNode = androidx.compose.ui.node.g
            val applierAllocatingKey = uiNode.a()
            val measurePolicy = x.c(modConstrainAs)
            if (composer.j() !is androidx.compose.runtime.e) {
                androidx.compose.runtime.i.c()
            }
            composer.E()
            if (composer.f()) {
                composer.H(applierAllocatingKey)
            } else {
                composer.q()
            }
            val it = j3.a(composer)
            j3.c(it, boxMeasurePolicy, uiNode.e())
            j3.c(it, currentCompositeDensity, uiNode.g())
            val value = uiNode.b()
            // Rewritten only when it.f() is true or the stored hash differs from the current one.
            if (it.f() || it.z() != currentCompositeKeyHash) {
                it.r(currentCompositeKeyHash)
                it.m(currentCompositeKeyHash, value)
            }
            measurePolicy(h2.a(h2.b(composer)), composer, 0)
            composer.y(2058660585)
            fragment.PaymentHeader(composer, 8)
            composer.P()
            composer.s()
            composer.P()
            composer.P()
            val fillMaxHeightFraction = w0.h(modModifier, 0.0f, 1, null)
            val splitRatio = 0.0f
            val modFillMaxHeightFraction = w0.d(fillMaxHeightFraction, splitRatio, 1, null)
            composer.y(511388516)
            // A new ListBoundsConstraintLambda is built only if composer.Q flags homeImage or
            // itemRoot, or the slot still holds k.a(). Otherwise the stored block is reused across
            // passes.
            val refsChanged = composer.Q(homeImage) or composer.Q(itemRoot)
            var constraintAsBlock = composer.z()
            if (refsChanged || constraintAsBlock == androidx.compose.runtime.k.a()) {
                constraintAsBlock = ListBoundsConstraintLambda(homeImage, itemRoot)
                composer.r(constraintAsBlock)
            }
            composer.P()
            @Suppress("UNCHECKED_CAST")
            val modConstrainAs2 = constraintScope.g(
                modFillMaxHeightFraction,
                totalPriceBottomSheet,
                constraintAsBlock as (androidx.constraintlayout.compose.f) -> Unit
            )
            val itemsPositionedState = fragment.scrollState
            val content = LazyColumnBuilder(items, fragment)
            // Items are emitted through LazyColumnBuilder, and scrolling goes through
            // fragment.scrollState.
            androidx.compose.foundation.lazy.b.b(modConstrainAs2, itemsPositionedState, null, false, null, null, null, false, content, composer, 0, 252)
            val offsetOffsetNode = androidx.compose.foundation.h.d(
                androidx.compose.ui.draw.q.b(
                    w0.w(w0.h(constraintScope.g(modModifier, itemRoot, CenteredConstraint), 0.0f, 1, null), null, false, 3, null),
                    androidx.compose.ui.unit.g.h(6f),
                    null,
                    false,
                    0L,
                    0L,
                    30,
                    null
                ),
                androidx.compose.ui.res.b.a(R.color.white, composer, 0),
                null,
                2,
                null
            )
            composer.y(-483455358)
            val measurePolicyColumn = n.a(androidx.compose.foundation.layout.d.h(), alignmentBiasAlignmentTopStart.i(), composer, 0)
            composer.y(-1323940314)
            var currentCompositeKeyHash3 = androidx.compose.runtime.i.a(composer, 0)
            var currentCompositeDensity3 = composer.p()
            var applierAllocatingKey3 = uiNode.a()
            var measurePolicy4 = x.c(offsetOffsetNode)
            if (composer.j() !is androidx.compose.runtime.e) {
                androidx.compose.runtime.i.c()
            }
            composer.E()
            if (composer.f()) {
                composer.H(applierAllocatingKey3)
            } else {
                composer.q()
            }
            val currentCompositeKeyHash4 = j3.a(composer)
            j3.c(currentCompositeKeyHash4, measurePolicyColumn, uiNode.e())
            j3.c(currentCompositeKeyHash4, currentCompositeDensity3, uiNode.g())
            val compositeKeyHashCode = uiNode.b()
            if (currentCompositeKeyHash4.f() || currentCompositeKeyHash4.z() != currentCompositeKeyHash3) {
                currentCompositeKeyHash4.r(currentCompositeKeyHash3)
                currentCompositeKeyHash4.m(currentCompositeKeyHash3, compositeKeyHashCode)
            }
            measurePolicy4(h2.a(h2.b(composer)), composer, 0)
            composer.y(2058660585)
            composer.y(-1458121402)
            // The points banner is drawn only for a non-null, non-empty value. Otherwise nothing
            // is emitted inside this group.
            val data = viewModelFrom(fragment).getEarnXClusivePoints().value as String?
            if (!data.isNullOrEmpty()) {
                val dataB = viewModelFrom(fragment).getEarnXClusivePoints().value
                fragment.EarnXClusivePointsUI(dataB as String, composer, 64)
            }
            composer.P()
            val itemsPositionedState3 = w0.h(
                androidx.compose.foundation.h.d(modModifier, androidx.compose.ui.res.b.a(R.color.white, composer, 0), null, 2, null),
                0.0f,
                1,
                null
            )
            val horizontalPadding = androidx.compose.ui.unit.g.h(20f)
            val verticalPadding = androidx.compose.ui.unit.g.h(12f)
            val modPadding = j0.j(itemsPositionedState3, horizontalPadding, verticalPadding)
            composer.y(475845883)
            composer.y(-492369756)
            // Each of these three values is created on the first pass, stored, and reused on later
            // passes once the slot no longer holds k.a().
            var compositionLocalValue = composer.z()
            val nextEntryIndex = androidx.compose.runtime.k
            if (compositionLocalValue == nextEntryIndex.a()) {
                compositionLocalValue = androidx.constraintlayout.compose.z()
                composer.r(compositionLocalValue)
            }
            composer.P()
            val refs2 = compositionLocalValue as androidx.constraintlayout.compose.z
            composer.y(-492369756)
            var rememberedScope = composer.z()
            if (rememberedScope == nextEntryIndex.a()) {
                rememberedScope = androidx.constraintlayout.compose.m()
                composer.r(rememberedScope)
            }
            composer.P()
            // This local scope hides the class property only inside this branch. The check after
            // the branch still reads the constructor's scope.
            val scope = rememberedScope as androidx.constraintlayout.compose.m
            composer.y(-492369756)
            var remeasureState = composer.z()
            if (remeasureState == nextEntryIndex.a()) {
                remeasureState = w2.j(false, null, 2, null)
                composer.r(remeasureState)
            }
            composer.P()
            val (measureResult, v2) = androidx.constraintlayout.compose.k.g(257, scope, remeasureState as e1, refs2, composer, 4544)
            val constraintLayoutWithTag = o.c(modPadding, false, SemanticsApplier(refs2), 1, null)
            // SummaryContentLambda receives the remembered inner scope, not the outer one, along
            // with v2 from the layout call.
            val startAdjacencyLeaseList = androidx.compose.runtime.internal.c.b(composer, -1488813576, true, SummaryContentLambda(scope, 0, v2, fragment, items))
            x.a(constraintLayoutWithTag, startAdjacencyLeaseList, measureResult, composer, 48, 0)
            composer.P()
            composer.P()
            composer.s()
            composer.P()
            composer.P()
        }
        // Notify the caller when the constraint helpers changed during this composition.
        if (scope.d() == layoutResult) {
            return
        }
        onChanged()
    }
}
