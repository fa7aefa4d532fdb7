/*
 * Turns an incoming link into a screen launch and then finishes itself, showing only a splash
 * layout while it routes. onCreate sets up preferences and the launch intent, and onResume passes
 * control to handleIncomingIntent. That method records campaign parameters, then either follows a
 * URI supplied by a push or hands the intent to handleLinkIntent. Custom-scheme links are mapped
 * by their last path segment in buildDeepLinkIntent to a MainActivity intent tagged with a
 * landingPageType extra; web links are mapped directly or after a server conversion. A separate
 * try-on path adds a SKU to the cart, creating a cart first when none exists, and either opens the
 * cart or hands the user to the companion try-on app, carrying state in the sku, vtoPath, vtoOpen,
 * backPressAction and optionsBundle fields.
 */
package com.symelix.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.symelix.android.R;
import com.symelix.android.Events.CriteoTracker;
import com.symelix.android.Events.MessageEvent;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.NordaliaManager;
import com.symelix.android.models.LinkConverterModel;
import com.symelix.android.models.cartModel.CartIdModel;
import com.symelix.android.models.cartModel.CartInfoModel;
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.symelix.android.mvvm.util.repos.SymelixRepository;
import com.google.firebase.messaging.RemoteMessage;
import com.rudderstack.android.sdk.core.RudderClient;
import com.rudderstack.android.sdk.core.RudderProperty;
import com.segment.analytics.Properties;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Also registered for callbacks from the push and event client; of those callbacks, only
 * onCustomAction and trackEvent act on what they receive.
 */
public class LinkDispatcherActivity extends CLBaseActivity implements com.nordalia.targetact.client.PushCallback, com.nordalia.targetact.client.EventCallback {

    /**
     * The link being routed, set by handleLinkIntent. Several builders read their query parameters
     * from this field rather than from the URI passed to buildDeepLinkIntent, so they depend on
     * handleLinkIntent having run first.
     */
    private Uri deepLinkUri;
    /**
     * The "SymelixPrefs" store, opened in onCreate and reopened in some try-on methods; holds
     * cartItemCount and wishlistId.
     */
    SharedPreferences prefs19;
    SharedPreferences.Editor prefsEditor;
    ConstraintLayout rootLayout;
    /**
     * Starts as an empty intent and is replaced by getIntent() in onCreate and again on every
     * onResume.
     */
    Intent launchIntent = new Intent();
    /**
     * Try-on state filled by handleBuyNowFromVto or routeVtoCartIntent and forwarded to the cart
     * screen or the try-on app.
     */
    String sku = "";
    Activity activity;
    /**
     * Switched to "VTOApp" only when a link's backPressAction query says so; nothing in this class
     * switches it back for the same instance.
     */
    String backPressAction = "RetailApp";
    String vtoPath = "";
    boolean vtoOpen = false;
    /**
     * Copied from the launch intent's options_bundle extra in handleLinkIntent, or left as an
     * empty bundle; forwarded to listing pages and to the try-on cart.
     */
    Bundle optionsBundle;
    /**
     * Set to true in openVtoApp once a stored wishlist id is found; gates the launch of the try-on
     * app.
     */
    boolean hasWishlistId = false;
    String referralSource = "NA";
    boolean flagUnused = false;


    /**
     * Builders in this class share one pattern: put the landingPageType string that MainActivity
     * reads, add any ids, and set FLAG_ACTIVITY_CLEAR_TOP so an existing MainActivity in the task
     * is brought forward with the screens above it cleared. Each one mutates and returns the
     * intent it is given.
     */
    private Intent buildHtoDetailsIntent(Intent i) {
        i.putExtra("landingPageType", "HTODetailsFragment");
        // hash_id comes from the deepLinkUri field; if the parameter is absent, the extra is null.
        i.putExtra("hash_id", deepLinkUri.getQueryParameter("hash_id"));
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return i;
    }

    private Intent buildHomeTryOnIntent(Intent i) {
        i.putExtra("landingPageType", "homeTryOnFragment");
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return i;

    }

    private Intent buildMyItemDetailsIntent(Intent i) {
        i.putExtra("landingPageType", "myItemDetailsFragment");
        // Both ids come from deepLinkUri, and either one may be null when the link omits it.
        String itemId = deepLinkUri.getQueryParameter("item_id");
        String hashId = deepLinkUri.getQueryParameter("hash_id");
        i.putExtra("item_id", itemId);
        i.putExtra("hash_id", hashId);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return i;
    }

