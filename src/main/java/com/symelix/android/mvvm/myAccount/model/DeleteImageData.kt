/*
 * Wraps one optional Status so it can be passed in a Parcel. Equality, hashing and text are all
 * built from that single field.
 */
package com.symelix.android.mvvm.myAccount.model

import android.os.Parcel
import android.os.Parcelable

data class DeleteImageData(
    val status: Status? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeleteImageData> {
            override fun createFromParcel(parcel: Parcel): DeleteImageData {
                // Reads the presence marker first. Any nonzero int means Status data follows and
                // is read by Status.CREATOR, while zero leaves status null.
                return DeleteImageData(
                    parcel.readInt().takeIf { it != 0 }?.let { Status.CREATOR.createFromParcel(parcel) })
            }

            override fun newArray(size: Int): Array<DeleteImageData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes 0 for a missing status, or 1 followed by the Status's own data, which is the layout
     * createFromParcel expects.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            status.writeToParcel(out, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DeleteImageData) return false

        if (status != other.status) return false

        return true
    }

    /**
     * On a nullable receiver this resolves to Kotlin's Any?.hashCode extension, which returns 0
     * when status is null.
     */
    override fun hashCode(): Int {
        return status.hashCode()
    }

    override fun toString(): String {
        return "DeleteImageData(status=$status)"
    }

}
