package com.symelix.android.mvvm.giftingcheckout.makeitspecial

import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.models.paymentModel.PaymentModel
import com.symelix.android.mvvm.common.getApi
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.myaccountvideosubmit.MakeItSpecialMyAccountVideoUploadModel
import com.symelix.android.mvvm.giftingcheckout.videoupload.VideoUploadRepository
import com.symelix.android.mvvm.util.helpers.AppPreferences
import retrofit2.Response

/**
 * Calls of the "make it special" page: the cart, the gift wrap and message of a cart, and the
 * recipient details of a past order's gift video. Token and locale are read at call time.
 */
class MakeItSpecialRepository {

    private fun getAuthToken(): String? = AppPreferences.getInstance()?.getUserId()

    suspend fun getCart(): Response<CartInfoModel>? = VideoUploadRepository.fetchCartInfo()

    /**
     * The endpoint takes no device field, so deviceInfo is not sent.
     */
    suspend fun getPaymentResponse(
        giftWrapType: Int?,
        phone: String?,
        isdCode: String?,
        relationship: String?,
        message: String,
        deviceInfo: String?
    ): Response<PaymentModel>? = getApi().addGiftAndVideoMessage(
        giftWrapType,
        isdCode ?: "",
        phone ?: "",
        relationship ?: "",
        message,
        AppPreferences.getInstance()?.locale ?: "",
        getAuthToken() ?: ""
    )

    suspend fun uploadMyAccountVideoDetails(
        orderId: String?,
        relationshipCode: String?,
        isdCode: String?,
        phoneNumber: String?,
        dateTime: String?
    ): Response<MakeItSpecialMyAccountVideoUploadModel>? =
        getApi().saveGiftAndEmotionMyAccount(orderId, relationshipCode, isdCode, phoneNumber, dateTime, getAuthToken())
}
