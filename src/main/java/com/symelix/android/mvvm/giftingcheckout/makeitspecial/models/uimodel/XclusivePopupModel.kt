/*
 * Holds a popup's title and message; either may be null.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel

data class XclusivePopupModel(
    val widgetTitle: String?,
    val message: String?,
)
