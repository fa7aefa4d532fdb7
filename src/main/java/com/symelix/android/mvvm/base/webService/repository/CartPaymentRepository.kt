/*
 * Wraps the cart and payment endpoints of CartPaymentApi in NetworkBoundRepository flows. Each
 * public method takes request values and a retry callback, builds a private inner subclass that
 * holds those values, and returns that subclass's asFlow(). The subclass's fetchRemote picks the
 * Retrofit endpoint and calls it when the flow runs. All subclasses share the outer
 * WebServiceCallbacks, the one apiService proxy, and userId()/sessionToken(), which read
 * AppPreferences each time they are called. Several calls branch on their inputs to choose between
 * endpoints, and the private extensions at the end supply the default version and isRemove
 * arguments.
 */
package com.symelix.android.mvvm.base.webService.repository

import com.symelix.android.Utils.AppConstants
import com.symelix.android.models.cartModel.EncircleTermsConditionsResponse
import com.symelix.android.models.cartModel.EncircleValidateCustomerResponse
import com.symelix.android.models.cartModel.EncircleValidateOtpResponse
import com.symelix.android.models.cartModel.OrderDetailsModel
import com.symelix.android.mvvm.base.webService.ApiInterface.CartPaymentApi
import com.symelix.android.mvvm.base.webService.NetworkBoundRepository
import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.base.webService.WebServiceCallbacks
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
import com.symelix.android.mvvm.util.helpers.AppPreferences
import kotlinx.coroutines.flow.Flow

/**
 * Every inner call passes iRepository as the first constructor argument of NetworkBoundRepository,
 * so all flows created by one repository report to the same callbacks.
 */
class CartPaymentRepository(private val iRepository: WebServiceCallbacks) {

    /**
     * Built once per repository instance, when the repository is constructed, and reused by every
     * call. AppConstants.mobileApiRetrofit must already be set up by then.
     */
    private val apiService: CartPaymentApi =
        AppConstants.mobileApiRetrofit.create(CartPaymentApi::class.java)

    /**
     * The safe call gives null when no AppPreferences instance exists. Some calls pass that null
     * through, and others turn it into "" with ?: "" before sending it.
     */
    private fun userId() = AppPreferences.getExistingInstance()?.userId

    /**
     * Gives null in the same case as userId(). No call in this class replaces a null token with a
     * default; the value is passed on as it is.
     */
    fun sessionToken() = AppPreferences.getExistingInstance()?.sessionToken

    /**
     * The arguments keep their order into PaymentRequestCall, which sends them to
     * verifyTanishqRedeem after the user id and session token.
     */
    fun payment(
        code: String?, cardNumber: String?, cvv: String?, expiry: String?, type: String?,
        retryCallback: () -> Unit
    ) = PaymentRequestCall(code, cardNumber, cvv, expiry, type, retryCallback).asFlow()

    /**
     * config, rates and dgRequest read the user id only when the flow runs fetchRemote, not when
     * the flow is created.
     */
    fun config(retryCallback: () -> Unit) = PaymentDetailsCall(retryCallback).asFlow()
    /**
     * rates builds ExchangeRateLatestCall, which calls getDgPrice, while dgRequest builds
     * ExchangeRateCall, which calls getDgLatestPrice. Both send only the user id.
     */
    fun rates(retryCallback: () -> Unit) = ExchangeRateLatestCall(retryCallback).asFlow()
    fun dgRequest(retryCallback: () -> Unit) = ExchangeRateCall(retryCallback).asFlow()
    /**
     * code reaches getDigiGoldOtp as its third argument, after the user id and session token.
     */
    fun rate(code: String?, retryCallback: () -> Unit) =
        ExchangeRateByCodeCall(code, retryCallback).asFlow()

    /**
     * The id decides the endpoint: "" loads the cart, and any other id loads that item list (see
     * PaymentByIdCall).
     */
    fun checkout(id: String, retryCallback: () -> Unit) =
        PaymentByIdCall(id, retryCallback).asFlow()

    /**
     * Which of the two values are non-empty picks one of three delete endpoints in
     * PaymentStatusCall.
     */
    fun reconcile(status: String?, orderId: String?, retryCallback: () -> Unit) =
        PaymentStatusCall(status, orderId, retryCallback).asFlow()

