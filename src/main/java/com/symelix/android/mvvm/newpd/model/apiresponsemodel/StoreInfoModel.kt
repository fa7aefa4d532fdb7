/*
 * Holds a store-information response that Gson fills from the JSON keys in each SerializedName,
 * and lets it be passed between Android components as a Parcelable. writeToParcel writes every
 * field in declaration order. The Parcel constructor, reached through CREATOR, reads the fields
 * back in that same order, so the two must always change together. The nullable lists and the Int
 * carry a 0/1 presence flag before their data. Nested StoreCard and Cards items are written by
 * their own writeToParcel and read back by their own creators.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Fields marked private are still filled by Gson and still parcelled, but code outside the class
 * cannot read them.
 */
data class StoreInfoModel(
    @SerializedName("stores_info") val storeInfo: List<StoreCard> ?,
    @SerializedName("cards") val cards: List<Cards> ?,

    @SerializedName("max_store_count") val maxCount: Int ?,
    @SerializedName("error_message") val errorMsg: String ?,
    @SerializedName("title") val title: String ?,

    @SerializedName("page_title") val pageTitle: String ?,
    @SerializedName("subtitle") val subTitle: String ?,
    @SerializedName("popup_note") val storePopupNote: String ?,
    @SerializedName("design_title") val designTitle: String ?,
    @SerializedName("design_rows") val designRows: ArrayList<String> ?,

    @SerializedName("error_title") val errorTitle: String ?,
    @SerializedName("error_subtitle") val errorSubTitle: String?,
    @SerializedName("in_state_title") private val inStateTitle: String ?,

    @SerializedName("availability_title") val availabilityTitle: String ?,
    @SerializedName("availability_error_title") val availabilityErrorTitle: String ?,
    @SerializedName("in_state_error_title") private val inStateErrorTitle: String?
) : Parcelable {

    companion object {

        /**
         * JvmField makes CREATOR a real static field, which is where the Android Parcel machinery
         * looks for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StoreInfoModel?> =
            object : Parcelable.Creator<StoreInfoModel?> {
                override fun createFromParcel(parcel: Parcel): StoreInfoModel {
                    return StoreInfoModel(parcel)
                }

                override fun newArray(size: Int): Array<StoreInfoModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * The reads follow writeToParcel exactly. Each list starts with a flag (0 means null) and then
     * an item count, so flag 1 and count 2 are followed by two item records. maxCount uses the
     * same flag followed by its value.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else mutableListOf<StoreCard>().apply {
            repeat(parcel.readInt()) {
                // Each item must consume exactly the bytes its own writeToParcel produced, or
                // every later field is read from the wrong position.
                add(parcelableCreator<StoreCard>().createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else mutableListOf<Cards>().apply {
            repeat(parcel.readInt()) {
                add(Cards.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Adding, removing or reordering a write here without the same change in the Parcel
     * constructor shifts every read that follows it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (storeInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count follows the flag so the reader knows how many items to loop over. An empty
            // list writes 1 then 0 and comes back as an empty list, not null.
            parcel.writeInt(storeInfo.size)
            storeInfo.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (cards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cards.size)
            cards.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        // The flag keeps null apart from zero: null writes only 0, while a count of 0 writes 1 and
        // then 0.
        if (maxCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxCount)
        }

        parcel.writeString(errorMsg)
        parcel.writeString(title)
        parcel.writeString(pageTitle)
        parcel.writeString(subTitle)
        parcel.writeString(storePopupNote)
        parcel.writeString(designTitle)
        // writeStringList accepts null itself, and createStringArrayList in the constructor
        // returns null for it, so this field needs no extra flag.
        parcel.writeStringList(designRows)
        parcel.writeString(errorTitle)
        parcel.writeString(this.errorSubTitle)
        parcel.writeString(inStateTitle)
        parcel.writeString(availabilityTitle)
        parcel.writeString(availabilityErrorTitle)
        parcel.writeString(inStateErrorTitle)
    }

    /**
     * Returns 0 because none of the parcelled fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
