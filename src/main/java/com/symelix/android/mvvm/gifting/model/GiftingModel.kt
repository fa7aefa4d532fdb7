/*
 * Holds one gifting widget entry that Gson fills from the fields marked @Expose, and passes it
 * between Android components as a Parcelable. Equality, hashing and parcelling all cover the same
 * five fields, so a copy that survives a parcel round trip compares equal to the original.
 */
package com.symelix.android.mvvm.gifting.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GiftingModel(

    @Expose
    @SerializedName("widget_type")
    private val widgetType: String? = null,

    @Expose
    @SerializedName("url")
    val url: String? = null,

    @Expose
    @SerializedName("action")
    val action: String? = null,

    @Expose
    @SerializedName("image_width")
    private val imageWidth: Int = 0,

    @Expose
    @SerializedName("image_height")
    private val imageHeight: Int = 0

) : Parcelable {

    /**
     * Compares the five fields in turn and returns false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this)
            return true

        if (other !is GiftingModel)
            return false

        if (widgetType != other.widgetType)
            return false

        if (url != other.url)
            return false

        if (action != other.action)
            return false

        if (imageWidth != other.imageWidth)
            return false

        if (imageHeight != other.imageHeight)
            return false

        return true
    }

    /**
     * Kotlin's hashCode on a null String returns 0, so null text fields hash without throwing.
     * Each step multiplies the running result by 31 before adding the next field.
     */
    override fun hashCode(): Int {
        var result = widgetType.hashCode()
        result = result * 31 + url.hashCode()
        result = result * 31 + action.hashCode()
        result = result * 31 + imageWidth.hashCode()
        result = result * 31 + imageHeight.hashCode()
        return result
    }

    override fun toString(): String {
        return "GiftingModel(widgetType=$widgetType, url=$url, " +
                "action=$action, image_width=$imageWidth, image_height=$imageHeight)"
    }

    class GiftingModelCreator : Parcelable.Creator<GiftingModel> {
        /**
         * Reads the fields in exactly the order writeToParcel writes them, three strings then two
         * ints; reordering either side shifts values into the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): GiftingModel {
            return GiftingModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GiftingModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(widgetType)
        parcel.writeString(url)
        parcel.writeString(action)
        parcel.writeInt(imageWidth)
        parcel.writeInt(imageHeight)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftingModel> = GiftingModelCreator()
    }
}
