/*
 * Models the referral welcome widget: five display strings plus optional logged-in user data,
 * filled by Gson from JSON and sent between Android components through a Parcel. The strings go
 * through writeString and readString, which accept null, while the nested LoggedInDataModel needs
 * a 0/1 presence flag ahead of its fields.
 */
package com.symelix.android.mvvm.referral.model.apiModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WelcomeWidget(
    @SerializedName("title")
    val title:String?,

    @SerializedName("title2")
    val title2:String?,

    @SerializedName("CTA_title")
    val ctaTitle:String?,

    @SerializedName("description")
    val description:String?,

    @SerializedName("background_image")
    val backgroundImage:String?,

    @SerializedName("logged_in_user")
    val loggedInData: LoggedInDataModel?,

    ):Parcelable {
    companion object CREATOR : Parcelable.Creator<WelcomeWidget> {
        override fun createFromParcel(parcel: Parcel): WelcomeWidget  = with(parcel) {
            // The five strings are read in the order they were written, title through
            // backgroundImage. Then a flag of 0 gives a null loggedInData, and any other value
            // lets LoggedInDataModel read its own fields.
            WelcomeWidget(
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                if (readInt()==0) null
                else LoggedInDataModel.CREATOR.createFromParcel(parcel)

            )
        }

        override fun newArray(size: Int): Array<WelcomeWidget?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(title)
            writeString(title2)
            writeString(ctaTitle)
            writeString(description)
            writeString(backgroundImage)
            if (loggedInData == null) writeInt(0) else{ writeInt(1)
                loggedInData.writeToParcel(parcel,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
