/*
 * Holds only the profile status string from a response.
 */
package com.symelix.android.mvvm.profileCompletionForm.model

data class ProfileStatusModel(
    val profile_status: String
)
