package com.symelix.android.Utils.compose

object EmailValidatorFunction : (String) -> Boolean {
    /**
     * The result depends only on EmailValidation.isEmailValid for the given text.
     */
    override fun invoke(email: String) = EmailValidation.isEmailValid(email)
}
