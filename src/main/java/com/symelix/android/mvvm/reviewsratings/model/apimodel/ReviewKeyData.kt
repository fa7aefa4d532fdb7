/*
 * Carries reviews keyed by string, filled by Gson from the "reviews_with_key" field, and flattens
 * them into an Android Parcel by hand. writeToParcel and the CREATOR's createFromParcel must stay
 * in step: a presence flag, then the entry count, then key and Review pairs, where each Review
 * writes itself and is read back through the parcelize-generated creator.
 */
package com.symelix.android.mvvm.reviewsratings.model.apimodel

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReviewKeyData(
    @SerializedName("reviews_with_key") val reviewMap: Map<String, Review>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewKeyData> = object : Parcelable.Creator<ReviewKeyData> {
            override fun createFromParcel(source: Parcel): ReviewKeyData {
                // A leading 0 marks a null map, 1 a map followed by its size and entries
                val reviewMap = if (source.readInt() == 0) {
                    null
                } else {
                    val reviewMap = mutableMapOf<String,Review>()

                    val inputMapSize= source.readInt()
                    // Reads exactly the count that writeToParcel stored; a two-entry map travels
                    // as 1, 2, key, review, key, review, and reading a different number would
                    // misalign every later read from the parcel.
                    for (i in 0 until inputMapSize){
                        val key = source.readString() ?:""
                        val review = parcelableCreator<Review>().createFromParcel(source)
                        reviewMap[key]=review
                    }

                    reviewMap
                }

                return ReviewKeyData(
                    reviewMap = reviewMap
                )
            }

            override fun newArray(size: Int): Array<ReviewKeyData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        reviewMap?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.entries.forEach { entry ->
                dest.writeString(entry.key)
                entry.value.writeToParcel(dest, flags)
            }
        } ?: run {
            dest.writeInt(0)
        }
    }
}
