/*
 * Describes one promotional banner, filled from JSON by Gson field names and passed between
 * Android components as a Parcelable. writeToParcel emits the fields in declaration order, and the
 * Parcel constructor reads them back in that same order, so adding, removing or reordering a field
 * means changing both. Nullable numbers, booleans and collections each get a 0/1 presence flag
 * first, while strings carry their own null through writeString and readString.
 */
package com.symelix.android.mvvm.home.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Banner(
        @SerializedName("title")
        val title: String?,
        @SerializedName("sub_title")
        val subTitle: String?,
        @SerializedName("background_color")
        var bgColor: String?,
        @SerializedName("text_color")
        var textColor: String?,
        @SerializedName("image")
        val image: String?,
        @SerializedName("image_width")
        val imageWidth: Int?,
        @SerializedName("image_height")
        val imageHeight: Int?,
        @SerializedName("brand")
        val brand: String?,
        @SerializedName("is_landing")
        val isLanding: Boolean?,
        @SerializedName("landing_destination")
        val landingDestination: String?,
        @SerializedName("filters")
        val filters: HashMap<String, Any?>?,
        @SerializedName("shaya_filters")
        val shayaFilters: ArrayList<Int>?,

        @SerializedName("filter_keys")
        val keyFilters: ArrayList<Int?>?,
        @SerializedName("is_video")
        val isVideo: Boolean?,
        @SerializedName("video_url")
        val videoUrl: String?,
        @SerializedName("has_tc")
        val hasTc: Boolean?

) : Parcelable {
    /**
     * Kotlin evaluates the arguments left to right, so each read consumes the next value that
     * writeToParcel wrote. A flag of 0 yields null and skips the value read, and a collection's
     * count sets how many times repeat reads an entry.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            // Keys may be null in the parcel, as with the Java map the data was written from
            if (parcel.readInt() == 0) null else hashMapOf<String, Any?>().also { map -> repeat(parcel.readInt()) { (map as HashMap<String?, Any?>)[parcel.readString()] = parcel.readValue(Banner::class.java.classLoader) } },
            if (parcel.readInt() == 0) null else arrayListOf<Int>().also { list -> repeat(parcel.readInt()) { list.add(parcel.readInt()) } },
            if (parcel.readInt() == 0) null else arrayListOf<Int?>().also { list -> repeat(parcel.readInt()) { list.add(if (parcel.readInt() == 0) null else parcel.readInt()) } },
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(bgColor)
        parcel.writeString(textColor)
        parcel.writeString(image)
        // A nullable Int is written as a flag plus a value: 320 is written as 1 then 320, and null
        // as a single 0, matching the two-step read in the constructor.
        if (imageWidth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageWidth)
        }
        if (imageHeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageHeight)
        }
        parcel.writeString(brand)
        // Booleans go out as ints behind the flag: false becomes 1 then 0, which reads back as
        // false because the value is compared with 0.
        if (isLanding == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLanding) 1 else 0)
        }
        parcel.writeString(landingDestination)
        if (filters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The entry count tells the constructor how many key/value pairs to read; an empty map
            // writes 1 then 0 and comes back as an empty map, not null.
            parcel.writeInt(filters.size)
            filters.forEach {
                parcel.writeString(it.key)
                // writeValue tags the value with its type so readValue can rebuild it; a value of
                // a type Parcel cannot marshal makes this call throw.
                parcel.writeValue(it.value)
            }
        }
        if (shayaFilters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shayaFilters.size)
            shayaFilters.forEach {
                parcel.writeInt(it)
            }
        }

        if (keyFilters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(keyFilters.size)
            keyFilters.forEach {
                // Each list element gets its own presence flag, so [5, null] is written as 1, 2,
                // 1, 5, 0 and read back with the null kept in place.
                if(it == null){
                    parcel.writeInt(0);
                }else{
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }

            }
        }
        if (isVideo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isVideo) 1 else 0)
        }
        parcel.writeString(videoUrl)
        // This is the last field written, matching the final argument the constructor reads.
        if (hasTc == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasTc) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner {
            return Banner(parcel)
        }

        override fun newArray(size: Int): Array<Banner?> {
            return arrayOfNulls(size)
        }
    }
}
