package com.symelix.android.mvvm.profilecompletion

import androidx.compose.foundation.layout.s0
import androidx.compose.foundation.layout.u0
import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.layout.z0
import androidx.compose.foundation.m0
import androidx.compose.material.n2
import androidx.compose.material.z
import androidx.compose.runtime.h2
import androidx.compose.runtime.i
import androidx.compose.runtime.j3
import androidx.compose.runtime.m
import androidx.compose.ui.h
import androidx.compose.ui.layout.x
import androidx.compose.ui.text.font.b0
import androidx.compose.ui.text.font.w
import androidx.compose.foundation.layout.d

import com.symelix.android.Utils.compose.ComposeUtils
import com.symelix.android.mvvm.profilecompletion.model.FlagItemModel

/**
 * Emits, in order: onboardingFlag, onboardingDialCode, the downarrow_gifting_phone drawable and a
 * divider_purple item, with fixed gaps.
 */
internal class PhoneFlagRowContent(
    private val countryFlagState: CountryFlagState,
    private val fontSize: Long,
    private val fontWeight: b0,
    private val letterSpacing: Long,
    private val changedFlags: Int,
) : (androidx.compose.runtime.k, Int) -> Unit {
    override fun invoke(
        composer: androidx.compose.runtime.k,
        changed: Int,
    ) {
        if (changed and 0x0000000B != 0x00000002 || !composer.i()) {
            if (m.K()) {
                m.V(
                    -830106461,
                    changed,
                    -1,
                    "com.symelix.android.mvvm.profilecompletion.MyAccountOutlinedTextFieldPhoneFlag.<anonymous>.<anonymous>.<anonymous> (ProfileCompletionCV.kt:353)",
                )
            }

            val rowArrangement = d.a.b()
            val rowAlignment = androidx.compose.ui.b.a.g()
            // Five composer.y calls here are matched by five composer.P calls in reverse order;
            // adding or removing one without its partner breaks the pairing.
            composer.y(693286680)
            val rowModifier = h.a
            val rowMeasurePolicy = s0.a(rowArrangement, rowAlignment, composer, 0x00000036)
            composer.y(-1323940314)

            // Emits the row's layout node
            val currentCompositeKeyHash = i.a(composer, 0)
            val currentCompositionLocalMap = composer.p()
            val rowFactory = androidx.compose.ui.node.g.H0.a()
            val rowColumn = x.c(rowModifier)

            if (composer.j() !is androidx.compose.runtime.e) {
                i.c()
            }
            composer.E()

            // rowFactory is passed only when composer.f() is true; otherwise composer.q() runs
            // instead.
            if (composer.f()) {
                composer.H(rowFactory)
            } else {
                composer.q()
            }

            val rowUpdater = j3.a(composer)
            j3.c(rowUpdater, rowMeasurePolicy, androidx.compose.ui.node.g.H0.e())
            j3.c(rowUpdater, currentCompositionLocalMap, androidx.compose.ui.node.g.H0.g())

            val composeUiNodeSetCompositeKeyHash = androidx.compose.ui.node.g.H0.b()
            // The hash is written only when rowUpdater.f() is true or the stored z() differs, so
            // an unchanged hash skips both r and m.
            if (rowUpdater.f() || rowUpdater.z() != currentCompositeKeyHash) {
                rowUpdater.r(currentCompositeKeyHash)
                rowUpdater.m(currentCompositeKeyHash, composeUiNodeSetCompositeKeyHash)
            }

            rowColumn.H0(h2.a(h2.b(composer)), composer, 0)
            composer.y(2058660585)

            val columnScopeInstance = u0.a
            // This y/P pair wraps the null check, so the call count is the same whether
            // onboardingFlag is null or not.
            composer.y(-129972517)
            // flagItemState() is read separately for the flag and the dial code, each taking the
            // value current at that point.
            val onboardingFlag = countryFlagState.flagItemState().value.onboardingFlag
            if (onboardingFlag != null) {
                // The flag text uses a fixed inter_bold font; the constructor's font settings
                // apply only to the dial code.
                n2.b(
                    onboardingFlag,
                    w0.w(w0.A(rowModifier, null, false, 3, null), null, false, 3, null),
                    0L,
                    0L,
                    w.c(w.b.b()),
                    b0.b.b(),
                    androidx.compose.ui.text.font.m.a(
                        androidx.compose.ui.text.font.q.b(
                            com.symelix.android.R.font.inter_bold,
                            null,
                            0,
                            0,
                            14,
                            null,
                        ),
                    ),
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0x00030030,
                    0,
                    130956,
                )
            }
            composer.P()

            // The z0.a gaps and the arrow and divider calls run regardless of null text, so
            // missing values leave only the gaps.
            z0.a(w0.s(rowModifier, androidx.compose.ui.unit.g.h(4f)), composer, 6)
            val onboardingDialCode = countryFlagState.flagItemState().value.onboardingDialCode
            composer.y(-129971875)
            if (onboardingDialCode != null) {
                // Bits from changedFlags are shifted into this call's slots, with 0x180000 always
                // set; e.g. changedFlags = 0x380000 gives 0x70000 or 0x180000 = 0x1F0000.
                n2.b(
                    onboardingDialCode,
                    null,
                    androidx.compose.ui.res.b.a(com.symelix.android.R.color.grape, composer, 0x00000000),
                    fontSize,
                    null,
                    fontWeight,
                    ComposeUtils.fontFamily(),
                    letterSpacing,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    ((changedFlags shr 0x00000003) and 0x00070000) or
                        0x00180000 or
                        ((changedFlags shr 0x00000006) and 0x00001C00) or
                        ((changedFlags shr 0x00000003) and 0x01C00000),
                    0x00000000,
                    130834,
                )
            }
            composer.P()

            z0.a(w0.s(rowModifier, androidx.compose.ui.unit.g.h(4f)), composer, 6)
            // Arrow drawable at 10f by 6f; the gap before it is 4f and after it 10f.
            m0.a(
                androidx.compose.ui.res.e.d(com.symelix.android.R.drawable.downarrow_gifting_phone, composer, 0x00000000),
                null,
                w0.i(w0.s(rowModifier, androidx.compose.ui.unit.g.h(10f)), androidx.compose.ui.unit.g.h(6f)),
                null,
                null,
                0.0f,
                null,
                composer,
                440,
                120,
            )
            z0.a(w0.s(rowModifier, androidx.compose.ui.unit.g.h(10f)), composer, 6)
            // Divider item at 1f by 16f in divider_purple, followed by a final 10f gap.
            z.a(
                w0.i(w0.s(rowModifier, androidx.compose.ui.unit.g.h(1f)), androidx.compose.ui.unit.g.h(16f)),
                androidx.compose.ui.res.b.a(com.symelix.android.R.color.divider_purple, composer, 0x00000000),
                0f,
                0f,
                composer,
                6,
                0x0000000C,
            )
            z0.a(w0.s(rowModifier, androidx.compose.ui.unit.g.h(10f)), composer, 6)
            // This P matches the y keyed 2058660585; the two after composer.s() match -1323940314
            // and 693286680.
            composer.P()

            composer.s()
            composer.P()
            composer.P()
            // Guarded by the same m.K() check as the opening m.V call.
            if (m.K()) {
                m.U()
            }
        } else {
            composer.I()
        }
    }
}
