package com.symelix.android.Utils.compose

import androidx.compose.foundation.layout.j0
import androidx.compose.foundation.layout.t0
import androidx.compose.foundation.layout.w0
import androidx.compose.runtime.h2
import androidx.compose.runtime.j3
import androidx.compose.ui.graphics.d1
import androidx.compose.ui.graphics.n1
import androidx.compose.ui.layout.x
import androidx.compose.ui.unit.g

import com.symelix.android.R

internal class DialogTitleButtonContent(
    private val title: String?,
) : Function3<t0, androidx.compose.runtime.k, Int, Unit> {
    override fun invoke(buttonScope: t0, composer: androidx.compose.runtime.k, buttonChanged: Int) {
        // When the masked buttonChanged test holds and composer.i() is true, only composer.I()
        // runs and nothing below is emitted, including the trace calls.
        if ((buttonChanged and 0x51 xor 0x10) == 0 && composer.i()) {
            composer.I()
            return
        }
        // The m.V call here and the m.U call at the end are both guarded by m.K(), so they must
        // stay paired.
        if (androidx.compose.runtime.m.K()) {
            androidx.compose.runtime.m.V(
                -199031011,
                buttonChanged,
                -1,
                "com.symelix.android.Utils.compose.DialogWithTitleAndIcon.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ComposeExtension.kt:2333)",
            )
        }

        // Full-width rounded background with a horizontal purple gradient
        val buttonBgModifier = androidx.compose.foundation.h.b(
            w0.w(w0.h(androidx.compose.ui.h.a_4, 0f, 1, null), null, false, 3, null),
            d1.a.d(
                d1.b,
                listOf(
                    n1.i(androidx.compose.ui.res.b.a(R.color.txt_purple_bold, composer, 0)),
                    n1.i(androidx.compose.ui.res.b.a(R.color.periwinkle, composer, 0))
                ),
                0L,
                0L,
                0,
                14,
                null,
            ),
            androidx.compose.foundation.shape.i.c(g.h(12f)),
            0.0f,
            4,
            null,
        )

        val verticalPadding = g.h(13f)
        val paddedModifier = j0.j(buttonBgModifier, g.h(25f), verticalPadding)
        val contentAlignment = androidx.compose.ui.b.a_4.e()
        val buttonTitle = title

        // Centered box holding the button label
        composer.y(733328855)
        val measurePolicy = androidx.compose.foundation.layout.h.h(contentAlignment, false, composer, 6)
        composer.y(-1323940314)
        val compositeKeyHash = androidx.compose.runtime.i.a(composer, 0)
        val localMap = composer.p()
        val nodeCompanion = androidx.compose.ui.node.g.H0
        val nodeFactory = nodeCompanion.a()
        val skippableContent = x.c(paddedModifier)
        if (composer.j() !is androidx.compose.runtime.e) {
            androidx.compose.runtime.i.c()
        }
        composer.E()
        // Exactly one branch runs, so updater is always taken after either composer.H or
        // composer.q.
        if (composer.f()) {
            composer.H(nodeFactory)
        } else {
            composer.q()
        }
        val updater = j3.a(composer)
        j3.c(updater, measurePolicy, nodeCompanion.e())
        j3.c(updater, localMap, nodeCompanion.g())
        val setCompositeKeyHash = nodeCompanion.b()
        // The hash is written only when updater.f() is true or the stored value differs. An
        // unchanged hash is not set again on each pass.
        if (updater.f() || updater.z() != compositeKeyHash) {
            updater.r(compositeKeyHash)
            updater.m(compositeKeyHash, setCompositeKeyHash)
        }
        skippableContent.invoke(h2.a(h2.b(composer)), composer, 0)
        composer.y(2058660585)
        val boxScope = androidx.compose.foundation.layout.j.a

        // A null, empty or whitespace-only title gives an empty label with no fallback text. For
        // example, "  " shows nothing.
        val buttonText = if (buttonTitle.isNullOrBlank()) "" else buttonTitle
        val fontSize = androidx.compose.ui.unit.s.e(12)
        val textSize = androidx.compose.ui.unit.s.e(16)
        val letterSpacing = androidx.compose.ui.unit.s.d(0.5)
        val fontFamily = androidx.compose.ui.text.font.m.a(
            androidx.compose.ui.text.font.q.b(
                R.font.inter_semibold,
                null,
                0,
                0,
                14,
                null
            )
        )
        styledText(
            buttonText,
            null,
            0,
            fontSize,
            null,
            n1.b.h(),
            letterSpacing,
            null,
            textSize,
            0,
            0,
            fontFamily,
            composer,
            102435840,
            0,
            1686
        )
        composer.P()
        composer.s()
        composer.P()
        composer.P()

        if (androidx.compose.runtime.m.K()) {
            androidx.compose.runtime.m.U()
        }
    }
}
