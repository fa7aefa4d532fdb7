/*
 * Defines the results that gift checkout can produce. Most wrap the nullable response model of one
 * step, such as address, cart, make-it-special or payment data. Others carry a failure message, a
 * navigation response or a popup request. Popup and loading results carry a flag for whether the
 * continue button started them.
 */
package com.symelix.android.mvvm.giftingcheckout.view

import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel.AddressConfigModel
import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel
import kotlin.random.Random
import retrofit2.Response

sealed class GiftCheckoutResult {

    // Instances never compare equal, so a repeated result still counts as a new one.
    override fun equals(other: Any?): Boolean = false

    /**
     * Each call returns a new random number. These overrides are not final, so every data subclass
     * below generates its own equals and hashCode from its properties, and only Idle and Cleared
     * keep these.
     */
    override fun hashCode(): Int = Random.nextInt()

    object Idle : GiftCheckoutResult()

    /**
     * Model types are fully qualified, because a nested name could shadow them inside this class.
     */
    data class GiftingAddress(
        val newAddressBookModel: com.symelix.android.mvvm.giftingcheckout.model.GiftingAddressInfoResponse?
    ) : GiftCheckoutResult()

    data class AddressConfig(val configModel: AddressConfigModel?) :
        GiftCheckoutResult()

    data class EditAddress(
        var editAddressResponse: com.symelix.android.mvvm.tah.booking.model.network.StatusWrapper?
    ) : GiftCheckoutResult()

    data class CartInfo(val data: com.symelix.android.models.cartModel.CartInfoModel?) :
        GiftCheckoutResult()

    data class MakeItSpecial(
        val data: com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel.MakeItSpecialModels?
    ) : GiftCheckoutResult()

    data class Failure(val message: String?) : GiftCheckoutResult()

    /**
     * Holds the raw Retrofit response with a body of any type, so its status code and error body
     * can still be read.
     */
    data class Navigation(var failureResponse: Response<*>?) : GiftCheckoutResult()

    object Cleared : GiftCheckoutResult()

    data class EmailCollectionPopup(
        var loginResponseModel: LoginResponseModel?,
        var isFromContinueBtn: Boolean?
    ) : GiftCheckoutResult()

    data class Payment(
        val data: com.symelix.android.models.paymentModel.PaymentModel?,
    ) : GiftCheckoutResult()

    data class UserInfoLoadEmitter(val fromContinueBtn: Boolean) : GiftCheckoutResult()

    data class MobileOrEmailPopupFirst(val fromContinueBtn: Boolean) : GiftCheckoutResult()

    data class MobileOrEmailPopupSecond(val fromContinueBtn: Boolean) : GiftCheckoutResult()
}
