/*
 * Holds a recipient's name, email, ISD code and mobile number as Gson reads them from the
 * unprefixed JSON keys, and parcels all five as strings. writeString copes with null itself, so no
 * presence flags are written.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecipientDataModel(
        @SerializedName("first_name")
        val firstName: String?,
        @SerializedName("last_name")
        val lastName: String?,
        @SerializedName("email")
        val email: String?,
        @SerializedName("isd_codes")
        val isdCodes: String?,
        @SerializedName("mobile")
        val mobile: String?
) : Parcelable {
        /**
         * Kotlin evaluates these arguments left to right, so the five reads return values in the
         * order writeToParcel writes them. Swapping two fields on only one side silently swaps
         * their values.
         */
        constructor(parcel: Parcel) : this(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()) {
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(firstName)
                parcel.writeString(lastName)
                parcel.writeString(email)
                parcel.writeString(isdCodes)
                parcel.writeString(mobile)
        }

        companion object CREATOR : Parcelable.Creator<RecipientDataModel> {
                override fun createFromParcel(parcel: Parcel): RecipientDataModel {
                        return RecipientDataModel(parcel)
                }

                override fun newArray(size: Int): Array<RecipientDataModel?> {
                        // Returns an array of nulls for the framework to fill when unparcelling
                        // arrays.
                        return Array(size) { null }
                }
        }
}
