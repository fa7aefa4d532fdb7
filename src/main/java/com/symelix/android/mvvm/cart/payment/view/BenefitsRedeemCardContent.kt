package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.layout.j0
import androidx.compose.foundation.layout.n
import androidx.compose.foundation.layout.o
import androidx.compose.foundation.layout.s0
import androidx.compose.foundation.layout.t0
import androidx.compose.foundation.layout.u0
import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.m0
import androidx.compose.material3.m1
import androidx.compose.runtime.h2
import androidx.compose.runtime.j3
import androidx.compose.runtime.k
import androidx.compose.ui.graphics.d1
import androidx.compose.ui.graphics.n1
import androidx.compose.ui.layout.x
import androidx.compose.ui.platform.w3
import androidx.compose.ui.res.b
import androidx.compose.ui.unit.g
import androidx.compose.ui.unit.s

import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils
import com.symelix.android.mvvm.cart.payment.model.ResLabels
import com.symelix.android.mvvm.cart.payment.model.ResRedeem
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.p0

/**
 * Draws the body of one redeem benefit card. A gradient card holds the title, an applied icon or a
 * step progress bar, the caption and amount, and an Add or Remove action picked from
 * labels.action. It is invoked with the card scope, the composer and the changed flags.
 */
internal class BenefitsRedeemCardContent(
    private val redeem: ResRedeem,
    private val scope: p0,
    private val viewModel: PaymentViewModel2,
    private val platformHelper: w3,
) : Lambda<Unit>(3), Function3<o, k, Int, Unit> {

    override fun invoke(cardScope: o, composer: k, changed: Int) {
        // The body is skipped only when the mask check and composer.i() both hold. For example,
        // changed = 18 gives 18 and 0x51 = 16, so it returns after composer.I(). Changed = 17
        // gives 17, so the card is laid out.
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.I()
            return
        }
        if (androidx.compose.runtime.m.K()) {
            androidx.compose.runtime.m.V(
                -1559698530,
                changed,
                -1,
                "com.symelix.android.mvvm.cart.payment.view.BenefitsUI.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BenefitsSectionRedeemExchangePaymentComposeComponent.kt:136)"
            )
        }
        val companionModifier = androidx.compose.ui.h.a
        val cardModifier = w0.w(
            w0.h(j0.m(companionModifier, 0.0f, 0.0f, g.h(1f), 0.0f, 11, null), 0.0f, 1, null),
            null, false, 3, null
        )
        val brushCompanion = d1.b
        val cardBrush = d1.a.b(
            brushCompanion,
            listOf(
                n1.i(b.a(R.color.color_FFECFB, composer, 0)),
                n1.i(b.a(R.color.color_E3F6FF, composer, 0))
            ),
            0.0f, 0.0f, 0, 14, null
        )
        val modifier = androidx.compose.foundation.h.b(
            cardModifier, cardBrush, androidx.compose.foundation.shape.i.c(g.h(10f)), 0.0f, 4, null
        )
        // Local copies of the constructor values. They are what the click actions below receive.
        val redeem = this.redeem
        val scope = this.scope
        val viewModel = this.viewModel
        val platformHelper = this.platformHelper

        // Outer gradient box
        composer.y(733328855)
        val alignmentCompanion = androidx.compose.ui.b.a
        // This is a var because it is recomputed for the Add button box, which uses the same
        // alignment.
        var boxMeasurePolicy = androidx.compose.foundation.layout.h.h(alignmentCompanion.m(), false, composer, 0)
        composer.y(-1323940314)
        val hashCode = androidx.compose.runtime.i.a(composer, 0)
        val currentCompositionLocalMap = composer.p()
        val companion = androidx.compose.ui.node.g.H0
        val constructor = companion.a()
        val materialize = x.c(modifier)
        if (composer.j() !is androidx.compose.runtime.e) {
            androidx.compose.runtime.i.c()
        }
        composer.E()
        if (composer.f()) {
            composer.H(constructor)
        } else {
            composer.q()
        }
        val constructor2 = j3.a(composer)
        j3.c(constructor2, boxMeasurePolicy, companion.e())
        j3.c(constructor2, currentCompositionLocalMap, companion.g())
        val setCompositeKeyHash = companion.b()
        // The r/m pair is skipped when f() is false and the stored hash already equals hashCode.
        // The same check repeats for every container below.
        if (constructor2.f() || constructor2.z() != hashCode) {
            constructor2.r(hashCode)
            constructor2.m(hashCode, setCompositeKeyHash)
        }
        materialize.invoke(h2.a(h2.b(composer)), composer, 0)
        composer.y(2058660585)

        // Inner clipped box
        val modifier2 = androidx.compose.ui.draw.f.a(
            j0.l(companionModifier, g.h(4f), g.h(4f), g.h(4f), g.h(16f)),
            androidx.compose.foundation.shape.i.c(g.h(8f))
        )
        composer.y(733328855)
        val measurePolicy2 = androidx.compose.foundation.layout.h.h(alignmentCompanion.m(), false, composer, 0)
        composer.y(-1323940314)
        val hashCode2 = androidx.compose.runtime.i.a(composer, 0)
        val currentCompositionLocalMap2 = composer.p()
        val constructor3 = companion.a()
        val materialize2 = x.c(modifier2)
        if (composer.j() !is androidx.compose.runtime.e) {
            androidx.compose.runtime.i.c()
        }
        composer.E()
        if (composer.f()) {
            composer.H(constructor3)
        } else {
            composer.q()
        }
        val constructor4 = j3.a(composer)
        j3.c(constructor4, measurePolicy2, companion.e())
        j3.c(constructor4, currentCompositionLocalMap2, companion.g())
        val setCompositeKeyHash2 = companion.b()
        if (constructor4.f() || constructor4.z() != hashCode2) {
            constructor4.r(hashCode2)
            constructor4.m(hashCode2, setCompositeKeyHash2)
        }
        materialize2.invoke(h2.a(h2.b(composer)), composer, 0)
        composer.y(2058660585)

        // Main column
        val modifier3 = androidx.compose.foundation.h.d(
            w0.d(w0.h(companionModifier, 0.0f, 1, null), 0.0f, 1, null),
            n1.b.h(), null, 2, null
        )
        val arrangement = androidx.compose.foundation.layout.d.a
        val columnArrangement = arrangement.e()
        composer.y(-483455358)
        val measurePolicy3 = n.a(columnArrangement, alignmentCompanion.i(), composer, 6)
        composer.y(-1323940314)
        val hashCode3 = androidx.compose.runtime.i.a(composer, 0)
        val currentCompositionLocalMap3 = composer.p()
        val constructor5 = companion.a()
        val materialize3 = x.c(modifier3)
        if (composer.j() !is androidx.compose.runtime.e) {
            androidx.compose.runtime.i.c()
        }
        composer.E()
        if (composer.f()) {
            composer.H(constructor5)
        } else {
            composer.q()
        }
        val constructor6 = j3.a(composer)
        j3.c(constructor6, measurePolicy3, companion.e())
        j3.c(constructor6, currentCompositionLocalMap3, companion.g())
        val setCompositeKeyHash3 = companion.b()
        if (constructor6.f() || constructor6.z() != hashCode3) {
            constructor6.r(hashCode3)
            constructor6.m(hashCode3, setCompositeKeyHash3)
        }
        materialize3.invoke(h2.a(h2.b(composer)), composer, 0)
        composer.y(2058660585)

        // Header column
        val modifier4 = w0.w(w0.h(companionModifier, 0.0f, 1, null), null, false, 3, null)
        composer.y(-483455358)
        val measurePolicy4 = n.a(arrangement.h(), alignmentCompanion.i(), composer, 0)
        composer.y(-1323940314)
        val hashCode4 = androidx.compose.runtime.i.a(composer, 0)
        val currentCompositionLocalMap4 = composer.p()
        val constructor7 = companion.a()
        val materialize4 = x.c(modifier4)
        if (composer.j() !is androidx.compose.runtime.e) {
            androidx.compose.runtime.i.c()
        }
        composer.E()
        if (composer.f()) {
            composer.H(constructor7)
        } else {
            composer.q()
        }
        val constructor8 = j3.a(composer)
        j3.c(constructor8, measurePolicy4, companion.e())
        j3.c(constructor8, currentCompositionLocalMap4, companion.g())
        val setCompositeKeyHash4 = companion.b()
        if (constructor8.f() || constructor8.z() != hashCode4) {
            constructor8.r(hashCode4)
            constructor8.m(hashCode4, setCompositeKeyHash4)
        }
        materialize4.invoke(h2.a(h2.b(composer)), composer, 0)
        composer.y(2058660585)

        // Header row: title and status
        val modifier5 = w0.h(companionModifier, 0.0f, 1, null)
        val rowArrangement = arrangement.e()
        composer.y(693286680)
        val measurePolicy5 = s0.a(rowArrangement, alignmentCompanion.j(), composer, 6)
        composer.y(-1323940314)
        val hashCode5 = androidx.compose.runtime.i.a(composer, 0)
        val currentCompositionLocalMap5 = composer.p()
        val constructor9 = companion.a()
        val materialize5 = x.c(modifier5)
        if (composer.j() !is androidx.compose.runtime.e) {
            androidx.compose.runtime.i.c()
        }
        composer.E()
        if (composer.f()) {
            composer.H(constructor9)
        } else {
            composer.q()
        }
        val constructor10 = j3.a(composer)
        j3.c(constructor10, measurePolicy5, companion.e())
        j3.c(constructor10, currentCompositionLocalMap5, companion.g())
        val setCompositeKeyHash5 = companion.b()
        if (constructor10.f() || constructor10.z() != hashCode5) {
            constructor10.r(hashCode5)
            constructor10.m(hashCode5, setCompositeKeyHash5)
        }
        materialize5.invoke(h2.a(h2.b(composer)), composer, 0)
        composer.y(2058660585)
        val instance6: t0 = u0.a
        val title = redeem.title
        val str = ""
        // A null title becomes an empty string, so the text is still laid out and the header row
        // keeps its height.
        val titleText = title ?: ""
        m1.b(
            titleText,
            j0.m(companionModifier, g.h(10f), g.h(6f), 0.0f, 0.0f, 12, null),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            androidx.compose.ui.text.h0(
                b.a(R.color.color_4F3267, composer, 0),
                s.e(12),
                null, null, null,
                androidx.compose.ui.text.font.m.a(
                    androidx.compose.ui.text.font.q.b(R.font.inter_semibold, null, 0, 0, 14, null)
                ),
                null,
                s.d(0.1),
                null, null, null, 0L, null, null, null, null, null,
                s.e(16),
                null, null, null, null, null, null, 16645980, null
            ),
            composer, 48, 0, 65532
        )
        // Applied: label icon; otherwise an optional progress bar
        val labels: ResLabels? = redeem.labels
        // The applied state wins over progress. If isApplied is true, the icon shows even when
        // showProgress is also true. A null labels or a null isApplied counts as not applied.
        if (labels != null && labels.isApplied == true) {
            composer.y(-1114848550)
            val iconModifier = w0.i(
                w0.s(
                    j0.m(companionModifier, 0.0f, g.h(9f), g.h(9f), 0.0f, 9, null),
                    g.h(18f)
                ),
                g.h(18f)
            )
            m0.a(
                coil.compose.j.a(redeem.labels?.icon, null, null, null, 0, composer, 0, 30),
                "Example Benefit Redeem Applied",
                iconModifier,
                null, null, 0.0f, null,
                composer, 432, 120
            )
            composer.P()
        } else if (redeem.showProgress == true) {
            composer.y(-1114847210)
            val popupInfo = redeem.popupInfo
            // With showProgress true but no popupInfo, nothing is drawn. The branch's y/P pair
            // still opens and closes, so the structure stays the same.
            if (popupInfo != null) {
                val currentCount = popupInfo.currentCount
                val totalCount = popupInfo.totalCount
                val trackColor = b.a(R.color.color_E9E9FF, composer, 0)
                val progressColorId: Int
                // Below 4 the progress colour is color_FAD860, and from 4 up it is color_75D167,
                // the same resource as completedColor. For example, 3 gives the first colour and 4
                // or 5 gives the second. The threshold is fixed and does not depend on totalCount.
                if (popupInfo.currentCount < 4) {
                    composer.y(1860770281)
                    progressColorId = R.color.color_FAD860
                } else {
                    composer.y(1860770327)
                    progressColorId = R.color.color_75D167
                }
                val progressColor = b.a(progressColorId, composer, 0)
                composer.P()
                val completedColor = b.a(R.color.color_75D167, composer, 0)
                // currentCount and totalCount are passed as received, with no range check against
                // each other here.
                ComposeUtils.StepProgressBar(
                    currentCount,
                    totalCount,
                    trackColor,
                    progressColor,
                    completedColor,
                    j0.m(companionModifier, 0.0f, g.h(9f), g.h(9f), 0.0f, 9, null),
                    0.0f, 0L, composer, 196608, 192
                )
            }
            composer.P()
        } else {
            // Even the empty branch opens and closes its own pair with a distinct key. This keeps
            // all three branches the same shape for what follows.
            composer.y(-1114845960)
            composer.P()
        }
        // The first P closes the title row's branch chosen just above. Then two P, s, P, P runs
        // close the header row and the header column. The main column stays open for the footer.
        composer.P()
        composer.s()
        composer.P()
        composer.P()
        composer.P()
        composer.s()
        composer.P()
        composer.P()

        // Footer column
        val modifier6 = j0.m(w0.h(companionModifier, 0.0f, 1, null), 0.0f, g.h(24f), 0.0f, 0.0f, 13, null)
        val bottomArrangement = arrangement.a()
        composer.y(-483455358)
        val measurePolicy7 = n.a(bottomArrangement, alignmentCompanion.i(), composer, 6)
        composer.y(-1323940314)
        val hashCode6 = androidx.compose.runtime.i.a(composer, 0)
        val currentCompositionLocalMap6 = composer.p()
        val constructor11 = companion.a()
        val materialize6 = x.c(modifier6)
        if (composer.j() !is androidx.compose.runtime.e) {
            androidx.compose.runtime.i.c()
        }
        composer.E()
        if (composer.f()) {
            composer.H(constructor11)
        } else {
            composer.q()
        }
        val constructor12 = j3.a(composer)
        j3.c(constructor12, measurePolicy7, companion.e())
        j3.c(constructor12, currentCompositionLocalMap6, companion.g())
        val setCompositeKeyHash6 = companion.b()
        if (constructor12.f() || constructor12.z() != hashCode6) {
            constructor12.r(hashCode6)
            constructor12.m(hashCode6, setCompositeKeyHash6)
        }
        materialize6.invoke(h2.a(h2.b(composer)), composer, 0)
        composer.y(2058660585)

        // Footer row: texts and action button
        val modifier7 = w0.h(companionModifier, 0.0f, 1, null)
        val footerRowArrangement = arrangement.e()
        composer.y(693286680)
        val measurePolicy8 = s0.a(footerRowArrangement, alignmentCompanion.j(), composer, 6)
        composer.y(-1323940314)
        val hashCode7 = androidx.compose.runtime.i.a(composer, 0)
        val currentCompositionLocalMap7 = composer.p()
        val constructor13 = companion.a()
        val materialize7 = x.c(modifier7)
        if (composer.j() !is androidx.compose.runtime.e) {
            androidx.compose.runtime.i.c()
        }
        composer.E()
        if (composer.f()) {
            composer.H(constructor13)
        } else {
            composer.q()
        }
        val constructor14 = j3.a(composer)
        j3.c(constructor14, measurePolicy8, companion.e())
        j3.c(constructor14, currentCompositionLocalMap7, companion.g())
        val setCompositeKeyHash7 = companion.b()
        if (constructor14.f() || constructor14.z() != hashCode7) {
            constructor14.r(hashCode7)
            constructor14.m(hashCode7, setCompositeKeyHash7)
        }
        materialize7.invoke(h2.a(h2.b(composer)), composer, 0)
        composer.y(2058660585)

        composer.y(-483455358)
        val measurePolicy9 = n.a(arrangement.h(), alignmentCompanion.i(), composer, 0)
        composer.y(-1323940314)
        val hashCode8 = androidx.compose.runtime.i.a(composer, 0)
        val currentCompositionLocalMap8 = composer.p()
        val constructor15 = companion.a()
        val materialize8 = x.c(companionModifier)
        if (composer.j() !is androidx.compose.runtime.e) {
            androidx.compose.runtime.i.c()
        }
        composer.E()
        if (composer.f()) {
            composer.H(constructor15)
        } else {
            composer.q()
        }
        val constructor16 = j3.a(composer)
        j3.c(constructor16, measurePolicy9, companion.e())
        j3.c(constructor16, currentCompositionLocalMap8, companion.g())
        val setCompositeKeyHash8 = companion.b()
        if (constructor16.f() || constructor16.z() != hashCode8) {
            constructor16.r(hashCode8)
            constructor16.m(hashCode8, setCompositeKeyHash8)
        }
        materialize8.invoke(h2.a(h2.b(composer)), composer, 0)
        composer.y(2058660585)
        val captionLabels = redeem.labels
        val caption = captionLabels?.caption
        // A null labels or caption gives an empty caption rather than dropping the line, which
        // keeps the amount at the same offset.
        val captionText = caption ?: ""
        m1.b(
            captionText,
            j0.m(companionModifier, g.h(8f), 0.0f, 0.0f, 0.0f, 14, null),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            androidx.compose.ui.text.h0(
                b.a(R.color.color_4E555E, composer, 0),
                s.e(8),
                null, null, null,
                androidx.compose.ui.text.font.m.a(
                    androidx.compose.ui.text.font.q.b(R.font.inter_regular, null, 0, 0, 14, null)
                ),
                null,
                s.d(0.1),
                null, null, null, 0L, null, null, null, null, null,
                s.e(16),
                null, null, null, null, null, null, 16645980, null
            ),
            composer, 48, 0, 65532
        )
        val amount = redeem.amount
        // A null amount is shown as an empty string.
        val amountText = amount ?: ""
        m1.b(
            amountText,
            j0.m(companionModifier, g.h(10f), g.h(2f), 0.0f, g.h(8f), 4, null),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            androidx.compose.ui.text.h0(
                b.a(R.color.color_4E555E, composer, 0),
                s.e(12),
                null, null, null,
                androidx.compose.ui.text.font.m.a(
                    androidx.compose.ui.text.font.q.b(R.font.inter_semibold, null, 0, 0, 14, null)
                ),
                null,
                s.d(0.1),
                null, null, null, 0L, null, null, null, null, null,
                s.e(16),
                null, null, null, null, null, null, 16645980, null
            ),
            composer, 48, 0, 65532
        )
        // Closes the caption-and-amount column only. The footer row stays open so the action
        // button sits beside the texts.
        composer.P()
        composer.s()
        composer.P()
        composer.P()
        // The match is exact and case-sensitive, so "add" or "ADD" shows no button. When labels or
        // action is null, the comparison with "Add" and with "Remove" is false, and the empty
        // branch runs.
        if (redeem.labels?.action.equals("Add")) {
            composer.y(-1114841517)
            // The button brush repeats the card's two gradient colours, color_FFECFB and
            // color_E3F6FF. Changing one without the other makes the button stand out from the
            // card.
            val modifier15 = androidx.compose.foundation.q.c(
                androidx.compose.foundation.h.b(
                    j0.m(
                        w0.A(
                            w0.w(
                                instance6.d(companionModifier, alignmentCompanion.a()),
                                null, false, 3, null
                            ),
                            null, false, 3, null
                        ),
                        0.0f, 0.0f, g.h(8f), g.h(8f), 3, null
                    ),
                    d1.a.b(
                        brushCompanion,
                        listOf(
                            n1.i(b.a(R.color.color_FFECFB, composer, 0)),
                            n1.i(b.a(R.color.color_E3F6FF, composer, 0))
                        ),
                        0.0f, 0.0f, 0, 14, null
                    ),
                    androidx.compose.foundation.shape.i.c(g.h(8f)),
                    0.0f, 4, null
                ),
                androidx.compose.foundation.interaction.l.a(), null, false, null, null,
                RedeemClickAction(scope, redeem, viewModel, platformHelper),
                28, null
            )

            composer.y(733328855)
            boxMeasurePolicy = androidx.compose.foundation.layout.h.h(alignmentCompanion.m(), false, composer, 0)
            composer.y(-1323940314)
            val hashCode9 = androidx.compose.runtime.i.a(composer, 0)
            val currentCompositionLocalMap9 = composer.p()
            val constructor17 = companion.a()
            val materialize9 = x.c(modifier15)
            if (composer.j() !is androidx.compose.runtime.e) {
                androidx.compose.runtime.i.c()
            }
            composer.E()
            if (composer.f()) {
                composer.H(constructor17)
            } else {
                composer.q()
            }
            val constructor18 = j3.a(composer)
            j3.c(constructor18, boxMeasurePolicy, companion.e())
            j3.c(constructor18, currentCompositionLocalMap9, companion.g())
            val setCompositeKeyHash9 = companion.b()
            if (constructor18.f() || constructor18.z() != hashCode9) {
                constructor18.r(hashCode9)
                constructor18.m(hashCode9, setCompositeKeyHash9)
            }
            materialize9.invoke(h2.a(h2.b(composer)), composer, 0)
            composer.y(2058660585)
            val buttonText = redeem.labels?.buttonText
            // A null buttonText leaves an empty but still clickable padded box.
            val addText = buttonText ?: ""
            m1.b(
                addText,
                j0.l(companionModifier, g.h(8f), g.h(3f), g.h(8f), g.h(5f)),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                androidx.compose.ui.text.h0(
                    b.a(R.color.color_4F3267, composer, 0),
                    s.e(10),
                    null, null, null,
                    androidx.compose.ui.text.font.m.a(
                        androidx.compose.ui.text.font.q.b(R.font.inter_semibold, null, 0, 0, 14, null)
                    ),
                    null,
                    s.d(0.1),
                    null, null, null, 0L, null, null, null, null, null,
                    s.e(16),
                    null, null, null, null, null, null, 16645980, null
                ),
                composer, 0, 0, 65532
            )
            // One P, s, P, P run closes the Add button box. The last P closes the "Add" branch
            // opened with key -1114841517.
            composer.P()
            composer.s()
            composer.P()
            composer.P()
            composer.P()
        } else if (redeem.labels?.action.equals("Remove")) {
            composer.y(-1114833074)
            val modifier16 = androidx.compose.foundation.q.c(
                instance6.d(
                    j0.m(companionModifier, 0.0f, 0.0f, g.h(13f), g.h(8f), 3, null),
                    alignmentCompanion.a()
                ),
                androidx.compose.foundation.interaction.l.a(), null, false, null, null,
                DismissDialogAction(scope, platformHelper),
                28, null
            )
            val buttonText = redeem.labels?.buttonText
            // str is the same empty fallback used for the other texts.
            val removeText = buttonText ?: str
            m1.b(
                removeText,
                modifier16,
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                androidx.compose.ui.text.h0(
                    b.a(R.color.color_DE57E5, composer, 0),
                    s.e(12),
                    null, null, null,
                    androidx.compose.ui.text.font.m.a(
                        androidx.compose.ui.text.font.q.b(R.font.inter_semibold, null, 0, 0, 14, null)
                    ),
                    null,
                    s.d(0.1),
                    null, null, null, 0L, null, null, null, null, null,
                    s.e(16),
                    null, null, null, null, null, null, 16645980, null
                ),
                composer, 0, 0, 65532
            )
            composer.P()
        } else {
            // Empty branch for any action other than "Add" or "Remove". It keeps its own key so
            // the footer row closes the same way in every case.
            composer.y(-1114830216)
            composer.P()
        }

        // This tail must mirror the openings above in exact reverse. Each P, s, P, P run closes
        // one container opened by a y, y, E, y sequence. The five runs close, in order: the footer
        // row, the footer column, the main column, the inner clipped box and the outer gradient
        // box. Adding, removing or reordering a container without updating this tail breaks the
        // pairing.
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
        composer.P()
        composer.s()
        composer.P()
        composer.P()
        composer.P()
        composer.s()
        composer.P()
        composer.P()
        // This runs under the same m.K() check as the call at the top of invoke, so it ends what
        // that call began.
        if (androidx.compose.runtime.m.K()) {
            androidx.compose.runtime.m.U()
        }
    }
}
