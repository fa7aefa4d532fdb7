/*
 * Models one listed product as Gson maps it from JSON, plus two unannotated mutable fields, and
 * makes it Parcelable. writeToParcel writes all 24 properties in declaration order and puts a 0/1
 * presence flag before each nullable non-string value. The Parcel constructor reads them back in
 * that same order. Parcel values carry no names, so inserting, removing or reordering a property
 * on one side shifts every later read on the other. Nested Media items and the Offer are written
 * inline by their own writeToParcel and restored through their CREATORs.
 */
package com.symelix.android.mvvm.shaya.model.listing

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.mvvm.shaya.model.landing.Offer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Product(
    var viewState: Int? = 0,
    @SerializedName("name")
    @Expose
    val name: String? = null,
    @SerializedName("sku")
    @Expose
    val sku: String? = null,
    @SerializedName("formatted_price")
    @Expose
    val formattedPrice: String? = null,
    @SerializedName("formatted_special_price")
    @Expose
    val formattedSpecialPrice: String? = null,
    @SerializedName("discount_percent")
    @Expose
    val discountPercent: Float? = null,
    @SerializedName("height")
    @Expose
    val height: String? = null,
    @SerializedName("width")
    @Expose
    val width: String? = null,
    @SerializedName("size_description")
    @Expose
    val sizeDescription: String? = null,
    @SerializedName("out_of_stock")
    @Expose
    val isOutOfStock: Boolean? = false,
    @SerializedName("product_type")
    @Expose
    val productType: String? = null,
    @SerializedName("inventory")
    @Expose
    val inventory: Int? = 0,
    @SerializedName("mrp_tax_text")
    @Expose
    val mrpTaxText: String? = null,
    @SerializedName("media")
    @Expose
    val media: MutableList<Media?>? = null,
    var isAddedToWishList: Boolean? = false,
    @SerializedName("category")
    @Expose
    val category: String? = null,
    @SerializedName("collections")
    @Expose
    val collections: String? = null,
    @SerializedName("description")
    @Expose
    val description: String? = null,
    @SerializedName("price")
    @Expose
    val price: Int = 0,
    @SerializedName("size")
    @Expose
    val size: String? = null,
    @SerializedName("weight")
    @Expose
    val weight: String? = null,
    @SerializedName("offer")
    @Expose
    val offer: Offer? = null,
    @SerializedName("special_price")
    @Expose
    val specialPrice: Int = 0,
    @SerializedName("url")
    @Expose
    val url: String? = null
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readFloat(),
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt() != 0,
        source.readString(),
        if (source.readInt() == 0) null else source.readInt(),
        source.readString(),
        if (source.readInt() == 0) null else MutableList(source.readInt()) {
            // The media list is read as a flag, then a size, then for each item a flag and, if the
            // item is present, its own fields read by Media.CREATOR.
            if (source.readInt() == 0) null else Media.CREATOR.createFromParcel(source)
        },
        if (source.readInt() == 0) null else source.readInt() != 0,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else Offer.CREATOR.createFromParcel(source),
        source.readInt(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The value is copied to a local because a var property cannot be smart-cast to non-null,
        // and isAddedToWishList below is handled the same way. For example, viewState 2 writes 1
        // then 2, while null writes only 0.
        val state = viewState
        if (state == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(state)
        }
        dest.writeString(name)
        dest.writeString(sku)
        dest.writeString(formattedPrice)
        dest.writeString(formattedSpecialPrice)
        if (discountPercent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(discountPercent)
        }
        dest.writeString(height)
        dest.writeString(width)
        dest.writeString(sizeDescription)
        if (isOutOfStock == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Booleans are written as an int 1 or 0, and the constructor turns them back with
            // readInt() != 0.
            dest.writeInt(if (isOutOfStock) 1 else 0)
        }
        dest.writeString(productType)
        if (inventory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(inventory)
        }
        dest.writeString(mrpTaxText)
        if (media == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(media.size)
            for (item in media) {
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    item.writeToParcel(dest, flags)
                }
            }
        }
        val addedToWishList = isAddedToWishList
        if (addedToWishList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (addedToWishList) 1 else 0)
        }
        dest.writeString(category)
        dest.writeString(collections)
        dest.writeString(description)
        // price and specialPrice are non-null Ints, so they are written without a presence flag
        // and are read without one.
        dest.writeInt(price)
        dest.writeString(size)
        dest.writeString(weight)
        if (offer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Offer is written inline here and rebuilt by Offer.CREATOR from the same position
            // when the parcel is read.
            offer.writeToParcel(dest, flags)
        }
        dest.writeInt(specialPrice)
        // url is the last value both written and read, so any new property must be added at the
        // same position on both sides.
        dest.writeString(url)
    }

    // Returning 0 marks that the parcel holds no file descriptors.
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
            // Delegates to the Parcel constructor, which expects exactly the layout that
            // writeToParcel produces.
            override fun createFromParcel(source: Parcel): Product = Product(source)
            override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
        }
    }
}
