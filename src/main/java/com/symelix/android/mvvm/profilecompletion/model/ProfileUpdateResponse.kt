/*
 * Outer response object; Gson maps the JSON "data" key onto updateData.
 */
package com.symelix.android.mvvm.profilecompletion.model

import com.google.gson.annotations.SerializedName

data class ProfileUpdateResponse(
    @SerializedName("data")
    val updateData: UpdateData?
)
