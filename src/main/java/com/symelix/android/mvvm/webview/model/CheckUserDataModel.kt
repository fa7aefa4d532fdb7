/*
 * Wraps an optional StatusModel2, read by Gson from a JSON "status" field, and lets it travel
 * through an Android Parcel. writeToParcel writes a 0 or 1 presence flag and, only when the flag
 * is 1, the nested status. CheckUserDataModelCreator reads the flag back in that same order, so
 * the two must change together.
 */
package com.symelix.android.mvvm.webview.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CheckUserDataModel(
    @SerializedName("status")
    val status: StatusModel2?
) : Parcelable {

    override fun describeContents() = 0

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
        if (other !is CheckUserDataModel) return false
        if (status != other.status) return false
        return true
    }

    /**
     * A null status hashes to 0 through Kotlin's nullable hashCode extension, which agrees with
     * equals treating two null statuses as equal.
     */
    override fun hashCode(): Int = status.hashCode()

    override fun toString(): String {
        return "CheckUserDataModel(status=$status)"
    }

    class CheckUserDataModelCreator : Parcelable.Creator<CheckUserDataModel> {
        override fun createFromParcel(parcel: Parcel) = CheckUserDataModel(
            if (parcel.readInt() == 0) null else StatusModel2.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<CheckUserDataModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckUserDataModel> = CheckUserDataModelCreator()
    }

}
