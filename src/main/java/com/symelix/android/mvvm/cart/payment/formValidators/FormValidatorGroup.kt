/*
 * Validates fields in list order and stops at the first failure, so later fields keep their
 * earlier error.
 */
package com.symelix.android.mvvm.cart.payment.formValidators

class FormValidatorGroup(private val validators: List<FormField>) {

    fun validateAll(): Boolean {
        for (validator in validators) {
            if (!validator.validate()) {
                return false
            }
        }
        return true
    }
}
