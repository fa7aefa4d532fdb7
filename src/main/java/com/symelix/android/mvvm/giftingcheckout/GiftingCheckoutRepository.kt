package com.symelix.android.mvvm.giftingcheckout

import com.symelix.android.models.UserModel.AutoPopulateContactDetailFieldsModel
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.mvvm.common.api
import com.symelix.android.mvvm.gifting.model.GiftingModel
import com.symelix.android.mvvm.giftingcheckout.giftingAddAddress.model.ResGiftingCountryDataModel
import com.symelix.android.mvvm.giftingcheckout.model.GiftingCommonConfigResponse
import com.symelix.android.mvvm.tah.booking.model.network.StatusWrapper

import java.util.ArrayList

import retrofit2.Response

/**
 * Stateless singleton. Every call goes through api.
 */
object GiftingCheckoutRepository {

    /**
     * Each value goes to addUserAddress's parameter of that meaning, by name (the state as the
     * city); the cart token and id are not sent.
     */
    suspend fun submitGiftingDetails(name: String?, mobile: String?, isdCode: String?, pincode: String?,
                                     addressLine1: String?, addressLine2: String?, state: String?, addressSaveAs: String?,
                                     addressType: String?, region: String?, cartToken: String?, cartId: String?,
                                     country: String?): Response<StatusWrapper> =
        api.addUserAddress(postcode = pincode, firstname = name, lastname = null, street = addressLine1,
            streetAdditional = addressLine2, type = addressType, addressPreference = addressSaveAs, city = state,
            region = region, region_id = null, country_code = country, telephone = mobile, isd_code = isdCode)

    /**
     * Contact-detail autofill is fetched through getPincodeDetails, keyed by pincode.
     */
    suspend fun getPinCodeDetails(pincode: String): AutoPopulateContactDetailFieldsModel =
        api.getPincodeDetails(pincode)

    /**
     * Cart info comes from changeCartCurrencyInfo, so asking for it also passes the currency for
     * that cart. A missing cart id throws.
     */
    suspend fun fetchCartInfo(cartId: String?, currency: String): Response<CartInfoModel> =
        api.changeCartCurrencyInfo(cartId!!, currency)

    /**
     * Same positional rule as submitGiftingDetails: fifteen String arguments, forwarded in order
     * to editUserAddress.
     */
    suspend fun submitGiftingAddress(name: String?, mobile: String?, isdCode: String?, pincode: String?,
                                     addressLine1: String?, addressLine2: String?, state: String?, addressSaveAs: String?,
                                     addressType: String?, region: String?, cartToken: String?, cartId: String?,
                                     countryRegionId: String?, countryName: String?, prefixCode: String?): Response<StatusWrapper> =
        api.editUserAddress(name, mobile, isdCode, pincode, addressLine1, addressLine2, state, addressSaveAs,
            addressType, region, cartToken, cartId, countryRegionId, countryName, prefixCode)

    // The version takes the default that fetchInternationalCountryData declares, "10".
    suspend fun fetchGiftingCountries(cartId: String?, shippingCountryCode: String?, billingCountryCode: String?): ResGiftingCountryDataModel =
        api.fetchInternationalCountryData(cartId, shippingCountryCode, billingCountryCode)

    suspend fun fetchGiftingOptions(): ArrayList<GiftingModel> =
        api.getMenGiftingLanding()

    suspend fun fetchGiftingConfig(): Response<GiftingCommonConfigResponse> =
        api.getGiftingAddressConfig()
}
