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

    // Only a marker value is parcelled; the fields are not restored
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    /**
     * These mutable fields all start null and are set after construction.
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
     * This single int is the marker the parcel constructor consumes; writing or reading a
     * different count shifts everything parcelled after this object.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }


}
