package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.foundation.layout.j0
import androidx.compose.foundation.layout.n
import androidx.compose.foundation.layout.s0
import androidx.compose.foundation.layout.t0
import androidx.compose.foundation.layout.u0
import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.layout.z0
import androidx.compose.foundation.m0
import androidx.compose.runtime.e
import androidx.compose.runtime.h2
import androidx.compose.runtime.j3
import androidx.compose.runtime.m
import androidx.compose.ui.graphics.d1
import androidx.compose.ui.graphics.n1
import androidx.compose.ui.graphics.painter.d
import androidx.compose.ui.h
import androidx.compose.ui.layout.x
import androidx.compose.ui.text.font.b0
import androidx.compose.ui.unit.g

import com.airbnb.lottie.compose.f
import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils

/**
 * Body of the gift-option card: a row with a text column (icon, title, description) and a Lottie
 * animation whose progress comes from animationState. Each call builds the whole card again.
 */
internal class CardGiftOptionContent(
    private val animationState: f,
    private val fragment: GiftCheckoutFragment,
    private val painter: d,
    private val compositionResult: com.airbnb.lottie.compose.i
) : Function2<androidx.compose.runtime.k, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.k, changed: Int) {
        content(composer, changed)
    }

    @Suppress("UNCHECKED_CAST")
    fun content(composer: androidx.compose.runtime.k, changed: Int) {
        // Returns before building anything only when the masked change bits equal 2 and
        // composer.i() also holds. Any other value builds the full card.
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.I()
            return
        }
        if (m.K()) {
            // Starts a trace only when m.K() holds. The matching m.U() at the end uses the same
            // check, so the two stay paired.
            m.V(-1148498182, changed, -1, "com.symelix.android.mvvm.giftingcheckout.view.GiftCheckoutFragment.CardGiftOption.<anonymous>.<anonymous>.<anonymous> (GiftCheckoutFragment.kt:2895)")
        }
        val emptyModifier = h.a_4
        // The background gradient uses three colour resources in the order listed, with 12 dp
        // corners. Reordering the list changes the gradient direction.
        val cardModifier = w0.w(
            androidx.compose.foundation.h.a(
                w0.h(emptyModifier, 0.0f, 1, null),
                d1.a.d(
                    d1.b,
                    listOf(
                        n1.i(androidx.compose.ui.res.b.a(R.color.pastel_lemon_chiffon_pie, composer, 0)),
                        n1.i(androidx.compose.ui.res.b.a(R.color.pastel_strawberry_frost, composer, 0)),
                        n1.i(androidx.compose.ui.res.b.a(R.color.pastel_icy_plains, composer, 0))
                    ),
                    0L, 0L, 0, 14, null
                ),
                androidx.compose.foundation.shape.i.c(g.h(12.0f)),
                0.75f
            ),
            null, false, 3, null
        )

        // Outer card row
        composer.y(693286680)
        val arrangement = androidx.compose.foundation.layout.d.a_4
        val startArrangement = arrangement.g()
        val alignment = androidx.compose.ui.b.a_4
        val cardPolicy = s0.a(startArrangement, alignment.j(), composer, 0)
        composer.y(-1323940314)
        val cardKeyHash = androidx.compose.runtime.i.a(composer, 0)
        val cardLocals = composer.p()
        val nodeCompanion = androidx.compose.ui.node.g.H0
        val cardConstructor = nodeCompanion.a()
        val cardMaterializer = x.c(cardModifier)
        if (composer.j() !is e) {
            androidx.compose.runtime.i.c()
        }
        composer.E()
        if (composer.f()) {
            composer.H(cardConstructor)
        } else {
            composer.q()
        }
        val cardUpdater = j3.a(composer)
        j3.c(cardUpdater, cardPolicy, nodeCompanion.e())
        j3.c(cardUpdater, cardLocals, nodeCompanion.g())
        val cardSetKeyHash = nodeCompanion.b()
        // The key hash is written on the first build, or when the stored hash differs from
        // cardKeyHash. An unchanged hash is not rewritten on each pass.
        if (cardUpdater.f() || cardUpdater.z() != cardKeyHash) {
            cardUpdater.r(cardKeyHash)
            cardUpdater.m(cardKeyHash, cardSetKeyHash)
        }
        cardMaterializer(h2.a(h2.b(composer)), composer, 0)
        composer.y(2058660585)
        val rowScope = u0.a
        // The 0.7f factor is applied through rowScope to the text column only. The animation added
        // later in the same row gets no such factor.
        val columnModifier = androidx.compose.foundation.h.d(
            t0.c(rowScope, w0.w(w0.h(emptyModifier, 0.0f, 1, null), null, false, 3, null), 0.7f, false, 2, null),
            n1.b.f(), null, 2, null
        )

        // Text column
        composer.y(-483455358)
        val columnPolicy = n.a(arrangement.h(), alignment.i(), composer, 0)
        composer.y(-1323940314)
        val columnKeyHash = androidx.compose.runtime.i.a(composer, 0)
        val columnLocals = composer.p()
        val columnConstructor = nodeCompanion.a()
        val columnMaterializer = x.c(columnModifier)
        if (composer.j() !is e) {
            androidx.compose.runtime.i.c()
        }
        composer.E()
        if (composer.f()) {
            composer.H(columnConstructor)
        } else {
            composer.q()
        }
        val columnUpdater = j3.a(composer)
        j3.c(columnUpdater, columnPolicy, nodeCompanion.e())
        j3.c(columnUpdater, columnLocals, nodeCompanion.g())
        val columnSetKeyHash = nodeCompanion.b()
        if (columnUpdater.f() || columnUpdater.z() != columnKeyHash) {
            columnUpdater.r(columnKeyHash)
            columnUpdater.m(columnKeyHash, columnSetKeyHash)
        }
        columnMaterializer(h2.a(h2.b(composer)), composer, 0)
        composer.y(2058660585)
        val columnScope = androidx.compose.foundation.layout.p.a
        // Insets are 16 dp, 8 dp, then 2 dp; the 0.0f slot is left at its default.
        val titleRowModifier = j0.m(
            w0.w(w0.A(emptyModifier, null, false, 3, null), null, false, 3, null),
            g.h(16.0f), g.h(8.0f), 0.0f, g.h(2.0f), 4, null
        )

        // Icon and title row
        composer.y(693286680)
        val titleRowPolicy = s0.a(arrangement.g(), alignment.j(), composer, 0)
        composer.y(-1323940314)
        val titleRowKeyHash = androidx.compose.runtime.i.a(composer, 0)
        val titleRowLocals = composer.p()
        val titleRowConstructor = nodeCompanion.a()
        val titleRowMaterializer = x.c(titleRowModifier)
        if (composer.j() !is e) {
            androidx.compose.runtime.i.c()
        }
        composer.E()
        if (composer.f()) {
            composer.H(titleRowConstructor)
        } else {
            composer.q()
        }
        val titleRowUpdater = j3.a(composer)
        j3.c(titleRowUpdater, titleRowPolicy, nodeCompanion.e())
        j3.c(titleRowUpdater, titleRowLocals, nodeCompanion.g())
        val titleRowSetKeyHash = nodeCompanion.b()
        if (titleRowUpdater.f() || titleRowUpdater.z() != titleRowKeyHash) {
            titleRowUpdater.r(titleRowKeyHash)
            titleRowUpdater.m(titleRowKeyHash, titleRowSetKeyHash)
        }
        titleRowMaterializer(h2.a(h2.b(composer)), composer, 0)
        composer.y(2058660585)
        // The icon is a 24 by 24 dp square with a 10 dp gap before the title.
        val iconSize = 24f
        m0.a(painter, null, w0.i(w0.s(emptyModifier, g.h(iconSize)), g.h(iconSize)), null, androidx.compose.ui.layout.f.a_4.e(), 0.0f, null, composer, 25016, 104)
        z0.a(w0.s(emptyModifier, g.h(10.0f)), composer, 6)
        val fontSize = androidx.compose.ui.unit.s.e(13)
        val letterSpacing = androidx.compose.ui.unit.s.d(0.15)
        val fontWeight = b0.b.a()
        val textAlign = androidx.compose.ui.text.style.j.b.f()
        val textColor = androidx.compose.ui.res.b.a(R.color.blue_magenta, composer, 0)
        ComposeUtils.StyledText(
            "Is this a gift to someone?",
            rowScope.d(w0.w(w0.A(emptyModifier, null, false, 3, null), null, false, 3, null), alignment.g()),
            textAlign, fontSize, fontWeight, textColor, letterSpacing,
            null, 0L, 0, 0, null, composer, 1600518, 0, 3968
        )
        // These four closing calls undo, in reverse order, the four opening calls of the
        // icon-and-title row. Adding or removing a child row needs a matching set.
        composer.P()
        composer.s()
        composer.P()
        composer.P()
        fragment.DescriptionText(
            "Now that you\u2019ve picked the best gift, we will keep it a secret & not send the invoice to the recipient. You can also make it extra special by sending them a special video message.",
            composer, 70
        )
        // This closes the text column. The row that holds it must stay open for the animation that
        // follows.
        composer.P()
        composer.s()
        composer.P()
        composer.P()
        val lottieModifier = w0.c(emptyModifier, 1.0f)
        val composition = GiftCheckoutFragment.lottieCompositionOf(compositionResult)
        // progressProvider is kept between passes and rebuilt only when animationState differs or
        // nothing is stored yet. The animation therefore keeps one provider while the state is
        // unchanged.
        composer.y(1157296644)
        val stateChanged = composer.Q(animationState)
        var progressProvider = composer.z()
        if (stateChanged || progressProvider == androidx.compose.runtime.k.a_4.a()) {
            progressProvider = LottieProgressProvider(animationState)
            composer.r(progressProvider)
        }
        composer.P()
        // The cast holds only because the stored value is always a LottieProgressProvider made
        // just above.
        com.airbnb.lottie.compose.e.a(composition, progressProvider as Function0<Float>, lottieModifier, false, false, false, null, false, null, null, null, false, composer, 24968, 0, 4072)
        z0.a(w0.s(emptyModifier, g.h(5.0f)), composer, 6)
        // This closes the outer card row opened at the top.
        composer.P()
        composer.s()
        composer.P()
        composer.P()
        if (m.K()) {
            m.U()
        }
    }
}
