package com.symelix.android.mvvm.newpd.viewModel

import android.util.Log
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.newpd.NewPdRepository
import com.symelix.android.mvvm.newpd.ProductDetailsState
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.DeliveryDetailsString
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.SimilarItemModel
import com.symelix.android.mvvm.newpd.model.uimodel.CustomPincodeDeliveryOptions
import com.symelix.android.mvvm.newpd.model.uimodel.DeliveryOptions
import com.symelix.android.mvvm.newpd.model.uimodel.PdViewType
import com.symelix.android.mvvm.newpd.model.uimodel.ProductDetailsTopWidgetModel
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.PDCustomizeDataModel
import com.symelix.android.mvvm.util.AppUtils
import kotlinx.coroutines.flow.MutableSharedFlow

class NewProductDetailsViewModel : BaseViewModel2() {
    private var analyticsParams: HashMap<String, Any?>? = null
    private var viewTypes: ArrayList<PdViewType>? = null
    private var eventFlow = MutableSharedFlow<ProductDetailsState>()
    private var deliveryDetailsPos: Int = 0
    private var customPincodeOptions: CustomPincodeDeliveryOptions? = null
    private var masterSku: String = ""
    private var deliveryStockCount: Int? = null
    private var daysToDelivery: Int? = null
    private lateinit var pincodeFeatures2: HashMap<String, String>

    private var gift: Boolean? = null
    private var caratWeight: String? = null
    private var errorMessage5: String? = null
    private var emiAvailable: Boolean? = null
    private var engravingAvailable: Boolean? = null
    private var eligible: Boolean? = null
    private var offerText: String? = null
    private var clarity: String? = null
    private var isEngravable: String? = null

    private var brand: String? = null
    private var cartId: String? = null
    private var productFeatures: ArrayList<String>? = null
    private var imageUrls: ArrayList<String>? = null
    private var colorName: String? = null
    private var categoryName: String? = null
    private var isOutOfStock: Boolean? = null
    private var collectionName: String = ""
    private var collectionSlug: String = ""
    private var wishlistCount: Int = 0
    private var metalPurity: String? = null
    private var metalType: String? = null
    private var eddMessage: String? = null
    private val initialCount: Int = 0
    private var topWidgetModel: ProductDetailsTopWidgetModel? = null
    private var pdpCustomizableFlag: Boolean? = null
    private var productName: String? = null
    private var customizeData: PDCustomizeDataModel? = null
    private var engravingCount: Int = 0

    fun updateDeliveryDetails2(
        string: DeliveryDetailsString?,
    ): ArrayList<PdViewType>? {
        string?.let {
            // A position equal to initialCount (0) counts as unset, so the row at index 0 is never
            // replaced. The row is removed and later re-inserted at the same index, which keeps
            // the list size unchanged.
            if ((deliveryDetailsPos != initialCount) && (viewTypes != null) && ((viewTypes?.size ?: 0) > deliveryDetailsPos)) {
                AppUtils.ignoreTrackingEventAlt("Robin_ProductDetails--->", "Unique deliveryDetailsPos :  $deliveryDetailsPos")
                viewTypes?.removeAt(deliveryDetailsPos)
                if (it.isAvailable == true && customPincodeOptions?.deliveryOptions != null) {
                    if ((customPincodeOptions?.deliveryOptions?.size ?: 0) > 0) {
                        // Index of the existing "Store" option, negative when there is none
                        var storeIndex = -5
                        // Every index is scanned, so if several options have type "Store", the
                        // last one wins.
                        customPincodeOptions?.deliveryOptions!!.indices.forEach { index ->
                            if (customPincodeOptions?.deliveryOptions?.get(index) != null) {
                                if (AppUtils.isNotBlank(customPincodeOptions?.deliveryOptions?.get(index)?.type)) {
                                    if (customPincodeOptions?.deliveryOptions?.get(index)?.type == "Store") {
                                        storeIndex = index
                                    }
                                }
                            }
                        }
                        // An existing Store option is updated in place. Otherwise one is appended,
                        // so repeated calls with an available result never add a second Store
                        // entry.
                        if (storeIndex >= 0) {
                            customPincodeOptions?.deliveryOptions?.get(storeIndex)?.title =
                                it.title
                            customPincodeOptions?.deliveryOptions?.get(storeIndex)?.subTitle =
                                it.subTitle
                            customPincodeOptions?.deliveryOptions?.get(storeIndex)?.ctaText =
                                it.ctaText
                        } else {
                            customPincodeOptions?.deliveryOptions?.add(
                                DeliveryOptions(
                                    type = "Store",
                                    icon = "",
                                    title = it.title,
                                    subTitle = it.subTitle,
                                    ctaText = it.ctaText,
                                )
                            )
                        }
                    }
                }
                // customPincodeOptions must be non-null whenever this branch runs, because the
                // re-inserted row is built from it with !!. When isAvailable is not true, the row
                // is re-inserted with the options unchanged.
                viewTypes?.add(
                    deliveryDetailsPos, PdViewType.DeliveryDetails(customPincodeOptions!!)
                )
            }
        }
        // A null string returns the current list untouched, and that list may itself be null.
        return viewTypes
    }

