/*
 * Composable dialog content that asks the user to confirm removing a gift card. Cancel hides the
 * progress loader through ClearGiftCardErrorAction. Remove runs RemoveCardConfirmAction, which
 * hands the text state's current value to onRemove and then hides the loader.
 */
package com.symelix.android.mvvm.cart.payment.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils
import com.symelix.android.mvvm.cart.payment.model.RemoveGiftCardDialogParams

private class RemoveGiftCardDialogContent(
    private val onRemove: (String) -> Unit,
    private val text: MutableState<String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val painter = painterResource(R.drawable.ic_gift_card)
        // Keyed on onRemove and text, so the same handler instance survives recompositions and is
        // rebuilt only when either one changes. It reads text.value at click time, not when it is
        // created.
        val removeCardConfirmAction = remember(onRemove, text) {
            RemoveCardConfirmAction(onRemove, text)
        }
        // The question is the dialog's title; cancel and remove are its two buttons.
        ComposeUtils.showRemoveDialog(
            imageIcon = painter,
            cancelAction = ClearGiftCardErrorAction,
            removeAction = removeCardConfirmAction,
            removeGiftCardDialogParams = RemoveGiftCardDialogParams(
                title = stringResource(R.string.are_you_sure_you_want_to_remove_gift_card),
                buttonOneTitle = stringResource(R.string.cancel),
                buttonTwoTitle = stringResource(R.string.remove)
            )
        )
    }
}
