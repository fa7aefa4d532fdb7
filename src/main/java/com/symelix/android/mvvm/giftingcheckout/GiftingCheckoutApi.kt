/*
 * Forwards gifting-checkout requests to the shared api client and adds identifiers read from
 * AppPreferences at call time. Most functions are one-line suspend wrappers. Each passes its
 * arguments with authToken, deviceToken, userId or sessionKey and returns the api result
 * unchanged. buildCartParams assembles the query map that loadPageConfig sends. sendWhatsappOptin
 * builds a GraphQL mutation string from its model before posting it.
 */
package com.symelix.android.mvvm.giftingcheckout

import com.symelix.android.models.UserModel.NewAddressBookModel
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.models.cartModel.StatusModel
import com.symelix.android.models.paymentModel.PaymentModel
import com.symelix.android.mvvm.common.api
import com.symelix.android.mvvm.common.models.AddressTypeConfig
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel.AddressConfigModel
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel.MakeItSpecialModels
import com.symelix.android.mvvm.giftingcheckout.model.GiftingAddressInfoResponse
import com.symelix.android.mvvm.login.inapp.model.WhatsappOptinDetailModel
import com.symelix.android.mvvm.login.inapp.model.WhatsappOptinResponse
import com.symelix.android.mvvm.tah.booking.model.network.StatusWrapper
import com.symelix.android.mvvm.util.helpers.AppPreferences

import retrofit2.Response

object GiftingCheckoutApi {

    /**
     * These are getters, not stored values. Each access reads AppPreferences again, so a request
     * always sends the values saved most recently. Each read throws when AppPreferences has no
     * instance.
     */
    private val userId       get() = AppPreferences.getInstance()!!.userId
    /**
     * authToken holds the saved cartId and is sent to the cart, address and preferred-date calls.
     */
    private val authToken    get() = AppPreferences.getInstance()!!.cartId
    /**
     * sessionKey holds the saved profileEmail; only associateCustomer sends it.
     */
    private val sessionKey   get() = AppPreferences.getInstance()!!.profileEmail
    /**
     * deviceToken holds the saved locale and travels with authToken on each call that sends both.
     */
    private val deviceToken  get() = AppPreferences.getInstance()!!.locale

    /**
     * The api receives the values in a different order from these parameters: authToken, storeId,
     * shipping id, billing id, then deviceToken.
     */
    suspend fun updateCartAddress(
        shippingAddressId: String?,
        storeId: String?,
        billingAddressId: String?,
        giftFlag: Int
    ): Response<PaymentModel> =
        api.updateCartAddress(authToken, storeId, shippingAddressId, billingAddressId, deviceToken)

    /**
     * Sends the same arguments as updateCartAddress, but the response body is read as
     * MakeItSpecialModels.
     */
    suspend fun updateCartAddressGifting(
        shippingAddressId: String?,
        storeId: String?,
        billingAddressId: String?,
        giftFlag: Int
    ): Response<MakeItSpecialModels> =
        api.updateCartAddressGifting(authToken, storeId, shippingAddressId, billingAddressId, deviceToken)

    /**
     * Sends all four preference values plus the fixed argument "10".
     */
    suspend fun associateCustomer(): NewAddressBookModel =
        api.associateCustomer(userId, authToken, sessionKey, deviceToken, "10")

    /**
     * pincode is added only when a non-empty value is saved. Because of the safe call, a missing
     * AppPreferences instance just leaves pincode out instead of throwing as the getters do. With
     * no saved pincode the map is {device_type=Mobile, page=cart}.
     */
    fun buildCartParams(): HashMap<String, String> = hashMapOf<String, String>().apply {
        val pin = AppPreferences.getInstance()?.pincodeRaw
        if (!pin.isNullOrEmpty()) put("pincode", pin)
        put("device_type", "Mobile")
        put("page", "cart")
    }

    suspend fun sendWhatsappOptin(model: WhatsappOptinDetailModel): WhatsappOptinResponse {
        // Five values are escaped and placed inside quotes. branding and transactional go in
        // unquoted, so they appear as bare literals such as true. A null string argument escapes
        // to null, and String.format writes it as the text null inside the quotes. An email
        // containing a quote is sent with a backslash before that quote.
        val query = "mutation{optin(input:{mobile:\"%s\",email:\"%s\",isd_code:\"%s\",channel:\"%s\",flow:\"%s\",opt_in:{whatsapp:{branding:%s,transactional:%s}}}){status{code,message,other_message,error_fields}}}"
            .format(
                escapeGraphQlString(model.mobile),
                escapeGraphQlString(model.email),
                escapeGraphQlString(model.isdCode),
                escapeGraphQlString(model.channel),
                escapeGraphQlString(model.flow),
                model.branding,
                model.transactional
            )
        return api.optinWhatsapp(query)
    }

    // Escapes backslashes and quotes so a value stays inside its GraphQL string literal
    private fun escapeGraphQlString(value: Any?): String? =
        value?.toString()?.replace("\\", "\\\\")?.replace("\"", "\\\"")

    /**
     * buildCartParams runs on every call, so a pincode saved since the previous call is included.
     */
    suspend fun loadPageConfig(): Response<CartInfoModel> =
        api.getCartInfo(authToken, buildCartParams(), deviceToken, true)

    /**
     * Sends only the two ids given and no preference values.
     */
    suspend fun checkStatus(orderId: String, transactionId: String): Response<StatusWrapper> =
        api.checkStatus(orderId, transactionId)

    suspend fun loadPageConfigV2(): Response<AddressConfigModel> =
        api.getAddressPageConfig()

    /**
     * Only userId is sent.
     */
    suspend fun getGiftAddress(): Response<GiftingAddressInfoResponse> =
        api.getGiftingAddressInfo(userId)

    suspend fun getConfig(): AddressTypeConfig =
        api.getHomeOfficeConfig()

    /**
     * params is passed through unchanged; this object adds only authToken and deviceToken.
     */
    suspend fun updatePreferredDate(deliveryDate: String, isSaveLater: Boolean, params: HashMap<String, String>): StatusModel =
        api.updatePreferredDate(authToken, deliveryDate, isSaveLater, params, deviceToken)
}
