/*
 * Declares the cart payment HTTP calls as Retrofit suspend functions, so Retrofit's create
 * supplies the implementation and each call runs inside a coroutine. Most calls send the auth
 * token in the X-CL-Auth-Token header and take locale and other values as query parameters. Most
 * also fix the API version in the path's query string, while the gift card calls and the encircle
 * points calls take version as an argument. Several methods share one URL and differ only in which
 * optional parameters they send. Retrofit drops a null query, header or field value, so some of
 * these methods can send identical requests.
 */
package com.symelix.android.mvvm.base.webService.ApiInterface

import com.symelix.android.models.cartModel.EncircleTermsConditionsResponse
import com.symelix.android.models.cartModel.EncircleValidateCustomerResponse
import com.symelix.android.models.cartModel.EncircleValidateOtpResponse
import com.symelix.android.models.cartModel.OrderDetailsModel
import com.symelix.android.mvvm.cart.payment.model.apiModel.ExchangeRateResponse
import com.symelix.android.mvvm.cart.payment.model.apiModel.GiftCardAndEncircleResponse
import com.symelix.android.mvvm.cart.payment.model.apiModel.OfflinePaymentStatusWrapper
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentApiData
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentDataResponse
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentResponseData
import com.symelix.android.mvvm.cart.payment.model.apiModel.ReadyForRedeemResponse
import com.symelix.android.mvvm.cart.payment.model.apiModel.ResetGiftCardPin
import com.symelix.android.mvvm.cart.payment.model.state.ValidateVpaModel
import com.symelix.android.mvvm.tah.booking.model.network.StatusWrapper
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.Response

/**
 * Every method returns Retrofit's Response, so a non-2xx status arrives as a value rather than an
 * exception. The caller must check isSuccessful, and on failure body() is null and the payload is
 * in errorBody(). A network failure is thrown from the suspend call.
 */
interface CartPaymentApi {

    /**
     * Retrofit appends query arguments after the ones written in the path, so locale "en" gives
     * GET /api/v5/cart/payment?version=11&locale=en, and a null locale leaves only version=11. A
     * leading slash resolves against the host root, so any path segment in the base URL is dropped
     * here but kept for paths without one, such as the digigold ones.
     */
    @GET("/api/v5/cart/payment?version=11")
    suspend fun getPayment(
        @Header("X-CL-Auth-Token") xAuthToken: String?,
        @Query("locale") locale: String?
    ): Response<PaymentResponseData>

    /**
     * Sends only the auth header, with no locale or version, and parses the reply as
     * ExchangeRateResponse.
     */
    @GET("api/v1/digigold/sg_getprice")
    suspend fun getDgLatestPrice(
        @Header("X-CL-Auth-Token") xClAuthToken: String?
    ): Response<ExchangeRateResponse>

    /**
     * Three DELETE methods hit all_redeem with overlapping queries: this one sends cl_tx_id,
     * deleteDigiGoldRedeemWithTxns adds other_txn_ids, and deleteOtherRedeemTxns sends
     * other_txn_ids alone. With otherTxnIds null, the second sends the same request as this one.
     */
    @DELETE("api/v1/digigold/all_redeem?version=11&source=Mobile App - Android")
    suspend fun deleteDigiGoldRedeem(
        @Header("X-CL-Auth-Token") xClAuthToken: String?,
        @Query("locale") locale: String?,
        @Query("cl_tx_id") clTxId: String?
    ): Response<PaymentResponseData>

    /**
     * Differs from getDgLatestPrice only in the path segment; the arguments and the response type
     * match.
     */
    @GET("api/v1/digigold/dg_getprice")
    suspend fun getDgPrice(
        @Header("X-CL-Auth-Token") xClAuthToken: String?
    ): Response<ExchangeRateResponse>

    /**
     * Takes the same seven arguments, in the same order and under the same query names, as the
     * other verify redeem method further down. Only the path segment differs, so each caller picks
     * the endpoint by choosing the method.
     */
    @POST("api/v1/digigold/verify_redeem?version=11&source=Mobile App - Android")
    suspend fun verifyDigiGoldRedeem(
        @Header("X-CL-Auth-Token") xClAuthToken: String?,
        @Query("locale") locale: String?,
        @Query("rate_id") rateId: String?,
        @Query("otp") otp: String?,
        @Query("sg_gold_amount") sgGoldAmount: String?,
        @Query("sg_gold_price") sgGoldPrice: String?,
        @Query("wallet_type") walletType: String?
    ): Response<PaymentResponseData>