    /**
     * vpa and paymentMode cannot be null. The arguments are handed on in PaymentDataCall's
     * constructor order, where paymentMode comes before upiProvider, not in this signature's
     * order.
     */
    fun submit(
        paymentType: String?, orderId: String?, currency: String?, approvalCode: String?,
        upiProvider: String?, vpa: String, paymentMode: String,
        retryCallback: () -> Unit
    ) = PaymentDataCall(
        paymentType,
        orderId,
        currency,
        approvalCode,
        paymentMode,
        upiProvider,
        vpa,
        retryCallback
    ).asFlow()

    /**
     * Unlike the calls that read the user id during fetchRemote, this reads all four preferences
     * once, when the flow is created. A flow collected later still sends these captured values.
     */
    fun reportFailedOrder(
        paymentMethod: Boolean?,
        retryCallback: () -> Unit
    ): Flow<Resource<StatusWrapper>> {
        // With no AppPreferences instance, status, orderId, locale and paypalToken are all null.
        val status = AppPreferences.getExistingInstance()
            ?.getString(AppConstants.KEY_ORDER_STATUS, AppConstants.DEFAULT_PREF_VALUE)
        val orderId = AppPreferences.getExistingInstance()
            ?.getString(AppConstants.KEY_ORDER_ID, AppConstants.DEFAULT_PREF_VALUE)
        // When the key is missing, the fallback locale is "en_IN".
        val locale = AppPreferences.getExistingInstance()?.getString("locale", "en_IN")
        // A missing token gives null, which routes the request to cancelFailedOrder rather than
        // postOrderFailure.
        val paypalToken = AppPreferences.getExistingInstance()?.getString("paypal_token", null)
        return PaymentStatusWrapperCall(
            paypalToken,
            status,
            orderId,
            locale,
            paymentMethod,
            retryCallback
        ).asFlow()
    }

    /**
     * The locale is read when status() is called, not when the flow fetches.
     */
    fun status(retryCallback: () -> Unit) =
        StatusLocaleCall(
            AppPreferences.getExistingInstance()?.getString("locale", "en_IN"),
            retryCallback
        ).asFlow()

    /**
     * The arguments go to verifyDigiGoldRedeem in the same order, after the user id and session
     * token.
     */
    fun verify(
        otp: String?, grams: String?, price: String?, tenure: String?, goldType: String?,
        retryCallback: () -> Unit
    ) = EncirclePaymentCall(otp, grams, price, tenure, goldType, retryCallback).asFlow()

    /**
     * Needs a non-null vpa; the user id is sent as "" when it is absent.
     */
    fun validateVpa(vpa: String, retryCallback: () -> Unit) =
        ValidateVpaCall(vpa, retryCallback).asFlow()

    /**
     * uuid is stored as code and sent to requestReadyForRedemption.
     */
    fun ridashStatus(uuid: String?, retryCallback: () -> Unit) =
        ReadyForRedeemCall(uuid, retryCallback).asFlow()

    /**
     * The constructor takes orderId before pid, so the arguments are swapped here on purpose to
     * fit it.
     */
    fun bdrequest(pid: Int?, orderId: String?, retryCallback: () -> Unit) =
        OfflinePaymentStatusCall(orderId, pid, retryCallback).asFlow()

    /**
     * Sends only the user id and session token, to deleteOfflinePayment.
     */
    fun bdpurchase(retryCallback: () -> Unit) = OfflinePaymentCall(retryCallback).asFlow()

    /**
     * benefitRequest and benefitRedeems call submitPop and cancelPop, and both send only the
     * session token, never the user id.
     */
    fun benefitRequest(retryCallback: () -> Unit) = RedeemBenefitCall(retryCallback).asFlow()

    fun benefitRedeems(retryCallback: () -> Unit) = RedeemBenefitStatusCall(retryCallback).asFlow()

    /**
     * benefitVouchers calls cancelRewardRedeem and benefitPurchases calls redeemReward, again with
     * the session token alone.
     */
    fun benefitVouchers(retryCallback: () -> Unit) = XClusiveStatusCall(retryCallback).asFlow()

