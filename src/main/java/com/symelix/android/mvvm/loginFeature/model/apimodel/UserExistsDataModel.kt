/*
 * Holds the reply to a user-existence check, which Gson fills from the status, is_exist, user_data
 * and login_flag keys, and moves it through an Android Parcel. writeToParcel puts each of the four
 * nullable fields behind a presence int. The Parcel constructor reads them back in that same
 * order, passing nested objects to the Status, UserData and LoginFlag creators.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserExistsDataModel(
    @SerializedName("status") var status: Status?,
    @SerializedName("is_exist") var isExist: Boolean?,
    @SerializedName("user_data") var userData: UserData?,
    @SerializedName("login_flag") var loginFlag: LoginFlag?
) : Parcelable {
    /**
     * exists and userExists are two getters over the same isExist value, so both follow any change
     * to it.
     */
    val exists: Boolean?
        get() = isExist
    val userExists: Boolean?
        get() = isExist

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Status.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else UserData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) LoginFlag.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val status = this.status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
        // For isExist = false this writes 1 then 0; for null it writes a single 0, which the
        // constructor reads as null without a second readInt.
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
            userData.writeToParcel(parcel, flags)
        }
        val loginFlag = this.loginFlag
        if (loginFlag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            loginFlag.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserExistsDataModel> {
        override fun createFromParcel(parcel: Parcel): UserExistsDataModel {
            return UserExistsDataModel(parcel)
        }

        override fun newArray(size: Int): Array<UserExistsDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
