/*
 * Drives the home screen: loads the home layout and its side data from HomeRepository, turns each
 * server widget into a HomeViewType slot, and sends every update to the view as a HomeState
 * through eventFlow. initialize clears the previous load and fires independent IO coroutines
 * through sendEvent for coupons, TAH cart, products, occasions, subscription status, rewards and
 * the main home response, then asks for cart info after a 200 ms delay. Those responses can arrive
 * in any order. So most handlers both cache their data in a field and swap matching Empty*
 * placeholders in homeViewTypes, re-emitting HomePageContent, while getHomeViewTypes uses whatever
 * data has already arrived when the layout is built. Wishlist actions go through
 * routeWishlistEvent and sendWishlistEvent, and the track* methods send analytics built by
 * buildCommonAnalytics or buildAnalyticsMap.
 */
package com.symelix.android.mvvm.home.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.home.HomeRepository
import com.symelix.android.mvvm.home.view.HomeState
import com.symelix.android.mvvm.util.AppUtils
import com.symelix.android.mvvm.util.helpers.AppPreferences
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException
import android.graphics.Color
import android.os.Handler
import com.symelix.android.Utils.AppUtils as LegacyAppUtils
import com.symelix.android.models.TahCart.TAHCustomData
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.models.cartModel.StatusWrapperModel
import com.symelix.android.mvvm.common.OrderStatusPopupModel
import com.symelix.android.mvvm.common.models.Brand
import com.symelix.android.mvvm.common.models.LandingPageType
import com.symelix.android.mvvm.home.models.AutoPlayVideoWidgetModel
import com.symelix.android.mvvm.home.models.BannerModel
import com.symelix.android.mvvm.home.models.CardItem
import com.symelix.android.mvvm.home.models.CardItemModel
import com.symelix.android.mvvm.home.models.CategoriesGridModel
import com.symelix.android.mvvm.home.models.CategoryItem
import com.symelix.android.mvvm.home.models.CategoryModel
import com.symelix.android.mvvm.home.models.CollectionCarouselListModel
import com.symelix.android.mvvm.home.models.CollectionsCarouselModel
import com.symelix.android.mvvm.home.models.ConfidenceMarqueeModelItem
import com.symelix.android.mvvm.home.models.ConfidenceMarqueeModelModel
import com.symelix.android.mvvm.home.models.CustomScannerWidget
import com.symelix.android.mvvm.home.models.GridItem
import com.symelix.android.mvvm.home.models.HeroBannerModel
import com.symelix.android.mvvm.home.models.HomeViewType
import com.symelix.android.mvvm.home.models.HomeViewTypesWrapper
import com.symelix.android.mvvm.home.models.HorizontalListItemModel
import com.symelix.android.mvvm.home.models.OccasionItemModel
import com.symelix.android.mvvm.home.models.OccassionModel
import com.symelix.android.mvvm.home.models.PincodeBottomSheetModel
import com.symelix.android.mvvm.home.models.PincodeWidgetModel
import com.symelix.android.mvvm.home.models.PopModel
import com.symelix.android.mvvm.home.models.ProductGridOrTahModel
import com.symelix.android.mvvm.home.models.ProductModel
import com.symelix.android.mvvm.home.models.RewardsModel
import com.symelix.android.mvvm.home.models.StaggeredGridModel
import com.symelix.android.mvvm.home.models.TestimonialMainModel
import com.symelix.android.mvvm.home.models.TestimonialModel
import com.symelix.android.mvvm.home.models.response.AppHomepageWidget
import com.symelix.android.mvvm.home.models.response.Banner
import com.symelix.android.mvvm.home.models.response.HomeResponseModel
import com.symelix.android.mvvm.home.models.response.PersonalizedData
import com.symelix.android.mvvm.home.models.response.PlanOfPurchaseCta
import com.symelix.android.mvvm.home.models.response.PopDataModel
import com.symelix.android.mvvm.home.models.response.RecentlyViewed.RecentlyViewedModel
import com.symelix.android.mvvm.home.models.response.RecommendedProducts.RecommendedProducts
import com.symelix.android.mvvm.home.models.response.RewardsResponseModel
import com.symelix.android.mvvm.home.models.response.StaggeredMainModel
import com.symelix.android.mvvm.home.models.response.StatusDataModel
import com.symelix.android.mvvm.home.models.response.StatusWrapperDataModel
import com.symelix.android.mvvm.home.models.response.Video
import com.symelix.android.mvvm.home.models.response.Widget
import com.symelix.android.mvvm.home.models.response.Xclusive
import com.symelix.android.mvvm.home.models.response.bestsellers.HomeBestsellers
import com.symelix.android.mvvm.home.models.response.symelix_moments.SymelixMomentsModel
import com.symelix.android.mvvm.home.models.response.homeCouponse.HomeCoupon
import com.symelix.android.mvvm.home.models.response.occasions.OccassionBannerResponseModel
import com.symelix.android.mvvm.home.view.HomeFragment
import com.symelix.android.mvvm.shaya.model.wishlist.WishListAddOrDelete
import com.symelix.android.mvvm.tah.tahCart.model.TahCartModel
import com.symelix.android.mvvm.util.helpers.UserPreferences
import com.symelix.android.mvvm.util.nullToEmpty
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.mvvm.util.repos.AnalyticsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import retrofit2.Response

/**
 * The view reads stateFlow, and the fields below cache the latest responses. A widget built later,
 * or a placeholder filled later, can then use data that arrived earlier. Work runs either on
 * Dispatchers.IO or on the default dispatcher of viewModelScope, and the helpers it calls are
 * HomeRepository.instance, AppPreferences and sessionRepository.
 */
class HomeViewModel(private val application: Application) : BaseViewModel2(application) {

    /**
     * Runs one EVENT_* request in the caller's coroutine and hands its Response to the same
     * handler that sendEvent uses for that data. Only EVENT_HOME_REFRESH emits Loading first and
     * has its own catch. That catch emits Idle so the loading state ends before the error is
     * shown. Every other thrown error reaches the outer catch and goes through emitError. Events
     * outside the EVENT_* group fall to else and do nothing.
     */
    private suspend fun fetchHomePageContent(event : HomeEvent) {
        try {
            Log.d("PVN", "---> Before Call ReqType: $event")
           when(event){
               HomeEvent.EVENT_HOME_REFRESH->{
                   eventFlow.emit(HomeState.Loading)
                   try {
                       HomeRepository.instance.fetchHomeResponse(recentlyViewedIds).let {
                           handleHomeResponse(it)
                       }
                   } catch (e: Exception) {
                       eventFlow.emit(HomeState.Idle)
                       emitError(e)
                   }

               }
               HomeEvent.EVENT_LOAD_OFFERS->{
                   HomeRepository.instance.fetchTahCartModel().let {
                       handleTahCustomDataResponse(it)
                   }
               }
               HomeEvent.EVENT_PARTIAL_PDP_SKUs->{
                   AppUtils.ignoreTrackingEventAlt("AVO", "Alex ---> inside Bestsellers API Call")
                   HomeRepository.instance.fetchBestsellers().let {
                       handleBestsellersResponse(it)
                   }
               }
               HomeEvent.EVENT_RESET->{
                   HomeRepository.instance.fetchRewards().let {
                       handleRewardsResponse(it)
                   }
               }
               HomeEvent.EVENT_LOAD_CART_COUNT->{
                   // Either endpoint's result goes to the same handler, handlePopResponse.
                   if (AppUtils.isNewListingEnabled() == true){
                       HomeRepository.instance.fetchSubscriptionInfo("home_page").let {
                           handlePopResponse(it)
                       }
                   }
                   else {
                       HomeRepository.instance.fetchSubscriptionStatus().let {
                           handlePopResponse(it)
                       }
                   }
               }
               HomeEvent.EVENT_FULL_PDP_SKUs->{
                   AppUtils.ignoreTrackingEventAlt("AVO", "Alex ---> inside RecentlyViewed API Call")
                   HomeRepository.instance.fetchRecentlyViewed(recentlyViewedIds).let {
                       handleRecentlyViewedResponse(it)
                   }
               }
               HomeEvent.EVENT_PINCODE_AVAILABILITY_SETUP->{
                   HomeRepository.instance.fetchTahCart().let {
                       handleTahCartResponse(it)
                   }
               }
               HomeEvent.EVENT_FETCH_RECOMMENDED_PRODUCTS->{
                   // Recommendations are requested only when at least one recommended id was
                   // passed to initialize.
                   if (recommendedIds?.size!! >= 1) {
                       HomeRepository.instance.fetchRecommendedProducts(recommendedIds,deviceType).let {
                           handleRecommendedResponse(it)
                       }
                   }
               }
               HomeEvent.EVENT_FETCH_CUSTOMISED_COUPONS->{
                   HomeRepository.instance.fetchHomeCoupons().let {
                       handleCouponResponse(it)
                   }
               }
               HomeEvent.EVENT_FETCH_OCCASION_BANNER->{
                   // The occasion banner is requested with the stored user id, which is null when
                   // no preferences instance exists.
                   HomeRepository.instance.fetchOccasionBanner(AppPreferences.getInstance()?.userId).let {
                       handleOccasionsResponse(it)
                       Log.d("PVN", "Robin -> occassion response was received in fetchhomepage content")
                   }
               }
               HomeEvent.EVENT_FETCH_SYMELIX_MOMENTS->{
                   HomeRepository.instance.fetchSymelixMoments().let {
                       handleSymeLixMomentsResponse(it)
                   }
               }
               else -> Unit
           }

            Log.d("PVN", "---> After Call ReqType: $event")
        }catch (e : Exception){
            Log.d("PVN", "---> Exception in coroutine ReqType: $event")
            emitError(e)
        }
    }

