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

class HomeViewModel : BaseViewModel2() {

    /**
     * Handles one event with one repository call. Failures outside the refresh branch reach the
     * outer catch and go to emitError, with no state change.
     */
    private suspend fun fetchHomePageContent(event : HomeEvent) {
        try {
            Log.d("PVN", "---> Before Call ReqType: $event")
           when(event){
               HomeEvent.EVENT_HOME_REFRESH->{
                   // Loading goes out before the request. The inner catch below moves the state
                   // back to Idle, so a failed refresh never leaves the screen loading.
                   getEventFlow().emit(HomeState.Loading)
                   try {
                       HomeRepository.instance.fetchHomeResponse(getRecentlyViewedSkus()).let {
                           invokeHomeResponse(it)
                       }
                   } catch (e: Exception) {
                       // Idle is emitted before the error so the loading state ends first.
                       getEventFlow().emit(HomeState.Idle)
                       emitError(e)
                   }

               }
               HomeEvent.EVENT_LOAD_OFFERS->{
                   HomeRepository.instance.fetchTahCartModel().let {
                       invokeTahCartSummary(it)
                   }
               }
               HomeEvent.EVENT_PARTIAL_PDP_SKUs->{
                   AppUtils.ignoreTrackingEventAlt("AVO", "Alex ---> inside Bestsellers API Call")
                   HomeRepository.instance.fetchBestsellers().let {
                       invokeBestsellersResponse(it)
                   }
               }
               HomeEvent.EVENT_RESET->{
                   HomeRepository.instance.fetchRewards().let {
                       invokeRewardsResponse(it)
                   }
               }
               HomeEvent.EVENT_LOAD_CART_COUNT->{
                   // Either endpoint's result goes to the same handler, invokePopResponse.
                   if (AppUtils.isNewListingEnabled()){
                       HomeRepository.instance.fetchSubscriptionInfo("home_page").let {
                           invokePopResponse(it)
                       }
                   }
                   else {
                       HomeRepository.instance.fetchSubscriptionStatus().let {
                           invokePopResponse(it)
                       }
                   }
               }
               HomeEvent.EVENT_FULL_PDP_SKUs->{
                   AppUtils.ignoreTrackingEventAlt("AVO", "Alex ---> inside RecentlyViewed API Call")
                   HomeRepository.instance.fetchRecentlyViewed(getRecentlyViewedSkus()).let {
                       invokeRecentlyViewedResponse(it)
                   }
               }
               HomeEvent.EVENT_PINCODE_AVAILABILITY_SETUP->{
                   HomeRepository.instance.fetchTahCart().let {
                       invokeTahCartResponse(it)
                   }
               }
               HomeEvent.EVENT_FETCH_RECOMMENDED_PRODUCTS->{
                   // The recommended products request is made only when there is at least one id.
                   if (getRecommendedIds()?.size!! >= 1) {
                       HomeRepository.instance.fetchRecommendedProducts(getRecommendedIds(),getLocale()).let {
                           invokeRecommendedResponse(it)
                       }
                   }
               }
               HomeEvent.EVENT_FETCH_CUSTOMISED_COUPONS->{
                   HomeRepository.instance.fetchHomeCoupons().let {
                       invokeCouponResponse(it)
                   }
               }
               HomeEvent.EVENT_FETCH_OCCASION_BANNER->{
                   HomeRepository.instance.fetchOccasionBanner(AppPreferences.getInstance()?.userId).let {
                       invokeOccasionsResponse(it)
                       Log.d("PVN", "Robin -> occassion response was received in fetchhomepage content")
                   }
               }
               HomeEvent.EVENT_FETCH_SYMELIX_MOMENTS->{
                   HomeRepository.instance.fetchSymelixMoments().let {
                       invokeSymeLixMomentsResponse(it)
                   }
               }
           }

            Log.d("PVN", "---> After Call ReqType: $event")
        }catch (e : Exception){
            Log.d("PVN", "---> Exception in coroutine ReqType: $event")
            emitError(e)
        }
    }

    /**
     * Uses the CoroutineExceptionHandler key, so in a context it takes the place of any other
     * exception handler. Only HTTP 401 and 422 failures are acted on; every other exception is
     * dropped here.
     */
    private class AuthErrorHandler(private val viewModel: HomeViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception is HttpException) {
                // The user is logged out before the message is emitted.
                if (exception.code() == 422 || exception.code() == 401) {
                    viewModel.logOut(AppPreferences.getInstance()?.userId)
                    // emit is a suspend call and handleException is not, so a new coroutine in
                    // viewModelScope delivers the state.
                    viewModel.viewModelScope.launch {
                        // When there is no response, a null error body is passed on.
                        val message = AppUtils.getErrorMessage(viewModel.getApplication<Application>().applicationContext,exception.response()?.errorBody())
                        viewModel.getEventFlow().emit(HomeState.ValidAuthToken(message))
                    }
                }
            }
        }
    }
}
