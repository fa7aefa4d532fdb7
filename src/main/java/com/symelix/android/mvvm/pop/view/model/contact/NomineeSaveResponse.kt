/*
 * Wraps the payload under the JSON key data and passes it through a Parcel. An int marker of 0
 * stands for null and 1 for present, and the nested fields follow the 1.
 */
package com.symelix.android.mvvm.pop.view.model.contact

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NomineeSaveResponse(
    @SerializedName("data")
    val data: NomineeSaveResponseData?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The marker must be written even for null. The reader always consumes one int first, and this
     * keeps it aligned with the stream.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    class NomineeSaveResponseCreator : Parcelable.Creator<NomineeSaveResponse> {
        override fun createFromParcel(`in`: Parcel): NomineeSaveResponse {
            return NomineeSaveResponse(
                data = if (`in`.readInt() == 0) null else NomineeSaveResponseData.CREATOR.createFromParcel(`in`)
            )
        }

        override fun newArray(size: Int): Array<NomineeSaveResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NomineeSaveResponse> = NomineeSaveResponseCreator()
    }
}
