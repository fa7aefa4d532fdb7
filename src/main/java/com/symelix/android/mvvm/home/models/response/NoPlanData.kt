/*
 * Carries three required text fields parsed by Gson and passes them through a Parcel as three
 * strings in a fixed order. equals and hashCode use all three fields, so two instances with equal
 * text compare as equal.
 */
package com.symelix.android.mvvm.home.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class NoPlanData(

    @SerializedName("banner_url")
    val bannerUrl: String,

    @SerializedName("text_msg")
    val textMsg: String,

    @SerializedName("btn_text")
    val btnText: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoPlanData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is NoPlanData) return false
        if (this.bannerUrl != other.bannerUrl) return false
        if (this.textMsg != other.textMsg) return false
        return this.btnText == other.btnText
    }

    override fun hashCode(): Int {

        // For example, field hashes of 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        return (bannerUrl.hashCode() * 31 + textMsg.hashCode()) * 31 + btnText.hashCode()
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("NoPlanData(bannerUrl=")
        stringBuilder.append(bannerUrl)
        stringBuilder.append(", textMsg=")
        stringBuilder.append(textMsg)
        stringBuilder.append(", btnText=")
        stringBuilder.append(btnText)
        stringBuilder.append(')')
        return stringBuilder.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(bannerUrl)
        parcel.writeString(textMsg)
        parcel.writeString(btnText)
    }

    class Creator : Parcelable.Creator<NoPlanData> {

        override fun createFromParcel(input: Parcel): NoPlanData {
            // The strings are read in the order writeToParcel writes them. Each !! throws
            // NullPointerException if readString yields null, which cannot come from writeToParcel
            // because the constructor fields are non-null.
            return NoPlanData(input.readString()!!, input.readString()!!, input.readString()!!)
        }

        override fun newArray(it: Int): Array<NoPlanData?> {
            return arrayOfNulls(it)
        }
    }
}
