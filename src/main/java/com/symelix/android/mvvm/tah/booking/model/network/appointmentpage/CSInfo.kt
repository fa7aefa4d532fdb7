/*
 * Holds the text, icon, number and suffix read from a cs_info JSON object, and any absent key
 * leaves its property null.
 */
package com.symelix.android.mvvm.tah.booking.model.network.appointmentpage

import com.google.gson.annotations.SerializedName

data class CSInfo(
    @SerializedName("text") var text: String? = null,
    @SerializedName("icon") var icon: String? = null,
    @SerializedName("cs_number") var csNumber: String? = null,
    @SerializedName("suffix") var suffix: String? = null
)
