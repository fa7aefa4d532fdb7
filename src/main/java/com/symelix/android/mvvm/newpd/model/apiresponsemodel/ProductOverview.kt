/*
 * Holds one product's summary as parsed by Gson from the JSON keys named in @SerializedName, and
 * lets it pass between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order, and the Parcel constructor reads them back in exactly that order. Both must
 * change together, because a field added to only one side shifts every later read. Strings and
 * string lists record null by themselves, while images, both Booleans, the Int and the Float use
 * an explicit flag int. CREATOR is what the platform calls to rebuild instances.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor, and any
 * key missing from the JSON leaves its property null.
 */
data class ProductOverview(
    @SerializedName("name") val name: String? = null,
    @SerializedName("sku") val sku: String? = null,
    @SerializedName("size") val size: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("formatted_price") val formattedPrice: String? = null,
    @SerializedName("final_price") val finalPrice: String? = null,
    @SerializedName("formatted_final_price") val formattedFinalPrice: String? = null,
    @SerializedName("shipping_date") val shippingDate: String? = null,
    @SerializedName("images") val images: List<Image>? = null,
    @SerializedName("review_present") val isReviewsPresent: Boolean? = null,
    @SerializedName("offer_text") val offerText: String? = null,
    @SerializedName("total_reviews") val totalReviews: Int? = null,
    @SerializedName("ratings") val ratings: Float? = null,
    @SerializedName("additional_text") val additionalText: String? = null,
    @SerializedName("is_engraving") val isEngraveAvailable: Boolean? = null,
    @SerializedName("pincode_popup_note") val pincodePopupNote: String? = null,
    @SerializedName("share_text") val shareText: String? = null,
    @SerializedName("find_in_store_cta") val storeCtaText: String? = null,
    @SerializedName("diamond_type") val diamondType: String? = null,
    @SerializedName("material") val material: ArrayList<String>? = null,
    @SerializedName("product_states") val productStates: ArrayList<String>? = null,
    @SerializedName("metal") val metal: String? = null,
    @SerializedName("purity") val purity: String? = null,
    @SerializedName("product_note") val productNote: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("collections") val collections: String? = null
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The count follows the presence flag; for example, three images are written as 1, 3
            // and then three Image records.
            val count = parcel.readInt()
            // The list is presized to the count read, so adding items never grows it.
            ArrayList<Image>(count).apply {
                // Each Image is rebuilt with Image.CREATOR, which must consume exactly what
                // image.writeToParcel emits in the write loop, or every later field is misread.
                repeat(count) { add(Image.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(sku)
        parcel.writeString(size)
        parcel.writeString(price)
        parcel.writeString(formattedPrice)
        parcel.writeString(finalPrice)
        parcel.writeString(formattedFinalPrice)
        parcel.writeString(shippingDate)
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes after the flag and before the items, because the reader uses it as its
            // loop count.
            parcel.writeInt(images.size)
            for (image in images) {
                // Items are written back to back with no per-item null marker, which matches the
                // reader calling createFromParcel once per counted item.
                image.writeToParcel(parcel, flags)
            }
        }
        if (isReviewsPresent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean becomes 1 or 0 after the flag, and the reader treats any nonzero value
            // as true. For example, false is written as 1, 0, while null is written as a single 0.
            parcel.writeInt(if (isReviewsPresent) 1 else 0)
        }
        parcel.writeString(offerText)
        if (totalReviews == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The null check above smart-casts totalReviews to Int here, and the reader restores
            // it with readInt after seeing flag 1.
            parcel.writeInt(totalReviews)
        }
        if (ratings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Float uses the same flag-then-value layout, so null ratings take one int and a
            // present rating takes an int plus a float.
            parcel.writeFloat(ratings)
        }
        parcel.writeString(additionalText)
        if (isEngraveAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This uses the same two-int encoding as isReviewsPresent and is read back by the
            // matching flag check in the constructor.
            parcel.writeInt(if (isEngraveAvailable) 1 else 0)
        }
        parcel.writeString(pincodePopupNote)
        parcel.writeString(shareText)
        parcel.writeString(storeCtaText)
        parcel.writeString(diamondType)
        // Unlike the flagged fields, writeStringList marks a null list itself, and
        // createStringArrayList on the read side returns null for it.
        parcel.writeStringList(material)
        parcel.writeStringList(productStates)
        parcel.writeString(metal)
        parcel.writeString(purity)
        parcel.writeString(productNote)
        parcel.writeString(category)
        parcel.writeString(collections)
    }

    // This returns 0 because only strings, ints, floats and nested Image records are written, and
    // no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
    // requires.
    companion object CREATOR : Parcelable.Creator<ProductOverview> {
        override fun createFromParcel(parcel: Parcel): ProductOverview {
            return ProductOverview(parcel)
        }

        /**
         * The platform fills this array after creating it, so every slot starts null.
         */
        override fun newArray(size: Int): Array<ProductOverview?> {
            return arrayOfNulls(size)
        }
    }
}
