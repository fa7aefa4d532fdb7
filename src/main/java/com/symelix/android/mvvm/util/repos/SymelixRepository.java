/*
 * Acts as the data access point for the app's view models: it builds a set of Retrofit services
 * once in a static block, reads and writes stored values through one AppPreferences instance, and
 * exposes each remote request as LiveData. Most request methods first assemble their inputs (a
 * HashMap, a GraphQL query or mutation string, or cart and user ids read from preferences) and
 * then return an anonymous NetworkBoundResource whose createCall picks the service method and
 * whose getResultLiveData supplies the mediator. Many GraphQL calls send getUserId and
 * getSessionId alongside the query, so both preference values must be set before those requests
 * start. Free text placed inside quoted query strings goes through escapeQueryValue first. Recent
 * searches live in one comma-separated preference string that addRecentSearch and
 * removeRecentlyViewed edit in place.
 */
package com.symelix.android.mvvm.util.repos;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.activity.MainApplication;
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
import com.symelix.android.mvvm.cart.address.model.AssociateAddressRequestModel;
import com.symelix.android.mvvm.cart.address.model.StoreDeliveryProductsModel;
import com.symelix.android.mvvm.common.FilterListingModel;
import com.symelix.android.mvvm.common.models.AddressTypeConfig;
import com.symelix.android.mvvm.filter.model.api.NavFilterResponseData;
import com.symelix.android.mvvm.listing.model.SearchListingDataModel;
import com.symelix.android.mvvm.listing.model.SearchsuggestionsModel;
import com.symelix.android.mvvm.login.inapp.model.WhatsappOptinDetailModel;
import com.symelix.android.mvvm.login.inapp.model.WhatsappOptinResponse;
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesResponseModel;
import com.symelix.android.mvvm.morepage.model.TabMoreOptionsModel;
import com.symelix.android.mvvm.myAccount.model.AddressData;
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
import com.symelix.android.mvvm.shaya.model.wishlist.WishListMain;
import com.symelix.android.mvvm.sizeguide.model.SizeGuideModel;
import com.symelix.android.mvvm.storepickup.model.StorePickupResponse;
import com.symelix.android.mvvm.storepickup.model.StorePickupSlotsModel;
import com.symelix.android.mvvm.storepickup.model.StoresResponse;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.network.ApiResponse;
import com.symelix.android.mvvm.util.network.AuthInterceptor;
import com.symelix.android.mvvm.util.network.NetworkApiService;
import com.symelix.android.mvvm.util.network.NetworkBoundResource;
import com.symelix.android.mvvm.util.network.Resource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Meant to be obtained through getInstance, which keeps a single instance on the application
 * object. The static services below are shared by every instance, while the preferences object and
 * the cached mediator fields belong to the instance.
 */
public class SymelixRepository {

    /**
     * Backing store for every stored-value accessor in this class and the source of the user id,
     * profile email, cart hash id and locale that requests read. Assigned only by the constructor.
     */
    private AppPreferences sessionPreferences;

    /**
     * These fields are public and non-final so rebuildMobileApiService can swap mobileApiService
     * at runtime. Every createCall reads the static field at the moment it runs, so a request
     * started after a rebuild goes through the new instance.
     */
    public static NetworkApiService strapiService;
    public static NetworkApiService productService;
    public static NetworkApiService mobileApiService;
    public static NetworkApiService mockyService;
    private static final NetworkApiService mockyTrustAllService;
    private static final NetworkApiService myJsonService;

    private MediatorLiveData<Resource<WishListMain>> wishListLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<SizeGuideModel>> sizeGuideLiveData = new MediatorLiveData<>();

    static {
        // All services share the NetworkApiService interface and Gson conversion and differ only
        // in base URL and HTTP client. The call adapter factory registered on each builder is what
        // Retrofit uses for interface methods whose return type is not a plain Call, such as the
        // LiveData<ApiResponse<...>> methods used by createCall below; the Call-returning method
        // used by getPartnershipLandingWidgets goes through Retrofit's built-in adapter instead.
        // strapiService, mobileApiService and productService share the client from
        // AppUtils.getOkHttpClient.
        strapiService = new Retrofit.Builder()
                .baseUrl(AppConstants.GRAPHQL_URL)
                .client(AppUtils.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new AuthInterceptor())
                .build()
                .create(NetworkApiService.class);

        // Built at class load with whatever base URL value AppConstants holds at that time.
        // rebuildMobileApiService repeats this exact construction later, so any change to the
        // builder steps here has to be mirrored there to keep both paths alike.
        mobileApiService = new Retrofit.Builder()
                .baseUrl(AppConstants.MOBILE_API_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new AuthInterceptor())
                .client(AppUtils.getOkHttpClient())
                .build()
                .create(NetworkApiService.class);

        // One unit shared by the two timeouts below, giving 120 seconds each for connecting and
        // for reading a response.
        TimeUnit unit = TimeUnit.SECONDS;
        // Unlike the other services, this client installs addRequestHeaders as an application
        // interceptor, so every request through mockyService carries the app, device, locale and
        // user headers set there. No other service in this class gets those headers from this
        // interceptor.
        mockyService = new Retrofit.Builder().baseUrl("http://www.mocky.io")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new AuthInterceptor())
                .client(
                        new OkHttpClient.Builder()
                                .readTimeout(120L, unit)
                                .connectTimeout(120L, unit)
                                .addInterceptor(chain -> addRequestHeaders(chain))
                                .build())
                .build().create(NetworkApiService.class);

        // Serves the product GraphQL queries used by getSimilarProducts and getProductsBySku.
        productService = new Retrofit.Builder()
                .baseUrl(AppConstants.SEGMENTATION_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(AppUtils.getOkHttpClient())
                .addCallAdapterFactory(new AuthInterceptor())
                .build()
                .create(NetworkApiService.class);

        // Each createClientBuilder call returns an independent builder, so this service and
        // myJsonService get their own OkHttpClient instances, without the 120-second timeouts or
        // the header interceptor configured for mockyService.
        mockyTrustAllService = new Retrofit.Builder().baseUrl("http://www.mocky.io/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new AuthInterceptor())
                .client(createClientBuilder().build())
                .build().create(NetworkApiService.class);
        myJsonService = new Retrofit.Builder().baseUrl("https://api.myjson.com")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new AuthInterceptor())
                .client(createClientBuilder().build())
                .build().create(NetworkApiService.class);
    }

