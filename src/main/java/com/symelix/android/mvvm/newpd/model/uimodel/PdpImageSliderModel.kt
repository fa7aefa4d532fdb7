/*
 * Holds the product page image slider data and writes it to an Android Parcel and reads it back by
 * hand. writeToParcel writes the fields in a fixed order, and createFromParcel reads them in that
 * same order. Any field that is added, removed or moved must be changed in both methods together.
 */
package com.symelix.android.mvvm.newpd.model.uimodel

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class PdpImageSliderModel(
    val images: ArrayList<Images?>,
    val name: String?,
    val sku: String?,
    val formattedPrice: String?,
    val offerText: String?,
    val totalReviews: String?,
    val isReviewsPresent: Boolean?,
    val ratings: String?,
    val additionalText: String?,
    private val shareText: String?,
    val formattedFinalPrice: String?,
    val isIndianUser: Boolean?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PdpImageSliderModel> {
        override fun createFromParcel(parcel: Parcel): PdpImageSliderModel {
            // The count written first sizes the list and bounds the loop, so an empty list writes
            // 0 and reads back as an empty list.
            val imageCount = parcel.readInt()
            val imageList = ArrayList<Images?>(imageCount)
            for (index in 0 until imageCount) {
                // An int flag comes before each element: 0 means null, and any other value means
                // an Images body follows, built by its parcelize creator.
                imageList.add(if (parcel.readInt() == 0) null else parcelableCreator<Images>().createFromParcel(parcel))
            }
            val name = parcel.readString()
            val sku = parcel.readString()
            val formattedPrice = parcel.readString()
            val offerText = parcel.readString()
            val totalReviews = parcel.readString()
            // A nullable Boolean takes two ints, a presence flag and then the value, so false is
            // written as 1,0 and null as a single 0.
            val isReviewsPresent = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val ratings = parcel.readString()
            val additionalText = parcel.readString()
            val shareText = parcel.readString()
            val formattedFinalPrice = parcel.readString()
            val isIndianUser = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            return PdpImageSliderModel(
                imageList, name, sku, formattedPrice, offerText, totalReviews, isReviewsPresent,
                ratings, additionalText, shareText, formattedFinalPrice, isIndianUser
            )
        }

        override fun newArray(size: Int): Array<PdpImageSliderModel?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(images.size)
        images.forEach { image ->
            if (image == null) out.writeInt(0) else {
                out.writeInt(1)
                image.writeToParcel(out, flags)
            }
        }
        out.writeString(name)
        out.writeString(sku)
        out.writeString(formattedPrice)
        out.writeString(offerText)
        out.writeString(totalReviews)
        if (isReviewsPresent == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (isReviewsPresent) 1 else 0)
        }
        out.writeString(ratings)
        out.writeString(additionalText)
        // shareText is private, but it is still written so that the rebuilt copy keeps it.
        out.writeString(shareText)
        out.writeString(formattedFinalPrice)
        // This uses the same presence-then-value encoding as isReviewsPresent, so reading must
        // consume both ints when the flag is set.
        if (isIndianUser == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (isIndianUser) 1 else 0)
        }
    }
}
