package com.symelix.android.mvvm.cart.payment.view

object DismissDialogAction {
    fun dismiss() {
        // Only hides the dialog and leaves the selection as it is.
        removeDialogVisible.value = false
    }
}
