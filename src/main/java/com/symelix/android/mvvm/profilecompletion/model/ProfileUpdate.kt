/*
 * Holds the nullable Status of a profile update, nested inside UpdateData.
 */
package com.symelix.android.mvvm.profilecompletion.model

data class ProfileUpdate(
    val status: Status?
)
