package com.symelix.android.mvvm.referral.view

import android.util.Log
import androidx.compose.foundation.layout.o
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * The same key, 754316716, is passed to composableLambdaInstance and traceEventStart, so both must
 * change together.
 */
internal object ReferralSheetComposables {
    @Suppress("UNCHECKED_CAST")
    val bottomSheetContent: Function3<o, Composer, Int, Unit> =
        composableLambdaInstance(754316716, false) { dialogScopeBus: o, composer: Composer, changed: Int ->
            // Skip when nothing changed and the composer allows skipping
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Both trace calls are guarded by isTraceInProgress.
                if (isTraceInProgress()) {
                    traceEventStart(
                        754316716,
                        changed,
                        -1,
                        "com.symelix.android.mvvm.referral.view.ComposableSingletons\$ReferralFieldCollectionFragmentKt.lambda-1.<anonymous> (ReferralFieldCollectionFragment.kt:109)"
                    )
                }
                // This lambda emits nothing; each run that is not skipped only writes a debug log.
                Log.d("Alex", "onCreateView:recompose ")
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function3<o, Composer, Int, Unit>
}
