package com.symelix.android.mvvm.profilecompletion.model

import com.google.gson.annotations.SerializedName

/**
 * Holds the customer's anniversary, birthday and spouse birthday as raw strings; spouse_birth_day
 * maps to spouseBirthDay.
 */
data class CustomerAddtionalInfo(
    val anniversary: String?,
    val birthday: String?,
    @SerializedName("spouse_birth_day") val spouseBirthDay: String?
)
