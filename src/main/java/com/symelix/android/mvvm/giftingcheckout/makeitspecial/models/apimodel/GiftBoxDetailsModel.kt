/*
 * Holds a gift recipient name, a message and an optional wrap-box choice, parcelled as two strings
 * followed by a Boolean encoded as a presence int and a value int.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GiftBoxDetailsModel(
    @SerializedName("recipient_name") val recipientName: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("is_gift_wrapBox_checked") val isGiftWrapBoxChecked: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The field order must match createFromParcel exactly, with recipient name, then message,
        // then the flag ints, because a Parcel keeps no field names to realign a mismatch.
        parcel.writeString(recipientName)
        parcel.writeString(message)
        // nullable Boolean: presence flag first, then the value
        if (isGiftWrapBoxChecked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isGiftWrapBoxChecked) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftBoxDetailsModel> {
        override fun createFromParcel(parcel: Parcel): GiftBoxDetailsModel {
            // For example, a null name and message with the box unchecked read back as null, null,
            // and then ints 1 and 0, which give false.
            return GiftBoxDetailsModel(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GiftBoxDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
}
