/*
 * Holds one contact option as nullable type, title and link, each defaulting to null.
 */
package com.symelix.android.mvvm.tah.confirmationPage.model

data class TahContactUsItemModel(
    val type: String? = null,
    val title: String? = null,
    val url: String? = null
)
