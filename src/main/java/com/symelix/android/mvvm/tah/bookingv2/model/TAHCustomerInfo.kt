/*
 * Holds a customer's contact and address details, mapped from JSON by Gson's SerializedName keys,
 * and passes them between Android components as a Parcel. writeToParcel and createFromParcel must
 * handle the same fields in the same order, so adding or moving a constructor parameter means
 * changing both.
 */
package com.symelix.android.mvvm.tah.bookingv2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TAHCustomerInfo(
    @SerializedName("name") private val name: String? = null,
    @SerializedName("first_name") private val firstName: String? = null,
    @SerializedName("last_name") private val lastName: String? = null,
    @SerializedName("email") private val email: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("contact_no") private val contactNo: String? = null,
    @SerializedName("pincode") val pincode: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("otp_verified") private val otpVerified: Boolean? = false
) : Parcelable {

    /**
     * Writes the ten strings in constructor order, name through country, then otpVerified last,
     * and createFromParcel reads them back by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(email)
        dest.writeString(city)
        dest.writeString(contactNo)
        dest.writeString(pincode)
        dest.writeString(address)
        dest.writeString(state)
        dest.writeString(country)
        // Presence flag followed by the value when otpVerified is set
        dest.writeInt(otpVerified?.let {
            // This inner write runs before the outer writeInt gets its argument, so the stream
            // holds 1 then the value: true gives 1, 1, false gives 1, 0 and null gives a single 0.
            dest.writeInt(1)
            if (it)
                1
            else
                0
        } ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TAHCustomerInfo> {
        override fun createFromParcel(parcel: Parcel): TAHCustomerInfo {
            return TAHCustomerInfo(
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
                parcel.readInt().let {
                    // A leading 0 restores null rather than the false default, so a null
                    // otpVerified stays null across the round trip.
                    if (it == 0) null else parcel.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<TAHCustomerInfo?> {
            return arrayOfNulls(size)
        }
    }
}
