/*
 * Holds one wishlist entry as Gson fills it from JSON keys named by @SerializedName, and flattens
 * it into an Android Parcel so it can be passed between components. writeToParcel writes every
 * field in a fixed sequence, and WishlistItemCreator reads them back in exactly that sequence. Any
 * field added, removed or reordered must change both sides together, or later reads pick up the
 * wrong bytes. Booleans travel as ints, and the size list travels as a presence flag, a count and
 * then each entry.
 */
package com.symelix.android.mvvm.wishlist.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The private properties have no reader outside this class here; they are still carried through
 * the Parcel. Every parameter has a default, so Kotlin on the JVM also generates a no-argument
 * constructor.
 */
data class WishlistItem(

    @Expose
    @SerializedName("wishlist_id")
    private val wishlistId: Int = 0,

    @Expose
    @SerializedName("image_url")
    val imageUrl: String? = null,

    @Expose
    @SerializedName("image_alt")
    private val imageAlt: String? = null,

    @Expose
    @SerializedName("entity_url")
    val entityUrl: String? = null,

    @Expose
    @SerializedName("price")
    val price: String? = null,

    @Expose
    @SerializedName("price_number")
    val priceNumber: Int = 0,

    @Expose
    @SerializedName("out_of_stock")
    val outOfStock: Int = 0,

    @Expose
    @SerializedName("product_status")
    private val isProductStatus: Boolean = false,

    @Expose
    @SerializedName("brand")
    val brand: String? = null,

    @Expose
    @SerializedName("allow_shipping")
    private val isAllowShipping: Boolean = false,

    @Expose
    @SerializedName("offer_text")
    private val offerText: String? = null,

    @Expose
    @SerializedName("special_price_applicable")
    private val isSpecialPriceApplicable: Boolean = false,

    @Expose
    @SerializedName("special_price_number")
    val specialPriceNumber: Int = 0,

    @Expose
    @SerializedName("special_price_to_display")
    val specialPriceToDisplay: String? = null,

    @Expose
    @SerializedName("remove_link")
    private val removeLink: String? = null,

    @Expose
    @SerializedName("is_hometryon")
    private val isIsHometryon: Boolean = false,

    @Expose
    @SerializedName("name")
    val name: String? = null,

    @Expose
    @SerializedName("sku")
    val sku: String? = null,

    @Expose
    @SerializedName("short_description")
    private val shortDescription: String? = null,

    @Expose
    @SerializedName("metal_weight")
    private val metalWeight: Int = 0,

    @Expose
    @SerializedName("is_dyo")
    private val isIsDyo: Boolean = false,

    @Expose
    @SerializedName("dyo_url")
    private val dyoUrl: String? = null,

    @Expose
    @SerializedName("jewellery_type")
    private val jewelleryType: String? = null,

    @Expose
    @SerializedName("button_text")
    private val buttonText: String? = null,

    @Expose
    @SerializedName("available_size")
    val availableSize: List<AvailableSize>? = null,

    @Expose
    @SerializedName("default_size")
    val defaultSize: String? = null,

    @Expose
    @SerializedName("share_text")
    private val shareText: String? = null,

    @Expose
    @SerializedName("tah_cities")
    private val tahCities: List<String>? = null,

    @Expose
    @SerializedName("collections")
    private val collections: String? = null,

    @Expose
    @SerializedName("product_type")
    val productType: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WishlistItem> = WishlistItemCreator()
    }

    // Returns 0, meaning the Parcel carries no file descriptors.
    override fun describeContents(): Int = 0

    // The write sequence here is the contract that createFromParcel mirrors line for line.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(wishlistId)
        out.writeString(imageUrl)
        out.writeString(imageAlt)
        out.writeString(entityUrl)
        out.writeString(price)
        out.writeInt(priceNumber)
        out.writeInt(outOfStock)
        // Parcel has no boolean write in this code path, so true is 1 and false is 0; the reader
        // treats any nonzero value as true.
        out.writeInt(if (isProductStatus) 1 else 0)
        out.writeString(brand)
        out.writeInt(if (isAllowShipping) 1 else 0)
        out.writeString(offerText)
        out.writeInt(if (isSpecialPriceApplicable) 1 else 0)
        out.writeInt(specialPriceNumber)
        out.writeString(specialPriceToDisplay)
        out.writeString(removeLink)
        out.writeInt(if (isIsHometryon) 1 else 0)
        out.writeString(name)
        out.writeString(sku)
        out.writeString(shortDescription)
        out.writeInt(metalWeight)
        out.writeInt(if (isIsDyo) 1 else 0)
        out.writeString(dyoUrl)
        out.writeString(jewelleryType)
        out.writeString(buttonText)
        // The property is copied to a local so Kotlin can smart-cast it to non-null inside the
        // else branch.
        val sizes = availableSize
        // A leading flag keeps null apart from an empty list: null writes just 0, while an empty
        // list writes 1 and then a count of 0.
        if (sizes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sizes.size)
            // Each size is written inline with no class name ahead of it, so the reader must call
            // AvailableSize.CREATOR directly rather than a generic readParcelable.
            sizes.forEach { s ->
                s.writeToParcel(out, flags)
            }
        }
        out.writeString(defaultSize)
        out.writeString(shareText)
        // writeStringList records null as a length of -1, and createStringArrayList turns that
        // back into null.
        out.writeStringList(tahCities)
        out.writeString(collections)
        out.writeString(productType)
    }

    // Rebuilds a WishlistItem by reading the Parcel in the same order writeToParcel wrote it.
    class WishlistItemCreator : Parcelable.Creator<WishlistItem> {
        override fun createFromParcel(parcel: Parcel): WishlistItem {
            val wishlistId = parcel.readInt()
            val imageUrl = parcel.readString()
            val imageAlt = parcel.readString()
            val entityUrl = parcel.readString()
            val price = parcel.readString()
            val priceNumber = parcel.readInt()
            val outOfStock = parcel.readInt()
            // Any nonzero int becomes true, matching the 1/0 encoding used on write.
            val productStatus = parcel.readInt() != 0
            val brand = parcel.readString()
            val allowShipping = parcel.readInt() != 0
            val offerText = parcel.readString()
            val specialPriceApplicable = parcel.readInt() != 0
            val specialPriceNumber = parcel.readInt()
            val specialPriceToDisplay = parcel.readString()
            val removeLink = parcel.readString()
            val isHometryon = parcel.readInt() != 0
            val name = parcel.readString()
            val sku = parcel.readString()
            val shortDescription = parcel.readString()
            val metalWeight = parcel.readInt()
            val isDyo = parcel.readInt() != 0
            val dyoUrl = parcel.readString()
            val jewelleryType = parcel.readString()
            val buttonText = parcel.readString()
            // For a list of two sizes the Parcel holds 1, then 2, then two AvailableSize records;
            // a leading 0 yields null and reads nothing more for this field.
            val sizes: ArrayList<AvailableSize>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is presized to the stored count, and repeat reads exactly that many
                // records so the cursor lands on defaultSize.
                ArrayList<AvailableSize>(size).apply {
                    repeat(size) { add(AvailableSize.CREATOR.createFromParcel(parcel)) }
                }
            }
            val defaultSize = parcel.readString()
            val shareText = parcel.readString()
            val tahCities = parcel.createStringArrayList()
            val collections = parcel.readString()
            val productType = parcel.readString()

            // Named arguments bind each read value to its property by name rather than by position
            // in the long parameter list.
            return WishlistItem(
                wishlistId = wishlistId, imageUrl = imageUrl, imageAlt = imageAlt, entityUrl = entityUrl,
                price = price, priceNumber = priceNumber, outOfStock = outOfStock, isProductStatus = productStatus,
                brand = brand, isAllowShipping = allowShipping, offerText = offerText,
                isSpecialPriceApplicable = specialPriceApplicable, specialPriceNumber = specialPriceNumber,
                specialPriceToDisplay = specialPriceToDisplay, removeLink = removeLink, isIsHometryon = isHometryon,
                name = name, sku = sku, shortDescription = shortDescription, metalWeight = metalWeight,
                isIsDyo = isDyo, dyoUrl = dyoUrl, jewelleryType = jewelleryType, buttonText = buttonText,
                availableSize = sizes, defaultSize = defaultSize, shareText = shareText,
                tahCities = tahCities, collections = collections, productType = productType
            )
        }

        /**
         * Builds a typed array of the requested length with every slot null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int) = arrayOfNulls<WishlistItem>(size)
    }
}