    fun benefitPurchases(retryCallback: () -> Unit) = XClusiveCall(retryCallback).asFlow()

    /**
     * The values are reordered to (mode, locale, orderId) to match PaymentByPriceCall's
     * constructor.
     */
    fun checkClubMember(
        locale: String?, orderId: String?, mode: String?,
        retryCallback: () -> Unit
    ) = PaymentByPriceCall(mode, locale, orderId, retryCallback).asFlow()

    /**
     * Sends no user id, token or other input.
     */
    fun getEncircleTermsAndConditions(retryCallback: () -> Unit) =
        TermsConditionsCall(retryCallback).asFlow()

    /**
     * pointsValue and mobileNumber reach applyEncirclePts, which calls applyEncirclePoints with
     * isRemove 0.
     */
    fun applyEncirclePts(
        accountId: String?, pointsValue: String?, mobileNumber: String?,
        retryCallback: () -> Unit
    ) = GiftCardPaymentCall(pointsValue, mobileNumber, retryCallback).asFlow()

    /**
     * accountId and rewardId reach removeEncirclePts, which calls removeEncirclePoints with
     * isRemove 1.
     */
    fun removeEncirclePts(accountId: String?, rewardId: String?, retryCallback: () -> Unit) =
        GiftCardLinkCall(accountId, rewardId, retryCallback).asFlow()

    /**
     * Sends the user id and the mobile number to validateEncircleCustomer.
     */
    fun validateEncircleCustomer(mobileNumber: String?, retryCallback: () -> Unit) =
        EncircleOtpCall(mobileNumber, retryCallback).asFlow()

    /**
     * The three values go to validateEncircleOtp in this order, after the user id.
     */
    fun validateEncircleOtp(
        mobileNumber: String?, otp: String?, alternateMobileNumber: String?,
        retryCallback: () -> Unit
    ) = EncircleValidateOtpCall(
        mobileNumber,
        otp,
        alternateMobileNumber,
        retryCallback
    ).asFlow()

    /**
     * Needs a non-null hashId; the user id is sent as "" when it is absent.
     */
    fun getOrderDetails(hashId: String, retryCallback: () -> Unit) =
        OrderDetailsCall(hashId, retryCallback).asFlow()

    /**
     * giftCardNumber and giftCardPin go to addGiftCard through the applyGiftCardPin extension.
     */
    fun applyGiftCardPin(
        giftCardNumber: String?, giftCardPin: String?, orderId: String?,
        mobileNumber: String?,
        retryCallback: () -> Unit
    ) = GiftCardBalanceCall(
        giftCardNumber,
        giftCardPin,
        retryCallback
    ).asFlow()

    /**
     * giftCardNumber and giftCardPin are passed to ResetGiftCardPinCall in that order.
     */
    fun resetGiftCardPin(
        orderId: String?, giftCardPin: String?, giftCardNumber: String?,
        retryCallback: () -> Unit
    ) = ResetGiftCardPinCall(giftCardNumber, giftCardPin, retryCallback).asFlow()

    /**
     * giftCardNumber and orderId are passed to GiftCardUnlinkCall.
     */
    fun removeGiftCard(
        giftCardNumber: String?, giftCardPin: String?, orderId: String?,
        retryCallback: () -> Unit
    ) = GiftCardUnlinkCall(giftCardNumber, orderId, retryCallback).asFlow()

    /**
     * Declared inner, as are all the calls below, so fetchRemote can reach the outer instance's
     * iRepository, apiService, userId() and sessionToken().
     */
    private inner class PaymentDetailsCall(
        retryCallback: () -> Unit,
    ) : NetworkBoundRepository<PaymentResponseData>(
        iRepository, true, retryCallback = retryCallback
    ) {
        // A missing user id is sent as "", while the session token may be sent as null.
        override suspend fun fetchRemote() =
            apiService.getPayment(userId() ?: "", sessionToken())
    }

    private inner class ExchangeRateCall(
        retryCallback: () -> Unit,
    ) : NetworkBoundRepository<ExchangeRateResponse>(
        iRepository, true, true, retryCallback = retryCallback
    ) {
        /**
         * The user id may be sent as null here, because no ?: "" default is applied.
         */
        override suspend fun fetchRemote() =
            apiService.getDgLatestPrice(userId())
    }

