/*
 * Holds the parsed reply of the add and update video URL calls, an optional info block and an
 * optional status block, and lets it pass through an Android Parcel. Each block is written as a 0
 * or 1 presence flag followed by that block's own parcel fields.
 */
package com.symelix.android.mvvm.giftingcheckout.model.addvideourl

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddVideoUrlModel(@SerializedName("info") val info: Info?, @SerializedName("status") val status: Status?) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (info == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            info.writeToParcel(parcel, flags)
        }
        if (status == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddVideoUrlModel> {
        override fun createFromParcel(parcel: Parcel): AddVideoUrlModel {
            // Reads happen in write order, and a zero flag gives null without calling the nested
            // creator, which would otherwise consume that block's fields.
            return AddVideoUrlModel(
                if (parcel.readInt() == 0) null else Info.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Status.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AddVideoUrlModel?> {
            return arrayOfNulls(size)
        }
    }
}
