/*
 * Pairs buttonText with a PDPriceBreakupBottomsheetModel; both are nullable and neither has a
 * default.
 */
package com.symelix.android.mvvm.newpd.model.uimodel

import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.PDPriceBreakupBottomsheetModel

data class CustomPriceBreakUp(
    val buttonText: String?,
    val productDetailsPopup: PDPriceBreakupBottomsheetModel?
)