    private inner class ExchangeRateLatestCall(
        retryCallback: () -> Unit,
    ) : NetworkBoundRepository<ExchangeRateResponse>(
        iRepository, true, true, retryCallback = retryCallback
    ) {
        override suspend fun fetchRemote() =
            apiService.getDgPrice(userId())
    }

    /**
     * id stays as given and may be null.
     */
    private inner class ExchangeRateByCodeCall(
        private val id: String?,
        retryCallback: () -> Unit,
    ) : NetworkBoundRepository<ExchangeRateResponse>(
        iRepository, true, true, retryCallback = retryCallback
    ) {
        override suspend fun fetchRemote() =
            apiService.getDigiGoldOtp(userId(), sessionToken(), id)
    }

    private inner class PaymentByIdCall(
        private val id: String,
        retryCallback: () -> Unit,
    ) : NetworkBoundRepository<PaymentResponseData>(
        iRepository, true, retryCallback = retryCallback
    ) {
        /**
         * Example: "" calls exchangeCart(userId, token), and "42" calls exchangeItemList(userId,
         * "42", token). A null id cannot reach this, because the type is non-null String.
         */
        override suspend fun fetchRemote() =
            if (id.isEmpty()) apiService.exchangeCart(userId() ?: "", sessionToken())
            else apiService.exchangeItemList(userId() ?: "", id, sessionToken())
    }

    private inner class PaymentStatusCall(
        private val status: String?,
        private val orderId: String?,
        retryCallback: () -> Unit,
    ) : NetworkBoundRepository<PaymentResponseData>(
        iRepository, true, true, retryCallback = retryCallback
    ) {
        override suspend fun fetchRemote() =
            when {
                // Example: status "A" with orderId null or "" takes this branch and sends only the
                // status.
                !status.isNullOrEmpty() && orderId.isNullOrEmpty() ->
                    apiService.deleteDigiGoldRedeem(userId(), sessionToken(), status)
                // Example: status null with orderId "7" sends only the order id.
                status.isNullOrEmpty() && !orderId.isNullOrEmpty() ->
                    apiService.deleteOtherRedeemTxns(userId(), sessionToken(), orderId)
                else ->
                    apiService.deleteDigiGoldRedeemWithTxns(
                        userId(), sessionToken(), status, orderId
                    )
            }
    }

    private inner class PaymentRequestCall(
        private val code: String?,
        private val cardNumber: String?,
        private val cvv: String?,
        private val expiry: String?,
        private val type: String?,
        retryCallback: () -> Unit,
    ) : NetworkBoundRepository<PaymentResponseData>(
        iRepository, true, true, retryCallback = retryCallback
    ) {
        /**
         * All five values are sent even when null, after the user id and session token.
         */
        override suspend fun fetchRemote() =
            apiService.verifyTanishqRedeem(
                userId(), sessionToken(), code, cardNumber, cvv, expiry, type
            )
    }

    private inner class PaymentDataCall(
        private val paymentType: String?,
        private val orderId: String?,
        private val currency: String?,
        private val approvalCode: String?,
        private val paymentMode: String,
        private val upiProvider: String?,
        private val vpa: String,
        retryCallback: () -> Unit,
    ) : NetworkBoundRepository<PaymentDataResponse>(
        iRepository, true, retryCallback = retryCallback
    ) {
        override suspend fun fetchRemote() =
            if (paymentType == "offline")
                apiService.submitOfflinePaymentDetails(
                    userId() ?: "", paymentType, orderId, currency, approvalCode
                )
            else if (paymentType != null && paymentType.contains(
                    "upi", true
                ) && paymentMode == "sdk"
            )
                /**
                 * Chosen only when paymentType contains "upi" in any case and paymentMode is
                 * exactly "sdk". Example: "UPI" with "sdk" comes here, and "UPI" with "web" goes
                 * to submitPaymentV11.
                 */
                apiService.submitPayment(userId() ?: "", paymentType, orderId, upiProvider, vpa)
            else
                apiService.submitPaymentV11(userId() ?: "", paymentType, orderId)
    }

