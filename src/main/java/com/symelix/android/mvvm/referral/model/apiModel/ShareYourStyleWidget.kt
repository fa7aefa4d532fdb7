/*
 * Carries the share-your-style widget's icon, title, CTA title and description strings, as Gson
 * maps them from JSON, and copies them through an Android Parcel. All four fields are nullable
 * strings, so writeString and readString pass null through without extra flags. The only rule is
 * that both sides handle the fields in the same order.
 */
package com.symelix.android.mvvm.referral.model.apiModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShareYourStyleWidget(
    @SerializedName("icon")
    val icon:String?,

    @SerializedName("title")
    val title:String?,


    @SerializedName("CTA_title")
    val ctaTitle:String?,

    @SerializedName("description")
    val description:String?,

    ):Parcelable {
    companion object CREATOR : Parcelable.Creator<ShareYourStyleWidget> {
        override fun createFromParcel(parcel: Parcel): ShareYourStyleWidget  = with(parcel) {
            ShareYourStyleWidget(
                readString(),
                readString(),
                readString(),
                readString()

            )
        }

        override fun newArray(size: Int): Array<ShareYourStyleWidget?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(icon)
            writeString(title)
            writeString(ctaTitle)
            writeString(description)

        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
