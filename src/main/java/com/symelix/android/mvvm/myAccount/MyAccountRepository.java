package com.symelix.android.mvvm.myAccount;

import com.symelix.android.models.NewHomePageModel.ConfigModel;
import com.symelix.android.models.UserModel.AutoPopulateContactDetailFieldsModel;
import com.symelix.android.mvvm.common.ApiServicesKt;
import com.symelix.android.mvvm.common.FilterListingModel;
import com.symelix.android.mvvm.myAccount.model.AccountInfo;
import com.symelix.android.mvvm.myAccount.model.AddressBookInfo;
import com.symelix.android.mvvm.myAccount.model.RegionResponse;
import com.symelix.android.mvvm.myAccount.model.ShippingAddressData;
import com.symelix.android.mvvm.myAccount.model.Status;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

/**
 * Stateless singleton; each method returns the API's suspend result unchanged.
 */
public final class MyAccountRepository {

    public static final MyAccountRepository INSTANCE = new MyAccountRepository();

    private MyAccountRepository() {}

    public final Object fetchConfig(Continuation<? super Response<ConfigModel>> continuation) {
        return ApiServicesKt.getApi().getReverseRequestConfig(continuation);
    }

    public final Object fetchAutoPopulateDetails(String customerEmail, Continuation<? super Response<AutoPopulateContactDetailFieldsModel>> continuation) {
        return ApiServicesKt.getApi().getPincodeContactFields(customerEmail, continuation);
    }

    public final Object fetchAddressBook(String customerEmail, Continuation<? super Response<AddressBookInfo>> continuation) {
        return ApiServicesKt.getApi().getAddressBook(customerEmail, continuation);
    }

    public final Object fetchRegions(String countryCode, Continuation<? super Response<RegionResponse>> continuation) {
        return ApiServicesKt.getApi().getRegionInfo(countryCode, continuation);
    }

    public final Object fetchAccountInfo(String userId, String hashId, String customerEmail, Continuation<? super Response<AccountInfo>> continuation) {
        return ApiServicesKt.getApi().getAccountInfo(userId, hashId, customerEmail, continuation);
    }

    public final Object fetchStatus(String path, Continuation<? super Response<Status>> continuation) {
        return ApiServicesKt.getApi().logoutUser(path, continuation);
    }

    // Escapes characters that would end or break a quoted GraphQL string value
    private static String escapeGraphQl(Object value) {
        // Backslashes are doubled first so the ones added for quotes and newlines are not doubled
        // again; a"b becomes a\"b. A null value becomes the text "null".
        return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n");
    }

    public final Object updateShippingAddress(ShippingAddressData shippingAddressData, boolean isShipping, String userId, String customerEmail, String hashId, Continuation<? super Response<FilterListingModel>> continuation) {
        // Sent as a bare GraphQL enum, so it is not quoted.
        String addressType = isShipping ? "SHIPPING" : "BILLING";
        // Every quoted value goes through escapeGraphQl; postcode and region_id are inserted
        // unquoted, as numbers.
        String query = "mutation { " +
                "OrderAddressUpdate" +
                "(" +
                "hash_id: \"" + escapeGraphQl(hashId) + "\"," +
                "address_type: " + addressType + ", " +
                "address: {" +
                "firstname: \"" + escapeGraphQl(shippingAddressData.getFirstName()) + "\", " +
                "lastname: \"" + escapeGraphQl(shippingAddressData.getLastName()) + "\", " +
                "street: \"" + escapeGraphQl(shippingAddressData.getStreet()) + "\", " +
                "street_additional: \"" + escapeGraphQl(shippingAddressData.getAdditionalInfo()) + "\", " +
                "city: \"" + escapeGraphQl(shippingAddressData.getCity()) + "\", " +
                "postcode: " + shippingAddressData.getPinCode() + ", " +
                "region_id: " + shippingAddressData.getRegionId() + "}" +
                ") { status { code message other_message } } " +
                "}";
        // The built query is sent as the request body text.
        return ApiServicesKt.getApi().getOrderGatewayEmail(userId, customerEmail, query, continuation);
    }
}