    /**
     * A coroutine exception handler, registered under the CoroutineExceptionHandler key so it can
     * be added to a launch context. Only an HttpException with code 422 or 401 is acted on. In
     * that case the user is logged out through logOut with the stored user id, and the server's
     * error message is emitted as ValidAuthToken. This handler ignores every other throwable.
     */
    private class AuthErrorHandler(private val viewModel: HomeViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception is HttpException) {
                if (exception.code() == 422 || exception.code() == 401) {
                    viewModel.logOut(AppPreferences.getInstance()?.userId)
                    viewModel.viewModelScope.launch {
                        // handleException is not a suspend function, so the message lookup and the
                        // emit run inside a newly launched viewModelScope coroutine.
                        val message = AppUtils.getErrorMessage(viewModel.getApplication<Application>().applicationContext,exception.response()?.errorBody())
                        viewModel.eventFlow.emit(HomeState.ValidAuthToken(message))
                    }
                }
            }
        }
    }

    /**
     * The built home layout, with one entry per server widget in response order, rebuilt by
     * getHomeViewTypes. Late handlers replace Empty* placeholders in place by index.
     * emitPopWidgets relies on an entry's index matching the same index in homeResponse.widgets.
     * It is null before the first usable home response and after clearHomeData.
     */
    var homeViewTypes: ArrayList<HomeViewType>? = null

    /**
     * Body of the last successful home response. emitPopWidgets reads the widget title at a
     * placeholder's index from it.
     */
    private var homeResponse: HomeResponseModel? = null

    /**
     * Last recently viewed list. buildProductsWidget uses it when it arrived before the layout was
     * built.
     */
    private var recentlyViewed: RecentlyViewedModel? = null

    /**
     * Replaced on every successful recommendations response, even one with no products, which then
     * makes a later layout show EmptyRecommended.
     */
    var recommendedProducts: RecommendedProducts? = null
        private set

    private var bestsellers: HomeBestsellers? = null

    /**
     * Last cart info whose item_qty was non-null. emitCartInfo re-emits it, null included.
     * initialize clears it.
     */
    private var cartInfoModel: CartInfoModel? = null

    /**
     * Only cleared here. handleCouponResponse emits coupons straight from the response without
     * storing them in this field.
     */
    var homeCoupon: HomeCoupon? = null

    /**
     * Last successful rewards body. getHomeViewTypes reuses it when its status code is true, so
     * rewards that arrive before the layout still fill the xclusive slot.
     */
    private var rewardsResponse: RewardsResponseModel? = null

    var tahCartModel: TahCartModel? = null
        private set

    /**
     * Set only from a successful custom data response. A failed response leaves the previous
     * value.
     */
    var tahCustomData: TAHCustomData? = null
        private set

    /**
     * Last successful subscription status body. It decides whether a pop_cards widget is built at
     * once or left as EmptyPop.
     */
    var popData: PopDataModel? = null

    /**
     * Taken from the home response and emitted right after the layout as CountryInfo.
     */
    var personalizedData: PersonalizedData? = null
        private set

    /** The home toolbar header: a signed-in customer's first name; none for a guest. */
    fun getHomeHeader(): String? =
        if (HomeRepository.instance.isGuest()) null
        else AppPreferences.getExistingInstance()?.getProfileFirstName()?.takeIf { it.isNotBlank() }

    /**
     * Built from the first banner of a symelix_moments widget. mapSymelixMomentsData puts it into
     * the EmptyEmotions slot once moments data is accepted. initialize resets it to null.
     */
    private var customScannerWidget: CustomScannerWidget? = null

    /**
     * Last moments body that had sender data or video data. isMomentsPending and shouldShowMoments
     * read its flags, and initialize does not clear it.
     */
    private var symelixMoments: SymelixMomentsModel? = null

    /**
     * Mapped occasion banner. It is null until a successful response with a true status code, and
     * a later such response can set it back to null.
     */
    private var occasionModel: OccassionModel? = null

    /**
     * Only an accepted moments response in handleSymeLixMomentsResponse sets this, and
     * initialize resets it.
     */
    var momentsAvailable = false
        private set

    /**
     * Status returned by the token validity check. A null wrapper sets it to null.
     */
    var statusData: StatusDataModel? = null
        private set

    /**
     * Created with no replay and no buffer. An emit suspends until every current collector has
     * taken the value, and a value emitted while nobody collects is lost. A view that subscribes
     * late misses earlier states such as HomePageContent.
     */
    internal val eventFlow = MutableSharedFlow<HomeState>()

    val stateFlow: SharedFlow<HomeState> = eventFlow.asSharedFlow()

    /**
     * Products in the last products widget of the TAH cart. It is recomputed on each TAH cart
     * response and whenever a tah_cart widget is built.
     */
    var tahCartItemCount = 0
        private set

    /**
     * Ids passed to initialize. Three or more select the full products path, and the ids are sent
     * with the home and recently viewed requests.
     */
    var recentlyViewedIds: ArrayList<String>? = null
        private set

    var recommendedIds: ArrayList<String>? = null
        private set

    var deviceType: String? = null
        private set

    /**
     * These three tags come from the view in routeWishlistEvent and applyWishlistEvent. The add
     * and remove tags come back in WishlistSuccess to say which operation finished.
     */
    val wishlistCreateId = "create_wishlist_id"

    val wishlistAddId = "wishlist_add"

    val wishlistRemoveId = "wishlist_remove"

    /**
     * First non-blank moments video URL from the last accepted moments response. It is reset to
     * empty whenever a successful moments response is handled.
     */
    var momentsUrl: String = ""
        private set

    var homeInflated: Boolean = false

    /**
     * Set once order status has been shown, so the cart sheet stays hidden; onRefresh clears it.
     */
    var isReady: Boolean = false

    /**
     * Last pincode widget model built. Each layout that contains a pincode widget overwrites it.
     */
    private var pincodeWidgetModel: PincodeWidgetModel? = null

    /**
     * Starts a full home load. Each request goes through sendEvent and runs in its own IO
     * coroutine, so the requests start in the order written here but their responses may arrive in
     * any order. With three or more recently viewed ids the full path runs (recently viewed plus
     * recommendations); with fewer, bestsellers plus recommendations. Example: two ids give
     * PartialProductsEvent and null ids count as 0. It must be called on a thread with a Looper,
     * because the delayed cart refresh uses Handler().
     */
    fun initialize(recentlyViewedIds: ArrayList<String>?, recommendIds: ArrayList<String>?, deviceType: String) {
        momentsAvailable = false
        // Clearing first keeps a new load from mixing old products, coupons or TAH cart data into
        // the new list. popData, rewardsResponse, occasionModel and symelixMoments are not
        // cleared here and carry over.
        clearHomeData()
        this.deviceType = deviceType
        // The previous id lists are emptied in place before the new references are stored.
        this.recentlyViewedIds?.clear()
        this.recommendedIds?.clear()
        this.recentlyViewedIds = recentlyViewedIds
        this.recommendedIds = recommendIds
        this@HomeViewModel.customScannerWidget = null
        cartInfoModel = null
        // When isZeroConfigValue holds, every stored moments flag, counter and link is reset, so
        // the next moments response starts from zero.
        if (AppUtils.isZeroConfigValue()) {
            HomeFragment.isRefresh = false
            HomeRepository.instance.setVideoExists(false)
            HomeRepository.instance.setMomentsBottomSheetShowCount(0)
            HomeRepository.instance.setNewMomentsVideoCount(0)
            HomeRepository.instance.setOldMomentsVideoCount(0)
            HomeRepository.instance.saveVideoLink("")
            HomeRepository.instance.saveMomentsVideoLink("")
        }
        sendEvent(HomeEvent.LoadOffersEvent)
        sendEvent(HomeEvent.LoadCartEvent)

        var APIAllowed = false

        var recentlyViewedSize = if (!this.recentlyViewedIds.isNullOrEmpty()) this.recentlyViewedIds!!.size else 0
        APIAllowed = if (recentlyViewedSize >= 3) true else false
        if(APIAllowed) sendEvent(HomeEvent.FullProductsEvent) else sendEvent(HomeEvent.PartialProductsEvent)

        // Only the en_IN locale requests these. PincodeSetupEvent loads the occasion banner and
        // needs a stored delivery pincode, while LocationEvent loads the subscription status.
        if (AppPreferences.getExistingInstance()?.locale.equals("en_IN")) {
            if(AppPreferences.getExistingInstance()?.getDeliveryPincode() != null){
                sendEvent(HomeEvent.PincodeSetupEvent)
            }
            sendEvent(HomeEvent.LocationEvent)
        }

        sendEvent(HomeEvent.LoadHomeEvent)
        sendEvent(HomeEvent.LoadAccountEvent)

        // Token validity is checked unless isLoginStatusZero reports true. The result lands in
        // statusData.
        if (LegacyAppUtils.isLoginStatusZero() == false) {
            fetchAuthTokenValidity()
        }
        // The cart info request runs 200 ms later through RefreshEvent, which calls fetchCartInfo.
        // The delay is posted on the calling thread's looper.
        Handler().postDelayed({
            sendEvent(HomeEvent.RefreshEvent)
        }, 200)


    }

    /**
     * While homeViewTypes is null, every map*Data function returns early. So responses from the
     * new load only patch placeholders once the new layout exists.
     */
    private fun clearHomeData() {
        homeViewTypes = null
        bestsellers = null
        recentlyViewed = null
        recommendedProducts = null
        tahCartModel = null
        homeCoupon = null
    }

    /**
     * Maps a view tag to its wishlist event. Any other tag, null included, is ignored.
     * savePincodeAndRoute also calls this to follow a wishlist create with an add.
     */
    fun routeWishlistEvent(eventTag: String?, productSku: String?) {
        when (eventTag) {
            wishlistCreateId -> {
                sendWishlistEvent(HomeEvent.CreateWishlistEvent, productSku)
            }

            wishlistAddId -> {
                sendWishlistEvent(HomeEvent.AddWishlistEvent, productSku)
            }

            wishlistRemoveId -> {
                sendWishlistEvent(HomeEvent.RemoveWishlistEvent, productSku)
            }
        }
    }

    // Loads the data behind each home event and hands the responses to their handlers
    private fun sendEvent(event: HomeEvent) {
        // Each event gets its own IO coroutine, so no event waits for another. A throw from the
        // repository or a handler is caught here and sent through emitError without stopping the
        // other events. Within one event the calls run in order. LoadCartEvent handles the TAH
        // cart before the custom data, and the product events handle recently viewed or
        // bestsellers before recommendations. Events with no branch here, such as ResetEvent, do
        // nothing.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                when (event) {
                    HomeEvent.LoadOffersEvent -> handleCouponResponse(HomeRepository.instance.fetchHomeCoupons())
                    HomeEvent.LoadCartEvent -> {
                        handleTahCartResponse(HomeRepository.instance.fetchTahCart())
                        handleTahCustomDataResponse(HomeRepository.instance.fetchTahCartModel())
                    }
                    HomeEvent.FullProductsEvent -> {
                        handleRecentlyViewedResponse(HomeRepository.instance.fetchRecentlyViewed(recentlyViewedIds))
                        handleRecommendedResponse(HomeRepository.instance.fetchRecommendedProducts(recommendedIds, deviceType))
                    }
                    HomeEvent.PartialProductsEvent -> {
                        handleBestsellersResponse(HomeRepository.instance.fetchBestsellers())
                        handleRecommendedResponse(HomeRepository.instance.fetchRecommendedProducts(recommendedIds, deviceType))
                    }
                    HomeEvent.PincodeSetupEvent -> handleOccasionsResponse(HomeRepository.instance.fetchOccasionBanner(AppPreferences.getInstance()?.userId))
                    HomeEvent.LocationEvent -> handlePopResponse(HomeRepository.instance.fetchSubscriptionStatus())
                    HomeEvent.LoadHomeEvent -> handleHomeResponse(HomeRepository.instance.fetchHomeResponse(recentlyViewedIds))
                    HomeEvent.LoadAccountEvent -> handleRewardsResponse(HomeRepository.instance.fetchRewards())
                    HomeEvent.MomentsUnavailableEvent -> handleSymeLixMomentsResponse(HomeRepository.instance.fetchSymelixMoments())
                    HomeEvent.RefreshEvent -> fetchCartInfo()
                    else -> Unit
                }
            } catch (e: Exception) {
                emitError(e)
            }
        }
    }

    private fun sendWishlistEvent(event: HomeEvent, productSku: String?) {
        // A blank or null SKU does nothing. CreateWishlistEvent first fetches a session id and
        // passes it with the SKU to savePincodeAndRoute, which stores it and re-routes the request
        // as an add. Repository errors go through emitError.
        if (AppUtils.isNotBlank(productSku)) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    when (event) {
                        HomeEvent.CreateWishlistEvent -> savePincodeAndRoute(HomeRepository.instance.fetchSessionId(), productSku)
                        HomeEvent.AddWishlistEvent -> handleWishlistAdd(HomeRepository.instance.addWishlistItem(productSku), productSku)
                        HomeEvent.RemoveWishlistEvent -> handleWishlistRemove(HomeRepository.instance.removeWishlistItem(productSku), productSku)
                        else -> Unit
                    }
                } catch (e: Exception) {
                    emitError(e)
                }
            }
        }
    }

    /**
     * Counts one more showing of the moments bottom sheet, so a null stored count becomes 1.
     * shouldShowMoments compares this count against the maximum.
     */
    fun incrementOccasionCount() {
        val currentCount = HomeRepository.instance.getMomentsBottomSheetShowCount() ?: 0
        HomeRepository.instance.setMomentsBottomSheetShowCount(currentCount + 1)
    }

    /**
     * Only records the scan-your-gift click in analytics; no data is reloaded.
     */
    fun refreshAccount() {
        sessionRepository.trackScanYourGiftClick()
    }

    /**
     * On success the body, possibly null, replaces popData and is pushed into any EmptyPop slots
     * by emitPopWidgets; getHomeViewTypes also reuses popData if the layout is built later. A
     * failure emits Failure with the server's error message and leaves popData as it was.
     */
    private suspend fun handlePopResponse(response: Response<PopDataModel>) {
        if (response.isSuccessful) {
            popData = response.body()
            emitPopWidgets(popData)
        } else {
            Log.d("Flow", "---> failure emit pop")
            eventFlow.emit(
                HomeState.Failure(
                    AppUtils.getErrorMessage(
                        application,
                        response.errorBody()
                    )
                )
            )
        }
    }

    /**
     * Idle is emitted first in every case, so a loading state ends even when the response fails or
     * has no widgets. A null body or null widgets stores homeResponse and emits nothing more.
     * Otherwise getHomeViewTypes rebuilds homeViewTypes, which can emit rewards and pop updates of
     * its own. The full layout is emitted only after that, followed by CountryInfo with the
     * personalized data.
     */
    private suspend fun handleHomeResponse(response: Response<HomeResponseModel>) {
        eventFlow.emit(HomeState.Idle)
        if (!response.isSuccessful) {
            Log.d("Flow", "---> failture emit")
            eventFlow.emit(
                HomeState.Failure(
                    AppUtils.getErrorMessage(
                        application,
                        response.errorBody()
                    )
                )
            )
            return
        }

        homeResponse = response.body()
        val model = response.body()
        Log.d("PVN", "---> ${response.body() as HomeResponseModel}")
        Log.d("PVN", "---> $model")
        Log.d("Flow", "---> Main Home Response received")
        if (model == null || model.widgets == null) {
            return
        }
        val homeViews = getHomeViewTypes(model)
        Log.d("PVN", "---> NetworkState.Success")

        val homeViewTypesWrapper = HomeViewTypesWrapper()
        homeViewTypesWrapper.list.addAll(homeViews)
        Log.d("Flow", "---> HomePageContent emit Main Home Response")
        eventFlow.emit(HomeState.HomePageContent(homeViewTypesWrapper))
        personalizedData = model.personalizedData
        Log.d("Flow", "---> CountryInfo emit")
        eventFlow.emit(HomeState.CountryInfo(personalizedData))
    }

    /**
     * Null categories give an empty list rather than null, so the HorizontalList slot still
     * exists. Each category's label becomes the item title, its image is passed twice, and the two
     * numbers are the same for every item.
     */
    private fun buildHorizontalList(widget: Widget): ArrayList<HorizontalListItemModel> {
        val categories = widget.categories
        val list = ArrayList<HorizontalListItemModel>()
        categories?.forEach {
            list.add(
                HorizontalListItemModel(
                    it.label,
                    it.image,
                    72,
                    64,
                    null,
                    null,
                    it.textColor,
                    LandingPageType.getByScreenName(it.landingPage),
                    Brand.fromString(it.brand),
                    it.filters,
                    it.shayaFilters,
                    it.image,
                    it.filterKeys
                )
            )
        }
        return list
    }

    // Builds a model for every banner and keeps the last one
    private fun buildHeroBanners(item: List<Banner?>?): HeroBannerModel? {
        var model: HeroBannerModel? = null
        if (!item.isNullOrEmpty()) {
            item.forEach {
                // Color.parseColor throws when bgColor or textColor is null or cannot be parsed.
                // That throw ends the whole layout build and reaches the catch of the coroutine
                // that handled the home response. Both filters arguments are cast to HashMap, so
                // another Map type throws ClassCastException.
                model = HeroBannerModel(
                    it?.image,
                    it?.title,
                    it?.subTitle,
                    Color.parseColor(it?.bgColor),
                    Color.parseColor(it?.textColor),
                    it?.filters as HashMap<String, Any>?,
                    "T&C*",
                    it?.hasTc,
                    it?.isVideo,
                    it?.videoUrl,
                    LandingPageType.getByScreenName(it?.landingDestination),
                    Brand.fromString(it?.brand),
                    it?.filters as HashMap<String, Any>?,
                    it?.shayaFilters,
                    it?.title,
                    it?.keyFilters as ArrayList<Int>?
                )
            }
        }

        return model
    }

    // Builds a model for every video and keeps the last one
    private fun buildAutoPlayVideo(item: List<Video?>?): AutoPlayVideoWidgetModel? {
        Log.d("meera", "GET ITEMS --> auto play video banner")
        var model: AutoPlayVideoWidgetModel? = null
        if (!item.isNullOrEmpty()) {
            item.forEach {
                Log.d("meera", "LOOP --> GET ITEMS --> auto play video banner")
                // A null landingPage becomes the text "null" through toString before the
                // screen-name lookup. Only URL, title, brand and landing page come from the video;
                // the other fields are null.
                model = AutoPlayVideoWidgetModel(
                    it?.videoUrl,
                    null,
                    null,
                    it?.title,
                    Brand.fromString(it?.brand),
                    LandingPageType.getByScreenName(it?.landingPage.toString()),
                    null
                )
            }
        }

        return model
    }

    /**
     * Null or empty banners give null, not an empty model. Each banner adds its image and title in
     * order, and a null banner adds an all-null item.
     */
    private fun buildConfidenceMarquee(item: List<Banner?>?): ConfidenceMarqueeModelModel? {
        val list = ArrayList<ConfidenceMarqueeModelItem>()
        if (!item.isNullOrEmpty()) {
            item.forEach {
                list.add(
                    ConfidenceMarqueeModelItem(
                        it?.image, it?.title
                    )
                )
            }
            return ConfidenceMarqueeModelModel(list)
        }
        return null
    }

    private fun buildCustomScanner(item: List<Banner>?): CustomScannerWidget? {
        // Only the first banner is read. The !! cannot throw because the list was just found
        // non-empty.
        val momentsmodel = if (item.isNullOrEmpty().not()) {
            val moments = item!![0]
            CustomScannerWidget(
                moments.title,
                moments.subTitle,
                moments.image,
                moments.landingDestination
            )
        } else null
        return momentsmodel
    }

    private fun buildOccasionModel(widget: Widget): OccassionModel {
        // hasViewAll is set on the stored occasionModel instance itself, so the change is shared by
        // every slot that holds it.
        return occasionModel?.apply { this.hasViewAll = widget.viewAll == true } ?: kotlin.run {
            OccassionModel(
                "",
                "",
                null,
                false,
                false,
                LandingPageType.NotSet,
                Brand.Symelix,
                null,
                null,
                "",
                null
            )
        }
    }

    private fun buildPincodeModel(widget: Widget): PincodeWidgetModel {
        // Only the first pincode entry is read, and its placeHolder feeds both the widget and the
        // bottom sheet. A non-null but empty pincodes list throws on get(0).
        val title = widget.pincodes?.get(0)?.description
        val subtitle = widget.pincodes?.get(0)?.placeHolder
        pincodeWidgetModel = PincodeWidgetModel(
            title,
            subtitle,
            PincodeBottomSheetModel(
                widget.pincodes?.get(0)?.placeHolder,
                AppUtils.getStoredCountryCode(),
                false
            )
        )
        // pincodeWidgetModel was assigned just above, so this cast cannot fail.
        return pincodeWidgetModel as PincodeWidgetModel
    }

    /**
     * Null or empty categories give null, which the caller wraps as a ListingDualColGrid with a
     * null model. Each category becomes a GridItem whose brand goes through resolveBrand, where
     * null counts as Brand.Symelix. viewAll is forced non-null whenever categories exist: true
     * shows "View All", false shows an empty label.
     */
    private fun buildJewelleryGrid(widget: Widget): CategoriesGridModel? {
        if (widget.categories.isNullOrEmpty() == false) {
            val list = ArrayList<GridItem>()
            widget.categories?.forEach {
                list.add(
                    GridItem(
                        it.title,
                        it.image,
                        null,
                        null,
                        it.subTitle,
                        LandingPageType.getByScreenName(it.landingPage),
                        resolveBrand(it.brand),
                        it.filters,
                        it.shayaFilters,
                        it.image,
                        it.filterKeys
                    )
                )
            }

            val categoriesGridModel = CategoriesGridModel(
                widget.title,
                "jewellery_categories",
                2,
                if (widget.viewAll!!) "View All" else "",
                list,
                LandingPageType.NotSet,
                resolveBrand(widget.brand),
                widget.filters,
                null,
                null,
                widget.filterKeys
            )
            return categoriesGridModel
        }
        return null
    }

    /**
     * Maps categories the same way as buildJewelleryGrid. Differences: the grid is tagged
     * "shops_for", passes 3 where that grid passes 2, and puts widget.title in the slot the
     * jewellery grid leaves null.
     */
    private fun buildShopsForGrid(widget: Widget): CategoriesGridModel? {
        if (widget.categories.isNullOrEmpty() == false) {
            val list = ArrayList<GridItem>()
            widget.categories?.forEach {
                list.add(
                    GridItem(
                        it.title,
                        it.image,
                        null,
                        null,
                        it.subTitle,
                        LandingPageType.getByScreenName(it.landingPage),
                        resolveBrand(it.brand),
                        it.filters,
                        it.shayaFilters,
                        it.image,
                        it.filterKeys
                    )
                )
            }

            val categoriesGridModel = CategoriesGridModel(
                widget.title,
                "shops_for",
                3,
                if (widget.viewAll!!) "View All" else "",
                list,
                LandingPageType.NotSet,
                resolveBrand(widget.brand),
                widget.filters,
                null,
                widget.title,
                widget.filterKeys
            )
            return categoriesGridModel
        }
        return null
    }

    /**
     * Null landing page and brand become empty strings before the lookup. Filters are cast to
     * HashMap<String, Any?>. Null or empty categories give null.
     */
    private fun buildStaggeredGrid(widget: Widget): StaggeredMainModel? {
        if (widget.categories.isNullOrEmpty().not()) {
            val list = ArrayList<StaggeredGridModel>()
            widget.categories?.forEach {
                list.add(
                    StaggeredGridModel(
                        it.image,
                        it.title,
                        null,
                        null,
                        LandingPageType.getByScreenName(it.landingPage.nullToEmpty()),
                        Brand.fromString(it.brand.nullToEmpty()),
                        it.filters as HashMap<String, Any?>?,
                        it.shayaFilters,
                        it.image,
                        it.filterKeys
                    )
                )
            }
            return StaggeredMainModel(widget.title, list)
        }
        return null
    }

    /**
     * Each story's rating becomes five star flags filled from the left, so rating 3 gives true,
     * true, true, false, false. A null rating, or one outside 0..5, gives an empty flag list while
     * the rating itself is still passed on. Null or empty stories give null.
     */
    private fun buildTestimonials(widget: Widget): TestimonialMainModel? {
        val items = widget.customerStories
        if (items != null && items.size > 0) {
            val list = ArrayList<TestimonialModel>()
            items.forEach {
                val booleanList = ArrayList<Boolean>()
                when (it?.rating) {
                    0 -> {
                        booleanList.addAll(listOf(false, false, false, false, false))
                    }

                    1 -> {
                        booleanList.addAll(listOf(true, false, false, false, false))
                    }

                    2 -> {
                        booleanList.addAll(listOf(true, true, false, false, false))
                    }

                    3 -> {
                        booleanList.addAll(listOf(true, true, true, false, false))
                    }

                    4 -> {
                        booleanList.addAll(listOf(true, true, true, true, false))
                    }

                    5 -> {
                        booleanList.addAll(listOf(true, true, true, true, true))
                    }
                }

                list.add(
                    TestimonialModel(
                        it?.name, it?.review, it?.image, it?.rating, booleanList
                    )
                )
            }
            return TestimonialMainModel(widget.title, list)
        }

        return null
    }

    /**
     * Only the first card is read, and null cards leave every field null. buildCardsWidget calls
     * this only after finding a titled first card. The button flag is the inverse of
     * isProfileCompleted, with null staying null, and the terms flag is hasText(tNC).
     */
    private fun buildRewardsModel(w: Widget): RewardsModel {
        val item = w.cards
        val cardData = item?.get(0)
        val rewards = Xclusive(
            cardData?.title,
            cardData?.offerText,
            cardData?.description,
            cardData?.isExpiringSoon,
            cardData?.isProfileCompleted,
            cardData?.isXclActive,
            cardData?.params as HashMap<String, String>?,
            cardData?.redirectPage,
            cardData?.rewardAmount,
            cardData?.screenTitle,
            cardData?.tNC
        )

        return RewardsModel(
            rewards.title,
            rewards.offerText,
            rewards.description,
            159,
            rewards.rewardAmount,
            rewards.isProfileCompleted?.not(),
            rewards.isProfileCompleted,
            hasText(rewards.tNC),
            rewards.tNC,
            "EXPIRING SOON",
            rewards.isExpiringSoon,
            cardData?.landingDestination,
            LandingPageType.getByScreenName(cardData?.landingDestination),
            Brand.fromString(cardData?.brand),
            cardData?.filters,
            null,
            cardData?.screenTitle,
            cardData?.filterKeys as ArrayList<Int>?
        )
    }

    /**
     * Always returns a grid, with an empty product list when bestsellers is null or empty. Every
     * product is Brand.Symelix with no landing page. Its wishlist flag is read from the local
     * wishlist when the grid is built.
     */
    private fun buildBestsellersGrid(bestsellers: HomeBestsellers?): ProductGridOrTahModel {
        Log.d("Flow", "Adding BS in mainHomeResponse")
        val products = ArrayList<ProductModel>()
        val bsmodel = ProductGridOrTahModel(
            "best_sellers",
            "Best Sellers",
            null,
            products,
            "",
            "",
            "",
            0
        )
        if (bestsellers != null && bestsellers.size > 0) {
            bestsellers.forEach {
                products.add(
                    ProductModel(
                        it.image,
                        it.name,
                        "",
                        it.formattedPrice,
                        it.formattedFinalPrice,
                        "",
                        "",
                        it.sku,
                        AppUtils.isInWishlist(it.sku),
                        LandingPageType.NotSet,
                        Brand.Symelix,
                        null,
                        null,
                        null,
                        null
                    )
                )
            }

            val bsmodelData = ProductGridOrTahModel(
                "best_sellers",
                "Best Sellers",
                null,
                products,
                "",
                "",
                "",
                0
            )
            return bsmodelData
        } else return bsmodel
    }

    /**
     * Same shape as buildBestsellersGrid, tagged recently_viewed and also carrying each item's
     * type.
     */
    private fun buildRecentlyViewedGrid(recentlyViewed: RecentlyViewedModel?): ProductGridOrTahModel {
        val products = ArrayList<ProductModel>()
        val rvmodel = ProductGridOrTahModel(
            "recently_viewed",
            "Recently Viewed",
            null,
            products,
            "",
            "",
            "",
            0
        )
        if (recentlyViewed != null && recentlyViewed.size > 0) {
            recentlyViewed.forEach {
                products.add(
                    ProductModel(
                        it.image,
                        it.name,
                        "",
                        it.formattedPrice,
                        it.formattedFinalPrice,
                        it.type,
                        "",
                        it.sku,
                        AppUtils.isInWishlist(it.sku),
                        LandingPageType.NotSet,
                        Brand.Symelix,
                        null,
                        null,
                        null,
                        null
                    )
                )
            }
            val rvmodelData = ProductGridOrTahModel(
                "recently_viewed",
                "Recently Viewed",
                null,
                products,
                "",
                "",
                "",
                0
            )
            return rvmodelData
        } else return rvmodel
    }

    /**
     * A null response or null coupons give null. Otherwise items from the birthday, anniversary
     * and spouse birthday groups are appended in that order, and empty groups are skipped.
     * Example: two birthday coupons and one anniversary coupon give three items, birthday ones
     * first. The result always uses LandingPageType.Occasions, Brand.Symelix and the coupons
     * title.
     */
    private fun mapOccasionBanner(occasion: OccassionBannerResponseModel?): OccassionModel? {
        occasion?.coupons?.let { coupons ->
            val occasionArray = ArrayList<OccasionItemModel>()
            coupons.bdayCoupon?.let { bday ->
                if (bday.coupons.isNullOrEmpty().not()) {
                    bday.coupons?.forEach {
                        occasionArray.add(
                            OccasionItemModel(
                                it.occassionTitle,
                                it.description
                            )
                        )
                    }
                }
            }
            coupons.anniversaryCoupon?.let { anni ->
                if (anni.coupons.isNullOrEmpty().not()) {
                    anni.coupons?.forEach {
                        occasionArray.add(
                            OccasionItemModel(
                                it.occassionTitle,
                                it.description
                            )
                        )
                    }
                }
            }
            coupons.spouseBdayCoupon?.let { partnerBday ->
                if (partnerBday.coupons.isNullOrEmpty().not()) {
                    partnerBday.coupons?.forEach {
                        occasionArray.add(
                            OccasionItemModel(
                                it.occassionTitle,
                                it.description
                            )
                        )
                    }
                }
            }

            return OccassionModel(
                "https://cdn.shop.example/media/static/images/App/App-Homepage-Banner-2021.png",
                coupons.title,
                occasionArray,
                true,
                true,
                LandingPageType.Occasions,
                Brand.Symelix,
                null,
                null,
                "",
                null
            )
        }

        return null
    }

    /**
     * Every category needs a non-null isShaya, or the !! throws. When isShaya is true the regular
     * filters and filter keys are dropped and only shayaFilters go through. When false, all of
     * them are passed. Null or empty categories give null.
     */
    private fun buildCategoryModel(widget: Widget): CategoryModel? {
        val categories = widget.categories
        if (categories != null && categories.size > 0) {
            val list = ArrayList<CategoryItem>()

            categories.forEach {
                val isShaya = it.isShaya!!
                list.add(
                    CategoryItem(
                        title = it.name,
                        subText = null,
                        imgUrl = it.image,
                        backgroundColor = it.endColor,
                        landingPage = LandingPageType.NotSet,
                        brand = resolveBrand(it.brand),
                        clFilters = if (!isShaya) it.filters else null,
                        clIntFilters = if (!isShaya) it.filterKeys else null,
                        screenTitle = it.title,
                        shayaFilters = it.shayaFilters
                    )
                )
            }

            return CategoryModel(widget.title, list)
        }
        return null
    }

    private fun buildPincodeWidget(widget: Widget): HomeViewType {
        return HomeViewType.PincodeWidget(buildPincodeModel(widget))
    }

    /**
     * Picks the slot for a banners widget by subType; a null or unknown subType gives Empty.
     * Occasion and moments slots start as placeholders (EmptyOccasion, EmptyEmotions) unless their
     * data is already cached, and later handlers swap them.
     */
    private fun buildBannerWidget(widget: Widget): HomeViewType {
        return widget.subType?.let {
            when (it) {
                "occasion_banner" -> {
                    // If the occasion response came first, the real occasion slot is built now.
                    // Otherwise attachOccasionDataToHomeViewTypeList fills the placeholder later.
                    if (occasionModel == null) HomeViewType.EmptyOccasion else
                        HomeViewType.Occasion(
                            buildOccasionModel(
                                widget
                            )
                        )
                }

                "offer_banner" -> {
                    HomeViewType.Banner(
                        BannerModel.fromFirstBanner(
                            widget.banners
                        )
                    )
                }

                "scrolling_banner" -> {
                    HomeViewType.ConfidenceMarquee(
                        buildConfidenceMarquee(
                            widget.banners
                        )
                    )
                }

                "hero_banner" -> {
                    if (widget.banners != null && widget.banners!!.size > 0)
                        HomeViewType.HeroBanner(buildHeroBanners(widget.banners))
                    else HomeViewType.Empty
                }

                "symelix_moments" -> {
                    // The scanner card is cached for mapSymelixMomentsData. Unless
                    // isZeroConfigValue holds, the moments request is started from here, so it
                    // depends on the layout having a symelix_moments widget.
                    customScannerWidget = buildCustomScanner(widget.banners)
                    if (!AppUtils.isZeroConfigValue()) sendEvent(HomeEvent.MomentsUnavailableEvent)
                    HomeViewType.EmptyEmotions
                }

                else -> {
                    HomeViewType.Empty
                }
            }
        } ?: kotlin.run {
            HomeViewType.Empty
        }
    }

    /**
     * Picks a product slot by subType. Cached data gives a filled grid; missing data gives the
     * matching Empty* placeholder for the late handler. Example: recommendations that arrive after
     * the layout find EmptyRecommended and replace it.
     */
    private fun buildProductsWidget(widget: Widget): HomeViewType {
        return widget.subType?.let {
            when (it) {
                "recommendations" -> {
                    if(!recommendedProducts?.products.isNullOrEmpty()){
                        HomeViewType.TahOrProductGridWidget(
                            buildRecommendedGrid(
                                recommendedProducts
                            )
                        )
                    }else{
                        HomeViewType.EmptyRecommended
                    }

                }

                "tah_cart" -> {
                    // Recomputed here because the layout can be built after the TAH cart response.
                    tahCartItemCount = countTahCartProducts(tahCartModel)
                    if (tahCartItemCount > 0) {
                        HomeViewType.TahOrProductGridWidget(buildTahCartGrid(tahCartModel))
                    } else {
                        HomeViewType.EmptyTahCart
                    }
                }

                "best_sellers", "BS" -> {
                    if(!bestsellers.isNullOrEmpty()){
                        HomeViewType.TahOrProductGridWidget(
                            buildBestsellersGrid(
                                bestsellers
                            )
                        )
                    }else{
                        HomeViewType.EmptyBestseller
                    }
                }

                "recently_viewed" -> {
                    // Null ids count as 0, which, like 1 or 2, takes the bestseller branch. Three
                    // or more ids use the recently viewed data.
                    val recentlyViewedSize = recentlyViewedIds?.size ?: 0
                    // With fewer than three viewed products the slot shows bestsellers instead
                    if ((recentlyViewedSize in 0..2)) {

                        if(!bestsellers.isNullOrEmpty()){
                            HomeViewType.TahOrProductGridWidget(
                                buildBestsellersGrid(
                                    bestsellers
                                )
                            )
                        }else{
                            HomeViewType.EmptyRecentlyViewed
                        }

                    } else {
                        if(!recentlyViewed.isNullOrEmpty()){
                            HomeViewType.TahOrProductGridWidget(
                                buildRecentlyViewedGrid(
                                    recentlyViewed
                                )
                            )
                        }else{
                            HomeViewType.EmptyRecentlyViewed
                        }

                    }
                }

                else -> {
                    HomeViewType.Empty
                }
            }
        } ?: kotlin.run {
            HomeViewType.Empty
        }
    }

    private fun buildVideoWidget(widget: Widget): HomeViewType {
        val autoPlayBannerWidget: HomeViewType
        // Only subType "videos" with a non-empty videos list gives an auto-play slot; anything
        // else gives Empty.
        if (widget.subType == "videos") {
            Log.d("meera", "video play SUB widget")

            autoPlayBannerWidget = if (widget.videos.isNullOrEmpty().not())
                HomeViewType.AutoPlayHeroBanner(buildAutoPlayVideo(widget.videos))
            else HomeViewType.Empty
        } else {
            autoPlayBannerWidget = HomeViewType.Empty
        }
        return autoPlayBannerWidget
    }

    /**
     * Null or empty categories give null. Brand goes through nullToEmpty before Brand.fromString,
     * while the landing page is looked up as it is. The carousel's own landing page is the lookup
     * of NotSet's string form.
     */
    private fun buildCollectionsCarousel(widget: Widget): CollectionsCarouselModel? {
        if (widget.categories.isNullOrEmpty().not()) {
            val list = ArrayList<CollectionCarouselListModel>()
            widget.categories?.forEach {
                list.add(
                    CollectionCarouselListModel(
                        it.image,
                        it.title,
                        null,
                        null,
                        LandingPageType.getByScreenName(it.landingPage),
                        Brand.fromString(it.brand.nullToEmpty()),
                        it.filters,
                        it.shayaFilters,
                        it.image,
                        it.filterKeys
                    )
                )
            }
            return CollectionsCarouselModel(
                widget.title,
                list,
                LandingPageType.getByScreenName(LandingPageType.NotSet.toString()),
                null,
                widget.filters,
                null,
                widget.title,
                widget.filterKeys
            )
        }
        return null
    }

    /**
     * Maps a categories widget's subType to its slot, and shops_for and jewellery_categories share
     * ListingDualColGrid. A builder's null model is wrapped as it is, and a null or unknown
     * subType gives Empty.
     */
    private fun buildCategoriesWidget(widget: Widget): HomeViewType {
        return widget.subType?.let {
            when (it) {

                "shops_for" -> {
                    HomeViewType.ListingDualColGrid(
                        buildShopsForGrid(widget)
                    )
                }

                "small_categories" -> {
                    HomeViewType.HorizontalList(
                        buildHorizontalList(widget)
                    )
                }

                "top_categories" -> {
                    HomeViewType.Category(
                        buildCategoryModel(
                            widget
                        )
                    )
                }

                "jewellery_categories" -> {
                    HomeViewType.ListingDualColGrid(
                        buildJewelleryGrid(widget)
                    )
                }

                "occasion_categories" -> {
                    HomeViewType.StaggeredGrid(buildStaggeredGrid(widget))
                }

                "collections" -> {
                    HomeViewType.CollectionsCarousel(buildCollectionsCarousel(widget))
                }

                else -> {
                    HomeViewType.Empty
                }
            }
        } ?: kotlin.run {
            HomeViewType.Empty
        }
    }

    private fun buildTestimonialsWidget(widget: Widget): HomeViewType {
        return HomeViewType.Testimonials(
            buildTestimonials(
                widget
            )
        )
    }

    /**
     * Null or empty cards give null. Only the first card is used: its title, offer text and
     * description are wrapped in a PlanOfPurchaseCta, its landing destination in an
     * AppHomepageWidget, and the PopModel reads its texts and type back from those.
     */
    private fun buildPopWidget(widget: Widget): PopModel? {
        if (widget.cards.isNullOrEmpty()) {
            return null
        } else {
            val card = widget.cards!![0]
            val cta = PlanOfPurchaseCta(card.title, card.offerText, card.description)
            val model = AppHomepageWidget(cta, card.landingDestination)

            return PopModel(
                widget.title,
                model.cta?.heading,
                model.cta?.subHeading,
                model.cta?.subHeading1,
                159,
                "",
                model.type,
                LandingPageType.getByScreenName(model.type),
                Brand.fromString(card.brand),
                null,
                null,
                null,
                null
            )
        }
    }

    // Always three cards; missing ones are filled with placeholders
    private fun buildShortcutCards(widget: Widget): CardItemModel? {
        // Null cards give null rather than placeholders, while an empty list gives three
        // placeholders. Cards beyond the third are ignored. Example: two server cards fill cards 0
        // and 1, and card 2 is a placeholder flagged false.
        val card = widget.cards
        Log.d("PVN", "getShortcutCardsData: $card")

        val cards = ArrayList<CardItem>()
        if (card == null) {
            return null
        }
        for (i in 0..2) {
            if (i < card.size) {
                val item = card[i]
                val model = CardItem(
                    item.title,
                    item.image,
                    item.textColor,
                    item.gradientStartColor,
                    item.gradientEndColor,
                    item.gradientDirection,
                    true,
                    LandingPageType.getByScreenName(item.landingDestination),
                    Brand.fromString(item.brand),
                    item.title,
                    item.filters as HashMap<String, Any>?,
                    item.shayaFilters,
                    item.filterKeys as ArrayList<Int>?
                )
                cards.add(model)
            } else {
                val model = CardItem(
                    null,
                    null,
                    null,
                    "",
                    "",
                    "",
                    false,
                    LandingPageType.NotSet,
                    Brand.fromString(""),
                    "",
                    null,
                    null,
                    null
                )
                cards.add(model)
            }
        }

        return CardItemModel(cards[0], cards[1], cards[2])
    }

    fun trackOccasionClick(occasionData: OccassionModel, position: Int) {
        // Collects distinct, non-null item titles in first-seen order. Example: titles A, B, A
        // give [A, B].
        val occasions = ArrayList<String>()
        occasionData.subItem?.forEach {
            if (!occasions.contains(it.title)) {
                it.title?.apply {
                    occasions.add(this)
                }
            }
        }
        val attrs = HashMap<String, Any?>()
        attrs.putAll(buildCommonAnalytics(position))
        sessionRepository.trackOccasionBannerViewOffer(
            occasions,
            attrs,
            position,
            occasionData.offerTitle
        )
    }

    fun trackBannerClick(banner: BannerModel, position: Int, identifier: String?) {
        val attrs = HashMap<String, Any?>()
        attrs.putAll(buildCommonAnalytics(position))

        // Referral banners go to the analytics repository with banner name, location and the
        // common attributes. Every other banner is sent to sessionRepository as an offer banner
        // click.
        if (banner.landingPage == LandingPageType.Referrals) {
            val event = "HP"
            val provider = "SW"
            val referralAttrs = HashMap<String, Any?>()
            referralAttrs["Banner_Name"] = banner.screenTitle
            referralAttrs["Banner_Location"] = "homePage"
            referralAttrs.putAll(buildCommonAnalytics(position))
            AnalyticsRepository.getInstance(application).trackReferralBannerClick(referralAttrs, event, provider)
        } else {
            sessionRepository.trackOfferBannerClick(
                banner.screenTitle,
                attrs,
                identifier,
                position
            )
        }
    }

    fun trackBannerView(banner: BannerModel, position: Int, identifier: String?) {
        val attrs = HashMap<String, Any?>()
        attrs.putAll(buildCommonAnalytics(position))
        // A banner view is reported as a service tab click on the "Home" screen.
        sessionRepository.trackServiceTabClick(
            banner.screenTitle,
            "Home",
            attrs,
            identifier,
            position
        )
    }

    fun trackCollectionClick(position: Int, collection: CollectionCarouselListModel) {
        sessionRepository.trackCollectionsBannerClick(
            collection.name,
            buildAnalyticsMap(position),
            position
        )
    }

    fun trackCollectionView(position: Int, collectiontype: String) {
        // The position goes both into the attribute map and, as text, as the last argument.
        sessionRepository.trackOccasionBlockClick(
            collectiontype,
            buildAnalyticsMap(position),
            position.toString()
        )
    }

    fun trackPageTypeClick(position: Int, page: String) {
        val attrs = buildAnalyticsMap(position)
        HashMap<String, String>().put("PageType", page)
        sessionRepository.trackViewAllCollectionsClick(
            page,
            attrs,
            position
        )
    }

    fun trackHeroClick(position: Int, banner: HeroBannerModel) {
        val attrs = buildAnalyticsMap(position)
        // Any brand other than Symelix is reported as "ShayaHomePage".
        val campaign = if (banner.brand == Brand.Symelix) "ListingPage" else "ShayaHomePage"
        sessionRepository.trackHeroBannerClick(
            banner.screenTitle,
            attrs,
            campaign,
            position
        )
    }

    fun trackRewardsClick(position: Int, reward: RewardsModel) {
        val attrs = buildAnalyticsMap(position)
        // Only an explicit false isProfileCompleted maps to the profile completion page; null counts as
        // ListingPage.
        val campaign = if (reward.isProfileCompleted == false) "ProfileCompletionPage" else "ListingPage"
        sessionRepository.trackXclCompleteProfile(
            reward.title,
            reward.xclPoints.toString(),
            reward.isProfileCompleted,
            attrs,
            campaign
        )
    }

    fun trackRewardsCta(position: Int, reward: RewardsModel) {
        // This tracker and the two next to it send the same title, points as text and profile
        // flag, and differ only in the sessionRepository event.
        sessionRepository.trackUseExistingPoints(
            reward.title,
            reward.xclPoints.toString(),
            reward.isProfileCompleted,
            buildAnalyticsMap(position)
        )
    }

    fun trackRewardsView(position: Int, reward: RewardsModel) {
        sessionRepository.trackIncompleteProfile(
            reward.title,
            reward.xclPoints.toString(),
            reward.isProfileCompleted,
            buildAnalyticsMap(position)
        )
    }

    fun trackPlanView(position: Int) {
        val attrs = buildAnalyticsMap(position)
        // Sends the stored country code with the standard attributes.
        sessionRepository.trackSearchPincodePopup(
            AppUtils.getStoredCountryCode(),
            attrs
        )
    }

    fun setOnboardingPincodeDone(position: Int) {
        // The preference flag is stored first; the pincode entry click is tracked after it.
        AppPreferences.getExistingInstance()?.setOnboardingPincodeDone(true)
        trackWidgetClick(position)
    }

    fun trackWidgetClick(position: Int) {
        sessionRepository.trackPincodeEntryClick(buildAnalyticsMap(position))
    }

    fun trackPopClick(position: Int, pop: PopModel) {
        val attrs = buildAnalyticsMap(position)
        sessionRepository.trackActivatedInstallmentsPop(
            pop.title,
            attrs
        )
    }

    fun trackPopRegistration(position: Int) {
        val attrs = buildAnalyticsMap(position)
        // The second map marks the user as not registered for pop.
        val blacklist = HashMap<String, String>()
        blacklist.put("PopRegistered", "No")
        sessionRepository.trackGetPop(attrs, blacklist)
    }

    fun trackVideoClick(position: Int, autoPlayVideoModelData: AutoPlayVideoWidgetModel) {
        val attrs = buildAnalyticsMap(position)
        // Any brand other than Symelix is reported as "ShayaHomePage".
        val campaign = if (autoPlayVideoModelData.brand == Brand.Symelix) "ListingPage" else "ShayaHomePage"
        sessionRepository.trackHeroBannerClick(
            autoPlayVideoModelData.screenTitle,
            attrs,
            campaign,
            position
        )
    }

    fun trackCardClick(card: CardItem, position: Int, identifier: String?) {
        val attrs = HashMap<String, Any?>()
        attrs.putAll(buildCommonAnalytics(position))

        sessionRepository.trackServicesBannerClick(card.content,"Home",attrs, identifier, position)
    }

    fun trackBannerCta(banner: BannerModel, position: Int, identifier: String?) {
        val attrs = HashMap<String, Any?>()
        attrs.putAll(buildCommonAnalytics(position))
        sessionRepository.trackTanishBannerClick(
            banner.screenTitle,
            attrs,
            identifier,
            position
        )
    }

    fun trackHorizontalClick(item: HorizontalListItemModel, position: Int, identifier: String?) {
        val attrs = HashMap<String, Any?>()
        attrs.putAll(buildCommonAnalytics(position))
        sessionRepository.trackTopMenuClick(item.title, "Home",attrs,identifier,position)
    }

    /**
     * The same product fields go into two maps. attr keeps the slider position as an Int, while
     * the second map holds only strings. Example: prodPos 2 is 2 in attr and "2" in the other.
     */
    fun trackProductClick(product: ProductModel?, position: Int, prodPos: Int) {
        val attr = HashMap<String, Any?>()
        attr.putAll(buildCommonAnalytics(position))
        attr["SKU"] = product?.sku
        attr["Product Name"] = product?.name
        attr["Product Type"] = product?.productType
        attr["FinalPrice"] = product?.offerPrice
        attr["Position of the product in slider"] = prodPos

        val blacklist = HashMap<String, String?>()
        blacklist["SKU"] = product?.sku
        blacklist["Product Name"] = product?.name
        blacklist["Product Type"] = product?.productType
        blacklist["FinalPrice"] = product?.offerPrice
        blacklist["Position of the product in slider"] = prodPos.toString()

        sessionRepository.trackHpClickRecommendation(attr, blacklist)
    }

    /**
     * Same fields as trackProductClick plus the product material, reported as a bestseller block
     * click.
     */
    fun trackMaterialClick(product: ProductModel?, position: Int, prodPos: Int) {
        val attr = HashMap<String, Any?>()
        attr.putAll(buildCommonAnalytics(position))
        attr["SKU"] = product?.sku
        attr["Product Name"] = product?.name
        attr["Product Type"] = product?.productType
        attr["Material"] = product?.productMaterial
        attr["FinalPrice"] = product?.offerPrice
        attr["Position of the product in slider"] = prodPos

        val blacklist = HashMap<String, String?>()
        blacklist["SKU"] = product?.sku
        blacklist["Product Name"] = product?.name
        blacklist["Product Type"] = product?.productType
        blacklist["Material"] = product?.productMaterial
        blacklist["FinalPrice"] = product?.offerPrice
        blacklist["Position of the product in slider"] = prodPos.toString()
        sessionRepository.trackBestSellerBlockClick(
            attr,
            blacklist
        )
    }

    /**
     * Same fields as trackProductClick, reported as a TAH cart product add.
     */
    fun trackWishlistAdd(product: ProductModel?, position: Int, prodPos: Int) {
        val attr = HashMap<String, Any?>()
        attr.putAll(buildCommonAnalytics(position))
        attr["SKU"] = product?.sku
        attr["Product Name"] = product?.name
        attr["Product Type"] = product?.productType
        attr["FinalPrice"] = product?.offerPrice
        attr["Position of the product in slider"] = prodPos

        val blacklist = HashMap<String, String?>()
        blacklist["SKU"] = product?.sku
        blacklist["Product Name"] = product?.name
        blacklist["Product Type"] = product?.productType
        blacklist["FinalPrice"] = product?.offerPrice
        blacklist["Position of the product in slider"] = prodPos.toString()
        sessionRepository.trackHpTahCartAddProducts(
            attr,
            blacklist
        )
    }

    /**
     * Same fields as trackProductClick, reported as a TAH cart product click.
     */
    fun trackWishlistRemove(product: ProductModel?, position: Int, prodPos: Int) {
        val attr = HashMap<String, Any?>()
        attr.putAll(buildCommonAnalytics(position))
        attr["SKU"] = product?.sku
        attr["Product Name"] = product?.name
        attr["Product Type"] = product?.productType
        attr["FinalPrice"] = product?.offerPrice
        attr["Position of the product in slider"] = prodPos

        val blacklist = HashMap<String, String?>()
        blacklist["SKU"] = product?.sku
        blacklist["Product Name"] = product?.name
        blacklist["Product Type"] = product?.productType
        blacklist["FinalPrice"] = product?.offerPrice
        blacklist["Position of the product in slider"] = prodPos.toString()
        sessionRepository.trackHpTahCartClickProduct(
            attr,
            blacklist)
    }

    /**
     * Adds block name, clicked category title and item position to the common attributes. Title
     * and location block name are also passed as separate arguments.
     */
    fun trackGridItemClick(itemPos: Int, grid: GridItem?, position: Int, blockName: String?, identifier: String?, locationBlockName: String?) {
        val attr = HashMap<String, Any?>()
        attr.putAll(buildCommonAnalytics(position))
        attr["BlockName"] = blockName
        attr["CategoryClicked"] = grid?.title
        attr["Position"] = itemPos

        sessionRepository.trackGenderBlockClick(
            attr,
            identifier,
            position,
            grid?.title,
            locationBlockName
        )
    }

    /**
     * Same as trackGridItemClick without a block name, reported as a shop-by-jewellery-type click.
     */
    fun trackGridCategoryClick(itemPos: Int, grid: GridItem?, position: Int, identifier: String?) {
        val attr = HashMap<String, Any?>()
        attr.putAll(buildCommonAnalytics(position))
        attr["CategoryClicked"] = grid?.title
        attr["Position"] = itemPos
        sessionRepository.trackHpShopByJewelleryType(
            attr,
            identifier,
            position,
            grid?.title
        )
    }

    /**
     * The handler only logs, so a fetch that throws ends the coroutine with no state emitted. A
     * returned response, successful or not, always leads to exactly one OrderStatus* state.
     */
    fun getUserOrderStatus() {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Log.e("authCortDL","Error In Coroutine: $throwable")
        }

        this.viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val result = HomeRepository.instance.fetchOrderPopDetails()
            handleOrderStatusPopupResponse(result)
        }
    }

    /**
     * OrderStatusInfo is emitted only when body, data and orderModel are present and order is
     * non-empty. Every other case, a null response included, emits OrderStatusFailure with the
     * same fixed text. This function is not suspend, so each emit runs in a new viewModelScope
     * coroutine.
     */
    private fun handleOrderStatusPopupResponse(response: Response<OrderStatusPopupModel>?) {
        if (response?.isSuccessful == true && response.body() != null) {
            val model = response.body()
            if (model?.data != null) {
                if (model.data?.orderModel != null) {
                    if (model.data?.orderModel?.order.isNullOrEmpty().not()) {
                        viewModelScope.launch {
                            eventFlow.emit(HomeState.OrderStatusInfo(model.data!!.orderModel!!))
                        }
                        return
                    }
                }
                viewModelScope.launch {
                    eventFlow.emit(HomeState.OrderStatusFailure("Some Error Occurred"))
                }
            } else {
                viewModelScope.launch {
                    eventFlow.emit(HomeState.OrderStatusFailure("Some Error Occurred"))
                }
            }
        } else {
            viewModelScope.launch {
                eventFlow.emit(HomeState.OrderStatusFailure("Some Error Occurred"))
            }
        }
    }

    private fun handleLogoutStatus(logoutModel: StatusWrapperModel?) {
        logoutModel?.status
    }

    /**
     * Sends the status wrapper request for the given value; AuthErrorHandler passes the stored
     * user id. A thrown error emits Idle, then the error.
     */
    fun logOut(flavourType: String?) {
        this.viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = HomeRepository.instance.fetchStatusWrapper(flavourType)
                handleLogoutStatus(result)
            } catch (e: Exception) {
                eventFlow.emit(HomeState.Idle)
                emitError(e)
            }
        }
    }

    /**
     * Sends the stored user id and keeps the returned status in statusData. Errors are only logged
     * by the local handler.
     */
    private fun fetchAuthTokenValidity() {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Log.e("authCortDL","Error In Coroutine: $throwable")
        }

        this.viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val result = HomeRepository.instance.fetchStatusWrapperData(AppPreferences.getExistingInstance()?.getUserId())
            applyStatusModel(result)
        }
    }

    private fun applyStatusModel(res : StatusWrapperDataModel?){
        statusData = res?.status
        val dataModel = res?.status
        if (dataModel != null) {
            dataModel.code == true
        }
    }

    /**
     * Updates the local wishlist first, then the isWishlisted flag of matching products in
     * recommendation slots, and returns the slot index to refresh. It returns 0 both for a match
     * in slot 0 and when nothing matched or the tag was neither add nor remove.
     * indexOfRecommendedProduct uses -1 instead.
     */
    fun applyWishlistEvent(productSku: String?, eventTag: String?): Int {
        var updatedIndex = 0
        when (eventTag) {
            wishlistAddId -> {
                AppUtils.addToWishlist(productSku)
                updatedIndex = updateWishlistState(productSku, true)
            }

            wishlistRemoveId -> {
                AppUtils.removeFromWishlist(productSku)
                updatedIndex = updateWishlistState(productSku, false)
            }
        }
        return updatedIndex
    }

    /**
     * True only when data exists and the sender-data flag is explicitly false. A null flag gives
     * false.
     */
    fun isMomentsPending() = symelixMoments?.data?.symeLixMoments?.isDataExist == true && symelixMoments?.data?.symeLixMoments?.isSenderDataExist == false

    /**
     * Every condition must hold: the video flag is true, the sheet has been shown fewer times than
     * the maximum, the old and new video counts differ, and sender data exists. A null maximum
     * counts as 2 and a null shown count as 0. Example: shown once gives 2 > 1 and passes; after
     * incrementOccasionCount it is 2 > 2 and fails.
     */
    fun shouldShowMoments() = HomeRepository.instance.isVideoExist() != null
            && (HomeRepository.instance.isVideoExist() == true)
            && (HomeRepository.instance.getMomentsPopupShowMaxCount() ?: 2) > (HomeRepository.instance.getMomentsBottomSheetShowCount() ?: 0)
            && HomeRepository.instance.getOldMomentsVideoCount() != HomeRepository.instance.getNewMomentsVideoCount()
            && symelixMoments?.data?.symeLixMoments?.isSenderDataExist == true

    /**
     * The create result is stored as the wishlist id. The request then becomes an add for the
     * same value when a wishlist exists.
     */
    internal fun savePincodeAndRoute(pincode: String?, eventTag: String?) {
        AppPreferences.getExistingInstance()?.setWishlistId(pincode)
        if (AppPreferences.getExistingInstance()?.hasWishlist() == true) {
            routeWishlistEvent(
                wishlistAddId,
                eventTag
            )
        }
    }

    /**
     * Null, or "symelix" in any case, gives Symelix, so "SymeLix" is Symelix too.
     * Everything else, "" included, gives Shaya.
     */
    private fun resolveBrand(value: String?): Brand {
        if (value == null) {
            return Brand.Symelix
        } else if (value.equals("symelix", ignoreCase = true)) {
            return Brand.Symelix
        } else {
            return Brand.Shaya
        }
    }

    /**
     * Walks every recommendations grid and sets isWishlisted on each product whose SKU equals
     * skuId, skipping null items. The returned index is the last slot with a match, 0 when none.
     * Bestseller, recently viewed and TAH grids are not touched, so their flags stay as they were
     * built.
     */
    private fun updateWishlistState(skuId: String?, added: Boolean): Int {
        var position = 0
        if (homeViewTypes.isNullOrEmpty().not()) homeViewTypes?.let {
            homeViewTypes?.forEachIndexed { index, homeViewType ->
                if (homeViewType is HomeViewType.TahOrProductGridWidget) {
                    val model = homeViewType
                    if (model.item.widgetType == "recommendations" && model.item.productList != null) {
                        model
                            .item.productList?.apply {
                                if (this.size > 0) {
                                    this.forEach { item ->
                                        item ?: return@forEach
                                        if (item.sku.equals(skuId)) {
                                            item.isWishlisted = added
                                            position = index
                                        }

                                    }
                                }
                            }
                    }
                }
            }
        }

        return position
    }

    /**
     * pop_cards and xclusive_cards show a widget only when the first card has a title and the
     * matching side data has already arrived: popData.data, or a rewards status. Otherwise they
     * return EmptyPop or EmptyXclusive for emitPopWidgets or emitRewardsWidgets to fill. tah_cards
     * are built straight from the widget.
     */
    private fun buildCardsWidget(widget: Widget): HomeViewType {
        when (widget.subType) {
            "pop_cards" -> {
                val showWidget =
                    popData != null && popData?.data != null && widget.cards.isNullOrEmpty() == false && widget.cards!!.get(
                        0
                    ).title.isNullOrEmpty().not()
                return if (showWidget) HomeViewType.PopWidget(buildPopWidget(widget)) else HomeViewType.EmptyPop
            }

            "xclusive_cards" -> {
                val showWidget =
                    rewardsResponse?.status != null && widget.cards != null && widget.cards.isNullOrEmpty() == false && widget.cards!!.get(
                        0
                    ).title.isNullOrEmpty().not()
                return if (showWidget) HomeViewType.RewardWidget(buildRewardsModel(widget)) else HomeViewType.EmptyXclusive
            }

            "tah_cards" -> {
                return HomeViewType.ShortcutCards(buildShortcutCards(widget))
            }

            else -> {
                return HomeViewType.Empty
            }
        }
    }

    /**
     * Base attributes for the click trackers: login kind, currency, country name, platform, device
     * type and widget position. Registered users add email and phone. A stored non-blank pincode
     * also adds the phone, so a guest with a pincode sends UserNumber. "Pincode Available" is
     * "Yes" or "No" by the same pincode check.
     */
    private fun buildCommonAnalytics(position: Int): HashMap<String, Any?> {
        val trackAttr = HashMap<String, Any?>()
        trackAttr["login"] =
            if (HomeRepository.instance.isGuest()) "Guest" else "Register User"
        trackAttr["Currency"] = AppUtils.getCurrency(this.application)
        trackAttr["Flag Type"] = AppUtils.getSelectedCountryName(this.application)
        trackAttr["Platform"] = "Android"
        trackAttr["Device Type"] = AppUtils.getDeviceType(this.application)
        if (!HomeRepository.instance.isGuest()) {
            trackAttr["UserEmail"] = AppPreferences.getExistingInstance()?.getProfileEmail()
            trackAttr["UserNumber"] = AppPreferences.getExistingInstance()?.getProfilePhone()
        }
        if (AppUtils.isNotBlank(AppPreferences.getExistingInstance()?.getPincodeOrNull())) {
            trackAttr["UserNumber"] = AppPreferences.getExistingInstance()?.getProfilePhone()
        }
        trackAttr["Pincode Available"] = if(AppUtils.isNotBlank(AppPreferences.getExistingInstance()?.getPincodeOrNull())) "Yes" else "No"
        trackAttr["Widget Position"] = position
        return trackAttr
    }

    /**
     * Builds the same keys and values as buildCommonAnalytics; each tracker uses one or the other.
     */
    private fun buildAnalyticsMap(position: Int): HashMap<String, Any?> {
        val trackAttr = HashMap<String, Any?>()
        trackAttr["login"] =
            if (HomeRepository.instance.isGuest()) "Guest" else "Register User"
        trackAttr["Currency"] = AppUtils.getCurrency(this.application)
        trackAttr["Flag Type"] = AppUtils.getSelectedCountryName(this.application)
        trackAttr["Platform"] = "Android"
        trackAttr["Device Type"] = AppUtils.getDeviceType(this.application)
        if (!HomeRepository.instance.isGuest()) {
            trackAttr["UserEmail"] = AppPreferences.getExistingInstance()?.getProfileEmail()
            trackAttr["UserNumber"] = AppPreferences.getExistingInstance()?.getProfilePhone()
        }
        if (AppUtils.isNotBlank(AppPreferences.getExistingInstance()?.getPincodeOrNull())) {
            trackAttr["UserNumber"] = AppPreferences.getExistingInstance()?.getProfilePhone()
        }
        trackAttr["Pincode Available"] = if(AppUtils.isNotBlank(AppPreferences.getExistingInstance()?.getPincodeOrNull())) "Yes" else "No"
        trackAttr["Widget Position"] = position
        return trackAttr
    }

    /**
     * Searches only recommendations grids. The last product with a matching SKU wins, and null is
     * returned when none matches or the layout is empty.
     */
    fun findRecommendedProduct(productSku: String?): ProductModel? {
        var productModel: ProductModel? = null
        if (homeViewTypes.isNullOrEmpty().not()) {
            homeViewTypes?.forEachIndexed { index, homeViewType ->
                if (homeViewType is HomeViewType.TahOrProductGridWidget) {
                    val model = homeViewType
                    if (model.item.widgetType == "recommendations" && model.item.productList != null) {
                        model
                            .item.productList?.apply {
                                if (this.size > 0) {
                                    this.forEach { item ->
                                        item ?: return@forEach
                                        if (item.sku.equals(productSku)) {
                                            productModel = item
                                        }

                                    }
                                }
                            }
                    }
                }
            }
        }

        return productModel
    }

    /**
     * Returns the index of the last recommendations slot containing the SKU, or -1 when none does.
     */
    fun indexOfRecommendedProduct(productSku: String?): Int {
        var position = -1
        if (homeViewTypes.isNullOrEmpty().not()) {
            homeViewTypes?.forEachIndexed { index, homeViewType ->
                if (homeViewType is HomeViewType.TahOrProductGridWidget) {
                    val model = homeViewType
                    if (model.item.widgetType == "recommendations" && model.item.productList != null) {
                        model
                            .item.productList?.apply {
                                if (this.size > 0) {
                                    this.forEach { item ->
                                        item ?: return@forEach
                                        if (item.sku.equals(productSku)) {
                                            position = index
                                        }

                                    }
                                }
                            }
                    }
                }
            }
        }

        return position

    }

    /**
     * Sent as a view-all of recommended products, with the count and page type in both maps.
     */
    fun trackProductCount(position: Int, productCount: Int) {
        val attr = HashMap<String, Any?>()
        attr.putAll(buildCommonAnalytics(position))
        attr["Productcount"] = productCount
        attr["PageType"] = "Home"
        val blacklist = HashMap<String, String?>()
        blacklist["Productcount"] = productCount.toString()
        blacklist["PageType"] = "Home"
        sessionRepository.trackHpViewAllRecoProducts(attr,blacklist)
    }

    fun trackViewAllClick(position: Int, google_key: String?, identifier: String?) {
        val attr = HashMap<String, Any?>()
        attr.putAll(buildCommonAnalytics(position))
        attr["PageType"] = "Home"
        HashMap<String, String>().put("PageType", "Home")
        sessionRepository.trackHpViewAllGenderBlock(
            attr, google_key, position, identifier, "ViewAll"
        )
    }

    /**
     * Reported as a TAH cart view on the Home page.
     */
    fun trackScreenView(position: Int) {

        val attr = HashMap<String, Any?>()
        attr.putAll(buildCommonAnalytics(position))
        attr["PageType"] = "Home"
        val blacklist = HashMap<String, String?>()
        blacklist["PageType"] = "Home"
        sessionRepository.trackHpViewTahCart(
            attr,
            blacklist)
    }

    /**
     * Reported as a recently viewed view on the Home page.
     */
    fun trackPageView(position: Int) {
        val attr = HashMap<String, Any?>()
        attr.putAll(buildCommonAnalytics(position))
        attr["PageType"] = "Home"

        val blacklist = HashMap<String, String?>()
        blacklist["PageType"] = "Home"
        sessionRepository.trackHpRecentlyViewed(attr,blacklist)

    }

    /**
     * Passes the caller's map on as it is; no common attributes are added.
     */
    fun trackAttributes(
        attributeMap: HashMap<String, Any?>,
        eventName: String?,
        position: Int,
        identifierValue: String?
    ) {
        sessionRepository.trackBannerClick(
            attributeMap, eventName, position, identifierValue
        )
    }

    fun trackCategoryClick(itemPos: Int, categoryItem: CategoryItem, position: Int, identifier: String?) {
        val attr = HashMap<String, Any?>()
        attr.putAll(buildCommonAnalytics(position))
        attr["CategoryClicked"] = categoryItem.title

        sessionRepository.trackHpTopCategory(
            attr,
            identifier,
            position,
            categoryItem.title
        )

    }

    fun trackAnalyticsEvent(eventName: AnalyticsEvent, attributes: HashMap<String, Any?>) {
        AnalyticsRepository.getInstance(application).trackAnalyticsEvent(
            eventName, attributes
        )
    }

    fun fetchCartInfo() {
        if (UserPreferences.peekInstance()?.authToken.equals("0")) {
            if (UserPreferences.peekInstance()?.cartId.equals("0")) {
                if (!AppUtils.isNotBlank(UserPreferences.peekInstance()?.cartId)) {
                    return
                }
            }
        }
        // Request parameters: the pincode only when the stored raw pincode is non-empty, plus
        // fixed device_type and page values.
        val map = HashMap<String, String>()
        AppPreferences.getExistingInstance()?.getPincodeRaw()?.apply {
            if (this.isNotEmpty()) {
                map["pincode"] = this
            }
        }
        map["device_type"] = "Mobile"
        map["page"] = "home"

        // Any thrown error emits AuthError before the error message itself.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = HomeRepository.instance.fetchCartInfo(map)
                handleCartInfoResponse(result)
            } catch (e: Exception) {
                Log.d("Check","catch ---> Exception in coroutine ReqType: Authtoken")
                eventFlow.emit(HomeState.AuthError)
                emitError(e)
            }
        }

    }

    /**
     * A successful response is used only when its status code is true. The mapped model, which may
     * be null, then replaces occasionModel and placeholders are filled. A successful response with
     * another status changes nothing and emits nothing. A failure logs the error and emits Failure
     * with the server message.
     */
    private suspend fun handleOccasionsResponse(response: Response<OccassionBannerResponseModel>) {
        if (response.isSuccessful) {
            val occasion: OccassionBannerResponseModel? = response.body()
            if (occasion?.status?.code == true) {
                occasionModel = mapOccasionBanner(occasion)
                Log.d("PVN", "Ravi -> handleOccasionsResponse: mapped occasion response is $occasionModel")
                attachOccasionDataToHomeViewTypeList()
            }
            return
        }

        Log.d(
            "PVN",
            "handleOccasionsResponse: error ${
                AppUtils.getErrorMessage(
                    application,
                    response.errorBody()
                )
            }"
        )

        Log.d("Flow", "---> failure emit occassions")
        eventFlow.emit(
            HomeState.Failure(
                AppUtils.getErrorMessage(
                    application,
                    response.errorBody()
                )
            )
        )
    }

    /**
     * Coupons are emitted as CouponBar straight from the body, null included.
     */
    private suspend fun handleCouponResponse(response: Response<HomeCoupon>) {
        if (response.isSuccessful) {
            val coupons = response.body()

            Log.d("Flow", "---> coupons emit")
            eventFlow.emit(HomeState.CouponBar(coupons))
        } else {
            Log.d("Flow", "---> failure emit homeCoupons")
            eventFlow.emit(
                HomeState.Failure(
                    AppUtils.getErrorMessage(
                        application, response.errorBody()
                    )
                )
            )
        }
    }

    /**
     * Builds one RewardsModel from the xclusive block and puts it in every EmptyXclusive slot,
     * then emits the whole list once. The button flag is null when isProfileCompleted is null and
     * its inverse otherwise, so false gives true. While homeViewTypes is null nothing is emitted.
     */
    suspend fun emitRewardsWidgets(rewardsResponse: RewardsResponseModel?) {

        val rewardsData = rewardsResponse?.xclusive
        val showButton =
            if (rewardsData?.isProfileCompleted == null) {
                null
            } else rewardsData.isProfileCompleted?.not()

        val rewardsModel = RewardsModel(
            rewardsData?.title,
            rewardsData?.offerText,
            rewardsData?.description,
            159,
            rewardsData?.rewardAmount,
            showButton,
            rewardsData?.isProfileCompleted,
            hasText(rewardsData?.tNC),
            rewardsData?.tNC,
            "EXPIRING SOON",
            rewardsData?.isExpiringSoon,
            rewardsData?.redirectPage,
            LandingPageType.getByScreenName(rewardsData?.redirectPage),
            null,
            null,
            null,
            rewardsData?.title,
            null
        )

        if (homeViewTypes == null && homeViewTypes?.size == 0) {
            return
        }
        // Replace every rewards placeholder with the built widget
        homeViewTypes?.let { types ->
            val count = types.size
            for (i in 0 until count) {
                if (homeViewTypes!![i] is HomeViewType.EmptyXclusive) {
                    homeViewTypes?.set(i, HomeViewType.RewardWidget(rewardsModel))
                }
            }

            val homeViewTypesWrapper = HomeViewTypesWrapper().apply {
                this.list.addAll(homeViewTypes!!)
            }
            Log.d("Flow", "---> HomePageContent emit xCL")
            eventFlow.emit(HomeState.HomePageContent(homeViewTypesWrapper))
        }
    }

    /**
     * The body is kept even when its status code is not true, but slots are filled only for a true
     * code. getHomeViewTypes applies the same check to the kept body.
     */
    private suspend fun handleRewardsResponse(response: Response<RewardsResponseModel>) {
        if (response.isSuccessful) {
            rewardsResponse = response.body()

            if (rewardsResponse?.status?.code == true) {
                emitRewardsWidgets(rewardsResponse)
            }

        } else {
            Log.d("Flow", "---> failure emit rewards")
            eventFlow.emit(
                HomeState.Failure(
                    AppUtils.getErrorMessage(
                        application, response.errorBody()
                    )
                )
            )
        }
    }

    /**
     * Uses the first planOfPurchaseApp entry for every EmptyPop slot. A slot's title comes from
     * homeResponse.widgets at the same index; the indexes match because getHomeViewTypes adds
     * exactly one entry per widget. The subscription title is installmentPaid of the first
     * subscription info, or "" when any level is missing or the list is empty. The list is emitted
     * once.
     */
    suspend fun emitPopWidgets(model: PopDataModel?) {
        val planOfPurchaseCta = model?.data?.planOfPurchaseApp?.get(0)?.data?.appHomepageWidget?.cta

        if (homeViewTypes == null && homeViewTypes?.size == 0) {
            return
        }
        // Replace every plan-of-purchase placeholder with the built widget
        homeViewTypes?.let { types ->
            val count = types.size
            for (i in 0 until count) {
                if (homeViewTypes!![i] is HomeViewType.EmptyPop) {
                    val subscriptionTitle = if (model?.data?.planOfPurchaseApp?.get(0)?.data?.subscriptionInfo != null) {
                        if (model!!.data!!.planOfPurchaseApp!![0]?.data?.subscriptionInfo?.size!! > 0) {
                            if (model.data!!.planOfPurchaseApp!![0]?.data?.subscriptionInfo?.get(0)?.installmentPaid != null) {
                                model.data!!.planOfPurchaseApp!![0]?.data?.subscriptionInfo?.get(0)?.installmentPaid
                            } else ""
                        } else ""
                    } else ""

                    val popModel = PopModel(
                        homeResponse?.widgets?.get(i)?.title,
                        planOfPurchaseCta?.heading,
                        planOfPurchaseCta?.subHeading,
                        planOfPurchaseCta?.subHeading1,
                        159,
                        subscriptionTitle,
                        model?.data?.planOfPurchaseApp?.get(0)?.data?.appHomepageWidget?.type,
                        LandingPageType.getByScreenName(model?.data?.planOfPurchaseApp?.get(0)?.data?.appHomepageWidget?.type),
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                    homeViewTypes?.set(i, HomeViewType.PopWidget(popModel))
                }
            }

            val homeViewTypesWrapper = HomeViewTypesWrapper().apply {
                this.list.addAll(homeViewTypes!!)

            }

            Log.d("Flow", "---> HomePageContent emit pop")
            eventFlow.emit(HomeState.HomePageContent(homeViewTypesWrapper))
        }
    }

    /**
     * Counts the products of the last products widget with a non-empty cart list, not the sum over
     * all widgets. Example: products widgets with 2 and then 3 items give 3. Null or empty widgets
     * give 0.
     */
    private fun countTahCartProducts(model: TahCartModel?): Int {
        val data = model
        var count = 0
        if (data?.widgets.isNullOrEmpty().not()) {
            data?.widgets?.forEach { widget ->
                if (LegacyAppUtils.isNotNullOrEmpty(widget.widgetType) && widget.widgetType.equals("products")
                    && widget.cartProducts != null && widget.cartProducts!!.size > 0
                ) {
                    count = widget.cartProducts!!.size
                }
            }
        }

        return count
    }

    /**
     * Null or empty widgets give the bare grid with no bullets and no action text. Otherwise a
     * product gets a free-trial top text when its availability text is non-blank. The cart-level
     * filter keys are cast and set on every product.
     */
    private fun buildTahCartGrid(tahCartModel: TahCartModel?): ProductGridOrTahModel {
        val data = tahCartModel
        val productItems = ArrayList<ProductModel>()
        var tahCartMaxItemsCount = 0
        val actionText: String
        val defaultTopBullets = ArrayList<String>()

        val tahProductGridModel = ProductGridOrTahModel(
            "tah_cart",
            "Try at Home Cart",
            null,
            productItems,
            "",
            "VIEW CART",
            "",
            0
        )
        if (data?.widgets.isNullOrEmpty()) {
            return tahProductGridModel
        }
        // maxProducts comes from the last top_banner widget. Products are collected from every
        // products widget, in order.
        data?.widgets?.forEach { widget ->
            if (widget.widgetType.equals("top_banner")) {
                if (widget.topBanner != null) {
                    tahCartMaxItemsCount = widget.topBanner!!.maxProducts
                }
            }

            if (widget.widgetType.equals("products")) {
                if (widget.cartProducts != null && (widget.cartProducts?.size ?: 0) > 0) {
                    widget.cartProducts?.forEach { item ->

                        val premiumText =
                            item.availability?.text
                        val topText =
                            if (item.availability != null && premiumText != null && AppUtils.isNotBlank(premiumText))
                                "Avail Free Trial $premiumText!" else ""

                        productItems.add(
                            ProductModel(
                                item.image,
                                item.name,
                                topText,
                                item.formattedPrice,
                                item.formattedSplPrice,
                                item.productType,
                                item.productMeterial,
                                item.sku,
                                AppUtils.isInWishlist(item.sku),
                                LandingPageType.NotSet,
                                Brand.Symelix,
                                null,
                                null,
                                null,
                                data?.filterKey as java.util.ArrayList<Int>?
                            )
                        )
                    }
                }
            }
        }

        // Also stores the cart size in preferences: the product count when a maximum is known and
        // products exist, else 0. Example: maxProducts 5 with 2 products stores 2 and gives "ADD 3
        // MORE"; 5 of 5 gives "".
        actionText = if (tahCartMaxItemsCount > 0 && productItems.size > 0) {
            AppPreferences.getExistingInstance()?.setTahCartCount(productItems.size)

            val count = tahCartMaxItemsCount - productItems.size
            if (count > 0) "ADD $count MORE" else ""
        } else {
            AppPreferences.getExistingInstance()?.setTahCartCount(0)
            ""
        }

        // The maximum is placed in the first bullet as it is; example: maxProducts 5 gives "Upto
        // 1-5 Designs".
        defaultTopBullets.add("Upto 1-$tahCartMaxItemsCount Designs")
        defaultTopBullets.add("Free Appointment")
        defaultTopBullets.add("Buy Only if You Like")

        return ProductGridOrTahModel(
            "tah_cart",
            "Try at Home Cart",
            defaultTopBullets,
            productItems,
            actionText,
            "VIEW CART",
            "",
            0
        )
    }

    /**
     * Keeps at most displayCount products, counted by position in the server list. Null items are
     * skipped but still use up a position. Example: displayCount 4 and six products with a null
     * second item give three products. A null displayCount counts as 0 and keeps none. The filled
     * grid also carries the "VIEW CART" action that the empty one lacks.
     */
    private fun buildRecommendedGrid(model: RecommendedProducts?): ProductGridOrTahModel {
        val data = model
        val maxRecommendedCount = data?.displayCount ?: 0

        val productItems = ArrayList<ProductModel>()

        val recommendedModel = ProductGridOrTahModel(
            "recommendations",
            "We Recommended",
            null,
            productItems,
            "",
            "",
            "",
            maxRecommendedCount
        )

        if (data?.products.isNullOrEmpty().not()) {
            data?.products?.let { items ->
                var index = 0
                items.forEach { item ->
                    if (index < maxRecommendedCount && item != null) {
                        productItems.add(
                            ProductModel(
                                item.image,
                                item.name,
                                "",
                                item.formattedPrice,
                                item.formattedFinalPrice,
                                item.type,
                                "",
                                item.sku,
                                AppUtils.isInWishlist(item.sku),
                                LandingPageType.NotSet,
                                Brand.Symelix,
                                null,
                                null,
                                null,
                                null
                            )
                        )
                    }

                    index++
                }

                val recommendedModelData = ProductGridOrTahModel(
                    "recommendations",
                    "We Recommended",
                    null,
                    productItems,
                    "",
                    "VIEW CART",
                    "",
                    maxRecommendedCount
                )

                return recommendedModelData
            }
        }

        return recommendedModel
    }

    /**
     * Placeholders are filled only when products exist. A failure emits Failure with the server
     * message and keeps the previous data.
     */
    private suspend fun handleRecommendedResponse(response: Response<RecommendedProducts>) {
        if (response.isSuccessful) {
            recommendedProducts = response.body()
            if (recommendedProducts?.products.isNullOrEmpty()
                    .not()
            ) mapRecommendedProductsData(recommendedProducts)
        } else {
            Log.d("Flow", "---> failure emit recommended")
            eventFlow.emit(
                HomeState.Failure(
                    AppUtils.getErrorMessage(
                        application,
                        response.errorBody()
                    )
                )
            )
        }
    }

    /**
     * Builds one grid and puts it in every EmptyRecommended slot. A new snapshot of the whole list
     * is emitted after each entry is checked, so a layout of n slots gives n HomePageContent
     * states, the last one complete.
     */
    private suspend fun mapRecommendedProductsData(recommendedProducts: RecommendedProducts?) {
        val model = buildRecommendedGrid(recommendedProducts)

        if (homeViewTypes.isNullOrEmpty()) {
            return
        }
        homeViewTypes?.let { types ->
            val iterator = types.iterator()
            // count is the current entry's index for set. set does not change the list's size, so
            // the iterator is not invalidated.
            var count = 0
            while (iterator.hasNext()) {
                val homeViewType = iterator.next()
                if (homeViewType is HomeViewType.EmptyRecommended) {
                    homeViewTypes?.set(count, HomeViewType.TahOrProductGridWidget(model))
                }
                val wrapper = HomeViewTypesWrapper().apply {
                    this.list.addAll(homeViewTypes!!)
                }

                Log.d("Flow", "---> HomePageContent emit Recommended")
                eventFlow.emit(HomeState.HomePageContent(wrapper))
                count++
            }
        }
    }

    /**
     * A true isCode emits WishlistSuccess with the SKU, passed in as eventTag, and the add tag.
     * Anything else, null included, emits Failure with the server message.
     */
    internal suspend fun handleWishlistAdd(
        wishListOperation: WishListAddOrDelete,
        eventTag: String?
    ) {
        if (wishListOperation.isCode == true) {
            eventFlow.emit(
                HomeState.WishlistSuccess(
                    wishListOperation,
                    eventTag,
                    wishlistAddId
                )
            )
        } else {
            eventFlow.emit(HomeState.Failure(wishListOperation.message))
        }
    }

    /**
     * Same as handleWishlistAdd, but with the remove tag.
     */
    internal suspend fun handleWishlistRemove(
        wishListOperation: WishListAddOrDelete,
        eventTag: String?
    ) {
        if (wishListOperation.isCode == true) {
            eventFlow.emit(
                HomeState.WishlistSuccess(
                    wishListOperation,
                    eventTag,
                    wishlistRemoveId
                )
            )
        } else {
            eventFlow.emit(HomeState.Failure(wishListOperation.message))
        }
    }

    internal suspend fun emitError(e: Exception) {
        // HTTP errors surface the server's error body. Other exceptions surface their own message,
        // which may be null; the trace goes to the log.
        LegacyAppUtils.logException(e)
        if (e is HttpException) {
            Log.d("Flow", "---> failure emit networkFailure")
            eventFlow.emit(
                HomeState.Failure(
                    AppUtils.getErrorMessage(
                        application, e.response()?.errorBody()
                    )
                )
            )
        } else {
            Log.d("Flow", "---> failure emi net fail")
            eventFlow.emit(HomeState.Failure(e.message))
        }
    }

    /**
     * A failed response clears the video flag and new video count and re-emits the cached cart
     * info. A body is accepted when sender data or any data exists; it then becomes
     * symelixMoments. A videoCount above the stored count sets the video flag, resets the shown
     * count and stores the new count. Example: 3 over a stored 2 resets the shown count to 0 and
     * stores 3. A rejected body clears flag, links and counts but keeps the old symelixMoments.
     */
    private suspend fun handleSymeLixMomentsResponse(response: Response<SymelixMomentsModel>) {
        if (!response.isSuccessful) {
            HomeRepository.instance.setVideoExists(false)
            HomeRepository.instance.setNewMomentsVideoCount(0)
            Log.e("detectedObjects ","Failed to get Response ")
            emitCartInfo()
            return
        }
        // Non-blank video URLs are joined with commas in list order and saved. Example: "a", a
        // blank one, and "b" save "a,b", and momentsUrl becomes "a".
        var momentsLinks = ""
        momentsUrl = ""
        if ((response.body() != null && response.body()?.data?.symeLixMoments?.isSenderDataExist == true)
            || response.body()?.data?.symeLixMoments?.isDataExist == true
        ) {
            symelixMoments = response.body()
            momentsAvailable = true
            val desiredTimes = symelixMoments?.data?.symeLixMoments?.videoCount ?: 0
            val storedCount = HomeRepository.instance.getNewMomentsVideoCount() ?: 0
            if (desiredTimes > storedCount) {
                HomeRepository.instance.setVideoExists(true)
                HomeRepository.instance.setMomentsBottomSheetShowCount(0)
                HomeRepository.instance.setNewMomentsVideoCount(
                    symelixMoments?.data?.symeLixMoments?.videoCount ?: 0
                )
            }

            if (symelixMoments?.data?.symeLixMoments?.symelixMoments != null) {
                if ((symelixMoments?.data?.symeLixMoments?.symelixMoments?.size ?: 0) > 0) {
                    symelixMoments?.data?.symeLixMoments?.symelixMoments?.forEachIndexed { _, item ->
                        if (item.videoUrl != null && AppUtils.isNotBlank(item.videoUrl)) {
                            momentsLinks = if (AppUtils.isNotBlank(momentsLinks))
                                momentsLinks + "," + item.videoUrl
                            else "" + item.videoUrl
                        }

                        if (!AppUtils.isNotBlank(momentsUrl) && item.videoUrl != null && AppUtils.isNotBlank(item.videoUrl)) {
                            momentsUrl = item.videoUrl ?: ""
                        }
                    }
                    HomeRepository.instance.saveVideoLink(momentsLinks)
                }
            }
        } else {
            momentsAvailable = false
            HomeRepository.instance.setVideoExists(false)
            HomeRepository.instance.saveVideoLink(momentsLinks)
            HomeRepository.instance.setMomentsBottomSheetShowCount(0)
            HomeRepository.instance.setNewMomentsVideoCount(0)
        }

        // Reports whether moments data exists in the stored model, which can come from an earlier
        // response when this one was rejected.
        if (symelixMoments != null) {
            sessionRepository.trackRecipientGiftVideo(
                symelixMoments?.data?.symeLixMoments != null
            )
        } else {
            sessionRepository.trackRecipientGiftVideo(false)
        }

        if (momentsAvailable) {
            mapSymelixMomentsData(customScannerWidget)
        }
        emitCartInfo()
        if (momentsAvailable) {
            mapSymelixMomentsData(customScannerWidget)
        }
    }

    /**
     * Puts the cached scanner widget, possibly null, into every EmptyEmotions slot. A snapshot is
     * emitted after each entry, as in mapRecommendedProductsData.
     */
    private suspend fun mapSymelixMomentsData(widget: CustomScannerWidget?) {
        if (homeViewTypes.isNullOrEmpty()) {
            return
        }
        homeViewTypes?.let { types ->
            val iterator = types.iterator()
            var count = 0
            while (iterator.hasNext()) {
                val homeViewType = iterator.next()
                if (homeViewType is HomeViewType.EmptyEmotions) {
                    homeViewTypes?.set(count, HomeViewType.symelixMomentsCard(widget))
                }
                val wrapper = HomeViewTypesWrapper().apply {
                    this.list.addAll(homeViewTypes!!)
                }

                Log.d("Flow", "---> HomePageContent emit symelixMomentsCard")
                eventFlow.emit(HomeState.HomePageContent(wrapper))
                count++
            }
        }
    }

    /**
     * A failure is only tracked and emits no state, so the slot stays a placeholder. A successful
     * empty list also leaves it.
     */
    private suspend fun handleRecentlyViewedResponse(response: Response<RecentlyViewedModel>) {
        if (response.isSuccessful) {
            AppUtils.ignoreTrackingEventAlt("AVO", "Sam ---> inside handleRecentlyViewedResponse true")
            recentlyViewed = response.body()
            if (recentlyViewed.isNullOrEmpty().not()) mapRecentlyViewedData(
                recentlyViewed
            )
        } else {
            AppUtils.ignoreTrackingEventAlt("AVO", "Sam ---> inside handleRecentlyViewedResponse false")
        }
    }

    /**
     * Fills only EmptyRecentlyViewed slots. A recently viewed slot already showing bestsellers
     * keeps them.
     */
    private suspend fun mapRecentlyViewedData(recentlyViewed: RecentlyViewedModel?) {
        val model = buildRecentlyViewedGrid(recentlyViewed)

        if (homeViewTypes.isNullOrEmpty()) {
            return
        }
        homeViewTypes?.let { types ->
            val iterator = types.iterator()
            var count = 0
            while (iterator.hasNext()) {
                val homeViewType = iterator.next()
                if (homeViewType is HomeViewType.EmptyRecentlyViewed) {
                    homeViewTypes?.set(count, HomeViewType.TahOrProductGridWidget(model))
                }
                val wrapper = HomeViewTypesWrapper().apply {
                    this.list.addAll(homeViewTypes!!)
                }
                Log.d("Flow", "---> HomePageContent emit RecentlyViewed")
                eventFlow.emit(HomeState.HomePageContent(wrapper))
                count++
            }
        }
    }

    /**
     * As with recently viewed, a failure emits no state and an empty list fills nothing.
     */
    private suspend fun handleBestsellersResponse(response: Response<HomeBestsellers>) {
        if (response.isSuccessful) {
            AppUtils.ignoreTrackingEventAlt("AVO", "Sam ---> inside handleBestsellersResponse true")
            bestsellers = response.body()
            Log.d("Flow", "===> handleBestsellers")
            if (bestsellers.isNullOrEmpty().not()) mapBestSellersData(bestsellers)
        } else {
            AppUtils.ignoreTrackingEventAlt("AVO", "Sam ---> inside handleBestsellersResponse false")
        }
    }

    // Bestsellers take the recently viewed slot
    suspend fun mapBestSellersData(bestsellers: HomeBestsellers?) {
        val model = buildBestsellersGrid(bestsellers)

        if (homeViewTypes.isNullOrEmpty()) {
            return
        }
        homeViewTypes?.let { types ->
            val iterator = types.iterator()
            var count = 0
            while (iterator.hasNext()) {
                val homeViewType = iterator.next()
                // The empty recently viewed and bestseller slots are filled here.
                if (homeViewType is HomeViewType.EmptyRecentlyViewed || homeViewType is HomeViewType.EmptyBestseller) {
                    homeViewTypes?.set(count, HomeViewType.TahOrProductGridWidget(model))
                }
                val wrapper = HomeViewTypesWrapper().apply {
                    this.list.addAll(homeViewTypes!!)
                }
                Log.d("Flow", "---> HomePageContent emit BestSellers")
                eventFlow.emit(HomeState.HomePageContent(wrapper))
                count++
            }
        }
    }

    /**
     * Stores the body and its product count, saves the count in the repository, then fills any
     * EmptyTahCart slots. buildTahCartGrid separately writes its own count to preferences.
     */
    private suspend fun handleTahCartResponse(response: Response<TahCartModel>) {
        if (response.isSuccessful) {
            tahCartModel = response.body()
            tahCartItemCount = countTahCartProducts(tahCartModel)
            HomeRepository.instance.setTahCartCount(tahCartItemCount)
            mapTahCartData(tahCartModel)
        } else {
            Log.d("Flow", "---> failure emit tahCart")
            eventFlow.emit(
                HomeState.Failure(
                    AppUtils.getErrorMessage(
                        application,
                        response.errorBody()
                    )
                )
            )
        }
    }

    /**
     * Reads a different TahCartModel type, from the legacy models package, and keeps only its
     * custom data. A failed response is ignored without any state.
     */
    private fun handleTahCustomDataResponse(response: Response<com.symelix.android.models.TahCart.TahCartModel>) {
        if (!response.isSuccessful) {
            return
        }
        tahCustomData = response.body()?.tahCustomData
    }

    /**
     * An empty cart emits nothing and leaves EmptyTahCart in place.
     */
    suspend fun mapTahCartData(tahCartModel: TahCartModel?) {
        val model = buildTahCartGrid(tahCartModel)

        if (homeViewTypes.isNullOrEmpty()) {
            return
        }
        if ((model.productList?.size ?: 0) == 0) {
            return
        }
        homeViewTypes?.let { types ->
            val iterator = types.iterator()
            var count = 0
            while (iterator.hasNext()) {
                val homeViewType = iterator.next()
                if (homeViewType is HomeViewType.EmptyTahCart) {
                    homeViewTypes?.set(count, HomeViewType.TahOrProductGridWidget(model))
                }
                val wrapper = HomeViewTypesWrapper().apply {
                    this.list.addAll(homeViewTypes!!)
                }
                Log.d("Flow", "---> HomePageContent emit tahCart")
                eventFlow.emit(HomeState.HomePageContent(wrapper))
                count++
            }
        }
    }

    /**
     * Re-emits the cached cart info. It stays null until a cart response with a quantity arrives.
     */
    private suspend fun emitCartInfo() {
        eventFlow.emit(HomeState.CartInfo(cartInfoModel))
    }

    /**
     * Only a successful body with a non-null item_qty is stored and emitted, and that quantity
     * also goes to the repository's cart count. A 424 response resets the stored cart id to "0".
     * Any other failure is ignored.
     */
    private suspend fun handleCartInfoResponse(response: Response<CartInfoModel>?) {
        if (response?.isSuccessful == true) {
            response.body()?.cart_info?.item_count
            val quantity: Int? = response.body()?.cart_info?.item_qty

            if (quantity != null) {
                HomeRepository.instance.setCartItemCount(quantity)
                Log.d("Flow", "---> CartInfo emit")
                cartInfoModel = response.body()
                eventFlow.emit(HomeState.CartInfo(response.body()))
            }
        } else if (response?.code() == 424) {
            UserPreferences.peekInstance()?.apply {
                this.cartId = "0"
            }
        }
    }

    /**
     * Replaces homeViewTypes with a fresh list holding one slot per server widget, in order, so
     * indexes match homeResponse.widgets. Rewards and pop data that arrived earlier are applied at
     * once. Each of them emits its own HomePageContent before handleHomeResponse emits the final
     * list. A null model or null widgets give an empty list.
     */
    private suspend fun getHomeViewTypes(model: HomeResponseModel?): List<HomeViewType> {
        Widget(
            "banners", "symelix_moments", "Shop Moments", null, null, "Symelix", null, null, null,
            null, null, null, null, null
        )
        homeViewTypes = ArrayList()
        if (model == null || model.widgets == null) {
            return homeViewTypes as ArrayList<HomeViewType>
        }
        model.widgets?.forEach { widget ->
            homeViewTypes?.add(buildWidgetByType(widget))
        }

        if (rewardsResponse != null && rewardsResponse?.status?.code == true) {
            emitRewardsWidgets(rewardsResponse)
        }

        if (popData != null && popData?.data != null) {
            emitPopWidgets(popData)
        }

        Log.d("PVN", "getHomeViewTypes: $homeViewTypes")
        return homeViewTypes as ArrayList<HomeViewType>
    }

    /**
     * Replaces every EmptyOccasion slot with the cached occasion model and emits the list once. It
     * does nothing while homeViewTypes is null or empty. In that case buildBannerWidget uses the
     * cached model when the layout is built.
     */
    suspend fun attachOccasionDataToHomeViewTypeList() {
        Log.d("PVN", "Ravi -> attachOccasionDataToHomeViewTypeList: is called ")
        if (homeViewTypes != null && homeViewTypes?.size != 0) {
            // Placeholders are filled only when the occasion model has visibility set.
            if (occasionModel?.visibility == true) {
                Log.d("PVN", "ravi attachOccasionDataToHomeViewTypeList: ${homeViewTypes?.size}")
                occasionModel?.let { dataOccasion ->
                    homeViewTypes?.let { types ->
                        for (i in 0 until types.size) {
                            if (types[i] is HomeViewType.EmptyOccasion) {
                                types[i] = HomeViewType.Occasion(dataOccasion)
                            }
                        }
                        val wrapper = HomeViewTypesWrapper()
                        wrapper.list.addAll(types)
                        Log.d("Flow", "---> homePageContent emit occassion")
                        eventFlow.emit(HomeState.HomePageContent(wrapper))
                    }
                }
            }
        }
    }

    /**
     * Only null and "" count as no text; a string of spaces counts as text.
     */
    private fun hasText(value: String?): Boolean {
        return !(value == null || value.length == 0)
    }

    /**
     * Dispatches on the widget's type. A null or unknown type gives Empty, so every server widget
     * still takes exactly one slot.
     */
    private fun buildWidgetByType(widget: Widget): HomeViewType {
        return widget.type?.let {
            when (it) {
                "products" -> {
                    buildProductsWidget(widget)
                }

                "videos" -> {
                    Log.d("meera","video play widget TYPE")

                    buildVideoWidget(widget)
                }

                "pincode" -> {
                    buildPincodeWidget(widget)
                }

                "banners" -> {
                    buildBannerWidget(widget)
                }

                "cards" -> {
                    buildCardsWidget(widget)
                }

                "customer_stories" -> {
                    buildTestimonialsWidget(widget)
                }

                "categories" -> {
                    buildCategoriesWidget(widget)
                }

                else -> {
                    HomeViewType.Empty
                }
            }
        } ?: kotlin.run {
            HomeViewType.Empty
        }

    }

    /**
     * sendEvent and sendWishlistEvent handle the first group of events. ResetEvent has no branch
     * in either and does nothing there.
     */
    sealed class HomeEvent {
        object RefreshEvent : HomeEvent()
        object PartialProductsEvent : HomeEvent()
        object FullProductsEvent : HomeEvent()
        object PincodeSetupEvent : HomeEvent()
        object ResetEvent : HomeEvent()
        object LocationEvent : HomeEvent()
        object LoadOffersEvent : HomeEvent()
        object LoadCartEvent : HomeEvent()
        object LoadHomeEvent : HomeEvent()
        object CreateWishlistEvent : HomeEvent()
        object AddWishlistEvent : HomeEvent()
        object RemoveWishlistEvent : HomeEvent()
        object LoadAccountEvent : HomeEvent()
        object MomentsUnavailableEvent : HomeEvent()
        // The events fetchHomePageContent handles, one repository call each
        object EVENT_HOME_REFRESH : HomeEvent()
        object EVENT_LOAD_OFFERS : HomeEvent()
        object EVENT_PARTIAL_PDP_SKUs : HomeEvent()
        object EVENT_RESET : HomeEvent()
        object EVENT_LOAD_CART_COUNT : HomeEvent()
        object EVENT_FULL_PDP_SKUs : HomeEvent()
        object EVENT_PINCODE_AVAILABILITY_SETUP : HomeEvent()
        object EVENT_FETCH_RECOMMENDED_PRODUCTS : HomeEvent()
        object EVENT_FETCH_CUSTOMISED_COUPONS : HomeEvent()
        object EVENT_FETCH_OCCASION_BANNER : HomeEvent()
        object EVENT_FETCH_SYMELIX_MOMENTS : HomeEvent()
    }
}
