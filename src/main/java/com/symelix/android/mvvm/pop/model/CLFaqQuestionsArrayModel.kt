/*
 * One FAQ entry: a question and its answer, both nullable, parsed by Gson and parcelable.
 */
package com.symelix.android.mvvm.pop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CLFaqQuestionsArrayModel(
    @SerializedName("question")
    var question: String?,
    @SerializedName("answer")
    var answer: String?
) : Parcelable
