package com.symelix.android.mvvm.listing.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.c

/**
 * Composable lambda singletons used by `ListingBottomSheet`.
 */
internal object ListingBottomSheetLambdas {
    /**
     * Empty bottom sheet content.
     */
    internal object BottomSheetContentLambda {
        internal fun content(scope: ColumnScope, composer: Composer, i: Int) {
            // Masking with 81 keeps bits 0, 4 and 6. A result of 16 means that, of those bits,
            // only bit 4 is set.
            if ((i and 81) == 16 && composer.i()) {
                composer.I()
                return
            }
            if (androidx.compose.runtime.m.K()) {
                androidx.compose.runtime.m.V(1574644294, i, -1, "com.symelix.android.mvvm.listing.view.ComposableSingletons\$ListingBottomSheetKt.lambda-1.<anonymous> (ListingBottomSheet.kt:41)")
            }
            // Nothing is emitted between V() and U(), so the sheet content is always empty.
            if (androidx.compose.runtime.m.K()) {
                androidx.compose.runtime.m.U()
            }
        }
    }

    fun getBottomSheetLambda1(): (
        ColumnScope,
        Composer,
        Int
    ) -> Unit {
        return bottomSheetLambda1
    }

    @Suppress("UNCHECKED_CAST")
    @JvmField
    var bottomSheetLambda1: (
        ColumnScope,
        Composer,
        Int
    ) -> Unit = c.c(
        1574644294,
        false
    ) { scope: ColumnScope, composer: Composer, i: Int ->
        BottomSheetContentLambda.content(scope, composer, i)
    } as (ColumnScope, Composer, Int) -> Unit
}
