/*
 * Combines several field validators into one pass or fail result.
 */
package com.symelix.android.mvvm.managerefund.view.utils

class ValidatorGroup(private val validators: List<FieldValidator>) {
    fun validateAll(): Boolean {
        // map runs every validator first, so each field shows its own error; all alone would stop
        // at the first failure.
        return validators.map { it.validate() }.all { it }
    }
}
