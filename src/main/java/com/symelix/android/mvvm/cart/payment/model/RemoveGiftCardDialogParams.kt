/*
 * Holds the icon and three texts for the remove-gift-card dialog and passes them through a Parcel
 * in a fixed order: icon, title, first button, second button.
 */
package com.symelix.android.mvvm.cart.payment.model

import android.os.Parcel
import android.os.Parcelable

class RemoveGiftCardDialogParams(
    private val icon: String = "", val title: String = "", val buttonOneTitle: String = "", val buttonTwoTitle: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoveGiftCardDialogParams> = object : Parcelable.Creator<RemoveGiftCardDialogParams> {
            override fun createFromParcel(parcel: Parcel): RemoveGiftCardDialogParams {
                // The !! holds because every field is a non-null String, empty by default, so
                // writeToParcel never writes null; a parcel holding null at any of these slots
                // throws here.
                return RemoveGiftCardDialogParams(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RemoveGiftCardDialogParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(title)
        dest.writeString(buttonOneTitle)
        dest.writeString(buttonTwoTitle)
    }
}
