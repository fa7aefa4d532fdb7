/*
 * Wraps one nullable ReferralMutationDataModel and copies it through a Parcel. A 0/1 presence
 * marker comes first, and the nested model writes its own fields into the same Parcel.
 */
package com.symelix.android.mvvm.referral.model.apiModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MutationModel(
    @SerializedName("data") val data: ReferralMutationDataModel?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MutationModel> = Creator()
    }

    class Creator : Parcelable.Creator<MutationModel> {
        override fun createFromParcel(parcel: Parcel): MutationModel {
            // This reads the marker written by writeToParcel; a 1 passes the Parcel on to the
            // nested CREATOR, which continues from the current position.
            return MutationModel(
                if (parcel.readInt() == 0) null else ReferralMutationDataModel.CREATOR.createFromParcel(parcel)
            )
        }
        override fun newArray(size: Int): Array<MutationModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The marker is required because createFromParcel decides from it whether any nested
        // fields follow.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
