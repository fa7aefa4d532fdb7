/*
 * Has the same five-string shape as RecipientDataModel but is bound to the recipient_-prefixed
 * JSON keys, so RelationShip can hold both objects side by side. Its fields are var, so they can
 * be changed after parsing.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecipientsLabelModel(
        @SerializedName("recipient_first_name")
        var recipientFirstName: String?,
        @SerializedName("recipient_last_name")
        var recipientLastName: String?,
        @SerializedName("recipient_email")
        var recipientEmail: String?,
        @SerializedName("recipient_isd_codes")
        var recipientIsdCodes: String?,
        @SerializedName("recipient_mobile")
        var recipientMobile: String?
) : Parcelable {
        /**
         * Reads first name, last name, email, ISD code and mobile in writeToParcel order. A null
         * written by writeString comes back as null.
         */
        constructor(parcel: Parcel) : this(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()) {
        }

        /**
         * 0 means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }

        /**
         * Writes no class name, so the bytes can only be read back by this type's CREATOR, called
         * at the same position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(recipientFirstName)
                parcel.writeString(recipientLastName)
                parcel.writeString(recipientEmail)
                parcel.writeString(recipientIsdCodes)
                parcel.writeString(recipientMobile)
        }

        companion object CREATOR : Parcelable.Creator<RecipientsLabelModel> {
                override fun createFromParcel(parcel: Parcel): RecipientsLabelModel {
                        return RecipientsLabelModel(parcel)
                }

                override fun newArray(size: Int): Array<RecipientsLabelModel?> {
                        return Array(size) { null }
                }
        }
}