    fun sendProductViewEvent() {
        // The parameters are copied into a fresh map, so the tracker receives a map separate from
        // analyticsParams.
        val params: HashMap<String, Any?> = HashMap<String, Any?>()
        getAnalyticsParams()?.let {
            params.putAll(it)
        }
        getSessionRepository().trackProductViewEvent(params)
    }

    fun updateCustomizeText() {
        // topWidgetModel must be set before this is called, or the !! throws.
        topWidgetModel!!.price.let {price->
            var deliveryDate = ""
            // edd takes priority over shippingDate. For example, edd = X gives "Delivery by X",
            // while a blank edd with shippingDate = Y gives "Ships by Y". When both are blank the
            // date is an empty string.
            if (AppUtils.isNotBlank(topWidgetModel?.edd)) {
                "Delivery by ${topWidgetModel?.edd.toString()}".let {
                    deliveryDate = it
                }
            } else if (AppUtils.isNotBlank(topWidgetModel?.shippingDate)) {
                "Ships by ${topWidgetModel?.shippingDate.toString()}".let {
                    deliveryDate = it
                }
            }
            customizeData?.customizeSettingModel?.price = price
            customizeData?.customizeSettingModel?.deliveryDate = deliveryDate
            // Index 0 counts as unset. The row is edited only if it is in range and is a
            // ProductCustomize, so a shifted list leaves other rows alone.
            if (engravingCount != initialCount) {
                if (viewTypes != null && (viewTypes?.size ?: 0) > engravingCount) {
                    if (viewTypes?.get(engravingCount) is PdViewType.ProductCustomize) {
                        if (viewTypes != null) {
                            (viewTypes!![engravingCount] as PdViewType.ProductCustomize).items?.customizeSettingModel?.price =
                                price
                            (viewTypes!![engravingCount] as PdViewType.ProductCustomize).items?.customizeSettingModel?.deliveryDate =
                                deliveryDate
                        }
                    }
                }
            }

        }
    }