    /**
     * Shares its URL with getClDigiOtpForAmount. This one sends gold_price where the other sends
     * gold_amount, and both send gold_amount_type.
     */
    @GET("api/v1/digigold/gen_cl_digi_otp?version=11&source=Mobile App - Android")
    suspend fun getClDigiOtp(
        @Header("X-CL-Auth-Token") xClAuthToken: String?,
        @Query("locale") locale: String?,
        @Query("rate_id") rateId: String?,
        @Query("gold_price") goldPrice: String?,
        @Query("gold_amount_type") goldAmountType: String?
    ): Response<PaymentResponseData>

    /**
     * Uses the same POST URL and version 12 as submitPayment. This one sends the offline_id and
     * other_offline pair, while submitPayment sends upi_mode and vpa, so with all of these extras
     * null the two requests match.
     */
    @POST("/api/v5/cart/payment.json?version=12")
    suspend fun submitOfflinePaymentDetails(
        @Header("X-CL-Auth-Token") xAuthToken: String?,
        @Query("payment_type") paymentType: String?,
        @Query("payment_method") paymentMethod: String?,
        @Query("offline_id") offlineDataId: String?,
        @Query("other_offline") otherOfflineId: String?
    ): Response<PaymentDataResponse>

    /**
     * For a payment without UPI, a null upiMode and a null vpa drop both queries, leaving only
     * payment_type and payment_method after version=12.
     */
    @POST("/api/v5/cart/payment.json?version=12")
    suspend fun submitPayment(
        @Header("X-CL-Auth-Token") xAuthToken: String?,
        @Query("payment_type") paymentType: String?,
        @Query("payment_method") paymentMethod: String?,
        @Query("upi_mode") upiMode: String?,
        @Query("vpa") vpa: String?
    ): Response<PaymentDataResponse>

    /**
     * version has no fixed value in the path; the repository's resetPin supplies 10 when the
     * caller leaves it out.
     */
    @POST("/api/v5/cart/reset_giftcard_pin.json")
    suspend fun resetGiftCardPin(
        @Header("X-CL-Auth-Token") xAuthToken: String?,
        @Query("card_number") cardNumber: String?,
        @Query("locale") locale: String?,
        @Query("version") version: Int?
    ): Response<ResetGiftCardPin>

    /**
     * version is nullable here: null leaves the version query out entirely, while 10 sends
     * version=10 after mapping_id and locale.
     */
    @DELETE("/api/v5/cart/giftcard.json")
    suspend fun deleteGiftCard(
        @Header("X-CL-Auth-Token") xAuthToken: String?,
        @Query("mapping_id") mappingId: String?,
        @Query("locale") locale: String?,
        @Query("version") version: Int?
    ): Response<GiftCardAndEncircleResponse>

    /**
     * Same URL as submitOfflinePayment and submitOfflinePaymentById; only the DELETE verb
     * separates removing the offline payment from setting it.
     */
    @DELETE("api/v5/cart/offline_payment.json?version=10&source=Mobile App - Android")
    suspend fun deleteOfflinePayment(
        @Header("X-CL-Auth-Token") xClAuthToken: String?,
        @Query("locale") locale: String?
    ): Response<OfflinePaymentStatusWrapper>

    /**
     * otherTxnIds is a single query value, so several ids must already be combined into one string
     * by the caller.
     */
    @DELETE("api/v1/digigold/all_redeem?version=11&source=Mobile App - Android")
    suspend fun deleteDigiGoldRedeemWithTxns(
        @Header("X-CL-Auth-Token") xClAuthToken: String?,
        @Query("locale") locale: String?,
        @Query("cl_tx_id") clTxId: String?,
        @Query("other_txn_ids") otherTxnIds: String?
    ): Response<PaymentResponseData>

    /**
     * hash_id travels as a query here, whereas getOrderDetails puts it in the path.
     */
    @POST("api/v1/cl_pop/ready_for_redemption?version=10")
    suspend fun requestReadyForRedemption(
        @Header("X-CL-Auth-Token") xClAuthToken: String?,
        @Query("locale") locale: String?,
        @Query("hash_id") hashId: String?
    ): Response<ReadyForRedeemResponse>

    /**
     * removeEncirclePoints and applyEncirclePoints share update_encircle_points.json with
     * identical arguments. With every argument passed explicitly the two calls are
     * interchangeable; only the repository's defaults differ, with logout (isRemove) 1 for
     * remove and 0 for apply.
     */
    @POST("api/v5/cart/update_encircle_points.json")
    suspend fun removeEncirclePoints(
        @Header("X-CL-Auth-Token") xClAuthToken: String?,
        @Query("encircle_points") encirclePoints: String?,
        @Query("locale") locale: String?,
        @Query("version") version: Int?,
        @Query("logout") isRemove: Int
    ): Response<GiftCardAndEncircleResponse>

