/*
 * Holds one FAQ entry that Gson parses; the question or answer stays null when its key is missing.
 */
package com.symelix.android.mvvm.storepickup.model

import com.google.gson.annotations.SerializedName

data class StorePickUpFaq(

    @SerializedName("question")
    val question: String? = null,

    @SerializedName("answer")
    val answer: String? = null,

    )
