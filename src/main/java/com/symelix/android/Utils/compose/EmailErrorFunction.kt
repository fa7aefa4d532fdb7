/*
 * Exposes EmailValidation's error text for an email as a function.
 */
package com.symelix.android.Utils.compose

object EmailErrorFunction : (String) -> String {
    override fun invoke(email: String) = EmailValidation.emailValidationError(email)
}
