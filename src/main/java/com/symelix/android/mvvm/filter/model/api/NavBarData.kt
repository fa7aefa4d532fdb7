/*
 * Holds one navigation bar entry with locale, priority, name, gender and a list of NavSectionData,
 * mapped from JSON by Gson and made Parcelable. Fields go into the parcel in declaration order.
 * Strings rely on Parcel's own null handling, while priority and the section list get a 0/1
 * presence flag. createFromParcel reads in exactly that order, since Kotlin evaluates named
 * arguments in the order they are written.
 */
package com.symelix.android.mvvm.filter.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NavBarData(
    @SerializedName("locale")
    private val locale: String? = null,
    @SerializedName( "priority")
    private val priority: Int? = null,
    @SerializedName( "name")
    val name: String? = null,
    @SerializedName( "gender")
    val gender: String? = null,
    @SerializedName( "s_4_app_navsections")
    val navSectionList: List<NavSectionData>? = null

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NavBarData> {
        override fun createFromParcel(parcel: Parcel): NavBarData {
            return NavBarData(
                locale = parcel.readString(),
                priority = if (parcel.readInt() == 0) null else parcel.readInt(),
                name = parcel.readString(),
                gender = parcel.readString(),
                navSectionList = if (parcel.readInt() == 0) null
                else {
                    // The size is read here, then each section is read back in turn by
                    // NavSectionData's creator, matching the loop in writeToParcel.
                    MutableList(parcel.readInt()) {
                        NavSectionData.CREATOR.createFromParcel(parcel)
                    }

                }
            )
        }

        override fun newArray(size: Int): Array<NavBarData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(locale)
        priority?.let { safeValue ->
            out.writeInt(1)
            out.writeInt(safeValue)
        } ?: out.writeInt(0)
        out.writeString(name)
        out.writeString(gender)
        navSectionList?.let { safeValue ->
            out.writeInt(1)
            out.writeInt(safeValue.size)
            safeValue.forEach {
                it.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)
    }
}
