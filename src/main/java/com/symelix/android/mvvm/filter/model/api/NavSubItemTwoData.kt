/*
 * Holds the deepest navigation level that Gson builds from JSON: a leaf with FilterData keys and
 * no child list. It is written to and read from an Android Parcel. The Parcel constructor reads
 * the fields in the order writeToParcel writes them, and NavSubItemData uses CREATOR to rebuild
 * its nested list.
 */
package com.symelix.android.mvvm.filter.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NavSubItemTwoData(
    @SerializedName("name") val name: String? = null,
    @SerializedName("display_name") val displayName: String? = null,
    @SerializedName("section_type") val sectionType: String? = null,
    @SerializedName("filter_keys") val filterKeys: FilterData? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("priority") val priority: Int? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("locale") val locale: String? = null,
    @SerializedName("landing_page_type") val landingPageType: String? = null,
    @SerializedName("visibility") val visibility: String? = null,
    @SerializedName("view_type") val viewType: String? = null
) : Parcelable {
    /**
     * Returns 0, which reports no file descriptors among the written contents.
     */
    override fun describeContents(): Int = 0
    /**
     * The order must mirror writeToParcel: strings are read directly, while filterKeys and
     * priority each read a 0/1 presence flag first.
     */
    constructor(parcel: Parcel): this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else FilterData.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(displayName)
        out.writeString(sectionType)
        // On null only 0 is written, and no FilterData fields follow, so the reader skips straight
        // to url.
        if(filterKeys == null) out.writeInt(0) else out.writeInt(1).also { filterKeys?.writeToParcel(out,flags) }
        out.writeString(url)
        // A priority of 0 writes 1 then 0; null writes only 0.
        if(priority == null) out.writeInt(0) else out.writeInt(1).also { out.writeInt(priority) }
        out.writeString(gender)
        out.writeString(locale)
        out.writeString(landingPageType)
        out.writeString(visibility)
        out.writeString(viewType)
    }
    /**
     * Rebuilds each record through the Parcel constructor; NavSubItemData calls this once per
     * child when it reads its list.
     */
    companion object CREATOR : Parcelable.Creator<NavSubItemTwoData> {
        override fun createFromParcel(parcel: Parcel): NavSubItemTwoData = NavSubItemTwoData(parcel)
        override fun newArray(size: Int): Array<NavSubItemTwoData?> = arrayOfNulls(size)
    }
}
