/*
 * Carries title, email and phone; each must be passed, though null is allowed.
 */
package com.symelix.android.mvvm.newpd.model.uimodel

data class CustomNotifyMeModel(
    val title: String?,
    val email: String?,
    val phone: String?
)
