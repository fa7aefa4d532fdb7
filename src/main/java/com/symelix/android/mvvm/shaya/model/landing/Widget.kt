package com.symelix.android.mvvm.shaya.model.landing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every list may be null, and a parcel round trip keeps null distinct from empty.
 */
data class Widget(
    @Expose
    @SerializedName("widget_type")
    var widgetType: String? = null,

    @Expose
    @SerializedName("widget_title")
    var widgetTitle: String? = null,

    @Expose
    @SerializedName("sub_title")
    var subTitle: String? = null,

    @Expose
    @SerializedName("items")
    var items: List<Item>? = null,

    @Expose
    @SerializedName("collections")
    var collections: List<Collection>? = null,

    @Expose
    @SerializedName("offers")
    var offers: List<Offer>? = null,

    @Expose
    @SerializedName("categories")
    var categories: List<Category>? = null,

    @Expose
    @SerializedName("all_categories")
    var allCategories: List<Any?>? = null,

    @Expose
    @SerializedName("shaya_banners")
    var banner: List<Banner>? = null,

    @Expose
    @SerializedName("shaya_grid")
    var grid_items: List<GridItem>? = null
) : Parcelable {
    /**
     * Mirrors writeToParcel field for field: three strings, then items, collections, offers,
     * categories, allCategories, banner and grid_items. Each list is a 0/1 null flag followed by
     * the size and elements, so one mismatched step misaligns everything after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else ArrayList<Item>().apply { repeat(parcel.readInt()) { this.add(Item.CREATOR.createFromParcel(parcel)) } } },
        parcel.readInt().let { if (it == 0) null else ArrayList<Collection>().apply { repeat(parcel.readInt()) { this.add(Collection.CREATOR.createFromParcel(parcel)) } } },
        parcel.readInt().let { if (it == 0) null else ArrayList<Offer>().apply { repeat(parcel.readInt()) { this.add(Offer.CREATOR.createFromParcel(parcel)) } } },
        parcel.readInt().let { if (it == 0) null else ArrayList<Category>().apply { repeat(parcel.readInt()) { this.add(Category.CREATOR.createFromParcel(parcel)) } } },
        parcel.readInt().let { if (it == 0) null else ArrayList<Any?>().apply { repeat(parcel.readInt()) { this.add(parcel.readValue(Widget::class.java.classLoader)) } } },
        parcel.readInt().let { if (it == 0) null else ArrayList<Banner>().apply { repeat(parcel.readInt()) { this.add(Banner.CREATOR.createFromParcel(parcel)) } } },
        parcel.readInt().let { if (it == 0) null else ArrayList<GridItem>().apply { repeat(parcel.readInt()) { this.add(GridItem.CREATOR.createFromParcel(parcel)) } } }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(widgetType)
        parcel.writeString(widgetTitle)
        parcel.writeString(subTitle)
        // Nested elements are written inline. A layout change in Item, Collection, Offer,
        // Category, Banner or GridItem shifts every field written after it here.
        val items = this.items
        if (items == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            items.forEach { it.writeToParcel(parcel, flags) }
        }
        val collections = this.collections
        if (collections == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(collections.size)
            collections.forEach { it.writeToParcel(parcel, flags) }
        }
        val offers = this.offers
        if (offers == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(offers.size)
            offers.forEach { it.writeToParcel(parcel, flags) }
        }
        val categories = this.categories
        if (categories == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            categories.forEach { it.writeToParcel(parcel, flags) }
        }
        // These elements have no fixed type, so each one goes through writeValue, which tags its
        // type. A value that writeValue cannot marshal throws here. The constructor reads them
        // back with readValue and this class's loader.
        val allCategories = this.allCategories
        if (allCategories == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(allCategories.size)
            allCategories.forEach { parcel.writeValue(it) }
        }
        val banner = this.banner
        if (banner == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(banner.size)
            banner.forEach { it.writeToParcel(parcel, flags) }
        }
        val gridItems = this.grid_items
        if (gridItems == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(gridItems.size)
            gridItems.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Widget> {
        override fun createFromParcel(parcel: Parcel): Widget {
            return Widget(parcel)
        }

        override fun newArray(size: Int): Array<Widget?> {
            return arrayOfNulls(size)
        }
    }

}
