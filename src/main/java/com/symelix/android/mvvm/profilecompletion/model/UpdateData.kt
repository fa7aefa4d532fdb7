/*
 * Middle layer between ProfileUpdateResponse.updateData and ProfileUpdate; either level may be
 * null.
 */
package com.symelix.android.mvvm.profilecompletion.model

data class UpdateData(
    val profileUpdate: ProfileUpdate?
)
