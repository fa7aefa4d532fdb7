/*
 * Defines the closed set of PdViewType cases, each wrapping the payload for that case. Because the
 * class is sealed, adding a case forces every exhaustive `when` over it to handle the new case.
 * Data classes compare by payload.
 */
package com.symelix.android.mvvm.newpd.model.uimodel

import com.symelix.android.mvvm.newpd.model.apiresponsemodel.CustomProductDescWidget
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.CustomProductEngraving
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.SimilarItemModel
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.PDCustomizeDataModel
import java.util.ArrayList

sealed class PdViewType {
    data class ProductOverView(val items: PdpImageSliderModel?) : PdViewType()
    /**
     * This case, ProdcutDetails, priceBreakup and NotifyMe need a non-null payload, unlike the
     * other cases.
     */
    data class DeliveryDetails(val items: CustomPincodeDeliveryOptions) : PdViewType()
    data class ProductCustomize(val items : PDCustomizeDataModel?) : PdViewType()
    data class ProductEngrave(val items : CustomProductEngraving?) : PdViewType()
    data class ContactUs(val items : ContactUsModel?) : PdViewType()
    data class SimilarProducts(val item: SimilarItemModel?) : PdViewType()
    data class XClusiveInfo(val item: XclusiveModel?) : PdViewType()
    data class ProdcutDetails(val items: CustomProductDescWidget) : PdViewType()
    data class ConfidenceCallOut(val item : String?) : PdViewType()
    data class priceBreakup(val item : CustomPriceBreakUp) : PdViewType()
    data class NotifyMe(val items : CustomNotifyMeModel) : PdViewType()
    data class ScrollingBanner(val items: String?) : PdViewType()
    data class TanishiqBanner(val item: String?) : PdViewType()
    data class StoreCards(val items: StoreCardModel?) : PdViewType()
    data class MoreProducts(val items: ArrayList<MoreProductModel>?) : PdViewType()
    data class EmptyItem(val items: String?) : PdViewType()
    /**
     * The qualified name is needed because, inside this class, a bare CustomerReviews resolves to
     * this nested case rather than the response model.
     */
    data class CustomerReviews(val items: com.symelix.android.mvvm.newpd.model.apiresponsemodel.CustomerReviews?) : PdViewType()

}
