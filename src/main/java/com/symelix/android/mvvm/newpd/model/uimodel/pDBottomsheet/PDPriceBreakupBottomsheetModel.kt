/*
 * Holds a nullable product name and a non-null list of PDBottomsheetViewType entries.
 */
package com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet

import com.symelix.android.mvvm.newpd.model.uimodel.PDBottomsheetViewType

data class PDPriceBreakupBottomsheetModel(
    var productName: String?,
    var list: ArrayList<PDBottomsheetViewType>
)
