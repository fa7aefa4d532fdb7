/*
 * Holds a nullable title and subtitle for a page heading section.
 */
package com.symelix.android.mvvm.tah.confirmationPage.model

data class TopTitleSectionModel(
    val title: String?,
    val subTitle: String?
)
