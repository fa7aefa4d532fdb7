/*
 * Checks one fixed value against rules run in the order added: a predicate returning true means
 * failure, and the first failing rule's message, or null when none fail, goes into the shared
 * state.
 */
package com.symelix.android.mvvm.cart.payment.formValidators

import androidx.compose.runtime.MutableState

class FormField(
    private val value: String?,
    private val errorMessage: MutableState<String?>
) {

    private val errorMessages = mutableListOf<String>()

    private val rules = mutableListOf<(String?) -> Boolean>()

    /**
     * The message and its predicate share an index across the two lists.
     */
    fun addRule(errorMessage: String, predicate: (String?) -> Boolean) {
        errorMessages.add(errorMessage)
        rules.add(predicate)
    }

    fun validate(): Boolean {
        for (i in rules.indices) {
            if (rules[i](value)) {
                setError(errorMessages[i])
                return false
            }
        }
        setError(null)
        return true
    }

    private fun setError(message: String?) {
        errorMessage.value = message
    }
}
