/*
 * Holds two nullable mutable strings plus two non-null read-only Boolean flags.
 */
package com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet

data class GemstoneItemModel(
    var gemstoneType: String?,
    var count: String?,
    val isBold: Boolean,
    val lineBreakAfterThis: Boolean
)
