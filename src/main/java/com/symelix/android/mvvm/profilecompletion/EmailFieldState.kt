package com.symelix.android.mvvm.profilecompletion

import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.activity.MainApplication

/**
 * Reuses the country field state, swapping in email validation and its error text.
 */
internal class EmailFieldState  : CountryFlagState(
    validator = ::isEmailValid,
    errorFor = ::emailValidationError
)

private fun isEmailValid(email: String): Boolean = AppUtils.isValidEmail(email)

// An empty field is left to the required-field check; a malformed address gets the app's message.
private fun emailValidationError(email: String): String =
    if (email.isEmpty() || isEmailValid(email)) "" else MainApplication.instance.getString(R.string.enter_valid_email)
