/*
 * Pairs a title and four column headers with a non-null list of DiamondDetailItemModel rows.
 */
package com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet

data class DiamondDetailModel(
    var title: String?,
    var columnHeader1: String?,
    var columnHeader2: String?,
    var columnHeader3: String?,
    var columnHeader4: String?,
    var items: ArrayList<DiamondDetailItemModel>
)
