/*
 * Holds the home response parsed by Gson, using the JSON keys named in the SerializedName
 * annotations, and lets it pass between Android components as a Parcelable. writeToParcel writes
 * the three fields in order, each behind an int presence flag. Creator.createFromParcel reads them
 * back in that same order, so the two methods must change together. equals, hashCode and toString
 * all cover the three fields, and each treats null as a value of its own.
 */
package com.symelix.android.mvvm.home.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class HomeResponseModel(

    @SerializedName("personalized_data")
    val personalizedData: PersonalizedData?,

    @SerializedName("tah_config")
    val tahConfig: TahConfig?,

    @SerializedName("widgets")
    val widgets: List<Widget>?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeResponseModel> = Creator()
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is HomeResponseModel) return false
        if (this.personalizedData != other.personalizedData) return false
        return if (this.tahConfig != other.tahConfig) false else this.widgets == other.widgets
    }

    override fun hashCode(): Int {

        // The hash is built as ((a*31)+b)*31+c, with null counting as 0. For example, a
        // personalizedData hash of 1 with both other fields null gives (1*31+0)*31+0 = 961.
        var result = (personalizedData?.hashCode() ?: 0) * 31
        result = (result + (tahConfig?.hashCode() ?: 0)) * 31
        return result + (widgets?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("HomeResponseModel(personalizedData=")
        stringBuilder.append(personalizedData)
        stringBuilder.append(", tahConfig=")
        stringBuilder.append(tahConfig)
        stringBuilder.append(", widgets=")
        stringBuilder.append(widgets)
        stringBuilder.append(')')
        return stringBuilder.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Each nullable field is preceded by a presence flag (0 = null, 1 = present)
        val personalizedDataFlag =
            if (personalizedData == null) 0 else 1
        parcel.writeInt(personalizedDataFlag)

        if (personalizedData != null) {
            personalizedData.writeToParcel(parcel, flags)
        }

        val tahConfigFlag =
            if (tahConfig == null) 0 else 1
        parcel.writeInt(tahConfigFlag)

        if (tahConfig != null) {
            tahConfig.writeToParcel(parcel, flags)
        }

        val widgetsFlag =
            if (widgets == null) 0 else 1
        parcel.writeInt(widgetsFlag)

        // The list is written as its size followed by each widget, with no per-element flag,
        // because the element type is non-null.
        widgets?.let {
            parcel.writeInt(widgets.size)
            widgets.forEach { widget ->
                widget.writeToParcel(parcel, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<HomeResponseModel> {

        override fun createFromParcel(input: Parcel): HomeResponseModel {
            val personalizedData =
                if (input.readInt() == 0) null else PersonalizedData.CREATOR.createFromParcel(
                    input
                )
            val tahConfig =
                if (input.readInt() == 0) null else TahConfig.CREATOR.createFromParcel(
                    input
                )
            val widgets =
                if (input.readInt() == 0) null else {
                    // This reads the size that writeToParcel wrote. It also presizes the
                    // ArrayList, and each widget is then read from the next position in the
                    // parcel.
                    val widgetsLength = input.readInt()
                    ArrayList<Widget>(widgetsLength).apply {
                        repeat(widgetsLength) {
                            add(Widget.CREATOR.createFromParcel(input))
                        }
                    }
                }
            return HomeResponseModel(personalizedData, tahConfig, widgets)
        }

        override fun newArray(it: Int): Array<HomeResponseModel?> {
            return arrayOfNulls(it)
        }
    }
}
