/*
 * Thin suspend wrappers that send account, address, region, config and logout requests through the
 * shared api client and return each Retrofit Response untouched, so callers check the status.
 * Nullable arguments are forced with !!, so a null throws NullPointerException before any request
 * goes out. The only request built here is the order address update: updateShippingAddress
 * assembles a GraphQL mutation as text, passes the quoted string fields through escapeGraphQl, and
 * posts it with the user id and email.
 */
package com.symelix.android.mvvm.myAccount

import com.symelix.android.models.NewHomePageModel.ConfigModel
import com.symelix.android.models.UserModel.AutoPopulateContactDetailFieldsModel
import com.symelix.android.mvvm.common.FilterListingModel
import com.symelix.android.mvvm.common.api
import com.symelix.android.mvvm.myAccount.model.AccountInfo
import com.symelix.android.mvvm.myAccount.model.AddressBookInfo
import com.symelix.android.mvvm.myAccount.model.RegionResponse
import com.symelix.android.mvvm.myAccount.model.ShippingAddressData
import com.symelix.android.mvvm.myAccount.model.Status
import retrofit2.Response

object MyAccountRepository {

    suspend fun fetchConfig(): Response<ConfigModel> = api.getReverseRequestConfig()

    suspend fun fetchAutoPopulateDetails(customerEmail: String?): Response<AutoPopulateContactDetailFieldsModel> =
        api.getPincodeContactFields(customerEmail!!)

    suspend fun fetchAddressBook(customerEmail: String?): Response<AddressBookInfo> =
        api.getAddressBook(customerEmail!!)

    suspend fun fetchRegions(countryCode: String?): Response<RegionResponse> = api.getRegionInfo(countryCode!!)

    suspend fun fetchAccountInfo(userId: String?, hashId: String?, customerEmail: String?): Response<AccountInfo> =
        api.getAccountInfo(userId!!, hashId!!, customerEmail!!)

    suspend fun fetchStatus(path: String?): Response<Status> = api.logout(path!!)

    // Escapes characters that would end or break a quoted GraphQL string value
    private fun escapeGraphQl(value: Any?): String {
        // Backslashes are doubled first, so the backslashes added before quotes and newlines are
        // not doubled again; for example say "hi" becomes say \"hi\". A null value becomes the
        // text null.
        return value.toString().replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n")
    }

    suspend fun updateShippingAddress(
        shippingAddressData: ShippingAddressData,
        isShipping: Boolean,
        userId: String?,
        customerEmail: String?,
        hashId: String?
    ): Response<FilterListingModel> {
        // Written bare in the mutation, as a GraphQL enum value.
        val addressType = if (isShipping) "SHIPPING" else "BILLING"
        // postcode and region_id go in unquoted and unescaped, as the plain text of their strings;
        // the status selection asks for code, message and other_message.
        val query = "mutation { " +
                "OrderAddressUpdate" +
                "(" +
                "hash_id: \"" + escapeGraphQl(hashId) + "\"," +
                "address_type: " + addressType + ", " +
                "address: {" +
                "firstname: \"" + escapeGraphQl(shippingAddressData.firstName) + "\", " +
                "lastname: \"" + escapeGraphQl(shippingAddressData.lastName) + "\", " +
                "street: \"" + escapeGraphQl(shippingAddressData.street) + "\", " +
                "street_additional: \"" + escapeGraphQl(shippingAddressData.additionalInfo) + "\", " +
                "city: \"" + escapeGraphQl(shippingAddressData.city) + "\", " +
                "postcode: " + shippingAddressData.pinCode + ", " +
                "region_id: " + shippingAddressData.regionId + "}" +
                ") { status { code message other_message } } " +
                "}"
        // The finished mutation travels as the third argument; userId and customerEmail must be
        // non-null.
        return api.getOrderGatewayEmail(userId!!, customerEmail!!, query)
    }
}
