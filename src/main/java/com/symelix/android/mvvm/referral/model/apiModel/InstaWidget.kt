package com.symelix.android.mvvm.referral.model.apiModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Image, title and description of an Instagram widget, deserialized from the network response.
 */
data class InstaWidget(
    @SerializedName("image") val image : String?,
    @SerializedName("title") val title : String?,
    @SerializedName("description") val description : String?
) : Parcelable {

    /**
     * The three strings go into the parcel in the order image, title, description. Creator reads
     * them back positionally, so both orders must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<InstaWidget> {
        /**
         * Null strings round-trip as null through readString.
         */
        override fun createFromParcel(parcel: Parcel): InstaWidget {
            return InstaWidget(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InstaWidget?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Required by the Parcelable interface, the CREATOR object handles the creation
         * of new instances of InstaWidget from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InstaWidget> = Creator()
    }
}
