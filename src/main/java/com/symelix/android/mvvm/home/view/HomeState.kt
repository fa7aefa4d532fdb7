/*
 * Sealed set of home screen states. Plain objects mark the idle, empty, loading and auth-error
 * phases. Data classes each carry one result payload: page content, country data, a token message,
 * a coupon, cart, order status, a wishlist change or a failure message.
 */
package com.symelix.android.mvvm.home.view

import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.mvvm.home.models.HomeViewTypesWrapper
import com.symelix.android.mvvm.home.models.response.PersonalizedData
import com.symelix.android.mvvm.home.models.response.homeCouponse.HomeCoupon
import com.symelix.android.mvvm.myAccount.model.GetOrderModel
import com.symelix.android.mvvm.shaya.model.wishlist.WishListAddOrDelete
import kotlin.random.Random

sealed class HomeState {
    object Idle : HomeState()
    object Empty: HomeState()
    object Loading : HomeState()
    // The cart info request failed; a Failure with the cause follows.
    object AuthError : HomeState()

    data class HomePageContent(val viewTypesWrapper : HomeViewTypesWrapper?) : HomeState()
    data class CountryInfo(val data: PersonalizedData?) : HomeState()
    data class ValidAuthToken(val message : String?) : HomeState()
    data class CouponBar(val data : HomeCoupon?) : HomeState()
    data class CartInfo(val data : CartInfoModel?) : HomeState()
    data class OrderStatusInfo(val data : GetOrderModel?) : HomeState()
    /**
     * message is private, so observers can match this state but cannot read its text.
     */
    data class OrderStatusFailure(private val message : String?) : HomeState()
    data class WishlistSuccess(val data : WishListAddOrDelete, val sku : String?, val type : String?) : HomeState()
    data class Failure(val message: String?) : HomeState()

    // States without content never compare equal; data subclasses compare their content.
    override fun equals(other: Any?): Boolean = false

    /**
     * Each call returns a new random number, so an object state has no stable hash; the data
     * subclasses generate their own hashCode from their properties.
     */
    override fun hashCode(): Int = Random.nextInt()
}
