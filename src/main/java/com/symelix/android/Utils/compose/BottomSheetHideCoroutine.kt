package com.symelix.android.Utils.compose

import androidx.compose.material.x0
import kotlinx.coroutines.CoroutineScope

/**
 * Hides the bottom sheet.
 */
internal class BottomSheetHideCoroutine(
    private val sheetState: x0,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Unlike CountrySelectCoroutine, there is no state check and no keyboard, list or query
        // reset.
        sheetState.j()
    }
}
