/*
 * Models each outcome of a make-it-special request as a closed set of cases. Two cases carry no
 * data. The success cases carry a nullable cart, payment or video-upload model. The failure cases
 * carry a nullable Retrofit Response of any body type.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial

import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.models.paymentModel.PaymentModel
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.myaccountvideosubmit.MakeItSpecialMyAccountVideoUploadModel
import retrofit2.Response

sealed class MakeItSpecialResult {
    /**
     * Idle and Loading are singleton objects, so they are compared by identity and carry no
     * payload.
     */
    object Idle : MakeItSpecialResult()
    object Loading : MakeItSpecialResult()

    data class SuccessCart(val cartResponse: CartInfoModel?) : MakeItSpecialResult()

    data class Error(val failureResponse: Response<*>?) : MakeItSpecialResult()

    data class SaveGiftWrapSuccess(val paymentResponse: PaymentModel?) : MakeItSpecialResult()
    /**
     * Navigation holds the same nullable Response type as Error, so consumers must tell the two
     * apart by case, not by payload.
     */
    data class Navigation(val failureResponse: Response<*>?) : MakeItSpecialResult()

    data class SaveGiftWrapSuccessForMyAccount(val myAccountVideoUploadResponse: MakeItSpecialMyAccountVideoUploadModel?) : MakeItSpecialResult()
    data class SaveGiftWrapSuccessForMyAccountFailure(val failureResponse: Response<*>?) : MakeItSpecialResult()
}
