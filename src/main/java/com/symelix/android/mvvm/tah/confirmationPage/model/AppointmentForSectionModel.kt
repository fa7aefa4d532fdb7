/*
 * Carries one section's nullable texts and relationship tags; isAppointmentForSent is its only
 * var, so it can change after construction.
 */
package com.symelix.android.mvvm.tah.confirmationPage.model

data class AppointmentForSectionModel(
    val title: String?,
    val subTitle: String?,
    val buttonText1: String?,
    val buttonText2: String?,
    val relationshipTagList: ArrayList<String>?,
    val thankYouText: String?,
    val thankYouSubText: String?,
    var isAppointmentForSent: Boolean?
)
