/*
 * Wraps the payload found under the JSON key data and passes it through a Parcel. The nested
 * object is written after an int marker and is read back only when that marker is not zero.
 */
package com.symelix.android.mvvm.pop.view.model.contact

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContactSubmitResponse(
    @SerializedName("data")
    val dataWrapper: ContactSubmitResponseData?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Marker 0 means null and nothing else follows. Marker 1 means the nested object's own
        // fields follow, and its CREATOR reads them from the same position.
        if (dataWrapper == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            dataWrapper.writeToParcel(out, flags)
        }
    }

    class ContactSubmitResponseCreator : Parcelable.Creator<ContactSubmitResponse> {
        override fun createFromParcel(`in`: Parcel): ContactSubmitResponse {
            return ContactSubmitResponse(
                dataWrapper = if (`in`.readInt() == 0) null else ContactSubmitResponseData.CREATOR.createFromParcel(`in`),
            )
        }

        override fun newArray(size: Int): Array<ContactSubmitResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactSubmitResponse> = ContactSubmitResponseCreator()
    }
}
