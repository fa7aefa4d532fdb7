package com.symelix.android.Utils.compose

object EmailValidatorFunction : (String) -> Boolean {
    /**
     * The result depends only on EmailValidation.isValidEmail for the given text.
     */
    override fun invoke(email: String) = EmailValidation.isValidEmail(email)
}
