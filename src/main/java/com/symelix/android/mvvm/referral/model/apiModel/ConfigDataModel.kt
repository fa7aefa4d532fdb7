/*
 * Holds referral form configuration filled by Gson: flag entries, popup and WhatsApp texts, name
 * and phone labels and their errors, a minimum first-name length and a referral link prefix. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them. That order is
 * the flag list with its presence, size and per-item flags, then eleven strings, then a flagged
 * nullable Int, then the prefix string. Any added field must go at the same position in both
 * places.
 */
package com.symelix.android.mvvm.referral.model.apiModel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ConfigDataModel(
    @SerializedName("flag_data")
    val flagData: ArrayList<FlagItems?>?,
    @SerializedName("popup_cta")
    val popUpCta: String?,
    @SerializedName("phone_error")
    val phoneError: String?,
    @SerializedName("popup_title")
    val popUpTitle: String?,
    @SerializedName("lastname_error")
    val lastNameError: String?,
    @SerializedName("lastname_label")
    val lastNameLabel: String?,
    @SerializedName("popup_subtitle")
    val popUpSubTitle: String?,
    @SerializedName("whatsapp_title")
    val whatsAppTitle: String?,
    @SerializedName("firstname_error")
    val firstNameError: String?,
    @SerializedName("firstname_label")
    val firstNameLabel: String?,
    @SerializedName("phonenumber_label")
    val phoneNumberLabel: String?,
    @SerializedName("whatsapp_subtitle")
    val whatsappSubTitle: String?,
    @SerializedName("firstname_min_char_limit")
    val fnCharLimit: Int?,
    @SerializedName("referral_link_prefix")
    val referralLinkPrefix: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // A zero flag marks a null list or a null item
        if (parcel.readInt() == 0) null
        else ArrayList<FlagItems?>().apply {
            val n = parcel.readInt()
            (0 until n).forEach {
                // Each present item must read back exactly what its own writeToParcel wrote;
                // otherwise every later string and the Int are read from the wrong position.
                add(if (parcel.readInt() == 0) null else FlagItems.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (flagData == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The size is written before the items so the constructor knows how many entries to
            // loop over.
            parcel.writeInt(flagData.size)
            flagData.map {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(popUpCta)
        parcel.writeString(phoneError)
        parcel.writeString(popUpTitle)
        parcel.writeString(lastNameError)
        parcel.writeString(lastNameLabel)
        parcel.writeString(popUpSubTitle)
        parcel.writeString(whatsAppTitle)
        parcel.writeString(firstNameError)
        parcel.writeString(firstNameLabel)
        parcel.writeString(phoneNumberLabel)
        parcel.writeString(whatsappSubTitle)
        // A nullable Int has no null marker of its own in the parcel, so a flag comes first. For
        // example, null is written as 0, and 5 is written as 1, 5 and reads back as 5.
        if (fnCharLimit == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(fnCharLimit)
        }
        // This is written last, after the Int, to match the final readString in the constructor.
        parcel.writeString(referralLinkPrefix)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfigDataModel> {
        override fun createFromParcel(parcel: Parcel): ConfigDataModel {
            return ConfigDataModel(parcel)
        }

        override fun newArray(size: Int): Array<ConfigDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