    /**
     * Keeps the preferences object that every delegating accessor uses. A null argument is
     * accepted here, but every method that touches sessionPreferences then throws
     * NullPointerException on first use.
     */
    public SymelixRepository(AppPreferences prefs) {
        try {
            this.sessionPreferences = prefs;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new builder on every call, so clients built from it start from OkHttp's default
     * settings with their own connection pool and no interceptors.
     */
    public static OkHttpClient.Builder createClientBuilder() {
        // Uses the platform's default certificate and host name checks
        return new OkHttpClient.Builder();
    }

    /**
     * Copies the outgoing request, sets fixed app and device headers from AppConstants plus the
     * current user id from the AppPreferences singleton (not this instance's sessionPreferences),
     * and passes the copy on. header() replaces any existing value with the same name instead of
     * adding a second one. OkHttp does not accept a null header value, so getUserId and each
     * AppConstants value must be non-null when a request passes through here.
     */
    private static Response addRequestHeaders(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request
                .newBuilder()
                .header("User-Agent", AppConstants.userAgent)
                .header("v", AppConstants.appVersion)
                .header("OS", AppConstants.osName)
                .header("VersionCode", AppConstants.versionCode)
                .header("DeviceType", AppConstants.deviceType)
                .header("X-Requested-With", "application/json")
                .header("X-CL-Auth-Token", AppPreferences.getInstance().getUserId())
                .header("locale", AppConstants.defaultLocale)
                .method(request.method(), request.body());
        // The builder already carries the original method and body, so the forwarded request
        // differs only in its headers; proceed returns the response produced by the rest of the
        // chain.
        return chain.proceed(requestBuilder.build());
    }

    /**
     * Expects the application context: any other Context, such as an Activity, fails the cast with
     * ClassCastException. The instance is created by initRepository the first time getRepository
     * returns null and is then kept on MainApplication, so every caller shares one repository and
     * its cached mediator fields.
     */
    public static SymelixRepository getInstance(Context context) {
        MainApplication mainApplication = (MainApplication) context;
        if (mainApplication.getRepository() == null) {
            mainApplication.initRepository();
        }
        return mainApplication.getRepository();
    }

    /**
     * Replaces the shared mobileApiService with one built from the current MOBILE_API_URL and a
     * fresh AppUtils.getOkHttpClient result. The other services keep what they were built with. A
     * request whose createCall already ran keeps the call made on the old instance.
     */
    public static void rebuildMobileApiService() {
        mobileApiService = new Retrofit.Builder().baseUrl(AppConstants.MOBILE_API_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new AuthInterceptor())
                .client(AppUtils.getOkHttpClient())
                .build().create(NetworkApiService.class);
    }

    // Escapes backslashes and double quotes so the value stays inside a quoted query string
    private static String escapeQueryValue(String value) {
        // A null value comes back as null, which string concatenation and String.format then write
        // into the query as the four letters null.
        if (value == null) {
            return null;
        }
        // Backslashes must be doubled before quotes are escaped; in the other order the backslash
        // just added in front of each quote would be doubled too. Example: the text ab"c\d becomes
        // ab\"c\\d, with the single backslash doubled first and the quote then gaining one
        // backslash.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public String getStoredSessionValue() {
        return sessionPreferences.getStoredSessionValue();
    }

    public String getStoredDetails() {
        return sessionPreferences.getStoredDetails();
    }

    /**
     * Reads the contact email preference; getTahRequests uses it as its email filter, while the
     * order queries use the profile email from getSessionId instead.
     */
    public String getUserEmail() {
        return sessionPreferences.getContactEmail();
    }

    /**
     * Returns the Boolean stored under key; storeSessionFlag writes into the same key space.
     */
    public Boolean hasStoredValue(String key) {
        return sessionPreferences.getBooleanByKey(key);
    }

    public String getStoredDeviceValue() {
        return sessionPreferences.getStoredDeviceValue();
    }

    /**
     * Writes an empty string to the search history preference, so getStoredPreference then returns
     * an empty string and the next addRecentSearch starts a new list holding only its value.
     */
    public void clearCart() {
        sessionPreferences.setSearchHistory("");
    }

    /**
     * Store listing inventory ids; setStoredIds writes this list and clearStoredSession clears it.
     */
    public ArrayList<Integer> getStoredIds() {
        return sessionPreferences.getStoreListingInventoryIds();
    }

    /**
     * Returns the TAH cart id preference, which getTahCart sends as its cart key.
     */
    public String getStoredSearchValue() {
        return sessionPreferences.getTahCartId();
    }

    public String getStoredTokenValue() {
        return sessionPreferences.getStoredTokenValue();
    }

    public String getStoredLocaleValue() {
        return sessionPreferences.getStoredLocaleValue();
    }

    public String getStoredAddressValue() {
        return sessionPreferences.getStoredAddressValue();
    }

    /**
     * Guest wishlist id, sent with every wishlist add and remove, for signed-in users as well as
     * guests.
     */
    public String getGuestWishlistId() {
        return sessionPreferences.getWishlistId();
    }

    /**
     * The raw comma-separated recent-search string that addRecentSearch and removeRecentlyViewed
     * edit.
     */
    public String getStoredPreference() {
        return sessionPreferences.getSearchHistory();
    }

    public String getStoredBrandValue() {
        return sessionPreferences.getStoredBrandValue();
    }

    /**
     * Cart hash id preference. The payment methods and getAddressBook read it once when they are
     * called and capture it, while getCartInfoById and getNewAddressBook read it again when
     * createCall runs.
     */
    public String getCartHashId() {
        return sessionPreferences.getCartId();
    }

    public String getStoredRegion() {
        return sessionPreferences.getStoredRegion();
    }

    public String getStoredSelection() {
        return sessionPreferences.getStoredSelection();
    }

    public boolean isFlagEnabled() {
        return sessionPreferences.isFlagEnabled();
    }

    public String getStoredCustomerValue() {
        return sessionPreferences.getStoredCustomerValue();
    }

    /**
     * True when the stored user id is missing; the wishlist requests then leave out the customerid
     * entry.
     */
    public boolean isGuestUser() {
        return sessionPreferences.isUserIdMissing();
    }

    /**
     * Writes a Boolean under any key; hasStoredValue reads the same key back.
     */
    public void storeSessionFlag(String storeKey, Boolean value) {
        sessionPreferences.setBooleanForKey(storeKey, value);
    }

    public void storeValue(String value) {
        sessionPreferences.storeValue(value);
    }

    public void saveRecentItem(String value) {
        sessionPreferences.saveRecentItem(value);
    }

    /**
     * Generic string write under storeKey. The string-valued store pickup savers near the end of
     * the class, such as saveStoreName and saveTahSubCity, persist through this method, and
     * getStoredValueFor reads the same keys.
     */
    public void storeCredentials(String storeKey, String key) {
        sessionPreferences.setStringForKey(storeKey, key);
    }

    public void setStoredString(String value) {
        sessionPreferences.setStoredString(value);
    }

    public void setStoredKey(String value) {
        sessionPreferences.setStoredKey(value);
    }

    public void saveCartItem(String value) {
        sessionPreferences.saveCartItem(value);
    }

    public void setStoredSku(String value) {
        sessionPreferences.setStoredSku(value);
    }

    public void setStoredPhone(String value) {
        sessionPreferences.setStoredPhone(value);
    }

    public void setStoredIds(ArrayList<Integer> ids) {
        sessionPreferences.setStoreListingInventoryIds(ids);
    }

    /**
     * Writes the profile-completion-shown flag in preferences rather than a general-purpose
     * Boolean.
     */
    public void setStoredBoolean(Boolean status) {
        sessionPreferences.setProfileCompletionShown(status);
    }

    public void setStoredDevice(String value) {
        sessionPreferences.setStoredDevice(value);
    }

    public void setStoredLocale(String value) {
        sessionPreferences.setStoredLocale(value);
    }

    public void setStoredToken(String value) {
        sessionPreferences.setStoredToken(value);
    }

    public void setStoredMessage(String value) {
        sessionPreferences.setStoredMessage(value);
    }

    public void setStoredCode(String value) {
        sessionPreferences.setStoredCode(value);
    }

    public void setStoredPair(String value, String currency) {
        sessionPreferences.setStoredPair(value, currency);
    }

    /**
     * Clears only the store listing inventory ids used by setStoredIds and getStoredIds; other
     * stored values are untouched.
     */
    public void clearStoredSession() {
        sessionPreferences.clearStoreListingInventoryIds();
    }

    /**
     * Hands the ten profile fields to saveProfileCompletion in the same order. Every parameter is
     * a String, so two swapped arguments still compile and would be saved under the wrong fields;
     * callers must keep this order.
     */
    public void saveProfileDetails(String title, String firstName, String lastName, String email, String mobile,
                                   String pincode, String birthday, String anniversary, String spouseBirthday, String occupation) {
        sessionPreferences.saveProfileCompletion(title, firstName, lastName, email, mobile, pincode, birthday, anniversary, spouseBirthday, occupation);
    }

    public void setStoredCity(String value) {
        sessionPreferences.setStoredCity(value);
    }

    public void setStoredSize(String value) {
        sessionPreferences.setStoredSize(value);
    }

    /**
     * Performs the same preference write as saveTahItemCount further down.
     */
    public void setStoredCount(int count) {
        sessionPreferences.setTahCartCount(count);
    }

    /**
     * Returns the stored profile email. The request methods use it in two places: as
     * customer_email inside order queries and as the trailing argument of most GraphQL service
     * calls.
     */
    public String getSessionId() {
        return sessionPreferences.getProfileEmail();
    }

    /**
     * Stored user id. getCartId treats the value "0" as a guest, and most GraphQL service calls
     * send it as their first argument.
     */
    public String getUserId() {
        return sessionPreferences.getUserId();
    }

    /**
     * Key-based string read; the getSaved* helpers near the end of the class read their fixed keys
     * through this method.
     */
    public String getStoredValueFor(String storeKey) {
        return sessionPreferences.getStringByKeyOrEmpty(storeKey);
    }

    public String getStoredDeviceDetails() {
        return sessionPreferences.getStoredDeviceDetails();
    }


    /**
     * Appends value to the comma-separated history unless it is empty or already present,
     * comparing entries without regard to case. Example: history Ring,Bangle plus ring is left
     * unchanged, while plus Chain it becomes Ring,Bangle,Chain.
     */
    public void addRecentSearch(String value) {
        if (!TextUtils.isEmpty(value)) {
            String searchHistory = sessionPreferences.getSearchHistory();
            // An empty or null history takes value on its own, with no leading comma.
            if (!TextUtils.isEmpty(searchHistory)) {
                // Splitting on commas means a search term that itself contains a comma is read
                // back as two separate entries on later calls.
                String[] searchHistoryArray = searchHistory.split(",");

                // A match on any stored entry returns without writing, so a repeated search keeps
                // its original position in the list.
                for (String searchKey : searchHistoryArray) {
                    if (searchKey.equalsIgnoreCase(value)) {
                        return;
                    }
                }

                // Trimming happens only when more than five entries are stored: the newest five
                // are kept and one more is appended, so once the list has grown it settles at six
                // entries. Example: a,b,c,d,e,f plus g becomes b,c,d,e,f,g, while a,b,c,d,e plus f
                // simply becomes a,b,c,d,e,f.
                if (searchHistoryArray.length > 5) {
                    searchHistoryArray = Arrays.copyOfRange(searchHistoryArray, searchHistoryArray.length - 5, searchHistoryArray.length);
                    StringBuilder searchHistoryBuilder = new StringBuilder();
                    // Rejoins the kept entries with commas between them and none at the end, so
                    // the append below adds exactly one separator before the new value.
                    Iterator<String> iterator = Arrays.asList(searchHistoryArray).iterator();
                    while (iterator.hasNext()) {
                        searchHistoryBuilder.append(iterator.next());
                        if (iterator.hasNext()) {
                            searchHistoryBuilder.append(",");
                        }
                    }
                    sessionPreferences.setSearchHistory(searchHistoryBuilder.toString() + "," + value);
                } else {
                    sessionPreferences.setSearchHistory(searchHistory + "," + value);
                }
            } else {
                sessionPreferences.setSearchHistory(value);
            }
        }
    }

    /**
     * Removes deletedString from the history by plain text replacement, trying in turn the forms
     * that match an entry after the first, the first entry, and a lone entry.
     */
    public void removeRecentlyViewed(String deletedString) {
        if (!TextUtils.isEmpty(deletedString)) {
            // contains is called on this value, so getSearchHistory must return a non-null string
            // whenever deletedString is non-empty.
            String searchHistory = sessionPreferences.getSearchHistory();
            // Tried first so an entry after the first takes its preceding comma with it: a,b,c
            // minus b gives a,c. String.replace removes every occurrence of the chosen form, not
            // only the first.
            if (searchHistory.contains("," + deletedString)) {
                searchHistory = searchHistory.replace("," + deletedString, "");
            } else {
                // Covers the first entry, which has no comma before it: a,b,c minus a finds no ,a
                // but does find a, and gives b,c.
                if (searchHistory.contains(deletedString + ",")) {
                    searchHistory = searchHistory.replace(deletedString + ",", "");
                } else {
                    // Last case is a lone entry with no comma on either side: history a minus a
                    // leaves an empty string.
                    searchHistory = searchHistory.replace(deletedString, "");
                }
            }

            sessionPreferences.setSearchHistory(searchHistory);
        }
    }


    /**
     * Builds the query map from the non-null arguments and always adds a fixed brand entry; a null
     * argument is left out rather than sent empty. storeField goes under combined_sku, storeSlug
     * under device_type and params under pincode. Example: (null, x, 123456) sends device_type,
     * pincode and brand, with no combined_sku.
     */
    public LiveData<Resource<PincodeFeaturesModel>> getPincodeFeatures(String storeField,
                                                                       String storeSlug,
                                                                       String params) {
        HashMap<String, String> paramsMap = new HashMap<>();
        if (storeField != null)
            paramsMap.put("combined_sku", storeField);
        if (storeSlug != null)
            paramsMap.put("device_type", storeSlug);
        if (params != null)
            paramsMap.put("pincode", params);
        paramsMap.put("brand", "shaya");

        // setResultLiveData is left empty and getResultLiveData builds a new MediatorLiveData each
        // time it is called, so this request keeps no state in the repository. Most request
        // methods below follow this same three-override shape and differ only in the service call
        // made in createCall.
        return new NetworkBoundResource<PincodeFeaturesModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<PincodeFeaturesModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<PincodeFeaturesModel>> createCall() {
                return mobileApiService.getPincodeFeatures(paramsMap);
            }

            @Override
            protected MediatorLiveData<Resource<PincodeFeaturesModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<PincodeFeaturesModel>>();
            }
        }.asLiveData();
    }

