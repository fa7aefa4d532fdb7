/*
 * Combines the cid and email strings with three optional nested objects and parcels them as one
 * unit. The strings are written first, and then each nested object is handed to its own
 * writeToParcel. Creator mirrors this by delegating to each nested type's CREATOR.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Profile(
    @SerializedName("cid")
    var cid: String?,
    @SerializedName("email")
    var email: String?,
    @SerializedName("xcl")
    var xcl:Xcl?,
    @SerializedName("order")
    var order:Order?,
    @SerializedName("pop")
    var pop:Pop?
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Profile> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    // Each nested object is preceded by a 0/1 presence flag
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cid)
        out.writeString(email)
        // Example: if xcl is null and order is present, the parcel gets 0, then 1 followed by
        // order's fields, and on reading the 0 means Xcl's creator is never called.
        out.writeInt(if (xcl == null) 0 else 1)
        xcl?.writeToParcel(out, flags)
        out.writeInt(if (order == null) 0 else 1)
        order?.writeToParcel(out, flags)
        out.writeInt(if (pop == null) 0 else 1)
        pop?.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<Profile> {
        /**
         * The three readInt checks must come in the same xcl, order, pop sequence as the writes,
         * or a nested creator would start on the wrong bytes.
         */
        override fun createFromParcel(parcel: Parcel) = Profile(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Xcl.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Order.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Pop.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<Profile>(size)
    }
}
