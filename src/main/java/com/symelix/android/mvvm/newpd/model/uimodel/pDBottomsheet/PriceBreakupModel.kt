/*
 * Same shape as DiamondDetailModel: a title, four column headers and a non-null
 * PriceBreakupItemModel list.
 */
package com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet

data class PriceBreakupModel(
    var title: String?,
    var columnHeader1: String?,
    var columnHeader2: String?,
    var columnHeader3: String?,
    var columnHeader4: String?,
    var items: ArrayList<PriceBreakupItemModel>
)