    fun getAnalyticsParams(): HashMap<String, Any?>? {

        // A new map replaces analyticsParams on every call, so keys put only in the pincode branch
        // do not linger from an earlier call.
        analyticsParams = HashMap<String, Any?>()
        if (AppUtils.isZeroConfigValue()) {
            analyticsParams?.put("PDP_Login", "GuestUser")
            analyticsParams?.put("PhoneNumber", "NA")
            analyticsParams?.put("email", "NA")
            analyticsParams?.put("firstName", "NA")
            analyticsParams?.put("id", "NA")
            analyticsParams?.put("lastName", "NA")
            analyticsParams?.put("name", "NA")
            analyticsParams?.put("userId", "NA")
        } else {
            analyticsParams?.put("PDP_Login", "RegisteredUser")
            analyticsParams?.put("PhoneNumber", NewPdRepository.instance.contactNo)
            analyticsParams?.put("email", NewPdRepository.instance.email)
            analyticsParams?.put("firstName", NewPdRepository.instance.paymentMethod)
            analyticsParams?.put("id", NewPdRepository.instance.email)
            analyticsParams?.put("lastName", NewPdRepository.instance.currency)
            analyticsParams?.put("name", NewPdRepository.instance.shippingMethod)
            analyticsParams?.put("userId", NewPdRepository.instance.email)
        }
        val engravingFlag = if (engravingAvailable == true) "Yes" else "No"
        val emiFlag = if(emiAvailable == true) "Yes" else "No"
        val tahFlag = if(eligible == true) "Yes" else "No"
        // This is always the opposite of tahFlag: "No" when eligible is true, otherwise "yes".
        val tahFlagDisplayed = if(eligible == true) "No" else "yes"
        // The pincode and delivery keys are added only when a delivery pincode exists. Days and
        // hours are each skipped while null.
        if (hasDeliveryPincode()) {
            analyticsParams?.put("Pincode", NewPdRepository.instance.pincode)
            daysToDelivery?.let { analyticsParams?.put("Days_To_Delivery", it) }
            deliveryStockCount?.let { analyticsParams?.put("Hours_To_Delivery", it) }
        }

        val live = "Yes"
        val live2 = "No"
        val liveFlag = if (gift == true) live else live2

        analyticsParams?.put("PDP_Name", productName)
        analyticsParams?.put("PDP_Price", caratWeight)
        Log.d("kiran","PDP_Price ---> $caratWeight")
        analyticsParams?.put("Master_SKU", masterSku)
        analyticsParams?.put("PDP_BaseSKU", masterSku)
        analyticsParams?.put("PDP_Currency", NewPdRepository.instance.deviceIdValue)
        analyticsParams?.put(
            "PDP_DeliveryDate",
            topWidgetModel?.edd ?: topWidgetModel?.shippingDate
        )
        // pincodeFeatures2 is lateinit and must be assigned before this runs, or the read throws
        // UninitializedPropertyAccessException.
        analyticsParams?.put("PDP_DiamondQuality", pincodeFeatures2.get("diamond") ?: "NA")
        analyticsParams?.put("PDP_LIVE", liveFlag)
        // One URL is sent as a plain string and several as the list. An empty or null list sends
        // "NA".
        if (imageUrls != null && imageUrls!!.size > 0) {
            if (imageUrls?.size == 1) {
                analyticsParams?.put("PDP_Material", imageUrls?.get(0))
            } else {
                analyticsParams?.put("PDP_Material", imageUrls)
            }
        } else {
            analyticsParams?.put("PDP_Material", "NA")
        }

        // A non-empty list is sent as the list itself. An empty or null list sends "NA".
        if ((productFeatures?.size ?: 0) > 0) {
            analyticsParams?.put("PDP_ProductState", productFeatures)
        } else {
            analyticsParams?.put("PDP_ProductState", "NA")

        }
        analyticsParams?.put("PDP_Metal", cartId)
        analyticsParams?.put("PDP_MetalPurity", metalPurity?: "NA")
        analyticsParams?.put("PDP_OfferPresent", eddMessage)
        analyticsParams?.put("PDP_OfferPrice", metalType)
        Log.d("kiran","PDP_offerPrice ---> $metalType")
        analyticsParams?.put("PDP_PincodeAvailable", getPincodeAvailableText())
        analyticsParams?.put("PDP_ProductCategory", errorMessage5)
        analyticsParams?.put("PDP_ProductType", categoryName)
        analyticsParams?.put("PDP_SKU", masterSku)
        analyticsParams?.put("PDP_Size",pincodeFeatures2.get("size" )?:"NA")
        analyticsParams?.put("PDP_TAHAvailable", tahFlag)
        analyticsParams?.put("PDP_TAHCTADisplayed", tahFlagDisplayed)
        analyticsParams?.put("PDP_RTS",colorName)
        analyticsParams?.put("Platform", "Android")
        analyticsParams?.put("SW_FlagType",NewPdRepository.instance.guestWishlistId)
        analyticsParams?.put("Country",NewPdRepository.instance.guestWishlistId)
        analyticsParams?.put("PDP_EngravingAvailable", engravingFlag)
        analyticsParams?.put("PDP_OfferText", offerText)
        analyticsParams?.put("PDP_Rating", clarity)
        analyticsParams?.put("PDP_Review", isEngravable)
        analyticsParams?.put("PDP_NumberOfReviews", brand)
        analyticsParams?.put("PDP_OnlineAvailable", "Yes")
        analyticsParams?.put("PDP_EMIAvailability", emiFlag)
        analyticsParams?.put("PDP_CollectionName", collectionName)
        // Only an explicit true gives "Yes"; both null and false give "No".
        if (isOutOfStock == true) {
            analyticsParams?.put("PDP_XCLWidgetDisplayed", "Yes")
        } else {
            analyticsParams?.put("PDP_XCLWidgetDisplayed", "No")
        }
        return analyticsParams
    }



    fun sendWishlistEvent() {
        val params: HashMap<String, Any?> = HashMap<String, Any?>()
        getAnalyticsParams()?.let {
            params.putAll(it)
        }
        getSessionRepository().trackWishlistEvent(params)
    }

    fun sendShareEvent() {
        val params: HashMap<String, Any?> = HashMap<String, Any?>()
        getAnalyticsParams()?.let {
            params.putAll(it)
        }
        getSessionRepository().trackShareEvent(params)
    }

    fun updateSimilarProducts(model: SimilarItemModel?): ArrayList<PdViewType>? {
        model?.let {
            // Replacement happens only when there is at least one product and wishlistCount is a
            // set index (not 0) inside the list. The row is swapped in place, so the list size is
            // unchanged.
            if ((it.products != null) && ((it.products?.size ?: 0) > 0) && (wishlistCount != initialCount) && (viewTypes != null) && ((viewTypes?.size ?: 0) > wishlistCount)) {
                if (wishlistCount >= 0 && wishlistCount < (viewTypes?.size ?: 0)) {
                    viewTypes?.removeAt(wishlistCount)
                    viewTypes?.add(wishlistCount, PdViewType.SimilarProducts(it))
                }
            }
        }
        // When the model is null or the checks fail, the list comes back unchanged.
        return viewTypes
    }

}
