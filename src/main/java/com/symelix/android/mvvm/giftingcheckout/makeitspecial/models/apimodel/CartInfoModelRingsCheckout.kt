/*
 * Carries one optional eligibility flag and parcels it as ints, because a nullable Boolean has
 * three states: absent, true and false.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CartInfoModelRingsCheckout(
    @SerializedName("is_emotion_eligible") val isEmotionEligible: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable Boolean: presence flag first, then the value
        if (isEmotionEligible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, true writes 1 then 1, false writes 1 then 0, and null writes only 0.
            parcel.writeInt(if (isEmotionEligible) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartInfoModelRingsCheckout> {
        override fun createFromParcel(parcel: Parcel): CartInfoModelRingsCheckout {
            // The presence int is read first and decides whether a second int is read at all,
            // matching the one-int or two-int layout that was written.
            return CartInfoModelRingsCheckout(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CartInfoModelRingsCheckout?> {
            return arrayOfNulls(size)
        }
    }
}
