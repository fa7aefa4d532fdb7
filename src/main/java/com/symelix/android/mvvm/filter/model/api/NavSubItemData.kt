/*
 * Holds one navigation sub-item that Gson builds from JSON, with its image size, FilterData keys
 * and a nested list of NavSubItemTwoData, and turns it into an Android Parcel and back. The Parcel
 * constructor and writeToParcel must match field by field. Nested objects use their own CREATOR
 * and writeToParcel, so the whole tree is written and read depth-first in one stream.
 */
package com.symelix.android.mvvm.filter.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NavSubItemData(
    @SerializedName("name") val name: String? = null,
    @SerializedName("display_name") val displayName: String? = null,
    @SerializedName("priority") val priority: Int? = null,
    @SerializedName("display_image") val displayImage: String? = null,
    @SerializedName("image_width") val imageWidth: Int? = null,
    @SerializedName("image_height") val imageHeight: Int? = null,
    @SerializedName("locale") val locale: String? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("section_type") val sectionType: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("item_type") val itemType: String? = null,
    @SerializedName("filter_keys") val filterKeys: FilterData? = null,
    @SerializedName("landing_page_type") val landingPageType: String? = null,
    @SerializedName("view_type") val viewType: String? = null,
    @SerializedName("visibility") val visibility: String? = null,
    @SerializedName("s_4_app_navsubitem_2s") val navSubItemTwoList:List<NavSubItemTwoData>? = null
) : Parcelable{
    /**
     * Each argument takes the next value from the stream, so this order must mirror writeToParcel.
     * The three nullable Ints, filterKeys and the child list each read a 0/1 flag first and skip
     * their payload on 0. A 1 before filterKeys means FilterData's own creator reads its fields
     * next, so that layout must match FilterData.writeToParcel.
     */
    constructor(parcel: Parcel): this(
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else FilterData.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else ArrayList<NavSubItemTwoData>().apply {
            // Reads the count written after the flag, then that many NavSubItemTwoData records. An
            // empty list that was stored comes back as an empty list, not null.
            parcel.readInt().also { repeat(it){ this.add(NavSubItemTwoData.CREATOR.createFromParcel(parcel)) } } },
    )
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(displayName)
        if(priority == null) out.writeInt(0) else out.writeInt(1).also { out.writeInt(priority) }
        out.writeString(displayImage)
        // A width of 0 is still written as flag 1 then 0, so a real zero stays distinct from null.
        if(imageWidth == null) out.writeInt(0) else out.writeInt(1).also { out.writeInt(imageWidth) }
        if(imageHeight == null) out.writeInt(0) else out.writeInt(1).also { out.writeInt(imageHeight) }
        out.writeString(locale)
        out.writeString(gender)
        out.writeString(sectionType)
        out.writeString(url)
        out.writeString(itemType)
        // The 1 flag goes out before FilterData writes its own fields, which matches the read
        // order in the constructor.
        if(filterKeys == null) out.writeInt(0) else out.writeInt(1).also { filterKeys?.writeToParcel(out,flags) }
        out.writeString(landingPageType)
        out.writeString(viewType)
        out.writeString(visibility)
        // Writes flag 1, then the size, then each child in list order; a list of three writes 1, 3
        // and three child records.
        if(navSubItemTwoList == null) out.writeInt(0) else out.writeInt(1).also { out.writeInt(navSubItemTwoList.size) }
            .also { navSubItemTwoList?.forEach { it.writeToParcel(out,flags) } }
    }
    override fun describeContents()=0
    /**
     * Lets Android rebuild NavSubItemData through the Parcel constructor; newArray returns an
     * array of the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<NavSubItemData> {
        override fun createFromParcel(parcel: Parcel): NavSubItemData = NavSubItemData(parcel)
        override fun newArray(size: Int): Array<NavSubItemData?> = arrayOfNulls(size)
    }
}
