/*
 * Holds four nullable mutable strings and two read-only nullable Boolean flags; equality covers
 * all six.
 */
package com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet

data class DiamondDetailItemModel(
    var diamondType: String?,
    var settingType: String?,
    var number: String?,
    var weight: String?,
    val isBold: Boolean?,
    val lineBreakAfterThis: Boolean?
)