    /**
     * This and StatusLocaleCall are the only calls built with the loader flag false.
     */
    private inner class PaymentStatusWrapperCall(
        private val paypalToken: String?,
        private val status: String?,
        private val orderId: String?,
        private val locale: String?,
        private val paymentMethod: Boolean?,
        retryCallback: () -> Unit,
    ) : NetworkBoundRepository<StatusWrapper>(
        iRepository, false, retryCallback = retryCallback
    ) {
        override suspend fun fetchRemote() =
            if (paypalToken.isNullOrEmpty())
                /**
                 * Both null and "" tokens come here. paymentMethod is sent only on this branch.
                 */
                apiService.cancelFailedOrder(status, orderId, locale, paymentMethod)
            else
                apiService.postOrderFailure(status, orderId, locale, paypalToken)
    }

    private inner class StatusLocaleCall(
        private val locale: String?,
        retryCallback: () -> Unit,
    ) : NetworkBoundRepository<StatusWrapper>(
        iRepository, false, retryCallback = retryCallback
    ) {
        /**
         * Sends only the locale captured by status(), with no user id or token.
         */
        override suspend fun fetchRemote() =
            apiService.reorderCart(locale)
    }

    private inner class ReadyForRedeemCall(
        private val code: String?,
        retryCallback: () -> Unit,
    ) : NetworkBoundRepository<ReadyForRedeemResponse>(
        iRepository, true, retryCallback = retryCallback
    ) {
        /**
         * Sends the uuid given to ridashStatus as the third argument.
         */
        override suspend fun fetchRemote() =
            apiService.requestReadyForRedemption(userId(), sessionToken(), code)
    }

    private inner class OfflinePaymentStatusCall(
        private val orderId: String?,
        private val pid: Int?,
        retryCallback: () -> Unit,
    ) : NetworkBoundRepository<OfflinePaymentStatusWrapper>(
        iRepository, true, false, retryCallback = retryCallback
    ) {
        override suspend fun fetchRemote() =
            if (!orderId.isNullOrBlank())
                /**
                 * Example: pid 3 with orderId "A1" sends both; the same pid with a null orderId
                 * calls submitOfflinePaymentById(userId, token, 3).
                 */
                apiService.submitOfflinePayment(userId(), sessionToken(), pid, orderId)
            else
                apiService.submitOfflinePaymentById(userId(), sessionToken(), pid)
    }

    private inner class OfflinePaymentCall(
        retryCallback: () -> Unit,
    ) : NetworkBoundRepository<OfflinePaymentStatusWrapper>(
        iRepository, true, true, retryCallback = retryCallback
    ) {
        /**
         * pid and order id are not involved; only the user id and session token are sent.
         */
        override suspend fun fetchRemote() =
            apiService.deleteOfflinePayment(userId(), sessionToken())
    }

    private inner class RedeemBenefitCall(
        retryCallback: () -> Unit,
    ) : NetworkBoundRepository<PaymentApiData.RedeemBenefitSuccess>(
        iRepository, true, retryCallback = retryCallback
    ) {
        /**
         * A null session token is sent as null.
         */
        override suspend fun fetchRemote() =
            apiService.submitPop(sessionToken())
    }

    private inner class RedeemBenefitStatusCall(
        retryCallback: () -> Unit,
    ) : NetworkBoundRepository<PaymentApiData.RedeemBenefitSuccess>(
        iRepository, true, retryCallback = retryCallback
    ) {
        /**
         * Uses the same response type as RedeemBenefitCall, so callers handle both the same way.
         */
        override suspend fun fetchRemote() =
            apiService.cancelPop(sessionToken())
    }

    private inner class XClusiveStatusCall(
        retryCallback: () -> Unit,
    ) : NetworkBoundRepository<PaymentApiData.XClusiveSuccess>(
        iRepository, true, retryCallback = retryCallback
    ) {
        /**
         * Returns XClusiveSuccess, like XClusiveCall.
         */
        override suspend fun fetchRemote() =
            apiService.cancelRewardRedeem(sessionToken())
    }

    private inner class XClusiveCall(
        retryCallback: () -> Unit,
    ) : NetworkBoundRepository<PaymentApiData.XClusiveSuccess>(
        iRepository, true, retryCallback = retryCallback
    ) {
        /**
         * Sends only the session token.
         */
        override suspend fun fetchRemote() =
            apiService.redeemReward(sessionToken())
    }

