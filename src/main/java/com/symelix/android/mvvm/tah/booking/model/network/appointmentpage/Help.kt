/*
 * Holds the help section's title and its nested callback_dialog object, parsed into
 * CallbackDialog.
 */
package com.symelix.android.mvvm.tah.booking.model.network.appointmentpage

import com.google.gson.annotations.SerializedName

data class Help(
    @SerializedName("title") var title: String? = null,
    @SerializedName("callback_dialog") var callbackDialog: CallbackDialog? = null
)
