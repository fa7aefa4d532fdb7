/*
 * Hands a listener the price breakup bottom sheet model when the breakup is shown.
 */
package com.symelix.android.mvvm.newpd.view.viewholder;

import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.PDPriceBreakupBottomsheetModel;

public interface PriceBreakupCallback {
    void onPriceBreakupShown(PDPriceBreakupBottomsheetModel priceBreakupBottomsheetModel);
}
