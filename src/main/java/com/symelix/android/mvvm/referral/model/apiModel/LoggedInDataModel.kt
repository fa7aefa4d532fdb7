package com.symelix.android.mvvm.referral.model.apiModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * LoggedInDataModel - Texts of the referral program shown to a logged-in user.
 *
 * @property title The title text.
 * @property barcodeCta Call-to-action text for the barcode.
 * @property description The description text.
 * @property shareCta Call-to-action text for sharing.
 * @property whatsappCta Call-to-action text for sharing via WhatsApp.
 * @property whatsappMessage The message used when sharing via WhatsApp.
 * @property intlPopUpMessage The international pop-up message.
 * @property facebookMessage The message used when sharing via Facebook.
 */
data class LoggedInDataModel(
    @SerializedName("title") val title: String?,
    @SerializedName("barcode_cta") val barcodeCta: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("share_cta") val shareCta: String?,
    @SerializedName("whatsapp_cta") val whatsappCta: String?,
    @SerializedName("whatsapp_message") val whatsappMessage: String?,
    @SerializedName("intl_pop_message") val intlPopUpMessage: String?,
    @SerializedName("facebook_message") val facebookMessage: String?
) : Parcelable {

    /**
     * All eight fields are String?, so writing them in a different order from Creator's reads
     * would silently swap texts rather than fail.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(barcodeCta)
        parcel.writeString(description)
        parcel.writeString(shareCta)
        parcel.writeString(whatsappCta)
        parcel.writeString(whatsappMessage)
        // This property's JSON key is "intl_pop_message", not its Kotlin name. Renaming the
        // property needs the SerializedName kept.
        parcel.writeString(intlPopUpMessage)
        parcel.writeString(facebookMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LoggedInDataModel> {
        /**
         * Argument order matches the write order in writeToParcel, one readString per field.
         */
        override fun createFromParcel(parcel: Parcel): LoggedInDataModel {
            return LoggedInDataModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<LoggedInDataModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoggedInDataModel> = Creator()
    }
}
