/*
 * Models one offer that Gson fills from JSON under the snake_case keys and that Android passes
 * between components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * seven fields in one fixed order, so changing either side alone shifts every later value.
 */
package com.symelix.android.mvvm.shaya.model.landing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Offer(
    @Expose
    @SerializedName("title")
    var title: String? = null,

    @Expose
    @SerializedName("sub_title")
    var subTitle: String? = null,

    @Expose
    @SerializedName("image")
    var image: String? = null,

    @Expose
    @SerializedName("filters")
    var filters: List<Int?>? = null,

    @Expose
    @SerializedName("from")
    var from: String? = null,

    @Expose
    @SerializedName("to")
    var to: String? = null,

    @Expose
    @SerializedName("text")
    var text: String? = null
) : Parcelable {
    /**
     * Reads in the same order that writeToParcel writes, so filters [5, null] arrive as 1, 2, 1,
     * 5, 0 and become a list of 5 and null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else ArrayList<Int?>().apply { repeat(parcel.readInt()) { add(if (parcel.readInt() == 0) null else parcel.readInt()) } } },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(image)
        val filters = this.filters
        // A lone 0 marks a null list, while an empty list writes 1 then size 0, so null and empty
        // stay distinct after unparceling.
        if (filters == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(filters.size)
            filters.forEach { i -> 
                if (i == null) parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    parcel.writeInt(i)
                }
            }
        }
        parcel.writeString(from)
        parcel.writeString(to)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Parcelable framework finds it as the class's static
     * creator.
     */
    companion object CREATOR : Parcelable.Creator<Offer> {
        override fun createFromParcel(parcel: Parcel): Offer {
            return Offer(parcel)
        }

        override fun newArray(size: Int): Array<Offer?> {
            return arrayOfNulls(size)
        }
    }
}
