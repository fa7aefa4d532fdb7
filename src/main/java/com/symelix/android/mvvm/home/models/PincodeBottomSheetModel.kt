/*
 * Holds a title, a pincode and an error-visibility flag, and makes them Parcelable so the model
 * can travel in an Android Bundle or Intent. writeToParcel and the Parcel constructor must handle
 * the fields in the same order. CREATOR rebuilds instances through that constructor.
 */
package com.symelix.android.mvvm.home.models

import android.os.Parcel
import android.os.Parcelable

class PincodeBottomSheetModel(
    val title: String?,
    private val pincode: String?,
    private val errorVisiblity: Boolean?
):Parcelable {
    /**
     * Reads the title, the pincode and then the flag, in the order they were written. Through as?,
     * a flag value that is not a Boolean, including a written null, becomes null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(pincode)
        parcel.writeValue(errorVisiblity)
    }

    /**
     * A value of 0 means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PincodeBottomSheetModel) return false

        if (title != other.title) return false
        if (pincode != other.pincode) return false
        if (errorVisiblity != other.errorVisiblity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (pincode?.hashCode() ?: 0)
        result = 31 * result + (errorVisiblity?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PincodeBottomSheetModel(title=$title, pincode=$pincode, errorVisiblity=$errorVisiblity)"
    }

    /**
     * The Parcelable framework finds this object by the name CREATOR. newArray returns an array of
     * the given size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<PincodeBottomSheetModel> {
        override fun createFromParcel(parcel: Parcel): PincodeBottomSheetModel {
            return PincodeBottomSheetModel(parcel)
        }

        override fun newArray(size: Int): Array<PincodeBottomSheetModel?> {
            return arrayOfNulls(size)
        }
    }

}
