/*
 * Card is a Gson-mapped card from a home response that can also travel through an Android Parcel.
 * writeToParcel flattens the fields in declaration order, and the Parcel constructor reads them
 * back in that same order. CREATOR rebuilds a Card through that constructor. The format has no
 * field names or tags, so any field added, removed or moved must change both methods at the same
 * position, or every later field reads garbage.
 */
package com.symelix.android.mvvm.home.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a JSON key that is absent arrives as null, and the parcel format
 * must be able to record null for each one.
 */
data class Card(
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("filters")
    val filters: HashMap<String, Any?>?,
    @SerializedName("filter_keys")
    val filterKeys: ArrayList<Int?>?,
    @SerializedName("gradient_direction")
    val gradientDirection: String?,
    @SerializedName("gradient_end_color")
    val gradientEndColor: String?,
    @SerializedName("gradient_start_color")
    val gradientStartColor: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("image_height")
    val imageHeight: Int?,
    @SerializedName("image_width")
    val imageWidth: Int?,
    @SerializedName("is_landing")
    val isLanding: Boolean?,
    @SerializedName("landing_destination")
    val landingDestination: String?,
    @SerializedName("params")
    val params: HashMap<String, String?>?,
    @SerializedName("shaya_filters")
    val shayaFilters: ArrayList<Int>?,
    @SerializedName("text_color")
    val textColor: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("is_expiring_soon")
    val isExpiringSoon: Boolean?,
    @SerializedName("is_profile_completed")
    val isProfileCompleted: Boolean?,
    @SerializedName("is_xcl_active")
    val isXclActive: Boolean?,
    @SerializedName("offer_text")
    val offerText: String?,
    @SerializedName("redirect_page")
    val redirectPage: String?,
    @SerializedName("reward_amount")
    val rewardAmount: Int?,
    @SerializedName("screen_title")
    val screenTitle: String?,
    @SerializedName("t_n_c")
    val tNC: String?
):Parcelable {
    // Reads the fields in the order writeToParcel wrote them; map keys read from the parcel may be null.
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            // The size follows the presence flag; readValue needs a class loader to rebuild values
            // that writeValue tagged with their type.
            val size = parcel.readInt()
            val map = HashMap<String?, Any?>(size)
            repeat(size) {
                map[parcel.readString()] = parcel.readValue(Card::class.java.classLoader)
            }
            // The cast is unchecked because generics are erased, so a null key read from the
            // parcel is not rejected here.
            map as HashMap<String, Any?>
        },
        parcel.readInt().takeIf { it != 0 }?.let {
            val size = parcel.readInt()
            val list = ArrayList<Int?>(size)
            repeat(size) {
                // Each element carries its own presence int, so [5, null] arrives as 1, 2, 1, 5,
                // 0: list present, size 2, item 5, then a null item.
                list.add(if (parcel.readInt() == 0) null else parcel.readInt())
            }
            list
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            // Keys and values both use readString, which itself restores nulls, so no per-entry
            // flag is needed.
            val size = parcel.readInt()
            val map = HashMap<String?, String?>(size)
            repeat(size) {
                map[parcel.readString()] = parcel.readString()
            }
            map as HashMap<String, String?>
        },
        parcel.readInt().takeIf { it != 0 }?.let {
            val size = parcel.readInt()
            val list = ArrayList<Int>(size)
            repeat(size) {
                // Unlike filterKeys, these elements have no per-item flag, so the reader takes
                // exactly size plain ints.
                list.add(parcel.readInt())
            }
            list
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString()
    ) {
    }

    // Each write here must mirror one read in the Parcel constructor, in the same order and with
    // the same encoding.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString records null itself, so String fields need no separate presence flag.
        parcel.writeString(brand)
        // A 0 or 1 presence int comes before every nullable map, list, number and boolean, and the
        // reader checks it first.
        parcel.writeInt(if (filters == null) 0 else 1)
        filters?.run {
            parcel.writeInt(size)
            for ((key, value) in entries) {
                parcel.writeString(key)
                // writeValue throws for a value type Parcel cannot encode, so filters must hold
                // only parcel-supported types.
                parcel.writeValue(value)
            }
        }
        parcel.writeInt(if (filterKeys == null) 0 else 1)
        filterKeys?.run {
            parcel.writeInt(size)
            for (item in this) {
                // This flag lets null items survive the round trip instead of being written as a
                // number.
                parcel.writeInt(if (item == null) 0 else 1)
                item?.run {
                    parcel.writeInt(item)
                }
            }
        }
        parcel.writeString(gradientDirection)
        parcel.writeString(gradientEndColor)
        parcel.writeString(gradientStartColor)
        parcel.writeString(image)
        parcel.writeInt(if (imageHeight == null) 0 else 1)
        // With the flag, an imageHeight of 0 is written as 1, 0, which keeps it apart from null,
        // written as a single 0.
        imageHeight?.run { parcel.writeInt(imageHeight) }
        parcel.writeInt(if (imageWidth == null) 0 else 1)
        imageWidth?.run { parcel.writeInt(imageWidth) }
        parcel.writeInt(if (isLanding == null) 0 else 1)
        // A nullable boolean takes up to two ints: null becomes 0, false becomes 1, 0 and true
        // becomes 1, 1.
        isLanding?.run { parcel.writeInt(if (isLanding) 1 else 0) }
        parcel.writeString(landingDestination)
        parcel.writeInt(if (params == null) 0 else 1)
        params?.run {
            parcel.writeInt(size)
            for ((key, value) in entries) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        parcel.writeInt(if (shayaFilters == null) 0 else 1)
        shayaFilters?.run {
            parcel.writeInt(size)
            for (item in this) {
                parcel.writeInt(item)
            }
        }
        parcel.writeString(textColor)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(if (isExpiringSoon == null) 0 else 1)
        isExpiringSoon?.run { parcel.writeInt(if (isExpiringSoon) 1 else 0) }
        parcel.writeInt(if (isProfileCompleted == null) 0 else 1)
        isProfileCompleted?.run { parcel.writeInt(if (isProfileCompleted) 1 else 0) }
        parcel.writeInt(if (isXclActive == null) 0 else 1)
        isXclActive?.run { parcel.writeInt(if (isXclActive) 1 else 0) }
        parcel.writeString(offerText)
        parcel.writeString(redirectPage)
        // rewardAmount uses the same flag-then-value layout as imageHeight.
        parcel.writeInt(if (rewardAmount == null) 0 else 1)
        rewardAmount?.run { parcel.writeInt(rewardAmount) }
        parcel.writeString(screenTitle)
        parcel.writeString(tNC)
    }

    // Zero means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR makes Kotlin emit the static CREATOR field that the Android
    // framework looks up to unparcel a Card.
    companion object CREATOR : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel): Card {
            return Card(parcel)
        }

        /**
         * The array comes back filled with nulls, for the framework to fill in.
         */
        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }
}
