/*
 * AppConstants holds static values shared by the whole process. Some are fixed strings: preference
 * and bundle keys, link parameter names and analytics event names. Others are mutable session
 * state, such as attribution fields, user traits, search lists and screen size, written by one
 * screen and read by another. The Retrofit clients are built once, when the class is first loaded.
 * The system properties that choose their base URLs are therefore read only at that moment and
 * must be set before anything touches this class; setting them later changes nothing.
 */
package com.symelix.android.Utils;

import com.nordalia.targetact.client.TargetActClient;
import com.symelix.android.models.CLTraits;
import com.symelix.android.models.UserModel.NordaliaPersonalisationModel;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * App-wide constants, preference keys and the state that screens share (attribution values, user
 * traits, screen size), and the Retrofit instances of the app's servers.
 * <p>
 * Each server's base URL comes from a system property, so that a run can point it at another host;
 * without one the production URL is used.
 */
public class AppConstants {

    /**
     * System.getProperty returns the default when the property is unset. An override is used
     * exactly as given, and Retrofit.Builder.baseUrl rejects a URL whose path does not end in a
     * slash, so an override needs the trailing slash.
     */
    public static final String MOBILE_API_URL = System.getProperty("symelix.mobileApiUrl", "https://mobile-api.shop.example/");
    public static final String GRAPHQL_URL = System.getProperty("symelix.graphqlUrl", "https://strapi.shop.example:3005/");
    public static final String SEGMENTATION_URL = System.getProperty("symelix.segmentationUrl", "https://productms.shop.example:3003/");
    public static final String BRANCH_API_URL = System.getProperty("symelix.branchApiUrl", "https://api2.branch.io/");

