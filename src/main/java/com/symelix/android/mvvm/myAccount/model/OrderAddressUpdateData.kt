/*
 * Wraps a single optional Status for passing through a Parcel. The parcel holds an int flag,
 * followed by the Status data only when the flag is set.
 */
package com.symelix.android.mvvm.myAccount.model

import android.os.Parcel
import android.os.Parcelable

data class OrderAddressUpdateData(
    val status: Status? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderAddressUpdateData> {
            override fun createFromParcel(parcel: Parcel): OrderAddressUpdateData {
                // A flag of 0 yields null status, and any other value hands the rest of the parcel
                // to Status.CREATOR.
                return OrderAddressUpdateData(
                    parcel.readInt().takeIf { it != 0 }?.let { Status.CREATOR.createFromParcel(parcel) })
            }

            override fun newArray(size: Int): Array<OrderAddressUpdateData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The 0 or 1 marker lets createFromParcel know whether Status data follows. The Status
        // then writes itself with the same flags.
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            status.writeToParcel(out, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is OrderAddressUpdateData) return false

        if (status != other.status) return false

        return true
    }

    /**
     * Calling hashCode on the nullable status uses Kotlin's extension, giving 0 for null instead
     * of throwing.
     */
    override fun hashCode(): Int {
        return status.hashCode()
    }

    override fun toString(): String {
        return "OrderAddressUpdateData(status=$status)"
    }

}