    /**
     * Builds the argument list of an orderUpdate mutation by string concatenation, adding each
     * optional field only when it has content, and sends it on mobileApiService with the user id
     * and profile email. isNewAddress is unboxed and product_images is read directly, so neither
     * may be null; addressData is read only when isNewAddress is true.
     */
    public LiveData<Resource<FilterListingModel>> updateOrderRequest(int item_qty_id, String barcode,
                                                                     String order_hash_id, String request_type, String comment, int reason_id,
                                                                     ArrayList<String> product_images, AddressData addressData, Boolean isNewAddress) {

        String createMessage = "";

        // Zero or negative item ids are left out instead of being sent.
        if (item_qty_id > 0) {
            createMessage += "item_qty_id: " + item_qty_id + ",";
        }

        if (!TextUtils.isEmpty(barcode)) {
            createMessage += " barcode: \"" + escapeQueryValue(barcode) + "\",";
        }

        if (!TextUtils.isEmpty(order_hash_id)) {
            createMessage += " order_hash_id: \"" + escapeQueryValue(order_hash_id) + "\",";

        }

        if (!TextUtils.isEmpty(request_type)) {
            createMessage += " request_type: \"" + escapeQueryValue(request_type) + "\",";

        }

        if (!TextUtils.isEmpty(comment)) {
            createMessage += " comment: \"" + escapeQueryValue(comment) + "\",";
        }

        // reason_id is always sent, even when zero, and gets no trailing comma. GraphQL treats
        // commas as insignificant, so the leading space of the next argument is enough to separate
        // them, and the comma left after the last argument is accepted as well.
        createMessage += " reason_id: " + reason_id;

        // The pick-up choice is written as a bare enum name, NEW_ADDRESS or SAME_ADDRESS, not as a
        // quoted string.
        if (isNewAddress) {
            createMessage += " pick_up_address_confirmation: NEW_ADDRESS,";
            // The pincode is inserted without quotes or escaping, as a number literal, while every
            // text field of the address goes through escapeQueryValue and sits inside quotes.
            createMessage += " address: " + String.format("{first_name: \"%s\", last_name: \"%s\", city: \"%s\", pincode: %s, state: \"%s\", country: \"%s\", additional_info: \"%s\", street: \"%s\"}",
                    escapeQueryValue(addressData.getFirstName()),
                    escapeQueryValue(addressData.getLastName()),
                    escapeQueryValue(addressData.getCity()),
                    addressData.getPinCode(),
                    escapeQueryValue(addressData.getState()),
                    escapeQueryValue(addressData.getCountryName()),
                    escapeQueryValue(addressData.getAdditionalInfo()),
                    escapeQueryValue(addressData.getStreet())
            ) + ",";
        } else {
            createMessage += " pick_up_address_confirmation: SAME_ADDRESS,";
        }

        // Images become a list of quoted, escaped strings with commas only between items. Example:
        // [u1, u2] appends product_images: ["u1","u2"], while an empty list adds no product_images
        // argument at all.
        if (!product_images.isEmpty()) {
            createMessage += " product_images: [";
            for (int i = 0; i < product_images.size(); i++) {
                createMessage += "\"" + escapeQueryValue(product_images.get(i)) + "\"";

                if (i != product_images.size() - 1) {
                    createMessage += ",";
                }
            }
            createMessage += "]";
        }
        // Worked example with item id 12, barcode B1, reason 3, same address and no images: the
        // arguments become item_qty_id: 12, barcode: "B1", reason_id: 3
        // pick_up_address_confirmation: SAME_ADDRESS, and are wrapped in orderUpdate(...) with the
        // status selection.
        String mutation = "mutation { orderUpdate(" + createMessage + ") { status { code message other_message } } }";
        return new NetworkBoundResource<FilterListingModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<FilterListingModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<FilterListingModel>> createCall() {
                // The mutation text is fixed when the method runs, but the user id and profile
                // email are read again when createCall runs.
                return mobileApiService.updateOrder(getUserId(), mutation, getSessionId());
            }

            @Override
            protected MediatorLiveData<Resource<FilterListingModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<FilterListingModel>>();
            }
        }.asLiveData();
    }

    /**
     * Forwards url and requestBody unchanged to the service. The result type is Kotlin's Unit, so
     * a successful Resource carries no payload and callers can only check its status.
     */
    public LiveData<Resource<Unit>> uploadImage(String url, RequestBody requestBody) {
        return new NetworkBoundResource<Unit>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<Unit>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<Unit>> createCall() {
                return mobileApiService.uploadImage(url, requestBody);
            }

            @Override
            protected MediatorLiveData<Resource<Unit>> getResultLiveData() {
                return new MediatorLiveData<Resource<Unit>>();
            }
        }.asLiveData();
    }


    public LiveData<Resource<ISDCodesResponseModel>> getIsdCodes() {
        return new NetworkBoundResource<ISDCodesResponseModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<ISDCodesResponseModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<ISDCodesResponseModel>> createCall() {
                return mobileApiService.getIsdCodes();
            }

            @Override
            protected MediatorLiveData<Resource<ISDCodesResponseModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<ISDCodesResponseModel>>();
            }
        }.asLiveData();
    }

    /**
     * Holds the auto-populate mediator across calls, unlike the mediators that most requests
     * create fresh each time.
     */
    private MediatorLiveData<Resource<AutoPopulateContactDetailFieldsModel>> autoPopulateLiveData = new MediatorLiveData<>();

    /**
     * setResultLiveData overwrites the field with the mediator it receives and getResultLiveData
     * returns the field, so every call on one repository reads and writes this single shared slot.
     * Whatever mediator was stored last is what a later getResultLiveData call returns until it is
     * replaced again.
     */
    public LiveData<Resource<AutoPopulateContactDetailFieldsModel>> getAutoPopulateContactDetails(String storid) {
        return new NetworkBoundResource<AutoPopulateContactDetailFieldsModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<AutoPopulateContactDetailFieldsModel>> mediatorLiveData) {
                autoPopulateLiveData = mediatorLiveData;
            }

            @Override
            protected LiveData<ApiResponse<AutoPopulateContactDetailFieldsModel>> createCall() {
                return mobileApiService.getAutoPopulateContactDetails(storid);
            }

            @Override
            protected MediatorLiveData<Resource<AutoPopulateContactDetailFieldsModel>> getResultLiveData() {
                return autoPopulateLiveData;
            }
        }.asLiveData();
    }


    /**
     * The locale comes from preferences and is read when createCall runs, so a locale change made
     * before the request starts is picked up.
     */
    public LiveData<Resource<NavFilterResponseData>> getNavFilters() {
        return new NetworkBoundResource<NavFilterResponseData>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<NavFilterResponseData>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<NavFilterResponseData>> createCall() {
                return mobileApiService.getNavFilters(sessionPreferences.getLocale());
            }

            @Override
            protected MediatorLiveData<Resource<NavFilterResponseData>> getResultLiveData() {
                return new MediatorLiveData<Resource<NavFilterResponseData>>();
            }
        }.asLiveData();
    }

    /**
     * Fetches a page of ten orders for the profile email. status is placed unquoted between the
     * list brackets, so the caller supplies the list contents already written in query syntax.
     * Example: offset 20 asks the server for the ten orders that follow the first twenty of the
     * filtered list, with total_count for paging.
     */
    public LiveData<Resource<FilterListingModel>> getOrdersByStatus(int offset, String status) {
        String query = String.format("query{ getOrderList(customer_email: \"%s\", limit: %s, offset: %s, status:[%s], payref: false, is_video_flag_required: false){ status { code message other_message } total_count open_orders orders_list{ hash_id is_video_collection gift_video_url emotion_flow_completed order_currency_code status order_created_date formatted_shipping_amount store_pickup order_details{ qty_present product_name product_image_url sku size formatted_item_level_price is_gift_card gift_card_type brand qty items{ item_qty_id web_item_qty_id is_trackable is_reverse_trackable reverse_status_list reverse_latest_status reverse_short_status is_reversed short_status status_date latest_status status_list created_at expected_delivery_date_max expected_delivery_date_min revised_delivery_date_min revised_delivery_date_max revised_delivery_date formatted_delivery_info expected_delivery_date formatted_item_price giftcard_info { gift_card_no recipient_email } } } } }}",
                getSessionId(), 10, offset, status);
        return new NetworkBoundResource<FilterListingModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<FilterListingModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<FilterListingModel>> createCall() {
                return mobileApiService.getOrderList(getUserId(), query, getSessionId());
            }

            @Override
            protected MediatorLiveData<Resource<FilterListingModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<FilterListingModel>>();
            }
        }.asLiveData();
    }

    /**
     * The barcode is escaped and quoted; a null barcode sends the literal text null inside the
     * quotes.
     */
    public LiveData<Resource<FilterListingModel>> getECertificateDetails(String barcode) {
        String query=" query{getEcertificateDetails(barcode:\""+escapeQueryValue(barcode)+"\"){stock_code,certificate_num,pdf_filename,presigned_url,status{code,message,other_message}}}";
        return new NetworkBoundResource<FilterListingModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<FilterListingModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<FilterListingModel>> createCall() {
                return mobileApiService.getEcertificateDetails(getUserId(), query, getSessionId());
            }

            @Override
            protected MediatorLiveData<Resource<FilterListingModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<FilterListingModel>>();
            }
        }.asLiveData();
    }


    public LiveData<Resource<NotificationModel>> getNotifications() {
        return new NetworkBoundResource<NotificationModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<NotificationModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<NotificationModel>> createCall() {
                return mobileApiService.getNotifications(getUserId(), "1");
            }

            @Override
            protected MediatorLiveData<Resource<NotificationModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<NotificationModel>>();
            }
        }.asLiveData();
    }

    /**
     * Loads one order by hash id and item id for the profile email. The int itemId is formatted by
     * %s into a bare number, only the hash id is escaped, and this variant turns on the ltv and
     * video flags that getOrdersByStatus leaves off.
     */
    public LiveData<Resource<FilterListingModel>> getOrderDetails(String orderHashId, int itemId) {
        String query = String.format("{ getOrderList(customer_email: \"%s\", hash_id: \"%s\", item_qty_id: %s ,payref: false, ltv:true, is_video_flag_required: true) { open_orders status { code message other_message } orders_list {is_video_collection gift_video_url emotion_flow_completed source is_address address_message  coupon_code formatted_discount_amount formatted_shipping_amount digi_gold_price formatted_digi_gold_price digi_gold_discount formatted_digi_gold_discount formatted_encircle_points formatted_qwikcilver_points formatted_reward_points formatted_pop_points formatted_grand_total formatted_total_tax hash_id order_currency_code payment_methods order_created_date store_pickup xclusive_info { earned_points credit_date is_issued note card_info { card_number issued_amount expiry } } billing_address { customer_address_id region_id region postcode lastname firstname street city email telephone country_id country erp_shipping_address_id erp_billing_address_id street_additional} shipping_address { customer_address_id region_id region postcode lastname firstname street city email telephone store_hours country_id country erp_shipping_address_id erp_billing_address_id street_additional} store_shipping_address { customer_address_id region_id region postcode lastname firstname street city email telephone country_id country erp_shipping_address_id erp_billing_address_id street_additional} is_rts_mto_order rts_item_qty_ids order_details { initials_first1 initials_middle1 initials_last1 freeflow1_line1 freeflow1_line2 predefined1_text font_face gift_wrap_name item_gift_message pd_redirect pd_redirect_msg items { formatted_exchange_value formatted_safe_gold_payment ltv {lte ltb} formatted_digi_gold_discount xclusive_info { earned_points credit_date is_issued note card_info { card_number issued_amount expiry } } is_loose_diamond show_invoice courier_tracker refund_details { invoice_note } invoice_barcode item_qty_id web_item_qty_id is_certificate_available is_trackable is_reverse_trackable reverse_status_list reverse_latest_status reverse_short_status is_reversed short_status status_date latest_status courier invoice_number awb clickpost_url status_list created_at expected_delivery_date_max expected_delivery_date_min formatted_delivery_info revised_delivery_date_min revised_delivery_date_max revised_delivery_date expected_delivery_date formatted_item_shipping_amount discount_amount formatted_item_price formatted_item_price_with_discount discount_amount_per_qty formatted_discount_amount_per_qty encircle_points reward_points qwikcilver_points pop_points formatted_item_tax formatted_reward_points formatted_encircle_points formatted_qwikcilver_points formatted_pop_points giftcard_info { gift_card_no recipient_email } cancel_request_info { title sub_title status request_type } return_request_info { title sub_title status request_type } repair_request_info { title sub_title status request_type } exchange_request_info { title sub_title status request_type } } qty_present product_name product_image_url sku is_rts size formatted_item_level_price is_gift_card gift_card_type brand } } }}",
                getSessionId(), escapeQueryValue(orderHashId), itemId);
        return new NetworkBoundResource<FilterListingModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<FilterListingModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<FilterListingModel>> createCall() {
                return mobileApiService.getOrderList(getUserId(), query, getSessionId());
            }

            @Override
            protected MediatorLiveData<Resource<FilterListingModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<FilterListingModel>>();
            }
        }.asLiveData();
    }

    /**
     * Sends only the user id, read when createCall runs; there is no query string for this
     * request.
     */
    public LiveData<Resource<OccasionsModel>> getOccasions() {
        return new NetworkBoundResource<OccasionsModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<OccasionsModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<OccasionsModel>> createCall() {
                return mobileApiService.getOccasions(getUserId());
            }

            @Override
            protected MediatorLiveData<Resource<OccasionsModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<OccasionsModel>>();
            }
        }.asLiveData();
    }

    /**
     * Uses the same getOrderList endpoint as getOrderDetails but without item_qty_id or the ltv
     * and video flags, so the whole order is requested by hash id. Its field selection also
     * differs, for example it asks for payment, totals and store fields at order level.
     */
    public LiveData<Resource<FilterListingModel>> getOrderByHashId(String hashId) {
        String query = String.format("query { getOrderList(customer_email: \"%s\", hash_id: \"%s\", payref: false) { status { code message other_message } total_count open_orders orders_list { hash_id order_currency_code formatted_shipping_amount formatted_total_tax formatted_grand_total digi_gold_price formatted_digi_gold_price digi_gold_discount formatted_digi_gold_discount order_created_date status xclusive_info { earned_points credit_date is_issued note card_info { card_number issued_amount expiry } } payment_methods billing_address { customer_address_id region_id region postcode lastname firstname street city email telephone country_id country erp_shipping_address_id erp_billing_address_id } shipping_address { customer_address_id region_id region postcode lastname firstname street city email telephone store_hours country_id country erp_shipping_address_id erp_billing_address_id } order_details { item_status items { xclusive_info { earned_points credit_date is_issued note card_info { card_number issued_amount expiry } }is_trackable is_reverse_trackable reverse_status_list reverse_latest_status reverse_short_status is_reversed packing_info item_qty_id revised_shipping_date created_at expected_delivery_date_min expected_delivery_date_max formatted_delivery_info revised_delivery_date_min revised_delivery_date_max revised_delivery_date expected_delivery_date item_status item_shipping_amount discount_amount reward_points encircle_points qwikcilver_points pop_points formatted_item_tax formatted_reward_points formatted_encircle_points formatted_qwikcilver_points  formatted_pop_points formatted_item_price_with_discount formatted_item_price formatted_discount_amount_per_qty return_request_info { title sub_title status request_type } repair_request_info { title sub_title status request_type } exchange_request_info { title sub_title status request_type } cancel_request_info { title sub_title status request_type } awb courier status_date short_status invoice_number giftcard_info { gift_card_no recipient_email message } status_list latest_status } product_name product_image_url sku is_rts formatted_item_level_price size expected_shipping_date product_id brand is_gift_card gift_card_type qty qty_present} formatted_grand_total formatted_sub_total discount_amount formatted_discount_amount formatted_net_payable formatted_shipping_amount qwikcilver_points pop_points reward_points encircle_points formatted_reward_points formatted_encircle_points formatted_qwikcilver_points formatted_pop_points formatted_total_tax sub_total store_pickup store_name store_email net_payable payment { amount_ordered formatted_amount_ordered method shipping_amount formatted_shipping_amount front_name } }}}",
                getSessionId(), escapeQueryValue(hashId));
        return new NetworkBoundResource<FilterListingModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<FilterListingModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<FilterListingModel>> createCall() {
                return mobileApiService.getOrderList(getUserId(), query, getSessionId());
            }

            @Override
            protected MediatorLiveData<Resource<FilterListingModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<FilterListingModel>>();
            }
        }.asLiveData();
    }


    /**
     * The item id is concatenated as a bare integer; one request asks for both forward and reverse
     * tracking data and their status histories.
     */
    public LiveData<Resource<FilterListingModel>> getItemStatusHistory(int itemId) {
        String query = "{itemQtyStatusHistory(item_qty_id:" + itemId + "){status { code message other_message } "
                + "awb tracking_link reverse_awb reverse_tracking_link reverse_status_history { status status_date is_checked sub_text } status_history { status_date sub_text present_status past_status short_status }}}";
        return new NetworkBoundResource<FilterListingModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<FilterListingModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<FilterListingModel>> createCall() {
                return mobileApiService.getItemStatusHistory(getUserId(), query, getSessionId());
            }

            @Override
            protected MediatorLiveData<Resource<FilterListingModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<FilterListingModel>>();
            }
        }.asLiveData();
    }

    /**
     * reqNo is sent as tah_hash_id and id as an unquoted reason_id; the comment is escaped and
     * quoted, so a null comment is sent as the text null.
     */
    public LiveData<Resource<FilterListingModel>> cancelTahRequest(String reqNo, int id, String comment) {
        String query = String.format("mutation { tahcancellation(input: {tah_hash_id: \"%s\", reason_id: %s, comments: \"%s\"}){ status { code message other_message http_code } } }", escapeQueryValue(reqNo), id, escapeQueryValue(comment));
        return new NetworkBoundResource<FilterListingModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<FilterListingModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<FilterListingModel>> createCall() {
                return mobileApiService.cancelTahRequest(getUserId(), query, getSessionId());
            }

            @Override
            protected MediatorLiveData<Resource<FilterListingModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<FilterListingModel>>();
            }
        }.asLiveData();
    }

    /**
     * timeSlotId is placed without quotes or escaping, so it must already be a valid number
     * literal; the hash id and date are escaped and quoted.
     */
    public LiveData<Resource<FilterListingModel>> rescheduleTah(String date, String timeSlotId, String hashId) {
        String query = String.format("mutation { tahreschedule(input: {tah_hash_id: \"%s\", timeslot_id: %s, date: \"%s\" }){ status { code message other_message http_code } } }", escapeQueryValue(hashId), timeSlotId, escapeQueryValue(date));
        return new NetworkBoundResource<FilterListingModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<FilterListingModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<FilterListingModel>> createCall() {
                return mobileApiService.rescheduleTah(getUserId(), query, getSessionId());
            }

            @Override
            protected MediatorLiveData<Resource<FilterListingModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<FilterListingModel>>();
            }
        }.asLiveData();
    }

    /**
     * The zipcode is inserted unquoted and unescaped as the pincode argument, so callers pass
     * digits only. Example: 123456 produces input:{pincode:123456}.
     */
    public LiveData<Resource<FilterListingModel>> getTahTimeslots(String zipcode) {
        String query = String.format("{tahTimeslotList(input:{pincode:%s}){status{code message other_message http_code}tah_time_slots{date formatted_date is_available time_slots{id end_time start_time is_available}}}}", zipcode);
        return new NetworkBoundResource<FilterListingModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<FilterListingModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<FilterListingModel>> createCall() {
                return mobileApiService.getTahTimeslots(getUserId(), query, getSessionId());
            }

            @Override
            protected MediatorLiveData<Resource<FilterListingModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<FilterListingModel>>();
            }
        }.asLiveData();
    }

    /**
     * Paged by offset and limit and filtered by the contact email from getUserEmail, which differs
     * from the order queries that use the profile email from getSessionId.
     */
    public LiveData<Resource<FilterListingModel>> getTahRequests(int offset, int limit) {
        String query = String.format("{ tahRequestList(input: {offset: %s, email: \"%s\", limit: %s}) { total_count tah_info { request_no request_date appointment_date appointment_day appointment_time status_list current_status status_front_name show_progress_bar change_request_status products { sku image_url } } status { code message other_message http_code } } }",
                offset, getUserEmail(), limit);
        return new NetworkBoundResource<FilterListingModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<FilterListingModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<FilterListingModel>> createCall() {
                return mobileApiService.getTahRequestList(getUserId(), query, getSessionId());
            }

            @Override
            protected MediatorLiveData<Resource<FilterListingModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<FilterListingModel>>();
            }
        }.asLiveData();
    }

    /**
     * Same tahRequestList endpoint as getTahRequests, selected by hash id instead of paging; it
     * additionally asks for cancellation reasons, product details and address info.
     */
    public LiveData<Resource<FilterListingModel>> getTahRequestDetails(String hashId) {
        String query = String.format("{ tahRequestList(input: {hash_id: \"%s\"}) { cancellation_reasons { id reason } total_count tah_info { change_request_status request_no request_date appointment_date appointment_day appointment_time status_list current_status status_front_name show_progress_bar show_timeslot change_request_status products { barcode sku name image_url image_alt url status is_virtual is_available } address_info { name email city contact_no pincode address timing direction_url try_at_store } } status { code message other_message http_code } } }",
                escapeQueryValue(hashId));
        return new NetworkBoundResource<FilterListingModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<FilterListingModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<FilterListingModel>> createCall() {
                return mobileApiService.getTahRequestList(getUserId(), query, getSessionId());
            }

            @Override
            protected MediatorLiveData<Resource<FilterListingModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<FilterListingModel>>();
            }
        }.asLiveData();
    }

    /**
     * A direct call with the hash id only; no user id or profile email is sent with it.
     */
    public LiveData<Resource<TahCartModel>> getTahCartByHashId(String hashId) {
        return new NetworkBoundResource<TahCartModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<TahCartModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<TahCartModel>> createCall() {
                return mobileApiService.getTahCartByHashId(hashId);
            }

            @Override
            protected MediatorLiveData<Resource<TahCartModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<TahCartModel>>();
            }
        }.asLiveData();
    }

    /**
     * The invoice number is escaped and quoted; this request asks only for a response code and
     * status, while downloadInvoice below asks for the invoice link.
     */
    public LiveData<Resource<FilterListingModel>> mailInvoice(String invoiceNumber) {
        String query = String.format("query{ mailInvoice(invoice_number: \"%s\") { response_code status { code message other_message } }}", escapeQueryValue(invoiceNumber));
        return new NetworkBoundResource<FilterListingModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<FilterListingModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<FilterListingModel>> createCall() {
                return mobileApiService.mailInvoice(getUserId(), query, getSessionId());
            }

            @Override
            protected MediatorLiveData<Resource<FilterListingModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<FilterListingModel>>();
            }
        }.asLiveData();
    }

    /**
     * Same escaping of the invoice number as mailInvoice, but the selection returns the invoice
     * number and a link instead of a response code.
     */
    public LiveData<Resource<FilterListingModel>> downloadInvoice(String invoiceNumber) {
        String query=" query{downloadInvoice(invoice_number:\""+escapeQueryValue(invoiceNumber)+"\"){invoice_number invoice_link status { code message other_message }}}";
        return new NetworkBoundResource<FilterListingModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<FilterListingModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<FilterListingModel>> createCall() {
                return mobileApiService.downloadInvoice(getUserId(), query, getSessionId());
            }

            @Override
            protected MediatorLiveData<Resource<FilterListingModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<FilterListingModel>>();
            }
        }.asLiveData();
    }

    /**
     * The image format is fixed to png inside the query text, and the response asks for a link and
     * a filename together with the status.
     */
    public LiveData<Resource<FilterListingModel>> getPreSignedUrl() {
        String query="query{getPreSignedUrl(image_format:\"png\"){link,filename,status{code,message,other_message}}}";
        return new NetworkBoundResource<FilterListingModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<FilterListingModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<FilterListingModel>> createCall() {
                return mobileApiService.getPreSignedUrl(getUserId(), query, getSessionId());
            }

            @Override
            protected MediatorLiveData<Resource<FilterListingModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<FilterListingModel>>();
            }
        }.asLiveData();
    }

    /**
     * The file name is escaped and quoted before being placed in the deleteOrderUpdateImage
     * mutation.
     */
    public LiveData<Resource<FilterListingModel>> deleteOrderUpdateImage(String fileName) {
        String query = String.format("mutation{deleteOrderUpdateImage(fileName:\"%s\"){status{code,message,other_message}}}", escapeQueryValue(fileName));
        return new NetworkBoundResource<FilterListingModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<FilterListingModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<FilterListingModel>> createCall() {
                return mobileApiService.deleteOrderUpdateImage(getUserId(), query, getSessionId());
            }

            @Override
            protected MediatorLiveData<Resource<FilterListingModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<FilterListingModel>>();
            }
        }.asLiveData();
    }

    /**
     * request_type is escaped and quoted; the same reasons endpoint serves whatever request type
     * the caller names and returns id and reason pairs.
     */
    public LiveData<Resource<FilterListingModel>> getCancellationReasons(String request_type) {
        String query = "query{getReasons(request_type:\""+escapeQueryValue(request_type)+"\"){"
                + "status { code message other_message } reason_list { id reason }}}";
        return new NetworkBoundResource<FilterListingModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<FilterListingModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<FilterListingModel>> createCall() {
                return mobileApiService.getReasons(getUserId(),query,getSessionId());
            }

            @Override
            protected MediatorLiveData<Resource<FilterListingModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<FilterListingModel>>();
            }
        }.asLiveData();
    }

    public LiveData<Resource<AddressTypeConfig>> getAddressTypeConfig() {
        return new NetworkBoundResource<AddressTypeConfig>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<AddressTypeConfig>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<AddressTypeConfig>> createCall() {
                return mobileApiService.getAddressTypeConfig();
            }

            @Override
            protected MediatorLiveData<Resource<AddressTypeConfig>> getResultLiveData() {
                return new MediatorLiveData<Resource<AddressTypeConfig>>();
            }
        }.asLiveData();
    }

    /**
     * Takes no arguments; the request depends only on the service's base URL and client.
     */
    public LiveData<Resource<ConfigModel>> getConfig() {
        return new NetworkBoundResource<ConfigModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<ConfigModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<ConfigModel>> createCall() {
                return mobileApiService.getConfig();
            }

            @Override
            protected MediatorLiveData<Resource<ConfigModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<ConfigModel>>();
            }
        }.asLiveData();
    }

    /**
     * Both arguments are forwarded as given, with no null filtering of the kind getPincodeFeatures
     * does.
     */
    public LiveData<Resource<StorePickupResponse>> getStorePickupDetails(String combinedSku, String storeSlug) {
        return new NetworkBoundResource<StorePickupResponse>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<StorePickupResponse>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<StorePickupResponse>> createCall() {
                return mobileApiService.getStorePickupDetails(combinedSku, storeSlug);
            }

            @Override
            protected MediatorLiveData<Resource<StorePickupResponse>> getResultLiveData() {
                return new MediatorLiveData<Resource<StorePickupResponse>>();
            }
        }.asLiveData();
    }

    /**
     * All four values are forwarded in the order received: combined sku, store slug, pincode,
     * delivery date.
     */
    public LiveData<Resource<StorePickupSlotsModel>> getStorePickupOptions(String combinedSku,String storeSlug,String pincode, String deliveryDate) {
        return new NetworkBoundResource<StorePickupSlotsModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<StorePickupSlotsModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<StorePickupSlotsModel>> createCall() {
                return mobileApiService.getStorePickupOptions(combinedSku,storeSlug,pincode,deliveryDate);
            }

            @Override
            protected MediatorLiveData<Resource<StorePickupSlotsModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<StorePickupSlotsModel>>();
            }
        }.asLiveData();
    }

    /**
     * Sends both the stored cart hash id, read when createCall runs, and the cartId argument.
     */
    public LiveData<Resource<CartInfoModel>> getCartInfoById(String cartId) {
        return new NetworkBoundResource<CartInfoModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<CartInfoModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<CartInfoModel>> createCall() {
                return mobileApiService.getCartInfoById(getCartHashId(), cartId);
            }

            @Override
            protected MediatorLiveData<Resource<CartInfoModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<CartInfoModel>>();
            }
        }.asLiveData();
    }

    /**
     * Forwards the fields from lastName onward, in the same order, to the service's
     * getProfileStatus; no query string is built here.
     */
    public LiveData<Resource<ProfileStatusModel>> getProfileStatus(String firstName, String lastName, String email, String phone, String countryCode,
                                                                   String day, String month, String year, String pincode, String message,
                                                                   String storeSlug,String params) {
        return new NetworkBoundResource<ProfileStatusModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<ProfileStatusModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<ProfileStatusModel>> createCall() {
                return mobileApiService.getProfileStatus(lastName, email, phone, countryCode,
                        day, month, year, pincode, message, storeSlug, params);
            }

            @Override
            protected MediatorLiveData<Resource<ProfileStatusModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<ProfileStatusModel>>();
            }
        }.asLiveData();
    }

    /**
     * Resend and verify take the same phone and alternate number pair; verifyProfileCompletionOtp
     * adds the OTP code.
     */
    public LiveData<Resource<ProfileCompletionResendOtpModel>> resendProfileCompletionOtp(String phone, String alternateNumber) {
        return new NetworkBoundResource<ProfileCompletionResendOtpModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<ProfileCompletionResendOtpModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<ProfileCompletionResendOtpModel>> createCall() {
                return mobileApiService.resendProfileCompletionOtp(phone, alternateNumber);
            }

            @Override
            protected MediatorLiveData<Resource<ProfileCompletionResendOtpModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<ProfileCompletionResendOtpModel>>();
            }
        }.asLiveData();
    }

    /**
     * email and query are passed through unchanged; no escaping is done here.
     */
    public LiveData<Resource<ProfileCompletionDetailModel>> getProfileCompletionDetail(String email, String query) {
        return new NetworkBoundResource<ProfileCompletionDetailModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<ProfileCompletionDetailModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<ProfileCompletionDetailModel>> createCall() {
                return mobileApiService.getProfileCompletionDetail(email, query);
            }

            @Override
            protected MediatorLiveData<Resource<ProfileCompletionDetailModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<ProfileCompletionDetailModel>>();
            }
        }.asLiveData();
    }

    /**
     * Chooses the endpoint by the stored user id: exactly "0", compared without regard to case, is
     * treated as a guest and goes to getGuestCartId, and any other id goes to getCustomerCartId.
     * Both receive the id and the preference locale, read when createCall runs, and getUserId must
     * not be null here.
     */
    public LiveData<Resource<CartIdModel>> getCartId() {
        return new NetworkBoundResource<CartIdModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<CartIdModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<CartIdModel>> createCall() {
                return !getUserId().equalsIgnoreCase("0") ? mobileApiService.getCustomerCartId(getUserId(), sessionPreferences.getLocale()) :
                        mobileApiService.getGuestCartId(getUserId(), sessionPreferences.getLocale());
            }

            @Override
            protected MediatorLiveData<Resource<CartIdModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<CartIdModel>>();
            }
        }.asLiveData();
    }

    /**
     * The query map gets sku only when itemId is non-null, and size only when it is non-null and
     * not "0". Example: itemId SKU1 with size "0" sends sku alone, while size "7" sends both sku
     * and size.
     */
    public LiveData<Resource<CartInfoModel>> getCartInfo(String cartId, String itemId, String size, String storeSlug) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (itemId != null)
            hashMap.put("sku", itemId);
        if (size != null && !size.equalsIgnoreCase("0"))
            hashMap.put("size", size);


        return new NetworkBoundResource<CartInfoModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<CartInfoModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<CartInfoModel>> createCall() {
                return mobileApiService.getCartInfo(cartId, hashMap, storeSlug);
            }

            @Override
            protected MediatorLiveData<Resource<CartInfoModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<CartInfoModel>>();
            }
        }.asLiveData();
    }

    /**
     * The cart key comes from getStoredSearchValue, which holds the TAH cart id and is read when
     * createCall runs.
     */
    public LiveData<Resource<TahCartModel>> getTahCart(String localeValue) {
        return new NetworkBoundResource<TahCartModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<TahCartModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<TahCartModel>> createCall() {
                return mobileApiService.getTahCart(getStoredSearchValue(), localeValue);
            }

            @Override
            protected MediatorLiveData<Resource<TahCartModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<TahCartModel>>();
            }
        }.asLiveData();
    }

    /**
     * Only the locale passed in is sent; the preference locale is not used for this request.
     */
    public LiveData<Resource<TahSubCityModel>> getTahSubCities(String localeValue) {
        return new NetworkBoundResource<TahSubCityModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<TahSubCityModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<TahSubCityModel>> createCall() {
                return mobileApiService.getTahSubCities(localeValue);
            }

            @Override
            protected MediatorLiveData<Resource<TahSubCityModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<TahSubCityModel>>();
            }
        }.asLiveData();
    }

    /**
     * The cart hash id is read once when this method runs and captured, while the user id and
     * profile email are read when createCall runs; the fixed "customer" argument is sent with
     * them.
     */
    public LiveData<Resource<NewAddressBookModel>> getAddressBook(String customerId) {
        String cartHashId = getCartHashId();
        return new NetworkBoundResource<NewAddressBookModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<NewAddressBookModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<NewAddressBookModel>> createCall() {
                return mobileApiService.getAddressBook(getUserId(), cartHashId, "customer", getSessionId(), customerId);
            }

            @Override
            protected MediatorLiveData<Resource<NewAddressBookModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<NewAddressBookModel>>();
            }
        }.asLiveData();
    }

    /**
     * Shared slot for store delivery results, handled the same way as autoPopulateLiveData: each
     * new mediator overwrites the field and later calls read it back.
     */
    private MediatorLiveData<Resource<StoreDeliveryProductsModel>> storeDeliveryLiveData = new MediatorLiveData<>();

    /**
     * Sends two locale values: the locale argument and the preference locale read when createCall
     * runs.
     */
    public LiveData<Resource<StoreDeliveryProductsModel>> getStoreDeliveryProducts(String params, String locale) {
        return new NetworkBoundResource<StoreDeliveryProductsModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<StoreDeliveryProductsModel>> mediatorLiveData) {
                storeDeliveryLiveData = mediatorLiveData;
            }

            @Override
            protected LiveData<ApiResponse<StoreDeliveryProductsModel>> createCall() {
                return mobileApiService.getStoreDeliveryProducts(params,locale,sessionPreferences.getLocale());
            }

            @Override
            protected MediatorLiveData<Resource<StoreDeliveryProductsModel>> getResultLiveData() {
                return storeDeliveryLiveData;
            }
        }.asLiveData();
    }

    /**
     * Each payment method captures the cart hash id when it is called, so a cart id change after
     * the call but before the request starts does not alter what is sent.
     */
    public LiveData<Resource<PaymentModel>> submitPaymentForSession(String s, String phoneCode, String token) {
        String cartHashId = getCartHashId();
        return new NetworkBoundResource<PaymentModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<PaymentModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<PaymentModel>> createCall() {
                return mobileApiService.submitPaymentForSession(cartHashId, s, phoneCode, token);
            }

            @Override
            protected MediatorLiveData<Resource<PaymentModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<PaymentModel>>();
            }
        }.asLiveData();
    }

    /**
     * Sends only the billing fields, with the region id taken from getBillingRegionIdOrZero,
     * followed by a literal 0 and then id.
     */
    public LiveData<Resource<PaymentModel>> submitPaymentWithDetailsId(String token, AssociateAddressRequestModel associateAddressRequestModel, String id) {
        String cartHashId = getCartHashId();
        return new NetworkBoundResource<PaymentModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<PaymentModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<PaymentModel>> createCall() {
                return mobileApiService.submitPaymentWithDetailsId(cartHashId,
                        token,
                        associateAddressRequestModel.getBillingFirstName(),
                        associateAddressRequestModel.getBillingLastName(),
                        associateAddressRequestModel.getBillingStreet(),
                        associateAddressRequestModel.getBillingCity(),
                        associateAddressRequestModel.getBillingRegion(),
                        associateAddressRequestModel.getBillingRegionIdOrZero(),
                        associateAddressRequestModel.getBillingPincode(),
                        associateAddressRequestModel.getBillingCountryId(),
                        associateAddressRequestModel.getBillingTelephone(),
                        0,
                        id);
            }

            @Override
            protected MediatorLiveData<Resource<PaymentModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<PaymentModel>>();
            }
        }.asLiveData();
    }

    /**
     * Goes to submitPaymentAddresses, the same endpoint as submitPaymentWithDetails, but fills
     * both address groups with the shipping fields and sends 1 where that method sends 0.
     */
    public LiveData<Resource<PaymentModel>> submitPaymentForAddress(AssociateAddressRequestModel associateAddressRequestModel, String id) {
        String cartHashId = getCartHashId();
        return new NetworkBoundResource<PaymentModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<PaymentModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<PaymentModel>> createCall() {
                return mobileApiService.submitPaymentAddresses(cartHashId,
                        associateAddressRequestModel.getShippingFirstName(),
                        associateAddressRequestModel.getShippingLastName(),
                        associateAddressRequestModel.getShippingStreet(),
                        associateAddressRequestModel.getShippingCity(),
                        associateAddressRequestModel.getShippingRegion(),
                        associateAddressRequestModel.getShippingRegionIdOrZero(),
                        associateAddressRequestModel.getShippingPincode(),
                        associateAddressRequestModel.getShippingCountryId(),
                        associateAddressRequestModel.getShippingTelephone(),
                        associateAddressRequestModel.getShippingFirstName(),
                        associateAddressRequestModel.getShippingLastName(),
                        associateAddressRequestModel.getShippingStreet(),
                        associateAddressRequestModel.getShippingCity(),
                        associateAddressRequestModel.getShippingRegion(),
                        associateAddressRequestModel.getShippingRegionIdOrZero(),
                        associateAddressRequestModel.getShippingPincode(),
                        associateAddressRequestModel.getShippingCountryId(),
                        associateAddressRequestModel.getShippingTelephone(),
                        1,
                        associateAddressRequestModel.getShippingAddressPref(),
                        id);
            }

            @Override
            protected MediatorLiveData<Resource<PaymentModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<PaymentModel>>();
            }
        }.asLiveData();
    }

    /**
     * Sends the shipping fields plus the chosen address id addId, a literal 0, the shipping
     * address preference and the token.
     */
    public LiveData<Resource<PaymentModel>> submitPaymentWithAddressId(AssociateAddressRequestModel associateAddressRequestModel, String addId, String token) {
        String cartHashId = getCartHashId();
        return new NetworkBoundResource<PaymentModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<PaymentModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<PaymentModel>> createCall() {
                return mobileApiService.submitPaymentWithAddressId(cartHashId,
                        associateAddressRequestModel.getShippingFirstName(),
                        associateAddressRequestModel.getShippingLastName(),
                        associateAddressRequestModel.getShippingStreet(),
                        associateAddressRequestModel.getShippingCity(),
                        associateAddressRequestModel.getShippingRegion(),
                        associateAddressRequestModel.getShippingRegionIdOrZero(),
                        associateAddressRequestModel.getShippingPincode(),
                        associateAddressRequestModel.getShippingCountryId(),
                        associateAddressRequestModel.getShippingTelephone(),
                        addId,
                        0,
                        associateAddressRequestModel.getShippingAddressPref(),
                        token);
            }

            @Override
            protected MediatorLiveData<Resource<PaymentModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<PaymentModel>>();
            }
        }.asLiveData();
    }

    /**
     * Sends the shipping group first and the billing group second, then 0, the shipping address
     * preference and id.
     */
    public LiveData<Resource<PaymentModel>> submitPaymentWithDetails(AssociateAddressRequestModel associateAddressRequestModel, String id) {
        String cartHashId = getCartHashId();
        return new NetworkBoundResource<PaymentModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<PaymentModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<PaymentModel>> createCall() {
                return mobileApiService.submitPaymentAddresses(cartHashId,
                        associateAddressRequestModel.getShippingFirstName(),
                        associateAddressRequestModel.getShippingLastName(),
                        associateAddressRequestModel.getShippingStreet(),
                        associateAddressRequestModel.getShippingCity(),
                        associateAddressRequestModel.getShippingRegion(),
                        associateAddressRequestModel.getShippingRegionIdOrZero(),
                        associateAddressRequestModel.getShippingPincode(),
                        associateAddressRequestModel.getShippingCountryId(),
                        associateAddressRequestModel.getShippingTelephone(),
                        associateAddressRequestModel.getBillingFirstName(),
                        associateAddressRequestModel.getBillingLastName(),
                        associateAddressRequestModel.getBillingStreet(),
                        associateAddressRequestModel.getBillingCity(),
                        associateAddressRequestModel.getBillingRegion(),
                        associateAddressRequestModel.getBillingRegionIdOrZero(),
                        associateAddressRequestModel.getBillingPincode(),
                        associateAddressRequestModel.getBillingCountryId(),
                        associateAddressRequestModel.getBillingTelephone(),
                        0,
                        associateAddressRequestModel.getShippingAddressPref(),
                        id);
            }

            @Override
            protected MediatorLiveData<Resource<PaymentModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<PaymentModel>>();
            }
        }.asLiveData();
    }

    /**
     * Sends s right after the cart hash id, then the billing fields only, with a literal 0 before
     * phoneCode.
     */
    public LiveData<Resource<PaymentModel>> submitPaymentForCart(String s, AssociateAddressRequestModel associateAddressRequestModel, String phoneCode) {
        String cartHashId = getCartHashId();
        return new NetworkBoundResource<PaymentModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<PaymentModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<PaymentModel>> createCall() {
                return mobileApiService.submitPaymentForCart(cartHashId,
                        s,
                        associateAddressRequestModel.getBillingFirstName(),
                        associateAddressRequestModel.getBillingLastName(),
                        associateAddressRequestModel.getBillingStreet(),
                        associateAddressRequestModel.getBillingCity(),
                        associateAddressRequestModel.getBillingRegion(),
                        associateAddressRequestModel.getBillingRegionIdOrZero(),
                        associateAddressRequestModel.getBillingPincode(),
                        associateAddressRequestModel.getBillingCountryId(),
                        associateAddressRequestModel.getBillingTelephone(),
                        0,
                        phoneCode);
            }

            @Override
            protected MediatorLiveData<Resource<PaymentModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<PaymentModel>>();
            }
        }.asLiveData();
    }

    /**
     * Sends only the cart hash id, s, phoneCode and id, with no address fields.
     */
    public LiveData<Resource<PaymentModel>> submitPaymentByCart(String s, String phoneCode, String id) {
        String cartHashId = getCartHashId();
        return new NetworkBoundResource<PaymentModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<PaymentModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<PaymentModel>> createCall() {
                return mobileApiService.submitPaymentByCart(cartHashId, s, phoneCode, id);
            }

            @Override
            protected MediatorLiveData<Resource<PaymentModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<PaymentModel>>();
            }
        }.asLiveData();
    }

    /**
     * The service receives the mobile number before the email, the reverse of this method's
     * parameter order, followed by a fixed reason text.
     */
    public LiveData<Resource<NotifyModel>> notifyOutOfStock(String skuId, String name, String email, String mobileNumber) {
        return new NetworkBoundResource<NotifyModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<NotifyModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<NotifyModel>> createCall() {
                return mobileApiService.notifyOutOfStock(skuId, name, mobileNumber, email, "Out of Stock");
            }

            @Override
            protected MediatorLiveData<Resource<NotifyModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<NotifyModel>>();
            }
        }.asLiveData();
    }

    /**
     * Sends the user id, read when createCall runs, together with the sku.
     */
    public LiveData<Resource<RewardShayaPdModel>> getRewardShayaPd(String sku) {
        return new NetworkBoundResource<RewardShayaPdModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<RewardShayaPdModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<RewardShayaPdModel>> createCall() {
                return mobileApiService.getRewardShayaPd(getUserId(), sku);
            }

            @Override
            protected MediatorLiveData<Resource<RewardShayaPdModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<RewardShayaPdModel>>();
            }
        }.asLiveData();
    }


    /**
     * Goes to strapiService rather than mobileApiService and asks for the CMS section whose key
     * matches the fixed value, with each block's heading, mobile parameter and per-device image
     * URLs.
     */
    public LiveData<Resource<FilterListingModel>> getShayaPdWidgets() {
        return new NetworkBoundResource<FilterListingModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<FilterListingModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<FilterListingModel>> createCall() {
                return strapiService.getCmsSections("{"
                        + "cmssections(where:{ key:\"shaya_pd_widgets\"}){subsections{blocks{heading,mobileparam,images{deviceType,image {url}}}}}}");
            }

            @Override
            protected MediatorLiveData<Resource<FilterListingModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<FilterListingModel>>();
            }
        }.asLiveData();
    }

    /**
     * This and the next three search requests forward their arguments unchanged and add no user,
     * session or locale values.
     */
    public LiveData<Resource<SearchListingDataModel>> getSearchListing(String query, String params) {
        return new NetworkBoundResource<SearchListingDataModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<SearchListingDataModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<SearchListingDataModel>> createCall() {
                return mobileApiService.getSearchListing(query, params);
            }

            @Override
            protected MediatorLiveData<Resource<SearchListingDataModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<SearchListingDataModel>>();
            }
        }.asLiveData();
    }

    public LiveData<Resource<ArrayList<String>>> getStringList(String query) {
        return new NetworkBoundResource<ArrayList<String>>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<ArrayList<String>>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<ArrayList<String>>> createCall() {
                return mobileApiService.getStringList(query);
            }

            @Override
            protected MediatorLiveData<Resource<ArrayList<String>>> getResultLiveData() {
                return new MediatorLiveData<Resource<ArrayList<String>>>();
            }
        }.asLiveData();
    }

    public LiveData<Resource<SearchsuggestionsModel>> getSearchSuggestions(String query) {
        return new NetworkBoundResource<SearchsuggestionsModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<SearchsuggestionsModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<SearchsuggestionsModel>> createCall() {
                return mobileApiService.getSearchSuggestions(query);
            }

            @Override
            protected MediatorLiveData<Resource<SearchsuggestionsModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<SearchsuggestionsModel>>();
            }
        }.asLiveData();
    }

    public LiveData<Resource<CommonSearchModel>> getCommonSearch(String query, String params) {
        return new NetworkBoundResource<CommonSearchModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<CommonSearchModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<CommonSearchModel>> createCall() {
                return mobileApiService.getCommonSearch(query, params);
            }

            @Override
            protected MediatorLiveData<Resource<CommonSearchModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<CommonSearchModel>>();
            }
        }.asLiveData();
    }

    /**
     * Built for productService: asks for up to 12 products similar to the single escaped sku,
     * starting at offset 0, with price, discount, inventory and media fields.
     */
    public LiveData<Resource<FilterListingModel>> getSimilarProducts(String comboSku) {
        String query = "query{getSimilarProducts(skus:[{sku:\"" + escapeQueryValue(comboSku) + "\"}],limit:12,offset:0,visibility:shaya){products{name,sku,url,formatted_price,formatted_special_price,product_type,collections,discount_percent,inventory,media{type,url}}}}";
        return new NetworkBoundResource<FilterListingModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<FilterListingModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<FilterListingModel>> createCall() {
                return productService.getSimilarProducts(query);
            }

            @Override
            protected MediatorLiveData<Resource<FilterListingModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<FilterListingModel>>();
            }
        }.asLiveData();
    }

    /**
     * The query text is built inside createCall, so it is assembled when the request starts; media
     * is limited to the four listed types.
     */
    public LiveData<Resource<FilterListingModel>> getProductsBySku(String comboSku) {
        return new NetworkBoundResource<FilterListingModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<FilterListingModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<FilterListingModel>> createCall() {
                return productService.getProducts("query{getProducts(skus:[{sku:\"" + escapeQueryValue(comboSku) + "\"}],visibility:shaya,media_types:[\"model\",\"base\",\"pd\",\"video\"]){products{sku,name,category,collections,description,formatted_price,formatted_special_price, discount_percent, height, width, size_description, url, out_of_stock,price,product_type,size,weight,inventory,product_type,offer{from,to,text},special_price, mrp_tax_text, media{type,url}}}}");
            }

            @Override
            protected MediatorLiveData<Resource<FilterListingModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<FilterListingModel>>();
            }
        }.asLiveData();
    }

    public LiveData<Resource<ProfileCompletionVerifyOtpModel>> verifyProfileCompletionOtp(String phoneNumber, String alternatePhoneNumber, String otpCode) {
        return new NetworkBoundResource<ProfileCompletionVerifyOtpModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<ProfileCompletionVerifyOtpModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<ProfileCompletionVerifyOtpModel>> createCall() {
                return mobileApiService.verifyProfileCompletionOtp(phoneNumber, alternatePhoneNumber, otpCode);
            }

            @Override
            protected MediatorLiveData<Resource<ProfileCompletionVerifyOtpModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<ProfileCompletionVerifyOtpModel>>();
            }
        }.asLiveData();
    }

    /**
     * The query goes through unchanged and the response is read as a list of widgets.
     */
    public LiveData<Resource<ArrayList<SearchWidgetModel>>> getSearchWidgets(String query) {
        return new NetworkBoundResource<ArrayList<SearchWidgetModel>>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<ArrayList<SearchWidgetModel>>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<ArrayList<SearchWidgetModel>>> createCall() {
                return mobileApiService.getSearchWidgets(query);
            }

            @Override
            protected MediatorLiveData<Resource<ArrayList<SearchWidgetModel>>> getResultLiveData() {
                return new MediatorLiveData<Resource<ArrayList<SearchWidgetModel>>>();
            }
        }.asLiveData();
    }

    /**
     * Takes no arguments and reads the response as a list of options.
     */
    public LiveData<Resource<ArrayList<TabMoreOptionsModel>>> getMoreOptions() {
        return new NetworkBoundResource<ArrayList<TabMoreOptionsModel>>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<ArrayList<TabMoreOptionsModel>>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<ArrayList<TabMoreOptionsModel>>> createCall() {
                return mobileApiService.getMoreOptions();
            }

            @Override
            protected MediatorLiveData<Resource<ArrayList<TabMoreOptionsModel>>> getResultLiveData() {
                return new MediatorLiveData<Resource<ArrayList<TabMoreOptionsModel>>>();
            }
        }.asLiveData();
    }

    /**
     * Reads the cart hash id and the preference locale when createCall runs, unlike
     * getAddressBook, which captures the hash id when it is called.
     */
    public LiveData<Resource<NewAddressBookModel>> getNewAddressBook(String storeId, String lang) {
        return new NetworkBoundResource<NewAddressBookModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<NewAddressBookModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<NewAddressBookModel>> createCall() {
                return mobileApiService.getNewAddressBook(getCartHashId(), storeId, lang, sessionPreferences.getLocale());
            }

            @Override
            protected MediatorLiveData<Resource<NewAddressBookModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<NewAddressBookModel>>();
            }
        }.asLiveData();
    }

    /**
     * customerId comes from the caller, not from the stored user id.
     */
    public LiveData<Resource<RewardzLandingModel>> getRewardzLanding(String customerId) {
        return new NetworkBoundResource<RewardzLandingModel>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<RewardzLandingModel>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<RewardzLandingModel>> createCall() {
                return mobileApiService.getRewardzLanding(customerId);
            }

            @Override
            protected MediatorLiveData<Resource<RewardzLandingModel>> getResultLiveData() {
                return new MediatorLiveData<Resource<RewardzLandingModel>>();
            }
        }.asLiveData();
    }

    /**
     * Uses a plain Retrofit Call instead of NetworkBoundResource, so the returned LiveData holds
     * the raw list with no loading or error state around it.
     */
    public LiveData<ArrayList<PartnershipLandingWidget>> getPartnershipLandingWidgets() {
        MutableLiveData<ArrayList<PartnershipLandingWidget>> data = new MutableLiveData<>();

        Call<ArrayList<PartnershipLandingWidget>> landingWidgets = mobileApiService.getPartnershipLandingWidgets();
        // Retrofit on Android delivers enqueue callbacks on the main thread, which lets these
        // callbacks use setValue rather than postValue.
        landingWidgets.enqueue(new Callback<ArrayList<PartnershipLandingWidget>>() {
            @Override
            public void onResponse(Call<ArrayList<PartnershipLandingWidget>> call, retrofit2.Response<ArrayList<PartnershipLandingWidget>> response) {
                // A non-successful HTTP status leaves data without any value, so observers receive
                // nothing; only a failure reaching onFailure sets null.
                if (response.isSuccessful())
                    data.setValue(response.body());
            }

            @Override
            public void onFailure(Call<ArrayList<PartnershipLandingWidget>> call, Throwable t) {
                data.setValue(null);
            }
        });

        return data;
    }

    /**
     * customerid is added only for signed-in users, while guest_wishlist_id and sku are always
     * sent. A HashMap accepts a null guest wishlist id as a null entry.
     */
    public LiveData<Resource<WishListAddOrDelete>> addToWishlist(String itemSku) {
        HashMap<String, String> params = new HashMap<>();
        if (!isGuestUser()) {
            params.put("customerid", getUserId());
        }
        params.put("guest_wishlist_id", getGuestWishlistId());
        params.put("sku", itemSku);
        return new NetworkBoundResource<WishListAddOrDelete>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<WishListAddOrDelete>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<WishListAddOrDelete>> createCall() {
                return mobileApiService.addToWishlist(params);
            }

            @Override
            protected MediatorLiveData<Resource<WishListAddOrDelete>> getResultLiveData() {
                return new MediatorLiveData<Resource<WishListAddOrDelete>>();
            }
        }.asLiveData();
    }

    /**
     * Builds the same three-key map as addToWishlist and sends it to the remove endpoint.
     */
    public LiveData<Resource<WishListAddOrDelete>> removeFromWishlist(String itemSku) {
        HashMap<String, String> params = new HashMap<>();
        if (!isGuestUser()) {
            params.put("customerid", getUserId());
        }
        params.put("guest_wishlist_id", getGuestWishlistId());
        params.put("sku", itemSku);

        return new NetworkBoundResource<WishListAddOrDelete>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<WishListAddOrDelete>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<WishListAddOrDelete>> createCall() {
                return mobileApiService.removeFromWishlist(params);
            }

            @Override
            protected MediatorLiveData<Resource<WishListAddOrDelete>> getResultLiveData() {
                return new MediatorLiveData<Resource<WishListAddOrDelete>>();
            }
        }.asLiveData();
    }

    /**
     * The five text fields are escaped and quoted, while branding and transactional are inserted
     * unquoted, so their string forms, for example true or false, become literals in the mutation.
     */
    public LiveData<Resource<WhatsappOptinResponse>> optInWhatsapp(WhatsappOptinDetailModel model) {
        String query = String.format("mutation{optin(input:{mobile:\"%s\",email:\"%s\",isd_code:\"%s\",channel:\"%s\",flow:\"%s\",opt_in:{whatsapp:{branding:%s,transactional:%s}}}){status{code,message,other_message,error_fields}}}",
                escapeQueryValue(model.getMobile()), escapeQueryValue(model.getEmail()), escapeQueryValue(model.getIsdCode()), escapeQueryValue(model.getChannel()), escapeQueryValue(model.getFlow()), model.getBranding(), model.getTransactional());
        return new NetworkBoundResource<WhatsappOptinResponse>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<WhatsappOptinResponse>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<WhatsappOptinResponse>> createCall() {
                return mobileApiService.optInWhatsapp(query);
            }

            @Override
            protected MediatorLiveData<Resource<WhatsappOptinResponse>> getResultLiveData() {
                return new MediatorLiveData<Resource<WhatsappOptinResponse>>();
            }
        }.asLiveData();
    }

    /**
     * storeId is forwarded unchanged.
     */
    public LiveData<Resource<StoresResponse>> getStores(String storeId) {
        return new NetworkBoundResource<StoresResponse>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<StoresResponse>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<StoresResponse>> createCall() {
                return mobileApiService.getStores(storeId);
            }

            @Override
            protected MediatorLiveData<Resource<StoresResponse>> getResultLiveData() {
                return new MediatorLiveData<Resource<StoresResponse>>();
            }
        }.asLiveData();
    }

    // What the store pickup screens keep: the pincode, the TAH subcity, the chosen stores and the
    // callback form's contact details (phone, city and address under the keys setStoredPhone,
    // setStoredCity and getStoredAddressValue use).
    public String getSavedPincode() {
        // Returns the raw stored pincode, the value saveStoredPincode writes.
        return sessionPreferences.getPincodeRaw();
    }

    public void saveStoredPincode(String pincode) {
        sessionPreferences.setPincode(pincode);
    }

    /**
     * Resets only the pincode status to null; the pincode itself stays stored.
     */
    public void clearPincodeState() {
        sessionPreferences.setPincodeStatus(null);
    }

    /**
     * The subcity is stored under the tahCity key through storeCredentials.
     */
    public void saveTahSubCity(String subCity) {
        storeCredentials("tahCity", subCity);
    }

    /**
     * Serialises the custom data to JSON with a new Gson instance and stores the text under
     * tahCustomData; reading it back needs Gson and the same class.
     */
    public void saveTahCustomValue(com.symelix.android.models.TahCart.TAHCustomData tahCustomData) {
        storeCredentials("tahCustomData", new com.google.gson.Gson().toJson(tahCustomData));
    }

    /**
     * Same preference write as setStoredCount.
     */
    public void saveTahItemCount(int count) {
        sessionPreferences.setTahCartCount(count);
    }

    /**
     * All store names are kept as one string under storePickupStores; getSavedStoreList reads that
     * key back as stored.
     */
    public void saveStoreName(String storeNames) {
        storeCredentials("storePickupStores", storeNames);
    }

    public String getSavedStoreList() {
        return getStoredValueFor("storePickupStores");
    }

    /**
     * The store code goes under its own key, separate from the store name list.
     */
    public void saveStoreCode(String code) {
        storeCredentials("storePickupStoreCode", code);
    }

    public void saveName(String name) {
        storeCredentials("storePickupName", name);
    }

    public void saveEmail(String email) {
        storeCredentials("storePickupEmail", email);
    }

    public String getSavedName() {
        return getStoredValueFor("storePickupName");
    }

    public String getSavedEmail() {
        return getStoredValueFor("storePickupEmail");
    }

    /**
     * These four readers go through getStoredValueFor with fixed keys, so any key renamed here
     * must match the key used wherever that value is written.
     */
    public String getSavedPhone() {
        return getStoredValueFor("storedPhone");
    }

    public String getSavedCity() {
        return getStoredValueFor("storedCity");
    }

    public String getSavedState() {
        return getStoredValueFor("storedState");
    }

    public String getSavedAddress() {
        return getStoredValueFor("storedAddress");
    }

    /**
     * No parameters are sent, and the response body is read as a plain String.
     */
    public LiveData<Resource<String>> getStringResponse() {
        return new NetworkBoundResource<String>() {
            @Override
            protected void setResultLiveData(MediatorLiveData<Resource<String>> mediatorLiveData) {

            }

            @Override
            protected LiveData<ApiResponse<String>> createCall() {
                return mobileApiService.getStringResponse();
            }

            @Override
            protected MediatorLiveData<Resource<String>> getResultLiveData() {
                return new MediatorLiveData<Resource<String>>();
            }
        }.asLiveData();
    }

}
