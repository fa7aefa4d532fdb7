/*
 * Describes one store card as Gson maps it from JSON: address, distance, contact links, amenities,
 * inventory details and an open params map. It moves between Android components as a Parcelable.
 * writeToParcel and the parcel constructor walk all seventeen fields in declaration order. Text
 * fields are plain strings, while the nullable Boolean, the two lists and the map each get a
 * presence flag followed by their payload. Nested Aminity and InventoryInfo items are handled by
 * their own writeToParcel and CREATOR. Any change on one side needs the same change, at the same
 * position, on the other.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Cards(
    @SerializedName("store_name")
    val storeName: String?,

    @SerializedName("location_id")
    val locationId: String?,

    @SerializedName("address")
    val address: String?,

    @SerializedName("city")
    val city: String?,

    @SerializedName("distance")
    val distance: String?,

    @SerializedName("amenities")
    val aminities: List<Aminity>?,

    @SerializedName("view_cta")
    val viewCta: String?,

    @SerializedName("hide_cta")
    val hideCta: String?,

    @SerializedName("working_hours")
    val workingHours: String?,

    @SerializedName("phone")
    val phone: String?,

    @SerializedName("whatsapp")
    val whatsapp: String?,

    @SerializedName("whatsapp_text")
    val whatsappText: String?,

    @SerializedName("map_url")
    val mapUrl: String?,

    @SerializedName("design_available")
    val designAvailable: Boolean?,

    @SerializedName("inventory_text")
    val inventoryText: String?,

    @SerializedName("inventory_info")
    val inventoryInfo: List<InventoryInfo>?,

    @SerializedName("params")
    val params: HashMap<String, Any?>?,

    ) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so each read call takes the next value in
     * the stream that writeToParcel produced.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            val n = parcel.readInt()
            ArrayList<Aminity>(n).apply {
                for (i in 0 until n) {
                    add(Aminity.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            val n = parcel.readInt()
            ArrayList<InventoryInfo>(n).apply {
                for (i in 0 until n) {
                    add(InventoryInfo.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else {
            val n = parcel.readInt()
            HashMap<String?, Any?>(n).apply {
                for (i in 0 until n) {
                    // readValue uses this class's class loader so that Parcelable values stored in
                    // params can be recreated.
                    this[parcel.readString()] = parcel.readValue(Cards::class.java.classLoader)
                }
            } as HashMap<String, Any?>
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeName)
        parcel.writeString(locationId)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(distance)
        // Writes the flag-then-size layout that the constructor expects; for three amenities the
        // stream holds 1, 3 and then each amenity's fields.
        if (aminities == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            var i = aminities.size
            parcel.writeInt(i)
            var j = 0
            while (j < i) {
                aminities.get(j).writeToParcel(parcel, flags)
                j++
            }
        }
        parcel.writeString(viewCta)
        parcel.writeString(hideCta)
        parcel.writeString(workingHours)
        parcel.writeString(phone)
        parcel.writeString(whatsapp)
        parcel.writeString(whatsappText)
        parcel.writeString(mapUrl)
        // Presence flag first, then 1 or 0 for the value, matching the constructor's two reads.
        if (designAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (designAvailable == true) 1 else 0)
        }
        parcel.writeString(inventoryText)
        if (inventoryInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            var i = inventoryInfo.size
            parcel.writeInt(i)
            var j = 0
            while (j < i) {
                inventoryInfo.get(j).writeToParcel(parcel, flags)
                j++
            }
        }
        // Each value goes through writeValue, which throws a RuntimeException for a type that
        // Parcel cannot marshal.
        if (params == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(params.size)
            for (key in params.keys) {
                parcel.writeString(key)
                parcel.writeValue(params[key])
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Cards> {
        override fun createFromParcel(parcel: Parcel): Cards {
            return Cards(parcel)
        }

        override fun newArray(size: Int): Array<Cards?> {
            return arrayOfNulls(size)
        }
    }
}
