/*
 * Parcels a home widget by hand, while its nested Category and CustomerStory classes use
 * @Parcelize. writeToParcel and CREATOR.createFromParcel must keep the same field order: four
 * strings, the nullable flag, the brand, the filter map, then seven lists. The lists go through
 * the parcel's generic value writing, so each element's own Parcelable or serializable form
 * decides what is stored. Reading them back needs a class loader that can find those element
 * classes.
 */
package com.symelix.android.mvvm.home.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * One home page widget. type picks the builder (banners, cards, categories, products, videos,
 * pincode, customer_stories) and subType the layout within it; only the list that matches the
 * type is filled.
 */
data class Widget(
    @SerializedName("type")
    val type: String?,
    @SerializedName("sub_type")
    val subType: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("sub_title")
    val subTitle: String?,
    @SerializedName("view_all")
    val viewAll: Boolean?,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("filters")
    val filters: HashMap<String, Any>?,
    @SerializedName("filter_keys")
    val filterKeys: ArrayList<Int>?,
    @SerializedName("banners")
    val banners: List<Banner>?,
    @SerializedName("cards")
    val cards: List<Card>?,
    @SerializedName("categories")
    val categories: List<Category>?,
    @SerializedName("pincodes")
    val pincodes: List<Pincode>?,
    @SerializedName("videos")
    val videos: List<Video>?,
    @SerializedName("customer_stories")
    val customerStories: List<CustomerStory?>?
) : Parcelable {

    @Parcelize
    data class Category(
        @SerializedName("image")
        val image: String?,
        @SerializedName("label")
        val label: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("sub_title")
        val subTitle: String?,
        @SerializedName("offer_text")
        val offerText: String?,
        @SerializedName("text_color")
        val textColor: String?,
        @SerializedName("start_color")
        val startColor: String?,
        @SerializedName("end_color")
        val endColor: String?,
        @SerializedName("landing_page")
        val landingPage: String?,
        @SerializedName("brand")
        val brand: String?,
        @SerializedName("filters")
        val filters: @RawValue HashMap<String, Any>?,
        @SerializedName("filter_keys")
        val filterKeys: ArrayList<Int>?,
        @SerializedName("shaya_filters")
        val shayaFilters: ArrayList<Int>?,
        @SerializedName("is_shaya")
        val isShaya: Boolean?
    ) : Parcelable

    @Parcelize
    data class CustomerStory(
        @SerializedName("name")
        val name: String?,
        @SerializedName("review")
        val review: String?,
        @SerializedName("image")
        val image: String?,
        @SerializedName("rating")
        val rating: Int?
    ) : Parcelable

    override fun describeContents(): Int = 0

    /**
     * Lists and the filter map go through writeList/writeMap, which write -1 for null; the reader
     * gets null back for those.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(subType)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        // writeValue keeps null apart from false, and readValue restores the difference.
        parcel.writeValue(viewAll)
        parcel.writeString(brand)
        parcel.writeMap(filters)
        parcel.writeList(filterKeys)
        parcel.writeList(banners)
        parcel.writeList(cards)
        parcel.writeList(categories)
        parcel.writeList(pincodes)
        parcel.writeList(videos)
        parcel.writeList(customerStories)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Widget> = object : Parcelable.Creator<Widget> {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            override fun createFromParcel(parcel: Parcel): Widget {
                // Widget's class loader resolves the element classes, such as Category or Video,
                // while the lists and the map are read back.
                val loader = Widget::class.java.classLoader
                // The arguments follow the write order one for one; the casts are unchecked, so a
                // type mismatch shows up only when an element is used.
                return Widget(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readValue(loader) as Boolean?,
                    parcel.readString(),
                    parcel.readHashMap(loader) as HashMap<String, Any>?,
                    parcel.readArrayList(loader) as ArrayList<Int>?,
                    parcel.readArrayList(loader) as List<Banner>?,
                    parcel.readArrayList(loader) as List<Card>?,
                    parcel.readArrayList(loader) as List<Category>?,
                    parcel.readArrayList(loader) as List<Pincode>?,
                    parcel.readArrayList(loader) as List<Video>?,
                    parcel.readArrayList(loader) as List<CustomerStory?>?
                )
            }

            override fun newArray(size: Int): Array<Widget?> = arrayOfNulls(size)
        }
    }
}
