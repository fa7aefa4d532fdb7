/*
 * Hosts one landing screen per launch, chosen by the launching intent's landingPageType extra and
 * loaded into R.id.container. onCreate reads that extra and the deep-link flag, builds the App
 * Indexing client, routes the type to an open method, and starts the in-app update check. Each
 * open method copies the extras it needs into fragment arguments and restyles the parent layout
 * and toolbar. onStart and onStop bracket App Indexing view actions and flip the stopped flag that
 * applyPendingRefresh consults. onBackPressed picks its action from the inherited currentPageName,
 * the fragment in the container and the back-stack counts.
 */
package com.symelix.android.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.symelix.android.Gifting.steppers.GiftingStepperFragment;
import com.symelix.android.models.HomePageRecommendedModel.HomePageRecommendedWidgetModel;
import com.symelix.android.models.MyWishlistModel.DropAHintModel;
import com.symelix.android.models.StoreLocatorModel.StoreMapModel;
import com.symelix.android.R;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUpdateHelper;
import com.symelix.android.Utils.CommonUtils;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.analytics.AnalyticsLogger;
import com.symelix.android.callbacks.SimpleCallback;
import com.symelix.android.mvvm.shaya.view.fragments.SearchFragment;
import com.symelix.android.mvvm.shaya.view.fragments.ShayaLandingFragment;
import com.symelix.android.mvvm.shaya.view.fragments.listing.ShayaListingFragment;
import com.symelix.android.mvvm.shaya.view.fragments.shaya_pd.ShayaPdFragment;
import com.symelix.android.mvvm.collectionlandingpage.view.fragments.CollectionLandingFragment;
import com.symelix.android.mvvm.emi.view.fragments.landing.EmiLandingFragment;
import com.symelix.android.mvvm.gifting.view.GiftLandingFragment;
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginLandingFragment;
import com.symelix.android.mvvm.morepage.view.MoreOptionsFragment;
import com.symelix.android.mvvm.notification.view.NotificationListFragment;
import com.symelix.android.mvvm.myAccount.view.fragments.MyAccountContainerFragment;
import com.symelix.android.mvvm.myAccount.view.fragments.MyOrdersContainerFragment;
import com.symelix.android.mvvm.partnership.view.PartnershipFragment;
import com.symelix.android.mvvm.pop.view.fragment.PopContainerFragment;
import com.symelix.android.mvvm.pop.view.fragment.PopRegistrationContainerFragment;
import com.symelix.android.mvvm.pop.view.fragment.PopPassbookPageFragment;
import com.symelix.android.mvvm.pop.view.fragment.PopPaymentFragment;
import com.symelix.android.Fragments.PrivacyPolicyFragment;
import com.symelix.android.mvvm.profileCompletionForm.view.ProfileCompletionFragment;
import com.symelix.android.mvvm.profileCompletionForm.view.ProfileCompletionOtpFragment;
import com.symelix.android.mvvm.rewardzLanding.view.RewardzLandingFragment;
import com.symelix.android.mvvm.productscanner.view.ProductScannerFragment;
import com.symelix.android.mvvm.productscanner.view.VideoListingFragment;
import com.symelix.android.mvvm.managerefund.view.ManageRefundFragment;
import com.symelix.android.mvvm.referral.view.ReferralFragment;
import com.symelix.android.mvvm.visitourstorepage.view.fragments.StoreLocatorFragment;
import com.symelix.android.mvvm.visitourstorepage.view.fragments.StoreMapFragment;
import com.symelix.android.mvvm.visitourstorepage.view.fragments.VisitOurStoreMainFragment;
import com.symelix.android.mvvm.tah.bookingv2.view.fragments.TahBookingFragment;
import com.symelix.android.mvvm.tah.tahCart.view.fragment.TahCartFragment;
import com.symelix.android.mvvm.tah.landing.view.fragments.LandingFragment;
import com.symelix.android.mvvm.wishlist.view.fragment.WishlistFragment;
import com.symelix.android.Fragments.ClaimGiftCardFragment;
import com.symelix.android.Fragments.CustomizationLandingFragment;
import com.symelix.android.Fragments.DownloadVTOFragment;
import com.symelix.android.Fragments.DropAHintFragment;
import com.symelix.android.Fragments.EarringsLandingPageFragment;
import com.symelix.android.Fragments.EncircleLandingPageFragment;
import com.symelix.android.Fragments.GiftCardFragment;
import com.symelix.android.mvvm.home.view.HomeFragment;
import com.symelix.android.mvvm.listing.view.ListingFragment;
import com.symelix.android.mvvm.myAccount.view.fragments.MyAccountFragment;
import com.symelix.android.Fragments.GoldExchangeLandingFragment;
import com.symelix.android.Fragments.ProductDetailFragment;
import com.symelix.android.Fragments.ProductZoomImageFragment;
import com.symelix.android.Fragments.ProductOfTheDayFragment;
import com.symelix.android.Fragments.RecommendedLandingFragment;
import com.symelix.android.Fragments.SolitaireFormFragment;
import com.symelix.android.Fragments.SurveyFragment;
import com.symelix.android.Fragments.TrackOrderSubmitFragment;
import com.symelix.android.Fragments.TryAtHomeFragment;
import com.symelix.android.Fragments.TwoDayDeliveryFragment;
import com.symelix.android.Fragments.UpdateProfileFragment;
import com.symelix.android.mvvm.onboarding.view.NewUserOnBoardingFragment;
import com.symelix.android.mvvm.onboarding.view.OnboardingLocationFragment;
import com.symelix.android.Gifting.listing.GiftListingFragment;
import com.symelix.android.mvvm.util.NudgeHandler;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.repos.AnalyticsTracker;
import com.symelix.android.mvvm.util.repos.SymelixRepository;
import com.symelix.android.performance.PerformanceMonitor;
import com.symelix.android.adapter.MyOffersFragment;
import com.symelix.android.adapter.GoldExchangeAdapter.StoreListAdapter;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.gson.Gson;
import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * The activity extends CLBaseActivity, which supplies currentPageName, isBackPressedOnce and the
 * toolbar and back-navigation helpers used below. The content layout is named through the
 * getLayoutId override.
 */
