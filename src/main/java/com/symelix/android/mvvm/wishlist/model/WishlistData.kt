/*
 * Holds the wishlist payload parsed by Gson, including counts, SKUs, items, sharing texts and
 * currency details. It is Parcelable with a hand-written layout. writeToParcel and
 * WishlistDataCreator must agree on the order of every field. The item list is framed with its own
 * presence flag and count. The private fields are still parcelled and printed, so they survive a
 * round trip even though callers cannot read them.
 */
package com.symelix.android.mvvm.wishlist.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WishlistData(


    @Expose
    @SerializedName("wishlist_count")
    val wishlistCount: Int = 0,

    @Expose
    @SerializedName("wishlist_skus")
    private val wishlistSkus: List<String>? = null,

    @Expose
    @SerializedName("wishlist_items")
    val wishlistItems: List<WishlistItem>? = null,

    @Expose
    @SerializedName("share_url")
    private val shareUrl: String? = null,

    @Expose
    @SerializedName("twitter_share_text")
    private val twitterShareText: String? = null,

    @Expose
    @SerializedName("fb_title")
    val fbTitle: String? = null,

    @Expose
    @SerializedName("fb_summary")
    val fbSummary: String? = null,

    @Expose
    @SerializedName("fb_image")
    val fbImage: String? = null,

    @Expose
    @SerializedName("currency_symbol")
    val currencySymbol: String? = null,

    @Expose
    @SerializedName("currency_language")
    val currencyLanguage: String? = null,

    @Expose
    @SerializedName("currency")
    val currency: String? = null


) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WishlistData> = WishlistDataCreator()

        private class WishlistDataCreator : Parcelable.Creator<WishlistData> {
            override fun createFromParcel(parcel: Parcel): WishlistData {
                val p = parcel
                return WishlistData(
                    p.readInt(),
                    p.createStringArrayList(),
                    if (p.readInt() == 0) null else {
                        // item count followed by the items without null markers
                        val count = p.readInt()
                        val items = ArrayList<WishlistItem>(count)
                        for (i in 0 until count) {
                            // Each item is read directly with WishlistItem's creator because
                            // writeToParcel writes the items back to back, with no per-item
                            // marker.
                            items.add(WishlistItem.CREATOR.createFromParcel(p))
                        }
                        items
                    }, p.readString(),
                    p.readString(), p.readString(), p.readString(), p.readString(),
                    p.readString(),
                    p.readString(), p.readString()
                )
            }

            override fun newArray(size: Int): Array<WishlistData?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun toString(): String {
        return "WishListData(wishlistCount=$wishlistCount, wishlistSkus=$wishlistSkus, wishlistItems=$wishlistItems" +
                ", shareUrl=$shareUrl, twitterShareText=$twitterShareText, fbTitle=$fbTitle, fbSummary=$fbSummary" +
                ", fbImage=$fbImage, currencySymbol=$currencySymbol, currencyLanguage=$currencyLanguage" +
                ", currency=$currency)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout example for two items and a null SKU list: wishlistCount, then the null-list marker,
     * then 1, then 2, then both items, then eight strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.wishlistCount)
        dest.writeStringList(this.wishlistSkus)
        val wishlistItems = this.wishlistItems
        // An empty list writes 1 and then 0, so after a round trip it stays empty rather than
        // becoming null.
        if (wishlistItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(wishlistItems.size)
            for (item in wishlistItems) {
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeString(this.shareUrl)
        dest.writeString(this.twitterShareText)
        dest.writeString(this.fbTitle)
        dest.writeString(this.fbSummary)
        dest.writeString(this.fbImage)
        dest.writeString(this.currencySymbol)
        dest.writeString(this.currencyLanguage)
        dest.writeString(this.currency)

    }

}
