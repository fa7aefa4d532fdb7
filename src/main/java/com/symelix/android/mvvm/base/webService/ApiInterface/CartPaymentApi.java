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

import kotlin.coroutines.d;

import retrofit2.http.b;
import retrofit2.http.c;
import retrofit2.http.e;
import retrofit2.http.f;
import retrofit2.http.i;
import retrofit2.http.o;
import retrofit2.http.s;
import retrofit2.t;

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
    @f("/api/v5/cart/payment?version=11")
    Object getPayment(
            @i("X-CL-Auth-Token") String xAuthToken,
            @retrofit2.http.t("locale") String locale,
            d<? super t<PaymentResponseData>> continuation
    );

    @f("api/v1/digigold/sg_getprice")
    Object getSgPrice(
            @i("X-CL-Auth-Token") String xClAuthToken,
            d<? super t<ExchangeRateResponse>> continuation
    );

    /**
     * Same path as deleteDigiGoldRedeemWithTxns and deleteOtherRedeemTxns. This one sends only
     * cl_tx_id; the others add other_txn_ids or send it in place of cl_tx_id.
     */
    @b("api/v1/digigold/all_redeem?version=11&source=Mobile App - Android")
    Object deleteDigiGoldRedeem(
            @i("X-CL-Auth-Token") String xClAuthToken,
            @retrofit2.http.t("locale") String locale,
            @retrofit2.http.t("cl_tx_id") String clTxId,
            d<? super t<PaymentResponseData>> continuation
    );

    @f("api/v1/digigold/dg_getprice")
    Object getDgPrice(
            @i("X-CL-Auth-Token") String xClAuthToken,
            d<? super t<ExchangeRateResponse>> continuation
    );

    @o("api/v1/digigold/verify_redeem?version=11&source=Mobile App - Android")
    Object verifyDigiGoldRedeem(
            @i("X-CL-Auth-Token") String xClAuthToken,
            @retrofit2.http.t("locale") String locale,
            @retrofit2.http.t("rate_id") String rateId,
            @retrofit2.http.t("otp") String otp,
            @retrofit2.http.t("sg_gold_amount") String sgGoldAmount,
            @retrofit2.http.t("sg_gold_price") String sgGoldPrice,
            @retrofit2.http.t("wallet_type") String walletType,
            d<? super t<PaymentResponseData>> continuation
    );

    /**
     * Shares its path with getClDigiOtpForAmount. This variant names the figure gold_price and the
     * other names it gold_amount, so pick the method by the name the caller needs sent.
     */
    @f("api/v1/digigold/gen_cl_digi_otp?version=11&source=Mobile App - Android")
    Object getClDigiOtp(
            @i("X-CL-Auth-Token") String xClAuthToken,
            @retrofit2.http.t("locale") String locale,
            @retrofit2.http.t("rate_id") String rateId,
            @retrofit2.http.t("gold_price") String goldPrice,
            @retrofit2.http.t("gold_amount_type") String goldAmountType,
            d<? super t<PaymentResponseData>> continuation
    );

    /**
     * submitOfflinePaymentDetails and submitPayment share payment.json at version=12 and differ
     * only in the extra pair sent: offline_id/other_offline versus upi_mode/vpa. submitPaymentV11
     * sends neither pair, at version=11.
     */
    @o("/api/v5/cart/payment.json?version=12")
    Object submitOfflinePaymentDetails(
            @i("X-CL-Auth-Token") String xAuthToken,
            @retrofit2.http.t("payment_type") String paymentType,
            @retrofit2.http.t("payment_method") String paymentMethod,
            @retrofit2.http.t("offline_id") String offlineDataId,
            @retrofit2.http.t("other_offline") String otherOfflineId,
            d<? super t<PaymentDataResponse>> continuation
    );

    @o("/api/v5/cart/payment.json?version=12")
    Object submitPayment(
            @i("X-CL-Auth-Token") String xAuthToken,
            @retrofit2.http.t("payment_type") String paymentType,
            @retrofit2.http.t("payment_method") String paymentMethod,
            @retrofit2.http.t("upi_mode") String upiMode,
            @retrofit2.http.t("vpa") String vpa,
            d<? super t<PaymentDataResponse>> continuation
    );

    /**
     * version has no fixed value here; CartPaymentApiDefaults.resetPin supplies 10 when the caller
     * leaves it out.
     */
    @o("/api/v5/cart/reset_giftcard_pin.json")
    Object resetGiftCardPin(
            @i("X-CL-Auth-Token") String xAuthToken,
            @retrofit2.http.t("card_number") String cardNumber,
            @retrofit2.http.t("locale") String locale,
            @retrofit2.http.t("version") Integer version,
            d<? super t<ResetGiftCardPin>> continuation
    );

    @b("/api/v5/cart/giftcard.json")
    Object deleteGiftCard(
            @i("X-CL-Auth-Token") String xAuthToken,
            @retrofit2.http.t("mapping_id") String mappingId,
            @retrofit2.http.t("locale") String locale,
            @retrofit2.http.t("version") Integer version,
            d<? super t<GiftCardAndEncircleResponse>> continuation
    );

    @b("api/v5/cart/offline_payment.json?version=10&source=Mobile App - Android")
    Object deleteOfflinePayment(
            @i("X-CL-Auth-Token") String xClAuthToken,
            @retrofit2.http.t("locale") String locale,
            d<? super t<OfflinePaymentStatusWrapper>> continuation
    );

    @b("api/v1/digigold/all_redeem?version=11&source=Mobile App - Android")
    Object deleteDigiGoldRedeemWithTxns(
            @i("X-CL-Auth-Token") String xClAuthToken,
            @retrofit2.http.t("locale") String locale,
            @retrofit2.http.t("cl_tx_id") String clTxId,
            @retrofit2.http.t("other_txn_ids") String otherTxnIds,
            d<? super t<PaymentResponseData>> continuation
    );

    @o("api/v1/cl_pop/ready_for_redemption?version=10")
    Object requestReadyForRedemption(
            @i("X-CL-Auth-Token") String xClAuthToken,
            @retrofit2.http.t("locale") String locale,
            @retrofit2.http.t("hash_id") String hashId,
            d<? super t<ReadyForRedeemResponse>> continuation
    );

    /**
     * removeEncirclePoints and applyEncirclePoints share update_encircle_points.json with
     * identical arguments. With every argument passed explicitly the two calls are
     * interchangeable; only their defaults differ, with logout 1 here and 0 for apply.
     */
    @o("api/v5/cart/update_encircle_points.json")
    Object removeEncirclePoints(
            @i("X-CL-Auth-Token") String xClAuthToken,
            @retrofit2.http.t("encircle_points") String encirclePoints,
            @retrofit2.http.t("locale") String locale,
            @retrofit2.http.t("version") Integer version,
            @retrofit2.http.t("logout") int logout,
            d<? super t<GiftCardAndEncircleResponse>> continuation
    );

    /**
     * exchangeCart and exchangeItemList share exchange.json at version=10; only exchangeItemList
     * sends item_list.
     */
    @o("/api/v5/cart/exchange.json?version=10")
    Object exchangeCart(
            @i("X-CL-Auth-Token") String xAuthToken,
            @retrofit2.http.t("locale") String locale,
            d<? super t<PaymentResponseData>> continuation
    );

    @o("api/v1/digigold/tanishq_verify_redeem?version=11&source=Mobile App - Android")
    Object verifyTanishqRedeem(
            @i("X-CL-Auth-Token") String xClAuthToken,
            @retrofit2.http.t("locale") String locale,
            @retrofit2.http.t("rate_id") String rateId,
            @retrofit2.http.t("otp") String otp,
            @retrofit2.http.t("sg_gold_amount") String sgGoldAmount,
            @retrofit2.http.t("sg_gold_price") String sgGoldPrice,
            @retrofit2.http.t("wallet_type") String walletType,
            d<? super t<PaymentResponseData>> continuation
    );

    // Version: 1
    @o("api/v1/encircle/validate_otp?version=1")
    @e
    Object validateEncircleOtp(
            @i("X-CL-Auth-Token") String xClAuthToken,
            @c("mobile_number") String mobileNumber,
            @c("otp") String otp,
            @c("cart_uuid") String cartUuid,
            d<? super t<EncircleValidateOtpResponse>> continuation
    );

    @f("api/v1/order/{hash_id}?version=9&source=Mobile App - Android")
    Object getOrderDetails(
            @i("X-CL-Auth-Token") String xClAuthToken,
            @s("hash_id") String hashId,
            d<? super t<OrderDetailsModel>> continuation
    );

    /**
     * Unlike the gen_cl_digi_otp methods, this gen_digi_otp call fixes version=9 and sends
     * gold_amount_limit.
     */
    @f("api/v1/digigold/gen_digi_otp?version=9&source=Mobile App - Android")
    Object getDigiGoldOtp(
            @i("X-CL-Auth-Token") String xClAuthToken,
            @retrofit2.http.t("locale") String locale,
            @retrofit2.http.t("gold_amount_limit") String goldAmountLimit,
            d<? super t<ExchangeRateResponse>> continuation
    );

    /**
     * postOrderFailure and cancelFailedOrder share /api/v1/order/failure/{order_id}; the first
     * sends token, the second force_cancel. Neither takes the X-CL-Auth-Token argument the other
     * endpoints use.
     */
    @e
    @o("/api/v1/order/failure/{order_id}")
    Object postOrderFailure(
            @c("payment_method") String paymentMethod,
            @s("order_id") String orderId,
            @retrofit2.http.t("locale") String locale,
            @retrofit2.http.t("token") String token,
            d<? super t<StatusWrapper>> continuation
    );

    @o("/api/v5/cart/giftcard.json")
    Object addGiftCard(
            @i("X-CL-Auth-Token") String xAuthToken,
            @retrofit2.http.t("card_number") String cardNumber,
            @retrofit2.http.t("card_pin") String cardPin,
            @retrofit2.http.t("locale") String locale,
            @retrofit2.http.t("version") Integer version,
            d<? super t<GiftCardAndEncircleResponse>> continuation
    );

    @e
    @o("/api/v1/order/failure/{order_id}")
    Object cancelFailedOrder(
            @c("payment_method") String paymentMethod,
            @s("order_id") String orderId,
            @retrofit2.http.t("locale") String locale,
            @retrofit2.http.t("force_cancel") Boolean forceCancel,
            d<? super t<StatusWrapper>> continuation
    );

    @o("api/v5/cart/update_encircle_points.json")
    Object applyEncirclePoints(
            @i("X-CL-Auth-Token") String xClAuthToken,
            @retrofit2.http.t("encircle_points") String encirclePoints,
            @retrofit2.http.t("locale") String locale,
            @retrofit2.http.t("version") Integer version,
            @retrofit2.http.t("logout") int logout,
            d<? super t<GiftCardAndEncircleResponse>> continuation
    );

    @o("/api/v5/cart/exchange.json?version=10")
    Object exchangeItemList(
            @i("X-CL-Auth-Token") String xAuthToken,
            @retrofit2.http.t("item_list") String itemList,
            @retrofit2.http.t("locale") String locale,
            d<? super t<PaymentResponseData>> continuation
    );

    @f("api/v1/digigold/gen_cl_digi_otp?version=11&source=Mobile App - Android")
    Object getClDigiOtpForAmount(
            @i("X-CL-Auth-Token") String xClAuthToken,
            @retrofit2.http.t("locale") String locale,
            @retrofit2.http.t("rate_id") String rateId,
            @retrofit2.http.t("gold_amount") String goldAmount,
            @retrofit2.http.t("gold_amount_type") String goldAmountType,
            d<? super t<PaymentResponseData>> continuation
    );

    /**
     * submitOfflinePayment, submitOfflinePaymentById and deleteOfflinePayment all use
     * offline_payment.json at version=10. offline_id is an Integer here, unlike the String
     * offline_id of submitOfflinePaymentDetails.
     */
    @o("api/v5/cart/offline_payment.json?version=10&source=Mobile App - Android")
    Object submitOfflinePayment(
            @i("X-CL-Auth-Token") String xClAuthToken,
            @retrofit2.http.t("locale") String locale,
            @retrofit2.http.t("offline_id") Integer offlineId,
            @retrofit2.http.t("other_offline") String otherOffline,
            d<? super t<OfflinePaymentStatusWrapper>> continuation
    );

    @o("api/v5/cart/offline_payment.json?version=10&source=Mobile App - Android")
    Object submitOfflinePaymentById(
            @i("X-CL-Auth-Token") String xClAuthToken,
            @retrofit2.http.t("locale") String locale,
            @retrofit2.http.t("offline_id") Integer offlineId,
            d<? super t<OfflinePaymentStatusWrapper>> continuation
    );

    @e
    // Version: 1
    @o("api/v1/encircle/validate_encircle_customer?version=1")
    Object validateEncircleCustomer(
            @i("X-CL-Auth-Token") String xClAuthToken,
            @c("mobile_number") String mobileNumber,
            d<? super t<EncircleValidateCustomerResponse>> continuation
    );

    @f("/api/v2/common/validate_vpa")
    Object validateVpa(
            @i("X-CL-Auth-Token") String token,
            @retrofit2.http.t("vpa") String vpaID,
            d<? super t<ValidateVpaModel>> continuation
    );

    /**
     * reorderCart, cancelRewardRedeem, getEncircleTermsAndConditions, submitPop, redeemReward and
     * cancelPop take no X-CL-Auth-Token argument.
     */
    @f("/api/v5/cart/reorder.json?version=10")
    Object reorderCart(
            @retrofit2.http.t("locale") String locale,
            d<? super t<StatusWrapper>> continuation
    );

    /**
     * cancelRewardRedeem and redeemReward share redeem_reward.json, and submitPop and cancelPop
     * share pop.json; each pair differs only in its method annotation.
     */
    @b("/api/v5/cart/redeem_reward.json?version=10")
    Object cancelRewardRedeem(
            @retrofit2.http.t("locale") String locale,
            d<? super t<PaymentApiData.XClusiveSuccess>> continuation
    );

    @f("api/v1/encircle/terms_and_conditions")
    Object getEncircleTermsAndConditions(
            d<? super t<EncircleTermsConditionsResponse>> continuation
    );

    @o("/api/v5/cart/pop.json?version=10")
    Object submitPop(
            @retrofit2.http.t("locale") String locale,
            d<? super t<PaymentApiData.RedeemBenefitSuccess>> continuation
    );

    // Version: 10
    @o("/api/v5/cart/redeem_reward.json?version=10")
    Object redeemReward(
            @retrofit2.http.t("locale") String locale,
            d<? super t<PaymentApiData.XClusiveSuccess>> continuation
    );

    @o("/api/v5/cart/payment.json?version=11")
    Object submitPaymentV11(
            @i("X-CL-Auth-Token") String xAuthToken,
            @retrofit2.http.t("payment_type") String paymentType,
            @retrofit2.http.t("payment_method") String paymentMethod,
            d<? super t<PaymentDataResponse>> continuation
    );

    @b("/api/v5/cart/pop.json?version=10")
    Object cancelPop(
            @retrofit2.http.t("locale") String locale,
            d<? super t<PaymentApiData.RedeemBenefitSuccess>> continuation
    );

    @b("api/v1/digigold/all_redeem?version=11&source=Mobile App - Android")
    Object deleteOtherRedeemTxns(
            @i("X-CL-Auth-Token") String xClAuthToken,
            @retrofit2.http.t("locale") String locale,
            @retrofit2.http.t("other_txn_ids") String otherTxnIds,
            d<? super t<PaymentResponseData>> continuation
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
                d continuation,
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
                d continuation,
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
                d continuation,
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
                d continuation,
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
                d continuation,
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
