package com.symelix.android.mvvm.base.webService.ApiInterface;

import com.symelix.android.models.cartModel.EncircleTermsConditionsResponse;
import com.symelix.android.models.cartModel.EncircleValidateCustomerResponse;
import com.symelix.android.models.cartModel.EncircleValidateOtpResponse;
import com.symelix.android.models.cartModel.OrderDetailsModel;
import com.symelix.android.mvvm.cart.payment.model.apiModel.ExchangeRateResponse;
import com.symelix.android.mvvm.cart.payment.model.apiModel.GiftCardAndEncircleResponse;
import com.symelix.android.mvvm.cart.payment.model.apiModel.OfflinePaymentStatusWrapper;
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentApiData;
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentDataResponse;
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentResponseData;
import com.symelix.android.mvvm.cart.payment.model.apiModel.ReadyForRedeemResponse;
import com.symelix.android.mvvm.cart.payment.model.apiModel.ResetGiftCardPin;
import com.symelix.android.mvvm.cart.payment.model.state.ValidateVpaModel;
import com.symelix.android.mvvm.tah.booking.model.network.StatusWrapper;

import kotlin.coroutines.Continuation;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Response;

/**
 * Cart payment endpoints. Several methods share one path and differ only in the named arguments
 * sent, so the method name, not the path, decides the call. Keep paired methods in step when a
 * shared path or fixed version changes.
 */
public interface CartPaymentApi {

    /**
     * Uses /api/v5/cart/payment without the .json suffix and with version=11 fixed in the path;
     * the submit methods use payment.json.
     */
    @GET("/api/v5/cart/payment?version=11")
    Object getPayment(
            @Header("X-CL-Auth-Token") String xAuthToken,
            @Query("locale") String locale,
            Continuation<? super Response<PaymentResponseData>> continuation
    );

    @GET("api/v1/digigold/sg_getprice")
    Object getSgPrice(
            @Header("X-CL-Auth-Token") String xClAuthToken,
            Continuation<? super Response<ExchangeRateResponse>> continuation
    );

    /**
     * Same path as deleteDigiGoldRedeemWithTxns and deleteOtherRedeemTxns. This one sends only
     * cl_tx_id; the others add other_txn_ids or send it in place of cl_tx_id.
     */
    @DELETE("api/v1/digigold/all_redeem?version=11&source=Mobile App - Android")
    Object deleteDigiGoldRedeem(
            @Header("X-CL-Auth-Token") String xClAuthToken,
            @Query("locale") String locale,
            @Query("cl_tx_id") String clTxId,
            Continuation<? super Response<PaymentResponseData>> continuation
    );

    @GET("api/v1/digigold/dg_getprice")
    Object getDgPrice(
            @Header("X-CL-Auth-Token") String xClAuthToken,
            Continuation<? super Response<ExchangeRateResponse>> continuation
    );

    @POST("api/v1/digigold/verify_redeem?version=11&source=Mobile App - Android")
    Object verifyDigiGoldRedeem(
            @Header("X-CL-Auth-Token") String xClAuthToken,
            @Query("locale") String locale,
            @Query("rate_id") String rateId,
            @Query("otp") String otp,
            @Query("sg_gold_amount") String sgGoldAmount,
            @Query("sg_gold_price") String sgGoldPrice,
            @Query("wallet_type") String walletType,
            Continuation<? super Response<PaymentResponseData>> continuation
    );

    /**
     * Shares its path with getClDigiOtpForAmount. This variant names the figure gold_price and the
     * other names it gold_amount, so pick the method by the name the caller needs sent.
     */
    @GET("api/v1/digigold/gen_cl_digi_otp?version=11&source=Mobile App - Android")
    Object getClDigiOtp(
            @Header("X-CL-Auth-Token") String xClAuthToken,
            @Query("locale") String locale,
            @Query("rate_id") String rateId,
            @Query("gold_price") String goldPrice,
            @Query("gold_amount_type") String goldAmountType,
            Continuation<? super Response<PaymentResponseData>> continuation
    );

