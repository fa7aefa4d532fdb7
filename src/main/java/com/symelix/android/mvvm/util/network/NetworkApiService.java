/*
 * Declares the app's HTTP API as a Retrofit service interface. It covers store lookup and pickup,
 * cart and checkout addresses, search, wishlist, profile completion, notifications, order and
 * try-at-home gateways, and shared configuration. Retrofit turns each annotated method into one
 * request built from its path, query, header, form field or body annotations, so the interface
 * holds no state and needs no call order of its own. Values that carry across calls, such as cart
 * ids, session ids and the auth token, are passed in by the caller on each call; the token rides
 * in the X-CL-Auth-Token header. Several methods differ only in a fixed query key, and some share
 * one URL outright.
 */
package com.symelix.android.mvvm.util.network;

import androidx.lifecycle.LiveData;

import com.symelix.android.models.NewHomePageModel.ConfigModel;
import com.symelix.android.models.ProductDetailModel.NotifyModel;
import com.symelix.android.models.ProductDetailModel.PincodeFeaturesModel;
import com.symelix.android.models.TahCart.TahCartModel;
import com.symelix.android.models.TahSubCityModel;
import com.symelix.android.models.UserModel.AutoPopulateContactDetailFieldsModel;
import com.symelix.android.models.UserModel.NewAddressBookModel;
import com.symelix.android.models.cartModel.CartIdModel;
import com.symelix.android.models.cartModel.CartInfoModel;
import com.symelix.android.models.paymentModel.PaymentModel;
import com.symelix.android.mvvm.cart.address.model.StoreDeliveryProductsModel;
import com.symelix.android.mvvm.common.FilterListingModel;
import com.symelix.android.mvvm.common.models.AddressTypeConfig;
import com.symelix.android.mvvm.filter.model.api.NavFilterResponseData;
import com.symelix.android.mvvm.listing.model.SearchListingDataModel;
import com.symelix.android.mvvm.listing.model.SearchsuggestionsModel;
import com.symelix.android.mvvm.login.inapp.model.WhatsappOptinResponse;
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesResponseModel;
import com.symelix.android.mvvm.morepage.model.TabMoreOptionsModel;
import com.symelix.android.mvvm.notification.model.NotificationModel;
import com.symelix.android.mvvm.occasions.model.OccasionsModel;
import com.symelix.android.mvvm.partnership.model.PartnershipLandingWidget;
import com.symelix.android.mvvm.profileCompletionForm.model.ProfileCompletionDetailModel;
import com.symelix.android.mvvm.profileCompletionForm.model.ProfileCompletionResendOtpModel;
import com.symelix.android.mvvm.profileCompletionForm.model.ProfileCompletionVerifyOtpModel;
import com.symelix.android.mvvm.profileCompletionForm.model.ProfileStatusModel;
import com.symelix.android.mvvm.rewardzLanding.model.RewardzLandingModel;
import com.symelix.android.mvvm.shaya.model.pd.RewardShayaPdModel;
import com.symelix.android.mvvm.shaya.model.search.CommonSearchModel;
import com.symelix.android.mvvm.shaya.model.search.SearchWidgetModel;
import com.symelix.android.mvvm.shaya.model.wishlist.WishListAddOrDelete;
import com.symelix.android.mvvm.storepickup.model.StorePickupResponse;
import com.symelix.android.mvvm.storepickup.model.StorePickupSlotsModel;
import com.symelix.android.mvvm.storepickup.model.StoresResponse;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit.create builds the implementation, so these annotations are the whole contract.
 * Returning LiveData<ApiResponse<T>> works only when the Retrofit instance that creates this
 * interface has a call adapter for that type and a converter that can read each model.
 * getPartnershipLandingWidgets is the one method returning a plain Call, which sends nothing until
 * the caller runs execute or enqueue. Paths that begin with a slash resolve against the host root
 * of the base URL, so any path segment in the base URL is dropped.
 */
