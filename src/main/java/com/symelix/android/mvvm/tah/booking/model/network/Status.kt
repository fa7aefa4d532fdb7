/*
 * Carries the status block of an API reply: a Boolean success code, a message, a second message
 * and an HTTP code. It is parsed by Gson and parceled with a presence marker before each nullable
 * non-String field. Only code and httpCode get markers; the two messages rely on writeString
 * keeping null.
 */
package com.symelix.android.mvvm.tah.booking.model.network

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * httpCode defaults to 0 rather than null. A Status built without it parcels as marker 1 followed
 * by 0 and reads back as 0, not null.
 */
class Status(
    @SerializedName("code")
    val code: Boolean? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("other_message")
    val otherMessage: String? = null,
    @SerializedName("http_code")
    val httpCode: Int? = 0,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Status) return false

        if (code != other.code) return false
        if (message != other.message) return false
        if (otherMessage != other.otherMessage) return false
        if (httpCode != other.httpCode) return false

        return true
    }

    /**
     * Null fields add 0, and httpCode 0 also adds 0, so null and 0 hash alike while equals still
     * tells them apart.
     */
    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (otherMessage?.hashCode() ?: 0)
        result = 31 * result + (httpCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Status(code=$code, message=$message, otherMessage=$otherMessage, httpCode=$httpCode)"
    }

    /**
     * Writes code, message, otherMessage, httpCode in that order, the same order createFromParcel
     * below reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with (dest) {
        if (code == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (code) 1 else 0)
        }
        writeString(message)
        writeString(otherMessage)
        if (httpCode == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(httpCode)
        }
    }

    companion object CREATOR : Parcelable.Creator<Status> {
        override fun createFromParcel(parcel: Parcel): Status {
            return Status(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<Status?> {
            return arrayOfNulls(size)
        }
    }
}
