/*
 * Holds one product from the booking response and writes it to or reads it from a Parcel.
 * Availability goes first through its own Parcelable code, then the remaining fields follow in
 * declaration order. The two booleans are sent as 1 or 0 ints, and id and price as ints. Parcel
 * data carries no field names, so the parcel constructor must mirror writeToParcel position for
 * position; swapping two string writes would silently move one field's value into another.
 */
package com.symelix.android.mvvm.tah.bookingDetailsv2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResProduct(
    private val availability: Availability,
    private val available_date: String,
    private val barcode: String,
    @SerializedName("formatted_price")
    val formattedPrice: String,
    @SerializedName("formatted_spl_price")
    val formattedSplPrice: String,
    private val id: Int,
    private val image_alt: String,
    @SerializedName("image_url")
    val imageUrl: String,
    private val is_available: Boolean,
    private val is_virtual: Boolean,
    val name: String,
    private val price: Int,
    private val product_category: String,
    private val product_material: String,
    private val product_type: String,
    private val sizer: String,
    val sku: String,
    private val special_price: String,
    private val status: String,
    private val url: String
) : Parcelable {
    /**
     * Arguments map to the primary constructor by position, so this list must stay aligned with
     * both that constructor and writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        Availability.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        availability.writeToParcel(parcel, flags)
        parcel.writeString(available_date)
        parcel.writeString(barcode)
        parcel.writeString(formattedPrice)
        parcel.writeString(formattedSplPrice)
        parcel.writeInt(id)
        parcel.writeString(image_alt)
        parcel.writeString(imageUrl)
        // True is written as 1 and false as 0; the constructor's nonzero check turns them back
        // into the same values.
        parcel.writeInt(if (is_available) 1 else 0)
        parcel.writeInt(if (is_virtual) 1 else 0)
        parcel.writeString(name)
        parcel.writeInt(price)
        parcel.writeString(product_category)
        parcel.writeString(product_material)
        parcel.writeString(product_type)
        parcel.writeString(sizer)
        parcel.writeString(sku)
        parcel.writeString(special_price)
        parcel.writeString(status)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResProduct> {
        override fun createFromParcel(parcel: Parcel): ResProduct {
            return ResProduct(parcel)
        }

        override fun newArray(size: Int): Array<ResProduct?> {
            return arrayOfNulls(size)
        }
    }
}
