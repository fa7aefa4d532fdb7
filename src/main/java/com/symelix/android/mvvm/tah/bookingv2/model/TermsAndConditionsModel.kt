/*
 * Carries terms text with optional hyperlinks from JSON and parcels it, writing the text first and
 * then the link list. The list and each of its entries carry their own 0/1 presence int, so null
 * entries survive a round trip.
 */
package com.symelix.android.mvvm.tah.bookingv2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TermsAndConditionsModel(
    @SerializedName("text")
    val text: String?,
    @SerializedName("hyperlink")
    val hyperLink: ArrayList<HyperLinkModel?>?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TermsAndConditionsModel> {
        override fun createFromParcel(parcel: Parcel): TermsAndConditionsModel {
            return TermsAndConditionsModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<HyperLinkModel?>().apply {
                    val count = parcel.readInt()
                    for (i in 0 until count) {
                        // Each element reads its own flag, so a list like [link, null] comes back
                        // with the null kept in place.
                        val value: HyperLinkModel? =
                            if (parcel.readInt() == 0) null else HyperLinkModel.CREATOR.createFromParcel(parcel)
                        add(value)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<TermsAndConditionsModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val source = this
        parcel.writeString(source.text)
        if (source.hyperLink == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(source.hyperLink.size)
            // The per-item flag mirrors the reader at the element level, so the order must match
            // exactly.
            source.hyperLink.forEach { item ->
                if (item == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
    }
}