    /** Reads a response body as plain text for the String Retrofit instance. */
    private static final Converter.Factory STRING_CONVERTER = new Converter.Factory() {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Retrofit asks this factory for each response type. Returning null for anything but
            // String means a service on this instance whose method returns any other type finds no
            // converter, because this is the instance's only factory. ResponseBody::string reads
            // the whole body into memory as text.
            return type == String.class ? (Converter<ResponseBody, String>) ResponseBody::string : null;
        }
    };

    /**
     * Each instance takes its HTTP client from AppUtils.getOkHttpClient() and exactly one
     * converter factory, so every method of a service built from it must return a type that
     * factory can convert.
     */
    private static Retrofit build(String baseUrl, Converter.Factory converter) {
        return new Retrofit.Builder().baseUrl(baseUrl).client(AppUtils.getOkHttpClient()).addConverterFactory(converter).build();
    }

    /**
     * mobileApiRetrofit and retrofitString share the mobile API base URL but differ in converter.
     * Use retrofit or mobileApiRetrofit for Gson models, and retrofitString when the service
     * method returns a raw String.
     */
    public static final Retrofit mobileApiRetrofit = build(MOBILE_API_URL, GsonConverterFactory.create());
    /**
     * An alias, not a second client: retrofit and mobileApiRetrofit reference one instance, so
     * both share the same client and converter.
     */
    public static final Retrofit retrofit = mobileApiRetrofit;
    public static final Retrofit retrofitString = build(MOBILE_API_URL, STRING_CONVERTER);
    public static final Retrofit retrofitGraphql = build(GRAPHQL_URL, GsonConverterFactory.create());
    /**
     * retrofitGraphQLK and retrofitGraphql are the same instance, so either name reaches the
     * GraphQL base URL with Gson.
     */
    public static final Retrofit retrofitGraphQLK = retrofitGraphql;
    public static final Retrofit retrofit_Segmentation_API = build(SEGMENTATION_URL, GsonConverterFactory.create());
    public static final Retrofit branchRetrofit = build(BRANCH_API_URL, GsonConverterFactory.create());
    /**
     * Unlike the URLs this field is not final, so code can assign the key after class load. Only
     * the initial value comes from the system property.
     */
    public static String branchApiKey = System.getProperty("symelix.branchKey", "");

    // Bundle and preference keys
    public static final String SKU_KEY = "sku";
    public static final String SOURCE_APP_KEY = "source_app";
    public static final String VTO_PATH_KEY = "vto_path";
    public static final String VTO_OPEN_KEY = "vto_open";
    public static final String LAST_INDEX_KEY = "last_index";
    /**
     * The back-button keys are distinct strings from SKU_KEY, VTO_PATH_KEY, VTO_OPEN_KEY and
     * LAST_INDEX_KEY, so values saved under one set are not read back under the other.
     */
    public static final String backButtonSku = "back_button_sku";
    public static final String backButtonVtoPath = "back_button_vto_path";
    public static final String backButtonVtoOpen = "back_button_vto_open";
    public static final String backButtonLastIndex = "back_button_last_index";
    public static final String backPressAction = "back_press_action";
    public static final String KEY_ORDER_ID = "orderId";
    public static final String KEY_ORDER_STATUS = "orderStatus";
    public static final String DEFAULT_PREF_VALUE = "";
    public static final String DEFAULT_FORCE_UPDATE_VERSION = "0";
    public static final String shareProductNamesKey = "shareProductNames";
    public static final String shareProductLinksKey = "shareProductLinks";
    public static final String firstLaunchDone = "firstLaunchDone";
    public static final String reorderCartId = "reorderCartId";
    public static final String reorderOrderId = "reorderOrderId";
    public static final String reorderPaymentMethod = "reorderPaymentMethod";
    public static final String reorderPaymentType = "reorderPaymentType";
    public static final String shippingPincode = "shippingPincode";
    public static final String billingPincode = "billingPincode";
    public static final String shippingMobileNum = "shippingMobileNum";
    public static final String billingMobileNum = "billingMobileNum";
    /**
     * First-touch keys (branchFirst*) and current-session keys (branchSession*) are separate
     * strings, so storing one set leaves the other untouched.
     */
    public static final String branchFirstCampaign = "branchFirstCampaign";
    public static final String branchFirstChannel = "branchFirstChannel";
    public static final String branchFirstFeature = "branchFirstFeature";
    public static final String branchFirstStage = "branchFirstStage";
    public static final String branchFirstTags = "branchFirstTags";
    public static final String branchSessionCampaign = "branchSessionCampaign";
    public static final String branchSessionChannel = "branchSessionChannel";
    public static final String branchSessionFeature = "branchSessionFeature";
    public static final String branchSessionStage = "branchSessionStage";
    public static final String branchSessionTags = "branchSessionTags";
    public static final String branchSessionTagsCheckLength = "branchSessionTagsCheckLength";
    // Branch link parameter names
    public static final String tagCampaign = "~campaign";
    /**
     * Names starting with "~" are Branch's reserved analytics fields in link data. tagContent is a
     * plain UTM parameter name instead.
     */
    public static final String tagChannel = "~channel";
    public static final String tagFeature = "~feature";
    public static final String tagStage = "~stage";
    public static final String tagTags = "~tags";
    public static final String tagContent = "utm_content";
    public static final String customerMobileNumber = "mobile_number";

    // Values
    public static final String zeroValue = "0";
    /**
     * failValue and failureValue are different strings, so a comparison must use whichever one the
     * other side actually sends.
     */
    public static final String failValue = "fail";
    public static final String failureValue = "failure";
    public static final String YES = "Yes";
    public static final String defaultShippingStatus = "No";
    public static final String osName = "android";
    /**
     * Both are read once at class load from system properties, with "1.0" and "1" as defaults.
     * Nothing here reads the package manager, so without the properties these report the defaults.
     */
    public static final String appVersion = System.getProperty("symelix.appVersion", "1.0");
    public static final String versionCode = System.getProperty("symelix.versionCode", "1");
    public static String deviceType = "Mobile";
    public static String userAgent = "Symelix-Android";
    public static String defaultLocale = "en_IN";
    public static String naValue = "NA";
    /**
     * pushToken, pendingLink and pendingItems start as null, unlike recentSearchList and
     * searchHistory below, so readers must check them before use.
     */
    public static String pushToken;
    public static String pendingLink;
    public static ArrayList<String> pendingItems;
    /**
     * Both counters start at 0. For example, a test such as retryCount < maxRetries allows no
     * retry until maxRetries is assigned.
     */
    public static int retryCount;
    public static int maxRetries;
    public static boolean sessionExpired;
    /**
     * isEnabled is the only boolean here that starts true; sessionExpired starts false.
     */
    public static boolean isEnabled = true;

    // Screen size in pixels, set at start (MainApplication.onCreate): width (scrollPosition) and height (tabPosition)
    public static int scrollPosition = 1080;
    public static int tabPosition = 1920;
    /**
     * SCREEN_WIDTH, screenWidth and deviceWidth are independent fields that all start at 1080.
     * Assigning one does not change the others, so code that updates the width must set each field
     * its readers use.
     */
    public static int SCREEN_WIDTH = 1080;
    public static int screenWidth = 1080;
    public static int deviceWidth = 1080;

    // Attribution of the current session
    public static String directSource = "";
    /**
     * Every attribution field starts as an empty string rather than null, so it can be
     * concatenated or put into event properties without a null check.
     */
    public static String utmSource = "";
    public static String utmMedium = "";
    public static String utmCampaign = "";
    public static String utmContent = "";
    public static String utmTerm = "";
    public static String utmAdSource = "";
    /**
     * Both lists are created once at class load and shared, so an add or clear by any caller is
     * seen everywhere. Nothing here bounds their size.
     */
    public static ArrayList<String> recentSearchList = new ArrayList<>();
    public static ArrayList<String> searchHistory = new ArrayList<>();

    // User traits and properties that analytics events carry
    public static CLTraits traitsModel = new CLTraits();
    /**
     * clTraits and apiTraits start null, while traitsModel and analyticsHelper are created
     * eagerly. Each pair holds two separate objects, not aliases of one.
     */
    public static CLTraits clTraits;
    /**
     * analyticsHelper is an ApiTraits and therefore itself a HashMap, so it can be passed wherever
     * a map of traits is expected.
     */
    public static ApiTraits analyticsHelper = new ApiTraits();
    public static ApiTraits apiTraits;
    public static HashMap<String, String> cachedValues = new HashMap<>();
    public static HashMap<String, Object> nordaliaPropertyHash = new HashMap<>();
    /**
     * targetActClient stays null until code assigns it, so callers must check it first.
     */
    public static TargetActClient targetActClient;
    public static ArrayList<NordaliaPersonalisationModel> personalisationModels = new ArrayList<>();

    public enum ContactType { MOBILE, EMAIL }

    /**
     * Several names here are aliases. RegisterUser and REGISTERED_USER equal registeredUserType,
     * and GuestUser and GUEST_USER equal guestUserType. Guest is the different string "Guest", so
     * it does not compare equal to GUEST_USER.
     */
    public static class UserType {
        public static final UserType INSTANCE = new UserType();
        public static final String registeredUserType = "Registered User";
        public static final String guestUserType = "Guest User";
        public static final String platformAndroid = "Android";
        public static final String platformName = "App";
        public static final String RegisterUser = registeredUserType;
        public static final String REGISTERED_USER = registeredUserType;
        public static final String Guest = "Guest";
        public static final String GuestUser = guestUserType;
        public static final String GUEST_USER = guestUserType;
        public static final String PLATFORM_ANDROID = platformAndroid;
        public static final String PLATFORM_NAME = platformName;
        public static final String AndroidMobile = "Android Mobile";
        public static final String AndroidTablet = "Android Tablet";

        /**
         * The getters return the static constants, so INSTANCE carries no state of its own. Any
         * code holding an object reference to it reads the same values.
         */
        public String getRegisteredUserType() { return registeredUserType; }

        public String getGuestUserType() { return guestUserType; }

        public String getPlatformAndroid() { return platformAndroid; }

        public String getPlatformName() { return platformName; }
    }

    public static class SearchAttributes {
        /**
         * These reuse UserType's constants, so the user type in a search event compares equal to
         * the one UserType produces.
         */
        public static final String GUEST_USER = UserType.guestUserType;
        public static final String LOGGED_USER = UserType.registeredUserType;
        public static final String NATIVE = "Native";
        public static final String WEBVIEW = "WebView";
    }

    public static class Events {
        /**
         * These names follow the page-prefix scheme of AnalyticsEvents, but they are declared
         * separately and appear in neither list.
         */
        public static final String SEARCH_PAGE_VIEW = "SW_SearchPageView";
        public static final String VTO_CLICK = "PDP_VTOClick";
    }

    public static class EventName {
        /**
         * Points at AnalyticsEvents.swClickViewCart, so both names give "SW_ClickViewCart" and
         * stay equal if that constant changes.
         */
        public static final String swClickViewCart = AnalyticsEvents.swClickViewCart;
    }

    public static class NavigationTarget {
        public static final String WISHLIST = "Wishlist";
        public static final String SEARCH = "Search";
    }

    public static class OnBoardingEvent {
        public static final String SIGN_IN = "OB_SignIn";
        public static final String REGISTER = "OB_Register";
    }

    /** Event names: the prefix names the page (SW site-wide, HP home, LP listing, PDP product, CHK checkout, AP account). */
    public static class AnalyticsEvents {
        public static final String enterSplash = "SW_EnterSplash";
        public static final String swCartIcon = "SW_CartIcon";
        public static final String swChatIcon = "SW_ChatIcon";
        public static final String swClickCreateAccount = "SW_ClickCreateAccount";
        public static final String swClickSearchIcon = "SW_ClickSearchIcon";
        public static final String swClickToCallIcon = "SW_ClickToCallIcon";
        public static final String swClickViewCart = "SW_ClickViewCart";
        public static final String swClickWishlist = "SW_ClickWishlist";
        public static final String swForgotPasswordFailed = "SW_ForgotPasswordFailed";
        public static final String swForgotPasswordSuccess = "SW_ForgotPasswordSuccess";
        public static final String swLogIn = "SW_LogIn";
        public static final String swRegistrationCompleted = "SW_RegistrationCompleted";
        public static final String swRegistrationFailed = "SW_RegistrationFailed";
        public static final String swSearchIcon = "SW_SearchIcon";
        public static final String swSignInEmailError = "SW_SignInEmailError";
        public static final String swSignUp = "SW_SignUp";
        public static final String swSupportIcon = "SW_SupportIcon";
        public static final String swWishlistIcon = "SW_WishlistIcon";
        public static final String hpClickBanner = "HP_ClickBanner";
        public static final String hpRecommendation = "HP_Recommendation";
        public static final String lpCity = "LP_City";
        public static final String lpClickWishlist = "LP_ClickWishlist";
        public static final String lpFilter = "LP_Filter";
        public static final String lpProductClick = "LP_ProductClick";
        public static final String lpSort = "LP_Sort";
        public static final String lpStore = "LP_Store";
        public static final String ldpCgcSendOtp = "LDP_CGCSendOTP";
        public static final String ldpTahChatIcon = "LDP_TAHChatIcon";
        public static final String ldpTahClickToCallIcon = "LDP_TAHClickToCallIcon";
        public static final String pdpAddToWishlist = "PDP_AddToWishlist";
        public static final String pdpCertificationClick = "PDP_CertificationClick";
        public static final String pdpCheckout = "PDP_Checkout";
        public static final String pdpDeliveryPincodeChange = "PDP_DeliveryPincodeChange";
        public static final String pdpDeliveryPincodeCheck = "PDP_DeliveryPincodeCheck";
        public static final String pdpDownloadVto = "PDP_DownloadVTO";
        public static final String pdpEddTimerTnc = "PDP_EDDTimerTnC";
        public static final String pdpGoBack = "PDP_GoBack";
        public static final String pdpInitiateCustomise = "PDP_InitiateCustomise";
        public static final String pdpNotifyMe = "PDP_NotifyMe";
        public static final String pdpSeeMoreDetails = "PDP_SeeMoreDetails";
        public static final String pdpTahCheckout = "PDP_TAHCheckout";
        public static final String pdpViewProduct = "PDP_ViewProduct";
        public static final String pdpViewProductInCart = "PDP_ViewProductInCart";
        public static final String podpDay = "PODP_Day";
        public static final String podpWeek = "PODP_Week";
        public static final String chkActionOnSuccessPage = "CHK_ActionOnSuccessPage";
        public static final String chkEncircleLogin = "CHK_EncircleLogin";
        public static final String chkEncircleRegister = "CHK_EncircleRegister";
        public static final String chkEnterCheckoutPage = "CHK_EnterCheckoutPage";
        public static final String chkEnterLoginPage = "CHK_EnterLoginPage";
        public static final String chkExitLoginPage = "CHK_ExitLoginPage";
        public static final String chkExitPaymentOption = "CHK_ExitPaymentOption";
        public static final String chkFinalOrder = "CHK_FinalOrder";
        public static final String chkPaymentModeAvailable = "CHK_PaymentModeAvailable";
        public static final String chkPopApplyPop = "CHK_POPApplyPOP";
        public static final String chkRemoveXclPoints = "CHK_RemoveXCLPoints";
        public static final String chkRetryPayment = "CHK_RetryPayment";
        public static final String chkSubPaymentMode = "CHK_SubPaymentMode";
        public static final String chkViewCheckoutConfirmation = "CHK_ViewCheckoutConfirmation";
        public static final String apClickEditOrder = "AP_ClickEditOrder";
        public static final String apClickTrackItem = "AP_ClickTrackItem";
        public static final String apClickWishlist = "AP_ClickWishlist";
        public static final String apViewPage = "AP_ViewPage";
        public static final String tahFailure = "TAH_Failure";
        public static final String tahSubmit = "TAH_Submit";
        public static final String tahSuccess = "TAH_Success";
        /**
         * From here on the names carry no page prefix. CHECK_PINCODE and PINCODE_CHECK are
         * different strings, so the two are recorded as separate events.
         */
        public static final String clickViewMore = "ClickViewMore";
        public static final String CHECK_PINCODE = "Check_Pincode";
        public static final String PINCODE_CHECK = "Pincode_Check";
        public static final String MENU_ITEM_CLICK = "Menu_Item_Click";
        public static final String ORDER_ACTION_CLICK = "Order_Action_Click";
        public static final String PRODUCT_DETAILS_VIEWED = "Product_Details_Viewed";
        public static final String PRODUCT_VIEWED = "Product_Viewed";
        public static final String SIMILAR_ITEM_CLICK = "Similar_Item_Click";
    }
}
