/*
 * Builds a PhoneInputState that validates and reports errors through the email functions.
 */
package com.symelix.android.Utils.compose

class PhoneEmailValidatedField: PhoneInputState(EmailValidatorFunction, EmailErrorFunction)
