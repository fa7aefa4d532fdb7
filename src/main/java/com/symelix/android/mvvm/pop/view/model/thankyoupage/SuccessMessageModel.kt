/*
 * Carries three nullable strings that Gson fills from JSON and passes between Android components
 * as a Parcelable. writeToParcel and SuccessMessageCreator.createFromParcel handle text, subtext
 * and tickMarkUrl in the same order, and ThankYouModel embeds this object behind its own presence
 * flag.
 */
package com.symelix.android.mvvm.pop.view.model.thankyoupage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SuccessMessageModel(
    @SerializedName("text") val text: String?,
    @SerializedName("subtext") val subtext: String?,
    @SerializedName("tick_mark_cdn") val tickMarkUrl: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CLPopTqSuccessMsgModel(clPopSuccessText=" + text + ", clPopSuccessSubtext=" + subtext +
                ", clPopSuccessTickImage=" + tickMarkUrl + ")"
    }

    /**
     * Parcel.writeString records null itself, so these strings need no presence flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(subtext)
        out.writeString(tickMarkUrl)
    }

    companion object {
        /**
         * ThankYouCreator calls this CREATOR directly when it reads an embedded success message.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SuccessMessageModel> = SuccessMessageCreator()
    }

    class SuccessMessageCreator : Parcelable.Creator<SuccessMessageModel> {
        override fun createFromParcel(parcel: Parcel): SuccessMessageModel {
            val text: String? = parcel.readString()
            val subtext: String? = parcel.readString()
            val tickMarkUrl: String? = parcel.readString()
            return SuccessMessageModel(text, subtext, tickMarkUrl)
        }

        override fun newArray(size: Int): Array<SuccessMessageModel?> {
            return arrayOfNulls(size)
        }
    }
}
