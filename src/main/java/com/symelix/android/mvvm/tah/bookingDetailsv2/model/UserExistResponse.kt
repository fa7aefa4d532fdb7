/*
 * Wraps the optional data block of a user-existence reply, which Gson reads from the key data, and
 * passes it between Android components as a Parcelable.
 */
package com.symelix.android.mvvm.tah.bookingDetailsv2.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserExistResponse(
    @SerializedName("data")
    val data: DataUserExistsModel?
) :Parcelable{
    /**
     * The marker is read before the payload, and the nested creator runs only on a nonzero marker,
     * matching writeToParcel, which writes its output into dest.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else DataUserExistsModel.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0 marks a null value, 1 marks a value that follows
        val data = this.data
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserExistResponse> {
        override fun createFromParcel(parcel: Parcel): UserExistResponse {
            return UserExistResponse(parcel)
        }

        override fun newArray(size: Int): Array<UserExistResponse?> {
            return arrayOfNulls(size)
        }
    }


}
