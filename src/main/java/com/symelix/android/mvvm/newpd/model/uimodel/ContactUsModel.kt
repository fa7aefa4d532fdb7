/*
 * Pairs a nullable description with a nullable list of contact entries.
 */
package com.symelix.android.mvvm.newpd.model.uimodel

data class ContactUsModel(
    val desc: String?,
    val contactUsItem: ArrayList<ContactUsItemModel>?
)
