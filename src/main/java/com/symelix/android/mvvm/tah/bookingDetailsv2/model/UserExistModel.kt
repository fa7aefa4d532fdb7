/*
 * Describes whether a user exists, with their contact data, a status and flags named for email and
 * mobile, as Gson fills it from the JSON keys shown and as it passes between Android components as
 * a Parcelable. Each nullable field goes into the parcel as a presence int followed by its value.
 * The constructor reads them back in the same six-field order.
 */
package com.symelix.android.mvvm.tah.bookingDetailsv2.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserExistModel(
    @SerializedName("is_dummy_email")
    val isDummyEmail: Boolean?,
    @SerializedName("is_exist")
    val isExist: Boolean?,
    @SerializedName("user_data")
    val userData: UserDataModel?,
    @SerializedName("status")
    val status: Status?,
    @SerializedName("belongsToEmail")
    val belongsToEmail: Boolean?,
    @SerializedName("belongsToMobile")
    val belongsToMobile: Boolean?
):Parcelable {
    /**
     * Each argument reads its marker and then, only when the marker is nonzero, the value; a
     * Boolean takes two ints, so false is stored as 1 then 0 and comes back as false, while null
     * is a single 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else UserDataModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Status.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each value is preceded by 0 for null or 1 for a value that follows
        val isDummyEmail = this.isDummyEmail
        if (isDummyEmail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as 1 for true and 0 for false after its marker; the
            // constructor treats any nonzero int as true.
            parcel.writeInt(if (isDummyEmail) 1 else 0)
        }
        val isExist = this.isExist
        if (isExist == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isExist) 1 else 0)
        }
        val userData = this.userData
        if (userData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested model writes its three strings inline, so UserDataModel.CREATOR must read
            // them back at this same position in the parcel.
            userData.writeToParcel(parcel, flags)
        }
        val status = this.status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
        val belongsToEmail = this.belongsToEmail
        if (belongsToEmail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (belongsToEmail) 1 else 0)
        }
        val belongsToMobile = this.belongsToMobile
        if (belongsToMobile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (belongsToMobile) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserExistModel> {
        override fun createFromParcel(parcel: Parcel): UserExistModel {
            return UserExistModel(parcel)
        }

        override fun newArray(size: Int): Array<UserExistModel?> {
            return arrayOfNulls(size)
        }
    }


}
