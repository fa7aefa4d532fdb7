package com.symelix.android.mvvm.giftingcheckout.view

import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel.AddressConfigModel
import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel
import kotlin.random.Random
import retrofit2.Response

/**
 * Sealed, so a `when` over the results must cover every subtype listed here.
 */
sealed class GiftCheckoutResult {

    // Instances never compare equal, so a repeated result still counts as a new one.
    override fun equals(other: Any?): Boolean = false

    override fun hashCode(): Int = Random.nextInt()

    object Idle : GiftCheckoutResult()

    /**
     * Model types named like the nested classes are fully qualified, because the nested name would
     * shadow them inside this class.
     */
    data class GiftingAddressInfoResponse(
        val newAddressBookModel: com.symelix.android.mvvm.giftingcheckout.model.GiftingAddressInfoResponse?
    ) : GiftCheckoutResult()

    data class AddressConfigInfoResponse(val configModel: AddressConfigModel?) :
        GiftCheckoutResult()

    data class StatusWrapper(
        var editAddressResponse: com.symelix.android.mvvm.tah.booking.model.network.StatusWrapper?
    ) : GiftCheckoutResult()

    data class CartInfoModel(val data: com.symelix.android.models.cartModel.CartInfoModel?) :
        GiftCheckoutResult()

    data class MakeItSpecialModels(
        val data: com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel.MakeItSpecialModels?
    ) : GiftCheckoutResult()

    data class Failure(val message: String?) : GiftCheckoutResult()

    /**
     * Holds the raw Retrofit response. The star projection accepts a response of any body type.
     */
    data class Navigation(var failureResponse: Response<*>?) : GiftCheckoutResult()

    object Cleared : GiftCheckoutResult()

    /**
     * Both fields are nullable, so readers must handle a missing login model and a missing flag.
     */
    data class EmailCollectionPopup(
        var loginResponseModel: LoginResponseModel?,
        var isFromContinueBtn: Boolean?
    ) : GiftCheckoutResult()

    data class PaymentModel(
        val data: com.symelix.android.models.paymentModel.PaymentModel?,
    ) : GiftCheckoutResult()
}
