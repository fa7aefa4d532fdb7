/*
 * Holds the optional "planofpurchasefaqitems" list of PassbookFaqItemModel entries. It parcels the
 * list as a presence flag, an item count and the items in order, and PassbookModel nests it in the
 * same way.
 */
package com.symelix.android.mvvm.pop.view.model.passbookpage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PassbookDataModel(
    @SerializedName("planofpurchasefaqitems")
    val faqItems: ArrayList<PassbookFaqItemModel>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // The count written by writeToParcel decides how many items repeat reads. For example,
            // a list of 3 writes 1, 3 and then three question/answer pairs.
            val size = parcel.readInt()
            ArrayList<PassbookFaqItemModel>(size).apply {
                repeat(size) { add(PassbookFaqItemModel.CREATOR.createFromParcel(parcel)) }
            }
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A leading 0/1 marks whether the list is present, followed by its size and items
            if (faqItems == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(faqItems.size)
                // Each item writes its two strings inline, without a class name, so the read side
                // must use PassbookFaqItemModel.CREATOR for every entry.
                for (item in faqItems) {
                    item.writeToParcel(this, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CLPopPassbookDataModel(clPopFaqItems=$faqItems)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PassbookDataModel> {
            override fun createFromParcel(parcel: Parcel): PassbookDataModel {
                return PassbookDataModel(parcel)
            }

            override fun newArray(size: Int): Array<PassbookDataModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
