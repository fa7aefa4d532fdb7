/*
 * Groups the three static configuration blocks for the product store screens, each optional, as
 * Gson reads them from their JSON keys. Each block is written and read as a typed object, so a
 * missing block travels as a single 0 flag and comes back as null.
 */
package com.symelix.android.mvvm.product.store.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PDStoreConfigWrapper(
    @SerializedName("pd_store_avail_static_info")
    val pdAvailStoreInfo: PDAvailStoreInfo?,
    @SerializedName("variants_page_info")
    val variantsPageInfo: VariantsPageInfo?,
    @SerializedName("notify_me_page_info")
    private val notifyMePageInfo: NotifyMePageInfo?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PDStoreConfigWrapper> {
            override fun createFromParcel(parcel: Parcel): PDStoreConfigWrapper {
                // The creators are called in the same order writeToParcel uses: availability info,
                // then variants page, then notify-me page.
                return PDStoreConfigWrapper(
                    parcel.readTypedObject(PDAvailStoreInfo.CREATOR),
                    parcel.readTypedObject(VariantsPageInfo.CREATOR),
                    parcel.readTypedObject(NotifyMePageInfo.CREATOR)
                )
            }

            override fun newArray(size: Int): Array<PDStoreConfigWrapper?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedObject(pdAvailStoreInfo,flags)
        parcel.writeTypedObject(variantsPageInfo,flags)
        parcel.writeTypedObject(notifyMePageInfo,flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
