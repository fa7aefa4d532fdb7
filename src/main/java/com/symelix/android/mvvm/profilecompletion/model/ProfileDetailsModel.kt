/*
 * Holds one PhoneEmailValidatedField for each of the nine profile inputs, so a screen can keep all
 * field states in one immutable value and swap a single field through the data class copy().
 */
package com.symelix.android.mvvm.profilecompletion.model

import com.symelix.android.Utils.compose.PhoneEmailValidatedField

data class ProfileDetailsModel(
    val firstNameState: PhoneEmailValidatedField,
    val lastNameState: PhoneEmailValidatedField,
    val emailState: PhoneEmailValidatedField,
    val phoneState : PhoneEmailValidatedField,
    val pincodeState : PhoneEmailValidatedField,
    val birthdayState : PhoneEmailValidatedField,
    val aniversaryState : PhoneEmailValidatedField,
    val occupationState : PhoneEmailValidatedField,
    val spouseBdayState : PhoneEmailValidatedField
)
