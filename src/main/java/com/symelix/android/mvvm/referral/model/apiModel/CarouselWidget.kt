/*
 * Wraps the carousel entries that Gson fills from carousel_items and makes them Parcelable.
 * writeToParcel writes a presence flag, then the size, then a flag for each item followed by that
 * item's fields. The Parcel constructor reads the same sequence back and hands each present item
 * to CarouselItems.
 */
package com.symelix.android.mvvm.referral.model.apiModel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CarouselWidget(
    @SerializedName("carousel_items")
    val carouselItems: ArrayList<CarouselItems?>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // A zero flag marks a null list or a null item
        if (parcel.readInt() == 0) null
        else ArrayList<CarouselItems?>().apply {
            // n is the size that writeToParcel stored. For example, a list [a, null] is written as
            // 1, 2, 1, a's two strings, 0, and it reads back as two entries.
            val n = parcel.readInt()
            (0 until n).forEach {
                add(if (parcel.readInt() == 0) null else CarouselItems.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (carouselItems == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The size goes before the items so the constructor knows how many entries to read.
            parcel.writeInt(carouselItems.size)
            carouselItems.map {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarouselWidget> {
        override fun createFromParcel(parcel: Parcel): CarouselWidget {
            return CarouselWidget(parcel)
        }

        override fun newArray(size: Int): Array<CarouselWidget?> {
            return arrayOfNulls(size)
        }
    }
}
