/*
 * Wraps remote login, cart, wishlist and profile calls in one singleton. Each suspend method
 * delegates to getApi() and reads ids, cart id and locale from AppPreferences at call time.
 * Nothing is cached, so every call sees the preferences as they stand. Some calls send GraphQL
 * text built here, with caller strings escaped before they are quoted. Several methods use !! on
 * stored values and throw when the preferences have no instance or lack that value.
 */
package com.symelix.android.mvvm.loginFeature

import android.util.Log
import com.symelix.android.Utils.AppUtils
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.mvvm.common.getApi
import com.symelix.android.mvvm.login.inapp.WishlistIdProvider
import com.symelix.android.mvvm.login.inapp.model.WhatsappOptinDetailModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginDataModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.RegisterUserRequest
import com.symelix.android.mvvm.loginFeature.model.apimodel.UserDetailsCheckoutModel
import com.symelix.android.mvvm.referral.model.apiModel.MutationModel
import com.symelix.android.mvvm.tah.bookingDetailsv2.model.TahProfileUpdate
import com.symelix.android.mvvm.util.SessionUtils
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.wishlist.model.WishlistMain

object LoginRepository {

    /**
     * Formatting with no arguments and no percent signs returns this text unchanged. The query
     * asks for status flags plus profile fields and is sent only by fetchUserDetails.
     */
    private val customerInfoQuery = String.format("query{customerInfo{status {code,message,other_message,has_currency_changed,edd_change,error_fields,cart_invalid,cart_unavailable,reward_success,profile_status,email_missing}data {is_dummy_name,email,image,gender,first_login_date,first_name,last_name,isd_code,mobile_number,new_user,eligible_for_coupon,is_profile_completed,is_logged_in,verified_mobile,pincode,occasion_limit,is_dummy_email,is_merge_required,verified_email,pan_number,pan_card_image_path}}}")

    /**
     * Sent as the auth argument of the profile calls below. It is null when getExistingInstance
     * returns null.
     */
    private fun getAuthToken() = AppPreferences.getExistingInstance()?.getUserId()

    private fun getCustomerId() = AppPreferences.getExistingInstance()?.getWishlistId()

    // Escapes a value for use inside a quoted GraphQL string literal; null stays null.
    private fun escapeGraphQlString(value: Any?) = value?.toString()?.replace("\\", "\\\\")?.replace("\"", "\\\"")

    suspend fun getIsdCodes() = getApi().getIsdCodes()

    suspend fun getLoginResponse() = getApi().getAlibabaAppConfig()

    suspend fun getStatus(email: String?) = getApi().forgotPassword(email)

    // Returns null when there is no cart id or no valid session.
    suspend fun getCartInfo(): retrofit2.Response<CartInfoModel>? {
        // The parameters are built before the early returns below, so a missing cart id or an
        // invalid session simply discards them.
        val params = HashMap<String, String>()
        // An empty pincode is left out rather than sent blank. With "" the map holds only
        // device_type=Mobile and page=home.
        AppPreferences.getExistingInstance()?.getPincodeRaw()?.let { pincode ->
            if (pincode.isNotEmpty()) {
                params["pincode"] = pincode
            }
        }
        params["device_type"] = "Mobile"
        params["page"] = "home"
        // The cart id check runs before the session check. Either failure returns null without
        // making a request.
        val cartId = AppPreferences.getExistingInstance()?.getCartId() ?: return null
        if (!SessionUtils.hasValidSession()) return null
        Log.d("PVN", "=====>cartId: $cartId")
        // The locale may be null here because of the safe call, whereas fetchWishlist asserts it.
        return getApi().getCartInfo(cartId, params, AppPreferences.getExistingInstance()?.getLocale(), false)
    }

    /**
     * The cart id is asserted with !!, so this throws when no cart id is stored. A missing user id
     * or locale is passed as null.
     */
    suspend fun addNewAddress(payload: String?) = getApi().associateCustomer(AppPreferences.getExistingInstance()?.getUserId(), AppPreferences.getExistingInstance()?.getCartId()!!, payload, AppPreferences.getExistingInstance()?.getLocale())

