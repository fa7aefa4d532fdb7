/*
 * Describes one store parsed from JSON: text fields such as city, street and pincode, optional
 * coordinates, a nested ProductInfo, a free-form params map, inventory location ids and a mutable
 * distanceCalculated value. Every field is parcelled in a fixed order that createFromParcel
 * mirrors field by field. Stores compare by distanceCalculated, so a sorted list of them is
 * ascending in that value.
 */
package com.symelix.android.mvvm.product.store.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StoreInfo(
    val pincode: String?,
    @SerializedName("store_timing")
    val storeTiming: String?,
    val title: String?,
    val city: String?,
    val street: String?,
    val lat: Double?,
    val lon: Double?,
    @SerializedName("phone_number")
    val phoneNo: String?,
    @SerializedName("is_product_avail")
    val isPdtAvailable: String?,
    @SerializedName("map_url")
    val mapUrl: String?,
    @SerializedName("location_id")
    val locationId: String?,
    @SerializedName("product_info")
    val productInfo: ProductInfo?,
    @SerializedName("params")
    val params: HashMap<String, @JvmSuppressWildcards Any?>,
    @SerializedName("inventory_location_ids")
    val inventoryLocationIds: ArrayList<Int>,

    var distanceCalculated: Float,

    ) : Parcelable, Comparable<StoreInfo> {
    companion object CREATOR : Parcelable.Creator<StoreInfo> {
        override fun createFromParcel(parcel: Parcel): StoreInfo {
            // The argument order here must match the write order below exactly. A Parcel has no
            // field names, so shifting one read misaligns every later field.
            return StoreInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.run { if (readInt() == 0) null else readDouble() },
                parcel.run { if (readInt() == 0) null else readDouble() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) ProductInfo.createFromParcel(parcel) else null,
                parcel.run {
                    // params is stored as a count followed by key/value pairs. readValue needs a
                    // class loader to rebuild values of custom Parcelable types, and this one uses
                    // StoreInfo's loader.
                    HashMap<String, Any?>().apply {
                        repeat(readInt()) {
                            put(readString()!!, readValue(StoreInfo::class.java.classLoader))
                        }
                    }
                },
                parcel.run {
                    // The id list has no null flag because the property is non-null. The count
                    // comes first, then one int per id, so [7, 9] is stored as 2, 7, 9.
                    arrayListOf<Int>().apply {
                        repeat(readInt()) {
                            add(readInt())
                        }
                    }
                },
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<StoreInfo?> = arrayOfNulls(size)
    }

    /**
     * Float.compareTo orders by numeric value, so a store at 1.5 sorts before one at 3.0 (a
     * negative result), and NaN sorts after every number.
     */
    override fun compareTo(other: StoreInfo): Int = distanceCalculated.compareTo(other.distanceCalculated)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pincode)
        out.writeString(storeTiming)
        out.writeString(title)
        out.writeString(city)
        out.writeString(street)
        // lat and lon each get a presence int before the double. A null coordinate costs only the
        // single 0, and the reader's flag check restores it as null.
        out.run {
            if (lat == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(lat)
            }
        }
        out.run {
            if (lon == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(lon)
            }
        }
        out.writeString(phoneNo)
        out.writeString(isPdtAvailable)
        out.writeString(mapUrl)
        out.writeString(locationId)
        out.run {
            if (productInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                productInfo.writeToParcel(this, flags)
            }
        }
        out.run {
            writeInt(params.size)
            for ((key, value) in params) {
                writeString(key)
                // writeValue tags each value with its type so readValue can restore it. A value of
                // a type it cannot encode makes it throw at runtime.
                writeValue(value)
            }
        }
        out.run {
            writeInt(inventoryLocationIds.size)
            for (locationId in inventoryLocationIds) {
                writeInt(locationId)
            }
        }
        // distanceCalculated is last on both sides, so it is carried over as-is rather than
        // recomputed when the object is rebuilt.
        out.writeFloat(distanceCalculated)
    }
}
