package com.symelix.android.mvvm.listing.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Composable lambda singletons used by `ListingBottomSheet`.
 */
internal object ListingBottomSheetLambdas {
    /**
     * Empty bottom sheet content.
     */
    internal object BottomSheetContentLambda {
        @Composable
        internal fun content(scope: ColumnScope) {
            // Nothing is emitted, so the sheet content is always empty.
        }
    }

    fun getBottomSheetLambda1(): @Composable
        ColumnScope.() -> Unit {
        return bottomSheetLambda1
    }

    @JvmField
    var bottomSheetLambda1: @Composable
        ColumnScope.() -> Unit = {
        BottomSheetContentLambda.content(this)
    }
}
