/*
 * Carries one product listing's display, pricing and stock fields and makes them Parcelable so a
 * Product can be passed between Android components. writeToParcel flattens every field in
 * declaration order. The Parcel constructor reads the fields back in that same order, which works
 * because Kotlin evaluates constructor arguments left to right. Nullable numbers, booleans, lists
 * and nested objects are each preceded by a 1 or 0 presence int, while strings rely on writeString
 * and readString to carry null themselves. Adding, removing or reordering a field means changing
 * both methods at the same position.
 */
package com.symelix.android.mvvm.listing.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Product(
    val name: String?,
    val currency_code: String?,
    val sku: String?,
    val size: String?,
    var media: List<com.symelix.android.mvvm.shaya.model.listing.Media?>?,
    val review_present: Boolean?,
    val total_reviews: Int?,
    val buttons: List<Buttons>?,
    val ratings: String?,
    val max_rating: Int?,
    var is_engraving: Boolean?,
    val is_rts: Boolean?,
    val video_media: VideoMedia?,
    @SerializedName("state")
    val product_state: ProductState?,
    val formatted_price: String?,
    val formatted_special_price: String?,
    val formatted_final_price: String?,
    val final_price: String?,
    val price: Long?,
    val collections: String?,
    val inventory: Int?,
    @SerializedName("offer_text")
    val offer: String?,
    val out_of_stock: Boolean?,
    val product_type: String?,
    val special_price: String?,
    var lastPlayedPosition: Long?,
    @SerializedName("material")
    var materialName: ArrayList<String>?,
    @SerializedName("purity")
    var metalPurity: String?,
    @SerializedName("master_sku")
    var masterSKU: String?,

) : Parcelable{
    /**
     * Each argument consumes exactly the values its counterpart in writeToParcel produced, so one
     * extra or missing read shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Array(parcel.readInt()) {
            // For media, the first readInt is the list's presence flag and the second is its
            // length, and each element then has its own flag; for example, a list of [m, null]
            // reads 1, 2, 1, m's data, 0.
            if (parcel.readInt() == 0) null else com.symelix.android.mvvm.shaya.model.listing.Media.CREATOR.createFromParcel(parcel)
        }.toList(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else Array(parcel.readInt()) {
            // Button entries carry no per-element flag, matching writeToParcel, which writes each
            // button's data directly.
            Buttons.CREATOR.createFromParcel(parcel)
        }.toList(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else VideoMedia.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ProductState.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The write order defines the parcel layout and must stay identical to the argument order of
     * the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(currency_code)
        parcel.writeString(sku)
        parcel.writeString(size)
        // Media layout is 0 for a null list; otherwise it is 1, then the size, then for each
        // element either 0 or 1 followed by that element's data.
        if (media == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(media!!.size)
            for (i in media!!.indices) {
                val _media = media!![i]
                if (_media == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    _media?.writeToParcel(parcel, flags)
                }
            }
        }
        if (review_present == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans take a presence int followed by 1 or 0, so null, false and true are written
            // as 0, then 1 0, then 1 1.
            parcel.writeInt(if (review_present) 1 else 0)
        }
        if (total_reviews == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total_reviews)
        }
        // Buttons are written as a presence flag and a size, followed by each element's data with
        // no null marker, since the list's element type is non-null.
        if (buttons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(buttons!!.size)
            for (i in buttons!!.indices) {
                buttons!![i].writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(ratings)
        if (max_rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(max_rating)
        }
        // is_engraving is a var, so Kotlin cannot smart-cast it after the null check; comparing it
        // with true produces the 1 or 0 instead.
        if (is_engraving == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_engraving == true) 1 else 0)
        }
        if (is_rts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_rts) 1 else 0)
        }
        if (video_media == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            video_media?.writeToParcel(parcel, flags)
        }
        if (product_state == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            product_state?.writeToParcel(parcel, flags)
        }
        parcel.writeString(formatted_price)
        parcel.writeString(formatted_special_price)
        parcel.writeString(formatted_final_price)
        parcel.writeString(final_price)
        // price is a Long, so it is written with writeLong and read with readLong; mixing int and
        // long calls would misalign every later field.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(price)
        }
        parcel.writeString(collections)
        if (inventory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(inventory)
        }
        parcel.writeString(offer)
        if (out_of_stock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (out_of_stock) 1 else 0)
        }
        parcel.writeString(product_type)
        parcel.writeString(special_price)
        // lastPlayedPosition uses the same flag-then-long layout as price, and the !! is needed
        // because a var is not smart-cast after the null check.
        if (lastPlayedPosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(lastPlayedPosition!!)
        }
        // writeStringList encodes a null list itself and pairs with createStringArrayList in the
        // constructor, so no presence flag is written here.
        parcel.writeStringList(materialName)
        parcel.writeString(metalPurity)
        parcel.writeString(masterSKU)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the companion that Android looks up to rebuild Products, and newArray returns a
     * null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