    /**
     * submitOfflinePaymentDetails and submitPayment share payment.json at version=12 and differ
     * only in the extra pair sent: offline_id/other_offline versus upi_mode/vpa. submitPaymentV11
     * sends neither pair, at version=11.
     */
    @POST("/api/v5/cart/payment.json?version=12")
    Object submitOfflinePaymentDetails(
            @Header("X-CL-Auth-Token") String xAuthToken,
            @Query("payment_type") String paymentType,
            @Query("payment_method") String paymentMethod,
            @Query("offline_id") String offlineDataId,
            @Query("other_offline") String otherOfflineId,
            Continuation<? super Response<PaymentDataResponse>> continuation
    );

    @POST("/api/v5/cart/payment.json?version=12")
    Object submitPayment(
            @Header("X-CL-Auth-Token") String xAuthToken,
            @Query("payment_type") String paymentType,
            @Query("payment_method") String paymentMethod,
            @Query("upi_mode") String upiMode,
            @Query("vpa") String vpa,
            Continuation<? super Response<PaymentDataResponse>> continuation
    );

    /**
     * version has no fixed value here; CartPaymentApiDefaults.resetPin supplies 10 when the caller
     * leaves it out.
     */
    @POST("/api/v5/cart/reset_giftcard_pin.json")
    Object resetGiftCardPin(
            @Header("X-CL-Auth-Token") String xAuthToken,
            @Query("card_number") String cardNumber,
            @Query("locale") String locale,
            @Query("version") Integer version,
            Continuation<? super Response<ResetGiftCardPin>> continuation
    );

    @DELETE("/api/v5/cart/giftcard.json")
    Object deleteGiftCard(
            @Header("X-CL-Auth-Token") String xAuthToken,
            @Query("mapping_id") String mappingId,
            @Query("locale") String locale,
            @Query("version") Integer version,
            Continuation<? super Response<GiftCardAndEncircleResponse>> continuation
    );

    @DELETE("api/v5/cart/offline_payment.json?version=10&source=Mobile App - Android")
    Object deleteOfflinePayment(
            @Header("X-CL-Auth-Token") String xClAuthToken,
            @Query("locale") String locale,
            Continuation<? super Response<OfflinePaymentStatusWrapper>> continuation
    );

    @DELETE("api/v1/digigold/all_redeem?version=11&source=Mobile App - Android")
    Object deleteDigiGoldRedeemWithTxns(
            @Header("X-CL-Auth-Token") String xClAuthToken,
            @Query("locale") String locale,
            @Query("cl_tx_id") String clTxId,
            @Query("other_txn_ids") String otherTxnIds,
            Continuation<? super Response<PaymentResponseData>> continuation
    );

    @POST("api/v1/cl_pop/ready_for_redemption?version=10")
    Object requestReadyForRedemption(
            @Header("X-CL-Auth-Token") String xClAuthToken,
            @Query("locale") String locale,
            @Query("hash_id") String hashId,
            Continuation<? super Response<ReadyForRedeemResponse>> continuation
    );

    /**
     * removeEncirclePoints and applyEncirclePoints share update_encircle_points.json with
     * identical arguments. With every argument passed explicitly the two calls are
     * interchangeable; only their defaults differ, with logout 1 here and 0 for apply.
     */
    @POST("api/v5/cart/update_encircle_points.json")
    Object removeEncirclePoints(
            @Header("X-CL-Auth-Token") String xClAuthToken,
            @Query("encircle_points") String encirclePoints,
            @Query("locale") String locale,
            @Query("version") Integer version,
            @Query("logout") int logout,
            Continuation<? super Response<GiftCardAndEncircleResponse>> continuation
    );

