/*
 * Holds a sku, a size and a quantity from JSON and parcels them in that order: two strings, then
 * the quantity as a flag and value pair. The constructor reads the three in the same order and
 * treats a zero flag as a null quantity.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NextOptions(
    @SerializedName("sku")
    val sku: String?,
    @SerializedName("size")
    val size: String?,
    @SerializedName("qty")
    val qty: Int?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<NextOptions> {
        override fun createFromParcel(parcel: Parcel): NextOptions {
            return NextOptions(parcel)
        }

        override fun newArray(size: Int): Array<NextOptions?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt()
        }) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sku)
        parcel.writeString(size)
        // A null quantity is written as a single 0; otherwise a 1 precedes the value.
        parcel.writeInt(qty?.let {
            // This let block runs while the outer writeInt argument is being evaluated, so the
            // flag reaches the parcel before the quantity. A quantity of 5 gives 1, 5, and null
            // gives 0.
            parcel.writeInt(1)
            it
        } ?: kotlin.run {
            0
        })
    }


    override fun describeContents(): Int {
        return 0
    }
}
