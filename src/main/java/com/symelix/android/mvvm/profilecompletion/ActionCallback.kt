/*
 * Adapts the fragment view model's saveProfile call to a no-argument callback.
 */
package com.symelix.android.mvvm.profilecompletion

internal class ActionCallback(private val fragment: ProfileCompletionFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.saveProfile()
    }
}
