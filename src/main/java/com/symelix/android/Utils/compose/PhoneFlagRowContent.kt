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
import androidx.compose.ui.layout.x
import androidx.compose.ui.text.font.b0
import androidx.compose.ui.unit.g

import com.symelix.android.R

class PhoneFlagRowContent(
    private val phoneState: PhoneInputState,
    private val fontSize: Long,
    private val fontWeight: b0,
    private val letterSpacing: Long,
    private val maskBits: Int
) : (androidx.compose.runtime.k, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.k, changed: Int) {
        // The body runs unless the masked changed test passes and composer.i() is true. In that
        // case only composer.I() runs, in the else branch.
        if (changed and 0x0B xor 0x02 != 0 || !composer.i()) {
            if (androidx.compose.runtime.m.K())
                androidx.compose.runtime.m.V(
                    -1130443584,
                    changed,
                    -1,
                    "com.symelix.android.Utils.compose.OutlinedTextFieldPhoneFlag.<anonymous>.<anonymous> (ComposeExtension.kt:604)"
                )

            val modifier = androidx.compose.ui.h.a_4
            val horizontalArrangement = androidx.compose.foundation.layout.d.a_4.b()
            val verticalAlignment = androidx.compose.ui.b.a_4.g()
            // Row holding flag, dial code, arrow and divider
            composer.y(693286680)
            val measurePolicy = s0.a(horizontalArrangement, verticalAlignment, composer, 54)

            composer.y(-1323940314)

            val compositeKeyHash = androidx.compose.runtime.i.a(composer, 0)
            val localMap = composer.p()
            val nodeCompanion = androidx.compose.ui.node.g.H0
            val nodeFactory =
                nodeCompanion.a()
            val skippableContent =
                x.c(modifier)


            if (composer.j() !is androidx.compose.runtime.e)
                androidx.compose.runtime.i.c()
            composer.E()
            if (composer.f())
                composer.H(nodeFactory)
            else
                composer.q()


            val updater = j3.a(composer)
            j3.c(
                updater,
                measurePolicy,
                nodeCompanion.e()
            )
            j3.c(
                updater,
                localMap,
                nodeCompanion.g()
            )

            val setCompositeKeyHash =
                nodeCompanion.b()

            // The hash is written only when updater.f() is true or the stored value differs from
            // compositeKeyHash.
            if (updater.f() || updater.z() != compositeKeyHash) {
                updater.r(compositeKeyHash)
                updater.m(
                    compositeKeyHash,
                    setCompositeKeyHash
                )
            }
            skippableContent.invoke(h2.a(h2.b(composer)), composer, 0)
            composer.y(2058660585)

            val rowScope = u0.a

            // flag and dialCode are read separately from localeItem.value. A null in either drops
            // only that element; every spacer, the arrow and the divider are still emitted.
            val flag =
                phoneState.localeItem.value.onboardingFlag

            // This y/P pair wraps the conditional image and runs whether or not flag is null, so
            // the group structure is the same in both cases.
            composer.y(-2130379015)
            if (flag != null) {
                coil.compose.i.a(
                    flag,
                    null,
                    w0.o(
                        modifier,
                        g.h(22f)
                    ),
                    null,
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    0,
                    composer,
                    432,
                    1_016
                )
            }
            composer.P()

            z0.a(
                w0.s(
                    modifier,
                    g.h(4f)
                ),
                composer,
                6
            )

            val dialCode =
                phoneState.localeItem.value.onboardingDialCode

            // As with the flag, this group is opened and closed even when dialCode is null.
            composer.y(-2130378707)
            if (dialCode != null) {
                // The flags passed here are derived from maskBits. With maskBits = 0 the value is
                // 1572864; other bits are copied in from maskBits shifted right by 6 and by 3.
                n2.b(
                    dialCode,
                    null,
                    androidx.compose.ui.res.b.a(R.color.grape, composer, 0),
                    fontSize,
                    null,
                    fontWeight,
                    phoneCodeFont(),
                    letterSpacing,
                    null, null,
                    0L, 0, false, 0, 0, null, null, composer,
                    maskBits shr 6 and 7168 or 1572864 or (maskBits shr 3 and 458752) or (maskBits shr 3 and 29360128), 0, 130_834
                )
            }
            composer.P()

            z0.a(
                w0.s(
                    modifier,
                    g.h(4f)
                ),
                composer,
                6
            )

            m0.a(
                androidx.compose.ui.res.e.d(R.drawable.downarrow_gifting_phone, composer, 0),
                null,
                w0.i(w0.s(modifier, g.h(10f)), g.h(6f)),
                null,
                null,
                0.0f,
                null,
                composer,
                440,
                120
            )

            z0.a(
                w0.s(
                    modifier,
                    g.h(10f)
                ),
                composer,
                6
            )

            z.a(
                w0.i(w0.s(modifier, g.h(1f)), g.h(16f)),
                androidx.compose.ui.res.b.a(R.color.divider_purple, composer, 0),
                0.0f,
                0.0f,
                composer,
                6,
                12
            )

            z0.a(
                w0.s(
                    modifier,
                    g.h(10f)
                ),
                composer,
                6
            )

            composer.P()
            composer.s()
            composer.P()
            composer.P()

            // This is paired with the m.V call at the top; both depend on m.K().
            if (androidx.compose.runtime.m.K()) {
                androidx.compose.runtime.m.U()
            }


        } else {
            composer.I()
            return
        }
    }
}
