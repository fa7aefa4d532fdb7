/*
 * Describes one cart product as parsed by Gson, with identifiers, prices, display strings,
 * availability and flags, and parcels it field by field. writeToParcel and the Creator's
 * constructor call walk the same fixed order, with strings, ints and encoded booleans interleaved,
 * so both sides must change together. The non-null Boolean becomes a single 0 or 1 int, while the
 * nullable Booleans and the nested SubTitle each get a presence int first. The companion CREATOR
 * is the entry Android finds, and it forwards each call to a fresh Creator.
 */
package com.symelix.android.mvvm.tah.tahCart.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TahCartProducts(
    @SerializedName("sku") @Expose val sku: String?,
    @SerializedName("barcode") @Expose val barcode: String?,
    @SerializedName("sizer") @Expose val sizer: Boolean,
    @SerializedName("id") @Expose val id: Int,
    @SerializedName("price") @Expose val price: Int,
    @SerializedName("special_price") @Expose val special_price: Int,
    @SerializedName("image_url") @Expose val image: String?,
    @SerializedName("name") @Expose val name: String?,
    @SerializedName("status") @Expose val status: String?,
    @SerializedName("available_date") @Expose val avialabelDate: String?,
    @SerializedName("availability") @Expose val availability: SubTitle?,
    @SerializedName("formatted_price") @Expose val formattedPrice: String?,
    @SerializedName("formatted_spl_price") @Expose val formattedSplPrice: String?,
    @SerializedName("product_msg") @Expose val productMsg: String?,
    @SerializedName("product_category") @Expose val productCategory: String?,
    @SerializedName("product_type") @Expose val productType: String?,
    @SerializedName("product_material") @Expose val productMeterial: String?,
    @SerializedName("is_virtual") @Expose val isVertual: Boolean?,
    @SerializedName("is_available") @Expose val isAvailable: Boolean?,
    @SerializedName("slug") @Expose val slug: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(sku)
            writeString(barcode)
            // Stored as an int, with true as 1 and false as 0; the reader maps any nonzero value
            // to true.
            writeInt(if (sizer) 1 else 0)
            writeInt(id)
            writeInt(price)
            writeInt(special_price)
            writeString(image)
            writeString(name)
            writeString(status)
            writeString(avialabelDate)
            // A 0 marks missing availability, while a 1 is followed by SubTitle's own parcelled
            // content.
            availability.let {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
            writeString(formattedPrice)
            writeString(formattedSplPrice)
            writeString(productMsg)
            writeString(productCategory)
            writeString(productType)
            writeString(productMeterial)
            // Nullable Booleans take one int when null and two when present: null writes 0, true
            // writes 1, 1, and false writes 1, 0.
            isVertual.let {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    out.writeInt(if (it) 1 else 0)
                }
            }
            isAvailable.let {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    out.writeInt(if (it) 1 else 0)
                }
            }
            // Written last even when null, so it matches the final readString in Creator.
            writeString(slug)
        }
    }

    class Creator : Parcelable.Creator<TahCartProducts> {
        override fun createFromParcel(parcel: Parcel): TahCartProducts {
            // Arguments are evaluated left to right, so each read lines up with its position in
            // writeToParcel. For the nullable Booleans, the first int is the presence flag and the
            // value int is read only when that flag is nonzero, so 1, 0 decodes to false and a
            // lone 0 decodes to null.
            return TahCartProducts(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // Reached only after a nonzero presence flag, and SubTitle.CREATOR then
                    // consumes SubTitle's parcelled fields.
                    SubTitle.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TahCartProducts?> {
            return arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<TahCartProducts> {
        override fun createFromParcel(parcel: Parcel): TahCartProducts {
            return Creator().createFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<TahCartProducts?> {
            return Creator().newArray(size)
        }

    }
}
