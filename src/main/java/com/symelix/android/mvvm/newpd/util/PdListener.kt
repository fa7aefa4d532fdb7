package com.symelix.android.mvvm.newpd.util

import com.symelix.android.mvvm.newpd.adapter.moreProduct.MoreProductClickListener
import com.symelix.android.mvvm.newpd.view.viewholder.CustomerReviewCallback
import com.symelix.android.mvvm.newpd.view.viewholder.PdpActionCallback
import com.symelix.android.mvvm.newpd.view.viewholder.PdpImageSliderCallback
import com.symelix.android.mvvm.newpd.view.viewholder.PdpOfferCallback
import com.symelix.android.mvvm.newpd.view.viewholder.PdpQuantityCallback
import com.symelix.android.mvvm.newpd.view.viewholder.PdpReviewCallback
import com.symelix.android.mvvm.newpd.view.viewholder.PdpSectionCallback
import com.symelix.android.mvvm.newpd.view.viewholder.PdpTextCallback
import com.symelix.android.mvvm.newpd.view.viewholder.PriceBreakupCallback
import com.symelix.android.mvvm.newpd.view.viewholder.StoreCardCallback

/**
 * The product page's listener, handed to every row of the page. Rows keep it under the narrower
 * callback they need, so it is each of those callbacks too.
 */
interface PdListener : PdpImageSliderCallback, StoreCardCallback, PdpOfferCallback,
    PdpReviewCallback, PdpSectionCallback, PdpActionCallback, CustomerReviewCallback,
    PdpQuantityCallback, PdpTextCallback, PriceBreakupCallback, MoreProductClickListener {

    fun trackVideoTime(videoDuration: Long, watchedTime: Long)

    fun shareStoreInfo(
        storeId: String?, phone: String?, isTrackClick: Boolean?, storeWhatsappNumber: String?,
        text: String?
    )

    fun onAminityClicked(storeName: String?, pageType: String?)

    fun onViewStoreDetailsClicked(storeName: String?)

    fun onDirectionsClicked(storeName: String?, mapUrl: String?)

    fun onCallClicked(storeName: String?, phone: String?)

    fun onWhatsappClicked(storeName: String?, whatsapp: String?, whatsappText: String?)

    fun onViewStoreDesignsClicked(
        storeName: String?, locationId: String?, params: HashMap<String, Any?>?
    )
}

/**
 * The same listener under the name the image slider and "more products" rows use.
 */
typealias ProductDetailListener = PdListener
