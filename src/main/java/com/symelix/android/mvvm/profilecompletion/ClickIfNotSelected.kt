package com.symelix.android.mvvm.profilecompletion

/**
 * When selectedState() is true, invoking does nothing; otherwise the focus call runs, then
 * onClick.
 */
internal class ClickIfNotSelected(
    private val countryFlagState: CountryFlagState,
    private val focusManager: androidx.compose.ui.focus.FocusManager,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (!countryFlagState.selectedState().value) {
            // Clears focus with the default argument
            focusManager.clearFocus()
            onClick()
        }
    }
}
