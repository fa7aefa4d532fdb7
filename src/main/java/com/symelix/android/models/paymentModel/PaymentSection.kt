/*
 * Carries payment sections read from JSON by Gson and passes them between Android components as
 * Parcelables. A section holds items, and each item holds payment options plus optional extra
 * info. Each level writes its fields in a fixed order that its CREATOR reads back in exactly that
 * order. Lists travel as a count followed by that many nested payloads, and the nullable extra
 * info sits behind a 0/1 presence flag.
 */
package com.symelix.android.models.paymentModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The hidden flag is marked transient, so Gson skips it when reading JSON, yet it is still written
 * to and restored from the parcel.
 */
data class PaymentSection(
    val title: String,
    @SerializedName("sub_title") private val subTitle: String,
    private val type: String,
    @SerializedName("info") val info: ArrayList<PaymentSectionItem>,
    @Transient private var isHidden: Boolean,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeString(subTitle)
        writeString(type)
        // The count comes first so the reader knows how many item payloads follow; with two items
        // the parcel holds 2, then both items in list order.
        writeInt(info.size)
        info.forEach {
            it.writeToParcel(parcel, flags)
        }
        writeInt(if (isHidden) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentSection> =
            object : Parcelable.Creator<PaymentSection> {
                override fun createFromParcel(source: Parcel): PaymentSection = with(source) {
                    // Reads title, subtitle and type in the order they were written; the non-null
                    // assertions throw if a string slot held null.
                    PaymentSection(
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readInt().let { size ->
                            ArrayList<PaymentSectionItem>(size).apply {
                                // An empty list was written as count 0, so this loop adds nothing
                                // and the section gets an empty list.
                                repeat(size) {
                                    add(PaymentSectionItem.CREATOR.createFromParcel(source))
                                }
                            }
                        },
                        readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<PaymentSection?> {
                    return arrayOfNulls(size)
                }
            }
    }

    data class PaymentSectionItem(
        private val title: String,
        @SerializedName("payment_options") val paymentOptions: ArrayList<PaymentOptionsModel>,
        @SerializedName("other_info") private val otherInfo: OtherInfo?,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PaymentSectionItem> =
                object : Parcelable.Creator<PaymentSectionItem> {
                    override fun createFromParcel(parcel: Parcel) = with(parcel) {
                        PaymentSectionItem(
                            readString()!!,
                            readInt().let { size ->
                                ArrayList<PaymentOptionsModel>(size).apply {
                                    repeat(size) {
                                        add(PaymentOptionsModel.CREATOR.createFromParcel(parcel))
                                    }
                                }
                            },
                            when (readInt()) {
                                0 -> null
                                else -> OtherInfo.CREATOR.createFromParcel(parcel)
                            }
                        )
                    }

                    override fun newArray(size: Int): Array<PaymentSectionItem?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(title)
            writeInt(paymentOptions.size)
            paymentOptions.forEach {
                it.writeToParcel(parcel, flags)
            }
            when (otherInfo) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    otherInfo.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents() = 0
    }
}
