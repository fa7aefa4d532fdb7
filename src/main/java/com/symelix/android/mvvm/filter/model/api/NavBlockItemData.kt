/*
 * Holds one item inside a navigation block, mapped by Gson from the annotated JSON keys, and
 * carries its sub-items through Parcels. Writing and reading follow declaration order, with a 0/1
 * flag before the nullable priority and the sub-item list. Sub-items are encoded by
 * NavSubItemData's own writer and CREATOR.
 */
package com.symelix.android.mvvm.filter.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NavBlockItemData(
  @SerializedName("priority") private val priority: Int? = null,
  @SerializedName("section_type") val sectionType: String? = null,
  @SerializedName("gender") private val gender: String? = null,
  @SerializedName("locale") private val locale: String? = null,
  @SerializedName("name") val name: String? = null,
  @SerializedName("display_name") val displayName: String? = null,
  @SerializedName("s_4_app_navsubitems") val navSubItemList: List<NavSubItemData>? = null
) : Parcelable {
  // Nullable values are preceded by an int flag: 0 for null, 1 when a value follows.
  constructor(parcel: Parcel) : this(
    if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(),
    parcel.readString(), parcel.readString(),
    parcel.readString(), parcel.readString(),
    if (parcel.readInt() == 0) null else ArrayList<NavSubItemData>().apply {
      // The count is read once, before the loop, so each NavSubItemData is read from the position
      // right after it.
      for (i in 0 until parcel.readInt())
        add(NavSubItemData.CREATOR.createFromParcel(parcel))
    }
  )

  override fun writeToParcel(out: Parcel, flags: Int) {
    // The flag has to come before the value because the constructor reads it first to decide
    // whether a priority Int follows.
    if (priority == null) out.writeInt(0)
    else {
      out.writeInt(1)
      out.writeInt(priority)
    }
    out.writeString(sectionType)
    out.writeString(gender)
    out.writeString(locale)
    out.writeString(name)
    out.writeString(displayName)
    if (navSubItemList == null) out.writeInt(0)
    else {
      out.writeInt(1)
      // A flag of 1 followed by size 0 round-trips as an empty list, which keeps it distinct from
      // a null list.
      out.writeInt(navSubItemList.size)
      navSubItemList.forEach { it.writeToParcel(out, flags) }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<NavBlockItemData> {
    override fun createFromParcel(parcel: Parcel): NavBlockItemData {
      return NavBlockItemData(parcel)
    }

    override fun newArray(size: Int): Array<NavBlockItemData?> {
      return arrayOfNulls(size)
    }
  }

}
