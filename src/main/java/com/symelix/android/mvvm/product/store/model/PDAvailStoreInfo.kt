/*
 * Holds the labels and flags for a product's store-availability section, read by Gson from the
 * named JSON keys, and flattens them into a Parcel field by field. A Parcel keeps no field names,
 * so writeToParcel and CREATOR.createFromParcel must list all sixteen values in one order. The two
 * nullable primitives are each preceded by a presence int so that null survives the trip.
 */
package com.symelix.android.mvvm.product.store.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PDAvailStoreInfo(
    @SerializedName("check_available_cta")
    val checkAvailableCta: String?,
    @SerializedName("find_store_cta")
    val findStoreCta: String?,
    @SerializedName("footer_text")
    val footerText: String?,
    @SerializedName("other_city_text")
    val otherCityText: String?,
    @SerializedName("is_live_video_pdt_based")
    val isLiveVideoPdtBased: Boolean?,
    @SerializedName("product_not_avail_in_city_text")
    val pdtNotAvailInCityTxt: String?,
    @SerializedName("product_present_find_store_cta")
    val allStoreCta: String?,
    @SerializedName("all_store_cta_for_other_city")
    val allStoreCtaForOtherCity: String?,
    @SerializedName("first_set_store")
    val firstSetStore: Int?,
    @SerializedName("live_video_call_text")
    val liveVideoCallTxt: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("avail_products_text")
    val availPdtsTxt: String?,
    @SerializedName("product_not_avail_text")
    private val pdtNotAvailTxt: String?,
    @SerializedName("no_store_avail_text")
    val noStoreAvailTxt: String?,
    @SerializedName("sub_title")
    val subTitle: String?,
    @SerializedName("notify_me_cta")
    private val notifyMetCta: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PDAvailStoreInfo> {
            override fun createFromParcel(parcel: Parcel): PDAvailStoreInfo {
                return PDAvailStoreInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PDAvailStoreInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(checkAvailableCta)
        parcel.writeString(findStoreCta)
        parcel.writeString(footerText)
        parcel.writeString(otherCityText)
        // A null Boolean is written as a single 0, false as 1 then 0, and true as 1 then 1,
        // matching the reads in createFromParcel.
        if (isLiveVideoPdtBased == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLiveVideoPdtBased) 1 else 0)
        }
        parcel.writeString(pdtNotAvailInCityTxt)
        parcel.writeString(allStoreCta)
        parcel.writeString(allStoreCtaForOtherCity)
        // Without the flag a stored 0 could not be told apart from null, since Parcel has no null
        // marker for primitive ints.
        if (firstSetStore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(firstSetStore)
        }
        parcel.writeString(liveVideoCallTxt)
        parcel.writeString(title)
        parcel.writeString(availPdtsTxt)
        parcel.writeString(pdtNotAvailTxt)
        parcel.writeString(noStoreAvailTxt)
        parcel.writeString(subTitle)
        parcel.writeString(notifyMetCta)
    }

    override fun describeContents(): Int {
        return 0
    }
}
