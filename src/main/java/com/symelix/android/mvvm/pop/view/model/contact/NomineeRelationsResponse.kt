/*
 * Wraps the payload under the JSON key data and carries it through a Parcel behind a 0/1 presence
 * int.
 */
package com.symelix.android.mvvm.pop.view.model.contact

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NomineeRelationsResponse(
    @SerializedName("data")
    val data: NomineeRelationsResponseData?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    class NomineeRelationsResponseCreator : Parcelable.Creator<NomineeRelationsResponse> {
        /**
         * The marker is read first. On 0 the field becomes null and no further data is consumed;
         * otherwise NomineeRelationsResponseData reads its own marker and list from the same
         * position.
         */
        override fun createFromParcel(`in`: Parcel): NomineeRelationsResponse {
            return NomineeRelationsResponse(
                data = if (`in`.readInt() == 0) null else NomineeRelationsResponseData.CREATOR.createFromParcel(`in`)
            )
        }

        override fun newArray(size: Int): Array<NomineeRelationsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NomineeRelationsResponse> = NomineeRelationsResponseCreator()
    }
}
