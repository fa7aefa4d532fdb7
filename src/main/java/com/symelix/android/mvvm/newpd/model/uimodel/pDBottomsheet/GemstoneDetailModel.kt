/*
 * Pairs a title and two column headers with a non-null GemstoneItemModel list.
 */
package com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet

data class GemstoneDetailModel(
    var title: String?,
    var columnHeader1: String?,
    var columnHeader2: String?,
    var items: ArrayList<GemstoneItemModel>
)