    /**
     * The stored wishlist id may be null here, whereas loginWithCredentials asserts it.
     */
    suspend fun verifyLogin(token: String, id: String) = getApi().loginWithEmail(AppPreferences.getExistingInstance()?.getWishlistId(), token, id)

    suspend fun getGuestToken() = getApi().postWishlistRaw()

    suspend fun checkUserExists(email: String?) = getApi().checkUserExists(email)

    suspend fun checkUserExistsWithId(id: String?, value: String?) = getApi().checkUserExistsMobile(id, value)

    suspend fun fetchUserDetails() = getApi().getUserDetailsCheckout(getAuthToken(), customerInfoQuery)

    suspend fun fetchCustomerInfo(customerId: String, token: String): UserDetailsCheckoutModel {
        // Asks for fewer fields than customerInfoQuery and uses the caller's customer id and token
        // instead of stored values.
        val query = String.format("{customerInfo{  data{   first_name   last_name   email verified_email isd_code mobile_number verified_mobile  is_profile_completed is_dummy_email }}}")
        return getApi().getCheckoutUserDetails(customerId, token, query)
    }

    suspend fun loginWithPhone(mobile: String?, id: String?, password: String?) = getApi().verifyOneTapMobile(mobile, id, password)

    suspend fun registerUser(request: RegisterUserRequest) = getApi().registerUser(request)

    suspend fun registerGuest(isdCode: String?, mobile: String?, email: String?, firstname: String?, lastname: String?, channel: String?) = getApi().registerGuestUser(getCustomerId(), isdCode, mobile, email, firstname, lastname, channel)

    /**
     * Throws before any request when there is no preferences instance or no stored wishlist id.
     */
    suspend fun loginWithCredentials(id: String, token: String) = getApi().loginWithFacebook(AppPreferences.getExistingInstance()?.getWishlistId()!!, id, token)

    suspend fun sendOtpForFbEmail(email: String, mobile: String) = getApi().sendOtpEmailForFb(email, mobile)

    suspend fun sendOtpToMobile(id: String?, token: String?, mobile: String?) = getApi().sendLoginOtp(id, token, mobile)

    suspend fun sendOtpWithDetails(id: String?, token: String?, mobile: String?, email: String?) = getApi().sendOtpWithDetails(id, token, mobile, email)

    suspend fun fetchWishlist(customerId: String, token: String): WishlistMain {
        val params = HashMap<String, String>()
        params["customerid"] = customerId
        params["device_type"] = "Mobile"
        params["guest_wishlist_id"] = WishlistIdProvider.INSTANCE.getWishlistId().toString()
        // The locale is asserted with !!, so a missing preferences instance or locale throws here.
        return getApi().getWishlist(params, true, AppPreferences.getExistingInstance()?.getLocale()!!)
    }

    suspend fun sendOtp(email: String?, mobile: String?) = getApi().sendOtpEmail(email, mobile)

    /**
     * Two ids are sent: first the stored wishlist id, asserted with !!, then the caller's
     * wishlistId.
     */
    suspend fun loginWithIdentity(wishlistId: String?, first: String?, second: String?) = getApi().loginWithFacebookEmail(AppPreferences.getExistingInstance()?.getWishlistId()!!, wishlistId, first, second)

    suspend fun fetchDuplicateProfile(wishlistId: String?, mobile: String?) = getApi().fetchDuplicateProfile(wishlistId, mobile)

    /**
     * Shares sendOtpEmail with sendOtp, putting id and token in the positions where sendOtp puts
     * email and mobile.
     */
    suspend fun resendOtp(id: String?, token: String?) = getApi().sendOtpEmail(id, token)