    private inner class PaymentByPriceCall(
        private val mode: String?,
        private val locale: String?,
        private val orderId: String?,
        retryCallback: () -> Unit,
    ) : NetworkBoundRepository<PaymentResponseData>(
        iRepository, true, true, retryCallback = retryCallback
    ) {
        // Amount based requests ("PRICE") go to their own endpoint
        override suspend fun fetchRemote() =
            if (mode == "PRICE")
                /**
                 * Case-sensitive: "price" or a null mode goes to getClDigiOtp. Both endpoints
                 * still receive mode as their last argument.
                 */
                apiService.getClDigiOtpForAmount(userId(), sessionToken(), locale, orderId, mode)
            else
                apiService.getClDigiOtp(userId(), sessionToken(), locale, orderId, mode)
    }

    private inner class GiftCardLinkCall(
        private val accountId: String?,
        private val rewardId: String?,
        retryCallback: () -> Unit,
    ) : NetworkBoundRepository<GiftCardAndEncircleResponse>(
        iRepository, true, retryCallback = retryCallback
    ) {
        /**
         * The explicit apiService receiver resolves this to the private CartPaymentApi extension,
         * not to the repository's own removeEncirclePts. Naming isRemove leaves version at its
         * default.
         */
        override suspend fun fetchRemote() =
            apiService.removeEncirclePts(userId(), accountId, rewardId, isRemove = 1)
    }

    private inner class GiftCardUnlinkCall(
        private val giftCardNumber: String?,
        private val orderId: String?,
        retryCallback: () -> Unit,
    ) : NetworkBoundRepository<GiftCardAndEncircleResponse>(
        iRepository, true, retryCallback = retryCallback
    ) {
        /**
         * Resolves to the removeGiftCard extension at the end of the file, which calls
         * deleteGiftCard with version 10.
         */
        override suspend fun fetchRemote() =
            apiService.removeGiftCard(userId(), giftCardNumber, orderId)
    }

    private inner class GiftCardBalanceCall(
        private val giftCardNumber: String?,
        private val giftCardPin: String?,
        retryCallback: () -> Unit,
    ) : NetworkBoundRepository<GiftCardAndEncircleResponse>(
        iRepository, true, retryCallback = retryCallback
    ) {
        /**
         * The null fills the extension's locale parameter, and version is left at its default.
         */
        override suspend fun fetchRemote() =
            apiService.applyGiftCardPin(userId(), giftCardNumber, giftCardPin, null)
    }

    private inner class GiftCardPaymentCall(
        private val pointsValue: String?,
        private val mobileNumber: String?,
        retryCallback: () -> Unit,
    ) : NetworkBoundRepository<GiftCardAndEncircleResponse>(
        iRepository, true, retryCallback = retryCallback
    ) {
        /**
         * Like GiftCardLinkCall, but with isRemove 0, through applyEncirclePts.
         */
        override suspend fun fetchRemote() =
            apiService.applyEncirclePts(userId(), pointsValue, mobileNumber, isRemove = 0)
    }

    private inner class EncircleValidateOtpCall(
        private val mobileNumber: String?,
        private val otp: String?,
        private val alternateMobileNumber: String?,
        retryCallback: () -> Unit,
    ) : NetworkBoundRepository<EncircleValidateOtpResponse>(
        iRepository, true, retryCallback = retryCallback
    ) {
        /**
         * All four values may be null and are sent as given.
         */
        override suspend fun fetchRemote() =
            apiService.validateEncircleOtp(
                userId(), mobileNumber, otp, alternateMobileNumber
            )
    }

    private inner class TermsConditionsCall(
        retryCallback: () -> Unit,
    ) : NetworkBoundRepository<EncircleTermsConditionsResponse>(
        iRepository, true, retryCallback = retryCallback
    ) {
        /**
         * The only call with no arguments at all.
         */
        override suspend fun fetchRemote() =
            apiService.getEncircleTermsAndConditions()
    }

