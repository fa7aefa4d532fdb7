/*
 * Holds the callback dialog's texts, mobile number hint, button label and close icon from JSON,
 * with its cs_info object parsed into CSInfo.
 */
package com.symelix.android.mvvm.tah.booking.model.network.appointmentpage

import com.google.gson.annotations.SerializedName

data class CallbackDialog(
    @SerializedName("title") var title: String? = null,
    @SerializedName("text") var text: String? = null,
    @SerializedName("hint_mob_no") var hintMobileNo: String? = null,
    @SerializedName("btn_callback") var btnCallback: String? = null,
    @SerializedName("cls_icon") var clsIcon: String? = null,
    @SerializedName("cs_info") var csInfo: CSInfo? = null
)
