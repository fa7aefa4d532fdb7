/*
 * Holds a product's price, material and state summary, which Gson fills from JSON, and copies it
 * through an Android Parcel. writeToParcel writes the fourteen fields in declaration order, and
 * createFromParcel reads them back in that same order through positional constructor arguments.
 * The nullable Ints and the Boolean get a leading 0/1 presence flag. Strings and string lists are
 * passed to writeString and writeStringList, which record null themselves, so they need no flag.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Gson sets the private properties by reflection. Outside the class, only formattedFinalPrice,
 * formattedPrice, isRts, material and purity can be read.
 */
data class ProductInfo(

    @SerializedName("category")
    private val category: String?,

    @SerializedName("collections")
    private val collections: String?,

    @SerializedName("final_price")
    private val finalPrice: Int?,

    @SerializedName("formatted_final_price")
    val formattedFinalPrice: String?,

    @SerializedName("formatted_price")
    val formattedPrice: String?,

    @SerializedName("gender")
    private val gender: String?,

    @SerializedName("is_rts")
    val isRts: Boolean?,

    @SerializedName("material")
    val material: ArrayList<String>?,

    @SerializedName("metal")
    private val metal: String?,

    @SerializedName("offer_text")
    private val offerText: String?,

    @SerializedName("price")
    private val price: Int?,

    @SerializedName("product_states")
    private val productStates: ArrayList<String>?,

    @SerializedName("purity")
    val purity: String?,

    @SerializedName("size")
    private val size: String?,

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(collections)
        // Nullable values are written as a presence flag followed by the value
        val finalPrice = this.finalPrice
        if (finalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, a finalPrice of 4500 is written as 1, then 4500. A null finalPrice is
            // written as a single 0, and the reader then skips its second readInt.
            parcel.writeInt(finalPrice)
        }
        parcel.writeString(formattedFinalPrice)
        parcel.writeString(formattedPrice)
        parcel.writeString(gender)
        val isRts = this.isRts
        if (isRts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean becomes an int after its presence flag: true writes 1, 1 and false
            // writes 1, 0.
            parcel.writeInt(if (isRts) 1 else 0)
        }
        parcel.writeStringList(material)
        parcel.writeString(metal)
        parcel.writeString(offerText)
        val price = this.price
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(price)
        }
        parcel.writeStringList(productStates)
        parcel.writeString(purity)
        parcel.writeString(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductInfo> {
        override fun createFromParcel(parcel: Parcel): ProductInfo {
            // The price reader tests for a nonzero flag where finalPrice tests for zero, but both
            // map flag 0 to null. Every argument must stay in the order that writeToParcel uses.
            return ProductInfo(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductInfo?> {
            return arrayOfNulls(size)
        }
    }


}