    private inner class EncirclePaymentCall(
        private val otp: String?,
        private val grams: String?,
        private val price: String?,
        private val tenure: String?,
        private val goldType: String?,
        retryCallback: () -> Unit,
    ) : NetworkBoundRepository<PaymentResponseData>(
        iRepository, true, true, retryCallback = retryCallback
    ) {
        /**
         * The argument order matches verify() exactly; reordering either would change what the
         * server gets.
         */
        override suspend fun fetchRemote() =
            apiService.verifyDigiGoldRedeem(
                userId(), sessionToken(), otp,
                grams, price, tenure, goldType
            )
    }

    private inner class OrderDetailsCall(
        private val hashId: String,
        retryCallback: () -> Unit,
    ) : NetworkBoundRepository<OrderDetailsModel>(
        iRepository, true, false, retryCallback = retryCallback
    ) {
        /**
         * hashId is non-null; a missing user id is sent as "".
         */
        override suspend fun fetchRemote() =
            apiService.getOrderDetails(userId() ?: "", hashId)
    }

    private inner class EncircleOtpCall(
        private val mobileNumber: String?,
        retryCallback: () -> Unit,
    ) : NetworkBoundRepository<EncircleValidateCustomerResponse>(
        iRepository, true, retryCallback = retryCallback
    ) {
        /**
         * Only the user id and mobile number are sent.
         */
        override suspend fun fetchRemote() =
            apiService.validateEncircleCustomer(userId(), mobileNumber)
    }

    private inner class ValidateVpaCall(
        private val vpa: String,
        retryCallback: () -> Unit,
    ) : NetworkBoundRepository<ValidateVpaModel>(
        iRepository, true, false, retryCallback = retryCallback
    ) {
        /**
         * A missing user id is sent as "", and the vpa cannot be null.
         */
        override suspend fun fetchRemote() =
            apiService.validateVpa(userId() ?: "", vpa)
    }

    private inner class ResetGiftCardPinCall(
        private val giftCardNumber: String?,
        private val giftCardPin: String?,
        retryCallback: () -> Unit,
    ) : NetworkBoundRepository<ResetGiftCardPin>(
        iRepository, true, retryCallback = retryCallback
    ) {
        /**
         * Resolves to the resetPin extension, which adds version 10 before calling
         * resetGiftCardPin.
         */
        override suspend fun fetchRemote() =
            apiService.resetPin(userId(), giftCardNumber, giftCardPin)
    }
}

/**
 * The optional-argument forms of CartPaymentApi's calls, with their defaults: version 10, and
 * isRemove 1 to remove, 0 to apply.
 */
private suspend fun CartPaymentApi.removeEncirclePts(
    xClAuthToken: String?, encirclePoints: String?, locale: String?,
    version: Int? = 10, isRemove: Int = 1
) = removeEncirclePoints(xClAuthToken, encirclePoints, locale, version, isRemove)

/**
 * Mirrors removeEncirclePts but forwards to applyEncirclePoints. Because the only caller names
 * isRemove, version stays at its default.
 */
private suspend fun CartPaymentApi.applyEncirclePts(
    xClAuthToken: String?, encirclePoints: String?, locale: String?,
    version: Int? = 10, isRemove: Int = 0
) = applyEncirclePoints(xClAuthToken, encirclePoints, locale, version, isRemove)

/**
 * Takes no isRemove, and forwards its four values in order to deleteGiftCard.
 */
private suspend fun CartPaymentApi.removeGiftCard(
    xClAuthToken: String?, mappingId: String?, locale: String?, version: Int? = 10
) = deleteGiftCard(xClAuthToken, mappingId, locale, version)

/**
 * Forwards cardNumber and input in order to addGiftCard. Callers must supply locale positionally,
 * because it comes before the defaulted version.
 */
private suspend fun CartPaymentApi.applyGiftCardPin(
    xClAuthToken: String?, cardNumber: String?, input: String?, locale: String?,
    version: Int? = 10
) = addGiftCard(xClAuthToken, cardNumber, input, locale, version)

/**
 * Forwards to resetGiftCardPin with the same argument order and the default version.
 */
private suspend fun CartPaymentApi.resetPin(
    xClAuthToken: String?, cardNumber: String?, locale: String?, version: Int? = 10
) = resetGiftCardPin(xClAuthToken, cardNumber, locale, version)
