/*
 * Outcome details of a profile update; all four fields may be null.
 */
package com.symelix.android.mvvm.profilecompletion.model

data class Status(
    val code: Boolean?,
    val message: String?,
    val other_message: String?,
    val profile_status: String?
)