    /**
     * exchangeItemList posts to this same URL; with its itemList null, Retrofit omits item_list
     * and the two requests are identical.
     */
    @POST("/api/v5/cart/exchange.json?version=10")
    suspend fun exchangeCart(
        @Header("X-CL-Auth-Token") xAuthToken: String?,
        @Query("locale") locale: String?
    ): Response<PaymentResponseData>

    @POST("api/v1/digigold/tanishq_verify_redeem?version=11&source=Mobile App - Android")
    suspend fun verifyTanishqRedeem(
        @Header("X-CL-Auth-Token") xClAuthToken: String?,
        @Query("locale") locale: String?,
        @Query("rate_id") rateId: String?,
        @Query("otp") otp: String?,
        @Query("sg_gold_amount") sgGoldAmount: String?,
        @Query("sg_gold_price") sgGoldPrice: String?,
        @Query("wallet_type") walletType: String?
    ): Response<PaymentResponseData>

    // Version: 1
    @POST("api/v1/encircle/validate_otp?version=1")
    @FormUrlEncoded
    suspend fun validateEncircleOtp(
        @Header("X-CL-Auth-Token") xClAuthToken: String?,
        @Field("mobile_number") mobileNumber: String?,
        @Field("otp") otp: String?,
        @Field("cart_uuid") cartUuid: String?
    ): Response<EncircleValidateOtpResponse>

    /**
     * Path values are URL-encoded by default, so a "/" in hashId becomes %2F and stays within one
     * segment. Unlike the nullable queries, a null hashId makes Retrofit throw
     * IllegalArgumentException.
     */
    @GET("api/v1/order/{hash_id}?version=9&source=Mobile App - Android")
    suspend fun getOrderDetails(
        @Header("X-CL-Auth-Token") xClAuthToken: String?,
        @Path("hash_id") hashId: String?
    ): Response<OrderDetailsModel>

    /**
     * The gen_cl_digi_otp calls return PaymentResponseData, but this OTP call parses its reply as
     * ExchangeRateResponse.
     */
    @GET("api/v1/digigold/gen_digi_otp?version=9&source=Mobile App - Android")
    suspend fun getDigiGoldOtp(
        @Header("X-CL-Auth-Token") xClAuthToken: String?,
        @Query("locale") locale: String?,
        @Query("gold_amount_limit") goldAmountLimit: String?
    ): Response<ExchangeRateResponse>

    /**
     * Sends no auth header; the token goes as a query instead. Form encoding puts payment_method
     * in the body, while order_id, locale and token stay in the URL.
     */
    @FormUrlEncoded
    @POST("/api/v1/order/failure/{order_id}")
    suspend fun postOrderFailure(
        @Field("payment_method") paymentMethod: String?,
        @Path("order_id") orderId: String?,
        @Query("locale") locale: String?,
        @Query("token") token: String?
    ): Response<StatusWrapper>

    /**
     * As in deleteGiftCard, a null version drops the version query, and a given version is
     * appended after card_number, card_pin and locale.
     */
    @POST("/api/v5/cart/giftcard.json")
    suspend fun addGiftCard(
        @Header("X-CL-Auth-Token") xAuthToken: String?,
        @Query("card_number") cardNumber: String?,
        @Query("card_pin") cardPin: String?,
        @Query("locale") locale: String?,
        @Query("version") version: Int?
    ): Response<GiftCardAndEncircleResponse>

    /**
     * Same URL and form field as postOrderFailure. A Boolean query is written as true or false,
     * and a null forceCancel drops it, so the request then differs from postOrderFailure only by
     * the absent token.
     */
    @FormUrlEncoded
    @POST("/api/v1/order/failure/{order_id}")
    suspend fun cancelFailedOrder(
        @Field("payment_method") paymentMethod: String?,
        @Path("order_id") orderId: String?,
        @Query("locale") locale: String?,
        @Query("force_cancel") forceCancel: Boolean?
    ): Response<StatusWrapper>

    /**
     * isRemove is a non-null Int, unlike the other parameters, so every call to this method or to
     * removeEncirclePoints always sends logout.
     */
    @POST("api/v5/cart/update_encircle_points.json")
    suspend fun applyEncirclePoints(
        @Header("X-CL-Auth-Token") xClAuthToken: String?,
        @Query("encircle_points") encirclePoints: String?,
        @Query("locale") locale: String?,
        @Query("version") version: Int?,
        @Query("logout") isRemove: Int
    ): Response<GiftCardAndEncircleResponse>

    @POST("/api/v5/cart/exchange.json?version=10")
    suspend fun exchangeItemList(
        @Header("X-CL-Auth-Token") xAuthToken: String?,
        @Query("item_list") itemList: String?,
        @Query("locale") locale: String?
    ): Response<PaymentResponseData>

