/*
 * Describes a summary row: a column count, a plain first-column string and an optional SubTitle as
 * the second column. The count defaults to 0 when absent from JSON.
 */
package com.symelix.android.mvvm.tah.tahCart.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Summary(
   @SerializedName("columns")
   @Expose
   val column: Int = 0,
   @SerializedName("col1")
   @Expose
   val col1: String? = null,
   @SerializedName("col2")
   @Expose
   val col2: SubTitle? = null
) : Parcelable {

    /**
     * The layout is the column int, then col1, then a flag with the SubTitle's strings if the flag
     * is set.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(column)
        parcel.writeString(col1)
        // presence flag, then the nested object
        if (col2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            col2.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Summary> {
        /**
         * Example: a Summary(2, "A", null) parcel holds 2, "A", 0. The creator reads 2 and "A",
         * sees the 0 and sets col2 to null without reading further.
         */
        override fun createFromParcel(parcel: Parcel): Summary {
            return Summary(
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else SubTitle.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Summary?> {
            return arrayOfNulls(size)
        }
    }
}
