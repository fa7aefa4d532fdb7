/*
 * Holds a product's catalog details, mapped from JSON by Gson's SerializedName keys, plus
 * isAvailableForSlot, which has no key and can change after construction, and passes them through
 * a Parcel. Nullable Booleans and id are written as a presence flag followed by the value.
 * createFromParcel reads the same sequence back, so write order and constructor parameter order
 * must stay aligned.
 */
package com.symelix.android.mvvm.tah.bookingv2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TAHProduct(
    @SerializedName("sku") val sku: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("image_alt") private val imageAlt: String? = null,
    @SerializedName("status") private val status: String? = null,
    @SerializedName("is_virtual") private val isVirtual: Boolean? = null,
    @SerializedName("is_available") val isAvailable: Boolean? = null,
    var isAvailableForSlot: Boolean? = true,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("special_price") val specialPrice: String? = null,
    @SerializedName("formatted_price") private val formattedPrice: String? = null,
    @SerializedName("formatted_spl_price") private val formattedSplPrice: String? = null,
    @SerializedName("product_category") private val productCategory: String? = null,
    @SerializedName("product_type") private val productType: String? = null,
    @SerializedName("product_material") private val productMaterial: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes six strings, then isVirtual, isAvailable, isAvailableForSlot and id as flag-value
     * pairs, then six more strings, and any change here needs the same change in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sku)
        dest.writeString(name)
        dest.writeString(price)
        dest.writeString(imageUrl)
        dest.writeString(imageAlt)
        dest.writeString(status)
        // run returns the Unit from writeInt, which is non-null, so the elvis branch writes the
        // lone 0 flag only when the field itself is null.
        isVirtual?.run {
            dest.writeInt(1)
            dest.writeInt(if (isVirtual) 1 else 0)
        } ?: dest.writeInt(0)
        isAvailable?.run {
            dest.writeInt(1)
            dest.writeInt(if (isAvailable) 1 else 0)
        } ?: dest.writeInt(0)
        isAvailableForSlot?.run {
            dest.writeInt(1)
            // isAvailableForSlot is a var, so it is compared with == true instead of being
            // smart-cast to Boolean like the vals above.
            dest.writeInt(if (isAvailableForSlot == true) 1 else 0)
        } ?: dest.writeInt(0)
        // For example id 42 is written as 1, 42 and a null id as 0, so a real id of 0 can be told
        // apart from a missing one.
        id?.run {
            dest.writeInt(1)
            dest.writeInt(id)
        } ?: dest.writeInt(0)
        dest.writeString(specialPrice)
        dest.writeString(formattedPrice)
        dest.writeString(formattedSplPrice)
        dest.writeString(productCategory)
        dest.writeString(productType)
        dest.writeString(productMaterial)

    }

    companion object CREATOR : Parcelable.Creator<TAHProduct> {
        override fun createFromParcel(parcel: Parcel): TAHProduct {
            return TAHProduct(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    // Each block reads the flag first and then the value, so a null field uses one
                    // int and a set field uses two.
                    if (it == 0) null else parcel.readInt() != 0
                },
                parcel.readInt().let {
                    if (it == 0) null else parcel.readInt() != 0
                },
                parcel.readInt().let {
                    if (it == 0) null else parcel.readInt() != 0
                },
                parcel.readInt().let {
                    if (it == 0) null else parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TAHProduct?> {
            return arrayOfNulls(size)
        }
    }
}