public interface NetworkApiService {

    @GET("/api/v1/common/stores/geo_sort")
    LiveData<ApiResponse<StoresResponse>> getStores(@Query("pincode") String pincode);

    @POST("/api/v1/common/call_back_request")
    LiveData<ApiResponse<StorePickupSlotsModel>> getStorePickupOptions(
            @Query("name") String name, @Query("pincode") String pincode, @Query("email") String email,
            @Query("phone") String phone);

    /**
     * request_for is passed through as given, and a null value leaves it out of the URL while
     * pincode is still sent.
     */
    @GET("/api/v2/product/summary")
    LiveData<ApiResponse<StorePickupResponse>> getStorePickupDetails(@Query("pincode") String pincode, @Query("request_for") String request_for);

    /**
     * The cart id fills {cartId} and is percent-encoded, so a value containing a slash stays one
     * path segment. A null cart id makes Retrofit throw while building the request, so nothing is
     * sent.
     */
    @GET("/api/v2/cart/{cartId}/general_address_info")
    LiveData<ApiResponse<NewAddressBookModel>> getNewAddressBook(@Path("cartId") String param, @Query("shipping_country_code") String shippingCountryCode, @Query("billing_country_code") String billingCountryCode, @Query("locale") String locale);

    /**
     * The pincode sits in the path rather than the query, so it must not be null and characters
     * such as a slash are escaped instead of splitting the path.
     */
    @GET("/api/v1/user/pincode/{pin_code}")
    LiveData<ApiResponse<AutoPopulateContactDetailFieldsModel>> getAutoPopulateContactDetails(@Path("pin_code") String pinCode);

