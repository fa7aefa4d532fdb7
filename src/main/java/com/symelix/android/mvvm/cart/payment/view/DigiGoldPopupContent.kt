package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.animation.p
import androidx.compose.foundation.layout.j0
import androidx.compose.foundation.layout.n
import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.layout.z0
import androidx.compose.foundation.text.z
import androidx.compose.material.n2
import androidx.compose.runtime.e1
import androidx.compose.runtime.h2
import androidx.compose.runtime.j3
import androidx.compose.ui.graphics.d1
import androidx.compose.ui.graphics.n1
import androidx.compose.ui.graphics.p1
import androidx.compose.ui.layout.x
import androidx.compose.ui.text.font.b0
import androidx.compose.ui.text.input.o
import androidx.compose.ui.unit.s

import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils
import com.symelix.android.mvvm.cart.payment.model.ResRedeem
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

/**
 * Popup body for one digi-gold card. It draws only while contentVisible holds true, and index is
 * passed through to the apply action unchanged.
 */
internal class DigiGoldPopupContent(
    private val viewModel: PaymentViewModel2,
    private val data: ResRedeem.DigiGoldPopItemData,
    private val index: Int
) : (androidx.compose.animation.d, e1<Boolean>, androidx.compose.runtime.k, Int) -> Unit {

    fun renderContent(scope: androidx.compose.animation.d, contentVisible: e1<Boolean>, composer: androidx.compose.runtime.k, changed: Int) {
        // The trace start runs only when the K() check passes, and it is matched by the U() call
        // at the end. Both sit outside the visibility test, so a hidden popup still opens and
        // closes its trace.
        if (androidx.compose.runtime.m.K()) androidx.compose.runtime.m.V(1041612878, changed, -1, "com.symelix.android.mvvm.cart.payment.view.DigiGoldOptionCards.<anonymous>.<anonymous>.<anonymous> (DigiGoldComponents.kt:507)")

        // When this is false, nothing is emitted and no group opened below is left unclosed.
        if (contentVisible.value) {
            val modifierCompanion = androidx.compose.ui.h.a
            val colorCompanion = n1.b
            // Two layers of enter/exit wrapping share one scope. The inner pair takes the
            // background modifier, and the outer pair wraps that result. The combined modifier
            // then goes to the outer column.
            val animMod = androidx.compose.animation.j.a(
                scope,
                androidx.compose.animation.j.a(
                    scope,
                    androidx.compose.foundation.h.d(modifierCompanion, colorCompanion.h(), null, 2, null),
                    p.G(null, null, 3, null),
                    p.J(null, null, 3, null),
                    null, 4, null
                ),
                p.t(null, 0.0f, 3, null),
                p.v(null, 0.0f, 3, null),
                null, 4, null
            )

            // Each group opened here is closed in the run of P/s/P/P calls. Adding, dropping or
            // reordering one of these calls shifts every later close onto the wrong group.
            composer.y(-483455358)
            val arrangement = androidx.compose.foundation.layout.d.a
            val alignmentCompanion = androidx.compose.ui.b.a
            val columnPolicy = n.a(arrangement.h(), alignmentCompanion.i(), composer, 0)
            composer.y(-1323940314)
            val columnKeyHash = androidx.compose.runtime.i.a(composer, 0)
            val columnLocals = composer.p()
            val nodeCompanion = androidx.compose.ui.node.g.H0
            val columnFactory = nodeCompanion.a()
            val columnContent = x.c(animMod)
            if (composer.j() !is androidx.compose.runtime.e) {
                androidx.compose.runtime.i.c()
            }
            composer.E()
            if (composer.f()) composer.H(columnFactory) else composer.q()
            val columnUpdater = j3.a(composer)
            j3.c(columnUpdater, columnPolicy, nodeCompanion.e())
            j3.c(columnUpdater, columnLocals, nodeCompanion.g())
            val setColumnKeyHash = nodeCompanion.b()
            if (columnUpdater.f() || columnUpdater.z() != columnKeyHash) {
                columnUpdater.r(columnKeyHash)
                columnUpdater.m(columnKeyHash, setColumnKeyHash)
            }
            columnContent.invoke(h2.a(h2.b(composer)), composer, 0)
            composer.y(2058660585)

            // Segment, input and apply button all share these two values, so changing one moves
            // all three edges together.
            val horizontalPadding = 16f
            val cardPadding = 24f

            // Amount / grams segment switch
            val segmentModifier = androidx.compose.foundation.h.c(
                w0.h(
                    j0.m(
                        modifierCompanion,
                        androidx.compose.ui.unit.g.h(horizontalPadding),
                        androidx.compose.ui.unit.g.h(cardPadding),
                        androidx.compose.ui.unit.g.h(horizontalPadding),
                        0.0f, 8, null
                    ),
                    0.0f, 1, null
                ),
                androidx.compose.ui.res.b.a(R.color.color_F0ECFF, composer, 0),
                androidx.compose.foundation.shape.i.c(androidx.compose.ui.unit.g.h(10f))
            )
            composer.y(733328855)
            val segmentPolicy = androidx.compose.foundation.layout.h.h(alignmentCompanion.m(), false, composer, 0)
            composer.y(-1323940314)
            val segmentKeyHash = androidx.compose.runtime.i.a(composer, 0)
            val segmentLocals = composer.p()
            val segmentFactory = nodeCompanion.a()
            val segmentContent = x.c(segmentModifier)
            if (composer.j() !is androidx.compose.runtime.e) {
                androidx.compose.runtime.i.c()
            }
            composer.E()
            if (composer.f()) composer.H(segmentFactory) else composer.q()
            val segmentUpdater = j3.a(composer)
            j3.c(segmentUpdater, segmentPolicy, nodeCompanion.e())
            j3.c(segmentUpdater, segmentLocals, nodeCompanion.g())
            val setSegmentKeyHash = nodeCompanion.b()
            if (segmentUpdater.f() || segmentUpdater.z() != segmentKeyHash) {
                segmentUpdater.r(segmentKeyHash)
                segmentUpdater.m(segmentKeyHash, setSegmentKeyHash)
            }
            segmentContent.invoke(h2.a(h2.b(composer)), composer, 0)
            composer.y(2058660585)
            // The selection callback gets the current data item, so choosing a segment is tied to
            // this card's data.
            DigiGoldComponentsKt.segmentButton(viewModel.timerSeconds, viewModel, SegmentSelectedAction(viewModel, data), composer, 64)
            // This closes the segment box opened at 97 before the input field is emitted as a
            // sibling inside the outer column.
            composer.P()
            composer.s()
            composer.P()
            composer.P()

            // Amount or grams input field
            val inputModifier = w0.h(
                j0.m(
                    modifierCompanion,
                    androidx.compose.ui.unit.g.h(horizontalPadding),
                    androidx.compose.ui.unit.g.h(cardPadding),
                    androidx.compose.ui.unit.g.h(horizontalPadding),
                    0.0f, 8, null
                ),
                0.0f, 1, null
            )
            // This is re-read on every pass. A value of 0 shows the amount prompt and any other
            // value shows the grams prompt, so switching segments updates the hint with no extra
            // state.
            val placeholder = if ((viewModel.timerSeconds.value as Number).toInt() == 0) "Enter Amount" else "Enter Grams"
            val textSize = s.e(12)
            val fontWeightCompanion = b0.b
            val inputFontWeight = fontWeightCompanion.a()
            val amountError = viewModel.amountError
            // amountError is read from the view model on every pass, and ClearErrorAction is
            // rebuilt each time with the same view model.
            ComposeUtils.EditTextWidget(
                inputModifier, viewModel.amountInput, 0, null, placeholder, textSize, inputFontWeight, 0L, 0L,
                false, false, 0, null,
                z(0, false, androidx.compose.ui.text.input.v.a.b(), o.b.d(), 3, null),
                amountError, null, "", ClearErrorAction(viewModel), 16, composer, 1769472, 102236160, 40844
            )

            z0.a(w0.i(modifierCompanion, androidx.compose.ui.unit.g.h(28f)), composer, 6)

            // Gradient apply button
            val applyModifier = androidx.compose.foundation.q.e(
                w0.h(
                    androidx.compose.foundation.h.b(
                        j0.m(
                            modifierCompanion,
                            androidx.compose.ui.unit.g.h(horizontalPadding),
                            0.0f,
                            androidx.compose.ui.unit.g.h(horizontalPadding),
                            androidx.compose.ui.unit.g.h(horizontalPadding),
                            2, null
                        ),
                        d1.a.d(
                            d1.b,
                            listOf(n1.i(p1.d(4294147322L)), n1.i(p1.d(4287128571L))),
                            androidx.compose.ui.geometry.g.a(0.0f, 0.0f),
                            androidx.compose.ui.geometry.f.b.a(),
                            0, 8, null
                        ),
                        androidx.compose.foundation.shape.i.c(androidx.compose.ui.unit.g.h(14f)),
                        0.0f, 4, null
                    ),
                    0.0f, 1, null
                ),
                false, null, null, ApplyChoiceAction(viewModel, index), 7, null
            )
            composer.y(733328855)
            val applyPolicy = androidx.compose.foundation.layout.h.h(alignmentCompanion.m(), false, composer, 0)
            composer.y(-1323940314)
            val applyKeyHash = androidx.compose.runtime.i.a(composer, 0)
            val applyLocals = composer.p()
            val applyFactory = nodeCompanion.a()
            val applyContent = x.c(applyModifier)
            if (composer.j() !is androidx.compose.runtime.e) {
                androidx.compose.runtime.i.c()
            }
            composer.E()
            if (composer.f()) composer.H(applyFactory) else composer.q()
            val applyUpdater = j3.a(composer)
            j3.c(applyUpdater, applyPolicy, nodeCompanion.e())
            j3.c(applyUpdater, applyLocals, nodeCompanion.g())
            val setApplyKeyHash = nodeCompanion.b()
            if (applyUpdater.f() || applyUpdater.z() != applyKeyHash) {
                applyUpdater.r(applyKeyHash)
                applyUpdater.m(applyKeyHash, setApplyKeyHash)
            }
            applyContent.invoke(h2.a(h2.b(composer)), composer, 0)
            composer.y(2058660585)

            val labelModifier = j0.i(
                w0.d(w0.h(modifierCompanion, 0.0f, 1, null), 0.0f, 1, null),
                androidx.compose.ui.unit.g.h(horizontalPadding)
            )
            val centerArrangement = arrangement.b()
            val centerAlignment = alignmentCompanion.f()
            composer.y(-483455358)
            val labelPolicy = n.a(centerArrangement, centerAlignment, composer, 54)
            composer.y(-1323940314)
            val labelKeyHash = androidx.compose.runtime.i.a(composer, 0)
            val labelLocals = composer.p()
            val labelFactory = nodeCompanion.a()
            val labelContent = x.c(labelModifier)
            if (composer.j() !is androidx.compose.runtime.e) {
                androidx.compose.runtime.i.c()
            }
            composer.E()
            if (composer.f()) composer.H(labelFactory) else composer.q()
            val labelUpdater = j3.a(composer)
            j3.c(labelUpdater, labelPolicy, nodeCompanion.e())
            j3.c(labelUpdater, labelLocals, nodeCompanion.g())
            val setLabelKeyHash = nodeCompanion.b()
            if (labelUpdater.f() || labelUpdater.z() != labelKeyHash) {
                labelUpdater.r(labelKeyHash)
                labelUpdater.m(labelKeyHash, setLabelKeyHash)
            }
            labelContent.invoke(h2.a(h2.b(composer)), composer, 0)
            composer.y(2058660585)
            // A null buttonText becomes an empty label, so the button still lays out at its normal
            // size.
            val labelText = data.buttonText ?: ""
            val labelColor = colorCompanion.h()
            val labelSize = s.e(14)
            val labelFontFamily = ComposeUtils.appFontFamily()
            n2.b(
                labelText, null, labelColor, labelSize, null, fontWeightCompanion.f(), labelFontFamily, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 1772928, 0, 130962
            )
            // This closes, in order, the label column (205), the apply box (176) and the outer
            // column (53), the reverse of how they were opened.
            composer.P()
            composer.s()
            composer.P()
            composer.P()
            composer.P()
            composer.s()
            composer.P()
            composer.P()
            composer.P()
            composer.s()
            composer.P()
            composer.P()
        }
        if (androidx.compose.runtime.m.K()) androidx.compose.runtime.m.U()
    }

    /**
     * This delegates so an instance can be passed wherever a four-argument composable lambda of
     * this shape is expected.
     */
    override fun invoke(scope: androidx.compose.animation.d, contentVisible: e1<Boolean>, composer: androidx.compose.runtime.k, changed: Int) {
        renderContent(scope, contentVisible, composer, changed)
    }
}
