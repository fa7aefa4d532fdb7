/*
 * Draws the country code list through the fragment's SetFlags, passing the view model's ISD codes,
 * coroutine scope and sheet state; while getIsdCodes returns null, nothing is drawn.
 */
package com.symelix.android.mvvm.profilecompletion

import androidx.compose.runtime.Composable

import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesData

class CountryCodeListContent(
    private val profile: ProfileCompletionFragment
) {
    @Composable
    fun Render(state: () -> Unit) {
        val value: List<ISDCodesData>? = profile.viewModel.getIsdCodes()
        if (value != null) {
            profile.SetFlags(
                profile.viewModel.getCoroutineScope(),
                value,
                profile.viewModel.getSheetState()
            )
        }
    }

}
