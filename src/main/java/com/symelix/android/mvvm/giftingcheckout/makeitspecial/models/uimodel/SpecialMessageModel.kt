/*
 * Holds a message widget's text, with its character and line limits kept as nullable strings.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel

data class SpecialMessageModel(
    val widgetTitle: String?,
    val subTitle: String?,
    val placeHolder: String?,
    val characterLimit: String?,
    val lineLimit: String?,
    val message: String?
)
