/*
 * Holds five nullable strings and two nullable Boolean flags, all seven declared var.
 */
package com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet

data class PriceBreakupItemModel(
    var component: String?,
    var rate: String?,
    var weight: String?,
    var finalValue: String?,
    var isBold: Boolean?,
    var lineBreakAfterThis: Boolean?,
    var tooltipText: String?
)