    private Intent buildManageRefundIntent(Intent intent, String targetPage) {
        // targetPage is added only when non-null; the other builders that take a targetPage follow
        // the same rule.
        if (targetPage != null) {
            intent.putExtra("targetPage", targetPage);
        }
        intent.putExtra("landingPageType", "ManageRefundFragment");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    private Intent buildMyAccountIntent(Intent intent) {
        intent.putExtra("landingPageType", "MyAccountFragment");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }


    private Intent buildMyOrdersIntent(Intent i) {
        i.putExtra("landingPageType", "myOrdersFragment");
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return i;
    }

    private Intent buildMyOrderDetailsIntent(Intent i) {
        i.putExtra("landingPageType", "myOrderDetailsFragment");
        i.putExtra("hash_id", deepLinkUri.getQueryParameter("hash_id"));
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return i;
    }

    private Intent buildPopContainerIntent(Intent intent, String targetPage) {
        if (targetPage != null) {
            intent.putExtra("targetPage", targetPage);
        }
        intent.putExtra("landingPageType", "PopContainerPage");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    private Intent buildPopPassbookIntent(Intent intent, String targetPage) {

        // Logged-out users, where isLoginStatusZero is true, get the sign-up screen with the
        // PopSuccessPage source instead of the passbook, and no targetPage is set.
        if (AppUtils.isLoginStatusZero()) {
            intent.putExtra("landingPageType", "SignUpFragment");
            intent.putExtra("source", NavigationSource.PopSuccessPage.INSTANCE);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            return intent;
        }

        if (targetPage != null) {
            intent.putExtra("targetPage", targetPage);
        }

        intent.putExtra("landingPageType", "PopPassbookPageFragment");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }


    private Intent buildProductScannerIntent(Intent intent, String targetPage) {
        if (targetPage != null) {
            intent.putExtra("targetPage", targetPage);
        }
        intent.putExtra("landingPageType", "ProductScannerFragment");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    private Intent buildProfileCompletionIntent(Intent intent) {
        intent.putExtra("landingPageType", "profileCompletionForm");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }


    private Intent buildReferralLandingIntent(Intent intent, String targetPage) {

        if (targetPage != null) {
            intent.putExtra("targetPage", targetPage);
        }

        intent.putExtra("landingPageType", "ReferralLandingFragment");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }


    private Intent buildSignUpIntent(Intent intent, NavigationSource source) {
        // The NavigationSource tells the sign-up screen which screen the link asked for; it is
        // added only when non-null.
        if (source != null) {
            intent.putExtra("source", source);
        }
        intent.putExtra("landingPageType", "SignUpFragment");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    private Intent buildLoginSignUpTabsIntent(Intent intent, NavigationSource source) {
        if (source != null) {
            intent.putExtra("source", source);
        }
        intent.putExtra("landingPageType", "iLoginSignUpTabsFragment");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Same login landing type as buildLoginSignUpTabsIntent, but the requested detail's hash_id,
     * read from deepLinkUri, travels with it.
     */
    private Intent buildTahDetailLoginIntent(Intent intent, NavigationSource source) {
        if (source != null) {
            intent.putExtra("source", source);
        }
        intent.putExtra("landingPageType", "iLoginSignUpTabsFragment");
        String hashId = deepLinkUri.getQueryParameter("hash_id");
        intent.putExtra("hash_id", hashId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Login landing that also carries item_id and hash_id from deepLinkUri, so both ids of the
     * requested item reach the login screen.
     */
    private Intent buildItemDetailsLoginIntent(Intent intent, NavigationSource source) {
        if (source != null) {
            intent.putExtra("source", source);
        }
        intent.putExtra("landingPageType", "iLoginSignUpTabsFragment");
        String itemId = deepLinkUri.getQueryParameter("item_id");
        String hashId = deepLinkUri.getQueryParameter("hash_id");
        intent.putExtra("item_id", itemId);
        intent.putExtra("hash_id", hashId);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Login landing for an order detail; carries that order's hash_id from deepLinkUri.
     */
    private Intent buildMyOrdersDetailsLoginIntent(Intent intent, NavigationSource source) {
        if (source != null) {
            intent.putExtra("source", source);
        }
        intent.putExtra("landingPageType", "iLoginSignUpTabsFragment");
        String hashId = deepLinkUri.getQueryParameter("hash_id");
        intent.putExtra("hash_id", hashId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    private Intent buildStoreLocatorIntent(Intent intent, String source) {
        // The parameter called source is stored under the targetPage key.
        if (source != null) {
            intent.putExtra("targetPage", source);
        }
        intent.putExtra("landingPageType", "StoreLocatorFragment");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Adds sku to cartId on the server, then opens the cart with the cart animation and a
     * product-added toast. A network failure only shows a toast. An HTTP error goes to
     * handleCartError, which may reset the cart on a 424. Reached after a fresh cart is created in
     * handleCartCreated.
     */
    private void addToCartAndOpen(String cartId, String sku) {
        ApiRequests.addToCart(new ApiRequests.ResponseCallback() {
                                  @Override
                                  public void onSuccess(Response response) {
                                      Intent intent = new Intent(activity, ShoppingCartActivity.class);
                                      activity.startActivity(intent);
                                      activity.overridePendingTransition(R.anim.open_cart, R.anim.close_main);
                                      AppUtils.showShortToast(activity.getString(R.string.product_added), activity.getApplicationContext());
                                  }

                                  @Override
                                  public void onFailure(Throwable t) {
                                      AppUtils.showShortToast(activity.getString(R.string.check_network), activity.getApplicationContext());

                                  }

                                  @Override
                                  public void onError(Response response, Call call) {
                                      handleCartError(response.errorBody(), "addToCart", response.code());

                                  }
                              },
                cartId, sku, AppUtils.getLocale(getApplicationContext()));
    }

    /**
     * Buy-now variant used when a cart already exists. Success passes the cart body to
     * openCartWithSku. Failure or error passes null instead, which makes openCartWithSku fall back
     * to openVtoApp. The activity null checks keep late callbacks from touching a missing
     * activity.
     */
    private void fetchCartForVto(String cartId, String sku) {

        ApiRequests.addToCart(new ApiRequests.ResponseCallback<CartInfoModel>() {
                                  @Override
                                  public void onSuccess(Response<CartInfoModel> response) {

                                      openCartWithSku(response.body(), sku);

                                  }

                                  @Override
                                  public void onFailure(Throwable t) {
                                      if (activity != null) {
                                          AppUtils.showShortToast(activity.getString(R.string.check_network), activity.getApplicationContext());
                                          openCartWithSku(null, sku);
                                      }
                                  }

                                  @Override
                                  public void onError(Response<CartInfoModel> response, Call call) {
                                      if (activity != null) {
                                          // The error body is handed to AppUtils under a fixed
                                          // origin tag before the fallback runs.
                                          AppUtils.handleCartDeleteResponse(activity, response.errorBody(), "LinkDispatcherActivity_ActionForVTOApp", response.code());
                                          openCartWithSku(null, sku);
                                      }
                                  }
                              },
                cartId, sku, AppUtils.getLocale(getApplicationContext()));
    }

    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = activity.getPackageManager();
        boolean app_installed = false;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
            // the next line means the package is installed.
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }


    private Intent buildVideoListingIntent(Intent intent, String source) {
        if (source != null) {
            intent.putExtra("targetPage", source);
        }

        intent.putExtra("landingPageType", "VideoListingFragment");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }


    private void handleGeofence() {
        // Acts only on intents flagged from_geofence, reporting the push click with the current
        // session id and the store name; called from the push path of handleIncomingIntent.
        if (launchIntent.getBooleanExtra("from_geofence", false)) {
            String store_name = launchIntent.getStringExtra("store_name");
            String visitor_current_session_id = SymelixRepository.getInstance(getApplicationContext()).getSessionId();

            com.symelix.android.mvvm.util.repos.AnalyticsTracker.getInstance(getApplicationContext()).trackGeoClickPush(visitor_current_session_id, store_name);

        }

    }

    @Override
    protected int getLayoutResId() {
        // Only the splash layout is inflated, because this activity shows nothing of its own while
        // it routes.
        return R.layout.splash;
    }

    public Intent buildEmiIntent(Intent i) {
        i.putExtra("landingPageType", "emi");
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return i;
    }

    /**
     * The single-slot array lets the anonymous callback store the intent it builds. The callback
     * starts that screen and finishes the activity itself, rather than relying on the check in
     * handleLinkIntent after this call returns. A failure or an error response sends the original
     * link to the browser through openWebFallback.
     */
    private void resolveDeepLink(Intent[] categoryStore) {

        ApiRequests.convertLink(new ApiRequests.ResponseCallback<LinkConverterModel>() {
            @Override
            public void onSuccess(Response<LinkConverterModel> response) {
                // The converted link is mapped by its last segment just like a custom-scheme link.
                // A null result, from the buy-now or shopping-cart cases that start their own
                // navigation, starts nothing here.
                Uri link = Uri.parse(response.body().link);

                categoryStore[0] = buildDeepLinkIntent(link);
                if (categoryStore[0] != null) {
                    categoryStore[0].putExtra("is_from_deeplink_true", true);

                    startActivity(categoryStore[0]);
                    activity.finish();
                }

            }

            @Override
            public void onFailure(Throwable t) {
                openWebFallback(deepLinkUri);
            }

            @Override
            public void onError(Response response, Call call) {
                openWebFallback(deepLinkUri);
            }
        }, activity, deepLinkUri.toString());

    }

    public Intent buildSurveyIntent(Intent i) {

        i.putExtra("landingPageType", "surveyfragment");
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return i;
    }

    /**
     * Used for the orders web path, which needs no server conversion. The mapped intent is started
     * and the activity finished straight away.
     */
    private void launchDeepLink(Uri deepLink) {
        startActivity(buildDeepLinkIntent(deepLink));
        finish();
    }

    private boolean isOrdersPath(String path) {

        // Exact match ignoring case: "/MyAccount/Orders" matches, while "/myaccount/orders/" with
        // a trailing slash does not and goes to the server conversion instead.
        if (path.equalsIgnoreCase("/myaccount/orders")) {

            return true;
        }

        return false;
    }

    // Picks the target screen from the last path segment of the deep link.
    private Intent buildDeepLinkIntent(Uri uri) {
        Intent intentNull = null;
        // The segment is lowercased so matching ignores case; for example, a link ending in
        // "/My_Account" selects the "my_account" case.
        String lastSegment = uri.getLastPathSegment().toLowerCase();

        // When the recorded direct source contains the marker this condition checks, the whole
        // link is reported as a search event before routing.
        if (AppConstants.directSource.contains("criteo")) {
            CriteoTracker.trackSearch(this, uri.toString());
        }

        // Base intent shared by most cases: MainActivity carrying the link as data plus the
        // deep-link flag.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setData(uri);
        intent.putExtra("is_from_deeplink_true", true);
        switch (lastSegment) {
            // Returns null because this case starts its own flow through the cart calls; callers
            // start an intent only when it is non-null.
            case "buynowfromvtoapp":
                handleBuyNowFromVto(this, uri);
                return intentNull;
            case "my_account":
                // Gated cases follow this pattern: when AppUtils.isLoginStatusZero() is true, a
                // login or sign-up intent is returned instead, with a NavigationSource naming the
                // requested screen.
                if (AppUtils.isLoginStatusZero()) {
                    return buildLoginSignUpTabsIntent(intent, NavigationSource.MyAccountFragment.INSTANCE);
                }
                return buildMyAccountIntent(intent);

            case "emi":
                return buildEmiIntent(intent);
            case "tah_detail":
                if (AppUtils.isLoginStatusZero()) {
                    return buildTahDetailLoginIntent(intent, NavigationSource.TAHDetailFragment.INSTANCE);
                }
                return buildHtoDetailsIntent(intent);
            case "tah":
                return buildTahLandingIntent(intent);
            case "item_detail":
                if (AppUtils.isLoginStatusZero()) {
                    return buildItemDetailsLoginIntent(intent, NavigationSource.ItemDetailsFragment.INSTANCE);
                }
                return buildMyItemDetailsIntent(intent);
            case "tah_list":
                if (AppUtils.isLoginStatusZero()) {
                    return buildLoginSignUpTabsIntent(intent, NavigationSource.TAHListFragment.INSTANCE);
                }
                return buildHomeTryOnIntent(intent);
            case "gift_scan_page":
                if (AppUtils.isLoginStatusZero()) {
                    return buildSignUpIntent(intent, NavigationSource.ProductScannerPage.INSTANCE);
                }
                return buildProductScannerIntent(intent, "ProductScannerFragment");

            case "solitare":
                return buildSolitaireFormIntent(intent);
            case "gift":
                return buildGiftIntent(intent);
            case "abandonedcart":
                // Builds its own intent: the cart when the stored count is positive, the home page
                // otherwise.
                return routeCartOrHome(this, uri);
            case "cl_pop_passbook":
                return buildPopPassbookIntent(intent, "PopPassbookPageFragment");

            case "offer":
                if (AppUtils.isLoginStatusZero()) {
                    return buildLoginSignUpTabsIntent(intent, NavigationSource.MyOffersPageFragment.INSTANCE);
                }
                return buildMyOffersIntent(intent);
            case "home":
                return buildHomePageIntent(intent);
            // Both segments fall through to the same gated orders list.
            case "my_orders_list":
            case "orders":
                if (AppUtils.isLoginStatusZero()) {
                    return buildLoginSignUpTabsIntent(intent, NavigationSource.MyOrderFragment.INSTANCE);
                }
                return buildMyOrdersIntent(intent);

            // "lp" and "listing" share one builder; only lp, with newLp true, reads the sort,
            // filter, pincode and inventory parameters.
            case "lp":
                Log.d("check", "lp");
                return buildListingPageIntent(intent, true, uri);
            case "edit_listing_pin":
                return buildListingPageEditPincodeIntent(intent);
            case "listing":
                return buildListingPageIntent(intent, false, uri);
            case "pd":
                return buildProductDetailIntent(intent);
            case "order_detail":
                if (AppUtils.isLoginStatusZero()) {
                    return buildMyOrdersDetailsLoginIntent(intent, NavigationSource.MyOrdersDetailsFragment.INSTANCE);
                }
                return buildMyOrderDetailsIntent(intent);
            case "symelix_referral":

                return buildReferralLandingIntent(intent, "ReferralLandingFragment");

            case "editprofile":
                if (AppUtils.isLoginStatusZero()) {
                    return buildLoginSignUpTabsIntent(intent, NavigationSource.ProfileCompletionPage.INSTANCE);
                }
                return buildProfileCompletionIntent(intent);

            case "manage_refunds":
                if (AppUtils.isLoginStatusZero()) {
                    return buildLoginSignUpTabsIntent(intent, NavigationSource.ManageRefundFragment.INSTANCE);
                }
                return buildManageRefundIntent(intent, "ManageRefundFragment");

            case "surveyform":
                return buildSurveyIntent(intent);

            // Ignores the base intent and builds a fresh home intent from deepLinkUri.
            case "opentahcart":
                return buildHomeIntent(intent);
            case "openshoppingcart":
                // The return value is dropped because routeVtoCartIntent has already started the
                // next screen and finished this one.
                routeVtoCartIntent(this, uri);
                return intentNull;
            case "earring":
                return buildEarringIntent(intent);
            case "openwishlistcart":
                return buildWishlistIntent(intent);
            case "store":
                return buildStoreLocatorIntent(intent, "StoreLocatorFragment");
            case "wishlistpush":
                return buildWishlistPushIntent(intent);

            case "notificationcenter":
                return buildNotificationIntent(intent);

            case "register_offers":
                if (AppUtils.isLoginStatusZero()) {
                    return buildSignUpIntent(intent, NavigationSource.MyOffersPageFragment.INSTANCE);
                }
                return buildHomePageIntent(intent);

            case "productoftheday":
                return buildProductOfTheDayIntent(intent);

            case "shayalanding":
                return buildShayaLandingIntent(intent);

            case "shayalisting":
                // Builds a new intent instead of the base one, adding only the query values that
                // are not blank.
                return buildShayaListingIntent(this, uri);

            case "shayapd":
                return buildShayaPdpIntent(intent);

            case "cl_pop_landing":
                return buildPopContainerIntent(intent, "PopContainerPage");

            case "gift_video_list_page":
                if (AppUtils.isLoginStatusZero()) {
                    return buildSignUpIntent(intent, NavigationSource.VideoListingPage.INSTANCE);
                }
                return buildVideoListingIntent(intent, "VideoListingFragment");

            // Any unrecognised segment lands on the home page, so an unknown custom-scheme link
            // still leaves this splash.
            default:
                return buildHomePageIntent(intent);
        }
    }

    /**
     * Opens the link in the browser through the helper and finishes; used when server conversion
     * fails or returns an error.
     */
    public void openWebFallback(Uri deepLink) {
        AppUtils.openInChrome(this, deepLink.toString());
        finish();
    }


    public Intent buildGiftIntent(Intent intent) {
        intent.putExtra("landingPageType", "gift");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public Intent buildHomePageIntent(Intent intent) {
        intent.putExtra("landingPageType", "HomePageFragment");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public Intent buildEarringIntent(Intent intent) {
        intent.putExtra("landingPageType", "earring");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Same landing type as the listing page, plus a flag asking for pincode editing; the link's
     * query is not parsed here.
     */
    public Intent buildListingPageEditPincodeIntent(Intent intent) {
        intent.putExtra("landingPageType", "ListingPageFragment");
        intent.putExtra("options_bundle", optionsBundle);
        intent.putExtra("isFromDeeplinkToEditPincode", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public Intent buildListingPageIntent(Intent intent, Boolean newLp, Uri uri) {
        // refreshConfig runs before the extras are written.
        refreshConfig();

        intent.putExtra("landingPageType", "ListingPageFragment");
        intent.putExtra("options_bundle", optionsBundle);
        // newLp is passed on so the listing screen knows whether the deep-link parameters below
        // were supplied.
        intent.putExtra("newLp", newLp);
        Log.d("check", "new lp==" + newLp);
        // Example: for a link ending "lp?sort=price&filters=4,9&pincode=123456", the extras become
        // sort "price", filters [4, 9] and pincode "123456".
        if (newLp) {

            String filters = uri.getQueryParameter("filters");
            String inventoryList = uri.getQueryParameter("inventory_location_ids");
            if (uri.getQueryParameter("sort") != null) {
                intent.putExtra("listingBundleSort", uri.getQueryParameter("sort"));
            }

            if (filters != null) {
                ArrayList<Integer> filterIds = parseIntList(filters);
                Log.d("check", "filters==" + filterIds.toString());

                intent.putIntegerArrayListExtra("listingBundleFilters", filterIds);
            }
            if (uri.getQueryParameter("pincode") != null) {
                intent.putExtra("listingBundlePincode", uri.getQueryParameter("pincode"));
            }
            Log.d("check", "inventoryList Ids==" + inventoryList);
            if (uri.getQueryParameter("pincode") != null) {
                // The link's pincode is saved to app preferences only when none is stored yet; an
                // existing pincode is kept.
                if (AppPreferences.getExistingInstance().getStringWithDefault("pincode", "").equals("")) {
                    AppPreferences.getExistingInstance().setStringForKey("pincode", uri.getQueryParameter("pincode"));
                }
            }

            if (inventoryList != null) {
                intent.putIntegerArrayListExtra("listingBundleInventoryIds", parseIntList(inventoryList));
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Turns a comma-separated string into integers: "3,7,12" gives [3, 7, 12] and "5" gives [5].
     * Integer.parseInt throws NumberFormatException on any empty or non-numeric piece, such as the
     * middle of "1,,2", and the exception propagates to the caller.
     */
    private static ArrayList<Integer> parseIntList(String queryParameter) {
        ArrayList<Integer> finalIntList = new ArrayList<>();

        if (queryParameter.contains(",")) {
            String[] collectionStringArray = queryParameter.split(",");

            for (String str : collectionStringArray) {
                finalIntList.add(Integer.parseInt(str));
            }
        } else {
            finalIntList.add(Integer.parseInt(queryParameter));

        }

        return finalIntList;
    }

    public Intent buildMyOffersIntent(Intent intent) {

        // Sets the deep-link flag itself, as well as receiving it on the base intent.
        intent.putExtra("is_from_deeplink_true", true);
        intent.putExtra("landingPageType", "isMyOffersFragment");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public Intent buildNotificationIntent(Intent i) {
        i.putExtra("landingPageType", "NotificationFragment");
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return i;
    }

    public Intent buildProductDetailIntent(Intent intent) {

        intent.putExtra("landingPageType", "ProductDetailFragment");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }

    public Intent buildProductOfTheDayIntent(Intent intent) {

        intent.putExtra("landingPageType", "ProductOfTheFragment");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }

    public Intent buildShayaLandingIntent(Intent intent) {

        intent.putExtra("landingPageType", "shayaLandingPage");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }

    /**
     * Creates its own MainActivity intent. screen_title, filters and sort become extras only when
     * they are not blank.
     */
    public Intent buildShayaListingIntent(Context context, Uri uri) {

        String screenTitle = uri.getQueryParameter("screen_title");
        String filters = uri.getQueryParameter("filters");
        String sort = uri.getQueryParameter("sort");

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("is_from_deeplink_true", true);
        intent.putExtra("landingPageType", "ShayaListingPageFragment");
        intent.setData(uri);
        if (AppUtils.isNotBlank(screenTitle)) {
            intent.putExtra("screen_title", screenTitle);
        }
        if (AppUtils.isNotBlank(filters)) {
            intent.putExtra("filters", filters);
        }
        if (AppUtils.isNotBlank(sort)) {
            intent.putExtra("sort", sort);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }

    public Intent buildShayaPdpIntent(Intent i) {
        i.putExtra("landingPageType", "ShayaPDPageFragment");
        // The link's sku parameter, read from deepLinkUri, is passed on as search_text.
        i.putExtra("search_text", deepLinkUri.getQueryParameter("sku"));
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return i;
    }

    public Intent buildWishlistIntent(Intent intent) {

        intent.putExtra("landingPageType", "WishlistFragment");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }


    /**
     * Produces the same landing type as buildWishlistIntent; only the order of the two calls
     * differs.
     */
    public Intent buildWishlistPushIntent(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("landingPageType", "WishlistFragment");
        return intent;
    }

    public Intent buildSolitaireFormIntent(Intent intent) {

        intent.putExtra("landingPageType", "SolitaireFormFragment");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }

    public Intent buildTahLandingIntent(Intent intent) {
        intent.putExtra("landingPageType", "TAHLandingFragment");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }


    public Intent routeCartOrHome(Context context, Uri uri) {
        Intent intent;
        // Routes on the stored cartItemCount. A count above zero opens the cart; 0, or no stored
        // value, opens the home page with an empty-cart toast. The caller starts the returned
        // intent.
        int cartCount = prefs19.getInt("cartItemCount", 0);
        if (cartCount > 0) {
            intent = new Intent(context, ShoppingCartActivity.class);

            intent.putExtra("is_from_deeplink_true", true);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.overridePendingTransition(R.anim.open_cart, R.anim.close_main);
        }
        // Else, open home page with a toast
        else {
            intent = new Intent(context, MainActivity.class);
            intent.putExtra("landingPageType", "HomePageFragment");
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AppUtils.showShortToast(getString(R.string.cart_empty), activity.getApplicationContext());
        }

        return intent;
    }

    /**
     * Handles openshoppingcart. It starts the next screen and finishes itself, so the returned
     * intent is informational. The cart count is read only when the stored cart id is not "0"; a
     * "0" cart id counts as an empty cart.
     */
    public Intent routeVtoCartIntent(Context context, Uri uri) {
        SharedPreferences sharedPreferences = getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);

        int cartCount = 0;

        if (sharedPreferences != null) {
            if (!UserPreferences.Companion.peekInstance().getCartId().equalsIgnoreCase("0")) {
                cartCount = sharedPreferences.getInt("cartItemCount", 0);

            }
        }

        Intent intent;

        int lastIndex = 0;
        // This local shadows the vtoOpen field, so the bundle below gets the local value and the
        // field is left unchanged.
        boolean vtoOpen = false;
        if (cartCount > 0) {
            sendLoginPlatformAnalytics();

            // Reset on each call so a previous link's SKU or path cannot carry over; vto_path and
            // vto_open are read only when the link has a sku.
            vtoPath = "";
            sku = "";
            if (uri.getQueryParameter("sku") != null) {
                sku = uri.getQueryParameter("sku");

                vtoPath = "";
                if (uri.getQueryParameter("vto_path") != null)
                    vtoPath = uri.getQueryParameter("vto_path");

                vtoOpen = uri.getBooleanQueryParameter("vto_open", false);

            }

            // Parsed only when present and non-empty; a non-numeric value throws
            // NumberFormatException.
            if (uri.getQueryParameter("lastIndexFromVTOApp") != null && !uri.getQueryParameter("lastIndexFromVTOApp").equalsIgnoreCase("")) {
                lastIndex = Integer.parseInt(uri.getQueryParameter("lastIndexFromVTOApp"));
            }

            if (uri.getQueryParameter("backPressAction") != null && uri.getQueryParameter("backPressAction").equalsIgnoreCase("VTOApp")) {
                backPressAction = "VTOApp";
            }

            intent = new Intent(activity, ShoppingCartActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // The try-on context travels to the cart as the BackPressBundle extra, under
            // AppConstants keys.
            Bundle bundle = new Bundle();
            bundle.putString(AppConstants.backPressAction, backPressAction);
            bundle.putString(AppConstants.backButtonSku, sku);
            bundle.putString(AppConstants.backButtonVtoPath, vtoPath);
            bundle.putBoolean(AppConstants.backButtonVtoOpen, vtoOpen);
            bundle.putInt(AppConstants.backButtonLastIndex, lastIndex);

            intent.putExtra("BackPressBundle", bundle);
            intent.putExtra("is_from_deeplink_true", true);
            // One transition is set on the activity before the start and another after finish, for
            // the cart screen.
            activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            startActivity(intent);
            activity.finish();
            overridePendingTransition(R.anim.open_cart, R.anim.close_main);

        } else {
            // An empty cart or missing cart id sends the user to the home page with an empty-cart
            // toast.
            intent = new Intent(activity, MainActivity.class);
            intent.putExtra("landingPageType", "HomePageFragment");
            intent.putExtra("is_from_deeplink_true", true);
            activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            startActivity(intent);
            activity.finish();
            overridePendingTransition(R.anim.open_cart, R.anim.close_main);
            AppUtils.showShortToast(getString(R.string.cart_empty), activity.getApplicationContext());
        }

        return intent;
    }


    /**
     * Entry point for non-push links. It resets payment preferences, takes options_bundle from the
     * launch intent, and reads the URI from the intent data or, failing that, from the "uri"
     * string extra.
     */
    public void handleLinkIntent(Intent intent) {
        AppUtils.resetPaymentPrefs(activity);

        optionsBundle = new Bundle();

        Intent launchIntent = getIntent();
        if (launchIntent != null) {
            if (launchIntent.getBundleExtra("options_bundle") != null) {
                optionsBundle = launchIntent.getBundleExtra("options_bundle");
            }
        }


        deepLinkUri = intent.getData();
        if (deepLinkUri == null) {
            try {
                // Uri.parse throws when the extra is absent, and the catch leaves deepLinkUri
                // null.
                deepLinkUri = Uri.parse(intent.getStringExtra("uri"));
            } catch (Exception e) {
                deepLinkUri = null;
            }
        }

        final Intent[] categoryStore = {null};

        if ("symelix".equals(deepLinkUri.getScheme().toLowerCase())) {
            categoryStore[0] = buildDeepLinkIntent(deepLinkUri);
        } else if (deepLinkUri.getHost().contains("www.shop.example")) {
            Log.d("PVN", "===> path " + deepLinkUri.getPath());
            Log.d("PVN", "===> lLastPathSegment " + deepLinkUri.getLastPathSegment());
            Log.d("PVN", "===> query " + deepLinkUri.getQuery());

            if (isOrdersPath(deepLinkUri.getPath())) {
                launchDeepLink(deepLinkUri);
            } else {

                resolveDeepLink(categoryStore);
            }

        }

        // Launches only an intent built synchronously above; the conversion path launches from its
        // own callback.
        if (categoryStore[0] != null) {
            categoryStore[0].putExtra("is_from_deeplink_true", true);
            startActivity(categoryStore[0]);
            activity.finish();
        }

    }

    /**
     * Ignores the intent it is given and builds a fresh home-page intent carrying deepLinkUri. The
     * deep-link flag is added later by the caller that starts it.
     */
    public Intent buildHomeIntent(Intent intent) {

        Uri uri = deepLinkUri;
        Intent i = new Intent(activity, MainActivity.class);
        i.putExtra("landingPageType", "HomePageFragment");
        i.setData(uri);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        return i;
    }

    /**
     * Called from onResume. It turns ads off app-wide before anything else.
     */
    private void handleIncomingIntent() {
        ((MainApplication) activity.getApplicationContext()).setAdsEnabled(false);
        if (launchIntent != null) {

            // The "intent_of_push_intent" extra marks a push open. UTM values come from the launch
            // data only when it is absent; when it is present, they come from the mapped push URI
            // instead.
            if (launchIntent.getStringExtra("intent_of_push_intent") == null) {
                captureUtmParams(launchIntent.getData());
                storeReferrerParams(launchIntent.getData());

                AppUtils.sendPlayStoreScreenView(activity, "google_pla_referring_params");
            }

            // A campaign id is tracked only when present, not "NA" and not empty. The same id goes
            // into all three event containers, UTM parameters are added, and the event is sent as
            // Notification_Opened.
            if (launchIntent.getStringExtra("mp_campaign_id") != null && !launchIntent.getStringExtra("mp_campaign_id").equalsIgnoreCase("NA") && !launchIntent.getStringExtra("mp_campaign_id").equalsIgnoreCase("")) {
                Bundle bundle = new Bundle();

                Properties properties = new Properties();
                RudderProperty rudderProperty = new RudderProperty();
                bundle.putString("campaign_id", launchIntent.getStringExtra("mp_campaign_id"));
                properties.putValue("campaign_id", launchIntent.getStringExtra("mp_campaign_id"));
                rudderProperty.putValue("campaign_id", launchIntent.getStringExtra("mp_campaign_id"));

                AnalyticsTracker.addUtmBundleParams(this, properties, rudderProperty, bundle);

                trackNotificationOpened(activity, "Notification_Opened", properties, rudderProperty, bundle);
            }

            // An explicit utm_source extra overrides directSource; it runs after the data-based
            // capture above, so it takes precedence.
            if (launchIntent.hasExtra("utm_source")) {
                String utmSource = launchIntent.getStringExtra("utm_source");
                if (AppUtils.isNotBlank(utmSource)) {
                    AppConstants.directSource = utmSource;
                }
            }

            if (launchIntent.getStringExtra("intent_of_push_intent") != null) {
                handleGeofence();

                Uri uri = Uri.parse(launchIntent.getStringExtra("intent_of_push_intent"));

                if (uri != null) {
                    Intent intentNull = null;
                    // Only custom-scheme push URIs are mapped; any other push URI starts nothing.
                    if ("symelix".equals(uri.getScheme().toLowerCase())) {
                        intentNull = buildDeepLinkIntent(uri);
                    }

                    if (intentNull != null) {
                        intentNull.putExtra("is_from_deeplink_true", true);
                        captureUtmParams(intentNull.getData());
                        storeReferrerParams(intentNull.getData());

                        AppUtils.sendPlayStoreScreenView(activity, "google_pla_referring_params");
                        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                        activity.startActivity(intentNull);
                        activity.finish();
                    }
                }
            } else {
                handleLinkIntent(launchIntent);
            }

        }
    }

    /**
     * Always logs through EventLogger; the Segment and RudderStack clients receive the event only
     * when AppPreferences enables them.
     */
    private static void trackNotificationOpened(Context context, String event, Properties properties, RudderProperty rudderProperty, Bundle bundle) {

        com.symelix.android.mvvm.util.EventLogger.INSTANCE.logEvent(event, bundle);
        if (AppPreferences.getExistingInstance().isSegmentEnabled()) {
            com.segment.analytics.Analytics.with(context).track(event, properties);
        }
        if (AppPreferences.getExistingInstance().isRudderStackEnabled()) {
            RudderClient.with(context).track(event, rudderProperty);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The referrer is reported with the data of the previous launchIntent, before launchIntent
        // is refreshed from getIntent(). On the first resume, that is the value set in onCreate.
        com.google.ads.conversiontracking.AdWordsConversionReporter.registerReferrer(this.getApplicationContext(), launchIntent.getData());
        launchIntent = getIntent();
        // Any exception from routing is logged here instead of propagating out of onResume.
        try {

            handleIncomingIntent();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No routing happens here; it runs in onResume. Assigning activity and prefs19 here
        // ensures the routing methods find them set.
        super.onCreate(savedInstanceState);
        activity = this;

        AppUtils.saveInstallDate(this);

        AppUtils.updateUserTraits(activity);

        AppUtils.updateLastVisitDate(activity);

        rootLayout = (ConstraintLayout) findViewById(R.id.main_layout);

        prefs19 = getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        prefsEditor = prefs19.edit();


        launchIntent = getIntent();


        // Applies the fullscreen layout flags; it needs rootLayout, which is looked up above.
        configureSystemUi();

        setBottomNavVisible(false);

        // Hides the coupons view if the inflated layout contains one.
        if (AppUtils.isActivityAlive(activity)) {
            if (activity.findViewById(R.id.lyt_coupons) != null) {
                activity.findViewById(R.id.lyt_coupons).setVisibility(View.GONE);
            }
        }

        getIntent();
        hideToolbar();

    }

    /**
     * Copies UTM values from the link's query into global AppConstants fields. utm_source goes to
     * directSource, utm_campaign to utmSource, utm_medium to utmMedium and utm_content to
     * utmCampaign. An absent source yields null and leaves directSource unchanged. The other three
     * yield "NA", which is not blank, so "?utm_source=mail" sets directSource to "mail" and the
     * other three to "NA".
     */
    private void captureUtmParams(Uri uri) {
        if (uri == null) {
            return;
        }
        HashMap<String, String> map = parseQuery(uri.getQuery());

        if (map == null) {
            return;
        }

        String utmSource = getUtmSource(map);
        String utmCampaign = getUtmCampaign(map);
        String utmMedium = getUtmMedium(map);
        String utmContent = getUtmContent(map);

        if (AppUtils.isNotBlank(utmSource)) {
            AppConstants.directSource = utmSource;
        }
        if (AppUtils.isNotBlank(utmCampaign)) {
            AppConstants.utmSource = utmCampaign;
        }
        if (AppUtils.isNotBlank(utmMedium)) {
            AppConstants.utmMedium = utmMedium;
        }
        if (AppUtils.isNotBlank(utmContent)) {
            AppConstants.utmCampaign = utmContent;
        }
    }

    private void configureSystemUi() {
        rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Handles buynowfromvtoapp. It records backPressAction, vtoPath and vtoOpen from the link,
     * then needs skuFromVTOApp; without it nothing further happens. An existing cart id goes to
     * fetchCartForVto. A cart id of "0" first fetches a new cart id, then continues through
     * handleCartCreated with the sku in a bundle.
     */
    public void handleBuyNowFromVto(Activity activity, Uri uri) {
        prefs19 = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);

        if (uri != null) {
            String cartId = UserPreferences.Companion.peekInstance().getCartId();
            UserPreferences.Companion.peekInstance().getAuthToken();

            if (uri.getQueryParameter("backPressAction") != null && uri.getQueryParameter("backPressAction").equalsIgnoreCase("VTOApp")) {
                backPressAction = "VTOApp";
            }

            if (uri.getQueryParameter("vto_path") != null) {
                vtoPath = uri.getQueryParameter("vto_path");
            }
            vtoOpen = uri.getBooleanQueryParameter("vto_open", false);

            if (uri.getLastPathSegment().equalsIgnoreCase("buynowfromvtoapp")) {
                if (uri.getQueryParameter("skuFromVTOApp") != null) {
                    sku = uri.getQueryParameter("skuFromVTOApp");

                    // A cart id of "0" means no cart exists yet, so a new one is requested before
                    // the add.
                    if (!cartId.equalsIgnoreCase("0")) {
                        fetchCartForVto(cartId, sku);

                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("sku", sku);

                        ApiRequests.fetchCartId(new ApiRequests.ResponseCallback<CartIdModel>() {
                            @Override
                            public void onSuccess(Response<CartIdModel> response) {
                                CartIdModel cartIdModel = response.body();

                                if (bundle != null) {
                                    // The sku rides in the event's bundle so handleCartCreated can
                                    // add it once the new cart id is stored.
                                    MessageEvent event = new MessageEvent(cartIdModel.cart_id, bundle);
                                    handleCartCreated(event);
                                } else {
                                    MessageEvent event = new MessageEvent(cartIdModel.cart_id);
                                    handleCartCreated(event);
                                }


                            }

                            @Override
                            public void onFailure(Throwable t) {
                                AppUtils.showShortToast(activity.getString(R.string.check_network), activity.getApplicationContext());
                            }

                            @Override
                            public void onError(Response response, Call call) {
                                AppUtils.showShortToast(activity.getString(R.string.check_network), activity.getApplicationContext());
                            }
                        }, activity);

                    }


                }
            }
        }
    }

    public void saveWishlistId(String wishlistId) {
        // Only non-blank ids are written; a null from the error callback leaves any earlier stored
        // value in place.
        if (AppUtils.isNotBlank(wishlistId)) {
            SharedPreferences.Editor editor = prefs19.edit();
            editor.putString("wishlistId", wishlistId);
            editor.apply();
        }
    }

    /**
     * Opens the try-on app when its package is installed, otherwise calls openAccountPage. A
     * wishlist id is required. If none is stored, it is fetched asynchronously, and a non-blank
     * response is saved before this method runs again and takes the stored-id branch. On that
     * first pass hasWishlistId stays false, so share data is written with an empty wishlist id and
     * nothing is launched.
     */
    public void openVtoApp() {

        String wishlist_id = "";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        prefs19 = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        String skuValue = sku;
        // A fixed SKU and path replace the fields only when they are null.
        if (skuValue == null)
            skuValue = "JE00925-YGP9RE";
        String vtoPathValue = vtoPath;
        if (vtoPathValue == null)
            vtoPathValue = "JE00925-YGP9RE_150720";
        int cartItemCount = 0;
        // getInt is wrapped because SharedPreferences throws ClassCastException when the stored
        // value is not an int; the count then stays 0.
        try {
            cartItemCount = prefs19.getInt("cartItemCount", 0);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        if (isPackageInstalled("com.symelix.vtoandroid")) {

            if (prefs19.getString("wishlistId", "").equalsIgnoreCase("")) {
                ApiRequests.fetchRawString(new ApiRequests.ResponseCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String wishlistId = response.body();
                        saveWishlistId(wishlistId);
                        if (AppUtils.isNotBlank(wishlistId)) {
                            openVtoApp();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }

                    @Override
                    public void onError(Response<String> response, Call call) {
                        saveWishlistId(null);

                    }
                });
            } else {
                wishlist_id = prefs19.getString("wishlistId", "");
                hasWishlistId = true;

            }

            saveVtoShareData(skuValue, vtoPathValue, wishlist_id);

            if (hasWishlistId) {
                openVtoAppWithSku(skuValue, vtoPathValue, cartItemCount);
            }
        } else {

            openAccountPage();
        }
    }

    /**
     * Writes sku, path and wishlist id to the separate "Symelix_shared_data" preferences; failures
     * are logged.
     */
    public void saveVtoShareData(String sku, String vtoPath, String wishlistId) {
        try {
            SharedPreferences sharedPrefs = activity.getSharedPreferences("Symelix_shared_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putString("app_share_sku", sku);
            editor.putString("app_share_vtoPath", vtoPath);
            editor.putString("app_share_wishlist_id", wishlistId);
            editor.apply();
        } catch (Exception e) {
            AppUtils.logException(e);

        }
    }

    /**
     * Builds the try-on app URI with the given sku, path and cart count, always with vto_open
     * false and lastIndex 0; the values are inserted as given. If the launch fails, for example
     * with ActivityNotFoundException, the error is logged and the activity still finishes.
     */
    public void  openVtoAppWithSku(String sku, String vtoPath, int cartItemCount) {
        try {
            Uri link = Uri.parse("shopvto://vtoapp.shop.example/openpagewithsku/" + "?sku=" + sku + "&vto_path=" + vtoPath + "&vto_open=false" + "&lastIndex=0" + "&RetailAppCartCount=" + cartItemCount);
            Intent vtoIntent = new Intent(Intent.ACTION_VIEW, link);
            vtoIntent.putExtra("screen_title", "Jewellery");
            startActivity(vtoIntent);
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            activity.finish();
        } catch (Exception e) {
            AppUtils.logException(e);
            try {
                activity.finish();
            } catch (Exception ex) {
                AppUtils.logException(ex);
            }
        }
    }

    /**
     * Stores the new cart id from the event text in UserPreferences. When the event carries
     * extras, it then adds the bundled sku through addToCartAndOpen.
     */
    public void handleCartCreated(MessageEvent event) {

        SharedPreferences.Editor prefsEditor = prefs19.edit();

        UserPreferences.Companion.peekInstance().setCartId(event.text);
        prefsEditor.apply();

        Bundle bundle = event.extras;
        if (bundle != null) {
            addToCartAndOpen(event.text, bundle.getString("sku"));
        }
    }

    /**
     * Reads the whole error body as text and looks for a message, first inside a nested status
     * object, then at the top level. For example, {"status":{"message":"Out of stock"}} shows "Out
     * of stock", and {"message":"Bad sku"} falls to the second lookup and shows "Bad sku". If both
     * lookups fail, the message stays empty.
     */
    public void handleCartError(ResponseBody response, String origin, final int responseCode) {
        String message = "";
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(response.byteStream()));
            StringBuilder out = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                out.append(line);
            }
            org.json.JSONObject json = new org.json.JSONObject();
            try {
                json = new org.json.JSONObject(out.toString());
                org.json.JSONObject err = new org.json.JSONObject(json.get("status").toString());
                message = err.getString("message");

            } catch (Exception e) {
                AppUtils.logException(e);
                try {
                    message = json.getString("message");
                } catch (Exception ex) {
                    AppUtils.logException(ex);
                    message = "";
                }
            }
            reader.close();

        } catch (Exception e) {
            AppUtils.logException(e);
        }
        try {

            // A 424 means the cart is gone: a toast is shown, the cart id is reset to "0" in
            // UserPreferences and under reorderCartId, the item count is set to 0, and the
            // activity finishes. Otherwise the parsed message is shown, or a generic one when it
            // is empty.
            if (responseCode == 424) {
                AppUtils.showShortToast(this.activity.getResources().getString(R.string.cart_delete_message_424), this.activity.getApplicationContext());

                SharedPreferences.Editor editor = prefs19.edit();
                UserPreferences.Companion.peekInstance().setCartId("0");
                editor.putString(AppConstants.reorderCartId, "0");
                editor.putInt("cartItemCount", 0); // default cart item count 0
                editor.apply();
                this.activity.finish();
            } else if (message.equalsIgnoreCase("")) {
                AppUtils.showShortToast(this.activity.getResources().getString(R.string.something_went_wrong), this.activity.getApplicationContext());
            } else {
                AppUtils.showShortToast(message, this.activity.getApplicationContext());
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * A non-null cart opens the cart screen with the try-on context and options bundle, finishes
     * this activity and shows a toast. A null cart, from a failed add, falls back to openVtoApp.
     */
    public void openCartWithSku(CartInfoModel cartInfoModel, String sku) {
        if (cartInfoModel != null) {
            Intent intent = new Intent(activity, ShoppingCartActivity.class);
            intent.putExtra("productSku", sku);

            /*passed vto bundle data to shopping cart activity*/
            intent.putExtra("vto_path", vtoPath);
            intent.putExtra("vto_open", vtoOpen);
            intent.putExtra("backPressAction", backPressAction);
            intent.putExtra("options_bundle_fromVTOApp", optionsBundle);
            intent.putExtra("fromVTOlink", true);

            intent.putExtra("is_from_deeplink_true", true);

            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.open_cart, R.anim.close_main);
            activity.finish();
            AppUtils.showShortToast(activity.getString(R.string.product_added), activity.getApplicationContext());
        } else {
            if (activity != null) {
                openVtoApp();
            }
        }
    }


    /**
     * Returns null when the key is absent, unlike its siblings which return "NA"; captureUtmParams
     * therefore leaves directSource unchanged in that case.
     */
    public String getUtmSource(HashMap<String, String> map) {
        if (map.containsKey("utm_source")) {
            return map.get("utm_source");

        }
        return null;
    }

    /**
     * Absent keys give "NA" here and in the two getters below.
     */
    public String getUtmCampaign(HashMap<String, String> map) {
        if (map.containsKey("utm_campaign")) {
            return map.get("utm_campaign");
        }
        return "NA";
    }

    public String getUtmMedium(HashMap<String, String> map) {
        if (map.containsKey("utm_medium")) {
            return map.get("utm_medium");
        }
        return "NA";
    }

    public String getUtmContent(HashMap<String, String> map) {
        if (map.containsKey("utm_content")) {
            return map.get("utm_content");

        }
        return "NA";
    }

    /**
     * Splits on "&" and on each pair's first "=", URL-decoding key and value as UTF-8. Pairs
     * without "=" or with an empty key are skipped: "a=1&b&=2&c=" gives {a=1, c=}. Duplicate keys
     * keep the last value. A null query makes split throw, which is logged, and an empty map is
     * returned.
     */
    public HashMap<String, String> parseQuery(String query) {
        HashMap<String, String> queryParams = new LinkedHashMap<String, String>();
        try {
            String[] params = query.split("&");
            for (String param : params) {
                int indx = param.indexOf("=");
                if (indx > 0 && param.length() > indx) {
                    queryParams.put(URLDecoder.decode(param.substring(0, indx), "UTF-8"), URLDecoder.decode(param.substring(indx + 1), "UTF-8"));
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return queryParams;
    }

    /**
     * Same key mapping as captureUtmParams, but through the Uri parser. Only present, non-blank
     * values are written; absent ones leave the globals unchanged rather than setting "NA".
     * handleIncomingIntent calls this after captureUtmParams, so real values overwrite any "NA"
     * left by the first pass.
     */
    public void storeReferrerParams(Uri uri) {
        if (uri == null) {
            return;
        }

        try {

            Set<String> names = uri.getQueryParameterNames();

            if (names == null) {
                return;
            }

            if (names.contains("utm_campaign")) {
                if (AppUtils.isNotBlank(uri.getQueryParameter("utm_campaign"))) {
                    AppConstants.utmSource = uri.getQueryParameter("utm_campaign");

                }
            }

            if (names.contains("utm_source")) {
                if (AppUtils.isNotBlank(uri.getQueryParameter("utm_source"))) {
                    AppConstants.directSource = uri.getQueryParameter("utm_source");

                }
            }

            if (names.contains("utm_medium")) {
                if (AppUtils.isNotBlank(uri.getQueryParameter("utm_medium"))) {
                    AppConstants.utmMedium = uri.getQueryParameter("utm_medium");

                }
            }

            if (names.contains("utm_content")) {
                if (AppUtils.isNotBlank(uri.getQueryParameter("utm_content"))) {
                    AppConstants.utmCampaign = uri.getQueryParameter("utm_content");

                }
            }

        } catch (Exception e) {
            // Only the original message is wrapped in the new exception that gets logged.
            Exception ex = new Exception(e.getMessage());
            AppUtils.logException(ex);

        }
    }

    /**
     * A stored auth token of "0" is reported as the guest type, anything else as registered.
     * Tablets report platformAndroid and other devices platformName. Sent as swClickViewCart when
     * routeVtoCartIntent finds a non-empty cart.
     */
    public void sendLoginPlatformAnalytics() {
        HashMap<String, String> loginPlatformMap = new HashMap<>();
        if (UserPreferences.Companion.peekInstance().getAuthToken().equalsIgnoreCase("0")) {
            loginPlatformMap.put("Login", AppConstants.UserType.guestUserType);
        } else {
            loginPlatformMap.put("Login", AppConstants.UserType.registeredUserType);
        }
        if (AppUtils.isTablet(activity)) {
            loginPlatformMap.put("Platform", AppConstants.UserType.platformAndroid);
        } else
            loginPlatformMap.put("Platform", AppConstants.UserType.platformName);

        AppUtils.trackEventNoExtras(activity, AppConstants.AnalyticsEvents.swClickViewCart, loginPlatformMap, null, null, null);
    }

    @Override
    public void onTokenReceived(String data) {

    }

    @Override
    public void onCustomAction(String data) {
        // Passes the custom-action payload to the personalisation store.
        NordaliaManager.storePersonalisation(data);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {

    }

    @Override
    public void trackEvent(String s, Map map) {
        Log.d("PVN", "---> onNordaliaEvent s:" + s);
        // Forwards the client's event name and map to AnalyticsTracker, tagged with the current
        // page name.
        AnalyticsTracker.trackCustomEvent(this, s, (HashMap) map, getPageName());
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
