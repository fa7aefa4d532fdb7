package com.symelix.android.Utils.compose

import androidx.compose.foundation.layout.s0
import androidx.compose.foundation.layout.u0
import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.layout.z0
import androidx.compose.foundation.m0
import androidx.compose.material.n2
import androidx.compose.material.z
import androidx.compose.runtime.h2
import androidx.compose.runtime.j3
import androidx.compose.runtime.k
import androidx.compose.ui.layout.x
import androidx.compose.ui.unit.g
import androidx.compose.ui.unit.s
import com.symelix.android.R

class PhoneFieldContent(private val flagItem: FlagItemModel2?) : (k, Int) -> Unit {
    override fun invoke(composer: k, changed: Int) {
        // 0xb keeps bits 0, 1 and 3 of changed: changed = 2 gives 2 and takes this branch if
        // composer.i() holds; changed = 3 gives 3 and goes to the else branch.
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.I()
        } else {
            // Same m.K() check as the closing m.U() call below; keep the two in step.
            if (androidx.compose.runtime.m.K()) {
                androidx.compose.runtime.m.V(
                    -1204389731,
                    changed,
                    -1,
                    "com.symelix.android.Utils.compose.CLOutlinedTextFieldPhone.<anonymous>.<anonymous> (ComposeExtension.kt:2962)"
                )
            }
            val modifier = androidx.compose.ui.h.a
            val rowModifier = w0.w(w0.A(modifier, null, false, 3, null), null, false, 3, null)
            val arrangement = androidx.compose.foundation.layout.d.a.b()
            val alignment = androidx.compose.ui.b.a.g()

            // Row layout node, emitted inline
            composer.y(693286680)
            val measurePolicy = s0.a(arrangement, alignment, composer, 54)
            composer.y(-1323940314)
            val compositeKeyHash = androidx.compose.runtime.i.a(composer, 0)
            val localMap = composer.p()
            val nodeCompanion = androidx.compose.ui.node.g.H0
            val nodeFactory = nodeCompanion.a()
            val skippableContent = x.c(rowModifier)
            if (composer.j() !is androidx.compose.runtime.e) {
                androidx.compose.runtime.i.c()
            }
            composer.E()
            if (composer.f()) {
                composer.H(nodeFactory)
            } else {
                composer.q()
            }
            val updater = j3.a(composer)
            j3.c(updater, measurePolicy, nodeCompanion.e())
            j3.c(updater, localMap, nodeCompanion.g())
            val setCompositeKeyHash = nodeCompanion.b()
            // only push the key hash to the node when it is new or has changed
            if (updater.f() || updater.z() != compositeKeyHash) {
                updater.r(compositeKeyHash)
                updater.m(compositeKeyHash, setCompositeKeyHash)
            }
            skippableContent(h2.a(h2.b(composer)), composer, 0)
            composer.y(2058660585)
            val rowScope = u0.a

            // With a null flagItem or a null onboardingFlag, no image is emitted, but the spacer,
            // arrow and divider below are still laid out.
            val flagUrl = flagItem?.onboardingFlag
            // These y and P calls run whether or not flagUrl is null, so the call sequence has the
            // same shape in both cases.
            composer.y(1911539072)
            if (flagUrl != null) {
                coil.compose.i.a(
                    flagUrl, null, w0.o(modifier, g.h(22f)), null, null, null, null, 0.0f,
                    null, 0, composer, 432, 1016
                )
            }
            composer.P()
            // The same 4f gap is used on both sides of the dial code, so the spacing stays even
            // when the dial code is missing.
            val smallSpace = 4f
            z0.a(w0.s(modifier, g.h(smallSpace)), composer, 6)

            val dialCode = flagItem?.onboardingDialCode
            // As with the flag, y and P surround the null check, so they run whether or not the
            // text is emitted.
            composer.y(1911539435)
            // A null dial code only skips the text. The dropdown arrow and divider are always
            // drawn.
            if (dialCode != null) {
                val textModifier = w0.y(modifier, null, false, 3, null)
                val fontSize = s.e(12)
                val fontFamily = androidx.compose.ui.text.font.m.a(
                    androidx.compose.ui.text.font.q.b(R.font.inter_semibold, null, 0, 0, 14, null)
                )
                val letterSpacing = s.d(0.15)
                n2.b(
                    dialCode, textModifier, androidx.compose.ui.res.b.a(R.color.grape, composer, 0), fontSize,
                    null, null, fontFamily, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 12586032, 0, 130864
                )
            }
            composer.P()
            z0.a(w0.s(modifier, g.h(smallSpace)), composer, 6)
            m0.a(
                androidx.compose.ui.res.e.d(R.drawable.dropdown_arrow, composer, 0), null, modifier, null,
                null, 0.0f, null, composer, 440, 120
            )
            // The same 10f gap comes before and after the 1f by 16f divider, so the divider sits
            // centred between the arrow and whatever follows.
            val dividerSpace = 10f
            z0.a(w0.s(modifier, g.h(dividerSpace)), composer, 6)
            z.a(
                w0.i(w0.s(modifier, g.h(1f)), g.h(16f)),
                androidx.compose.ui.res.b.a(R.color.divider_purple, composer, 0), 0.0f, 0.0f, composer, 6,
                12
            )
            z0.a(w0.s(modifier, g.h(dividerSpace)), composer, 6)
            // These trailing calls run unconditionally after the last spacer, whatever optional
            // children were emitted.
            composer.P()
            composer.s()
            composer.P()
            composer.P()

            if (androidx.compose.runtime.m.K()) {
                androidx.compose.runtime.m.U()
            }
        }
    }
}
