package com.symelix.android.mvvm.cart.payment.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils
import com.symelix.android.mvvm.cart.payment.model.RemoveGiftCardDialogParams

/**
 * Composable body of the remove-gift-card confirmation dialog. Cancel hides the loader; confirm
 * passes the current text to onRemove.
 */
private class RemoveGiftCardDialogContent(
    private val onRemove: (String) -> Unit,
    private val text: MutableState<String>
): (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Runs the body unless the change flags mark the inputs as unchanged (masked value 2) and
        // the composer allows skipping.
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            // Start and end trace events are both gated on isTraceInProgress, so they stay paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    1295853489,
                    changed,
                    -1,
                    "com.symelix.android.mvvm.cart.payment.ui.RedeemCardPage.<anonymous>.<anonymous>.<anonymous> (GiftCardPage.kt:400)",
                )
            }

            val painter = painterResource(R.drawable.ic_gift_card)
            // Keeps one action instance across recompositions until onRemove or text changes.
            val removeCardConfirmAction = remember(onRemove, text) {
                RemoveCardConfirmAction(onRemove, text)
            }
            ComposeUtils.showRemoveDialog(
                imageIcon = painter,
                cancelAction = ClearGiftCardErrorAction,
                removeAction = removeCardConfirmAction,
                removeGiftCardDialogParams = RemoveGiftCardDialogParams(
                    title = "",
                    message = stringResource(R.string.are_you_sure_you_want_to_remove_gift_card),
                    buttonNegative = stringResource(R.string.cancel),
                    buttonPositive = stringResource(R.string.remove)
                ),
                composer,
                56,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the previously emitted dialog.
            composer.skipToGroupEnd()
        }
    }

}
