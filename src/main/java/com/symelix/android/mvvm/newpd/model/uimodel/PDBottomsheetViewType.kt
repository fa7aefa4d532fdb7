/*
 * Defines the closed set of bottom sheet contents, each case wrapping its own nullable model, so a
 * `when` over it can cover all three cases without an else branch.
 */
package com.symelix.android.mvvm.newpd.model.uimodel

import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.DiamondDetailModel
import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.GemstoneDetailModel
import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.PriceBreakupModel

sealed class PDBottomsheetViewType {
    data class GemstoneDetails(val model: GemstoneDetailModel?) : PDBottomsheetViewType()
    data class PriceBreakupDetails(val model: PriceBreakupModel?) : PDBottomsheetViewType()
    data class DiamondDetails(val model: DiamondDetailModel?) : PDBottomsheetViewType()
}
