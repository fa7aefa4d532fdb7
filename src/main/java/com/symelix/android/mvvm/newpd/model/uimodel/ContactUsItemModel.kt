/*
 * Holds one contact entry's optional type, title and url, each null by default.
 */
package com.symelix.android.mvvm.newpd.model.uimodel

data class ContactUsItemModel(
    val type: String? = null,
    val title: String? = null,
    val url: String? = null
)
