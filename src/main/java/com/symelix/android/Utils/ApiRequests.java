/*
 * Sends the app's REST requests through Retrofit and hands each outcome to a caller-supplied
 * ResponseCallback: a 2xx response goes to onSuccess, any other HTTP response goes to onError with
 * its Call, and a network or conversion failure goes to onFailure. Some methods first build their
 * parameters, such as a query map, a device type from AppUtils.isTablet, or a locale from
 * AppPreferences or the activity. Several choose between two endpoints by whether an id, token or
 * saved pincode equals "0", or whether a string is empty. A few take an Activity and return before
 * sending when AppUtils.isActivityActive reports it inactive. The methods near the end share the
 * private generic enqueue helper, which routes results the same way as the hand-written callbacks.
 */
package com.symelix.android.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.symelix.android.R;
import com.symelix.android.Interface.SymeLixApi;
import com.symelix.android.models.BranchModel;
import com.symelix.android.models.ClaimGiftModel.CommonClaimGiftCardModel;
import com.symelix.android.models.ClaimGiftModel.Status;
import com.symelix.android.models.Coupons.CartCouponModel;
import com.symelix.android.models.CustomizationLandingModel.CustomizationResponse;
import com.symelix.android.models.CustomizationLandingModel.PresignedUrlResponse;
import com.symelix.android.models.CustomizationLandingModel.SearchProductResponse;
import com.symelix.android.models.DistinctIdModel;
import com.symelix.android.models.GiftCardModel.GiftCardAPIModel;
import com.symelix.android.models.GoldExchangeModel.GoldExchangeLandingModel;
import com.symelix.android.models.LandingPageModel.EarringsLandingPageModel;
import com.symelix.android.models.LandingPageModel.EncircleLandingPage.EncircleLandingPageWidget;
import com.symelix.android.models.LandingPageModel.PrivacyPolicyPageResponse;
import com.symelix.android.models.LinkConverterModel;
import com.symelix.android.models.MenuModel.MenuModel;
import com.symelix.android.models.MyOffersStatusModel;
import com.symelix.android.models.MyOrdersModel.OrderActionStatusModel;
import com.symelix.android.models.MyOrdersModel.OrdersModel;
import com.symelix.android.models.NewHomePageModel.ConfigModel;
import com.symelix.android.models.ProductDetailModel.DynamicInventoryTnCModel;
import com.symelix.android.models.ProductDetailModel.NotifyModel;
import com.symelix.android.models.ProductDetailModel.PincodeFeaturesModel;
import com.symelix.android.models.ProductDetailModel.ProductDetailModel;
import com.symelix.android.models.ProductDetailModel.SimilarProductModel;
import com.symelix.android.models.ProductDetailModel.TestimonialModel;
import com.symelix.android.models.ProductDetailModel.VariantDataModel;
import com.symelix.android.models.ProductListingModel.ProductItemEddorTahModel;
import com.symelix.android.models.ProductListingModel.ProductListModel;
import com.symelix.android.models.ProductOfTheModels.ProductOfTheModel;
import com.symelix.android.models.ReorderModel.ReorderModel;
import com.symelix.android.models.TahSubCityModel;
import com.symelix.android.models.UserModel.NewAddressBookModel;
import com.symelix.android.models.UserModel.TwoDaysDeliveryModel;
import com.symelix.android.models.cartModel.CartIdModel;
import com.symelix.android.models.cartModel.CartInfoModel;
import com.symelix.android.models.cartModel.CartModel;
import com.symelix.android.models.cartModel.CustomizationPostResponse;
import com.symelix.android.models.cartModel.EncircleTermsConditionsResponse;
import com.symelix.android.models.cartModel.OrderDetailsModel;
import com.symelix.android.models.cartModel.StatusModel;
import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel;
import com.symelix.android.mvvm.loginFeature.model.apimodel.FetchDuplicateProfileModel;
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesResponseModel;
import com.symelix.android.mvvm.loginFeature.model.apimodel.UserDetailsCheckoutModel;
import com.symelix.android.mvvm.product.store.model.AvailableStoresResponse;
import com.symelix.android.mvvm.tah.tahCart.model.TahCartModel;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.helpers.UserPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Static wrappers around SymeLixApi. Each method builds a service from
 * AppConstants.mobileApiRetrofit (fetchBranch uses branchRetrofit instead), enqueues one
 * asynchronous request and routes the outcome to a ResponseCallback. Every method except
 * fetchEncircleLandingWidgets accepts a null callback; the request is still sent and its result
 * dropped. Nothing is cached, retried or cancelled in this class. Most methods take the raw
 * ResponseCallback type, so the model type is not checked at compile time. A handler must know
 * which model each method requests: for example, CartInfoModel for the cart updates, or
 * HashMap<String, String> for the two wishlist methods.
 */
public class ApiRequests {

