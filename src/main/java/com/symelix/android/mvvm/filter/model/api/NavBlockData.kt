/*
 * Holds one navigation block that Gson fills from the JSON keys named in @SerializedName, together
 * with its nested filter keys and item list, and lets it travel through Android Parcels.
 * writeToParcel and the Parcel constructor must stay in lockstep: fields are written and read in
 * declaration order, and each nullable Int, the FilterData and the item list carry a leading 0/1
 * flag. Nested items go through NavBlockItemData's own writer and CREATOR, so a layout change
 * there also shifts this stream.
 */
package com.symelix.android.mvvm.filter.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NavBlockData(
  @SerializedName("priority") private val priority: Int? = null,
  @SerializedName("name") val name: String? = null,
  @SerializedName("display_name") val displayName: String? = null,
  @SerializedName("url") val url: String? = null,
  @SerializedName("display_image") val displayImage: String? = null,
  @SerializedName("image_width") val imageWidth: Int? = null,
  @SerializedName("image_height") val imageHeight: Int? = null,
  @SerializedName("section_type") val sectionType: String? = null,
  @SerializedName("gender") private val gender: String? = null,
  @SerializedName("locale") private val locale: String? = null,
  @SerializedName("landing_page_type") val landingPageType: String? = null,
  @SerializedName("visibility") val visibility: String? = null,
  @SerializedName("view_type") val viewType: String? = null,
  @SerializedName("filter_keys") val filterKeys: FilterData? = null,
  @SerializedName("s_4_app_navblock_items") val navBlockItemList: List<NavBlockItemData>? = null
) : Parcelable {
  // Nullable values are preceded by an int flag: 0 for null, 1 when a value follows.
  constructor(parcel: Parcel) : this(
    if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(),
    parcel.readString(), parcel.readString(),
    parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(),
    if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(),
    parcel.readString(), parcel.readString(),
    parcel.readString(), parcel.readString(), parcel.readString(),
    if (parcel.readInt() == 0) null else FilterData.CREATOR.createFromParcel(parcel),
    if (parcel.readInt() == 0) null else ArrayList<NavBlockItemData>().apply {
      // The range bound is evaluated once, so the count is read before any item is parsed. A list
      // written empty (flag 1, size 0) comes back as an empty list, not null.
      for (i in 0 until parcel.readInt())
        add(NavBlockItemData.CREATOR.createFromParcel(parcel))
    }
  )

  override fun writeToParcel(out: Parcel, flags: Int) {
    // priority, gender and locale are private yet still written, so a parcel round trip keeps them
    // even though code outside the class cannot read them.
    if (priority == null) out.writeInt(0)
    else {
      out.writeInt(1)
      out.writeInt(priority)
    }
    out.writeString(name)
    out.writeString(displayName)
    out.writeString(url)
    out.writeString(displayImage)
    if (imageWidth == null) out.writeInt(0)
    else {
      out.writeInt(1)
      out.writeInt(imageWidth)
    }
    if (imageHeight == null) out.writeInt(0)
    else {
      out.writeInt(1)
      out.writeInt(imageHeight)
    }
    out.writeString(sectionType)
    out.writeString(gender)
    out.writeString(locale)
    out.writeString(landingPageType)
    out.writeString(visibility)
    out.writeString(viewType)
    // FilterData writes its fields inline at this position, and the reader hands the same position
    // to FilterData.CREATOR, so both sides must agree on its layout.
    if (filterKeys == null) out.writeInt(0)
    else {
      out.writeInt(1)
      filterKeys.writeToParcel(out, flags)
    }
    if (navBlockItemList == null) out.writeInt(0)
    else {
      out.writeInt(1)
      // The size goes before the items so the reader knows how many records to consume. For
      // example, two items give flag 1, size 2, then two NavBlockItemData records.
      out.writeInt(navBlockItemList.size)
      navBlockItemList.forEach { it.writeToParcel(out, flags) }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Android looks up a Parcelable's creator through the static field named CREATOR, so the
   * companion must keep that name.
   */
  companion object CREATOR : Parcelable.Creator<NavBlockData> {
    override fun createFromParcel(parcel: Parcel): NavBlockData {
      return NavBlockData(parcel)
    }

    override fun newArray(size: Int): Array<NavBlockData?> {
      return arrayOfNulls(size)
    }
  }
}