    /**
     * exchangeCart and exchangeItemList share exchange.json at version=10; only exchangeItemList
     * sends item_list.
     */
    @POST("/api/v5/cart/exchange.json?version=10")
    Object exchangeCart(
            @Header("X-CL-Auth-Token") String xAuthToken,
            @Query("locale") String locale,
            Continuation<? super Response<PaymentResponseData>> continuation
    );

    @POST("api/v1/digigold/tanishq_verify_redeem?version=11&source=Mobile App - Android")
    Object verifyTanishqRedeem(
            @Header("X-CL-Auth-Token") String xClAuthToken,
            @Query("locale") String locale,
            @Query("rate_id") String rateId,
            @Query("otp") String otp,
            @Query("sg_gold_amount") String sgGoldAmount,
            @Query("sg_gold_price") String sgGoldPrice,
            @Query("wallet_type") String walletType,
            Continuation<? super Response<PaymentResponseData>> continuation
    );

    // Version: 1
    @POST("api/v1/encircle/validate_otp?version=1")
    @FormUrlEncoded
    Object validateEncircleOtp(
            @Header("X-CL-Auth-Token") String xClAuthToken,
            @Field("mobile_number") String mobileNumber,
            @Field("otp") String otp,
            @Field("cart_uuid") String cartUuid,
            Continuation<? super Response<EncircleValidateOtpResponse>> continuation
    );

    @GET("api/v1/order/{hash_id}?version=9&source=Mobile App - Android")
    Object getOrderDetails(
            @Header("X-CL-Auth-Token") String xClAuthToken,
            @Path("hash_id") String hashId,
            Continuation<? super Response<OrderDetailsModel>> continuation
    );

    /**
     * Unlike the gen_cl_digi_otp methods, this gen_digi_otp call fixes version=9 and sends
     * gold_amount_limit.
     */
    @GET("api/v1/digigold/gen_digi_otp?version=9&source=Mobile App - Android")
    Object getDigiGoldOtp(
            @Header("X-CL-Auth-Token") String xClAuthToken,
            @Query("locale") String locale,
            @Query("gold_amount_limit") String goldAmountLimit,
            Continuation<? super Response<ExchangeRateResponse>> continuation
    );

    /**
     * postOrderFailure and cancelFailedOrder share /api/v1/order/failure/{order_id}; the first
     * sends token, the second force_cancel. Neither takes the X-CL-Auth-Token argument the other
     * endpoints use.
     */
    @FormUrlEncoded
    @POST("/api/v1/order/failure/{order_id}")
    Object postOrderFailure(
            @Field("payment_method") String paymentMethod,
            @Path("order_id") String orderId,
            @Query("locale") String locale,
            @Query("token") String token,
            Continuation<? super Response<StatusWrapper>> continuation
    );

    @POST("/api/v5/cart/giftcard.json")
    Object addGiftCard(
            @Header("X-CL-Auth-Token") String xAuthToken,
            @Query("card_number") String cardNumber,
            @Query("card_pin") String cardPin,
            @Query("locale") String locale,
            @Query("version") Integer version,
            Continuation<? super Response<GiftCardAndEncircleResponse>> continuation
    );

    @FormUrlEncoded
    @POST("/api/v1/order/failure/{order_id}")
    Object cancelFailedOrder(
            @Field("payment_method") String paymentMethod,
            @Path("order_id") String orderId,
            @Query("locale") String locale,
            @Query("force_cancel") Boolean forceCancel,
            Continuation<? super Response<StatusWrapper>> continuation
    );

    @POST("api/v5/cart/update_encircle_points.json")
    Object applyEncirclePoints(
            @Header("X-CL-Auth-Token") String xClAuthToken,
            @Query("encircle_points") String encirclePoints,
            @Query("locale") String locale,
            @Query("version") Integer version,
            @Query("logout") int logout,
            Continuation<? super Response<GiftCardAndEncircleResponse>> continuation
    );

    @POST("/api/v5/cart/exchange.json?version=10")
    Object exchangeItemList(
            @Header("X-CL-Auth-Token") String xAuthToken,
            @Query("item_list") String itemList,
            @Query("locale") String locale,
            Continuation<? super Response<PaymentResponseData>> continuation
    );

