/*
 * Models a product customisation block parsed by Gson, with its texts, the isRts flag, rows, a
 * footer note and two nested objects, ProductCustomConfig and ProductCustomizeInfo. Writing
 * flattens the whole tree into one parcel: each nested object writes its own fields straight after
 * a presence flag. createFromParcel reads them back in the same order by passing the parcel on to
 * each nested CREATOR. A field that is added or moved must be changed in both methods together.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// NEW PD customizations
data class ProductCustomisation(
    @SerializedName("title")
    var title: String?,
    @SerializedName("sub_title")
    var subTitle: String?,
    @SerializedName("cta_text")
    var ctaText: String?,
    @SerializedName("size_text")
    var sizeText: String?,
    @SerializedName("gender")
    var gender: String?,
    @SerializedName("product_type")
    var productType: String?,
    @SerializedName("is_rts")
    var isRts: Boolean?,
    @SerializedName("rows")
    var rows: ArrayList<String>,
    @SerializedName("custom_config")
    var productCustomConfig: ProductCustomConfig?,
    @SerializedName("customisation_info")
    var productCustomizeInfo: ProductCustomizeInfo?,
    @SerializedName("footer_note")
    var footerNote: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(ctaText)
        parcel.writeString(sizeText)
        parcel.writeString(gender)
        parcel.writeString(productType)
        // A nullable Boolean takes two ints, 0 for null or 1 and then the value, so true is
        // written as 1, 1 and false as 1, 0.
        isRts.also { if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)}
        }
        // rows is non-null, so a list is always written, and the !! after createStringArrayList on
        // read does not fail.
        parcel.writeStringList(rows)
        productCustomConfig.also { parent ->
            if (parent == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Nested fields go straight into the same parcel with no length prefix, so the
                // reader must use up exactly what ProductCustomConfig wrote before it reads the
                // next flag.
                parent.writeToParcel(parcel, flags)
            }
        }
        productCustomizeInfo.also { parent ->
            if (parent == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parent.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(footerNote)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductCustomisation> {
        /**
         * Kotlin evaluates constructor arguments from left to right, and that is what keeps these
         * reads in step with the order of the writes above.
         */
        override fun createFromParcel(parcel: Parcel): ProductCustomisation {
            return ProductCustomisation(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.createStringArrayList()!!,
                if (parcel.readInt() == 0) null else ProductCustomConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ProductCustomizeInfo.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductCustomisation?> {
            return arrayOfNulls(size)
        }
    }
}
