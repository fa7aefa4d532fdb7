/*
 * Holds a nullable boolean code and a nullable message, read by Gson from the JSON keys "code" and
 * "value", and makes them parcelable. The nullable Boolean is stored as a presence flag, then 0 or
 * 1, followed by the message string. StatusModelCreator reads these values back in exactly that
 * order.
 */
package com.symelix.android.mvvm.webview.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StatusModel2(
    @SerializedName("code")
    val code: Boolean?,
    @SerializedName("value")
    val message: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (code == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (code) 1 else 0)
        }
        out.writeString(message)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatusModel2) return false
        if (code != other.code) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "StatusModel(code=$code, message=$message)"
    }

    class StatusModelCreator : Parcelable.Creator<StatusModel2> {
        /**
         * For example, code=false writes ints 1,0 and code=null writes only 0, so the second
         * readInt is skipped and the next value read is the message.
         */
        override fun createFromParcel(parcel: Parcel) = StatusModel2(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<StatusModel2>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusModel2> = StatusModelCreator()
    }

}