    @GET("api/v1/digigold/gen_cl_digi_otp?version=11&source=Mobile App - Android")
    Object getClDigiOtpForAmount(
            @Header("X-CL-Auth-Token") String xClAuthToken,
            @Query("locale") String locale,
            @Query("rate_id") String rateId,
            @Query("gold_amount") String goldAmount,
            @Query("gold_amount_type") String goldAmountType,
            Continuation<? super Response<PaymentResponseData>> continuation
    );

    /**
     * submitOfflinePayment, submitOfflinePaymentById and deleteOfflinePayment all use
     * offline_payment.json at version=10. offline_id is an Integer here, unlike the String
     * offline_id of submitOfflinePaymentDetails.
     */
    @POST("api/v5/cart/offline_payment.json?version=10&source=Mobile App - Android")
    Object submitOfflinePayment(
            @Header("X-CL-Auth-Token") String xClAuthToken,
            @Query("locale") String locale,
            @Query("offline_id") Integer offlineId,
            @Query("other_offline") String otherOffline,
            Continuation<? super Response<OfflinePaymentStatusWrapper>> continuation
    );

    @POST("api/v5/cart/offline_payment.json?version=10&source=Mobile App - Android")
    Object submitOfflinePaymentById(
            @Header("X-CL-Auth-Token") String xClAuthToken,
            @Query("locale") String locale,
            @Query("offline_id") Integer offlineId,
            Continuation<? super Response<OfflinePaymentStatusWrapper>> continuation
    );

    @FormUrlEncoded
    // Version: 1
    @POST("api/v1/encircle/validate_encircle_customer?version=1")
    Object validateEncircleCustomer(
            @Header("X-CL-Auth-Token") String xClAuthToken,
            @Field("mobile_number") String mobileNumber,
            Continuation<? super Response<EncircleValidateCustomerResponse>> continuation
    );

    @GET("/api/v2/common/validate_vpa")
    Object validateVpa(
            @Header("X-CL-Auth-Token") String token,
            @Query("vpa") String vpaID,
            Continuation<? super Response<ValidateVpaModel>> continuation
    );

    /**
     * reorderCart, cancelRewardRedeem, getEncircleTermsAndConditions, submitPop, redeemReward and
     * cancelPop take no X-CL-Auth-Token argument.
     */
    @GET("/api/v5/cart/reorder.json?version=10")
    Object reorderCart(
            @Query("locale") String locale,
            Continuation<? super Response<StatusWrapper>> continuation
    );

    /**
     * cancelRewardRedeem and redeemReward share redeem_reward.json, and submitPop and cancelPop
     * share pop.json; each pair differs only in its method annotation.
     */
    @DELETE("/api/v5/cart/redeem_reward.json?version=10")
    Object cancelRewardRedeem(
            @Query("locale") String locale,
            Continuation<? super Response<PaymentApiData.XClusiveSuccess>> continuation
    );

    @GET("api/v1/encircle/terms_and_conditions")
    Object getEncircleTermsAndConditions(
            Continuation<? super Response<EncircleTermsConditionsResponse>> continuation
    );

    @POST("/api/v5/cart/pop.json?version=10")
    Object submitPop(
            @Query("locale") String locale,
            Continuation<? super Response<PaymentApiData.RedeemBenefitSuccess>> continuation
    );

    // Version: 10
    @POST("/api/v5/cart/redeem_reward.json?version=10")
    Object redeemReward(
            @Query("locale") String locale,
            Continuation<? super Response<PaymentApiData.XClusiveSuccess>> continuation
    );

    @POST("/api/v5/cart/payment.json?version=11")
    Object submitPaymentV11(
            @Header("X-CL-Auth-Token") String xAuthToken,
            @Query("payment_type") String paymentType,
            @Query("payment_method") String paymentMethod,
            Continuation<? super Response<PaymentDataResponse>> continuation
    );

