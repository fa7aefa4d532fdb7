/*
 * Holds what Gson builds from the status, store, city_info and tah keys, and parcels all four
 * fields. Every field is preceded by a 0/1 presence int. The list adds a count, and the Boolean is
 * stored as a second int. Because of this, createFromParcel must read the fields in exactly the
 * order writeToParcel writes them.
 */
package com.symelix.android.mvvm.pop.view.model.contact

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.mvvm.util.network.ApiErrorResponse
import com.google.gson.annotations.SerializedName

data class PincodeDetailsResponse(
    @SerializedName("status")
    val status: ApiErrorResponse?,

    @SerializedName("store")
    val storeList: List<StoreInfo2>?,

    @SerializedName("city_info")
    val cityInfo: CityInfo?,

    @SerializedName("tah")
    val tah: Boolean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            status.writeToParcel(out, flags)
        }

        if (storeList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // This is the element count for the reader's loop. For example, three stores are
            // written as 1, 3, then three StoreInfo2 payloads back to back.
            out.writeInt(storeList.size)
            for(data in storeList) {
                data.writeToParcel(out, flags)
            }
        }

        if (cityInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cityInfo.writeToParcel(out, flags)
        }

        if (tah == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A Parcel has no nullable Boolean, so a present value takes two ints. True is written
            // as 1, 1 and false as 1, 0, while null is a single 0.
            out.writeInt(if (tah) 1 else 0)
        }
    }

    class PincodeDetailsResponseCreator : Parcelable.Creator<PincodeDetailsResponse> {
        override fun createFromParcel(`in`: Parcel): PincodeDetailsResponse {
            return PincodeDetailsResponse(
                status = if (`in`.readInt() == 0) null else ApiErrorResponse.CREATOR.createFromParcel(`in`),
                storeList = if (`in`.readInt() == 0) null else ArrayList<StoreInfo2>().also { list ->
                    for (i in 0 until `in`.readInt()) {
                        list.add(StoreInfo2.CREATOR.createFromParcel(`in`))
                    }
                },
                cityInfo = if (`in`.readInt() == 0) null else CityInfo.CREATOR.createFromParcel(`in`),
                tah = if (`in`.readInt() == 0) null else `in`.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PincodeDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PincodeDetailsResponse> = PincodeDetailsResponseCreator()
    }
}
