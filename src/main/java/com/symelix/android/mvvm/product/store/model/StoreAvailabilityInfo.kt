/*
 * Carries two nullable availability flags and a nullable list of StoreInfo entries, which
 * @SerializedName maps from snake_case JSON keys, and parcels them for Android. Each nullable
 * value is written as a 0/1 presence int followed by its data. createFromParcel reads the three
 * fields back in exactly the order writeToParcel wrote them, so the two must change together.
 */
package com.symelix.android.mvvm.product.store.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StoreAvailabilityInfo(
    @SerializedName("is_product_avail_in_store")
    val isPdtAvailableInStore: Boolean?,
    @SerializedName("is_store_avail_in_city")
    val isPdtAvailableInCity: Boolean?,
    @SerializedName("store_info")
    val storeInfo: List<StoreInfo?>?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<StoreAvailabilityInfo> {
        override fun createFromParcel(parcel: Parcel): StoreAvailabilityInfo {
            return StoreAvailabilityInfo(
                parcel.run {
                    // The presence int comes first: 0 restores null. Anything else means the next
                    // int holds the Boolean, where any nonzero value reads as true.
                    if (readInt() == 0) null
                    else readInt() != 0
                },
                parcel.run {
                    if (readInt() == 0) null
                    else readInt() != 0
                },
                parcel.run {
                    // Same list layout as the writer: a presence flag, then the count, then a
                    // per-element null flag before each StoreInfo's own parcel data.
                    if (readInt() != 0) arrayListOf<StoreInfo?>().apply {
                        repeat(readInt()) {
                            add(if (readInt() == 0) null else StoreInfo.createFromParcel(parcel))
                        }
                    } else null
                }
            )
        }

        override fun newArray(size: Int): Array<StoreAvailabilityInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // A Parcel has no nullable Boolean, so true becomes 1, 1; false becomes 1, 0; and null
            // becomes a lone 0.
            if (isPdtAvailableInStore == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isPdtAvailableInStore) 1 else 0)
            }
        }
        out.run {
            if (isPdtAvailableInCity == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isPdtAvailableInCity) 1 else 0)
            }
        }
        out.run {
            if (storeInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(storeInfo.size)
                // The loop variable shadows the property, so inside the loop storeInfo means the
                // current element, not the list.
                for (storeInfo in storeInfo) {
                    if (storeInfo == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        storeInfo.writeToParcel(this, flags)
                    }
                }
            }
        }
    }
}
