package com.symelix.android.mvvm.giftingcheckout

import androidx.fragment.app.FragmentActivity
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.AppUtils
import com.symelix.android.models.cartModel.CartInfoModel

/**
 * Puts the cart's item count and currency into the checkout segment maps, which the later
 * checkout events carry, and sends the maps as the checkout-page event. A null cart sends nothing.
 */
fun sendCartAnalytics(
    cartInfoModel: CartInfoModel?,
    activity: FragmentActivity?,
    segmentStringHash: HashMap<String, String>?,
    segmentIntHash: HashMap<String, Int>?,
    segmentArrayIntegerHash: HashMap<String, ArrayList<Int>>?,
    segmentArrayStringHash: HashMap<String, ArrayList<String>>?
) {
    val cart = cartInfoModel?.cart_info ?: return
    segmentIntHash?.put("CHK_NoOfItems", cart.cart_item?.size ?: 0)
    cart.currency_code?.let { segmentStringHash?.put("CHK_Currency", it) }
    AppUtils.trackEvent(activity, AppConstants.AnalyticsEvents.chkEnterCheckoutPage, segmentStringHash,
        segmentIntHash, segmentArrayStringHash, segmentArrayIntegerHash, "Shipping")
}
