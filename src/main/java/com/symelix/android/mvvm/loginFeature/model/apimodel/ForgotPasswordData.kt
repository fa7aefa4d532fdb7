/*
 * Holds nullable display strings read from JSON through Gson names and makes them Parcelable.
 * Parcelling writes the five strings in a fixed order, and CREATOR rebuilds an instance by reading
 * them back in that same order.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ForgotPasswordData (
    @SerializedName("title") var title: String?,
    @SerializedName("subtitle") var subtitle: String?,
    @SerializedName("login_btn") var loginBtn: String?,
    @SerializedName("label_spam") var labelSpam: String?,
    @SerializedName("btn_send_email") var sendEmailBtn: String?
): Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them. Changing the order in only one
     * place would swap field values after unparcelling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(loginBtn)
        parcel.writeString(labelSpam)
        parcel.writeString(sendEmailBtn)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ForgotPasswordData> {
        override fun createFromParcel(parcel: Parcel): ForgotPasswordData {
            return ForgotPasswordData(parcel)
        }

        /**
         * Returns an array of nulls that the caller fills.
         */
        override fun newArray(size: Int): Array<ForgotPasswordData?> {
            return arrayOfNulls(size)
        }
    }
}
