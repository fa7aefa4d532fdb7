package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.foundation.layout.j0
import androidx.compose.foundation.layout.w0
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.b0
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.s
import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils

/**
 * Holds a composable lambda that draws a fixed "ENGRAVED" badge in grape text.
 */
object PreferredDeliveryDateComposables {

    @Suppress("UNCHECKED_CAST")
    val contentLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -889744714,
            false,
            object : Function2<Composer, Int, Unit> {

                override fun invoke(composer: Composer, changed: Int) {
                    // Same skip rule: unchanged inputs with a skipping composer jump to
                    // skipToGroupEnd without redrawing.
                    if ((changed and 0xb) != 2 || !composer.skipping) {

                        if (isTraceInProgress()) {
                            traceEventStart(
                                -889744714,
                                changed,
                                -1,
                                "com.symelix.android.mvvm.giftingcheckout.view.ComposableSingletons${'$'}PreferredDeliveryDateFragmentKt.lambda-1.<anonymous> (PreferredDeliveryDateFragment.kt:909)"
                            )
                        }

                        val textSize = s.e(8)
                        val letterSpacing = s.d(0.15)
                        val fontWeight = b0.b.a()
                        // Colours resolve from resources during composition, so they follow the
                        // active configuration.
                        val textColor = androidx.compose.ui.res.b.a(R.color.grape, composer, 0)
                        // The badge colours pastel_pink and divider_purple, the 1.dp value and the
                        // 13.dp shape are all fixed here. To change the badge look, edit this
                        // modifier rather than styledText.
                        val badgeModifier = androidx.compose.foundation.k.f(
                            androidx.compose.foundation.h.d(
                                w0.w(
                                    w0.A(Modifier, null, false, 3, null), null, false, 3, null
                                ), androidx.compose.ui.res.b.a(
                                    R.color.pastel_pink, composer, 0
                                ), null, 2, null
                            ), 1.dp,
                            androidx.compose.ui.res.b.a(R.color.divider_purple, composer, 0),
                            androidx.compose.foundation.shape.i.c(13.dp)
                        )

                        // The label is a literal, not a string resource, so it is never localised.
                        ComposeUtils.styledText(
                            "ENGRAVED",
                            j0.l(
                                badgeModifier, 8.dp, 5.dp,
                                8.dp, 5.dp
                            ), 0,
                            textSize, fontWeight, textColor, letterSpacing,
                            null, 0L, 0, 0, null,
                            composer, 1600518, 0, 3972
                        )

                        // Runs only while tracing, closing the traceEventStart above.
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        return
                    }
                    composer.skipToGroupEnd()
                }
            }
        ) as (Composer, Int) -> Unit
}
