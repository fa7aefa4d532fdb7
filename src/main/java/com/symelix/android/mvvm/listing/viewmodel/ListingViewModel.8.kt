package com.symelix.android.mvvm.listing.viewmodel

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppConstants
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel
import com.symelix.android.mvvm.common.models.LandingPageType
import com.symelix.android.mvvm.listing.ScreenState
import com.symelix.android.mvvm.listing.model.CtaInfoModel
import com.symelix.android.mvvm.listing.model.InterspersedBannersItem
import com.symelix.android.mvvm.listing.model.ListingDataModel
import com.symelix.android.mvvm.listing.model.Product
import com.symelix.android.mvvm.listing.model.SortOptionsItem
import com.symelix.android.mvvm.listing.ui.modals.ListingFilters
import com.symelix.android.mvvm.listing.ui.modals.ListingTag
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ListingViewModel(application: Application) : BaseViewModel(application) {

    private lateinit var headerText: MutableState<String>
    private lateinit var nextCursor: MutableState<String>
    private lateinit var maxCarat: MutableState<Int>
    private lateinit var currentPageCount: MutableState<Int>
    private lateinit var hasMore: MutableState<Boolean>
    private lateinit var isLoadingMore :MutableState<Boolean>
    private lateinit var cardPadding :MutableState<Dp>
    var filterState : MutableState<Boolean>  = mutableStateOf(false)
    private lateinit var bannerLinks: ArrayList<String>
    private lateinit var listingState: MutableState<ScreenState>
    private lateinit var sortOptions: List<SortOptionsItem>
    private var lastPosition: Int? = null
    private var filterModal : ListingFilters?=null

    private var ctaInfo: MutableState<CtaInfoModel?>? = null
    /**
     * For each SKU, the first slot is the enabled flag, the second is the store name and the third
     * is the store count, as read in sendProductAnalytics.
     */
    private val ctaResults: SnapshotStateMap<String, Triple<Boolean, String, Int>> = mutableStateMapOf()
    /**
     * For each SKU, this holds the status, the delivery message and the store count. It is written
     * only through updateStateB.
     */
    private val statusMapB: SnapshotStateMap<String, Triple<Boolean, String, String>> = mutableStateMapOf()
    private val eddAvailability: SnapshotStateMap<String, Triple<Boolean, String, String>> = mutableStateMapOf()
    var fetchJob2: Job? = null
    sealed class ModalState {
        object Closed : ModalState()
        object Body : ModalState()
        object DefaultState:ModalState()

    }
    fun fetchStoreAvailabilityTrialDate(pinCode: String, sku: String, trialDateFlag: Boolean) {
        viewModelScope.launch {
            N0().fetchStoreCards(
                pinCode = pinCode,
                sku = sku,
                productType = "tah",
                retry = object :RetryAction{
                    // Retrying re-runs the whole lookup with the original arguments in a new
                    // coroutine.
                    override fun retry() {
                        fetchStoreAvailabilityTrialDate(pinCode, sku, trialDateFlag)
                    }

                },
                false
            ).collect {
                // Only SUCCESS emissions are handled; loading and other states leave the map
                // untouched.
                when (it.state) {
                    ResourceState.SUCCESS -> {
                        val res =
                            it.data as Result<StoreAvailabilityResponse>
                        when (res.status) {
                            ApiState.SUCCESS -> {
                                res.data?.data?.code?.skuInfo?.let {
                                    if (it.stores.isEmpty()) {
                                        // With no stores, the message slot holds "0" rather than
                                        // text, the same as the API-error branch below.
                                        updateStateB(sku, trialDateFlag, "0", "0")
                                    } else {
                                        // When stores exist but the first store's qty differs from
                                        // QuantityNotZero, nothing is written, so any earlier
                                        // entry for this SKU stays as it was.
                                        if (Constants.QuantityNotZero == it.stores?.get(0)?.qty) {
                                            // A non-empty radarCode always records status false
                                            // with the try-at-home message. An empty radarCode
                                            // keeps the caller's trialDateFlag and leaves
                                            // storeCount blank.
                                            if (it.stores[0].radarCode != "") {
                                                updateStateB(
                                                    sku = sku,
                                                    status=false,
                                                    message = Constants.TRY_AT_HOME_DELIVERY,
                                                    storeCount ="0"
                                                )
                                            }
                                            else {
                                                updateStateB(
                                                    sku,
                                                    trialDateFlag,
                                                    message = Constants.RTS_DELIVERY,
                                                    storeCount = ""
                                                )
                                            }
                                        }
                                    }
                                }

                            }
                            else -> {
                                updateStateB(sku, trialDateFlag, "0", "0")
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }
    /**
     * One entry per SKU: a later result replaces the earlier one, and because this is a snapshot
     * map, Compose readers of statusMapB recompose on each write.
     */
    private fun updateStateB(
        sku: String,
        status: Boolean,
        message: String,
        storeCount: String,
    ) {
        statusMapB[sku] = Triple(status, message, storeCount)
    }
    suspend fun getItemsForSearch(
        page: Int,
        pageSize: Int,
        totalItems: Int,
        updatedParams: HashMap<String, Any>,
        updatedCarat: ArrayList<Int>,
        updatedPriceRange: ArrayList<Int>,
        query: String,
        retry: ()->Unit
    ): kotlin.Result<Any?>? {
        var addProductState: kotlin.Result<Any?>? = null

        // The offset is zero-based: page 2 with pageSize 20 gives offset 40. The caller's map is
        // changed in place, so the key stays set after this call returns.
        updatedParams["offset"] = page * pageSize

        N0().fetchFilteredListing(
            updatedParams,
            updatedCarat,
            updatedPriceRange,
            query,
            retry,
            true
        ).collect {
            when (it.state) {
                ResourceState.SUCCESS -> {
                    val res = it.data as Result<ListingDataModel?>
                    when (res.status) {
                        ApiState.SUCCESS -> {
                            val result = res.data?.data

                            if (result != null) {
                                // Each successful emission overwrites the previous one, so the
                                // last one wins. The wrapped value is the product list, which may
                                // itself be null.
                                addProductState = kotlin.Result.success(result?.products)
                            }
                        }
                        ApiState.ERROR -> {
                            res.message?.let {
                                addProductState = kotlin.Result.failure(Exception(it))
                            }
                        }
                    }
                }
                ResourceState.LOADING -> {

                }
                else -> {

                }
            }
        }
        // Null when the flow produced neither data nor an error message.
        return addProductState

    }
    fun sendProductAnalytics(product: Product, position: Int) {

        // A product without a SKU is looked up, and reported, under the empty key.
        val skuKey = product.sku ?: ""

        val ctaEnabled = ctaResults[skuKey]?.first == true
        val eddStatus = eddAvailability[skuKey]
        val tahStatus = statusMapB[skuKey]


        val params = hashMapOf<String, Any?>()

        // Schema-specific fields are added only when at least one of the three availability maps
        // holds a true flag for this SKU. Which fields are added is decided by ctaSchema, not by
        // which map matched.
        if (ctaEnabled || eddStatus?.first == true || tahStatus?.first == true) {
            when (ctaInfo?.value?.ctaSchema) {
                "store" -> {
                    // The second slot of ctaResults is shown as the store name and the third as
                    // the store count. A null or empty name falls back to the fixed text below,
                    // without a count.
                    if (!ctaResults[skuKey]?.second.isNullOrEmpty()) {
                        params["LP_StoreNameDisplayed"] = ctaResults[skuKey]?.second ?: ""
                        params["LP_StoreAddCount"] =
                            ctaResults[skuKey]?.third?.toString() ?: ""
                    } else {
                        params["LP_StoreNameDisplayed"] = "No Stores Available"
                    }
                }

                "edd" -> {
                    params["LP_DeliveryDateDisplayed"] =
                        "${eddStatus?.second} ${eddStatus?.third}"
                }

                "tah" -> {
                    params["LP_DeliveryDateDisplayed"] =
                        "${tahStatus?.second} ${tahStatus?.third}"
                }
            }
        }


        if (product.isRts == true) {
            params["LP_ready_to_ship"] = AppConstants.YES
        }

        params["LP_Position"] = position
        params["LP_Material"] = product.materialName ?: ""
        params["LP_MetalPurity"] = product.metalPurity ?: ""
        params["LP_Name"] = product.name ?: ""
        params["LP_Offer"] = product.offer ?: ""
        params["LP_OfferPresent"] =
            if (product.offer.isNullOrEmpty()) "No" else "Yes"
        params["LP_SKU"] = skuKey
        params["Master_SKU"] = skuKey
        params["LP_ListPrice"] = product.formattedPrice ?: ""
        params["LP_OfferPrice"] = product.formattedFinalPrice ?: ""
        // Only an explicit enabled == false gives "No"; a product with no videoMedia is reported
        // as "Yes".
        params["LP_ProductVideoExist"] =
            if (product.videoMedia?.enabled == false) "No" else "Yes"

        // Filter parameters are merged last, so any key they share with the product fields above
        // overrides them.
        filterModal?.buildAnalyticsParams()?.let { it -> params.putAll(it) }

        localRepository.trackLpProductClick(params)
    }

    fun fetchStoreListingData(pinCode: String) {
        viewModelScope.launch {
            N0().fetchStoreForSelection(pinCode,
                retry = object :RetryAction{
                    override fun retry() {
                        fetchStoreListingData(pinCode)
                    }

                }
            ).collect {
                when (it.state) {
                    ResourceState.SUCCESS -> {
                        val res = it.data as Result<*>
                        when (res.status) {
                            ApiState.SUCCESS -> {
                                res.data?.let {
                                    (it as? List<Shop>)?.let {
                                        // The flag is set for any list, even an empty one, in
                                        // which case defaultStoreCode becomes null. The address
                                        // comes from stored settings, not from this response.
                                        storeInfoFlag = true
                                        userStoreAddress = AppSettings.getInstance().getString(AppSettings.KEY_STORE_PICKUP_ADDRESS)
                                        defaultStoreCode = it.firstOrNull()?.code
                                        Log.d("UserStoreInfo",""+it.firstOrNull())
                                    }

                                }
                            }
                            ApiState.ERROR -> {
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }

    }

    /**
     * A null tag maps to NotSet, while an unrecognised tag returns null. Branches are checked in
     * order, so if two tags share a value, the first one listed wins.
     */
    fun landingPageTypeOf(tag: String?): LandingPageType ? =
        when (tag) {
            null -> LandingPageType.NotSet
            ListingTag.TahTag.value -> LandingPageType.Tah
            ListingTag.XclusiveTag.value -> LandingPageType.Xclusive
            ListingTag.EmiTag.value -> LandingPageType.Emi
            ListingTag.GiftsTag.value -> LandingPageType.Gifts
            ListingTag.EarringsTag.value -> LandingPageType.Earrings
            ListingTag.StoreTag.value -> LandingPageType.Store
            ListingTag.PartnershipTag.value -> LandingPageType.Partnership
            ListingTag.ProductOfTheDayTag.value -> LandingPageType.ProductOfTheDay
            ListingTag.OldGoldExchangeTag.value -> LandingPageType.OldGoldExchange
            ListingTag.StaticTag.value -> LandingPageType.Static
            ListingTag.CustomizationTag.value -> LandingPageType.Customization
            ListingTag.TwoDaysDeliveryTag.value -> LandingPageType.TwoDaysDelivery
            ListingTag.CollectionsTag.value -> LandingPageType.Collections
            ListingTag.GiftCardTag.value -> LandingPageType.GiftCard
            ListingTag.ClaimVoucherTag.value -> LandingPageType.ClaimVoucher
            ListingTag.EncircleTag.value -> LandingPageType.Encircle
            ListingTag.StorePickupTag.value -> LandingPageType.StorePickup
            ListingTag.ShayaTag.value -> LandingPageType.Shaya
            ListingTag.ClPopTag.value -> LandingPageType.ClPop
            ListingTag.WhatsappTag.value -> LandingPageType.Whatsapp
            ListingTag.ClLiveTag.value -> LandingPageType.ClLive
            else -> null
        }
    fun fetchTahAvailability(
        listingViewModel: ListingViewModel,
        sku: String,
        pincode: String?
    ) {
        viewModelScope.launch {
            N0().fetchStoreCardsByFeatures(
                sku = sku,
                pincode = pincode,
                productType = "tah",
                showTryAtHomeDeliveryIfServiceable = true,
                retry = object :RetryAction{
                    override fun retry() {
                        fetchTahAvailability(listingViewModel, sku, pincode)
                    }

                },
                isPincodeValid = true

            ).collect {
                when (it.state) {
                    ResourceState.SUCCESS -> {
                        val res =
                            it.data as Result<StoreAvailabilityResponse>
                        when (res.status) {
                            ApiState.SUCCESS -> {
                                res.data?.data?.code?.skuInfo?.let {
                                    if (it.stores.isEmpty()) {
                                        // Writes go to the listingViewModel argument, not
                                        // necessarily to this instance.
                                        listingViewModel.updateState(sku, false, "", "0")
                                    } else {
                                        // Same rules as fetchStoreAvailabilityTrialDate, but the
                                        // status written here is fixed: true whenever stock is
                                        // found, false with an empty message when there are no
                                        // stores or the call fails.
                                        if (Constants.QuantityNotZero== it.stores[0]?.qty) {
                                            if (it.stores[0].radarCode != "") {
                                                listingViewModel.updateState(
                                                    sku = sku,
                                                    status=true,
                                                    message = Constants.TRY_AT_HOME_DELIVERY,
                                                    storeCount ="0"
                                                )
                                            }
                                            else {
                                                listingViewModel.updateState(
                                                    sku, true,
                                                    message = Constants.RTS_DELIVERY,
                                                    storeCount = ""
                                                )
                                            }
                                        }
                                    }

                                }
                            }
                            else -> {

                                listingViewModel.updateState(sku, false, "", "0")
                            }
                        }
                    }
                    else -> {
                    }
                }
            }

        }

    }

    fun onInterspersedBannerClick(banner: InterspersedBannersItem?, id: Int, index: Int) {
        // Tracking runs synchronously before the click handling is launched. A null banner does
        // neither.
        banner?.let {
            trackBannerClick(banner, index,id)
        }
        banner?.let {
            viewModelScope.launch {
                InterspersedBannerClickCoroutine(banner, this@ListingViewModel, banner)
            }
        }
    }

    fun onSortOptionChanged(changedSortOption: String) {
        // nextCursor is lateinit, so this throws UninitializedPropertyAccessException if it has
        // not been assigned yet.
        localRepository.trackSortOptionChanged(filterModal?.buildAnalyticsParams(), nextCursor.value,changedSortOption)

    }
    fun logSourceType(sourceType: String) {
        localRepository.trackSubmitPinCode(filterModal?.buildAnalyticsParams(),sourceType)

    }


}
