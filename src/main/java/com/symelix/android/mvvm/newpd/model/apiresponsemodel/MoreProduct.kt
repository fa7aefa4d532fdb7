/*
 * Groups a title with a list of Product entries and makes the group Parcelable. Each Product is
 * written inline through its own writeToParcel and read back through Product.CREATOR, so both
 * sides depend on Product reading exactly what it writes.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MoreProduct(
    @SerializedName("title") val title : String?,
    @SerializedName("products") val products : List<Product>?
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        if (products == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The element count comes before the elements; for example, three products write 1, 3
            // and then three Product payloads back to back, and the reader loops that many times.
            dest.writeInt(products.size)
            products.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }
    class Creator : Parcelable.Creator<MoreProduct> {

        override fun createFromParcel(parcel: Parcel): MoreProduct {
            return MoreProduct(
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val size: Int = parcel.readInt()
                    val list: ArrayList<Product> = ArrayList(size)
                    for (index in 0 until size) {
                        list.add(Product.CREATOR.createFromParcel(parcel))
                    }
                    list

                }
                )
        }

        override fun newArray(size: Int): Array<MoreProduct?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoreProduct> = Creator()
    }
}
