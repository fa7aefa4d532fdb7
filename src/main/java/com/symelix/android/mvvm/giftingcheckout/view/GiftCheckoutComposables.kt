package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.m0
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.e
import androidx.compose.ui.unit.dp
import com.symelix.android.R

/**
 * Holds a composable lambda that draws the search_icon_gifting drawable at 18.dp.
 */
object GiftCheckoutComposables {

    /**
     * The key identifies this lambda's group to Compose and must stay stable across builds.
     */
    @Suppress("UNCHECKED_CAST")
    val contentLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -2034555342,
            false,
            object : Function2<Composer, Int, Unit> {

                override fun invoke(composer: Composer, changed: Int) {
                    // When the 0xb bits equal 2, no input changed. If the composer is also
                    // skipping, the body is not run and skipToGroupEnd is called instead.
                    if ((changed and 0xb) != 2 || !composer.skipping) {

                        if (isTraceInProgress()) {
                            traceEventStart(
                                -2034555342,
                                changed,
                                -1,
                                "com.symelix.android.mvvm.giftingcheckout.view.ComposableSingletons${'$'}GiftCheckoutFragmentKt.lambda-1.<anonymous> (GiftCheckoutFragment.kt:2710)"
                            )
                        }

                        m0.a(
                            e.d(R.drawable.search_icon_gifting, composer, 0), null,
                            w0.i(w0.s(Modifier, 18.dp), 18.dp), null, null, 0f, null,
                            composer, 440, 120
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
