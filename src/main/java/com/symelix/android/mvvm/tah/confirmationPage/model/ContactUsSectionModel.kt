/*
 * Pairs a nullable section title with a nullable list of contact items.
 */
package com.symelix.android.mvvm.tah.confirmationPage.model

data class ContactUsSectionModel(
    val title: String?,
    val tahContactUsItemModel: ArrayList<TahContactUsItemModel>?
)
