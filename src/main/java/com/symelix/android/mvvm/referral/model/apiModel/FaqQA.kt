/*
 * Holds one FAQ answer and question pair that Gson fills and makes it Parcelable. writeToParcel
 * stores the answer and then the question, and the Parcel constructor, reached through CREATOR,
 * reads them in that same order.
 */
package com.symelix.android.mvvm.referral.model.apiModel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FaqQA(
    @SerializedName("answer")
    val answer: String?,
    @SerializedName("question")
    val question: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The answer is written first because the constructor assigns the first string it reads to
        // answer.
        parcel.writeString(answer)
        parcel.writeString(question)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FaqQA> {
        override fun createFromParcel(parcel: Parcel): FaqQA {
            return FaqQA(parcel)
        }

        override fun newArray(size: Int): Array<FaqQA?> {
            return arrayOfNulls(size)
        }
    }
}
