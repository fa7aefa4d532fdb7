/*
 * Combines an optional banner with an optional list of FAQ entries and parcels them by nesting the
 * banner and item formats. Each part starts with a presence flag, and the list also carries its
 * size, so CREATOR must read the ints in exactly the order writeToParcel writes them.
 */
package com.symelix.android.mvvm.tah.landing.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TAHFaqModel(
    @SerializedName("banner")
    val banner:TAHBannerModel? = null,
    @SerializedName("data")
    val data:List<TAHFaqData>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TAHFaqModel> {
        override fun createFromParcel(parcel: Parcel): TAHFaqModel {
            val banner:TAHBannerModel? = if (parcel.readInt() == 0) {
                null
            } else TAHBannerModel.CREATOR.createFromParcel(parcel)
            val data = if (parcel.readInt() == 0) {
                null
            } else {
                // The length comes from writeInt(data.size), so for two items the stream holds 1,
                // then 2, then two TAHFaqData records.
                val length = parcel.readInt()
                val array = ArrayList<TAHFaqData>(length)
                for (i in 0 until length) {
                    array.add(TAHFaqData.CREATOR.createFromParcel(parcel))
                }
                array
            }
            return TAHFaqModel(banner, data)
        }

        override fun newArray(size: Int): Array<TAHFaqModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(banner == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            banner.writeToParcel(parcel, flags)
        }

        // An empty list writes 1 then 0 and reads back as an empty list, while null writes only 0.
        if(data == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, flags)
            }
        }
    }
}
