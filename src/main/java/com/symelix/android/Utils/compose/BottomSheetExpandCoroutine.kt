/*
 * Suspending action that opens the given modal bottom sheet with show(); the CoroutineScope
 * argument is not used.
 */
package com.symelix.android.Utils.compose

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope

class BottomSheetExpandCoroutine(
    private val sheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.show()
    }
}
