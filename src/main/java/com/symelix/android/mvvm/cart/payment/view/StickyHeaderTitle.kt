/*
 * Composes the offline payment sheet title with 20 dp of padding above and 25 dp below, then adds
 * a further 21 dp spacer.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.symelix.android.Utils.compose.ComposeDialogs
import com.symelix.android.mvvm.cart.payment.model.MorePaymentOptionsModel

@Composable
internal fun draw(model: MorePaymentOptionsModel?, headerScope: LazyItemScope) {
    // A null model or title shows an empty string, so the title and its padding still take up
    // space.
    ComposeDialogs.SheetTitle(
        model?.offlinePaymentTitle ?: "",
        topPadding = 20f.dp,
        bottomPadding = 25f.dp,
    )
    Spacer(Modifier.height(21f.dp))
}