    /**
     * Each map entry becomes one query parameter. Retrofit throws on a null map or on a null key
     * or value, so callers must remove empty entries first. For example, {pincode=560001} yields
     * /api/v1/product/pincode_features/?pincode=560001.
     */
    @GET("/api/v1/product/pincode_features/")
    LiveData<ApiResponse<PincodeFeaturesModel>> getPincodeFeatures(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/v4/cart/{cart_id}/address?version=9&source=Mobile App - Android")
    LiveData<ApiResponse<PaymentModel>> submitPaymentAddresses(@Path("cart_id") String cart_id,
                                                          @Field("shipping_firstname") String shipping_firstname,
                                                          @Field("shipping_lastname") String shipping_lastname,
                                                          @Field("shipping_street") String shipping_street,
                                                          @Field("shipping_city") String shipping_city,
                                                          @Field("shipping_region") String shipping_region,
                                                          @Field("shipping_region_id") String shipping_region_id,
                                                          @Field("shipping_postcode") String shipping_postcode,
                                                          @Field("shipping_country_code") String shipping_country_code,
                                                          @Field("shipping_telephone") String shipping_telephone,
                                                          @Field("billing_firstname") String billing_firstname,
                                                          @Field("billing_lastname") String billing_lastname,
                                                          @Field("billing_street") String billing_street,
                                                          @Field("billing_city") String billing_city,
                                                          @Field("billing_region") String billing_region,
                                                          @Field("billing_region_id") String billing_region_id,
                                                          @Field("billing_postcode") String billing_postcode,
                                                          @Field("billing_country_code") String billing_country_code,
                                                          @Field("billing_telephone") String billing_telephone,
                                                          @Field("billing_same_as_shipping") int billing_same_as_shipping,
                                                          @Field("shipping_address_preference") String shipping_address_preference,
                                                          @Query("locale") String locale);

    /**
     * This posts to the same URL as submitPaymentAddresses with a different field set. The version and
     * source values in the path are repeated in every address variant and must be changed in all
     * of them together.
     */
    @FormUrlEncoded
    @POST("/api/v4/cart/{cart_id}/address?version=9&source=Mobile App - Android")
    LiveData<ApiResponse<PaymentModel>> submitPaymentForSession(@Path("cart_id") String cart_id,
                                                           @Field("store_id") String store_id,
                                                           @Field("billing_address_id") String billing_address_id,
                                                           @Query("locale") String locale);

    /**
     * Covers the pairing of a saved shipping address id with a saved billing address id. No typed
     * address fields and no billing_same_as_shipping flag are sent.
     */
    @FormUrlEncoded
    @POST("/api/v4/cart/{cart_id}/address?version=9&source=Mobile App - Android")
    LiveData<ApiResponse<PaymentModel>> submitPaymentByCart(@Path("cart_id") String cart_id,
                                                         @Field("shipping_address_id") String shipping_address_id,
                                                         @Field("billing_address_id") String billing_address_id,
                                                         @Query("locale") String locale);

    /**
     * The GraphQL document travels URL-encoded in the query string of a GET, so a longer query
     * makes the URL longer; there is no request body.
     */
    @GET("/graphql")
    LiveData<ApiResponse<FilterListingModel>> getCmsSections(@Query("query") String query);

    /**
     * The email is appended after the fixed version=1 in the path, giving ?version=1&email_id=...
     * . A null token makes Retrofit leave out the X-CL-Auth-Token header instead of sending it
     * empty.
     */
    @GET("/api/v2/user/profile?version=1")
    LiveData<ApiResponse<ProfileCompletionDetailModel>> getProfileCompletionDetail(
            @Header("X-CL-Auth-Token") String authToken,
            @Query("email_id") String emailId);

    /**
     * Covers typed shipping fields paired with a saved billing address id, and still sends
     * billing_same_as_shipping alongside them.
     */
    @FormUrlEncoded
    @POST("/api/v4/cart/{cart_id}/address?version=9&source=Mobile App - Android")
    LiveData<ApiResponse<PaymentModel>> submitPaymentWithAddressId(
            @Path("cart_id") String cart_id,
            @Field("shipping_firstname") String shipping_firstname,
            @Field("shipping_lastname") String shipping_lastname,
            @Field("shipping_street") String shipping_street,
            @Field("shipping_city") String shipping_city,
            @Field("shipping_region") String shipping_region,
            @Field("shipping_region_id") String shipping_region_id,
            @Field("shipping_postcode") String shipping_postcode,
            @Field("shipping_country_code") String shipping_country_code,
            @Field("shipping_telephone") String shipping_telephone,
            @Field("billing_address_id") String billing_address_id,
            @Field("billing_same_as_shipping") int billing_same_as_shipping,
            @Field("shipping_address_preference") String shipping_address_preference,
            @Query("locale") String locale);

    /**
     * Both values are URL-encoded query parameters. A null brand leaves only search_text in the
     * URL.
     */
    @GET("/api/v3/listing/search_result?")
    LiveData<ApiResponse<SearchListingDataModel>> getSearchListing(@Query("brandname") String brand
            , @Query("search_text") String search_text);


    /**
     * Covers a store id on the shipping side paired with typed billing fields and the
     * billing_same_as_shipping flag. No shipping address fields are sent.
     */
    @FormUrlEncoded
    @POST("/api/v4/cart/{cart_id}/address?version=9&source=Mobile App - Android")
    LiveData<ApiResponse<PaymentModel>> submitPaymentWithDetailsId(
            @Path("cart_id") String cart_id,
            @Field("store_id") String store_id,
            @Field("billing_firstname") String billing_firstname,
            @Field("billing_lastname") String billing_lastname,
            @Field("billing_street") String billing_street,
            @Field("billing_city") String billing_city,
            @Field("billing_region") String billing_region,
            @Field("billing_region_id") String billing_region_id,
            @Field("billing_postcode") String billing_postcode,
            @Field("billing_country_code") String billing_country_code,
            @Field("billing_telephone") String billing_telephone,
            @Field("billing_same_as_shipping") int billing_same_as_shipping,
            @Query("locale") String locale);

    /**
     * Covers a saved shipping address id paired with typed billing fields and the
     * billing_same_as_shipping flag, which is the mirror of submitPaymentWithAddressId.
     */
    @FormUrlEncoded
    @POST("/api/v4/cart/{cart_id}/address?version=9&source=Mobile App - Android")
    LiveData<ApiResponse<PaymentModel>> submitPaymentForCart(
            @Path("cart_id") String cart_id,
            @Field("shipping_address_id") String shipping_address_id,
            @Field("billing_firstname") String billing_firstname,
            @Field("billing_lastname") String billing_lastname,
            @Field("billing_street") String billing_street,
            @Field("billing_city") String billing_city,
            @Field("billing_region") String billing_region,
            @Field("billing_region_id") String billing_region_id,
            @Field("billing_postcode") String billing_postcode,
            @Field("billing_country_code") String billing_country_code,
            @Field("billing_telephone") String billing_telephone,
            @Field("billing_same_as_shipping") int billing_same_as_shipping,
            @Query("locale") String locale);

    /**
     * The cart id is a required path segment, while store_id and locale are optional query values
     * that are dropped from the URL when null.
     */
    @GET("/api/v3/cart/{cartId}/delivery_info")
    LiveData<ApiResponse<StoreDeliveryProductsModel>> getStoreDeliveryProducts(@Path("cartId") String cartId, @Query("store_id") String storeId, @Query("locale") String locale);

    /**
     * Takes only the search text. Unlike getSearchListing, it sends no brand parameter.
     */
    @GET("/api/v3/listing/search_suggestions?")
    LiveData<ApiResponse<SearchsuggestionsModel>> getSearchSuggestions(@Query("search_text") String search_text);

    /**
     * The response is converted straight into a list of strings rather than a model, so the body
     * must be a top-level JSON array for the converter to accept it.
     */
    @GET("/api/v1/search/suggestions/")
    LiveData<ApiResponse<ArrayList<String>>> getStringList(@Query("args") String search);

    /**
     * Despite the get prefix, this is a POST that sends every map entry as one form field to the
     * cart's item endpoint, and locale goes in the URL. A null key or value in the map makes
     * Retrofit throw.
     */
    @FormUrlEncoded
    @POST("/api/v1/cart/{cart_id}/item")
    LiveData<ApiResponse<CartInfoModel>> getCartInfo(
            @Path("cart_id") String cartId,
            @FieldMap Map<String, String> parameters,
            @Query("locale") String locale);

    /**
     * The API version is chosen by the caller through the version query value rather than fixed in
     * the path, as most other endpoints here do it.
     */
    @GET("/api/v2/notification/")
    LiveData<ApiResponse<NotificationModel>> getNotifications(@Header("X-CL-Auth-Token") String authToken, @Query("version") String version);

    /**
     * Shares the common_config endpoint with getConfig and getAddressTypeConfig. Only the fixed
     * key value in the path differs, and each result is parsed into a different model.
     */
    @GET("/api/v1/common/common_config?key=country_dialcode")
    LiveData<ApiResponse<ISDCodesResponseModel>> getIsdCodes();

    //Partnership
    @GET("/api/v2/partnership/landing")
    Call<ArrayList<PartnershipLandingWidget>> getPartnershipLandingWidgets();

    /**
     * All five values are form fields. A null email or phone is left out of the body entirely
     * rather than sent as an empty string.
     */
    @FormUrlEncoded
    @POST("/api/v1/product/notify")
    LiveData<ApiResponse<NotifyModel>> notifyOutOfStock(@Field("device_type") String device_type,
                                                     @Field("sku") String sku,
                                                     @Field("email") String email,
                                                     @Field("phone") String phone,
                                                     @Field("notification_type") String notification_type);

    // Profile Completion

    @FormUrlEncoded
    @POST("/api/v2/user/profile_verify_otp?version=1")
    LiveData<ApiResponse<ProfileCompletionVerifyOtpModel>> verifyProfileCompletionOtp(
            @Field("mobile_number") String mobile_number,
            @Field("email_id") String emailId,
            @Field("otp") String otp);

    /**
     * Sends only the mobile number and email as form fields; no OTP value is part of a resend.
     */
    @FormUrlEncoded
    @POST("/api/v2/user/profile_resend_otp?version=1")
    LiveData<ApiResponse<ProfileCompletionResendOtpModel>> resendProfileCompletionOtp(
            @Field("mobile_number") String mobile_number,
            @Field("email_id") String emailId);

    @FormUrlEncoded
    @PUT("/api/v2/user/profile?version=1")
    LiveData<ApiResponse<ProfileStatusModel>> getProfileStatus(@Field("firstname") String firstname,
                                                            @Field("lastname") String lastname,
                                                            @Field("isd_code") String isd_code,
                                                            @Field("locale") String locale,
                                                            @Field("mobile_number") String mobile_number,
                                                            @Field("email_id") String email_id,
                                                            @Field("birth_day") String birth_day,
                                                            @Field("pincode") String pincode,
                                                            @Query("anniversary") String anniversary,
                                                            @Query("spouse_birth_day") String spouse_birth_day,
                                                            @Query("occupation") String occupation);

    /**
     * A POST with no parameters, so Retrofit sends an empty body, and the response is converted as
     * a String rather than a model.
     */
    @POST("/api/v1/wishlist/")
    LiveData<ApiResponse<String>> getStringResponse();

    /**
     * Each map entry becomes one form field. A null key or value makes Retrofit throw before the
     * request is sent.
     */
    @FormUrlEncoded
    @POST("/api/v1/wishlist/products/")
    LiveData<ApiResponse<WishListAddOrDelete>> addToWishlist(@FieldMap Map<String, String> wishlistAddReq);

    /**
     * The deletion parameters go in the query string, since this DELETE carries no body. Null keys
     * or values in the map make Retrofit throw.
     */
    @DELETE("/api/v1/wishlist/")
    LiveData<ApiResponse<WishListAddOrDelete>> removeFromWishlist(@QueryMap Map<String,String>paramEntries);

    /**
     * Every method pointed at dhuttu_gateway shares one URL, one header and one parameter set, so
     * Retrofit builds identically shaped requests for all of them. The operation is chosen only by
     * the query_string value the caller builds, and the method name changes nothing on the wire.
     * The parameter named xclEmail fills the X-CL-Auth-Token header.
     */
    @GET("/api/v2/order/dhuttu_gateway")
    LiveData<ApiResponse<FilterListingModel>> updateOrder(@Header("X-CL-Auth-Token") String xclEmail, @Query("query_string") String query_string, @Query("email_id") String email);

    /**
     * Same request shape as updateOrder; whatever distinguishes it is carried in query_string.
     */
    @GET("/api/v2/order/dhuttu_gateway")
    LiveData<ApiResponse<FilterListingModel>> getOrderList(@Header("X-CL-Auth-Token") String xclEmail, @Query("query_string") String query_string, @Query("email_id") String email);

    @GET("/api/v2/order/dhuttu_gateway")
    LiveData<ApiResponse<FilterListingModel>> getEcertificateDetails(@Header("X-CL-Auth-Token") String xclEmail, @Query("query_string") String query_string, @Query("email_id") String email);

    @GET("/api/v2/order/dhuttu_gateway")
    LiveData<ApiResponse<FilterListingModel>> getItemStatusHistory(@Header("X-CL-Auth-Token") String xclEmail, @Query("query_string") String query_string, @Query("email_id") String email);

    @GET("/api/v2/order/dhuttu_gateway")
    LiveData<ApiResponse<FilterListingModel>> mailInvoice(@Header("X-CL-Auth-Token") String xclEmail, @Query("query_string") String query_string, @Query("email_id") String email);

    /**
     * Sent as a GET to the same gateway as the other order methods, so the response is parsed into
     * FilterListingModel like the rest; no file body is streamed back through this method.
     */
    @GET("/api/v2/order/dhuttu_gateway")
    LiveData<ApiResponse<FilterListingModel>> downloadInvoice(@Header("X-CL-Auth-Token") String xclEmail, @Query("query_string") String query_string, @Query("email_id") String email);

    @GET("/api/v2/order/dhuttu_gateway")
    LiveData<ApiResponse<FilterListingModel>> getPreSignedUrl(@Header("X-CL-Auth-Token") String xclEmail, @Query("query_string") String query_string, @Query("email_id") String email);

    @GET("/api/v2/order/dhuttu_gateway")
    LiveData<ApiResponse<FilterListingModel>> deleteOrderUpdateImage(@Header("X-CL-Auth-Token") String xclEmail, @Query("query_string") String query_string, @Query("email_id") String email);

    /**
     * Same gateway request as the methods above; the email_id query value is omitted when null.
     */
    @GET("/api/v2/order/dhuttu_gateway")
    LiveData<ApiResponse<FilterListingModel>> getReasons(@Header("X-CL-Auth-Token") String xclEmail, @Query("query_string") String query_string, @Query("email_id") String email);

    // Catalog Search
    @GET("/api/v2/catalog/search_result/")
    LiveData<ApiResponse<ArrayList<SearchWidgetModel>>> getSearchWidgets(@Query("brand") String brand);

    /**
     * Uses its own fixed version=8 on a v2 customer path, independent of the version=9 used by the
     * v4 address methods. mode and email are form fields, while locale goes in the URL.
     */
    @FormUrlEncoded
    @POST("/api/v2/cart/{cart_id}/customer?version=8&source=Mobile App - Android")
    LiveData<ApiResponse<NewAddressBookModel>> getAddressBook(@Header("X-CL-Auth-Token") String xclEmail, @Path("cart_id") String cart_id, @Field("mode") String mode, @Field("email") String email, @Query("locale") String locale);

    //offer personalised
    @GET("/api/v1/offer/personalized/landing")
    LiveData<ApiResponse<OccasionsModel>> getOccasions(@Header("X-CL-Auth-Token") String header);

    //APP Menu
    @GET("/api/v1/home/multi_layer_app_menu")
    LiveData<ApiResponse<NavFilterResponseData>> getNavFilters(@Query("locale") String locale);


    //More Options
    @GET("/api/v9/home/tab/more_options.json?version=1")
    LiveData<ApiResponse<ArrayList<TabMoreOptionsModel>>> getMoreOptions();

    //Shaya   Common Search
    @GET("/api/v1/shayasearch/android_search")
    LiveData<ApiResponse<CommonSearchModel>> getCommonSearch(@Query("brandname") String brandname, @Query("searchkeyword") String searchKeyword);

    /**
     * The key is fixed in the path, so this method takes no arguments. The result is parsed into
     * ConfigModel.
     */
    @GET("/api/v1/common/common_config?key=apps-reverse-request-config")
    LiveData<ApiResponse<ConfigModel>> getConfig();

    @GET("/api/v1/common/common_config?key=apps-home-office-config")
    LiveData<ApiResponse<AddressTypeConfig>> getAddressTypeConfig();

    @PUT
    LiveData<ApiResponse<Unit>> uploadImage(@Url String url, @Body RequestBody requestBody);

    /**
     * This hits the same endpoint as getGuestCartId. The only difference is the static Content-Type
     * header, which applies to the empty body Retrofit sends here.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/cart/")
    LiveData<ApiResponse<CartIdModel>> getCustomerCartId(@Header("X-CL-Auth-Token") String token, @Query("locale") String locale);

    /**
     * Retrofit sends an empty POST body, and a null token leaves out the X-CL-Auth-Token header.
     */
    @POST("/api/v1/cart/")
    LiveData<ApiResponse<CartIdModel>> getGuestCartId(@Header("X-CL-Auth-Token") String token, @Query("locale") String locale);

    /**
     * Only the cart id and locale are sent, over a POST with an empty body. The response is parsed
     * into the same CartInfoModel that getCartInfo returns.
     */
    @POST("/api/v2/cart/{cartId}/change_currency")
    LiveData<ApiResponse<CartInfoModel>> getCartInfoById(@Path("cartId") String cartId, @Query("locale") String locale);

    /**
     * Unlike the other paths, this one has no leading slash, so it resolves against the base URL's
     * path rather than the host root.
     */
    @GET("api/v1/common/xClusive/info")
    LiveData<ApiResponse<RewardShayaPdModel>> getRewardShayaPd(@Header("X-CL-Auth-Token") String header, @Query("sku") String sku);

    /**
     * user_id is the only input, and no auth header is sent.
     */
    @GET("/api/v2/reward")
    LiveData<ApiResponse<RewardzLandingModel>> getRewardzLanding(@Query("user_id") String user_id);

    /**
     * A PUT whose form body holds session_id and pincode. A null pincode is left out of the body.
     */
    @FormUrlEncoded
    @PUT("/api/v4/tah")
    LiveData<ApiResponse<TahCartModel>> getTahCart(@Field("session_id") String sessionId, @Field("pincode") String pincode);

    /**
     * Unlike getTahCart, the session id travels in the query string and the PUT body is empty.
     */
    @PUT("/api/v3/tah/try_at_home")
    LiveData<ApiResponse<TahCartModel>> getTahCartByHashId(@Query("session_id") String sessionId);

    /**
     * pincode is the only query value; a null pincode sends the request without it.
     */
    @GET("/api/v3/tah/tah_subcity")
    LiveData<ApiResponse<TahSubCityModel>> getTahSubCities(@Query("pincode") String pincode);

    /**
     * Try-at-home counterpart of the order gateway. Four methods share /api/v3/tah/tah_gateway
     * with the same header and parameters, so only the query_string value tells cancel,
     * reschedule, timeslot and list requests apart.
     */
    @GET("/api/v3/tah/tah_gateway")
    LiveData<ApiResponse<FilterListingModel>> cancelTahRequest(@Header("X-CL-Auth-Token") String xclEmail, @Query("query_string") String query_string, @Query("email_id") String email);

    @GET("/api/v3/tah/tah_gateway")
    LiveData<ApiResponse<FilterListingModel>> rescheduleTah(@Header("X-CL-Auth-Token") String xclEmail, @Query("query_string") String query_string, @Query("email_id") String email);

    @GET("/api/v3/tah/tah_gateway")
    LiveData<ApiResponse<FilterListingModel>> getTahTimeslots(@Header("X-CL-Auth-Token") String xclEmail, @Query("query_string") String query_string, @Query("email_id") String email);

    @GET("/api/v3/tah/tah_gateway")
    LiveData<ApiResponse<FilterListingModel>> getTahRequestList(@Header("X-CL-Auth-Token") String xclEmail, @Query("query_string") String query_string, @Query("email_id") String email);

    /**
     * The query is sent URL-encoded in the URL of a POST whose body is empty, not as a JSON body.
     */
    @POST("/productms")
    LiveData<ApiResponse<FilterListingModel>> getProducts(@Query("query") String query);

    /**
     * This has the same URL, parameter and empty body as getProducts.
     */
    @POST("/productms")
    LiveData<ApiResponse<FilterListingModel>> getSimilarProducts(@Query("query") String query);

    /**
     * The whole opt-in request is a single query_string value in the URL, and the POST body is
     * empty.
     */
    @POST("/api/v3/user/optin")
    LiveData<ApiResponse<WhatsappOptinResponse>> optInWhatsapp(@Query("query_string") String query_string);

}