    /**
     * Requests a distinct id with no parameters and delivers Response<DistinctIdModel>. The method
     * returns as soon as the request is queued, before any callback runs, so a caller must not
     * expect the result on return. A new service proxy is created on every call, and nothing is
     * kept between calls.
     */
    public static void fetchDistinctId(ResponseCallback callback) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getDistinctId().enqueue(new Callback<DistinctIdModel>() {
            @Override
            public void onResponse(Call<DistinctIdModel> call, Response<DistinctIdModel> response) {
                // isSuccessful is true only for HTTP codes 200 to 299. A 4xx or 5xx response still
                // arrives in onResponse rather than onFailure, which is why it is routed to
                // onError here; its body is null and the server's payload stays in errorBody().
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            // onFailure runs when no usable HTTP response exists, for example a dropped connection
            // or a body the converter could not parse. Only the Throwable is forwarded, so the
            // handler cannot see which request failed.
            @Override
            public void onFailure(Call<DistinctIdModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Passes authKey and userId positionally to fetchDuplicateProfile and delivers
     * FetchDuplicateProfileModel. Neither string is checked here, so a null or empty value is
     * forwarded as given.
     */
    public static void fetchDuplicateProfile(ResponseCallback callback, String authKey, String userId) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.fetchDuplicateProfile(authKey, userId).enqueue(new Callback<FetchDuplicateProfileModel>() {
            @Override
            public void onResponse(Call<FetchDuplicateProfileModel> call, Response<FetchDuplicateProfileModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override
            public void onFailure(Call<FetchDuplicateProfileModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Needs no input and delivers ISDCodesResponseModel; the handler should cast the body to that
     * type, since the callback is raw.
     */
    public static void fetchIsdCodes(ResponseCallback callback) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getIsdCodes().enqueue(new Callback<ISDCodesResponseModel>() {
            @Override
            public void onResponse(Call<ISDCodesResponseModel> call, Response<ISDCodesResponseModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override
            public void onFailure(Call<ISDCodesResponseModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Sends no credentials or user data: it queues a parameterless request on SymeLixApi and
     * delivers the body as LoginResponseModel. Any login state must come from the handler that
     * reads that model.
     */
    public static void login(ResponseCallback callback) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getAlibabaConfig().enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Converts a map of filter names and values into the integer list that convertFilters returns,
     * so the success body is ArrayList<Integer>. Callers pass bare keys, because prefixFilterKeys
     * rewrites them into the filters[key] form before the request is built. fetchFilterOptions
     * takes an integer list of this kind and requests a string map.
     */
    public static void fetchFilterIds(ResponseCallback callback, HashMap<String, String> filters) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        // filters must not be null, because prefixFilterKeys iterates its entry set. An empty map
        // gives an empty prefixed map, and the request is still sent.
        HashMap<String, String> prefixedFilters = prefixFilterKeys(filters);
        // Both log lines write to logcat under the tag mira. The second prints the Call object's
        // toString, not the request URL or parameters.
        Log.d("mira", "filter==" + prefixedFilters);
        Call<ArrayList<Integer>> filterCall = symeLixApi.convertFilters(prefixedFilters);
        Log.d("mira", "filter==before" + filterCall);
        filterCall.enqueue(new Callback<ArrayList<Integer>>() {
            @Override
            public void onResponse(Call<ArrayList<Integer>> call, Response<ArrayList<Integer>> response)
            {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Integer>> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Returns a new map in which each key k becomes filters[k] and its value is kept unchanged;
     * the input map is not modified. Example: {metal=gold, size=12} becomes {filters[metal]=gold,
     * filters[size]=12}. A null value is copied through as null.
     */
    private static HashMap<String, String> prefixFilterKeys(HashMap<String, String> filters) {
        HashMap<String, String> prefixedFilters = new HashMap<>();
        Iterator<Map.Entry<String, String>> it = filters.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> pair = it.next();
            String key = pair.getKey();
            String value = pair.getValue();
            if (prefixedFilters.containsKey("filters["+key+"]")) {
                prefixedFilters.put("filters["+key+"]", prefixedFilters.get(key)+"|"+value);
            } else {
                prefixedFilters.put("filters["+key+"]", value);
            }
        }
        return prefixedFilters;
    }

    /**
     * Delivers PrivacyPolicyPageResponse and takes no parameters other than the callback.
     */
    public static void fetchPrivacyPolicy(ResponseCallback callback) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getPrivacyPolicy().enqueue(new Callback<PrivacyPolicyPageResponse>() {
            @Override
            public void onResponse(Call<PrivacyPolicyPageResponse> call, Response<PrivacyPolicyPageResponse> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override
            public void onFailure(Call<PrivacyPolicyPageResponse> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * menuId is forwarded unchanged to getMenu, and the handler receives MenuModel.
     */
    public static void fetchMenu(ResponseCallback callback, String menuId) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getMenu(menuId).enqueue(new Callback<MenuModel>() {
            @Override
            public void onResponse(Call<MenuModel> call, Response<MenuModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override
            public void onFailure(Call<MenuModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Calls getTryAtHomeCities. The success body is a plain ArrayList<String> with no wrapper
     * model, so the handler should cast it to that list type.
     */
    public static void fetchStringList(ResponseCallback callback) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getTryAtHomeCities().enqueue(new Callback<ArrayList<String>>() {
            @Override
            public void onResponse(Call<ArrayList<String>> call, Response<ArrayList<String>> response)
            {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<String>> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * One of the few methods with a typed callback, so the compiler checks that the handler
     * expects Response<ConfigModel>. Every other check and branch matches the raw-callback
     * methods.
     */
    public static void fetchConfig(ResponseCallback<ConfigModel> callback)
    {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getAppConfig().enqueue(new Callback<ConfigModel>() {
            @Override
            public void onResponse(Call<ConfigModel> call, Response<ConfigModel> response)
            {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override
            public void onFailure(Call<ConfigModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Typed like fetchConfig. pincode goes to getTahSubCities as given, and the body is
     * TahSubCityModel.
     */
    public static void fetchTahSubCities(ResponseCallback<TahSubCityModel> callback, String pincode)
    {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getTahSubCities(pincode).enqueue(new Callback<TahSubCityModel>() {
            @Override
            public void onResponse(Call<TahSubCityModel> call, Response<TahSubCityModel> response)
            {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override
            public void onFailure(Call<TahSubCityModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Fetches the cart by cartId with the extra query params and a locale read from AppPreferences
     * on each call, so a locale change applies to the next request without any reset. The body is
     * CartInfoModel.
     */
    public static void fetchCartInfoWithFilters(ResponseCallback callback, String cartId, HashMap<String, String> params) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getCartById(cartId, params, AppPreferences.getExistingInstance().getLocale()).enqueue(new Callback<CartInfoModel>() {
            @Override
            public void onResponse(Call<CartInfoModel> call, Response<CartInfoModel> response)
            {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override
            public void onFailure(Call<CartInfoModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Passes the six form fields positionally, in the declared order, to submitTryAtHomeRequest.
     * The success body is converted to a String rather than a model, so the handler gets a String.
     */
    public static void submitTryAtHomeRequest(ResponseCallback callback, String firstname, String lastname, String email, String mobile, String pincode, String productSKU) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.submitTryAtHomeRequest(firstname, lastname, email, mobile, pincode, productSKU).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Map-based variant of fetchPincodeFeatures. Inputs that are null are left out of the map
     * rather than sent, so the server receives only the keys that apply. The locale is the
     * caller's argument and is not read from AppPreferences.
     */
    public static void fetchPincodeFeaturesWithMap(ResponseCallback callback, Activity activity, String combinedSku, String edd_pincode, boolean isShaya, String locale) {

        // Example: on a tablet with combinedSku A1, a null edd_pincode and isShaya false, the map
        // is {device_type=Tablet, combined_sku=A1, version=10}.
        HashMap<String, String> featuresMap = new HashMap<>();
        if (AppUtils.isTablet(activity)) {
            featuresMap.put("device_type", "Tablet");
        } else {
            featuresMap.put("device_type", "Mobile");
        }
        if (combinedSku != null) {
            featuresMap.put("combined_sku", combinedSku);
        }
        if (edd_pincode != null) {
            featuresMap.put("pincode", edd_pincode);
        }
        // The brand entry is added only when isShaya is true; otherwise the map has no brand key
        // at all.
        if (isShaya) {
            featuresMap.put("brand", "shaya");
        }
        // version is always the string 10, the same literal that fetchPincodeFeatures passes
        // positionally.
        featuresMap.put("version", "10");

        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getPincodeFeaturesByMap(featuresMap, locale).enqueue(new Callback<PincodeFeaturesModel>() {
            @Override
            public void onResponse(Call<PincodeFeaturesModel> call, Response<PincodeFeaturesModel> response)
            {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override
            public void onFailure(Call<PincodeFeaturesModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * pincode is forwarded unchanged to getTwoDaysDelivery, and the handler receives
     * TwoDaysDeliveryModel.
     */
    public static void fetchTwoDaysDelivery(ResponseCallback callback,  String pincode) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getTwoDaysDelivery(pincode).enqueue(new Callback<TwoDaysDeliveryModel>() {
            @Override
            public void onResponse(Call<TwoDaysDeliveryModel> call, Response<TwoDaysDeliveryModel> response)
            {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override
            public void onFailure(Call<TwoDaysDeliveryModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Positional variant of fetchPincodeFeaturesWithMap. combinedSku, edd_pincode and brand are
     * passed through with no null checks, and device stays Mobile unless AppUtils.isTablet returns
     * true for the activity.
     */
    public static void fetchPincodeFeatures(ResponseCallback callback, Activity activity, String combinedSku, String edd_pincode, String brand, String locale) {
        String device = "Mobile";
        if (AppUtils.isTablet(activity)) {
            device = "Tablet";
        }
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        // The argument order is sku, device, pincode, brand, version and locale. Each is a String,
        // so swapping two of them compiles but sends wrong values.
        symeLixApi.getPincodeFeatures(combinedSku, device, edd_pincode, brand, "10", locale).enqueue(new Callback<PincodeFeaturesModel>() {
            @Override
            public void onResponse(Call<PincodeFeaturesModel> call, Response<PincodeFeaturesModel> response)
            {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override
            public void onFailure(Call<PincodeFeaturesModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Submits the contact form fields fullname, email and mobile through submitContactForm. The
     * success body is a String, not a model.
     */
    public static void fetchStringResponse(ResponseCallback callback, String fullname, String email, String mobile) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.submitContactForm(fullname, email, mobile).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Sends sku and shippingChargeCurrency to changeCartCurrency and delivers the result as
     * CartInfoModel, the type the other cart update methods also use.
     */
    public static void fetchCartItem(ResponseCallback callback, String sku, String shippingChargeCurrency) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.changeCartCurrency(sku, shippingChargeCurrency).enqueue(new Callback<CartInfoModel>() {
            @Override public void onResponse(Call<CartInfoModel> call, Response<CartInfoModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override public void onFailure(Call<CartInfoModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Requests the cart's offers for the given currency with the AppPreferences locale and
     * delivers CartCouponModel, the same type that applyCartCoupon returns.
     */
    public static void fetchCartCoupon(ResponseCallback callback, String shippingChargeCurrency) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getCartOffers(shippingChargeCurrency, AppPreferences.getExistingInstance().getLocale()).enqueue(new Callback<CartCouponModel>() {
            @Override public void onResponse(Call<CartCouponModel> call, Response<CartCouponModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override public void onFailure(Call<CartCouponModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * cardId is the cart id passed to getCart with the AppPreferences locale. The body here is
     * CartModel, not the CartInfoModel used by the cart update methods, so handlers must not share
     * one cast.
     */
    public static void fetchCart(ResponseCallback callback, String cardId) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getCart(cardId, AppPreferences.getExistingInstance().getLocale()).enqueue(new Callback<CartModel>() {
            @Override public void onResponse(Call<CartModel> call, Response<CartModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override public void onFailure(Call<CartModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Sends removeCartCoupon for the given cart id and the AppPreferences locale. The returned
     * CartInfoModel is the cart after that request.
     */
    public static void fetchCartForSession(ResponseCallback callback, String cardId) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.removeCartCoupon(cardId, AppPreferences.getExistingInstance().getLocale()).enqueue(new Callback<CartInfoModel>() {
            @Override
            public void onResponse(Call<CartInfoModel> call, Response<CartInfoModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override
            public void onFailure(Call<CartInfoModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * params, the integer list headers and locale go unchanged to getProductListingByInventory,
     * and the body is ProductListModel, the same model fetchProductList delivers.
     */
    public static void fetchFilteredProducts(ResponseCallback callback, HashMap<String, Object> params, ArrayList<Integer> headers, String locale) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getProductListingByInventory(params, headers, locale).enqueue(new Callback<ProductListModel>() {
            @Override
            public void onResponse(Call<ProductListModel> call, Response<ProductListModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override
            public void onFailure(Call<ProductListModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * The listing for the filters, limited to the pincode and the given store inventory ids.
     */
    public static void getFilteredProductsByPincode(ResponseCallback callback, HashMap<String, Object> filters, String pincode, ArrayList<Integer> storeIds, String locale) {
        // Passes through the shared enqueue helper, so the null-callback check happens once at the
        // top of each callback method.
        enqueue(AppConstants.mobileApiRetrofit.create(SymeLixApi.class).getProductListingWithFilters(filters, pincode, storeIds, locale), callback);
    }

    /**
     * Uploads requestBody to path through uploadFile. The response type is Void, so on success
     * response.body() is null and the handler can learn only the status code and headers.
     */
    public static void uploadImage(ResponseCallback callback, RequestBody requestBody, String path) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.uploadFile(path, requestBody).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Takes no parameters and delivers GiftCardAPIModel.
     */
    public static void fetchGiftCards(ResponseCallback callback) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getGiftCards().enqueue(new Callback<GiftCardAPIModel>() {
            @Override public void onResponse(Call<GiftCardAPIModel> call, Response<GiftCardAPIModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override public void onFailure(Call<GiftCardAPIModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * The eleven form values and the AppPreferences locale go positionally to addGiftCard. amount,
     * isScheduled, sendCopy and quantity are boxed types and can be null. The body is
     * GiftCardAPIModel, the same type fetchGiftCards returns.
     */
    public static void addGiftCard(ResponseCallback callback, String giftCardType, String deliveryMode, Integer amount,
            String recipientName, String recipientEmail, String recipientMobile, Boolean isScheduled, Boolean sendCopy,
            String senderName, String message, Integer quantity) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.addGiftCard(giftCardType, deliveryMode, amount, recipientName, recipientEmail, recipientMobile,
                isScheduled, sendCopy, senderName, message, quantity, AppPreferences.getExistingInstance().getLocale())
                .enqueue(new Callback<GiftCardAPIModel>() {
                    @Override public void onResponse(Call<GiftCardAPIModel> call, Response<GiftCardAPIModel> response) {
                        if (response.isSuccessful()) {
                            if (callback != null) {
                                callback.onSuccess(response);
                            }
                        } else {
                            if (callback != null) {
                                callback.onError(response, call);
                            }
                        }
                    }

                    @Override public void onFailure(Call<GiftCardAPIModel> call, Throwable t) {
                        if (callback != null) {
                            callback.onFailure(t);
                        }
                    }
                });
    }

    /**
     * The only method that checks connectivity before sending and shows toasts on errors. callback
     * must not be null: it is called without a check on the offline, HTTP error and failure paths.
     */
    public static void fetchEncircleLandingWidgets(Activity activity, ResponseCallback callback) {
        // If the activity is inactive or the network is down, onError is called at once with a
        // null response and a null call and nothing is sent, so the handler must not dereference
        // either argument. A down network also shows the check_connection toast; an inactive
        // activity shows none.
        if (!hasInternetConnection(activity)) {
            callback.onError(null, null);
            return;
        }
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getEncircleLanding().enqueue(new Callback<List<EncircleLandingPageWidget>>() {
            @Override public void onResponse(Call<List<EncircleLandingPageWidget>> call, Response<List<EncircleLandingPageWidget>> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    // The generic error toast is shown before the handler runs, and only if the
                    // activity is still active when the response arrives.
                    showGenericError(activity);
                    callback.onError(response, call);
                }
            }

            // A network or conversion failure also shows the generic toast first and then forwards
            // the Throwable.
            @Override public void onFailure(Call<List<EncircleLandingPageWidget>> call, Throwable t) {
                showGenericError(activity);
                callback.onFailure(t);
            }
        });
    }

    /**
     * Takes no parameters and delivers EarringsLandingPageModel.
     */
    public static void fetchEarringsLandingPage(ResponseCallback callback) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getEarringsLanding().enqueue(new Callback<EarringsLandingPageModel>() {
            @Override
            public void onResponse(Call<EarringsLandingPageModel> call, Response<EarringsLandingPageModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override
            public void onFailure(Call<EarringsLandingPageModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * The body is an ArrayList<GoldExchangeLandingModel> with no wrapper model, so an empty list
     * is still a success.
     */
    public static void fetchGoldExchangeLanding(ResponseCallback callback) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getGoldExchangeLanding().enqueue(new Callback<ArrayList<GoldExchangeLandingModel>>() {
            @Override public void onResponse(
                Call<ArrayList<GoldExchangeLandingModel>> call, Response<ArrayList<GoldExchangeLandingModel>> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override public void onFailure(Call<ArrayList<GoldExchangeLandingModel>> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Sends an add-to-wishlist request and picks the endpoint from userId. A value of "0" in any
     * letter case sends only shippingChargeCurrency and productId; any other value is sent first,
     * as the customer id. userId must not be null, because equalsIgnoreCase is called on it. The
     * body is HashMap<String, String>.
     */
    public static void fetchCartSummary(ResponseCallback callback, String userId, String shippingChargeCurrency, String productId) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        // Example: userId 0 calls addToWishlist(shippingChargeCurrency, productId), while userId
        // 42 calls addToWishlistForCustomer(42, shippingChargeCurrency, productId).
        if (userId.equalsIgnoreCase("0")) {
            symeLixApi.addToWishlist(shippingChargeCurrency, productId).enqueue(new Callback<HashMap<String, String>>() {
                @Override public void onResponse(Call<HashMap<String, String>> call, Response<HashMap<String, String>> response) {
                    if (response.isSuccessful()) {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    } else {
                        if (callback != null) {
                            callback.onError(response, call);
                        }
                    }
                }

                @Override public void onFailure(Call<HashMap<String, String>> call, Throwable t) {
                    if (callback != null) {
                        callback.onFailure(t);
                    }
                }
            });
        } else {
            symeLixApi.addToWishlistForCustomer(userId, shippingChargeCurrency, productId).enqueue(new Callback<HashMap<String, String>>() {
                @Override public void onResponse(Call<HashMap<String, String>> call, Response<HashMap<String, String>> response) {
                    if (response.isSuccessful()) {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    } else {
                        if (callback != null) {
                            callback.onError(response, call);
                        }
                    }
                }

                @Override public void onFailure(Call<HashMap<String, String>> call, Throwable t) {
                    if (callback != null) {
                        callback.onFailure(t);
                    }
                }
            });
        }
    }

    /**
     * Takes no parameters and delivers ProductOfTheModel.
     */
    public static void fetchProductOfTheDay(ResponseCallback callback) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getProductOfTheDay().enqueue(new Callback<ProductOfTheModel>() {
            @Override
            public void onResponse(Call<ProductOfTheModel> call, Response<ProductOfTheModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override public void onFailure(Call<ProductOfTheModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * userId and the params map go unchanged to getOrders, and the body is OrdersModel.
     */
    public static void fetchOrders(ResponseCallback callback, String userId, HashMap<String, String> params) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getOrders(userId, params).enqueue(new Callback<OrdersModel>() {
            @Override
            public void onResponse(Call<OrdersModel> call, Response<OrdersModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override
            public void onFailure(Call<OrdersModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * orderid goes to getOrderDetails, and the body is OrderDetailsModel.
     */
    public static void fetchOrderDetails(ResponseCallback callback, String orderid) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getOrderDetails(orderid).enqueue(new Callback<OrderDetailsModel>() {
            @Override public void onResponse(Call<OrderDetailsModel> call, Response<OrderDetailsModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override public void onFailure(Call<OrderDetailsModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Reports a payment failure for the order and chooses between two endpoints by whether a
     * reason was given. Both endpoints deliver StatusModel. Every call logs cancelOrderNetworkCall
     * under the tag cancel.
     */
    public static void cancelOrder(ResponseCallback callback, String orderid, String method, String reason) {
        Log.d("cancel", "cancelOrderNetworkCall");
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);

        Call<StatusModel> call;
        // A null reason and an empty reason both use the two-argument reportOrderPaymentFailure,
        // so no blank reason is sent. Any other reason, even a single space, goes to
        // reportPaymentFailure.
        if ((reason == null) || (reason.isEmpty())) {
            call = symeLixApi.reportOrderPaymentFailure(orderid, method);
        } else {
            call = symeLixApi.reportPaymentFailure(orderid, method, reason);
        }
        call.enqueue(new Callback<StatusModel>() {
            @Override public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override public void onFailure(Call<StatusModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Sends getWishlist, the same request as createWishlist, and delivers the String body through
     * a raw callback.
     */
    public static void fetchRawString(ResponseCallback callback)
    {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getWishlist().enqueue(new Callback<String>() {
            @Override public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override public void onFailure(Call<String> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * The only method built on AppConstants.branchRetrofit, so it goes to that Retrofit instance's
     * base URL. It sends AppConstants.branchApiKey with checkoutUrl and delivers BranchModel.
     */
    public static void fetchBranch(ResponseCallback callback, String checkoutUrl) {
        SymeLixApi symeLixApi = AppConstants.branchRetrofit.create(SymeLixApi.class);
        symeLixApi.createBranchLink(AppConstants.branchApiKey, checkoutUrl).enqueue(new Callback<BranchModel>() {
            @Override public void onResponse(Call<BranchModel> call, Response<BranchModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override public void onFailure(Call<BranchModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * An empty id selects getCustomizationSettings, and any other id selects
     * getCustomizationConfig(id); both deliver CustomizationResponse. id must not be null, because
     * equalsIgnoreCase is called on it.
     */
    public static void fetchCustomization(ResponseCallback callback, String id) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        Call<CustomizationResponse> call;
        if (!id.equalsIgnoreCase("")) {
            call = symeLixApi.getCustomizationConfig(id);
        } else {
            call = symeLixApi.getCustomizationSettings();
        }
        if (call == null) return;
        call.enqueue(new Callback<CustomizationResponse>() {
            @Override public void onResponse(Call<CustomizationResponse> call, Response<CustomizationResponse> response)
            {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override public void onFailure(Call<CustomizationResponse> call, Throwable t)
            {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * The twelve strings go positionally to postCustomization in the declared order, from through
     * name, and the body is CustomizationPostResponse. uploadFiles is a single String, so the
     * caller must encode any file references into it before calling.
     */
    public static void postCustomization(ResponseCallback callback, String from, String id, String productId, String packingType,
        String request, String note, String spmsId, String uploadFiles, String email, String phone, String longNotes, String name) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.postCustomization(from, id, productId, packingType, request, note, spmsId, uploadFiles, email, phone, longNotes, name)
                .enqueue(new Callback<CustomizationPostResponse>() {
                    @Override
                    public void onResponse(Call<CustomizationPostResponse> call, Response<CustomizationPostResponse> response) {
                        if (response.isSuccessful()) {
                            if (callback != null) {
                                callback.onSuccess(response);
                            }
                        } else {
                            if (callback != null) {
                                callback.onError(response, call);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomizationPostResponse> call, Throwable t) {
                        if (callback != null) {
                            callback.onFailure(t);
                        }
                    }
                });
    }

    /**
     * Takes no parameters and delivers EncircleTermsConditionsResponse.
     */
    public static void fetchEncircleTerms(ResponseCallback callback) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getEncircleTerms().enqueue(new Callback<EncircleTermsConditionsResponse>() {
            @Override
            public void onResponse(Call<EncircleTermsConditionsResponse> call, Response<EncircleTermsConditionsResponse> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override
            public void onFailure(Call<EncircleTermsConditionsResponse> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Takes no parameters and delivers DynamicInventoryTnCModel.
     */
    public static void fetchInventoryTerms(ResponseCallback callback) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getDynamicInventoryTerms().enqueue(new Callback<DynamicInventoryTnCModel>() {
            @Override
            public void onResponse(Call<DynamicInventoryTnCModel> call, Response<DynamicInventoryTnCModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override
            public void onFailure(Call<DynamicInventoryTnCModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Requests a presigned URL for path and delivers PresignedUrlResponse. This method uploads
     * nothing; uploadImage takes its own path and body.
     */
    public static void fetchPresignedUrl(ResponseCallback callback, String path) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getPresignedUrl(path).enqueue(new Callback<PresignedUrlResponse>() {
            @Override
            public void onResponse(Call<PresignedUrlResponse> call, Response<PresignedUrlResponse> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override
            public void onFailure(Call<PresignedUrlResponse> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * query is forwarded unchanged to searchProducts, and the body is SearchProductResponse.
     */
    public static void searchProducts(ResponseCallback callback, String query) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.searchProducts(query).enqueue(new Callback<SearchProductResponse>() {
            @Override
            public void onResponse(Call<SearchProductResponse> call, Response<SearchProductResponse> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override
            public void onFailure(Call<SearchProductResponse> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Sends a list of integer ids to convertFilterKeys and delivers a HashMap<String, String>, the
     * opposite direction to fetchFilterIds. The Call object is logged under the tag mira before
     * the request is sent.
     */
    public static void fetchFilterOptions(ResponseCallback callback, ArrayList<Integer> filters) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        Call<HashMap<String, String>> filterCall = symeLixApi.convertFilterKeys(filters);
        Log.d("mira", "filter==before" + filterCall);
        filterCall.enqueue(new Callback<HashMap<String, String>>() {
            @Override
            public void onResponse(Call<HashMap<String, String>> call, Response<HashMap<String, String>> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override
            public void onFailure(Call<HashMap<String, String>> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Sends a remove-from-wishlist request. An id of "0" in any letter case selects
     * removeFromWishlist(sku, locale), and any other id is sent first to
     * removeFromWishlistForCustomer. id must not be null, and the body is HashMap<String, String>.
     */
    public static void fetchFilterData(ResponseCallback callback, String sku, String locale, String id) {

        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        // Example: id 0 calls removeFromWishlist(sku, locale), while id 42 calls
        // removeFromWishlistForCustomer(42, sku, locale).
        if (id.equalsIgnoreCase("0")) {
            symeLixApi.removeFromWishlist(sku, locale).enqueue(new Callback<HashMap<String, String>>() {
                @Override
                public void onResponse(Call<HashMap<String, String>> call, Response<HashMap<String, String>> response) {
                    if (response.isSuccessful()) {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    } else {
                        if (callback != null) {
                            callback.onError(response, call);
                        }
                    }
                }

                @Override
                public void onFailure(Call<HashMap<String, String>> call, Throwable t) {
                    if (callback != null) {
                        callback.onFailure(t);
                    }
                }
            });
        } else {
            symeLixApi.removeFromWishlistForCustomer(id, sku, locale).enqueue(new Callback<HashMap<String, String>>() {
                @Override
                public void onResponse(Call<HashMap<String, String>> call, Response<HashMap<String, String>> response) {
                    if (response.isSuccessful()) {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    } else {
                        if (callback != null) {
                            callback.onError(response, call);
                        }
                    }
                }

                @Override
                public void onFailure(Call<HashMap<String, String>> call, Throwable t) {
                    if (callback != null) {
                        callback.onFailure(t);
                    }
                }
            });
        }
    }

    /**
     * Five Strings are forwarded positionally to changePassword, which returns Status. The order
     * of orderid, orderStatus, productid, reason and cancelType must match the interface (auth
     * token, email, old, new and confirmed password).
     */
    public static void updateStatus(ResponseCallback callback, String orderid, String orderStatus, String productid, String reason, String cancelType) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        // All five parameters are Strings, so swapping two of them here still compiles and sends
        // each value in the wrong field.
        symeLixApi.changePassword(orderid, orderStatus, productid, reason, cancelType).enqueue(new Callback<Status>() {
            @Override public void onResponse(Call<Status> call, Response<Status> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override public void onFailure(Call<Status> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Creates a cart and delivers CartIdModel. When the activity is inactive it returns without
     * sending and without calling the callback, so a handler waiting for a result hears nothing.
     */
    public static void fetchCartId(ResponseCallback callback, Activity activity) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        if (!AppUtils.isActivityActive(activity)) {
            return;
        }
        // The locale comes from the activity here, not from AppPreferences as in the cart update
        // methods.
        String locale = AppUtils.getLocale(activity);
        SharedPreferences sharedPreferences = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        String authkey = UserPreferences.Companion.getInstance().getAuthToken();
        // An auth token of "0" selects createCartJson with only the locale, and any other token is
        // sent to createCart with it. A null token would throw, because equalsIgnoreCase is called
        // on it.
        if (authkey.equalsIgnoreCase("0")) {
            symeLixApi.createCartJson(locale).enqueue(new Callback<CartIdModel>() {
                @Override
                public void onResponse(Call<CartIdModel> call, Response<CartIdModel> response) {
                    if (response.isSuccessful()) {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    } else {
                        if (callback != null) {
                            callback.onError(response, call);
                        }
                    }
                }

                @Override
                public void onFailure(Call<CartIdModel> call, Throwable t) {
                    if (callback != null) {
                        callback.onFailure(t);
                    }
                }
            });
        } else {
            symeLixApi.createCart(authkey, locale).enqueue(new Callback<CartIdModel>() {
                @Override
                public void onResponse(Call<CartIdModel> call, Response<CartIdModel> response) {
                    if (response.isSuccessful()) {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    } else {
                        if (callback != null) {
                            callback.onError(response, call);
                        }
                    }
                }

                @Override
                public void onFailure(Call<CartIdModel> call, Throwable t) {
                    if (callback != null) {
                        callback.onFailure(t);
                    }
                }
            });
        }
    }

    /**
     * Sends the session and pincode to updateTahCart. The model is written out in full as
     * models.TahCart.TahCartModel because the imported TahCartModel is a different class, the one
     * updateTahCart and addToTahCart deliver; a handler must cast to the matching one.
     */
    public static void fetchTahCart(ResponseCallback callback, String userPreferredSession,
                                          String userPreferredPincode) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.updateTahCart(userPreferredSession, userPreferredPincode).enqueue(new Callback<com.symelix.android.models.TahCart.TahCartModel>() {
            @Override
            public void onResponse(Call<com.symelix.android.models.TahCart.TahCartModel> call,
                                   Response<com.symelix.android.models.TahCart.TahCartModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override
            public void onFailure(Call<com.symelix.android.models.TahCart.TahCartModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Builds a form map with pincode and sku, adds guest contact details only when no user is
     * logged in, and sends the map with the AppPreferences locale to submitTahCart.
     */
    public static void updateTahCart(ResponseCallback callback, String defaultTahPin, String sku,
                                     String email, String contactNo)
    {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);

        HashMap<String, String> inputObject = new HashMap<>();
        inputObject.put("pincode", defaultTahPin);
        inputObject.put("sku", sku);
        // For a guest, email and contactNo must not be null, because equals is called on them, and
        // each is added only when it is not empty. For a logged-in user both are ignored, even
        // when null. Example: a guest with an email and an empty contactNo sends only pincode, sku
        // and email.
        if (!AppUtils.isLoggedIn()) {
            if (!AppUtils.isLoggedIn()) {
                if (!email.equals("")) {
                    inputObject.put("email", email);
                }
                if (!contactNo.equals("")) {
                    inputObject.put("contact_no", contactNo);
                }
            }
        }

        symeLixApi.submitTahCart(inputObject,AppPreferences.getExistingInstance().getLocale()).enqueue(new Callback<TahCartModel>() {
            @Override
            public void onResponse(Call<TahCartModel> call, Response<TahCartModel> response)
            {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override public void onFailure(Call<TahCartModel> call, Throwable t)
            {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Sends authkey, id and a fixed query to callGateway and delivers UserDetailsCheckoutModel.
     * The query asks for customerInfo data: names, email, ISD code, mobile number, verification
     * flags and profile status.
     */
    public static void fetchUserDetailsCheckout(ResponseCallback callback, String authkey, String id) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        // String.format gets no arguments and the text has no format specifiers, so the query is
        // sent exactly as written. A % sign added to it would be read as a format specifier.
        symeLixApi.callGateway(authkey, id, String.format(
            "{customerInfo{  data{   first_name   last_name   email verified_email isd_code mobile_number verified_mobile  is_profile_completed is_dummy_email }}}"))
            .enqueue(new Callback<UserDetailsCheckoutModel>() {
                @Override
                public void onResponse(Call<UserDetailsCheckoutModel> call, Response<UserDetailsCheckoutModel> response) {
                    if (response.isSuccessful()) {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    } else {
                        if (callback != null) {
                            callback.onError(response, call);
                        }
                    }
                }

                @Override
                public void onFailure(Call<UserDetailsCheckoutModel> call, Throwable t) {
                    if (callback != null) {
                        callback.onFailure(t);
                    }
                }
            });
    }

    /**
     * sku, pincode and brand go unchanged to getDeliveryDates, and the body is
     * ProductItemEddorTahModel.
     */
    public static void fetchProductItemEddorTah(ResponseCallback callback, String sku, String pincode, String brand) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getDeliveryDates(sku, pincode, brand).enqueue(new Callback<ProductItemEddorTahModel>() {
            @Override public void onResponse(Call<ProductItemEddorTahModel> call, Response<ProductItemEddorTahModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override public void onFailure(Call<ProductItemEddorTahModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Reads the saved pincode from the given SharedPreferences under the key pincode, with "0" as
     * the default. The device is always sent as Mobile here, with no tablet check, and the body is
     * VariantDataModel.
     */
    public static void fetchVariantData(ResponseCallback callback, String pageSKU, SharedPreferences sharedPreferences, String locale) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        String default_pin = sharedPreferences.getString("pincode", "0");
        // A stored or defaulted "0" sends no pincode. Any other value is sent: for example, a
        // saved 123456 calls getVariantDataWithPincode(pageSKU, Mobile, 123456, locale).
        if (default_pin.equalsIgnoreCase("0")) {
            symeLixApi.getVariantData(pageSKU, "Mobile", locale).enqueue(new Callback<VariantDataModel>() {
                @Override
                public void onResponse(Call<VariantDataModel> call, Response<VariantDataModel> response) {
                    if (response.isSuccessful()) {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    } else {
                        if (callback != null) {
                            callback.onError(response, call);
                        }
                    }
                }

                @Override
                public void onFailure(Call<VariantDataModel> call, Throwable t) {
                    if (callback != null) {
                        callback.onFailure(t);
                    }
                }
            });
        } else {
            symeLixApi.getVariantDataWithPincode(pageSKU, "Mobile", default_pin, locale).enqueue(new Callback<VariantDataModel>() {
                @Override
                public void onResponse(Call<VariantDataModel> call, Response<VariantDataModel> response) {
                    if (response.isSuccessful()) {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    } else {
                        if (callback != null) {
                            callback.onError(response, call);
                        }
                    }
                }

                @Override
                public void onFailure(Call<VariantDataModel> call, Throwable t) {
                    if (callback != null) {
                        callback.onFailure(t);
                    }
                }
            });
        }
    }

    /**
     * Reads the user id from AppPreferences and sends it with itemID, the int value and locale to
     * removeCartItem; the body is the updated CartInfoModel. The removeCartItem method further
     * down takes a cart id and sends the auth token instead.
     */
    public static void updateCartQuantity(ResponseCallback callback, String itemID, int value, String locale)
    {
        String userID = AppPreferences.getExistingInstance().getUserId();
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.removeCartItem(userID, itemID, value, locale).enqueue(new Callback<CartInfoModel>() {
            @Override public void onResponse(Call<CartInfoModel> call, Response<CartInfoModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override public void onFailure(Call<CartInfoModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Sends orderId and the AppPreferences locale to reorderCart and delivers ReorderModel.
     */
    public static void reorderItems(ResponseCallback callback, String orderId) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.reorderCart(orderId,AppPreferences.getExistingInstance().getLocale()).enqueue(new Callback<ReorderModel>() {
            @Override
            public void onResponse(Call<ReorderModel> call, Response<ReorderModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override
            public void onFailure(Call<ReorderModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Sends Mobile or Tablet, as AppUtils.isTablet decides, with the locale taken from the
     * activity, and delivers SimilarProductModel.
     */
    public static void fetchSimilarProducts(ResponseCallback callback, String pageSKU, Activity activity) {
        String device = "Mobile";
        if (AppUtils.isTablet(activity)) {
            device = "Tablet";
        }
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getSimilarProducts(pageSKU, device, AppUtils.getLocale(activity)).enqueue(new Callback<SimilarProductModel>() {
            @Override
            public void onResponse(Call<SimilarProductModel> call, Response<SimilarProductModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override
            public void onFailure(Call<SimilarProductModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Sends applyCartCoupon with the currency, couponCode and the AppPreferences locale, and
     * delivers the cart as CartInfoModel. The similarly named applyCartCoupon method sends
     * getPersonalizedOffers instead and delivers CartCouponModel.
     */
    public static void applyCouponToCart(ResponseCallback callback, String shippingChargeCurrency, String couponCode) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.applyCartCoupon(shippingChargeCurrency, couponCode,AppPreferences.getExistingInstance().getLocale()).enqueue(new Callback<CartInfoModel>() {
            @Override
            public void onResponse(Call<CartInfoModel> call, Response<CartInfoModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override
            public void onFailure(Call<CartInfoModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * pageSKU goes to getTestimonials, and the body is TestimonialModel.
     */
    public static void fetchTestimonials(ResponseCallback callback, String pageSKU) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getTestimonials(pageSKU).enqueue(new Callback<TestimonialModel>() {
            @Override
            public void onResponse(Call<TestimonialModel> call, Response<TestimonialModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override
            public void onFailure(Call<TestimonialModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Retrofit runs onResponse or onFailure once for each request it sends, so a non-null handler
     * gets one of these three calls per request. A method that returns early without sending calls
     * none of them, and fetchEncircleLandingWidgets calls onError with two nulls when it does not
     * send.
     */
    public interface ResponseCallback<T> {
        /**
         * Called for codes 200 to 299. result.body() can still be null, for example for the Void
         * body of uploadImage or an empty 204 response.
         */
        void onSuccess(Response<T> result);

        /**
         * Called for any other HTTP code, with the Call, so the handler can read call.request() or
         * clone the call to send it again. The body is null and the server's payload is in
         * result.errorBody().
         */
        void onError(Response<T> result, Call call);

        /**
         * Called when no HTTP response was received or the body could not be converted. No
         * Response is available here.
         */
        void onFailure(Throwable t);
    }

    /**
     * Sends sku, the currency and quantity, which is a String rather than an int, to addCartItem,
     * and delivers CartInfoModel.
     */
    public static void addToCart(ResponseCallback callback, String sku, String shipping_charge_currency, String quantity) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.addCartItem(sku, shipping_charge_currency, quantity).enqueue(new Callback<CartInfoModel>() {
            @Override public void onResponse(Call<CartInfoModel> call, Response<CartInfoModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override public void onFailure(Call<CartInfoModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Sends the gift card code and pin through sendGiftCardOtp. redeemGiftCard carries the same
     * code and pin plus an otp_code through verifyGiftCardOtp, and both deliver
     * CommonClaimGiftCardModel.
     */
    public static void claimGiftCard(ResponseCallback callback, String gift_card_code, String gift_card_pin) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.sendGiftCardOtp(gift_card_code, gift_card_pin).enqueue(new Callback<CommonClaimGiftCardModel>() {
            @Override public void onResponse(Call<CommonClaimGiftCardModel> call, Response<CommonClaimGiftCardModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override public void onFailure(Call<CommonClaimGiftCardModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Sends the currency and couponCode to getPersonalizedOffers and delivers CartCouponModel, not
     * the cart itself. applyCouponToCart is the method that delivers the cart as CartInfoModel.
     */
    public static void applyCartCoupon(ResponseCallback callback, String shipping_charge_currency, String couponCode) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getPersonalizedOffers(shipping_charge_currency, couponCode).enqueue(new Callback<CartCouponModel>() {
            @Override public void onResponse(Call<CartCouponModel> call, Response<CartCouponModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override public void onFailure(Call<CartCouponModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Note the argument order: gift_card_code, otp_code and then gift_card_pin, which differs from
     * claimGiftCard, where the pin directly follows the code.
     */
    public static void redeemGiftCard(ResponseCallback callback, String gift_card_code, String otp_code, String gift_card_pin) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.verifyGiftCardOtp(gift_card_code, otp_code, gift_card_pin).enqueue(new Callback<CommonClaimGiftCardModel>() {
            @Override public void onResponse(Call<CommonClaimGiftCardModel> call, Response<CommonClaimGiftCardModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override public void onFailure(Call<CommonClaimGiftCardModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Package-private entry point for the generic error toast. It delegates to
     * showSomethingWentWrong, which does nothing for an inactive activity.
     */
    static void showGenericError(Activity activity) {
        showSomethingWentWrong(activity);
    }

    /**
     * Returns false with no toast when the activity is inactive, and false with the
     * check_connection toast when NetworkUtils reports no network. The activity check runs first,
     * so the toast is attempted only for an activity that AppUtils reports as active.
     */
    private static boolean hasInternetConnection(Activity activity) {
        if (!AppUtils.isActivityActive(activity)) {
            return false;
        }

        if (!NetworkUtils.isNetworkAvailable(activity)) {
            AppUtils.showToast(activity.getString(R.string.check_connection), activity);
            return false;
        }
        return true;
    }

    /**
     * The activity check keeps getResources and the toast from running for an activity that
     * AppUtils reports as inactive.
     */
    private static void showSomethingWentWrong(Activity activity) {
        if (!AppUtils.isActivityActive(activity)) {
            return;
        }
        AppUtils.showToast(activity.getResources().getString(R.string.something_went_wrong), activity);
    }

    /**
     * Sends pID, the currency, the options map and the caller's locale to addCartItemWithOptions,
     * and delivers CartInfoModel.
     */
    public static void updateCartWithOptions(ResponseCallback callback, String pID, String shipping_charge_currency,
                                              HashMap<String, String> params,String locale) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.addCartItemWithOptions(pID, shipping_charge_currency, params,locale).enqueue(new Callback<CartInfoModel>() {
            @Override public void onResponse(Call<CartInfoModel> call, Response<CartInfoModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override public void onFailure(Call<CartInfoModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Sends the user id from AppPreferences, productID, type, optionID, the request_parameters
     * string and the AppPreferences locale to updateCartItem, and delivers CartInfoModel.
     */
    public static void addCustomizedCartItem(ResponseCallback callback, String productID, String type, String optionID, String request_parameters) {
        String userID = AppPreferences.getExistingInstance().getUserId();
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.updateCartItem(userID, productID, type, optionID, request_parameters,AppPreferences.getExistingInstance().getLocale()).enqueue(new Callback<CartInfoModel>() {
            @Override public void onResponse(Call<CartInfoModel> call, Response<CartInfoModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override public void onFailure(Call<CartInfoModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    public static void saveAddress(ResponseCallback callback, String addressData, String shipping_charge_currency, String addressId, String marketNomenclature) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        // updateCartCustomer receives addressId first, then addressData, the fixed string
        // customer, the currency and marketNomenclature, which differs from this method's own
        // parameter order.
        symeLixApi.updateCartCustomer(addressId, addressData, "customer", shipping_charge_currency, marketNomenclature).enqueue(new Callback<NewAddressBookModel>() {
            @Override public void onResponse(Call<NewAddressBookModel> call, Response<NewAddressBookModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }
            @Override public void onFailure(Call<NewAddressBookModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Works like updateTahCart, but the parameter trim is sent as the pincode, cartId is sent as
     * session_id, and the map goes to createTahCart. Guest email and contactNo follow the same
     * rule: they must not be null for a guest, and each is added only when it is not empty.
     */
    public static void addToTahCart(ResponseCallback callback, String trim, String sku, String cartId,
                                    String email, String contactNo)
    {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);

        HashMap<String, String> inputObject = new HashMap<>();
        inputObject.put("pincode", trim);
        inputObject.put("session_id", cartId);
        inputObject.put("sku", sku);

        if (!AppUtils.isLoggedIn()) {
            if (!email.equals("")) {
                inputObject.put("email", email);
            }

            if (!contactNo.equals("")) {
                inputObject.put("contact_no", contactNo);
            }
        }

        symeLixApi.createTahCart(inputObject, AppPreferences.getExistingInstance().getLocale()).enqueue(new Callback<TahCartModel>() {
            @Override
            public void onResponse(Call<TahCartModel> call, Response<TahCartModel> response)
            {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override public void onFailure(Call<TahCartModel> call, Throwable t)
            {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Sends a notification request of type Price with Mobile or Tablet, the sku, the currency and
     * quantity, and delivers NotifyModel.
     */
    public static void requestPriceNotify(ResponseCallback callback, Activity activity, String sku, String shipping_charge_currency, String quantity) {
        String device = "Mobile";
        if (AppUtils.isTablet(activity)) {
            device = "Tablet";
        }
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.requestStockNotification(device, sku, shipping_charge_currency, quantity, "Price").enqueue(new Callback<NotifyModel>() {
            @Override public void onResponse(Call<NotifyModel> call, Response<NotifyModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override public void onFailure(Call<NotifyModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Returns without sending or calling back when the activity is inactive. Otherwise it sends
     * url to convertLink and delivers LinkConverterModel.
     */
    public static void convertLink(ResponseCallback callback, Activity activity, String url) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        if (!AppUtils.isActivityActive(activity)) {
            return;
        }
        symeLixApi.convertLink(url).enqueue(new Callback<LinkConverterModel>() {
            @Override public void onResponse(Call<LinkConverterModel> call, Response<LinkConverterModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override public void onFailure(Call<LinkConverterModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Sends orderId, the currency and reason to performOrderAction, and delivers
     * OrderActionStatusModel.
     */
    public static void performOrderAction(ResponseCallback callback, String orderId, String shipping_charge_currency, String reason) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.performOrderAction(orderId, shipping_charge_currency, reason).enqueue(new Callback<OrderActionStatusModel>() {
            @Override public void onResponse(Call<OrderActionStatusModel> call, Response<OrderActionStatusModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override public void onFailure(Call<OrderActionStatusModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * The currency goes to getMyOffersStatus, and the body is MyOffersStatusModel.
     */
    public static void fetchMyOffersStatus(ResponseCallback callback, String shipping_charge_currency) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getMyOffersStatus(shipping_charge_currency).enqueue(new Callback<MyOffersStatusModel>() {
            @Override public void onResponse(Call<MyOffersStatusModel> call, Response<MyOffersStatusModel> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override public void onFailure(Call<MyOffersStatusModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Sends the listing query to getProductListingWithFilters with a locale, the filter tab ids
     * and queryString, and delivers ProductListModel.
     */
    public static void fetchProductList(ResponseCallback callback, HashMap<String, Object> params, String marketNomenclatureFull, ArrayList<Integer> filterTabOption, String queryString) {
        // The locale is null when AppUtils.isNotEnglishLocale(queryString) returns true, and
        // marketNomenclatureFull otherwise.
        String locale = AppUtils.isNotEnglishLocale(queryString) ? null : marketNomenclatureFull;
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getProductListingWithFilters(params,  locale,filterTabOption, queryString)
                .enqueue(new Callback<ProductListModel>() {
                    @Override
                    public void onResponse(Call<ProductListModel> call, Response<ProductListModel> response) {
                        if (response.isSuccessful()) {
                            if (callback != null) {
                                callback.onSuccess(response);
                            }
                        } else {
                            if (callback != null) {
                                callback.onError(response, call);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ProductListModel> call, Throwable t) {
                        if (callback != null) {
                            callback.onFailure(t);
                        }
                    }
                });
    }

    /**
     * Chooses the endpoint from the saved pincode and the locale, with Mobile or Tablet as the
     * device. The auth token from UserPreferences is passed twice, first and sixth, together with
     * the fixed values true, true and 10.
     */
    public static void fetchProductDetail(ResponseCallback callback, String pageSKU, Activity mActivity,
                                          SharedPreferences default_pincode, String marketNomenclatureExtra) {
        String device = "Mobile";
        if (AppUtils.isTablet(mActivity)) {
            device = "Tablet";
        }
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        String default_pin = default_pincode.getString("pincode", "0");
        String firebaseId = UserPreferences.Companion.getInstance().getAuthToken();
        // The no-pincode request is used when the stored pincode is "0", which is also the default
        // when none is saved, or when marketNomenclatureExtra is judged non-English. Only an
        // English locale with a saved pincode sends default_pin.
        if (default_pin.equalsIgnoreCase("0") || AppUtils.isNotEnglishLocale(marketNomenclatureExtra)) {
            symeLixApi.getProductDetail(firebaseId, pageSKU, device, "true", "true", firebaseId, "10", marketNomenclatureExtra).enqueue(new Callback<ProductDetailModel>() {
                @Override
                public void onResponse(Call<ProductDetailModel> call, Response<ProductDetailModel> response) {
                    if (response.isSuccessful()) {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    } else {
                        if (callback != null) {
                            callback.onError(response, call);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProductDetailModel> call, Throwable t) {
                    if (callback != null) {
                        callback.onFailure(t);
                    }
                }
            });
        } else {
            symeLixApi.getProductDetailWithPincode(firebaseId, pageSKU, device, default_pin, "true", "true", firebaseId, "10",
                            marketNomenclatureExtra)
                    .enqueue(new Callback<ProductDetailModel>() {
                        @Override
                        public void onResponse(Call<ProductDetailModel> call, Response<ProductDetailModel> response) {
                            if (response.isSuccessful()) {
                                if (callback != null) {
                                    callback.onSuccess(response);
                                }
                            } else {
                                if (callback != null) {
                                    callback.onError(response, call);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ProductDetailModel> call, Throwable t) {
                            if (callback != null) {
                                callback.onFailure(t);
                            }
                        }
                    });
        }
    }

    /**
     * Takes a typed callback, and is the only method here that takes the callback last. sku and
     * pincode go to getStoreAvailability.
     */
    public static void fetchAvailableStores(String sku, String pincode, ResponseCallback<AvailableStoresResponse> callback) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        symeLixApi.getStoreAvailability(sku, pincode).enqueue(new Callback<AvailableStoresResponse>() {
            @Override
            public void onResponse(Call<AvailableStoresResponse> call, Response<AvailableStoresResponse> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response, call);
                    }
                }
            }

            @Override
            public void onFailure(Call<AvailableStoresResponse> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Creates the guest wishlist; the body is the new wishlist id.
     */
    public static void createWishlist(ResponseCallback<String> callback) {
        // The callback is typed as String, so the compiler checks the handler against the String
        // body of getWishlist.
        enqueue(AppConstants.mobileApiRetrofit.create(SymeLixApi.class).getWishlist(), callback);
    }

    /**
     * A customer id of "0" is a guest, who sends only the wishlist id and sku.
     */
    public static void addToWishlist(ResponseCallback callback, String customerId, String wishlistId, String sku) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        // The "0".equals form is null-safe: a null customerId counts as a customer and goes to
        // addToWishlistForCustomer. fetchCartSummary, by contrast, throws on a null id.
        enqueue("0".equals(customerId) ? symeLixApi.addToWishlist(wishlistId, sku)
                : symeLixApi.addToWishlistForCustomer(customerId, wishlistId, sku), callback);
    }

    /**
     * Same guest rule as addToWishlist.
     */
    public static void removeFromWishlist(ResponseCallback callback, String wishlistId, String sku, String customerId) {
        SymeLixApi symeLixApi = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        // A null customerId goes to removeFromWishlistForCustomer for the same reason as in
        // addToWishlist.
        enqueue("0".equals(customerId) ? symeLixApi.removeFromWishlist(wishlistId, sku)
                : symeLixApi.removeFromWishlistForCustomer(customerId, wishlistId, sku), callback);
    }

    /**
     * Removes one item from the cart, sent with the signed-in user's auth token.
     */
    public static void removeCartItem(ResponseCallback callback, String cartId, int itemId, String locale) {
        // The token is read when the method is called. This overload takes a cart id and an int
        // item id, unlike updateCartQuantity, which sends the user id.
        String authToken = UserPreferences.Companion.getInstance().getAuthToken();
        enqueue(AppConstants.mobileApiRetrofit.create(SymeLixApi.class).removeCartItem(authToken, cartId, itemId, locale), callback);
    }

    /**
     * name, email, phone and the optIn boolean go unchanged to submitSurvey. The body type comes
     * from that interface method and is not checked here, because the callback is raw.
     */
    public static void submitSurvey(ResponseCallback callback, String name, String email, String phone, boolean optIn) {
        enqueue(AppConstants.mobileApiRetrofit.create(SymeLixApi.class).submitSurvey(name, email, phone, optIn), callback);
    }

    /**
     * fields is forwarded as given, so the caller chooses every key and value that is sent.
     */
    public static void dropAHint(ResponseCallback callback, Map<String, String> fields) {
        enqueue(AppConstants.mobileApiRetrofit.create(SymeLixApi.class).dropAHint(fields), callback);
    }

    /**
     * Shared routing for the later methods: it uses the same branches as the inline callbacks,
     * with the null-callback check moved to the top. The raw ResponseCallback parameter lets one
     * helper serve any T, so a type mismatch shows up only when the handler casts the body.
     */
    private static <T> void enqueue(Call<T> request, ResponseCallback callback) {
        request.enqueue(new Callback<T>() {
            @Override public void onResponse(Call<T> call, Response<T> response) {
                if (callback == null) return;
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response, call);
                }
            }

            @Override public void onFailure(Call<T> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }
}
