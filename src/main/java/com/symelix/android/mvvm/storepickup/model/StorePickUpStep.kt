/*
 * Holds one pickup step that Gson parses; index, title and text are all strings and stay null when
 * absent.
 */
package com.symelix.android.mvvm.storepickup.model

import com.google.gson.annotations.SerializedName

data class StorePickUpStep(

    @SerializedName("index")
    val index: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("text")
    val text: String? = null,

    )
