package com.symelix.android.mvvm.profilecompletion

/**
 * When the field is disabled, invoking does nothing; otherwise the focus call runs, then
 * onClick.
 */
internal class ClickIfNotSelected(
    private val countryFlagState: CountryFlagState,
    private val focusManager: androidx.compose.ui.focus.FocusManager,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (!countryFlagState.isDisabled.value) {
            // Clears focus with the default argument
            focusManager.clearFocus()
            onClick()
        }
    }
}
