/*
 * Rebuilds DefaultGiftCardModal from a Parcel by reading the four strings and the flagged Boolean
 * in the order writeToParcel wrote them.
 */
package com.symelix.android.mvvm.cart.payment.uimodals

import android.os.Parcel
import android.os.Parcelable

class DefaultGiftCardModalCreator : Parcelable.Creator<DefaultGiftCardModal> {
    override fun createFromParcel(parcelRead: Parcel): DefaultGiftCardModal {
        val icon: String? = parcelRead.readString()
        val title: String? = parcelRead.readString()
        val subtitle: String? = parcelRead.readString()
        val action: String? = parcelRead.readString()
        // A leading 0 means null and no second int is read; otherwise the next int decides, with
        // any nonzero value read as true.
        val isApplicable: Boolean? =
            if (parcelRead.readInt() == 0) null else parcelRead.readInt() != 0
        return DefaultGiftCardModal(
            icon,
            title,
            subtitle,
            action,
            isApplicable
        )
    }

    override fun newArray(size: Int): Array<DefaultGiftCardModal?> {
        return arrayOfNulls(size)
    }
}