    @DELETE("/api/v5/cart/pop.json?version=10")
    Object cancelPop(
            @Query("locale") String locale,
            Continuation<? super Response<PaymentApiData.RedeemBenefitSuccess>> continuation
    );

    @DELETE("api/v1/digigold/all_redeem?version=11&source=Mobile App - Android")
    Object deleteOtherRedeemTxns(
            @Header("X-CL-Auth-Token") String xClAuthToken,
            @Query("locale") String locale,
            @Query("other_txn_ids") String otherTxnIds,
            Continuation<? super Response<PaymentResponseData>> continuation
    );

    // Default parameter wrappers: used when optional params are omitted
    public static final class CartPaymentApiDefaults {
        /**
         * These wrappers fill omitted arguments before delegating. mask has one bit per argument
         * after api, starting at bit 0 for the token; a set bit means that argument was left out
         * and gets its default. For resetPin, version is bit 3, so mask 8 sends version 10
         * whatever value was passed.
         */
        public static Object resetPin(
                CartPaymentApi api,
                String xClAuthToken,
                String cardNumber,
                String locale,
                Integer version,
                Continuation continuation,
                int mask,
                Object o) {
            // A non-null last argument is rejected, so callers must pass null there.
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: resetPin");
            }
            if ((mask & 8) != 0) {
                version = 10;
            }
            return api.resetGiftCardPin(xClAuthToken, cardNumber, locale, version, continuation);
        }

        /**
         * Only version (bit 3) has a default; all other arguments go through as given, null
         * included.
         */
        public static Object removeGiftCard(
                CartPaymentApi api,
                String xClAuthToken,
                String mappingId,
                String locale,
                Integer version,
                Continuation continuation,
                int mask,
                Object o) {
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: removeGiftCard");
            }
            if ((mask & 8) != 0) {
                version = 10;
            }
            return api.deleteGiftCard(xClAuthToken, mappingId, locale, version, continuation);
        }

        /**
         * The card PIN argument (input) moves version to bit 4, hence 16 rather than 8. Here mask
         * 8 flags locale, which has no default, and changes nothing.
         */
        public static Object applyGiftCardPin(
                CartPaymentApi api,
                String xClAuthToken,
                String cardNumber,
                String input,
                String locale,
                Integer version,
                Continuation continuation,
                int mask,
                Object o) {
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: applyGiftCardPin");
            }
            if ((mask & 16) != 0) {
                version = 10;
            }
            return api.addGiftCard(xClAuthToken, cardNumber, input, locale, version, continuation);
        }

        /**
         * Two defaults: version at bit 3 and logout at bit 4. For example, mask 24 (8 | 16) sends
         * version 10 and logout 0, while mask 16 keeps the passed version and sets only logout.
         */
        public static Object applyEncirclePts(
                CartPaymentApi api,
                String xClAuthToken,
                String encirclePoints,
                String locale,
                Integer version,
                int logout,
                Continuation continuation,
                int mask,
                Object o) {
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: applyEncirclePts");
            }
            if ((mask & 8) != 0) {
                version = 10;
            }
            if ((mask & 16) != 0) {
                logout = 0;
            }
            return api.applyEncirclePoints(xClAuthToken, encirclePoints, locale, version, logout, continuation);
        }

        /**
         * Same bit layout as applyEncirclePts, but an omitted logout becomes 1, not 0.
         */
        public static Object removeEncirclePts(
                CartPaymentApi api,
                String xClAuthToken,
                String encirclePoints,
                String locale,
                Integer version,
                int logout,
                Continuation continuation,
                int mask,
                Object o) {
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: removeEncirclePts");
            }
            if ((mask & 8) != 0) {
                version = 10;
            }
            if ((mask & 16) != 0) {
                logout = 1;
            }
            return api.removeEncirclePoints(xClAuthToken, encirclePoints, locale, version, logout, continuation);
        }
    }
}
