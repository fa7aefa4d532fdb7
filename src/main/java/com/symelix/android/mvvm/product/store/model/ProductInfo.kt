/*
 * Holds a product's imageCdn string, its name and a nullable list of variants parsed from JSON,
 * and flattens them to and from an Android Parcel. writeToParcel and createFromParcel must handle
 * the fields in the same order, and each variant uses VariantsModel's own parcel code.
 */
package com.symelix.android.mvvm.product.store.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductInfo(
    @SerializedName("image_cdn")
    val imageCdn: String?,
    val name: String?,
    val variants: List<VariantsModel?>?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProductInfo> {
        override fun createFromParcel(parcel: Parcel): ProductInfo {
            return ProductInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.run {
                    // A leading 0 means the list itself was null. Otherwise the next int is the
                    // element count, and each element carries its own 0/1 presence flag before its
                    // fields.
                    if (readInt() != 0) arrayListOf<VariantsModel?>().apply {
                        repeat(readInt()) {
                            add(if (readInt() == 0) null else VariantsModel.createFromParcel(parcel))
                        }
                    } else null
                }
            )
        }

        override fun newArray(size: Int): Array<ProductInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imageCdn)
        out.writeString(name)
        out.run {
            // For variants = [v, null] this writes 1, 2, 1, v's fields, 0. A null list writes a
            // single 0, which matches the reader above.
            if (variants == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(variants.size)
                for (variant in variants) {
                    if (variant == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        variant.writeToParcel(this, flags)
                    }
                }
            }
        }
    }
}
