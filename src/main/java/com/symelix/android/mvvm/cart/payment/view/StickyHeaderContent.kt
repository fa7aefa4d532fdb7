/*
 * Draws the Digi Gold popup header inside a lazy list item. It reads the title and subtitle from
 * shared Compose state and centres the dialog header across the full width.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.symelix.android.Utils.compose.ComposeDialogs
import com.symelix.android.mvvm.cart.payment.model.ResRedeem

class StickyHeaderContent(
    private val digiGoldPopData: MutableState<ResRedeem.DigiGoldPopData?>
) {
    @Composable
    fun drawHeader(
        scope: LazyItemScope
    ) {
        // Reading value here subscribes this composable to digiGoldPopData, so the header
        // recomposes when that state changes.
        val header = digiGoldPopData.value
        // A null header still draws, with empty title and subtitle.
        val title = header?.title ?: ""
        val subtitle = header?.subtitle ?: ""
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ComposeDialogs.dialogHeader(
                title,
                subtitle,
                topPadding = 50.dp,
                bottomPadding = 25.dp
            )
        }
    }
}
