/*
 * Holds one mutable flag per address field, each false by default, so a fresh instance marks no
 * field as invalid.
 */
package com.symelix.android.mvvm.myAccount.model

data class AddressErrorData(
    var firstNameError: Boolean = false,
    var lastNameError: Boolean = false,
    var addressError: Boolean = false,
    var additionalInfoError: Boolean = false,
    var pinError: Boolean = false,
    var cityError: Boolean = false,
    var stateError: Boolean = false,
    var countryError: Boolean = false,
)
