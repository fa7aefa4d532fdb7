/*
 * Mutable request body holding eleven nullable contact and address strings, all null until set.
 * Parcelable is implemented by hand: writeToParcel emits the int 1 and then the strings, and the
 * Parcel constructor discards that int and assigns the strings in the same order. It is a plain
 * class rather than a data class, so equals compares identity and two copies with identical fields
 * are not equal.
 */
package com.symelix.android.mvvm.tah.bookingDetailsv2.model

import android.os.Parcel
import android.os.Parcelable

class ReqConfirmBookingModel() : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReqConfirmBookingModel> =
            object : Parcelable.Creator<ReqConfirmBookingModel> {
                override fun createFromParcel(parcel: Parcel): ReqConfirmBookingModel =
                    ReqConfirmBookingModel(parcel)

                override fun newArray(size: Int): Array<ReqConfirmBookingModel?> = arrayOfNulls(size)
            }
    }

    // A marker value is parcelled first, followed by the fields in declaration order
    constructor(parcel: Parcel) : this() {
        // The marker's value is never checked, so any int in this slot is read and skipped.
        parcel.readInt()
        email = parcel.readString()
        firstName = parcel.readString()
        lastName = parcel.readString()
        isdCode = parcel.readString()
        contactNumber = parcel.readString()
        address = parcel.readString()
        city = parcel.readString()
        state = parcel.readString()
        country = parcel.readString()
        pinCode = parcel.readString()
        landmark = parcel.readString()
    }

    /**
     * These initializers run before the secondary constructor's body, so the values read from the
     * parcel are not reset to null.
     */
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var isdCode: String? = null
    var contactNumber: String? = null
    var address: String? = null
    var city: String? = null
    var state: String? = null
    var country: String? = null
    var pinCode: String? = null
    var landmark: String? = null

    /**
     * The leading int is the marker the parcel constructor consumes, then the fields follow;
     * writing or reading a different count shifts everything parcelled after this object.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        dest.writeString(email)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(isdCode)
        dest.writeString(contactNumber)
        dest.writeString(address)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(country)
        dest.writeString(pinCode)
        dest.writeString(landmark)
    }

    override fun describeContents(): Int {
        return 0
    }


}
