/*
 * Holds one size option of a product as parsed by Gson from the JSON keys named in the
 * annotations. It is also Parcelable so it can travel in a Bundle. writeToParcel and
 * AvailableSizeCreator must handle the fields in the same order.
 */
package com.symelix.android.mvvm.wishlist.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AvailableSize(


    @Expose
    @SerializedName("size")
    var size: String? = null,

    @Expose
    @SerializedName("intl_size")
    var intlSize: String? = null,

    @Expose
    @SerializedName("price")
    var price: Int = 0,

    @Expose
    @SerializedName("formatted_price")
    var formattedPrice: String? = null,

    @Expose
    @SerializedName("final_price")
    var finalPrice: Int = 0,

    @Expose
    @SerializedName("formatted_final_price")
    var formattedFinalPrice: String? = null,

    @Expose
    @SerializedName("metal_weight")
    var metalWeight: String? = null,

    @Expose
    @SerializedName("sku_with_size")
    var skuWithSize: String? = null

) : Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableSize> = AvailableSizeCreator()
    }

    private class AvailableSizeCreator : Parcelable.Creator<AvailableSize> {

        override fun createFromParcel(parcel: Parcel): AvailableSize {
            // Arguments are read in exactly the order writeToParcel writes them: string, string,
            // int, string, int, then three strings. Reordering either side silently shifts values
            // into the wrong fields.
            return AvailableSize(
                parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(),
                parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AvailableSize?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        // Uses the JSON key spellings for most fields and the property name for skuWithSize.
        return "AvailableSize(size=$size, intl_size=$intlSize, price=$price, formatted_price=$formattedPrice" +
                ", final_price=$finalPrice, formatted_final_price=$formattedFinalPrice, metal_weight=$metalWeight" +
                ", skuWithSize=$skuWithSize)"
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The two prices are written as ints, so a missing JSON price arrives as its default 0, never
     * null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.size)
        dest.writeString(this.intlSize)
        dest.writeInt(this.price)
        dest.writeString(this.formattedPrice)
        dest.writeInt(this.finalPrice)
        dest.writeString(this.formattedFinalPrice)
        dest.writeString(this.metalWeight)
        dest.writeString(this.skuWithSize)
    }
}
