package com.symelix.android.Utils.compose

import androidx.compose.foundation.layout.w0
import androidx.compose.material.c1
import androidx.compose.runtime.h2
import androidx.compose.runtime.j3
import androidx.compose.runtime.m
import androidx.compose.runtime.u
import androidx.compose.ui.layout.h0
import androidx.compose.ui.layout.x
import androidx.compose.foundation.m0
import com.symelix.android.R

internal object ComposeExtensionLambdas {

    /** Full-size box holding a purple component with a 5dp stroke. */
    val purpleDividerLambda: (androidx.compose.runtime.k, Int) -> Unit = androidx.compose.runtime.internal.c.c(
        -1506158308,
        false,
    ) { composer: androidx.compose.runtime.k, changed: Int ->
        if ((changed and 0x0000000b) == 0x00000002 && composer.i()) {
            composer.I()
        } else {
            // The key -1506158308 passed to m.V matches the one given to c.c above, so keep both
            // equal if either changes. m.U below sits under the same m.K() check.
            if (m.K()) {
                m.V(
                    -1506158308,
                    changed,
                    -1,
                    "com.symelix.android.Utils.compose.ComposableSingletons\$ComposeExtensionKt.lambda-1.<anonymous> (ComposeExtension.kt:3953)",
                )
            }

            val modifier: androidx.compose.ui.h = w0.f(androidx.compose.ui.h.a_4, 0.0f, 1, null)
            val alignment: androidx.compose.ui.b = androidx.compose.ui.b.a_4.e()
            // This branch makes three y calls and ends with three P calls, so add or remove them
            // in pairs.
            composer.y(733328855)
            val measurePolicy: h0 = androidx.compose.foundation.layout.h.h(alignment, false, composer, 6)
            composer.y(-1323940314)

            val compositeKeyHash: Int = androidx.compose.runtime.i.a(composer, 0)
            val localMap: u = composer.p()
            val factory: () -> androidx.compose.ui.node.g = androidx.compose.ui.node.g.H0.a()

            val content: (h2<androidx.compose.ui.node.g>, androidx.compose.runtime.k, Int) -> Unit = x.c(modifier)

            if (composer.j() !is androidx.compose.runtime.e) {
                androidx.compose.runtime.i.c()
            }

            composer.E()

            if (composer.f()) {
                composer.H(factory)
            } else {
                composer.q()
            }

            val realComposer: androidx.compose.runtime.k = j3.a(composer)

            j3.c(realComposer, measurePolicy, androidx.compose.ui.node.g.H0.e())
            j3.c(realComposer, localMap, androidx.compose.ui.node.g.H0.g())

            val setBlock = androidx.compose.ui.node.g.H0.b()
            // compositeKeyHash is only written when f() is true or z() differs from it, so an
            // unchanged hash skips both calls below.
            if (realComposer.f() || realComposer.z() != compositeKeyHash) {
                realComposer.r(compositeKeyHash)
                realComposer.m(compositeKeyHash, setBlock)
            }

            // content is invoked before c1.a, and c1.a runs before the closing s and P calls.
            content.invoke(h2.a(h2.b(composer)), composer, 0)
            composer.y(2058660585)

            // The colour comes from R.color.txt_purple and the width argument is 5dp. The last two
            // ints are 0xc06 (3078) and 0x32 (50).
            c1.a(
                1.0f,
                null,
                androidx.compose.ui.res.b.a(R.color.txt_purple, composer, 0),
                androidx.compose.ui.unit.g.h(5.0f),
                0L,
                0,
                composer,
                0x00000c06,
                0x00000032,
            )

            composer.P()
            composer.s()
            composer.P()
            composer.P()

            if (m.K()) {
                m.U()
            }
        }
    } as (androidx.compose.runtime.k, Int) -> Unit

    /** Gifting search icon sized 18x18dp. */
    val searchIconLambda: (androidx.compose.runtime.k, Int) -> Unit = androidx.compose.runtime.internal.c.c(
        -2061556615,
        false,
    ) { composer: androidx.compose.runtime.k, changed: Int ->
        if ((changed and 0x0000000b) == 0x00000002 && composer.i()) {
            composer.I()
        } else {
            if (m.K()) {
                m.V(
                    -2061556615,
                    changed,
                    -1,
                    "com.symelix.android.Utils.compose.ComposableSingletons\$ComposeExtensionKt.lambda-2.<anonymous> (ComposeExtension.kt:4006)",
                )
            }

            val painter = androidx.compose.ui.res.e.d(R.drawable.search_icon_gifting, composer, 0)
            // Both size calls take 18dp, so change them together to keep the icon 18x18.
            val size18: androidx.compose.ui.h = w0.i(
                w0.s(androidx.compose.ui.h.a_4, androidx.compose.ui.unit.g.h(18.0f)),
                androidx.compose.ui.unit.g.h(18.0f),
            )
            m0.a(painter, null, size18, null, null, 0.0f, null, composer, 0x000001b8, 0x00000078)

            if (m.K()) {
                m.U()
            }
        }
    } as (androidx.compose.runtime.k, Int) -> Unit
}
