/*
 * One FAQ entry holding a question and an answer, filled by Gson from "question" and "answer" and
 * parceled as two strings, question first.
 */
package com.symelix.android.mvvm.pop.view.model.passbookpage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PassbookFaqItemModel(
    @SerializedName("question")
    val question: String?,

    @SerializedName("answer")
    val answer: String?
) : Parcelable {
    /**
     * The reading order must match writeToParcel. PassbookDataModel calls this through CREATOR
     * once per list entry, so a mismatch would shift every later entry.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Parcel keeps null strings as null, so no presence flags are needed.
            writeString(question)
            writeString(answer)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CLPopPassbookFaqItemsModel(faqquestion=$question, faqAnswer=$answer)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PassbookFaqItemModel> {
            override fun createFromParcel(parcel: Parcel): PassbookFaqItemModel {
                return PassbookFaqItemModel(parcel)
            }

            override fun newArray(size: Int): Array<PassbookFaqItemModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