    @GET("api/v1/digigold/gen_cl_digi_otp?version=11&source=Mobile App - Android")
    suspend fun getClDigiOtpForAmount(
        @Header("X-CL-Auth-Token") xClAuthToken: String?,
        @Query("locale") locale: String?,
        @Query("rate_id") rateId: String?,
        @Query("gold_amount") goldAmount: String?,
        @Query("gold_amount_type") goldAmountType: String?
    ): Response<PaymentResponseData>

    /**
     * An Int offline_id is written with toString, so 7 sends offline_id=7. A null otherOffline
     * drops other_offline, which makes the request match submitOfflinePaymentById.
     */
    @POST("api/v5/cart/offline_payment.json?version=10&source=Mobile App - Android")
    suspend fun submitOfflinePayment(
        @Header("X-CL-Auth-Token") xClAuthToken: String?,
        @Query("locale") locale: String?,
        @Query("offline_id") offlineId: Int?,
        @Query("other_offline") otherOffline: String?
    ): Response<OfflinePaymentStatusWrapper>

    @POST("api/v5/cart/offline_payment.json?version=10&source=Mobile App - Android")
    suspend fun submitOfflinePaymentById(
        @Header("X-CL-Auth-Token") xClAuthToken: String?,
        @Query("locale") locale: String?,
        @Query("offline_id") offlineId: Int?
    ): Response<OfflinePaymentStatusWrapper>

    /**
     * Retrofit ignores annotation order, so form encoding applies even though it sits above the
     * version comment, and mobile_number goes in the body.
     */
    @FormUrlEncoded
    // Version: 1
    @POST("api/v1/encircle/validate_encircle_customer?version=1")
    suspend fun validateEncircleCustomer(
        @Header("X-CL-Auth-Token") xClAuthToken: String?,
        @Field("mobile_number") mobileNumber: String?
    ): Response<EncircleValidateCustomerResponse>

    /**
     * The parameter is named token here, but it fills the same X-CL-Auth-Token header; no version
     * query is sent.
     */
    @GET("/api/v2/common/validate_vpa")
    suspend fun validateVpa(
        @Header("X-CL-Auth-Token") token: String?,
        @Query("vpa") vpaID: String?
    ): Response<ValidateVpaModel>

    /**
     * This call and the pop and redeem_reward calls below send no auth header, only locale.
     */
    @GET("/api/v5/cart/reorder.json?version=10")
    suspend fun reorderCart(
        @Query("locale") locale: String?
    ): Response<StatusWrapper>

    /**
     * Shares redeem_reward.json with redeemReward: DELETE cancels and POST redeems, and both parse
     * XClusiveSuccess.
     */
    @DELETE("/api/v5/cart/redeem_reward.json?version=10")
    suspend fun cancelRewardRedeem(
        @Query("locale") locale: String?
    ): Response<PaymentApiData.XClusiveSuccess>

    /**
     * Takes no arguments, so it sends no token, locale or version.
     */
    @GET("api/v1/encircle/terms_and_conditions")
    suspend fun getEncircleTermsAndConditions(): Response<EncircleTermsConditionsResponse>

    /**
     * pop.json is also the URL of cancelPop: POST submits and DELETE cancels, and both parse
     * RedeemBenefitSuccess.
     */
    @POST("/api/v5/cart/pop.json?version=10")
    suspend fun submitPop(
        @Query("locale") locale: String?
    ): Response<PaymentApiData.RedeemBenefitSuccess>

    // Version: 10
    @POST("/api/v5/cart/redeem_reward.json?version=10")
    suspend fun redeemReward(
        @Query("locale") locale: String?
    ): Response<PaymentApiData.XClusiveSuccess>

    /**
     * Posts to the same payment.json as submitPayment, but with version=11 and without the
     * upi_mode, vpa and offline queries.
     */
    @POST("/api/v5/cart/payment.json?version=11")
    suspend fun submitPaymentV11(
        @Header("X-CL-Auth-Token") xAuthToken: String?,
        @Query("payment_type") paymentType: String?,
        @Query("payment_method") paymentMethod: String?
    ): Response<PaymentDataResponse>

    @DELETE("/api/v5/cart/pop.json?version=10")
    suspend fun cancelPop(
        @Query("locale") locale: String?
    ): Response<PaymentApiData.RedeemBenefitSuccess>

    @DELETE("api/v1/digigold/all_redeem?version=11&source=Mobile App - Android")
    suspend fun deleteOtherRedeemTxns(
        @Header("X-CL-Auth-Token") xClAuthToken: String?,
        @Query("locale") locale: String?,
        @Query("other_txn_ids") otherTxnIds: String?
    ): Response<PaymentResponseData>
}
