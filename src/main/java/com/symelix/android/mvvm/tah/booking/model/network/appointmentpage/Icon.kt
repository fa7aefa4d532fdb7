/*
 * Holds an image key and value pair read from JSON, both nullable strings.
 */
package com.symelix.android.mvvm.tah.booking.model.network.appointmentpage

import com.google.gson.annotations.SerializedName

data class Icon(
    @SerializedName("img_key") var imgKey: String? = null,
    @SerializedName("img_value") var imgValue: String? = null
)
