/*
 * Holds two optional nested objects, the saveSubscription block and the nominee_info block, and
 * parcels them in that order. Each one is preceded by its own 0/1 presence int, so the reader
 * consumes one marker, then reads the object only if the marker is 1, before moving on to the next
 * field.
 */
package com.symelix.android.mvvm.pop.view.model.contact

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContactSubmitResponseData(
    @SerializedName("saveSubscription")
    val saveSubscriptionInfoWrapper: SubscriptionInfoWrapper?,

    @SerializedName("nominee_info")
    val nomineeInfo: NomineeInfo?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (saveSubscriptionInfoWrapper == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            saveSubscriptionInfoWrapper.writeToParcel(out, flags)
        }
        // This marker comes after the whole first object, so the creator must finish reading the
        // first object before it reads this marker. For example, with only nomineeInfo present the
        // stream is 0, 1, then the four nominee strings.
        if (nomineeInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            nomineeInfo.writeToParcel(out, flags)
        }
    }

    class ContactSubmitResponseDataCreator : Parcelable.Creator<ContactSubmitResponseData> {
        override fun createFromParcel(`in`: Parcel): ContactSubmitResponseData {
            return ContactSubmitResponseData(
                saveSubscriptionInfoWrapper = if (`in`.readInt() == 0) null else SubscriptionInfoWrapper.CREATOR.createFromParcel(`in`),
                nomineeInfo = if (`in`.readInt() == 0) null else NomineeInfo.CREATOR.createFromParcel(`in`),
            )
        }

        override fun newArray(size: Int): Array<ContactSubmitResponseData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactSubmitResponseData> = ContactSubmitResponseDataCreator()
    }
}
