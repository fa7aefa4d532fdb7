/*
 * Wraps the GetReviews payload that Gson reads from the "kdi_getReviews" field and lets it cross
 * Android parcels. writeToParcel emits a presence flag and, if it is 1, the nested GetReviews
 * data; createFromParcel reads them back in that same order, using the parcelize-generated creator
 * for GetReviews.
 */
package com.symelix.android.mvvm.reviewsratings.model.apimodel

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReviewResponseData(
    @SerializedName("kdi_getReviews") val reviews: GetReviews? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewResponseData> = object : Parcelable.Creator<ReviewResponseData> {
            override fun createFromParcel(source: Parcel): ReviewResponseData {
                // A leading 0 marks a null value, 1 a value that follows
                val getReviews = if (source.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<GetReviews>().createFromParcel(source)
                }

                return ReviewResponseData(
                    reviews = getReviews
                )
            }

            override fun newArray(size: Int): Array<ReviewResponseData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        reviews?.let {
            dest.writeInt(1)
            // The nested object writes straight into the same parcel with no length prefix, so the
            // reader relies on GetReviews consuming exactly what it wrote.
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
    }
}
