/*
 * Holds one entry of the CTA array, carrying only its title.
 */
package com.symelix.android.mvvm.tah.booking.model.network.appointmentpage

import com.google.gson.annotations.SerializedName

data class CTAItem(
    @SerializedName("title") var title: String? = null
)
