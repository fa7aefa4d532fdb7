/*
 * Suspending block, given to a coroutine launch, that hides the given modal bottom sheet state
 * when it runs.
 */
package com.symelix.android.Utils.compose

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Hides the bottom sheet.
 */
internal class BottomSheetHideCoroutine(
    private val sheetState: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
