/*
 * Drives the remove dialog: openDialog launches a keyboard hide and sets popRemoveDialogState,
 * while dismiss clears removeDialogVisible, a separate shared flag.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DismissDialogAction(
    private val scope: CoroutineScope,
    private val keyboard: SoftwareKeyboardController?
) {
    fun openDialog() {
        scope.launch { HideKeyboardAfterDismiss(keyboard)() }
        popRemoveDialogState.value = true
    }

    fun dismiss() {
        removeDialogVisible.value = false
    }
}
