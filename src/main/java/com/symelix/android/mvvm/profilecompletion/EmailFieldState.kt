package com.symelix.android.mvvm.profilecompletion

/**
 * Reuses the country field state, swapping in email validation and its error text.
 */
internal class EmailFieldState  : CountryFlagState(
    validator = ::isEmailValid,
    errorFor = ::emailValidationError
)