@Instrumented
public class MainActivity extends CLBaseActivity {
    /** Videos played in the app are cached here, up to VIDEO_CACHE_BYTES. */
    public static SimpleCache videoCache;
    /**
     * 100 × 1024 × 1024 = 104,857,600 bytes, so 100 MiB. The L suffix makes the multiplication run
     * in long arithmetic. The value becomes the limit of the LeastRecentlyUsedCacheEvictor created
     * in onCreate, which removes the least recently used cached content once the total size goes
     * past it.
     */
    private static final long VIDEO_CACHE_BYTES = 100L * 1024 * 1024;
    /**
     * Built in initAppIndexClient during onCreate, connected in onStart and disconnected in
     * onStop. Every App Indexing start and end call in this class passes it, so those calls only
     * happen between onStart and onStop.
     */
    public GoogleApiClient appIndexClient;
    /**
     * Base for App Indexing actions on listing deep links. The report methods append "?" plus the
     * incoming link's query, so a query of category=rings&type=gold is reported as this base
     * followed by ?category=rings&type=gold.
     */
    final Uri
            uri
                    = Uri.parse("android-app://jewelshop.example/jewelshop/app.jewelshop.example/listing/");
    /**
     * Base for product-detail deep links, chosen when the incoming link's last path segment equals
     * "pd" (case-insensitive). The query is appended the same way as for the listing base.
     */
    final Uri
            productDetailUri
                    = Uri.parse("android-app://jewelshop.example/jewelshop/app.jewelshop.example/pd/");
    /**
     * Used unchanged as the target of the general view action that onStart starts and onStop ends
     * whenever the launching intent has a data URI with a last path segment.
     */
    final Uri
            homeUri
                    = Uri.parse("android-app://jewelshop.example/jewelshop/app.jewelshop.example/home/");
    /**
     * Chosen by the report methods when the last path segment equals "shayaListing"
     * (case-insensitive).
     */
    final Uri shayaListingUri = Uri.parse("android-app://jewelshop.example/jewelshop/app.jewelshop.example/shayaListing/");
    /**
     * Chosen by the report methods when the last path segment equals "shayaPD" (case-insensitive).
     */
    final Uri shayaProductDetailUri = Uri.parse("android-app://jewelshop.example/jewelshop/app.jewelshop.example/shayaPD/");
    /**
     * Read in onCreate from the "is_from_deeplink_true" extra, default false. When true,
     * openProfileCompletion tags its source as "Deeplink", and several back-press branches go to
     * home instead of popping.
     */
    public boolean isFromDeeplink;
    /**
     * Read in onCreate from the "landingPageType" extra. When it is null, routeLandingPage opens
     * nothing and loadToolbarLogo does not load the logo.
     */
    String landingPageType;
    /**
     * Captured once in initAppIndexClient as the intent present during onCreate. Both report
     * methods read their data URI from this field rather than from the current getIntent().
     */
    Intent
            deepLinkIntent;
    /**
     * Found in onCreate before routeLandingPage runs. That order matters because almost every open
     * method sets this layout's background color and padding.
     */
    RelativeLayout
            landingPageParentLayout;
    /**
     * Filled by openListingPage from the deep link's query parameters and passed to the listing
     * fragment under "options". put replaces the value of a repeated key, and entries from an
     * earlier call remain in the map.
     */
    public HashMap<String, String>
            queryOptions
            = new HashMap<String, String>();
    SearchFragment searchFragment;
    /**
     * Pixel value of 2 dp, computed in openNotifications and used there as padding on all four
     * sides.
     */
    int notificationPadding;
    /**
     * Set by routeLandingPage from the "screenTitle" extra. openListingPage may overwrite it from
     * the screenTitleFromReactNative parameter, then the screen_title parameter, then the
     * options_bundle title, and the last source present wins.
     */
    String screenTitle;
    /**
     * Set to this at the start of onCreate. The open methods, loadToolbarLogo and onBackPressed
     * all go through it, so they must not run before that assignment.
     */
    FragmentActivity hostActivity;
    /**
     * Created by CommonUtils.showProgressDialog after an update activity result completes. It is
     * dismissed by the update-check callback in onCreate or by hideProgressLoader.
     */
    private Dialog progressDialog;
    /**
     * Replaced by each call to createLoginTabsFragment, including the getter-named helpers, so it
     * refers to the most recently created login fragment whether or not that one was shown.
     * onActivityResult and the login-page back branches forward to it.
     */
    LoginLandingFragment loginTabsFragment;
    /**
     * tryAtHomeBundle is written by openTryAtHome and myAccountBundle by openMyAccount.
     * offersBundle is written by both openMyOffers and openWishlist. onBackPressed reads all three
     * to decide whether to return to the VTOApp source.
     */
    Bundle tryAtHomeBundle, offersBundle, myAccountBundle;
    /**
     * Set false in onStart and true in onStop. It starts as FALSE, so a refresh requested before
     * the first onStart pops the back stack immediately instead of being deferred.
     */
    private Boolean isStopped = Boolean.FALSE;
    /**
     * Set by applyPendingRefresh while the activity is stopped. onStart checks it after clearing
     * isStopped and replays the refresh.
     */
    private Boolean pendingRefresh = false;
    /**
     * Created lazily in onCreate and, if still null, in onResume, so both the update check and
     * completeUpdate use the same manager.
     */
    private AppUpdateManager appUpdateManager;
    /**
     * Recomputed in animateCustomizeButton from the button size; it is the horizontal end scale of
     * the shrink animation.
     */
    private float customizeButtonWidthRatio;
    /**
     * The vertical counterpart of customizeButtonWidthRatio, set the same way.
     */
    private float customizeButtonHeightRatio;
    // refreshes the home page banner when a Nordalia banner broadcast arrives
    private BroadcastReceiver nordaliaBannerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Found through the "HomePageFragment" tag that openHomePage loads it with. When the
            // home page is not loaded the lookup is null and the broadcast is ignored. The
            // receiver is registered only between onResume and onPause.
            HomeFragment homePageFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("HomePageFragment");
            if (homePageFragment != null) {
                homePageFragment.refreshNordaliaBanner();
            }
        }
    };

    /**
     * Loads the Encircle landing page tagged with its class simple name, so it can later be found
     * by that tag. It sets a light gray background and no padding, and unlike most routes it does
     * not call showBackNavigation.
     */
    private void openEncircleFragment() {
        Fragment encircleFragment = new
                EncircleLandingPageFragment();
        CommonUtils.loadFragment(hostActivity, R.id.container, encircleFragment, 0, 0, 0, 0, EncircleLandingPageFragment.class.getSimpleName());

        landingPageParentLayout.setBackgroundColor(hostActivity
                .getResources().getColor(R.color.lightgray));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
    }

    /**
     * Routed for "homeTryOnFragment", which adds the container with no arguments, and for
     * "HTODetailsFragment", which also passes that type and the hash_id extra. Any other value
     * adds nothing. Both cases use addFragment with slide-up animations and leave the parent
     * layout unchanged.
     */
    private void openTryOnFragment(String landingPageType){
        MyAccountContainerFragment homeTryOnFragment = new MyAccountContainerFragment();
        Bundle
                bundle = new Bundle();
        if (landingPageType.equalsIgnoreCase("homeTryOnFragment")){
            CommonUtils.addFragment(hostActivity, R.id.container, homeTryOnFragment, R.anim.slide_in_up, R.anim.slide_out_up, 0, 0, null);
        }else if (landingPageType.equalsIgnoreCase("HTODetailsFragment")){
            bundle.putString("landingPageType", "HTODetailsFragment");
            bundle.putString("hash_id", getIntent().getStringExtra("hash_id"));
            homeTryOnFragment.setArguments(bundle);
            CommonUtils.addFragment(hostActivity, R.id.container, homeTryOnFragment, R.anim.slide_in_up, R.anim.slide_out_up, 0, 0, null);
        }
    }
    /**
     * Handles three routed types. "myOrdersFragment" adds the container without arguments.
     * "myOrderDetailsFragment" passes the type and hash_id. "myItemDetailsFragment" also passes
     * item_id. A missing extra is stored as null.
     */
    private void openMyOrdersFragment(String landingPageType){
        MyOrdersContainerFragment myOrdersFragment = new MyOrdersContainerFragment();
        Bundle
                bundle = new Bundle();
        if (landingPageType.equalsIgnoreCase("myOrdersFragment")){
            CommonUtils.addFragment(hostActivity, R.id.container, myOrdersFragment, R.anim.slide_in_up, R.anim.slide_out_up, 0, 0, null);
        }else if (landingPageType.equalsIgnoreCase("myOrderDetailsFragment")){
            bundle.putString("landingPageType", "myOrderDetailsFragment");
            bundle.putString("hash_id", getIntent().getStringExtra("hash_id"));
            myOrdersFragment.setArguments(bundle);
            CommonUtils.addFragment(hostActivity, R.id.container, myOrdersFragment, R.anim.slide_in_up, R.anim.slide_out_up, 0, 0, null);
        }else if (landingPageType.equalsIgnoreCase("myItemDetailsFragment")){
            bundle.putString("landingPageType", "myItemDetailsFragment");
            bundle.putString("item_id", getIntent().getStringExtra("item_id"));
            bundle.putString("hash_id", getIntent().getStringExtra("hash_id"));
            myOrdersFragment.setArguments(bundle);
            CommonUtils.addFragment(hostActivity, R.id.container, myOrdersFragment, R.anim.slide_in_up, R.anim.slide_out_up, 0, 0, null);
        }
    }

    /**
     * fromSplash is copied only when the extra is true. Otherwise the bundle is empty and the
     * fragment sees the key's default. A null intent still loads the page.
     */
    private void openPrivacyPolicy() {
        Fragment privacyPolicyFragment = new
                PrivacyPolicyFragment();
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        if (intent != null) {
            if (intent.getBooleanExtra("fromSplash", false)) {
                bundle.putBoolean("fromSplash", true);
            }
        }
        privacyPolicyFragment.setArguments(bundle);
        CommonUtils.loadFragment(hostActivity, R.id.container, privacyPolicyFragment, 0, 0, 0, 0, null);
        landingPageParentLayout.setBackgroundColor(hostActivity
                .getResources().getColor(R.color.white));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
    }

    /**
     * Runs last in onCreate. The geofence click is reported only when the flag is true and a store
     * name is present, using the user id read from the repository.
     */
    private void handleGeofenceIntent() {
        boolean fromGeofence = getIntent().getBooleanExtra("from_geofence", false);
        String storeName = getIntent().getStringExtra("store_name");
        if (fromGeofence && storeName != null) {
            String userId = SymelixRepository.getInstance(getApplicationContext()).getUserId();
            AnalyticsTracker.getInstance(getApplicationContext()).trackGeoClickPush(userId, storeName);
        }
    }

    /**
     * Skips the rewardz landing page and a null landing type. Otherwise Glide loads the top-bar
     * drawable into img_logo, and placeholder(null) means nothing is drawn while the load is
     * pending.
     */
    private void loadToolbarLogo() {
        if (landingPageType != null && !landingPageType.equalsIgnoreCase("rewardzLandingPage")) {
            ImageView img = (ImageView) findViewById(R.id.img_logo);
            RequestBuilder<Drawable> logoRequest =
                    (RequestBuilder<Drawable>) Glide.with(hostActivity)
                            .load(R.drawable.symelix_topbar_icon)
                            .placeholder(null);
            logoRequest.into(img);
        }
    }

    /**
     * Called right after super.onCreate. It starts the New Relic agent with the application
     * context and the token held in the new_relic_app_id string resource.
     */
    private void initNewRelic() {
        NewRelic.withApplicationToken(
                getResources().getString(R.string.new_relic_app_id)
        ).start(this.getApplicationContext());
    }

    /**
     * Loads the customization landing page untagged, with a light gray background and no padding.
     * Back navigation and the toolbar are left as they are.
     */
    public void openCustomizationLanding() {
        Fragment customizationFragment = new CustomizationLandingFragment();
        CommonUtils.loadFragment(hostActivity, R.id.container, customizationFragment, 0, 0, 0, 0, null);
        landingPageParentLayout.setBackgroundColor(hostActivity
                .getResources().getColor(R.color.lightgray));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
    }

    /**
     * Copies five extras into the fragment arguments. Missing values default to false for openVTO,
     * 0 for the cart count and -1 for the listing index. Without an intent no fragment is loaded,
     * but the layout is still restyled, back navigation shown and the toolbar hidden.
     */
    public void openVtoDownload(){
        Fragment vtoDownload = new DownloadVTOFragment();

        if (getIntent() != null) {
            String productSKU = getIntent().getStringExtra("productSKU");
            String vto_path = getIntent().getStringExtra("vto_path");
            boolean openVTO = getIntent().getBooleanExtra("openVTO", false);
            int RetailAppCartCount = getIntent().getIntExtra("RetailAppCartCount", 0);
            int lastIndexOnListingPage = getIntent().getIntExtra("lastIndexOnListingPage", -1);

            Bundle bundle = new Bundle();
            bundle.putString("productSKU", productSKU);
            bundle.putString("vto_path", vto_path);
            bundle.putBoolean("openVTO", openVTO);
            bundle.putInt("RetailAppCartCount", RetailAppCartCount);
            bundle.putInt("lastIndexOnListingPage", lastIndexOnListingPage);
            vtoDownload.setArguments(bundle);
            CommonUtils.loadFragment(hostActivity, R.id.container, vtoDownload, 0, 0, 0, 0, null);
        }
        landingPageParentLayout.setBackgroundColor(hostActivity
                .getResources().getColor(R.color.white));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
        showBackNavigation();
        hideToolbar();
    }

    /**
     * The page loads only when the DropAHint bundle extra holds a DropAHintModel. Its SKU is
     * passed alongside the model. Without the model nothing is loaded, but the layout is restyled
     * and back navigation shown.
     */
    public void openDropAHint() {
        DropAHintFragment dropAHintFragment = new DropAHintFragment();

        if (getIntent() != null && getIntent().getBundleExtra("DropAHint") != null && getIntent().getBundleExtra("DropAHint").getParcelable("DropAHintModel") != null) {
            DropAHintModel model = (DropAHintModel) getIntent().getBundleExtra("DropAHint").getParcelable("DropAHintModel");
            String sku = getIntent().getBundleExtra("DropAHint").getString("DropAHintSKU");
            Bundle bundle = new Bundle();
            bundle.putString("DropAHintSKU", sku);
            bundle.putParcelable("DropAHintModel", model);
            dropAHintFragment.setArguments(bundle);

            CommonUtils.loadFragment(hostActivity, R.id.container, dropAHintFragment, 0, 0, 0, 0, null);
        }

        landingPageParentLayout.setBackgroundColor(hostActivity
                .getResources().getColor(R.color.white));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
        showBackNavigation();
    }

    /**
     * Loads the EMI landing page untagged with no arguments, a white background, zero padding and
     * back navigation.
     */
    public void openEmiFragment() {
        EmiLandingFragment emiFragment = new
                EmiLandingFragment();
        CommonUtils.loadFragment(hostActivity, R.id.container, emiFragment, 0, 0, 0, 0, null);
        landingPageParentLayout.setBackgroundColor(hostActivity
                .getResources().getColor(R.color.white));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
        showBackNavigation();
    }

    /**
     * Calls the performance tracker's stopTrace before loading, as openUserOnBoarding does. The
     * "HomePageFragment" tag is what the banner receiver and the back handler use to find this
     * fragment.
     */
    public void openHomePage() {
        PerformanceMonitor.PerformanceTracker.stopTrace();
        Fragment homeFragment = new HomeFragment();
        CommonUtils.loadFragment(hostActivity, R.id.container, homeFragment, 0, 0, 0, 0, "HomePageFragment");
        landingPageParentLayout.setBackgroundColor(hostActivity
                .getResources().getColor(R.color.lightgray));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
    }

    /**
     * Builds listing arguments from one of two sources. A "listingDetail" bundle extra is used
     * as-is. Without it, the arguments are assembled from the intent's data URI, its query and the
     * options_bundle extra.
     */
    public void openListingPage() {
        Fragment listingPageFragment = new
                ListingFragment();
        Intent intent = getIntent();
        Bundle listingBundle = intent.getBundleExtra("listingDetail");
        if (listingBundle != null) {
            // When a searched keyword is present, the keyword, the autocomplete flag and
            // isFromDeepLink=true are written into the incoming bundle itself. Without a keyword
            // the bundle passes through unchanged and carries no isFromDeepLink key.
            if(intent.getStringExtra("SW_SearchedKeyword")!=null)
            {
                listingBundle.putString("SW_SearchedKeyword", intent.getStringExtra("SW_SearchedKeyword"));
                listingBundle.putString("SW_Autocomplete used", intent.getStringExtra("SW_Autocomplete used"));
                listingBundle.putBoolean("isFromDeepLink", true);

            }
            listingPageFragment.setArguments(listingBundle);
            CommonUtils.loadFragment(hostActivity, R.id.container, listingPageFragment, 0, 0, 0, 0, null);
            landingPageParentLayout.setBackgroundColor(hostActivity
                    .getResources().getColor(R.color.lightgray));
            landingPageParentLayout.setPadding(0, 0, 0, 0);
            showBackNavigation();
        } else {
            // Reads the index to restore from the deep link. A missing or empty parameter gives 0,
            // and lastIndexFromVTOApp=12 gives 12.
            int lastIndexFromVTOApp = 0;
            Uri deepLinkData = intent.getData();
            if (deepLinkData.getQueryParameter("lastIndexFromVTOApp") != null && !deepLinkData.getQueryParameter("lastIndexFromVTOApp").equalsIgnoreCase("")) {
                lastIndexFromVTOApp = Integer.parseInt(deepLinkData.getQueryParameter("lastIndexFromVTOApp"));
            } else {
                lastIndexFromVTOApp = 0;
            }

            // Three passes: collect parameter names except screentitlefromreactnative (matched
            // case-insensitively), read each name's value, then put the pairs into queryOptions.
            // For a query of category=rings&screenTitleFromReactNative=Rings&sort=new, screenTitle
            // becomes "Rings" and the options are category=rings and sort=new.
            ArrayList<String> queryNames = new ArrayList<>();
            ArrayList<String> queryValues = new ArrayList<>();
            for (int i = 0; i < deepLinkData.getQueryParameterNames().size(); i++) {
                String key = (String) deepLinkData.getQueryParameterNames().toArray()[i];
                if (key.equalsIgnoreCase("screentitlefromreactnative")) {
                    screenTitle = deepLinkData.getQueryParameter("screenTitleFromReactNative");
                } else {
                    queryNames.add(key);
                }
            }
            for (int i = 0; i < queryNames.size(); i++) {
                queryValues.add(deepLinkData.getQueryParameter(queryNames.get(i)));
            }
            for (int i = 0; i < queryNames.size(); i++) {
                queryOptions.put(queryNames.get(i), queryValues.get(i));
            }
            // The screen_title parameter is checked after the screenTitleFromReactNative loop, so
            // it overrides that title when both are present.
            if (deepLinkData.getQueryParameter("screen_title") != null) {
                screenTitle = deepLinkData.getQueryParameter("screen_title");
            }
            ArrayList<Integer> inventoryIds = new ArrayList<>();
            // Only a link with a pincode saves it and parses inventory ids. The ids are read by
            // splitting the query by hand because getQueryParameter returns only the first of
            // repeated keys.
            if (deepLinkData.getQueryParameter("pincode") != null) {

                CommonUtils.saveStringPreference(hostActivity.getApplicationContext(), "pincode", deepLinkData.getQueryParameter("pincode"));

                try {
                    String query = deepLinkData.getQuery();
                    String[] params = query.split("&");
                    // For pincode=1&inventory_location_ids[]=4&inventory_location_ids[]=9 the list
                    // becomes [4, 9] and is saved as the JSON text [4,9]. If a value is not an
                    // integer, the exception is logged and nothing is saved, because the save
                    // comes after the loop.
                    for (String param : params) {
                        int indexOfEqual = param.indexOf("=");

                        if (indexOfEqual > 0 && param.length() > indexOfEqual) {
                            if (param.contains("inventory_location_ids[]")) {
                                inventoryIds.add(Integer.valueOf(param.substring(indexOfEqual + 1)));
                            }
                        }
                    }
                    CommonUtils.saveStringPreference(hostActivity.getApplicationContext(), "storeListingInventoryIds", GsonInstrumentation.toJson(new Gson(), inventoryIds));
                } catch (Exception e) {
                    CommonUtils.logException(e);
                }
            }
            Bundle listingPageBundle = new Bundle();
            // queryOptions is passed unless options_bundle carries its own "options", which are
            // passed instead. When the activity is no longer active the fragment gets no
            // "options" key.
            if (CommonUtils.isActivityActive(this)) {
                if (getIntent().getBundleExtra("options_bundle") != null) {
                    if (getIntent().getBundleExtra("options_bundle").getSerializable("options") != null) {
                        listingPageBundle.putSerializable("options", getIntent().getBundleExtra("options_bundle").getSerializable("options"));
                    } else {
                        listingPageBundle.putSerializable("options", queryOptions);
                    }
                    if (getIntent().getBundleExtra("options_bundle").getString("screen_title") != null && !getIntent().getBundleExtra("options_bundle").getString("screen_title").equalsIgnoreCase("")) {
                        screenTitle = getIntent().getBundleExtra("options_bundle").getString("screen_title");
                    }
                } else {
                    listingPageBundle.putSerializable("options", queryOptions);
                }
            }
            // The title, filters, sort and VTO index are added whatever the options branch did.
            // The listingBundleSort extra is stored under "sortData", and a missing extra is
            // stored as null.
            listingPageBundle.putString("screen_title", screenTitle);
            listingPageBundle.putIntegerArrayList("listingBundleFilters", intent.getIntegerArrayListExtra("listingBundleFilters"));
            listingPageBundle.putString("sortData", intent.getStringExtra("listingBundleSort"));
            listingPageBundle.putInt("lastIndexFromVTOApp", lastIndexFromVTOApp);
            listingPageBundle.putBoolean("isFromDeeplinkToEditPincode", intent.getBooleanExtra("isFromDeeplinkToEditPincode", false));

            listingPageFragment.setArguments(listingPageBundle);
            CommonUtils.loadFragment(hostActivity, R.id.container, listingPageFragment, 0, 0, 0, 0, null);
            landingPageParentLayout.setBackgroundColor(hostActivity
                    .getResources().getColor(R.color.lightgray));
            landingPageParentLayout.setPadding(0, 0, 0, 0);
            showBackNavigation();
        }
    }

    /**
     * Keeps the "fragmentDetail" bundle in myAccountBundle for the back handler's VTOApp return.
     * The account fragment itself gets no arguments.
     */
    public void openMyAccount() {
        Intent intent = getIntent();
        if (intent != null) {
            myAccountBundle = intent.getBundleExtra("fragmentDetail");
        }
        Fragment myAccountFragment = new
                MyAccountFragment();
        CommonUtils.loadFragment(hostActivity, R.id.container, myAccountFragment, 0, 0, 0, 0, null);
        landingPageParentLayout.setBackgroundColor(hostActivity
                .getResources().getColor(R.color.lightgray));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
        showBackNavigation();
    }

    /**
     * Stores "fragmentDetail" in offersBundle, the same field openWishlist writes, and loads the
     * offers page without arguments.
     */
    public void openMyOffers() {
        Intent intent = getIntent();
        if (intent != null) {
            offersBundle = intent.getBundleExtra("fragmentDetail");
        }
        MyOffersFragment offersFragment = new MyOffersFragment();
        CommonUtils.loadFragment(hostActivity, R.id.container, offersFragment, 0, 0, 0, 0, null);
        landingPageParentLayout.setBackgroundColor(hostActivity
                .getResources().getColor(R.color.lightgray));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
        showBackNavigation();
    }

    /**
     * Builds the login arguments from one of two cases. With OpenRegisterBundle it copies
     * OpenRegister, fromMoreTab and fromonboardingpage. Without it, targetPage is copied if
     * present and isFromDeepLink is set true. In both cases source is copied, plus hash_id and
     * item_id when present.
     */
    public void openLoginSignUpTabs() {
        loginTabsFragment = createLoginTabsFragment();
        Intent intent =getIntent();
        if(intent!=null)
        {
            Bundle bundle = new Bundle();

            if(intent!=null)
            {
                if (intent.getBundleExtra("OpenRegisterBundle") != null) {
                    if (intent.getBundleExtra("OpenRegisterBundle").getString("OpenRegister") != null) {
                        bundle.putString("OpenRegister", intent.getBundleExtra("OpenRegisterBundle").getString("OpenRegister"));
                        if (intent.getBundleExtra("OpenRegisterBundle").getString("OpenRegister").equalsIgnoreCase("OpenRegister")) {
                        } else if (intent.getBundleExtra("OpenRegisterBundle").getString("OpenRegister").equalsIgnoreCase("OpenSign")) {
                        }
                    }
                intent.getBundleExtra("OpenRegisterBundle").getBoolean("fromMoreTab");
                bundle.putBoolean("fromMoreTab", intent.getBundleExtra("OpenRegisterBundle").getBoolean("fromMoreTab"));
                bundle.putBoolean("fromonboardingpage", intent.getBundleExtra("OpenRegisterBundle").getBoolean("fromonboardingpage"));
                }
                else
                {
                    if(intent.hasExtra("targetPage"))
                    {
                        bundle.putString("targetPage",intent.getStringExtra("targetPage"));
                    }
                    bundle.putBoolean("isFromDeepLink", true);
                }
                // source is put even when the extra is absent, in which case the key holds null.
                bundle.putSerializable("source", intent.getSerializableExtra("source"));
                if(intent.hasExtra("hash_id"))
                {
                    bundle.putString("hash_id", intent.getStringExtra("hash_id"));
                }
                if(intent.hasExtra("item_id"))
                {
                    bundle.putString("item_id", intent.getStringExtra("item_id"));
                }
            }
            loginTabsFragment.setArguments(bundle);
        }
        // Uses replaceFragment, not loadFragment, with slide-in-right animations and the class
        // simple name as tag. It runs even when the intent is null, in which case the fragment has
        // no arguments.
        CommonUtils.replaceFragment(hostActivity, R.id.container, loginTabsFragment, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, LoginLandingFragment.class.getSimpleName(), true);
        landingPageParentLayout.setBackgroundColor(hostActivity
                .getResources().getColor(R.color.lightgray));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
        hideToolbar();
    }


    /**
     * Returns early when the activity is no longer active. Otherwise it removes any "notification"
     * fragment held by the framework android.app.FragmentManager, in its own committed
     * transaction, before loading a new list under the same tag.
     */
    public void openNotifications() {

        if(!CommonUtils.isActivityActive(hostActivity)){
            return;
        }
        android.app.FragmentManager fragmentManager = hostActivity.getFragmentManager();
        android.app.FragmentTransaction fragmentTransaction =
                fragmentManager.beginTransaction();
        android.app.Fragment prev =
                fragmentManager.findFragmentByTag("notification");
        if (prev != null) {
            fragmentTransaction.remove(prev);
            fragmentTransaction.commit();
        }
        NotificationListFragment notificationFragment = new
                NotificationListFragment();
        CommonUtils.loadFragment(hostActivity,
                R.id.container, notificationFragment, 0, 0, 0, 0, "notification");
        // The 2 dp padding is applied on all four sides. Unlike the other routes, this one leaves
        // the background color unchanged.
        notificationPadding = CommonUtils.dpToPx(hostActivity, 2.0f);
        landingPageParentLayout.setPadding(notificationPadding,
                notificationPadding, notificationPadding, notificationPadding);
        // Hides the unread badge, if the view exists, once the list is opened.
        if (CommonUtils.isActivityActive(hostActivity)) {
            if (hostActivity.findViewById(R.id.notification_item_count) != null)
                hostActivity.findViewById(R.id.notification_item_count).setVisibility(View.GONE);
        }
        showBackNavigation();
    }

    /**
     * Loads the old-gold exchange page untagged, with a white background, zero padding and back
     * navigation.
     */
    public void openOldGoldExchange() {
        GoldExchangeLandingFragment oldGoldExchangeFragment = new
                GoldExchangeLandingFragment();
        CommonUtils.loadFragment(hostActivity, R.id.container, oldGoldExchangeFragment, 0, 0, 0, 0, null);

        landingPageParentLayout.setBackgroundColor(hostActivity
                .getResources().getColor(R.color.white));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
        showBackNavigation();
    }

    /**
     * Loads the partnership page without arguments, with a white background and back navigation.
     */
    public void openPartnership() {
        PartnershipFragment partnershipFragment = new PartnershipFragment();
        CommonUtils.loadFragment(hostActivity, R.id.container, partnershipFragment, 0, 0, 0, 0, null);
        landingPageParentLayout.setBackgroundColor(hostActivity.getResources().getColor(R.color.white));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
        showBackNavigation();
    }

    /**
     * A non-empty product_sku extra takes priority, and that path sets up the product toolbar.
     * Otherwise the sku query parameter of the data URI is used and back navigation is shown.
     * vto_path is passed only when non-empty. If neither source has a SKU, nothing loads.
     */
    public void openProductDetail() {
        Fragment productDetailsFragment = new ProductDetailFragment();
        Intent intent = getIntent();
        String productSku = intent.getStringExtra("product_sku");
        if (productSku != null && !productSku.equalsIgnoreCase("")) {
            String vto_path = "";
            if (intent.getStringExtra("vto_path") != null)
                vto_path = intent.getStringExtra("vto_path");
            Bundle bundle = new Bundle();
            bundle.putString("productSku", productSku);
            if (!vto_path.equalsIgnoreCase(""))
                bundle.putString("vto_path", vto_path);
            productDetailsFragment.setArguments(bundle);
            CommonUtils.loadFragment(hostActivity, R.id.container, productDetailsFragment, 0, 0, 0, 0, null);
            landingPageParentLayout.setBackgroundColor(hostActivity.getResources().getColor(R.color.lightgray));
            landingPageParentLayout.setPadding(0, 0, 0, 0);
            setupProductToolbar();
        } else {
            Uri deepLinkData = intent.getData();
            if (deepLinkData.getQueryParameter("sku") != null) {
                String sku = deepLinkData.getQueryParameter("sku");
                String vto_path = "";
                if (deepLinkData.getQueryParameter("vto_path") != null)
                    vto_path = deepLinkData.getQueryParameter("vto_path");
                Bundle bundle = new Bundle();
                bundle.putString("productSku", sku);
                // Only the deep-link path adds actionDoneinVTOApp, and it holds an empty string.
                bundle.putString("actionDoneinVTOApp","");
                if (!vto_path.equalsIgnoreCase(""))
                    bundle.putString("vto_path", vto_path);
                productDetailsFragment.setArguments(bundle);
                CommonUtils.loadFragment(hostActivity, R.id.container, productDetailsFragment, 0, 0, 0, 0, null);
                landingPageParentLayout.setBackgroundColor(hostActivity.getResources().getColor(R.color.lightgray));
                landingPageParentLayout.setPadding(0, 0, 0, 0);
                showBackNavigation();
            }
        }
    }

    /**
     * The image URLs come from the "images" serializable extra, cast to ArrayList<String>. Price
     * and position default to 0. The layout is restyled, back navigation shown and the toolbar
     * hidden even when the intent is null.
     */
    public void openProductImageZoom() {
        ProductZoomImageFragment productImageZoom = new ProductZoomImageFragment();
        if (getIntent() != null) {
            ArrayList<String> imgUrls = (ArrayList<String>) getIntent().getSerializableExtra("images");
            String productName = getIntent().getStringExtra("name");
            String productSku = getIntent().getStringExtra("sku");
            int productPrice = getIntent().getIntExtra("finalprice", 0);
            int position = getIntent().getIntExtra("position", 0);
            Bundle bundle = new Bundle();
            bundle.putString("name", productName);
            bundle.putInt("finalprice", productPrice);
            bundle.putInt("position", position);
            bundle.putStringArrayList("images", imgUrls);
            productImageZoom.setArguments(bundle);
            CommonUtils.loadFragment(hostActivity, R.id.container, productImageZoom, 0, 0, 0, 0, null);
        }
            landingPageParentLayout.setBackgroundColor(hostActivity.getResources().getColor(R.color.white));
            landingPageParentLayout.setPadding(0, 0, 0, 0);
            showBackNavigation();
            hideToolbar();
    }

    /**
     * Passes this rather than hostActivity; after onCreate both refer to this activity.
     */
    public void openProductOfTheDay() {
        CommonUtils.loadFragment(this, R.id.container, new
                ProductOfTheDayFragment(), 0, 0, 0, 0, null);
        landingPageParentLayout.setBackgroundColor(hostActivity.getResources().getColor(R.color.white));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
        showBackNavigation();
    }

    /**
     * The source_page_name key is present only for deep-link launches, so in-app launches pass an
     * empty bundle.
     */
    public void openProfileCompletion() {
        Bundle bundle = new Bundle();
        if(isFromDeeplink){
            bundle.putString("source_page_name", "Deeplink");
        }
        Fragment profileCompletionFragment = new ProfileCompletionFragment();
        profileCompletionFragment.setArguments(bundle);
        CommonUtils.loadFragment(hostActivity, R.id.container, profileCompletionFragment, 0, 0, 0, 0, null);
        landingPageParentLayout.setBackgroundColor(hostActivity.getResources().getColor(R.color.lightgray));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
        showBackNavigation();
    }

    /**
     * Always passes OpenRegister="OpenRegister" and isFromDeepLink=true. targetPage and
     * isFromPopSuccessPage are added only when the intent carries them.
     */
    public void openSignUp() {
        loginTabsFragment = createLoginTabsFragment();
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        if(intent.hasExtra("targetPage"))
        {
            bundle.putString("targetPage",intent.getStringExtra("targetPage"));
        }
        bundle.putBoolean("isFromDeepLink", true);
        if(intent.hasExtra("isFromPopSuccessPage")){
            bundle.putBoolean("isFromPopSuccessPage",intent.getBooleanExtra("isFromPopSuccessPage", false));
        }

        bundle.putString("OpenRegister","OpenRegister");
            loginTabsFragment.setArguments(bundle);
        CommonUtils.replaceFragment(hostActivity, R.id.container, loginTabsFragment, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, LoginLandingFragment.class.getSimpleName(), true);
        landingPageParentLayout.setBackgroundColor(hostActivity
                .getResources().getColor(R.color.lightgray));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
        hideToolbar();
    }

    /**
     * Hands every intent extra to the fragment as its arguments, and adds it with slide-up
     * animations without restyling the layout. When there are no extras the arguments are null.
     */
    public void openRewardzLanding() {
        RewardzLandingFragment rewardzFragment = new RewardzLandingFragment();
        rewardzFragment.setArguments(getIntent().getExtras());
        CommonUtils.addFragment(hostActivity, R.id.container, rewardzFragment, R.anim.slide_in_up, R.anim.slide_out_up, 0, 0, null);
    }

    /**
     * Both branches load the same untagged fragment and apply the same styling and toolbar
     * changes. Only when CurrentPageForSearchQuery is present is it passed as an argument and a
     * search page view tracked.
     */
    public void openSearchPage() {
        searchFragment = new SearchFragment();
        if (getIntent() != null) {
            if (getIntent().getBundleExtra("CurrentPageForSearchQueryBundle") != null && getIntent().getBundleExtra("CurrentPageForSearchQueryBundle").getString("CurrentPageForSearchQuery") != null) {
                String currentPage = getIntent().getBundleExtra("CurrentPageForSearchQueryBundle").getString("CurrentPageForSearchQuery");
                Bundle bundle = new Bundle();
                bundle.putString("CurrentPageForSearchQuery", currentPage);
                searchFragment.setArguments(bundle);
                trackSearchPageView(currentPage);
            }
            CommonUtils.loadFragment(hostActivity, R.id.container, searchFragment, 0, 0, 0, 0, null);
            landingPageParentLayout.setBackgroundColor(hostActivity.getResources().getColor(R.color.white));
            landingPageParentLayout.setPadding(0, 0, 0, 0);
            hideToolbar();
            showBackNavigation();
        } else {
            CommonUtils.loadFragment(hostActivity, R.id.container, searchFragment, 0, 0, 0, 0, null);
            landingPageParentLayout.setBackgroundColor(hostActivity.getResources().getColor(R.color.white));
            landingPageParentLayout.setPadding(0, 0, 0, 0);
            hideToolbar();
            showBackNavigation();
        }
    }

    /**
     * ShayaLandingFragment.exitConfirmed is static, so setting it true here affects every
     * instance, not only the one added below.
     */
    public void openShayaLanding() {
        ShayaLandingFragment.exitConfirmed = true;
        CommonUtils.addFragment(hostActivity, R.id.container, ShayaLandingFragment.newInstance("From Deep Link"), R.anim.slide_in_up, R.anim.slide_out_up, 0, 0, null);
    }

    /**
     * Only screen title, filters and sort extras that are present are passed. Previous_Event_Data
     * marks the deep-link origin, and the static exitPending flag is set before the fragment is
     * added.
     */
    public void openShayaListing() {
        Intent intent = getIntent();
        String screen_title = intent.getStringExtra("screen_title");
        String filters = intent.getStringExtra("filters");
        String sort = intent.getStringExtra("sort");
        ShayaListingFragment shayaListingFragment = new ShayaListingFragment();
        ShayaListingFragment.exitPending = true;
        Bundle bundle = new Bundle();
        bundle.putString("Previous_Event_Data", "From Deep Link");
        if (screen_title != null) {
            bundle.putString("screen_title", screen_title);
        }
        if (filters != null) {
            bundle.putString("filters", filters);
        }
        if (sort != null) {
            bundle.putString("sort", sort);
        }
        shayaListingFragment.setArguments(bundle);
        CommonUtils.addFragment(hostActivity, R.id.container, shayaListingFragment, R.anim.slide_in_up, R.anim.slide_out_up, 0, 0, null);
    }

    /**
     * The static fromDeepLink flag is set before the fragment is created from the search_text
     * extra. The search text may be null.
     */
    public void openShayaProductDetail() {
        Intent intent = getIntent();
        String search_text = intent.getStringExtra("search_text");
        ShayaPdFragment.fromDeepLink = true;
        CommonUtils.addFragment(hostActivity, R.id.container, ShayaPdFragment.newInstance(search_text, "From Deep Link"), R.anim.slide_in_up, R.anim.slide_out_up, 0, 0, null);
    }

    /**
     * Loads the solitaire form untagged, with a white background and back navigation.
     */
    public void openSolitaireForm() {
        SolitaireFormFragment solitaireFormFragment = new SolitaireFormFragment();
        CommonUtils.loadFragment(hostActivity, R.id.container, solitaireFormFragment, 0, 0, 0, 0, null);
        landingPageParentLayout.setBackgroundColor(hostActivity.getResources().getColor(R.color.white));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
        showBackNavigation();
    }

    public void openStoreLocator() {
        // The list runs inside VisitOurStoreMainFragment, whose view model it shares.
        Fragment storeLocatorFragment = new VisitOurStoreMainFragment();
        // The "StoreLocatorFragment" tag lets the store screen be found later by that name.
        CommonUtils.loadFragment(hostActivity, R.id.container, storeLocatorFragment, 0, 0, 0, 0, "StoreLocatorFragment");
        landingPageParentLayout.setBackgroundColor(hostActivity.getResources().getColor(R.color.lightgray));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
        showBackNavigation();
    }

    /**
     * Arguments are set only when a StoreDetails parcelable is present, and missing coordinates
     * default to 0.0. The "StoreMapFragment" tag matches the page name that the back handler
     * special-cases.
     */
    public void openStoreMap() {
        StoreMapFragment storeMapFragment = new StoreMapFragment();
        if (getIntent().getParcelableExtra("StoreDetails") != null) {
            StoreMapModel model = (StoreMapModel) getIntent().getParcelableExtra("StoreDetails");
            double latitude = getIntent().getDoubleExtra("latitude", 0.0);
            double longitude = getIntent().getDoubleExtra("longitude", 0.0);
            Bundle bundle = new Bundle();
            bundle.putParcelable("StoreDetails", model);
            bundle.putDouble("latitude", latitude);
            bundle.putDouble("longitude", longitude);
            storeMapFragment.setArguments(bundle);
        }
        CommonUtils.loadFragment(hostActivity, R.id.container, storeMapFragment, 0, 0, 0, 0, "StoreMapFragment");
        landingPageParentLayout.setBackgroundColor(hostActivity.getResources().getColor(R.color.lightgray));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
        showBackNavigation();
    }

    /**
     * Reads the camel-case screenTitle query parameter, unlike the listing's screen_title. Every
     * step of the long condition guards against a null intent, data URI or parameter before the
     * read.
     */
    public void openSurvey() {

        Fragment surveyFragment = new SurveyFragment();
        Bundle bundle = new Bundle();
        if (hostActivity != null && CommonUtils.isActivityActive(hostActivity) && hostActivity.getIntent() != null && hostActivity.getIntent().getData() != null && hostActivity.getIntent().getData().getQueryParameter("screenTitle") != null)
            bundle.putString("screenTitle", hostActivity.getIntent().getData().getQueryParameter("screenTitle"));
        surveyFragment.setArguments(bundle);
        CommonUtils.loadFragment(hostActivity, R.id.container, surveyFragment, 0, 0, 0, 0, null);
        landingPageParentLayout.setBackgroundColor(hostActivity
                .getResources().getColor(R.color.white));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
        showBackNavigation();
    }

    /**
     * Loads the TAH landing page untagged, with a white background and back navigation.
     */
    public void openTahLanding() {
        Fragment tahFragment = new
                LandingFragment();
        CommonUtils.loadFragment(hostActivity, R.id.container, tahFragment, 0, 0, 0, 0, null);
        landingPageParentLayout.setBackgroundColor(hostActivity.getResources().getColor(R.color.white));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
        showBackNavigation();
    }

    /**
     * Loads the more-options tab page untagged, with a white background and back navigation.
     */
    public void openTabMoreOptions() {
        MoreOptionsFragment moreOptionsFragment = new
                MoreOptionsFragment();
        CommonUtils.loadFragment(hostActivity, R.id.container, moreOptionsFragment, 0, 0, 0, 0, null);
        landingPageParentLayout.setBackgroundColor(hostActivity.getResources().getColor(R.color.white));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
        showBackNavigation();
    }

    /**
     * Loads the order-tracking submit page untagged, with a white background and back navigation.
     */
    public void openTrackOrderSubmit() {
        TrackOrderSubmitFragment trackOrderSubmitFragment = new TrackOrderSubmitFragment();
        CommonUtils.loadFragment(hostActivity, R.id.container, trackOrderSubmitFragment, 0, 0, 0, 0, null);
        landingPageParentLayout.setBackgroundColor(hostActivity
                .getResources().getColor(R.color.white));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
        showBackNavigation();
    }

    /**
     * Keeps "fragmentDetail" in tryAtHomeBundle for the back handler. It uses a light gray
     * background and does not call showBackNavigation.
     */
    public void openTryAtHome() {
        Intent intent = getIntent();
        if (intent != null) {
            tryAtHomeBundle = intent.getBundleExtra("fragmentDetail");
        }
        TryAtHomeFragment tryAtHomeFragment = new TryAtHomeFragment();
        CommonUtils.loadFragment(hostActivity, R.id.container, tryAtHomeFragment, 0, 0, 0, 0, null);
        landingPageParentLayout.setBackgroundColor(hostActivity
                .getResources().getColor(R.color.lightgray));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
    }

    // reports the deep-linked page to App Indexing
    public void reportDeepLinkView() {
        // Title precedence: a non-empty screen_title, then type when both category and type are
        // non-empty, then category, then type, then "jewellery". With category=rings and type=gold
        // the title is "gold"; with only category=rings it is "rings".
        String title;
        try {
            if (deepLinkIntent != null && deepLinkIntent.getData() != null && deepLinkIntent.getData().getLastPathSegment() != null) {
                if (deepLinkIntent.getData().getQueryParameter("screen_title") != null && !(deepLinkIntent.getData().getQueryParameter("screen_title")).equalsIgnoreCase("")) {
                    title = deepLinkIntent.getData().getQueryParameter("screen_title");
                } else if (deepLinkIntent.getData().getQueryParameter("category") != null && !(deepLinkIntent.getData().getQueryParameter("category")).equalsIgnoreCase("") && deepLinkIntent.getData().getQueryParameter("type") != null && !(deepLinkIntent.getData().getQueryParameter("type").equalsIgnoreCase(""))) {
                    title = deepLinkIntent.getData().getQueryParameter("type");
                } else if (deepLinkIntent.getData().getQueryParameter("category") != null && !(deepLinkIntent.getData().getQueryParameter("category")).equalsIgnoreCase("")) {
                    title = deepLinkIntent.getData().getQueryParameter("category");
                } else if (deepLinkIntent.getData().getQueryParameter("type") != null && !(deepLinkIntent.getData().getQueryParameter("type").equalsIgnoreCase(""))) {
                    title = deepLinkIntent.getData().getQueryParameter("type");
                } else
                    title = "jewellery";

                // A last path segment other than the four handled here reports no action. Each
                // branch logs its own exception, and the outer catch covers the title lookup.
                if (deepLinkIntent.getData().getLastPathSegment().equalsIgnoreCase("listing")) {
                    try {
                        final Action viewAction = Action.newAction(
                                "http://schema.org/ViewAction",
                                title,
                                Uri.parse(uri.toString() + "?"
                                        + deepLinkIntent.getData().getQuery()));
                        AppIndex.AppIndexApi.start(appIndexClient, viewAction);
                    } catch (Exception e) {
                        CommonUtils.logException(e);
                    }
                } else if (deepLinkIntent.getData().getLastPathSegment().equalsIgnoreCase("pd")) {
                    try {
                        final Action viewAction = Action.newAction(
                                "http://schema.org/ViewAction",
                                title,
                                Uri.parse(productDetailUri.toString() + "?"
                                        + deepLinkIntent.getData().getQuery()));
                        AppIndex.AppIndexApi.start(appIndexClient, viewAction);
                    } catch (Exception e) {
                        CommonUtils.logException(e);
                    }
                } else if (deepLinkIntent.getData().getLastPathSegment().equalsIgnoreCase("shayaListing")) {
                    try {
                        final Action viewAction = Action.newAction(
                                "http://schema.org/ViewAction",
                                title,
                                Uri.parse(shayaListingUri.toString() + "?"
                                        + deepLinkIntent.getData().getQuery()));
                        AppIndex.AppIndexApi.start(appIndexClient, viewAction);
                    } catch (Exception e) {
                        CommonUtils.logException(e);
                    }
                } else if (deepLinkIntent.getData().getLastPathSegment().equalsIgnoreCase("shayaPD")) {
                    try {
                        final Action viewAction = Action.newAction(
                                "http://schema.org/ViewAction",
                                title,
                                Uri.parse(shayaProductDetailUri.toString() + "?"
                                        + deepLinkIntent.getData().getQuery()));
                        AppIndex.AppIndexApi.start(appIndexClient, viewAction);
                    } catch (Exception e) {
                        CommonUtils.logException(e);
                    }
                }
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Loads the two-day delivery page untagged, with a white background and back navigation.
     */
    public void openTwoDayDelivery() {
        TwoDayDeliveryFragment twoDayDeliveryFragment = new TwoDayDeliveryFragment();
        CommonUtils.loadFragment(hostActivity, R.id.container, twoDayDeliveryFragment, 0, 0, 0, 0, null);
        landingPageParentLayout.setBackgroundColor(hostActivity.getResources().getColor(R.color.white));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
        showBackNavigation();
    }

    /**
     * Builds the same title and URL as reportDeepLinkView so that the end call refers to the
     * action started in onStart. The listing and pd branches rely on the outer catch for errors.
     */
    public void reportDeepLinkViewOnStop() {
        try {
            if (deepLinkIntent != null && deepLinkIntent.getData() != null && deepLinkIntent.getData().getLastPathSegment() != null) {
                String title;
                if (deepLinkIntent.getData().getQueryParameter("screen_title") != null && !(deepLinkIntent.getData().getQueryParameter("screen_title")).equalsIgnoreCase("")) {
                    title = deepLinkIntent.getData().getQueryParameter("screen_title");
                } else if (deepLinkIntent.getData().getQueryParameter("category") != null && !(deepLinkIntent.getData().getQueryParameter("category")).equalsIgnoreCase("") && deepLinkIntent.getData().getQueryParameter("type") != null && !(deepLinkIntent.getData().getQueryParameter("type").equalsIgnoreCase(""))) {
                    title = deepLinkIntent.getData().getQueryParameter("type");
                } else if (deepLinkIntent.getData().getQueryParameter("category") != null && !(deepLinkIntent.getData().getQueryParameter("category")).equalsIgnoreCase("")) {
                    title = deepLinkIntent.getData().getQueryParameter("category");
                } else if (deepLinkIntent.getData().getQueryParameter("type") != null && !(deepLinkIntent.getData().getQueryParameter("type").equalsIgnoreCase(""))) {
                    title = deepLinkIntent.getData().getQueryParameter("type");
                } else
                    title = "jewellery";

                if (deepLinkIntent.getData().getLastPathSegment().equalsIgnoreCase("listing")) {
                    final Action viewAction = Action.newAction(
                            "http://schema.org/ViewAction",
                            title,
                            Uri.parse(uri.toString() + "?"
                                    + deepLinkIntent.getData().getQuery()));
                    AppIndex.AppIndexApi.end(appIndexClient, viewAction);
                } else if (deepLinkIntent.getData().getLastPathSegment().equalsIgnoreCase("pd")) {
                    final Action viewAction = Action.newAction(
                            "http://schema.org/ViewAction",
                            title,
                            Uri.parse(productDetailUri.toString() + "?"
                                    + deepLinkIntent.getData().getQuery()));
                    AppIndex.AppIndexApi.end(appIndexClient, viewAction);
                } else if (deepLinkIntent.getData().getLastPathSegment().equalsIgnoreCase("shayaListing")) {
                    try {
                        final Action viewAction = Action.newAction(
                                "http://schema.org/ViewAction",
                                title,
                                Uri.parse(shayaListingUri.toString() + "?"
                                        + deepLinkIntent.getData().getQuery()));
                        AppIndex.AppIndexApi.end(appIndexClient, viewAction);
                    } catch (Exception e) {
                        CommonUtils.logException(e);
                    }
                } else if (deepLinkIntent.getData().getLastPathSegment().equalsIgnoreCase("shayaPD")) {
                    try {
                        final Action viewAction = Action.newAction(
                                "http://schema.org/ViewAction",
                                title,
                                Uri.parse(shayaProductDetailUri.toString() + "?"
                                        + deepLinkIntent.getData().getQuery()));
                        AppIndex.AppIndexApi.end(appIndexClient, viewAction);
                    } catch (Exception e) {
                        CommonUtils.logException(e);
                    }
                }
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Copies only the "type" extra into new arguments. With no extras the fragment has no
     * arguments.
     */
    public void openUpdateUserData() {
        Fragment updateUserDataFragment = new UpdateProfileFragment();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String type = bundle.getString("type");
            Bundle updateUserBundle = new Bundle();
            updateUserBundle.putString("type", type);
            updateUserDataFragment.setArguments(updateUserBundle);
        }
        CommonUtils.loadFragment(this, R.id.container, updateUserDataFragment, 0, 0, 0, 0, null);
        landingPageParentLayout.setBackgroundColor(hostActivity.getResources().getColor(R.color.white));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
        showBackNavigation();
    }

    /**
     * Like openHomePage, it calls stopTrace before loading, and it hides the toolbar for the
     * onboarding screen.
     */
    public void openUserOnBoarding() {
        PerformanceMonitor.PerformanceTracker.stopTrace();
        Fragment userOnBoardingFragment = new
                NewUserOnBoardingFragment();
        CommonUtils.loadFragment(this, R.id.container, userOnBoardingFragment, 0, 0, 0, 0, null);
        landingPageParentLayout.setBackgroundColor(hostActivity.getResources().getColor(R.color.lightgray));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
        hideToolbar();
    }

    /**
     * screenTitle is read before dispatch so the open methods can use or override it. Matching is
     * case-insensitive, the first match wins, and an unknown type opens nothing.
     */
    public void routeLandingPage() {
        if (landingPageType != null) {
            screenTitle = getIntent().getStringExtra("screenTitle");
            if (landingPageType.equalsIgnoreCase("gift"))
                openGiftLanding();
            else if (landingPageType.equalsIgnoreCase("gift_card"))
                openGiftCardLanding();
            else if (landingPageType.equalsIgnoreCase("earring"))
                openEarringLanding();
            else if (landingPageType.equalsIgnoreCase("recommended"))
                openRecommendedLanding();
            else if (landingPageType.equalsIgnoreCase("oldgoldexchange"))
                openOldGoldExchange();
            else if (landingPageType.equalsIgnoreCase("emi"))
                openEmiFragment();
            else if (landingPageType.equalsIgnoreCase("partnershipfragment"))
                openPartnership();
            else if (landingPageType.equalsIgnoreCase("surveyfragment"))
                openSurvey();
            else if (landingPageType.equalsIgnoreCase("dropAHint"))
                openDropAHint();
            else if (landingPageType.equalsIgnoreCase("TAHLandingFragment"))
                openTahLanding();
            else if (landingPageType.equalsIgnoreCase("NotificationFragment"))
                openNotifications();
            else if (landingPageType.equalsIgnoreCase("TabMoreOptionsFragment"))
                openTabMoreOptions();
            else if (landingPageType.equalsIgnoreCase("TwoDayDeliveryFragment"))
                openTwoDayDelivery();
            else if (landingPageType.equalsIgnoreCase("SearchPageFragment"))
                openSearchPage();
            else if (landingPageType.equalsIgnoreCase("ProductOfTheFragment"))
                openProductOfTheDay();
            else if (landingPageType.equalsIgnoreCase("ProductImageZoomFragment"))
                openProductImageZoom();
            else if (landingPageType.equalsIgnoreCase("SolitaireFormFragment"))
                openSolitaireForm();
            else if (landingPageType.equalsIgnoreCase("DownloadVTOFragment"))
                openVtoDownload();
            else if (landingPageType.equalsIgnoreCase("TrackOrderSubmitFragment"))
                openTrackOrderSubmit();
            else if (landingPageType.equalsIgnoreCase("UpdateUserDataFragment"))
                openUpdateUserData();
            else if (landingPageType.equalsIgnoreCase("StoreLocatorFragment"))
                openStoreLocator();
            else if (landingPageType.equalsIgnoreCase("StoreMapFragment"))
                openStoreMap();
            else if (landingPageType.equalsIgnoreCase("UserOnBoardingFragment"))
                openUserOnBoarding();
            else if (landingPageType.equalsIgnoreCase("UserOnBoardingLocationFragment"))
                openUserOnBoardingLocation(getIntent().getStringExtra("Source_Type"));
            else if (landingPageType.equalsIgnoreCase("iLoginSignUpTabsFragment"))
                openLoginSignUpTabs();
            else if (landingPageType.equalsIgnoreCase("collection")) {
                openCollection();
            } else if (landingPageType.equalsIgnoreCase("TryAtHomeFragment")) {
                openTryAtHome();
            } else if (landingPageType.equalsIgnoreCase("CustomizationLandingPageFragment")) {
                openCustomizationLanding();
            } else if (landingPageType.equalsIgnoreCase("WishlistFragment")) {
                openWishlist();
            } else if (landingPageType.equalsIgnoreCase("MyAccountFragment")) {
                openMyAccount();
            } else if (landingPageType.equalsIgnoreCase("ListingPageFragment")) {
                openListingPage();
            } else if (landingPageType.equalsIgnoreCase("ProductDetailFragment")) {
                openProductDetail();
            } else if (landingPageType.equalsIgnoreCase("HomePageFragment")) {
                openHomePage();
            } else if (landingPageType.equalsIgnoreCase("PrivacyPolicyFragment")) {
                openPrivacyPolicy();
            } else if (landingPageType.equalsIgnoreCase("claimGiftCardFragment")) {
                openClaimGiftCard();
            } else if (landingPageType.equalsIgnoreCase("encircleLandingPage")) {
                openEncircleFragment();
            } else if (landingPageType.equalsIgnoreCase("rewardzLandingPage")) {
                openRewardzLanding();
            } else if (landingPageType.equalsIgnoreCase("shayaLandingPage")) {
                openShayaLanding();
            } else if(landingPageType.equalsIgnoreCase("ShayaListingPageFragment")) {
                openShayaListing();
            } else if(landingPageType.equalsIgnoreCase("ShayaPDPageFragment")) {
                openShayaProductDetail();
            } else if (landingPageType.equalsIgnoreCase("isMyOffersFragment")){
                openMyOffers();
            } else if (landingPageType.equalsIgnoreCase("profileCompletionForm")){
                openProfileCompletion();
            } else if (landingPageType.equalsIgnoreCase("myOrdersFragment")){
                openMyOrdersFragment(landingPageType);
            } else if (landingPageType.equalsIgnoreCase("myOrderDetailsFragment")){
                openMyOrdersFragment(landingPageType);
            } else if (landingPageType.equalsIgnoreCase("myItemDetailsFragment")){
                openMyOrdersFragment(landingPageType);
            }else if (landingPageType.equalsIgnoreCase("homeTryOnFragment")){
                openTryOnFragment(landingPageType);
            } else if (landingPageType.equalsIgnoreCase("HTODetailsFragment")){
                openTryOnFragment(landingPageType);
            } else if (landingPageType.equalsIgnoreCase("SignUpFragment")){
                openSignUp();
            } else if(landingPageType.equalsIgnoreCase("PopContainerPage")){
                openPopContainer();
            } else if (landingPageType.equalsIgnoreCase("PopPassbookPageFragment")){
                openPopPassbook();
            } else if (landingPageType.equalsIgnoreCase("ManageRefundFragment")) {
                // The last four types load their fragment directly, with no restyling of the
                // parent layout and no back-navigation change.
                CommonUtils.loadFragment(hostActivity, R.id.container, new ManageRefundFragment(), 0, 0, 0, 0, null);
            } else if (landingPageType.equalsIgnoreCase("ProductScannerFragment")) {
                CommonUtils.loadFragment(hostActivity, R.id.container, new ProductScannerFragment(), 0, 0, 0, 0, null);
            } else if (landingPageType.equalsIgnoreCase("VideoListingFragment")) {
                CommonUtils.loadFragment(hostActivity, R.id.container, new VideoListingFragment(), 0, 0, 0, 0, null);
            } else if (landingPageType.equalsIgnoreCase("ReferralLandingFragment")) {
                CommonUtils.loadFragment(hostActivity, R.id.container, new ReferralFragment(), 0, 0, 0, 0, null);
            }
        }
    }

    /**
     * Writes "fragmentDetail" into offersBundle, the field the back handler checks for the
     * WishlistFragment VTOApp return.
     */
    public void openWishlist() {
        Intent intent = getIntent();
        if (intent != null) {
            offersBundle = intent.getBundleExtra("fragmentDetail");
        }
        WishlistFragment wishlistFragment = new
                WishlistFragment();
        CommonUtils.loadFragment(hostActivity, R.id.container, wishlistFragment, 0, 0, 0, 0, null);
        landingPageParentLayout.setBackgroundColor(hostActivity.getResources().getColor(R.color.lightgray));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
        showBackNavigation();
    }

    // while stopped, the refresh is remembered and run on the next start
    public void applyPendingRefresh() {
        // pendingRefresh is cleared only after both popBackStack calls run. onStart replays a request
        // recorded while stopped.
        if (this.isStopped) {
            this.pendingRefresh = true;
        } else {
            // The two calls remove the top two back-stack entries. The support FragmentManager
            // queues these pops rather than running them at once.
            getSupportFragmentManager().popBackStack();
            getSupportFragmentManager().popBackStack();
            this.pendingRefresh = false;
        }
    }

    /**
     * A missing token reads as "0" and is tracked as a guest. Any other value counts as logged in.
     * The platform attribute depends on whether the activity is a web view.
     */
    public void trackSearchPageView(String currentPage) {
        SharedPreferences sharedPreferences = hostActivity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        String auth = sharedPreferences.getString("authToken", "0");
        HashMap<String, String> trackData = new HashMap<>();
        if (auth.equalsIgnoreCase("0")) {
            trackData.put("SW_Login", AppConstants.SearchAttributes.GUEST_USER);
        } else {
            trackData.put("SW_Login", AppConstants.SearchAttributes.LOGGED_USER);
        }
        if (CommonUtils.isWebView(hostActivity)) {
            trackData.put("SW_Platform", AppConstants.SearchAttributes.WEBVIEW);
        } else {
            trackData.put("SW_Platform", AppConstants.SearchAttributes.NATIVE);
        }
        trackData.put("SW_CurrentPage", currentPage);
        CommonUtils.trackEvent(hostActivity, AppConstants.Events.SEARCH_PAGE_VIEW, trackData,null,null,null);
    }

    public void initThirdPartySdk() {
        // Called once from onCreate, after the App Indexing client is built and before routing,
        // with the application context.
        f.a.a.b_2.I(getApplicationContext());

    }

    /**
     * This method and the six after it all delegate to createLoginTabsFragment, so each call
     * creates a new LoginLandingFragment and overwrites loginTabsFragment. None of them returns an
     * existing instance.
     */
    public LoginLandingFragment createLoginFragment() {
        return createLoginTabsFragment();
    }

    public LoginLandingFragment getLoginFragment() {
        return createLoginTabsFragment();
    }

    public LoginLandingFragment getLoginLandingFragment() {
        return createLoginTabsFragment();
    }

    public LoginLandingFragment createSignInFragment() {
        return createLoginTabsFragment();
    }

    public LoginLandingFragment getSignInSignUpFragment() {
        return createLoginTabsFragment();
    }

    public LoginLandingFragment getSignUpFragment() {
        return createLoginTabsFragment();
    }

    /**
     * Track-order needs a login first; the caller adds the source to the arguments.
     */
    public LoginLandingFragment getOrderFragment() {
        return createLoginTabsFragment();
    }

    /**
     * The screen in the fragment container.
     */
    public Fragment getCurrentFragment() {
        // Returns the fragment the support manager currently holds in the container, or null when
        // nothing has been loaded there.
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public HomeFragment getHomeFragment() {
        // Returns a new, unattached instance, not the fragment tagged "HomePageFragment".
        return new HomeFragment();
    }

    /**
     * Opens the location step of onboarding; the flow type becomes its source.
     */
    public void openUserOnBoardingLocation(String flowType) {
        // Loads the location step without restyling the parent layout. The flow type may be null
        // when the Source_Type extra is absent.
        CommonUtils.loadFragment(this, R.id.container, OnboardingLocationFragment.Factory.create(flowType), 0, 0, 0, 0, null);
        hideToolbar();
    }

    public void hideProgressLoader() {
        // Delegates to CommonUtils.dismissDialog with the current dialog reference, which may be
        // null if no dialog was shown.
        CommonUtils.dismissDialog(progressDialog);
    }

    public String getCurrentFragmentTag() {
        // Reads the inherited currentPageName, the value that onBackPressed branches on.
        return currentPageName;
    }

    public void setCurrentFragmentTag(String tag) {
        // Writes through setCurrentPageName, so fragments that set their tag here steer the next
        // back press.
        setCurrentPageName(tag);
    }

    public LoginLandingFragment createLoginTabsFragment() {
        // The assignment expression stores the new fragment in loginTabsFragment and returns that
        // same instance.
        return loginTabsFragment = new
                LoginLandingFragment();
    }

    // Records when a login sheet was last shown, as the cart screen does for its own sheets.
    public void onLoginSheetShown() {
        // The timestamp is formatted as day/month/year with 24-hour time, in the default time
        // zone.
        String shownAt = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Calendar.getInstance().getTimeInMillis());
        AppPreferences.getExistingInstance().setLastShownPopupTimestamp(shownAt);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes first to the most recently created login fragment, if any, then to the
        // update helper. Its onComplete shows the "Please wait" progress dialog.
        super.onActivityResult(requestCode, resultCode, data);
        if (loginTabsFragment != null) {
            loginTabsFragment.onActivityResult(requestCode, resultCode, data);
        }

        AppUpdateHelper.handleActivityResult(requestCode, resultCode, new SimpleCallback() {
            @Override
            public void onComplete() {
                progressDialog = CommonUtils.showProgressDialog(hostActivity, "Please wait ....", progressDialog);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When closeCartOverlay reports that it handled the press, nothing else runs, including
        // the k4 call below.
        if (closeCartOverlay()) return;
        android.app.FragmentManager manager = getFragmentManager();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // On the listing page the k4 call is skipped only while the ListingFragment in the
        // container has an overlay open. On every other page it runs first, before any
        // navigation.
        if (currentPageName != null && currentPageName.equalsIgnoreCase("ListingPageFragment")) {
            Fragment mainFragment = fragmentManager.findFragmentById(R.id.container);
            if (!(mainFragment instanceof ListingFragment) || !ListingFragment.Companion.viewModelOf((ListingFragment) mainFragment).isOverlayOpen().getValue()) {
                e.c.a.a.d_2.a_4.k4(e.c.a.a.d_2.a_4.T(), "bottom", "BackIcon");
            }
        } else {
            e.c.a.a.d_2.a_4.k4(e.c.a.a.d_2.a_4.T(), "bottom", "BackIcon");
        }
        // Found by the class simple name tag that openPopContainer uses. The thank-you page check
        // comes first, and there back shows only a toast and pops nothing.
        Fragment popContainerFragment = fragmentManager.findFragmentByTag(PopContainerFragment.class.getSimpleName());
        if (currentPageName != null && currentPageName.equalsIgnoreCase("PopThankYouPageFragment")) {
            CommonUtils.showToast(
                    "You cannot press back",
                    hostActivity.getApplicationContext()
            );
        } else {
            if (popContainerFragment != null && popContainerFragment instanceof PopContainerFragment) {
                // The registration container lives in the Pop container's child fragment manager,
                // not the activity's.
                Fragment popLoginPage = popContainerFragment.getChildFragmentManager().findFragmentByTag(PopRegistrationContainerFragment.class.getSimpleName());
                if (popLoginPage != null && popLoginPage instanceof PopRegistrationContainerFragment) {
                    // Within registration, the passbook page goes home and the login page hands
                    // back to loginTabsFragment. Any other page pops inside the registration or
                    // Pop container.
                    if (currentPageName != null && currentPageName.equalsIgnoreCase("PopPassbookPageFragment")) {
                        CommonUtils.navigateToHome(hostActivity);
                    }else if (currentPageName != null && currentPageName.equalsIgnoreCase("iLoginSignUpTabsFragment")) {
                        if (loginTabsFragment != null) {
                            loginTabsFragment.onBackPressed();
                        }
                    } else {
                        // More than one entry here means a registration screen is stacked on the
                        // registration container. A payment page's tooltip is dismissed before the
                        // entry is removed so it does not stay on screen.
                        if(popLoginPage.getChildFragmentManager().getBackStackEntryCount() > 1)
                        {
                            Fragment eventRegisterFragment = popLoginPage.getChildFragmentManager().findFragmentById(R.id.lyt_registration_container);

                            if (eventRegisterFragment != null && eventRegisterFragment instanceof PopPaymentFragment) {
                                PopPaymentFragment  registrationEventTab = (PopPaymentFragment) eventRegisterFragment;
                                if (registrationEventTab.isTooltipShowing()) {
                                    registrationEventTab.dismissTooltip();
                                }
                            }
                            popLoginPage.getChildFragmentManager().popBackStack();
                        }
                        else
                        {
                            popContainerFragment.getChildFragmentManager().popBackStackImmediate();
                        }
                    }
                // nothing under a container a route opened (no entry): the home, as the chain's endings give such a page
                } else if ((isFromDeeplink && currentPageName != null && currentPageName.equalsIgnoreCase("PopLandingPage")) || fragmentManager.getBackStackEntryCount() == 0) {
                    CommonUtils.navigateToHome(hostActivity);
                } else {
                    PopContainerFragment popLandingPage = (PopContainerFragment) popContainerFragment;
                    popLandingPage.onBackPressed();
                }
            } else {
                // The container fragment's class is checked before any page name, so the order,
                // try-on and login containers handle their own back whatever currentPageName says.
                Fragment orderFragment = fragmentManager.findFragmentById(R.id.container);
                if (orderFragment instanceof MyOrdersContainerFragment) {
                    MyOrdersContainerFragment orderDetailsFragment = ((MyOrdersContainerFragment) orderFragment);
                    orderDetailsFragment.onBackPressed();
                } else if (orderFragment instanceof MyAccountContainerFragment) {
                    MyAccountContainerFragment htoHomeFragment = (MyAccountContainerFragment) orderFragment;
                    htoHomeFragment.onBackPressed();
                } else if (orderFragment instanceof LoginLandingFragment) {
                    LoginLandingFragment loginFragment = ((LoginLandingFragment) orderFragment);
                    loginFragment.onBackPressed();
                } else if (fragmentManager.getBackStackEntryCount() == 1 && isFromDeeplink) {
                    if ((currentPageName !=null && currentPageName.equalsIgnoreCase("profileCompletionOtpPage")) || (currentPageName!=null && currentPageName.equalsIgnoreCase("enterPincodePage")) || (currentPageName!=null && currentPageName.equalsIgnoreCase("ProductDetailFragment"))) {
                        fragmentManager.popBackStack();
                    } else {
                        CommonUtils.navigateToHome(hostActivity);
                    }
                } else {
                    // The Shaya and gifting stepper fragments handle their own back when they sit
                    // in the container.
                    if (orderFragment instanceof ShayaLandingFragment) {
                        ShayaLandingFragment shayaLanding = ((ShayaLandingFragment) orderFragment);
                        shayaLanding.onBackPressed();
                    } else if (orderFragment instanceof ShayaListingFragment) {
                        ShayaListingFragment shayaListing = ((ShayaListingFragment) orderFragment);
                        shayaListing.onBackPressed();
                    } else if (orderFragment instanceof ShayaPdFragment) {
                        ShayaPdFragment shayaPD = ((ShayaPdFragment) orderFragment);
                        shayaPD.onBackPressed();
                    } else if (orderFragment instanceof GiftingStepperFragment) {
                        GiftingStepperFragment giftingFragment = ((GiftingStepperFragment) orderFragment);
                        giftingFragment.onBackPressed();
                    } else {
                        if (isDrawerOpen()) {
                            closeDrawer();
                        } else if (currentPageName != null && currentPageName.equalsIgnoreCase("profileCompletionSuccessPage")) {

                        }
                        if(currentPageName != null && currentPageName.equalsIgnoreCase("rewardzLandingPage")) {
                            // The rewardz page removes a single entry using the queued
                            // popBackStack.
                            fragmentManager.popBackStack();
                        } else if (currentPageName != null && currentPageName.equalsIgnoreCase("sizeGuideSuccessFragment")){
                            // The three immediate pops run synchronously in turn, so one back
                            // press removes three entries.
                            fragmentManager.popBackStackImmediate();
                            fragmentManager.popBackStackImmediate();
                            fragmentManager.popBackStackImmediate();
                        } else if (currentPageName != null && currentPageName.equalsIgnoreCase("profileCompletionSuccessPage")) {
                            // back is ignored on the profile completion success page
                        } else if (currentPageName != null && currentPageName.equalsIgnoreCase("profileCompletionOtpPage")) {
                            AnalyticsLogger.logEvent(
                                    hostActivity,
                                    new TrackingEvent(
                                            AnalyticsEvent.CLICK_BACK_OTP,
                                            null
                                    ),
                                    "XCL"
                            );
                            // Order here: the event is logged, d() runs, then the fragment's own
                            // handler, then popBackStack on the support manager. It runs even when no
                            // fragment with the "profileCompletionOtpPage" tag is found.
                            e.c.a.a.d_2.a_4.d();
                            ProfileCompletionOtpFragment profileCompletionOtpFragment = ((ProfileCompletionOtpFragment) getSupportFragmentManager().findFragmentByTag("profileCompletionOtpPage"));
                            if (profileCompletionOtpFragment != null) {
                                profileCompletionOtpFragment.onBackPressed();
                            }
                            fragmentManager.popBackStack();
                        } else if (currentPageName != null && (currentPageName.equalsIgnoreCase("profileCompletionForm") || (currentPageName.equalsIgnoreCase("profilePasswordPage")))) {
                            // Both "profileCompletionForm" and "profilePasswordPage" look up the
                            // form under the "profileCompletionForm" tag. If it is absent: a deep
                            // link goes home, else UpdateUserDataFragment navigates back, else popBackStack
                            // runs.
                            // Either profile form stands under that tag: this route's, or the one the rewards landing and ShayaPdFragment add.
                            Fragment profileCompletionFragment = fragmentManager.findFragmentByTag("profileCompletionForm");
                            if (profileCompletionFragment != null) {
                                AnalyticsLogger.logEvent(
                                        hostActivity,
                                        new TrackingEvent(
                                                AnalyticsEvent.CLICK_BACK_PROFILE,
                                                null
                                        ),
                                        "XCL"
                                );
                                // The tag can hold either of two classes named
                                // ProfileCompletionFragment. The imported one is tested first; the
                                // other is referenced by its full package name.
                                if (profileCompletionFragment instanceof ProfileCompletionFragment) {
                                    ((ProfileCompletionFragment) profileCompletionFragment).onBackPressed();
                                } else {
                                    ((com.symelix.android.mvvm.profilecompletion.ProfileCompletionFragment) profileCompletionFragment).onBackPressed();
                                }
                            } else {
                                AnalyticsLogger.logEvent(
                                        hostActivity,
                                        new TrackingEvent(
                                                AnalyticsEvent.CLICK_BACK_PROFILE,
                                                null
                                        ),
                                        "XCL"
                                );
                                UpdateProfileFragment userDataFragment = ((UpdateProfileFragment) fragmentManager.findFragmentByTag("UpdateUserDataFragment"));
                                if (isFromDeeplink) {
                                    CommonUtils.navigateToHome(hostActivity);
                                } else if (userDataFragment != null) {
                                    userDataFragment.refreshPages();
                                } else {
                                    fragmentManager.popBackStack();
                                }
                            }
                        } else if (StoreListAdapter.isDialogShowing) {
                            ((CardView) findViewById(R.id.gold_exchange_store_list_card_view)).setForeground(new ColorDrawable(ContextCompat.getColor(hostActivity, R.color.transluscent_white_visible)));
                            // Closes the store list dialog. It restores the card's foreground,
                            // hides the background layout and the base activity's overlay, and
                            // clears the static flag so the next back press continues through the
                            // chain.
                            findViewById(R.id.store_dialog_background_layout).setVisibility(View.GONE);
                            if (hostActivity instanceof BaseActivity) {
                                BaseActivity homeActivity = (BaseActivity) hostActivity;
                                homeActivity.getOverlayView().setVisibility(View.GONE);
                            }
                            StoreListAdapter.isDialogShowing = false;
                        }
                        // pages opened from the VTO app return to it
                        else if(currentPageName != null && currentPageName.equalsIgnoreCase("TryAtHomeFragment") && tryAtHomeBundle != null && tryAtHomeBundle.getString(AppConstants.SOURCE_APP_KEY) != null && tryAtHomeBundle.getString(AppConstants.SOURCE_APP_KEY).equalsIgnoreCase("VTOApp")) {
                            // Rebuilds the VTO app link from the saved bundle. For sku ABC1, an
                            // empty path, vto_open false and a last index of 4, the query is
                            // sku=ABC1&vto_path=&vto_open=false&lastIndex=4. The lastIndex value
                            // comes from LAST_INDEX_KEY.
                            String productSKU = "";
                            String vto_path = "";
                            boolean openVTO = false;
                            int RetailAppCartCount = 0;
                            if(tryAtHomeBundle.getString(AppConstants.SKU_KEY) !=null)
                            {
                                productSKU = tryAtHomeBundle.getString(AppConstants.SKU_KEY);
                            }
                            if(tryAtHomeBundle.getString(AppConstants.VTO_PATH_KEY) !=null)
                            {
                                vto_path = tryAtHomeBundle.getString(AppConstants.VTO_PATH_KEY);
                            }
                            openVTO = tryAtHomeBundle.getBoolean(AppConstants.VTO_OPEN_KEY,false);
                            RetailAppCartCount = tryAtHomeBundle.getInt(AppConstants.LAST_INDEX_KEY,0);
                            Intent activityIntent = new Intent(Intent.ACTION_VIEW);
                            // Of the three VTOApp return branches, only this one adds
                            // FLAG_ACTIVITY_NEW_TASK.
                            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activityIntent.setData(Uri.parse("jewelshopvto://vtoapp.jewelshop.example/openpagewithsku/?sku=" + productSKU + "&vto_path=" + vto_path + "&vto_open=" + openVTO+ "&lastIndex=" + RetailAppCartCount ));
                            startActivity(activityIntent);
                            // The activity finishes after starting the VTO app, and the slide
                            // transition replaces the default exit animation.
                            hostActivity.finish();
                            hostActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                        else if(currentPageName != null && currentPageName.equalsIgnoreCase("MyAccountFragment") && myAccountBundle != null && myAccountBundle.getString(AppConstants.SOURCE_APP_KEY) != null && myAccountBundle.getString(AppConstants.SOURCE_APP_KEY).equalsIgnoreCase("VTOApp")) {
                            String productSKU = "";
                            String vto_path = "";
                            boolean openVTO = false;
                            int RetailAppCartCount = 0;
                            if(myAccountBundle.getString(AppConstants.SKU_KEY) !=null)
                            {
                                productSKU = myAccountBundle.getString(AppConstants.SKU_KEY);
                            }
                            if(myAccountBundle.getString(AppConstants.VTO_PATH_KEY) !=null)
                            {
                                vto_path = myAccountBundle.getString(AppConstants.VTO_PATH_KEY);
                            }
                            openVTO = myAccountBundle.getBoolean(AppConstants.VTO_OPEN_KEY,false);
                            RetailAppCartCount = myAccountBundle.getInt(AppConstants.LAST_INDEX_KEY,0);
                            Intent activityIntent = new Intent(Intent.ACTION_VIEW);
                            activityIntent.setData(Uri.parse("jewelshopvto://vtoapp.jewelshop.example/openpagewithsku/?sku=" + productSKU + "&vto_path=" + vto_path + "&vto_open=" + openVTO+ "&lastIndex=" + RetailAppCartCount ));
                            startActivity(activityIntent);
                            hostActivity.finish();
                            hostActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                        else if(currentPageName != null && currentPageName.equalsIgnoreCase("WishlistFragment") && offersBundle != null && offersBundle.getString(AppConstants.SOURCE_APP_KEY) != null && offersBundle.getString(AppConstants.SOURCE_APP_KEY).equalsIgnoreCase("VTOApp")) {
                            String productSKU = "";
                            String vto_path = "";
                            boolean openVTO = false;
                            int RetailAppCartCount = 0;
                            if(offersBundle.getString(AppConstants.SKU_KEY) !=null)
                            {
                                productSKU = offersBundle.getString(AppConstants.SKU_KEY);
                            }
                            if(offersBundle.getString(AppConstants.VTO_PATH_KEY) !=null)
                            {
                                vto_path = offersBundle.getString(AppConstants.VTO_PATH_KEY);
                            }
                            openVTO = offersBundle.getBoolean(AppConstants.VTO_OPEN_KEY,false);
                            RetailAppCartCount = offersBundle.getInt(AppConstants.LAST_INDEX_KEY,0);
                            Intent activityIntent = new Intent(Intent.ACTION_VIEW);
                            activityIntent.setData(Uri.parse("jewelshopvto://vtoapp.jewelshop.example/openpagewithsku/?sku=" + productSKU + "&vto_path=" + vto_path + "&vto_open=" + openVTO+ "&lastIndex=" + RetailAppCartCount ));
                            startActivity(activityIntent);
                            hostActivity.finish();
                            hostActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                        else if (currentPageName != null && currentPageName.equalsIgnoreCase("ProductCustomizePage")) {
                            // animateCustomizeButton resets the page name to
                            // "ProductDetailFragment". The detail fragment, found by its class
                            // simple name, then closes customization and restores its title.
                            animateCustomizeButton();
                            ProductDetailFragment productDetailFragment = (ProductDetailFragment) getSupportFragmentManager().findFragmentByTag(ProductDetailFragment.class.getSimpleName());
                            if (productDetailFragment != null) {
                                productDetailFragment.hideCustomizeFragment();
                                productDetailFragment.updateActivityTitle();
                            }
                        } else if (currentPageName != null && currentPageName.equalsIgnoreCase(ShayaLandingFragment.class.getSimpleName())) {
                            // Found by its class simple name, which here is also the page name.
                            ShayaLandingFragment shayaFragment = (ShayaLandingFragment) getSupportFragmentManager().findFragmentByTag(ShayaLandingFragment.class.getSimpleName());
                            shayaFragment.onBackPressed();
                        } else if (currentPageName != null && currentPageName.equalsIgnoreCase("CustomizationThankYouPageFragment")) {
                            // The customization thank-you page ends the activity instead of
                            // popping.
                            hostActivity.finish();
                        } else if (currentPageName != null && currentPageName.equalsIgnoreCase("HomePageFragment")){
                            HomeFragment homePageFragment = ((HomeFragment) getSupportFragmentManager().findFragmentByTag("HomePageFragment"));
                            // An open popup is dismissed first, and that press does not count
                            // toward exiting.
                            if (homePageFragment != null && homePageFragment.isPopupShowing()) {
                                homePageFragment.dismissPopup();
                                return;
                            }
                            if (isBackPressedOnce) {
                                hostActivity.finish();
                                return;
                            }
                            // Double-press exit: the first press shows the toast and marks the app
                            // as not in the foreground, and a second press within 2000 ms
                            // finishes. A press at 0 s and another at 1.5 s exits; if the second
                            // comes at 2.5 s, the flag has been cleared and the toast shows again.
                            isBackPressedOnce = true;
                            ((MainApplication) getApplicationContext()).setAppInForeground(false);
                            CommonUtils.showToast("Please click BACK again to exit", hostActivity.getApplicationContext());
                            // Handler() binds to the looper of the calling thread, the main thread
                            // here, so the reset runs on the UI thread.
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    MainActivity.this.isBackPressedOnce = false;
                                }
                            }, 2000);
                        } else if (currentPageName != null && currentPageName.equalsIgnoreCase("iLoginSignUpTabsFragment")) {
                            if (loginTabsFragment != null) {
                                loginTabsFragment.onBackPressed();
                            }
                        } else if (currentPageName != null && currentPageName.equalsIgnoreCase("SearchPageFragment")) {
                            SearchFragment searchPageFragment = ((SearchFragment) getSupportFragmentManager().findFragmentByTag("SearchPageFragment"));
                            searchPageFragment.onBackPressed();
                        } else if (currentPageName != null && currentPageName.equalsIgnoreCase("TahThankYouPage")) {

                        } else if (currentPageName != null && currentPageName.equalsIgnoreCase("isTryAtHomeCartFragment")) {
                            TahCartFragment tahCartFragment = ((TahCartFragment) getSupportFragmentManager().findFragmentByTag("isTryAtHomeCartFragment"));
                            tahCartFragment.onBackPressed();
                        } else if (manager != null && manager.getBackStackEntryCount() > 0) {
                            manager.popBackStack();
                        } else if (currentPageName != null && currentPageName.equalsIgnoreCase("gift_listing")) {
                            GiftListingFragment giftListingFragment = (GiftListingFragment) getSupportFragmentManager().findFragmentByTag(GiftListingFragment.class.getSimpleName());
                            giftListingFragment.onBackPressed();
                        } else if (currentPageName != null && currentPageName.equalsIgnoreCase("successFastDeliveryFragment")) {
                            CommonUtils.navigateToHome(hostActivity);
                        } else if (currentPageName != null && currentPageName.equalsIgnoreCase("TryAtHomeBookingFragment")) {
                            TahBookingFragment bookingDetailsFragment = (TahBookingFragment) getSupportFragmentManager().findFragmentByTag("TryAtHomeBookingFragment");
                            bookingDetailsFragment.onBackPressed();
                        // a page's own back (an open sheet's) is reached there too when no entry is left to pop
                        } else if ((fragmentManager.getBackStackEntryCount() > 0 || getOnBackPressedDispatcher().hasEnabledCallbacks()) && !currentPageName.equalsIgnoreCase("StoreMapFragment")) {
                            super.onBackPressed();
                        } else if (currentPageName != null && !currentPageName.equalsIgnoreCase("HomePageFragment") && isFromDeeplink) {
                            CommonUtils.navigateToHome(hostActivity);
                        } else if (currentPageName != null && currentPageName.equalsIgnoreCase("StoreMapFragment")) {
                            orderFragment.getChildFragmentManager().popBackStack();
                        } else if(currentPageName != null && (!currentPageName.equalsIgnoreCase("HomePageFragment")) && (!currentPageName.equalsIgnoreCase("UserOnBoardingFragment"))) {
                            CommonUtils.navigateToHome(hostActivity);
                        }
                        else if ((currentPageName != null) && (!currentPageName.equalsIgnoreCase("isMyOffersFragment")) && isFromDeeplink){
                            CommonUtils.navigateToHome(hostActivity);
                        } else if (currentPageName != null && currentPageName.equalsIgnoreCase("storeConfirmationPage")){
                            CommonUtils.navigateToHome(hostActivity);
                        } else if (currentPageName != null && currentPageName.equalsIgnoreCase("PopWebViewPageFragment")) {
                            fragmentManager.popBackStack();
                        }
                        else {
                            hostActivity.finish();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // The activity's single layout, which holds the container and the parent layout used by
        // the routes.
        return R.layout.landing_page_activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: hostActivity, the parent layout and landingPageType must all be
        // set before routeLandingPage. The App Indexing client must exist before onStart connects
        // it.
        super.onCreate(savedInstanceState);
        initNewRelic();
        hostActivity = this;
        // The cache is static, so it is created once per process and reused by later instances.
        // ExoPlayer allows only one SimpleCache per directory at a time.
        if (videoCache == null) {
            videoCache = new SimpleCache(new File(getCacheDir(), "video"), new LeastRecentlyUsedCacheEvictor(VIDEO_CACHE_BYTES), new StandaloneDatabaseProvider(this));
        }
        landingPageParentLayout = (RelativeLayout) findViewById(R.id.landing_page_activity_parent_layout);

        SharedPreferences sharedPreferences = getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        Intent intent = getIntent();
        if (intent != null) {
            landingPageType = intent
                    .getStringExtra("landingPageType");
            isFromDeeplink = intent.getBooleanExtra("is_from_deeplink_true", false);
            // A push intent whose notification source is "nudge" is handed to NudgeHandler before
            // any routing happens.
            if(intent.getStringExtra("gcm.notification.source") != null
                    && intent.getStringExtra("gcm.notification.source").equalsIgnoreCase("nudge")) {
                NudgeHandler.handleNudge(this, intent);
            }
        }
        initAppIndexClient();
        initThirdPartySdk();
        routeLandingPage();
        loadToolbarLogo();

        if (appUpdateManager == null) {
            appUpdateManager = AppUpdateManagerFactory.create(hostActivity);
        }
        // The callback dismisses progressDialog when the update check completes.
        AppUpdateHelper.checkForUpdate(MainActivity.this, appUpdateManager, new SimpleCallback() {
            @Override
            public void onComplete() {
                CommonUtils.dismissDialog(progressDialog);
            }
        });
        handleGeofenceIntent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume. The lifecycle runs onPause only after
        // onResume, so the receiver is registered when this is called.
        unregisterReceiver(nordaliaBannerReceiver);
    }

    @Override
    protected void onResume() {
        // The receiver is registered before super.onResume and the cart count is refreshed from
        // CommonUtils before the screen resumes.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ActionNordaliaBanner");
        registerReceiver(nordaliaBannerReceiver, intentFilter);

        updateCartCount(CommonUtils.getCartCount(hostActivity));
        super.onResume();
        // completeUpdate is attempted only when no update flow is running and a downloaded update
        // was recorded.
        if (!((MainApplication)getApplicationContext()).isAppUpdateInProgress()) {
            // This runs only when no update is in progress. The flag is cleared before completeUpdate() so each
            // downloaded update triggers it once. The key "updateDowloaded" must match the
            // spelling its writer uses.
            if(CommonUtils.getBooleanPreference(hostActivity, "updateDowloaded")) {
                    CommonUtils.saveBooleanPreference(hostActivity, "updateDowloaded", false);
                if (appUpdateManager == null) {
                    appUpdateManager = AppUpdateManagerFactory.create(hostActivity);
                }
                appUpdateManager.completeUpdate();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connecting first lets the App Indexing start calls below use the client. isStopped is
        // cleared before the pending refresh check so that applyPendingRefresh pops instead of
        // deferring again.
        appIndexClient.connect();
        this.isStopped = false;
        reportDeepLinkView();
        try {
            Intent deepLink = getIntent();
            if (deepLink != null && deepLink.getData() != null && deepLink.getData().getLastPathSegment() != null) {
                appIndexClient.connect();
                final Action viewAction = Action.newAction(
                        "http://schema.org/ViewAction",
                        "JewelShop Jewellery",
                        homeUri);
                AppIndex.AppIndexApi.start(appIndexClient,
                        viewAction);
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        // Replays a refresh requested while stopped. It runs after isStopped is false, so the two
        // back-stack pops happen now.
        if (this.pendingRefresh) {
            applyPendingRefresh();
        }
    }

    @Override
    public void onStop() {
        // Ends the same home view action that onStart started, before the per-page end call and
        // before the client is disconnected.
        try {
            Intent deepLink = getIntent();
            if (deepLink != null && deepLink.getData() != null && deepLink.getData().getLastPathSegment() != null) {
                final Action viewAction = Action.newAction(
                        "http://schema.org/ViewAction",
                        "JewelShop Jewellery",
                        homeUri);
                AppIndex.AppIndexApi.end(appIndexClient,
                        viewAction);
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        reportDeepLinkViewOnStop();
        // The stopped flag is set before super.onStop, so a refresh requested from here on is
        // deferred until the next onStart.
        this.isStopped = true;
        appIndexClient.disconnect();
        super.onStop();
    }

    public void animateCustomizeButton() {
        TextView button = (TextView) findViewById(R.id.customize_button);
        int[] coordinates = new int[2];
        // Returns without changing the page name or popping when the button is absent or its
        // location cannot be read.
        if (button == null)
            return;
        try {
            button.getLocationOnScreen(coordinates);
        } catch (NullPointerException e) {
            return;
        }
        Rect anchorRect = new Rect();
        anchorRect.left = coordinates[0];
        anchorRect.top = coordinates[1];
        Rect rect = new Rect();
        Window window = hostActivity.getWindow();
        window.getDecorView()
                .getWindowVisibleDisplayFrame(rect);
        // The top of the visible display frame is the status bar height, which is subtracted from
        // the pivot's y coordinate.
        int statusBarHeight = rect.top;

        // Each ratio is the button size over the screen size plus 0.025. A 200×100 px button on a
        // 1000×2000 px screen gives 0.225 and 0.075.
        customizeButtonWidthRatio = (float) button.getWidth()
                / CommonUtils.getScreenWidth(hostActivity) + 0.025f;
        customizeButtonHeightRatio = (float) button.getHeight()
                / CommonUtils.getScreenHeight(hostActivity) + 0.025f;

        float ratio =
                (float) anchorRect.top / CommonUtils.getScreenHeight(hostActivity);
        // A button in the top 55% of the screen gets a negative ratio. At top 800 on a 2000 px
        // screen, 0.4 becomes −0.6, so px_y = 800 + (int)(50 × −0.6) − 60 dp − status bar, which
        // is 770 − 60 dp − status bar. The button height is halved in integer arithmetic.
        if (ratio < 0.55) ratio -= 1;
        int px_x = anchorRect.left + button.getWidth();
        int px_y = anchorRect.top
                + (int) ((button.getHeight() / 2)
                * ratio)
                - CommonUtils.dpToPx(hostActivity, 60.0f)
                - statusBarHeight;
        final FrameLayout button_container = (FrameLayout) hostActivity.findViewById(R.id.lyt_customize_container);
        final RelativeLayout button_parent = (RelativeLayout) hostActivity.findViewById(R.id.lyt_customize_container_parent);
        final RelativeLayout hider = (RelativeLayout) hostActivity.findViewById(R.id.lyt_customize_hider);
        customizeButtonWidthRatio = (float) button.getWidth()
                / CommonUtils.getScreenWidth(hostActivity) + 0.025f;
        customizeButtonHeightRatio = (float) button.getHeight()
                / CommonUtils.getScreenHeight(hostActivity) + 0.025f;

        // shrinks the customize panel back into the button
        ScaleAnimation zoomAnimation = new ScaleAnimation(1.0f, customizeButtonWidthRatio, 1.0f,
                customizeButtonHeightRatio, ScaleAnimation.ABSOLUTE, px_x,
                ScaleAnimation.ABSOLUTE, px_y);
        // Lasts 300 ms, and fillAfter keeps the panel at its shrunken end state.
        zoomAnimation.setDuration(300);
        zoomAnimation.setFillAfter(true);
        zoomAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
                // The hider layout stays visible for the whole animation.
                hider.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // When the animation ends, the container, its parent and the hider are hidden. The
                // framework manager's back stack is popped and the toolbar title is restored.
                button_container
                        .setVisibility(View.GONE);
                button_parent
                        .setVisibility(View.GONE);
                hider.setVisibility(View.GONE);
                hostActivity.getFragmentManager()
                        .popBackStack();
                setToolbarTitle(getToolbarTitle());
            }
        });

        button_parent.startAnimation(zoomAnimation);
        // The page name changes and popBackStack runs immediately, not after the 300 ms animation ends.
        if (hostActivity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) hostActivity;
            mainActivity.setCurrentPageName("ProductDetailFragment");
            mainActivity.getSupportFragmentManager().popBackStack();
        } else if (hostActivity instanceof ShoppingCartActivity) {
            ShoppingCartActivity shoppingCartActivity = (ShoppingCartActivity) hostActivity;
            shoppingCartActivity.setCurrentPageName("ProductDetailFragment");
        }
    }

    public void initAppIndexClient() {
        // Keeps the launching intent for the report methods. The client is built with the App
        // Indexing API but not connected until onStart.
        deepLinkIntent = getIntent();
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(AppIndex.API);
        appIndexClient = builder.build();
    }

    public void openCollection() {
        // The collection name may be null. The page loads without restyling the layout or showing
        // back navigation.
        String collectionName = getIntent().getStringExtra("collectionName");
        Fragment collections = new CollectionLandingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("collectionName", collectionName);
        collections.setArguments(bundle);
        CommonUtils.loadFragment(hostActivity, R.id.container, collections, 0, 0, 0, 0, null);
    }

    public void openEarringLanding() {
        // Loads the earrings landing page untagged, with a white background and back navigation.
        EarringsLandingPageFragment earringFragment = new EarringsLandingPageFragment();
        CommonUtils.loadFragment(hostActivity, R.id.container, earringFragment, 0, 0, 0, 0, null);
        landingPageParentLayout.setBackgroundColor(hostActivity
                .getResources().getColor(R.color.white));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
        showBackNavigation();
    }

    public void openGiftCardLanding() {
        // Loads the gift card page untagged, with a white background and back navigation.
        GiftCardFragment giftCardfeedback = new GiftCardFragment();
        CommonUtils.loadFragment(hostActivity, R.id.container, giftCardfeedback, 0, 0, 0, 0, null);
        landingPageParentLayout.setBackgroundColor(hostActivity
                .getResources().getColor(R.color.white));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
        showBackNavigation();
    }

    public void openGiftLanding() {
        // Loads the gift landing page untagged, with a white background and back navigation.
        GiftLandingFragment giftFragment = new
                GiftLandingFragment();
        CommonUtils.loadFragment(hostActivity, R.id.container, giftFragment, 0, 0, 0, 0, null);
        landingPageParentLayout.setBackgroundColor(hostActivity
                .getResources().getColor(R.color.white));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
        showBackNavigation();
    }

    public void openRecommendedLanding() {
        // The page loads only when the extras hold a recommendedWidgetModel, and then every extra
        // becomes its arguments. Otherwise only the layout is restyled.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            HomePageRecommendedWidgetModel widgetModel = (HomePageRecommendedWidgetModel) extras.getParcelable("recommendedWidgetModel");
            if (widgetModel != null) {
                Fragment r = new RecommendedLandingFragment();
                r.setArguments(extras);
                CommonUtils.loadFragment(hostActivity, R.id.container, r, 0, 0, 0, 0, null);
            }
        }
        landingPageParentLayout.setBackgroundColor(hostActivity.getResources().getColor(R.color.white));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
        showBackNavigation();
    }
    public void openPopContainer() {
        PopContainerFragment popContainerFragment = new PopContainerFragment();
        // Tagged with its class simple name, the tag onBackPressed uses to find the Pop container.
        CommonUtils.loadFragment(hostActivity, R.id.container, popContainerFragment, 0, 0, 0, 0, PopContainerFragment.class.getSimpleName());
        landingPageParentLayout.setBackgroundColor(hostActivity.getResources().getColor(R.color.white));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
        showBackNavigation();
    }
    public void openPopPassbook() {
        PopPassbookPageFragment popPassbookFragment = new
                PopPassbookPageFragment();
        // Loads the passbook page untagged. Its back press goes home while the registration
        // container is present.
        CommonUtils.loadFragment(hostActivity, R.id.container, popPassbookFragment, 0, 0, 0, 0, null);
        landingPageParentLayout.setBackgroundColor(hostActivity.getResources().getColor(R.color.white));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
        showBackNavigation();
    }
    public void openClaimGiftCard() {
        Fragment r = new ClaimGiftCardFragment();
        Bundle b = new Bundle();
        // The voucher list is copied only when present, so the fragment otherwise gets an empty
        // bundle. The page uses a light gray background and does not call showBackNavigation.
        if (getIntent() != null && getIntent().getParcelableArrayListExtra("claim_gift_voucher") != null)
            b.putParcelableArrayList("claim_gift_voucher", getIntent().getParcelableArrayListExtra("claim_gift_voucher"));
        r.setArguments(b);
        CommonUtils.loadFragment(hostActivity, R.id.container, r, 0, 0, 0, 0, null);

        landingPageParentLayout.setBackgroundColor(hostActivity
                .getResources().getColor(R.color.lightgray));
        landingPageParentLayout.setPadding(0, 0, 0, 0);
    }
}
