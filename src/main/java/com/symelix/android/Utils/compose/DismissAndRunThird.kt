package com.symelix.android.Utils.compose

class DismissAndRunThird(private val action: () -> Unit) : () -> Unit {

    override fun invoke() {
        dismissAndRun()
    }

    private fun dismissAndRun() {
        // The dialog closes before the action, so an action reopening it wins.
        dialogOpenState().value = false
        action()
    }
}
