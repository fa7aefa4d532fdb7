/*
 * Top-level response that holds an optional data payload and makes it Parcelable. A 0/1 flag marks
 * whether data is present. When it is, Data writes its own contents and is rebuilt through the
 * creator returned by kotlinx.parcelize's parcelableCreator.
 */
package com.symelix.android.mvvm.home.models.response.symelix_moments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SymelixMomentsModel(
    @SerializedName("data")
    var data: Data?,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<Data>().createFromParcel(parcel),
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }


    companion object CREATOR : Parcelable.Creator<SymelixMomentsModel> {
        override fun createFromParcel(parcel: Parcel): SymelixMomentsModel {
            return SymelixMomentsModel(parcel)
        }

        override fun newArray(size: Int): Array<SymelixMomentsModel?> {
            return arrayOfNulls(size)
        }
    }
}
