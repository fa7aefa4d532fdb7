/*
 * Holds four nullable, mutable strings; equality compares all four fields.
 */
package com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet

data class Variants(
    var id: String?,
    var title: String?,
    var subTitle: String?,
    var statusText: String?
)
