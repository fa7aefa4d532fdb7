/*
 * Holds two optional texts: a widget title and a bottom sticky ensurity message.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel

data class BottomModel(
    val WidgetTitle: String?,
    val bottomStickyEnsurityMessage: String?,
)
