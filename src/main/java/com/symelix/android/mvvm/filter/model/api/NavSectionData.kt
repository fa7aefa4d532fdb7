/*
 * Holds one navigation section that Gson builds from JSON, along with its nested blocks, and turns
 * it into an Android Parcel and back. writeToParcel and the Parcel constructor visit the fields in
 * the same fixed order. CREATOR is the entry point that rebuilds an instance from that stream.
 */
package com.symelix.android.mvvm.filter.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NavSectionData(
    @SerializedName(value = "section_type") val sectionType: String? = "",
    @SerializedName("priority")val priority: Int? = null,
    @SerializedName("name")val name: String? = null,
    @SerializedName("display_name")val displayName: String? = null,
    @SerializedName("gender")val gender: String? = null,
    @SerializedName("locale")val locale: String? = null,
    @SerializedName("s_4_app_navblocks") val navBlockList:List<NavBlockData>? = null
) : Parcelable{
    /**
     * Reads each field in the order writeToParcel wrote it. The nullable priority and the block
     * list each come after a presence flag, where 0 means null, so any reordering would shift
     * every later read.
     */
    constructor(parcel: Parcel): this(
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else ArrayList<NavBlockData>().apply {
            // After flag 1 comes the element count, then that many blocks, each rebuilt by
            // NavBlockData.CREATOR; for example the stream 1, 2, block, block gives a two-item
            // list.
            parcel.readInt().also { repeat(it){ this.add(NavBlockData.CREATOR.createFromParcel(parcel)) } } },
    )
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sectionType)
        // A priority of 5 writes 1 then 5, while null writes only 0, so nothing follows the flag.
        if(priority == null) out.writeInt(0) else out.writeInt(1).also {  out.writeInt(priority) }
        out.writeString(name)
        out.writeString(displayName)
        out.writeString(gender)
        out.writeString(locale)
        if(navBlockList == null) out.writeInt(0) else out.writeInt(1).also { out.writeInt(navBlockList.size) }
            .also { navBlockList?.forEach { it.writeToParcel(out,flags) } }
    }

    override fun describeContents()=0

    companion object CREATOR : Parcelable.Creator<NavSectionData> {
        override fun createFromParcel(parcel: Parcel): NavSectionData = NavSectionData(parcel)
        override fun newArray(size: Int): Array<NavSectionData?> = arrayOfNulls(size)
    }
}
