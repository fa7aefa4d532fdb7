/*
 * Holds the icon and text strings for an instant discount dialog and makes them Parcelable, so
 * they can be passed between Android components. writeToParcel writes the five strings in a fixed
 * order, and the parcel constructor reads them back in that same order.
 */
package com.symelix.android.mvvm.cart.payment.model

import android.os.Parcel
import android.os.Parcelable

class InstantDiscountDialogParams(
    val icon: String = "",
    val title: String = "",
    val buttonTitle: String = "",
    val description: String = "",
    val termsAndCondition: String = ""
) : Parcelable {

    /**
     * Each read uses !!, so a null string in the parcel throws. The order of reads must match
     * writeToParcel exactly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeString(buttonTitle)
        parcel.writeString(description)
        parcel.writeString(termsAndCondition)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks this object up by the name CREATOR when unparcelling. newArray returns an
     * array of nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<InstantDiscountDialogParams> {
        override fun createFromParcel(parcel: Parcel): InstantDiscountDialogParams {
            return InstantDiscountDialogParams(parcel)
        }

        override fun newArray(size: Int): Array<InstantDiscountDialogParams?> {
            return arrayOfNulls(size)
        }
    }
}