    suspend fun loginWithIdToken(idToken: String?, accessToken: String?): LoginDataModel {
        val prefs = AppPreferences.getExistingInstance()
        val cartId = prefs?.getCartId()
        // When isNotBlank accepts the stored cart id, the cart-aware call is used so the cart id
        // goes along with the login; otherwise the plain call is used. Both pass the fixed value
        // "id_token".
        return if (AppUtils.isNotBlank(cartId)) {
            getApi().loginWithGoogleCart(prefs?.getWishlistId(), cartId, idToken, accessToken, "id_token")
        } else {
            getApi().loginWithGoogle(prefs?.getWishlistId(), idToken, accessToken, "id_token")
        }
    }

    suspend fun updateEmail(email: String?): retrofit2.Response<TahProfileUpdate> {
        // Example: an email of a"b is inserted as a\"b. Backslashes are doubled before quotes are
        // escaped, so the added backslashes are not doubled again. A null email formats as the
        // text null inside the quotes.
        val query = String.format("mutation{profileUpdate(input:{email:\"%s\"}){status{code,message,other_message}}}", escapeGraphQlString(email))
        return getApi().getTahProfileUpdate(getAuthToken(), query)
    }

    suspend fun updateProfile(firstName: String?, lastName: String?, mobileNumber: String?, isdCode: String?): retrofit2.Response<MutationModel> {
        // All four values are escaped the same way and any null becomes the quoted text null, so
        // all four fields always appear in the mutation.
        val query = String.format("mutation{profileUpdate(input:{firstname:\"%s\",lastname:\"%s\",mobile:\"%s\",isdCode:\"%s\"}){status{code,message,other_message}}}", escapeGraphQlString(firstName), escapeGraphQlString(lastName), escapeGraphQlString(mobileNumber), escapeGraphQlString(isdCode))
        return getApi().fetchMutation(getAuthToken(), query)
    }

    /**
     * The braces opened for the input object, opt_in and whatsapp are closed in reverse order
     * before the status selection is appended.
     */
    private fun buildWhatsappOptinQuery(model: WhatsappOptinDetailModel): String {
        val query = StringBuilder()
        query.append("mutation{")
        query.append("optin(input:{")

        query.append("mobile:\"${escapeGraphQlString(model.getMobile())}\",")
        query.append("email:\"${escapeGraphQlString(model.getEmail())}\",")
        query.append("isd_code:\"${escapeGraphQlString(model.getIsdCode())}\",")
        query.append("channel:\"${escapeGraphQlString(model.getChannel())}\",")
        query.append("flow:\"${escapeGraphQlString(model.getFlow())}\",")

        query.append("opt_in:{")
        query.append("whatsapp:{")
        // Branding and transactional are written unquoted and unescaped, so their toString text
        // becomes the literal, for example true or false.
        query.append("branding:${model.getBranding()},")
        query.append("transactional:${model.getTransactional()}")
        query.append("}")
        query.append("}")

        query.append("}){")
        query.append("status{code,message,other_message,error_fields}")
        query.append("}}")

        return query.toString()
    }

    suspend fun loginWithParams(email: String?, queryParams: HashMap<String, Any?>) = getApi().updateProfileMerge(email, queryParams)

    suspend fun optinWhatsapp(model: WhatsappOptinDetailModel) = getApi().optinWhatsapp(buildWhatsappOptinQuery(model))

    /**
     * Because of erasure the cast does nothing at runtime, so the map is passed as it is, null
     * values included.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun submitStatus(id: String, session: HashMap<String, String?>) = getApi().updateTahSession(id, session as HashMap<String, String>)

    /**
     * This method and the two below pass their arguments straight through without reading stored
     * preferences.
     */
    suspend fun registerWithOtp(id: String?, token: String?, mobile: String?, email: String?, password: String?) = getApi().verifyLoginOtp(id, token, mobile, email, password)

    suspend fun loginWithEmail(passphrase: String?, ecashId: String?, mobile: String?, password: String?) = getApi().verifyOtpEmail(passphrase, ecashId, mobile, password)

    suspend fun loginWithMobile(email: String?, customerId: String?, otp: String?, password: String?, wishlistId: String?) = getApi().verifyOtpWithEmail(email, customerId, otp, password, wishlistId)
}
