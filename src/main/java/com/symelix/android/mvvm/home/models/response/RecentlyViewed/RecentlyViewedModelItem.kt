/*
 * Holds one recently viewed product entry that Gson fills from the JSON keys named in each
 * SerializedName, and lets it be written to and rebuilt from an Android Parcel so it can be passed
 * between components. The Parcel has no field names, so writeToParcel and Creator.createFromParcel
 * must handle the fields in the same order, and any added field needs a matching change in both.
 * Each nullable number or boolean is written as a presence flag followed by its value, so a null
 * comes back as null rather than as 0 or false.
 */
package com.symelix.android.mvvm.home.models.response.RecentlyViewed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecentlyViewedModelItem(
    @SerializedName("categories")
    val categories : ArrayList<String>?,
    @SerializedName("additional_info")
    val aditionalInfo: ArrayList<String>?,
    @SerializedName("final_price")
    val finalPrice : Int?,
    @SerializedName("formatted_final_price")
    val formattedFinalPrice : String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("price")
    val price: Int?,
    @SerializedName("formatted_price")
    val formattedPrice: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("offer_text")
    val offerText: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("sku")
    val sku: String?,
    @SerializedName("login_for_special_price")
    val loginForSpecialPrice: Boolean?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(categories)
        out.writeStringList(aditionalInfo)

        // Example: a finalPrice of 499 writes 1 then 499, while null writes only 0; the reader
        // sees the 0 and reads no value.
        if (finalPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(finalPrice)
        }

        out.writeString(formattedFinalPrice)
        out.writeString(image)
        if (price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(price)
        }
        out.writeString(formattedPrice)
        out.writeString(name)
        out.writeString(offerText)
        out.writeString(type)
        out.writeString(url)
        out.writeString(sku)

        if (loginForSpecialPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // After the presence flag, true is stored as 1 and false as 0, and the reader turns
            // any nonzero value back into true.
            out.writeInt(if (loginForSpecialPrice) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<RecentlyViewedModelItem> {
        override fun createFromParcel(parcel: Parcel): RecentlyViewedModelItem {
            // Kotlin evaluates named arguments in the order they are written here, and that order
            // matches the write order, so moving a line would make later fields read the wrong
            // bytes.
            return RecentlyViewedModelItem(
                categories = parcel.createStringArrayList(),
                aditionalInfo = parcel.createStringArrayList(),
                finalPrice = if (parcel.readInt() == 0) null else parcel.readInt(),
                formattedFinalPrice = parcel.readString(),
                image = parcel.readString(),
                price = if (parcel.readInt() == 0) null else parcel.readInt(),
                formattedPrice = parcel.readString(),
                name = parcel.readString(),
                offerText = parcel.readString(),
                type = parcel.readString(),
                url = parcel.readString(),
                sku = parcel.readString(),
                loginForSpecialPrice = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<RecentlyViewedModelItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * The platform rebuilds Parcelables through a static field named CREATOR, and JvmField
         * exposes it as a real static field instead of a getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RecentlyViewedModelItem> = Creator()
    }
}
