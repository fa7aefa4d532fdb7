package com.symelix.android.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.symelix.android.Fragments.CancelTahSheet;
import com.symelix.android.Fragments.EarringsLandingPageFragment;
import com.symelix.android.Fragments.EncircleLandingPageFragment;
import com.symelix.android.Fragments.GiftCardFragment;
import com.symelix.android.Fragments.GoldExchangeLandingFragment;
import com.symelix.android.mvvm.listing.view.ListingFragment;
import com.symelix.android.Fragments.LongPressSimilarItemsSheet;
import com.symelix.android.Fragments.ProductOfTheDayFragment;
import com.symelix.android.Fragments.TwoDayDeliveryFragment;
import com.symelix.android.Interface.SymeLixApi;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.R;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppDatabaseHelper;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.activity.MainApplication;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.ProductDetailModel.PincodeFeaturesModel;
import com.symelix.android.models.ProductListingModel.BannersModel;
import com.symelix.android.models.ProductListingModel.DeliveryDateModel;
import com.symelix.android.models.ProductListingModel.InterspersedBlockModel;
import com.symelix.android.models.ProductListingModel.ProductItemEddorTahModel;
import com.symelix.android.models.ProductListingModel.ProductItemModel;
import com.symelix.android.models.ProductListingModel.ProductListBaseModel;
import com.symelix.android.models.ProductListingModel.ProductListModel;
import com.symelix.android.models.ProductListingModel.ShayaListingParams;
import com.symelix.android.models.ProductListingModel.VisualFilterModel;
import com.symelix.android.mvvm.collectionlandingpage.view.fragments.CollectionLandingFragment;
import com.symelix.android.mvvm.emi.view.fragments.landing.EmiLandingFragment;
import com.symelix.android.mvvm.gifting.view.GiftLandingFragment;
import com.symelix.android.mvvm.partnership.view.PartnershipFragment;
import com.symelix.android.mvvm.reviewsratings.view.BaseProductDetailFragment;
import com.symelix.android.mvvm.shaya.view.fragments.listing.ShayaListingFragment;
import com.symelix.android.mvvm.storepickup.view.fragments.EnterPincodeFragment;
import com.symelix.android.mvvm.storepickup.view.fragments.StorePickupLandingFragment;
import com.symelix.android.mvvm.tah.landing.view.fragments.LandingFragment;
import com.symelix.android.mvvm.tah.tahCart.model.TahCartModel;
import com.symelix.android.mvvm.tah.tahCart.model.TahCartProducts;
import com.symelix.android.mvvm.tah.tahCart.model.TahCartWidgetModel;
import com.symelix.android.mvvm.tah.tahCart.view.fragment.TahCartFragment;
import com.symelix.android.mvvm.tahlive.model.TahLivePopupInfo;
import com.symelix.android.mvvm.tahlive.view.TahLiveDialogFragment;
import com.symelix.android.mvvm.tahlive.viewmodel.TahLiveDlgViewModel;
import com.symelix.android.mvvm.util.CommonUtils;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.symelix.android.mvvm.visitourstorepage.view.fragments.VisitOurStoreMainFragment;
import com.symelix.android.performance.PerformanceMonitor;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The adapter is itself the EnterPincodeFragment callback: openStorePickup and
 * openStorePickupFragment pass this, so pincode results come back to onPincodeResult and
 * onNavigate.
 */
public class ListingPageAdapter extends RecyclerView.Adapter<ListingPageAdapter.ListingViewHolder> implements EnterPincodeFragment.EnterPincodeCallback {
    /**
     * Holds the span built by the most recent setUnderlinedText call; each call replaces it.
     */
    SpannableString underlinedText;
    AppCompatActivity activity;
    int gridType;
    /**
     * Adapter position whose first-run circle animation was started in bindTryAtHomeState; -1
     * means none. A TAH icon click rebinds that row and resets it to -1.
     */
    int animatedPosition = -1;
    private final ListingFragment parentFragment;
    Dialog progressDialog;
    /**
     * When set and cancelable, TAH icon clicks return without doing anything.
     */
    CancelTahSheet filterFragment;
    /**
     * Last similar-items sheet shown; showSimilarItems does nothing while it reports
     * isSheetShowing, so repeated long presses open one sheet.
     */
    LongPressSimilarItemsSheet productDetailSheet;
    /**
     * Receives delivery-date taps when a pincode is stored, and is handed to EnterPincodeFragment
     * as its fragment callback in openStorePickup.
     */
    StoreSelectionListener storeListener;
    /**
     * List Items to display in listing page
     */

    public ArrayList<ProductListBaseModel> productList;
    /**
     * Header banner content; when it is null or has no banner_items, the header pager is collapsed
     * to 0x0 pixels.
     */
    public BannersModel banners;
    /**
     * Count to set total products to RecyclerView
     */
    int totalProducts;
    /**
     * Sent as the "options" bundle to the product detail screen when listingMode is "show".
     */
    Bundle listingOptions;
    boolean pendingRefresh = false;
    public int listingPosition = 0;
    /**
     * Sent to the product detail screen as listing_page_screen_title in "show" mode.
     */
    String listingScreenTitle = "";
    String defaultLabel = "";
    /**
     * Stored by setScrollIndex and returned by getScrollIndex; the adapter does not read it
     * otherwise.
     */
    int scrollIndex;
    /**
     * Shared Preferences to store user relevant info
     **/
    SharedPreferences prefs;

    /**
     * Closed and nulled in releaseResources; the logged-in wishlist add callback returns early
     * once it is null, which keeps it from touching a released adapter.
     */
    AppDatabaseHelper sessionHelper;

    DisplayMetrics displayMetrics;
    /**
     * Display width in pixels read once at construction; sizes square 1x1 blocks in gridType 1 and
     * the header banner pager.
     */
    int screenWidth;
    LayoutInflater inflater;
    String pageSource;
    ScaleAnimation zoomInAnimation;
    ScaleAnimation zoomOutAnimation;
    String pageCategory;
    /**
     * Mirrors the "tah_circle_anim" preference, so the circle animation on the TAH icon starts
     * only once for the stored preferences.
     */
    Boolean tahCircleAnimShown = false;
    /**
     * Cached pincode, null when the preference is missing or holds "0". bindTopLayout,
     * showPincodeOnCard, the TAH click and both cart calls refresh it; the pincode screen builders
     * read it to pick the sourceTab.
     */
    String pincode = null;
    /**
     * Only "show" (case-insensitive in most checks) enables the pincode header, the TAH icons and
     * the options bundle on product detail.
     */
    String listingMode;
    ProductListModel productListModel;
    VisualFilterListener visualFilterListener;
    VisualFilterAdapter.VisualFilterListener listingCallback;
    HashMap<String, String> pincodeParams;
    /**
     * Screen title of the "store" search result, set in bindTopLayout; used as the store picker
     * title and as LP_PageHeading in scroll tracking.
     */
    String storeFilterLabel = null;
    /**
     * Supplies tooltip text and count plus the product and pincode dialogs; the dialog methods
     * read it without a null check, so it must be non-null when a live icon is clicked.
     */
    TahLivePopupInfo tahLivePopupInfo;
    /**
     * One-shot switch: the first product row that qualifies for the live tooltip clears it, so at
     * most one row handles the tooltip until setTooltipPopup sets it again.
     */
    private boolean tooltipEnabled = true;
    /**
     * Another popup on the listing screen; while it is showing, the row tooltip stays hidden and
     * appears when that popup is dismissed.
     */
    private PopupWindow tooltipPopup;
    /**
     * Shared, mutable analytics map. It starts as a copy of the constructor argument and is
     * extended by addPageParams, fillPincodeParams, trackEnterPincode and the TAH click; most
     * events merge it.
     */
    HashMap<String, Object> analyticsParams;
    Boolean isFromSearch = false;
    Boolean isCollectionPage = false;
    Boolean hasTahLive;

    /**
     * Copies analyticsParams into a new map, so later puts do not reach the caller's map;
     * productList and banners are kept as the caller's own objects, so changes the caller makes to
     * the list show after a notify.
     */
    public ListingPageAdapter(boolean isFromSearch, AppCompatActivity activity, int gridType, String pageSource, ArrayList<ProductListBaseModel> productList, BannersModel banners, int totalProducts, String pageCategory, String listingMode, ListingFragment parentFragment, VisualFilterAdapter.VisualFilterListener listingCallback, VisualFilterListener visualFilterListener, ProductListModel productListModel, Boolean hasTahLive, TahLivePopupInfo tahLivePopupInfo, PopupWindow tooltipPopup, HashMap<String, String> analyticsParams, StoreSelectionListener storeListener, boolean isCollectionPage) {
        this.isFromSearch = isFromSearch;
        this.analyticsParams = new HashMap<>();
        if (analyticsParams != null) {
            this.analyticsParams.putAll(analyticsParams);
        }
        this.tooltipPopup = tooltipPopup;
        this.activity = activity;
        this.parentFragment = parentFragment;
        this.gridType = gridType;
        this.pageSource = pageSource;
        this.tahLivePopupInfo = tahLivePopupInfo;
        // The empty list is replaced on the next line; the adapter reads and writes the list that
        // was passed in.
        this.productList = new ArrayList<>();
        this.productList = productList;
        this.banners = new BannersModel();
        this.banners = banners;
        this.totalProducts = totalProducts;
        this.pincodeParams = new HashMap<>();
        // Same preferences file that saveWishlistId reopens if prefs has been released.
        prefs = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        sessionHelper = new AppDatabaseHelper(activity);
        inflater = LayoutInflater.from(activity);
        displayMetrics = new DisplayMetrics();
        // screenWidth is taken from this one measurement and is not refreshed later.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        this.pageCategory = pageCategory;
        this.listingMode = listingMode;
        this.productListModel = productListModel;
        // Both animations scale about the view's centre, between 1x and 1.4x.
        zoomInAnimation = new ScaleAnimation(1f, 1.4f, 1f, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        zoomOutAnimation = new ScaleAnimation(1.4f, 1f, 1.4f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        this.listingCallback = listingCallback;
        this.visualFilterListener = visualFilterListener;
        this.hasTahLive = hasTahLive;
        this.storeListener = storeListener;
        this.isCollectionPage = isCollectionPage;
    }

    /**
     * Store ids chosen for store listing, parsed by loadStoreIds from a JSON preference. Gson
     * returns null for an empty string, so this can become null; bindTopLayout checks for that.
     */
    ArrayList<Integer> selectedStoreIds = new ArrayList<>();

    /**
     * Tracks the try at home state of a cart product.
     * Returns 3 when unavailable, 2 when virtual and 1 when available.
     */
    private int addTahCartItem(TahCartProducts tahCartProducts, String sku, HashMap<String, Object> trackData) {
        // Keys added to trackData after the state and subcity, so they override any same-named
        // keys already in the map.
        HashMap<String, String> pincodeTrackPrams = new HashMap<>();
        // A non-null trackData means the call came from a TAH icon click, which adds a
        // ClickIconOnLP event next to ADD_TO_CART; callers passing null get only ADD_TO_CART.
        boolean isFromIconClick = trackData != null;
        if (trackData == null)
            trackData = new HashMap<>();

        // Stored pincode is sent as TAH_Pincode as it is, including null when none is stored.
        String pincode = AppUtils.getStoredPref(activity, "pincode", null);

        // Order of checks: not available and not virtual gives 3, not available and virtual gives
        // 2, and every available product gives 1 whatever its virtual flag.
        if (!tahCartProducts.isAvailable() && !tahCartProducts.isVertual()) {
            pincodeTrackPrams.put("TAH_Pincode", pincode);
            pincodeTrackPrams.put("TAH_SKU", sku);
            pincodeTrackPrams.put("TAH_SKUState", "UnAvailable");
            trackData.put("TAH_Subcity", AppUtils.getTahSubcity(activity));
            // putAll comes after the subcity, so the pincode, SKU and state here replace keys with
            // the same names from analyticsParams.
            trackData.putAll(pincodeTrackPrams);
            if (isFromIconClick) {
                //click on icon
                trackData.put("TAH_Subcity", AppUtils.getTahSubcity(activity));
                trackData.put("TAH_SKUState", "UnAvailable");
                AnalyticsTracker.trackEventWithProperties(activity, new TrackingEvent(AnalyticsEvent.ClickIconOnLP, trackData), "TAH", "LP");
            }
            AnalyticsTracker.trackEventWithProperties(activity, new TrackingEvent(AnalyticsEvent.ADD_TO_CART, trackData), "TAH", "LP");
            return 3;
        } else if (!tahCartProducts.isAvailable() && tahCartProducts.isVertual()) {
            pincodeTrackPrams.put("TAH_Pincode", pincode);
            pincodeTrackPrams.put("TAH_SKU", sku);
            pincodeTrackPrams.put("TAH_SKUState", "Virtual");
            trackData.put("TAH_Subcity", AppUtils.getTahSubcity(activity));
            trackData.putAll(pincodeTrackPrams);
            AnalyticsTracker.trackEventWithProperties(activity, new TrackingEvent(AnalyticsEvent.ADD_TO_CART, trackData), "TAH", "LP");
            if (isFromIconClick) {
                trackData.put("TAH_Subcity", AppUtils.getTahSubcity(activity));
                trackData.put("TAH_SKUState", "Virtual");
                AnalyticsTracker.trackEventWithProperties(activity, new TrackingEvent(AnalyticsEvent.ClickIconOnLP, trackData), "TAH", "LP");
            }
            return 2;
        } else {
            pincodeTrackPrams.put("TAH_Pincode", pincode);
            pincodeTrackPrams.put("TAH_SKU", sku);
            pincodeTrackPrams.put("TAH_SKUState", "Available");
            trackData.put("TAH_Subcity", AppUtils.getTahSubcity(activity));
            trackData.putAll(pincodeTrackPrams);
            if (isFromIconClick) {
                trackData.put("TAH_Subcity", AppUtils.getTahSubcity(activity));
                trackData.put("TAH_SKUState", "Available");
                AnalyticsTracker.trackEventWithProperties(activity, new TrackingEvent(AnalyticsEvent.ClickIconOnLP, trackData), "TAH", "LP");
            }
            AnalyticsTracker.trackEventWithProperties(activity, new TrackingEvent(AnalyticsEvent.ADD_TO_CART, trackData), "TAH", "LP");
            return 1;
        }

    }

    /**
     * Applies a TAH cart response: saves the subcity, takes the cart limit from a top_banner
     * widget, syncs the cart count badge from the products widget and tracks the requested SKU. A
     * null model changes nothing.
     */
    private void handleTahCartResponse(TahCartModel tahCartModel, HashMap<String, Object> trackObj, String sku) {
        if (tahCartModel == null) return;
        // A blank subcity leaves the stored one untouched.
        if (AppUtils.isNotBlank(tahCartModel.getSubCity())) {
            AppUtils.saveStringPref(activity, "tahSubcity", tahCartModel.getSubCity());
            AppUtils.saveCity(activity.getApplicationContext(), tahCartModel.getSubCity());
        }
        if (tahCartModel.getWidgets() != null && tahCartModel.getWidgets().size() > 0) {
            for (int i = 0; i < tahCartModel.getWidgets().size(); i++) {
                TahCartWidgetModel tahCartWidgetModel = tahCartModel.getWidgets().get(i);
                if (tahCartWidgetModel != null && tahCartWidgetModel.getWidgetType().equals("top_banner")) {
                    if (tahCartWidgetModel.getTopBanner() != null && tahCartWidgetModel.getTopBanner().getMaxProducts() > 0) {
                        // Only a positive max product count overwrites AppConstants.maxRetries;
                        // zero or missing keeps the previous value.
                        AppConstants.maxRetries = tahCartWidgetModel.getTopBanner().getMaxProducts();
                    }
                }
                if (tahCartWidgetModel != null && tahCartWidgetModel.getWidgetType().equals("products")) {
                    if (tahCartWidgetModel.getCartProducts() != null && tahCartWidgetModel.getCartProducts().size() > 0) {
                        // The saved preference and the activity badge get the same count, here the
                        // number of products in the widget.
                        AppUtils.saveIntPref(activity, "tahCartCount", tahCartWidgetModel.getCartProducts().size());
                        ((CLBaseActivity) activity).updateTahCartCount(tahCartWidgetModel.getCartProducts().size());

                        for (int j = 0; j < tahCartWidgetModel.getCartProducts().size(); j++) {
                            TahCartProducts tahCartProducts = tahCartWidgetModel.getCartProducts().get(j);
                            // String.matches treats sku as a regular expression that must match
                            // the whole cart SKU; each match is tracked through addTahCartItem.
                            if (tahCartProducts.getSku().matches(sku)) {
                                addTahCartItem(tahCartProducts, sku, trackObj);
                            }
                        }

                    } else {
                        // A products widget with a null or empty list resets both the stored count
                        // and the badge to 0.
                        AppUtils.saveIntPref(activity, "tahCartCount", 0);
                        ((CLBaseActivity) activity).updateTahCartCount(0);
                    }
                }
            }
        }

    }

    /**
     * Sends CLICK_LIVE_PRODUCT_POPUP when the product dialog is about to show, otherwise
     * CLICK_LIVE_PINCODE_POPUP, with analyticsParams, the SKU and any delivery days and hours.
     */
    private void trackLivePopupClick(Activity activity, boolean isFromPopUp, String sku, ProductItemModel productItemModel) {
        HashMap<String, Object> eventTrackPrams = new HashMap<>();
        eventTrackPrams.putAll(analyticsParams);
        eventTrackPrams.put("SKU", sku);

        // buildDeliveryParams builds a new map on each call and returns it even when empty, so the
        // map added here is a second build.
        if (buildDeliveryParams(productItemModel) != null) {
            eventTrackPrams.putAll(buildDeliveryParams(productItemModel));
        }

        if (isFromPopUp) {
            AnalyticsTracker.trackEventWithProperties(activity, new TrackingEvent(AnalyticsEvent.CLICK_LIVE_PRODUCT_POPUP, eventTrackPrams), "LP", "LP");
        } else {
            AnalyticsTracker.trackEventWithProperties(activity, new TrackingEvent(AnalyticsEvent.CLICK_LIVE_PINCODE_POPUP, eventTrackPrams), "LP", "LP");
        }
    }

    /**
     * Shows at most one TAH icon: try_at_home == 1 wins over try_at_home_live == 1. Then handles
     * the first-run circle animation and the live tooltip, and sets both icon click handlers.
     */
    private void bindTryAtHomeState(ListingViewHolder holder, final int position, final ProductItemModel productItemModel) {
        if (productItemModel != null && productItemModel.try_at_home == 1) {
            holder.tryAtHomeIcon.setVisibility(View.VISIBLE);
            holder.tryAtHomeLiveIcon.setVisibility(View.GONE);
        } else {
            holder.tryAtHomeIcon.setVisibility(View.GONE);
            if (productItemModel != null && productItemModel.try_at_home_live == 1) {
                holder.tryAtHomeLiveIcon.setVisibility(View.VISIBLE);
                // Tooltip text is set only when the popup info carries a non-blank text; otherwise
                // the view keeps whatever text it had.
                if (tahLivePopupInfo != null && tahLivePopupInfo.getListingTahLiveTooltipInfo() != null && AppUtils.isNotBlank(tahLivePopupInfo.getListingTahLiveTooltipInfo().getToolTipTxt()))
                    TahLiveDlgViewModel.Companion.setTooltipText(holder.tahLiveTooltipText, tahLivePopupInfo.getListingTahLiveTooltipInfo().getToolTipTxt(), 14.0f);
            } else holder.tryAtHomeLiveIcon.setVisibility(View.GONE);
        }
        // Re-read on every bind so a flag saved by an earlier row is seen here.
        tahCircleAnimShown = prefs.getBoolean("tah_circle_anim", false);
        if (holder.tryAtHomeIcon.getVisibility() == View.VISIBLE) {
            // Only the first visible TAH icon after the preference is unset starts the animation;
            // its position is kept so the click handler can stop it later.
            if (!tahCircleAnimShown) {
                tahCircleAnimShown = true;
                animatedPosition = position;
                // Saved with apply, so it is written to disk asynchronously; the in-memory value
                // is visible at once to later binds.
                prefs.edit().putBoolean("tah_circle_anim", tahCircleAnimShown).apply();
                holder.circleIcon.setBackgroundResource(R.drawable.circle_anim);
                ((AnimationDrawable) holder.circleIcon.getBackground()).start();


            } else
                holder.circleIcon.setBackground(null);
        } else holder.circleIcon.setBackground(null);

        // Runs for each product row in "show" mode, whichever icon is visible; showTooltip itself
        // checks that the live icon is visible.
        showTooltip(holder);
        // The SKU with size is preferred when present. canShowDialog with the product's
        // tah_at_pincode decides both which event is tracked and which dialog opens.
        holder.tryAtHomeLiveIcon.setOnClickListener(v -> {
            String skuWithSize
                    = null;
            if (AppUtils.isNotBlank(productItemModel.sku_with_size)) {
                skuWithSize = productItemModel.sku_with_size;
            } else skuWithSize = productItemModel.sku;
            String finalSku = skuWithSize;
            String pdtName = productItemModel.name;
            int price = productItemModel.price;

            trackLivePopupClick(activity, TahLiveDialogFragment.Companion.canShowDialog(productItemModel.tah_at_pincode, false), finalSku, productItemModel);
            showTahLiveCheck(finalSku, pdtName, AppUtils.getCurrency(activity), Double.valueOf(price), TahLiveDialogFragment.Companion.canShowDialog(productItemModel.tah_at_pincode, false), productItemModel);
        });
        // TAH icon click: records TAH fields in the shared analyticsParams, stops the first-run
        // animation, then either adds to the cart or asks for a pincode.
        holder.tryAtHomeIcon.setOnClickListener(v -> {
            // While a cancelable filter sheet is set, taps on the TAH icon are ignored.
            if (filterFragment != null)
                if (filterFragment.cancelable)
                    return;
            HashMap<String, Object> trackData = new HashMap<>();
            // These puts go into analyticsParams itself, so TAH_Pincode, TAH_Subcity,
            // TAH_RequestStatus and TAH_SKU stay in later events. TAH_Pincode takes the field
            // value as it stood before the refresh below.
            analyticsParams.put("TAH_Pincode", pincode);
            analyticsParams.put("TAH_Subcity", AppUtils.getTahSubcity(activity));
            // No stored tahCartId is reported as "No", an existing one as "Open".
            if (prefs.getString("tahCartId", null) == null)
                analyticsParams.put("TAH_RequestStatus", "No");
            else
                analyticsParams.put("TAH_RequestStatus", "Open");
            // Rebinds the animated row with a payload so its animation is replaced, then clears
            // the marker so this runs once.
            if (animatedPosition != -1) {
                notifyItemChanged(animatedPosition, holder.circleIcon);
                animatedPosition = -1;
            }
            holder.circleIcon.setBackground(null);
            // "0" is the stored marker for no pincode and becomes null.
            pincode = prefs.getString("pincode", "0");
            if (pincode.equals("0")) pincode = null;
            String skuWithSize
                    = null;
            if (AppUtils.isNotBlank(productItemModel.sku_with_size)) {
                skuWithSize = productItemModel.sku_with_size;
            } else skuWithSize = productItemModel.sku;
            analyticsParams.put("TAH_SKU", skuWithSize);

            trackData.putAll(analyticsParams);
            // With a pincode, a progress dialog opens and the cart flow gets trackData, marking
            // the call as an icon click. Without one, the pincode screen opens and the click is
            // tracked with state Unknown.
            if (AppUtils.isNotBlank(pincode)) {
                progressDialog = AppUtils.showProgressDialog(activity, "please wait, loading the data", progressDialog);
                addToTahCartFlow(skuWithSize, trackData);
            } else {
                openStorePickupFragment(skuWithSize, "all", "Enter Your Pincode");
                trackEnterPincode();
                trackData.put("TAH_SKUState", "Unknown");
                AnalyticsTracker.trackEventWithProperties(activity, new TrackingEvent(AnalyticsEvent.ClickIconOnLP, trackData), "TAH", "LP");
            }
        });
    }

    /**
     * Writes LP_PincodeAvailable, LP_Pincode and LP_ServicesAvailable into the shared
     * analyticsParams. A stored "0" counts as no pincode, giving "No" and "NA"; the argument is
     * not read.
     */
    private void fillPincodeParams(ProductListModel productListModel) {
        String pincode = AppUtils.getPincode(activity);
        if (pincode.equals("0")) {
            pincode = "";
        }

        if (pincode.equals("")) {
            analyticsParams.put("LP_PincodeAvailable", "No");
            analyticsParams.put("LP_Pincode", "NA");
        } else {
            analyticsParams.put("LP_PincodeAvailable", "Yes");
            analyticsParams.put("LP_Pincode", pincode);
        }
        String services = AppUtils.getStoredPref(activity, "serviceAvailable", null);
        // A missing serviceAvailable preference is stored as a null value under the key.
        analyticsParams.put("LP_ServicesAvailable", services);

    }

    /**
     * Swaps the "enter pincode" prompt for the pincode text and its edit icon.
     */
    private void showSavedPincode(final String pincode, ListingViewHolder holder) {
        holder.enterPincodeText.setVisibility(View.GONE);
        holder.pincodeText.setVisibility(View.VISIBLE);
        holder.pincodeEditIcon.setVisibility(View.VISIBLE);
        holder.pincodeText.setText(pincode);
        // The main pincode preference is written only when blank, so a shipping or billing pincode
        // shown here becomes the saved pincode the first time.
        if (!AppUtils.isNotBlank(prefs.getString("pincode", null)))
            prefs.edit().putString("pincode", pincode).apply();
    }

    /**
     * Creates a TAH cart when no tahCartId is stored: calls updateTahCart with the pincode, SKU,
     * email and phone, saves the returned session id, and on a true status opens the cart.
     * Offline, a network prompt retries the same call.
     */
    private void addTahCartRetry(String sku, HashMap<String, Object> trackObj) {
        pincode = prefs.getString("pincode", "0");
        UserPreferences.Companion userPreferences = UserPreferences.Companion;
        String email = userPreferences.peekInstance().getEmail();
        String mobileNumber = userPreferences.peekInstance().getPhone();

        if (pincode.equals("0")) pincode = null;
        // Without a connection no request is made; the prompt's refresh calls this method again
        // with the same SKU and tracking map.
        if (NetworkUtils.isConnected(activity))
            ApiRequests.updateTahCart(new ApiRequests.ResponseCallback<TahCartModel>() {
                @Override
                public void onError(Response<TahCartModel> response, Call call) {
                    // Only icon-click attempts carry a tracking map; they are reported with state
                    // Unknown.
                    if (trackObj != null) {
                        trackObj.put("TAH_SKUState", "Unknown");
                        AnalyticsTracker.trackEventWithProperties(activity, new TrackingEvent(AnalyticsEvent.ClickIconOnLP, trackObj), "TAH", "LP");
                    }
                    // The dialog is dismissed only while the activity is alive.
                    if (AppUtils.isActivityAlive(activity)) {
                        AppUtils.dismissDialog(progressDialog);
                    }
                }

                @Override
                public void onSuccess(Response<TahCartModel> response) {
                    if (AppUtils.isActivityAlive(activity)) {
                        AppUtils.dismissDialog(progressDialog);
                        TahCartModel tahCartModel = response.body();
                        // The session id is saved before the status is checked, so a response with
                        // an error status but a session id still stores tahCartId for the next
                        // call.
                        if (tahCartModel != null && AppUtils.isNotBlank(tahCartModel.getSessionId())) {
                            AppUtils.saveStringPref(activity, "tahCartId", tahCartModel.getSessionId());
                            CommonUtils.logMessage("Success", "Tah Cart Id ---> " + tahCartModel.getSessionId());
                        }
                        // Only a status code equal to Boolean.TRUE counts as success; a null code
                        // falls through to the error message check.
                        if (tahCartModel != null && tahCartModel.getStatus() != null && Boolean.TRUE.equals(tahCartModel.getStatus().getCode())) {
                            CommonUtils.logMessage("Success", "Tah Cart added ---> Success");
                            handleTahCartResponse(tahCartModel, trackObj, sku);
                            openTahCartFragment();
                        } else if (tahCartModel != null && tahCartModel.getStatus() != null && AppUtils.isNotBlank(tahCartModel.getStatus().getMessage())) {
                            CommonUtils.logMessage("Success", "Tah Cart added ---> Error");
                            AppUtils.showToast(activity, tahCartModel.getStatus().getMessage());
                            AppUtils.trackNegativeToast("", response.code(), activity, tahCartModel.getStatus().getMessage(), "Listing", response.raw().request().url().toString(), Boolean.FALSE, Boolean.TRUE);
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    if (AppUtils.isActivityAlive(activity)) {
                        AppUtils.dismissDialog(progressDialog);
                    }
                }
            }, pincode, sku, email, mobileNumber);
        else
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    addTahCartRetry(sku, trackObj);
                }
            });
    }

    /**
     * Decides whether this row shows the TAH live tooltip, using the listing visit count, the
     * tooltip interval from tahLivePopupInfo and whether another popup is showing. Once the user
     * closes it, it stays hidden for the rest of that visit count.
     */
    private void showTooltip(ListingViewHolder holder) {
        int visitCountForListingPage = prefs.getInt("listingPageVisitCount", 0);
        // The tooltip was closed on this visit count, so it stays hidden and no later row tries to
        // show it.
        if (isTooltipClosedForVisit(visitCountForListingPage)) {
            tooltipEnabled = false;
            holder.tahLiveTooltipLayout.setVisibility(View.GONE);
        } else {
            // A missing tahLivePopupInfo or tooltip counts as a visit difference of 0, which keeps
            // the tooltip hidden. It is reached
            // for every product row in "show" mode unless the tooltip was closed on the current
            // visit count.
            int visitCount = (tahLivePopupInfo != null && tahLivePopupInfo.getListingTahLiveTooltipInfo() != null) ? tahLivePopupInfo.getListingTahLiveTooltipInfo().getToolTipCount() : 0;
            Log.d("PVN", "------> Listing toolTipVisitDiff " + visitCount);
            Log.d("PVN", "------> Listing listingPageVisitCount " + visitCountForListingPage);
            // The tooltip shows on every visit that is a multiple of the interval. Example:
            // interval 3 gives rem 0 on visit 6 and rem 1 on visit 7. With no interval, rem is
            // forced to 0 and the visitCount > 0 test below hides the tooltip.
            int rem = visitCount > 0 ? visitCountForListingPage % visitCount : 0;
            Log.d("PVN", "------> Listing listingPageVisitCount % toolTipVisitDiff " + rem);

            // Needs an interval, a visible live icon, visit 0 or a multiple of the interval, and
            // tooltipEnabled; each of the three branches below clears tooltipEnabled, so only the
            // first qualifying row is handled.
            if (visitCount > 0 && holder.tryAtHomeLiveIcon.getVisibility() == View.VISIBLE && (visitCountForListingPage == 0 || rem == 0) && tooltipEnabled) {
                // While another popup is on screen, this row waits and shows its tooltip when that
                // popup is dismissed; the listener removes itself after one use.
                if (tooltipPopup != null && tooltipPopup.isShowing()) {
                    holder.tahLiveTooltipLayout.setVisibility(View.GONE);
                    tooltipEnabled = false;
                    tooltipPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Log.d("PVN", "------> Onpopup dismiss");
                            holder.tahLiveTooltipLayout.setVisibility(View.VISIBLE);
                            tooltipPopup.setOnDismissListener(null);
                        }
                    });
                } else if (visitCountForListingPage == 0 && tooltipPopup == null) {
                    holder.tahLiveTooltipLayout.setVisibility(View.GONE);
                    tooltipEnabled = false;
                } else {
                    holder.tahLiveTooltipLayout.setVisibility(View.VISIBLE);
                    tooltipEnabled = false;
                }

            } else holder.tahLiveTooltipLayout.setVisibility(View.GONE);

            // Closing the tooltip stores the current visit count, which isTooltipClosedForVisit
            // compares on later binds.
            holder.tahLiveTooltipLayout.setOnClickListener(v -> {
                holder.tahLiveTooltipLayout.setVisibility(View.GONE);
                AppPreferences.getExistingInstance().setIntForKey("listingPageClosedLiveTooltipForVisit", visitCountForListingPage);
            });
        }
    }

    /**
     * Used by onPincodeFeatures: the product dialog gets analyticsParams and the LP source, the
     * pincode dialog gets no params and the alternate source.
     */
    private void showTahLivePopup(String sku, String productName, String currency, Double price, boolean isLivePdp) {
        if (isLivePdp)
            TahLiveDialogFragment.Companion.show(activity.getSupportFragmentManager(), sku, productName, currency, price, tahLivePopupInfo.getProductBasedDialog(), analyticsParams, TahLiveDlgViewModel.Companion.getSourceLp(), false);
        else
            TahLiveDialogFragment.Companion.show(activity.getSupportFragmentManager(), sku, productName, currency, price, tahLivePopupInfo.getPincodeBasedDialog(), null, TahLiveDlgViewModel.Companion.getSourceLpAlt(), false);
    }

    /**
     * Like showTahLivePopup, but the product dialog's params also carry delivery days and hours.
     * analyticsParams is merged after them, so its keys win on a clash.
     */
    private void showTahLiveCheck(String sku, String productName, String currency, Double price, boolean isLivePdp, ProductItemModel productItemModel) {
        HashMap<String, Object> eventTrackPrams = new HashMap<>();
        if (isLivePdp) {
            if (buildDeliveryParams(productItemModel) != null) {
                eventTrackPrams.putAll(buildDeliveryParams(productItemModel));
                eventTrackPrams.putAll(analyticsParams);
            } else
                eventTrackPrams.putAll(analyticsParams);
            TahLiveDialogFragment.Companion.show(activity.getSupportFragmentManager(), sku, productName, currency, price, tahLivePopupInfo.getProductBasedDialog(), eventTrackPrams, TahLiveDlgViewModel.Companion.getSourceLp(), false);
        } else
            TahLiveDialogFragment.Companion.show(activity.getSupportFragmentManager(), sku, productName, currency, price, tahLivePopupInfo.getPincodeBasedDialog(), null, TahLiveDlgViewModel.Companion.getSourceLpAlt(), false);
    }

    /**
     * Returns a new, possibly empty map with Days_To_Delivery and Hours_To_Delivery as strings,
     * each only when a pincode is stored and the value is zero or more. Example: tatDaysDifference
     * 2 and tatHoursDifference null give {Days_To_Delivery: "2"}.
     */
    private HashMap<String, String> buildDeliveryParams(ProductItemModel productItemModel) {
        HashMap<String, String> eventTrackPrams = new HashMap<>();
        if (!Objects.equals(AppUtils.getPincode(activity), "") && AppUtils.getPincode(activity) != null && productItemModel.tatDaysDifference != null && productItemModel.tatDaysDifference >= 0)
            eventTrackPrams.put("Days_To_Delivery", Integer.toString(productItemModel.tatDaysDifference));

        if (!Objects.equals(AppUtils.getPincode(activity), "") && AppUtils.getPincode(activity) != null && productItemModel.tatHoursDifference != null && productItemModel.tatHoursDifference >= 0)
            eventTrackPrams.put("Hours_To_Delivery", Integer.toString(productItemModel.tatHoursDifference));
        return eventTrackPrams;
    }

    /**
     * A block with listing params opens a new ListingFragment with those options; otherwise its
     * matrix type picks a landing screen. An unknown or blank type does nothing.
     */
    private void handleBlockClick(InterspersedBlockModel blockModel) {
        if (hasListingOptions(blockModel)) {
            Bundle bundle = new Bundle();
            bundle.putString("screen_title", blockModel.getScreenTitle());
            bundle.putSerializable("options", blockModel.getListingParams());
            bundle.putBoolean("isFromDeepLink", false);
            // The performance trace starts before the new listing fragment is created, so it
            // covers that fragment's load.
            PerformanceMonitor.INSTANCE.startTrace();
            Fragment listingFragment = new ListingFragment();
            listingFragment.setArguments(bundle);
            // Replaces the current screen with the tag "ListingPageFragment" and no animations.
            AppUtils.replaceFragmentNoBack(activity, R.id.container, listingFragment, 0, 0, 0, 0, "ListingPageFragment");
        } else if (blockModel != null && blockModel.getMatrixType() != null && !blockModel.getMatrixType().equalsIgnoreCase("")) {
            switch (blockModel.getMatrixType()) {
                case "customization": {
                    openCustomization();
                }
                break;

                case "emi": {
                    openEmi();
                }
                break;

                case "store": {
                    VisitOurStoreMainFragment stores = new VisitOurStoreMainFragment();
                    AppUtils.replaceFragmentNoBack(activity, R.id.container, stores,
                            R.anim.slide_in_up, R.anim.slide_out_up, 0, 0, null);
                }
                break;

                case "gift_card": {
                    openGiftFragment();
                }
                break;

                // Both "tah" and "tryathome" open the same landing screen.
                case "tah":
                case "tryathome": {
                    LandingFragment tahLandingFragment = new LandingFragment();
                    AppUtils.replaceFragmentNoBack(activity, R.id.container, tahLandingFragment, R.anim.slide_in_up, R.anim.slide_out_up, 0, 0, null);
                }
                break;

                case "collection": {
                    CollectionLandingFragment collectionFragment = new CollectionLandingFragment();
                    AppUtils.replaceFragmentNoBack(activity, R.id.container, collectionFragment, R.anim.slide_in_up, R.anim.slide_out_up, 0, 0, null);
                }
                break;

                case "earring": {
                    EarringsLandingPageFragment earringsLandingPageFragment = new EarringsLandingPageFragment();
                    AppUtils.replaceFragmentNoBack(activity, R.id.container, earringsLandingPageFragment, R.anim.slide_in_up, R.anim.slide_out_up, 0, 0, null);
                }
                break;

                case "gift": {
                    GiftLandingFragment giftLandingFragment = new GiftLandingFragment();
                    AppUtils.replaceFragmentNoBack(activity, R.id.container, giftLandingFragment, R.anim.slide_in_up, R.anim.slide_out_up, 0, 0, null);
                }
                break;

                case "encircle": {
                    EncircleLandingPageFragment encircleLandingPageFragment = new EncircleLandingPageFragment();
                    // The only landing screen here replaced with a tag, its class name.
                    AppUtils.replaceFragmentNoBack(activity, R.id.container, encircleLandingPageFragment, R.anim.slide_in_up, R.anim.slide_out_up, 0, 0, EncircleLandingPageFragment.class.getSimpleName());
                }
                break;

                case "productoftheday": {
                    openOfferFragment();
                }
                break;

                case "partnership": {
                    openPartnershipFragment();
                }
                break;

                case "twoDay": {
                    TwoDayDeliveryFragment twoDayDeliveryFragment = new TwoDayDeliveryFragment();
                    AppUtils.replaceFragmentNoBack(activity, R.id.container, twoDayDeliveryFragment, R.anim.slide_in_up, R.anim.slide_out_up, 0, 0, null);
                }
                break;

                case "oldGoldExchange": {
                    openGoldExchangeFragment();
                }
                break;

                case "store_pickup": {
                    // Store pickup is added on top of the current screen instead of replacing it.
                    AppUtils.addFragmentWithName(activity, R.id.container, new StorePickupLandingFragment(), 0, 0, 0, 0, null, true);
                }
                break;

            }
        }
    }

    /**
     * Opens the Shaya listing with the block's filter ids joined by commas. An empty id list or
     * empty title is left out of the bundle; a block without Shaya params does nothing.
     */
    private void openShayaListing(InterspersedBlockModel blockModel) {
        ShayaListingParams requestParams = blockModel.getShayaListingParams();
        if (requestParams != null) {
            ArrayList<Integer> optionsList = requestParams.getFilter();
            Bundle bundle = new Bundle();

            String options = joinStoreIds(optionsList);
            if (!TextUtils.isEmpty(options)) {
                bundle.putString("filters", options);
            }

            String listingTitle = blockModel.getScreenTitle();
            if (!TextUtils.isEmpty(listingTitle)) {
                bundle.putString("screen_title", listingTitle);
            }

            Fragment listingFragment = new ShayaListingFragment();
            listingFragment.setArguments(bundle);
            AppUtils.addFragment(
                    activity,
                    R.id.container,
                    listingFragment,
                    ShayaListingFragment.class.getSimpleName(),
                    true
            );
        }
    }

    /**
     * One 50 ms buzz: a one-shot VibrationEffect from API 26, the older vibrate(long) below it;
     * nothing happens when there is no vibrator service.
     */
    private void vibrateDevice() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (activity.getSystemService(Context.VIBRATOR_SERVICE) != null)
                ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            if (activity.getSystemService(Context.VIBRATOR_SERVICE) != null)
                ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50L);
        }
    }

    /**
     * Tracks LP_CLICK_INTERSPERSED_BLOCK with the listing's price range, selected filters, per-tab
     * counts, pincode fields and the block's name and position, then routes the click:
     * Shaya-branded blocks to openShayaListing, the rest to handleBlockClick.
     */
    private void trackBlockClick(InterspersedBlockModel blockModel, int position) {
        HashMap<String, Object> trackingParams = new HashMap<>();

        if (productListModel != null) {
            if (productListModel.price_info != null) {
                trackingParams.put("LP_MinPrice", String.valueOf(productListModel.price_info.min));
                trackingParams.put("LP_MaxPrice", String.valueOf(productListModel.price_info.max));
            }

            if (productListModel.selected_filter != null) {
                // Each selected filter goes in as "LP_" plus its key with the list of values, e.g.
                // key metal becomes LP_metal.
                for (Map.Entry<String, ArrayList<String>> entry : productListModel.selected_filter.entrySet()) {
                    String key = entry.getKey();
                    ArrayList<String> value = entry.getValue();
                    String finalKey = "LP_" + key;
                    trackingParams.put(finalKey, value);
                }
            }
        }

        trackingParams.put("LP_Currency", productListModel.currency);

        if (AppUtils.isNotBlank(AppConstants.directSource))
            trackingParams.put("LP_Referrer", AppConstants.directSource);

        // "AllJewellery" only when the selected-filter map exists and is empty; a null map gives
        // "NA".
        if (productListModel != null && productListModel.selected_filter != null && productListModel.selected_filter.size() == 0)
            trackingParams.put("LP_ShopFor", "AllJewellery");
        else trackingParams.put("LP_ShopFor", "NA");

        if (productListModel != null && productListModel.getStoreListing() != null && productListModel.getStoreListing().getSearchResult() != null) {
            // fillPincodeParams writes to analyticsParams, which is merged at the end, so the
            // pincode fields reach this event through that map.
            fillPincodeParams(productListModel);

            // Counts for the store, try_at_home and 48hour_delivery tabs go under their own keys;
            // other tab types are skipped.
            for (int k = 0; k < productListModel.getStoreListing().getSearchResult().size(); k++) {
                if ((productListModel.getStoreListing().getSearchResult().get(k).getType().equals("store"))) {
                    trackingParams.put("LP_StoreProductCount", String.valueOf(productListModel.getStoreListing().getSearchResult().get(k).getCount()));
                }

                if ((productListModel.getStoreListing().getSearchResult().get(k).getType().equals("try_at_home"))) {
                    trackingParams.put("LP_TAHCount", String.valueOf(productListModel.getStoreListing().getSearchResult().get(k).getCount()));
                }

                if ((productListModel.getStoreListing().getSearchResult().get(k).getType().equals("48hour_delivery"))) {
                    trackingParams.put("LP_48hoursCount", String.valueOf(productListModel.getStoreListing().getSearchResult().get(k).getCount()));
                }

            }
        } else fillPincodeParams(productListModel);

        trackingParams.put("LP_PageHeading", AppUtils.getStoredPref(activity, "screenTitle", null));

        trackingParams.put("InterspersedBannerName", blockModel.getScreenTitle());
        trackingParams.put("InterspersedBannerPosition", blockModel.getPosition());

        trackingParams.put("LP_TotalProducts", productListModel.products_total);
        // Merged last, so analyticsParams overrides any key set above with the same name.
        trackingParams.putAll(analyticsParams);

        AnalyticsTracker.trackEventWithProperties(
                activity,
                new TrackingEvent(AnalyticsEvent.LP_CLICK_INTERSPERSED_BLOCK, trackingParams),
                "LP",
                "LP"
        );

        // Brand match is case-insensitive, so "SHAYA" and "shaya" both open the Shaya listing.
        if (blockModel.getBrand().equalsIgnoreCase("Shaya")) {
            openShayaListing(blockModel);
        } else {
            handleBlockClick(blockModel);
        }
    }

    /**
     * Tracks the edit, then opens the pincode screen for all sources with no SKU.
     */
    private void editPincode() {
        trackEditPincode();
        openStorePickupFragment(null, "all", "Enter Your Pincode");
    }

    /**
     * True only for a non-null block with a non-empty listing params collection.
     */
    private boolean hasListingOptions(InterspersedBlockModel item) {
        return item != null && item.getListingParams() != null && item.getListingParams().size() > 0;
    }

    /**
     * Adds the SKU to an existing TAH cart through addToTahCart. Unlike addTahCartRetry, it does
     * not save a session id from the response; success applies the response and opens the cart
     * screen.
     */
    private void addTahCartWithPincode(String sku, String tahCartId, HashMap<String, Object> trackObj) {
        pincode = prefs.getString("pincode", "0");
        UserPreferences.Companion userPreferences = UserPreferences.Companion;
        String email = userPreferences.peekInstance().getEmail();
        String mobileNumber = userPreferences.peekInstance().getPhone();

        if (pincode.equals("0")) pincode = null;
        // Offline, the network prompt calls this method again with the same arguments.
        if (NetworkUtils.isConnected(activity))
            ApiRequests.addToTahCart(new ApiRequests.ResponseCallback<TahCartModel>() {
                @Override
                public void onFailure(Throwable t) {
                    if (AppUtils.isActivityAlive(activity)) {
                        AppUtils.dismissDialog(progressDialog);
                    }
                }

                @Override
                public void onError(Response<TahCartModel> response, Call call) {
                    // Icon-click attempts that get an error response are reported with state
                    // Unknown.
                    if (trackObj != null) {
                        trackObj.put("TAH_SKUState", "Unknown");
                        AnalyticsTracker.trackEventWithProperties(activity, new TrackingEvent(AnalyticsEvent.ClickIconOnLP, trackObj), "TAH", "LP");
                    }
                    if (AppUtils.isActivityAlive(activity)) {
                        AppUtils.dismissDialog(progressDialog);
                    }

                }

                @Override
                public void onSuccess(Response<TahCartModel> response) {
                    if (AppUtils.isActivityAlive(activity)) {
                        AppUtils.dismissDialog(progressDialog);
                        TahCartModel tahCartModel = response.body();
                        // Only a status code equal to Boolean.TRUE counts as success; an error
                        // status with a message is shown as a toast and reported.
                        if (tahCartModel != null && tahCartModel.getStatus() != null && Boolean.TRUE.equals(tahCartModel.getStatus().getCode())) {
                            handleTahCartResponse(tahCartModel, trackObj, sku);
                            openTahCartFragment();
                        } else if (tahCartModel != null && tahCartModel.getStatus() != null && AppUtils.isNotBlank(tahCartModel.getStatus().getMessage())) {
                            CommonUtils.logMessage("Success", "Tah Cart added ---> Error");
                            AppUtils.showToast(activity, tahCartModel.getStatus().getMessage());
                            AppUtils.trackNegativeToast("", response.code(), activity, tahCartModel.getStatus().getMessage(), "Listing", response.raw().request().url().toString(), Boolean.FALSE, Boolean.TRUE);
                        }
                    }
                }
            }, pincode, sku, tahCartId, email, mobileNumber);
        else
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    addTahCartWithPincode(sku, tahCartId, trackObj);
                }
            });
    }

    /**
     * The entry for this row is productList[position - 1]. A fresh horizontal VisualFilterAdapter
     * is set on each bind; entries that are not VisualFilterModel leave the row unbound.
     */
    private void bindVisualFilter(ListingViewHolder holder, int position) {
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        holder.visualFilterRecycler.setLayoutManager(layoutManager);
        holder.visualFilterRecycler.setHasFixedSize(true);
        AppUtils.styleTitleText(holder.visualFilterTitle);
        AppUtils.styleLinkText(holder.visualFilterAllText);
        ProductListBaseModel baseItem = productList.get(position - 1);
        if (baseItem instanceof VisualFilterModel) {
            VisualFilterModel filter = (VisualFilterModel) baseItem;
            // A blank title leaves the layout's default text.
            if (AppUtils.isNotBlank(filter.getTitle())) holder.visualFilterTitle.setText(filter.getTitle());
            if (filter.getOptions() != null) {
                VisualFilterAdapter adapter = new VisualFilterAdapter(activity, filter.getOptions(), filter.getCode(), listingCallback, filter.getPosition());
                holder.visualFilterRecycler.setAdapter(adapter);
            }
            // "See all" tracks the filter code and position, then tells visualFilterListener,
            // which must be non-null here.
            holder.visualFilterAllLayout.setOnClickListener(v -> {
                HashMap<String, Object> analyticsData = new HashMap<>();
                analyticsData.put("LP_VisualFilterSelected", filter.getCode());
                analyticsData.put("LP_VisualFilterPosition", filter.getPosition());
                AnalyticsTracker.trackEventWithProperties(activity, new TrackingEvent(AnalyticsEvent.LP_VisualFilterAllSelected, analyticsData), null, "LP");
                visualFilterListener.onFilterAllSelected();
            });
        }
    }

    /**
     * Opens the TAH cart with entry mode "LP ATC", sliding in from the right, tagged
     * "isTryAtHomeCartFragment".
     */
    private void openTahCartFragment() {
        Fragment tahCartFragment = new TahCartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TahEnterMode", "LP ATC");
        tahCartFragment.setArguments(bundle);
        AppUtils.replaceFragmentNoBack(activity, R.id.container, tahCartFragment, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, "isTryAtHomeCartFragment");
    }

    /**
     * Reached from removeFromWishlistFlow. Guests (auth token "0") go to addWishlistPlain, others
     * to addWishlistTahFlow; both send ApiRequests.removeFromWishlist. The cart item string is
     * "sku;1;final_price", e.g. "AB12;1;1500".
     */
    private void addToWishlistFlow(String sku, String finalWishlistId, ProductItemModel productItemModel, int position, ListingViewHolder holder) {

        AppUtils.trackProductAction(activity, activity.getString(R.string.label_listingpage), productItemModel.sku, productItemModel.name, "", position, "Add to Wishlist in Listing Page");

        String authToken = UserPreferences.Companion.peekInstance().getAuthToken();
        String cartItem = productItemModel.sku + ";" + 1 + ";" + productItemModel.final_price;
        if (authToken.equalsIgnoreCase("0")) {
            addWishlistPlain(sku, finalWishlistId, productItemModel, position, holder, cartItem);
        } else {
            addWishlistTahFlow(sku, finalWishlistId, position, holder, authToken, cartItem);
        }
    }

    /**
     * Sends a product tap event with string and integer property maps; the caller's currency
     * argument is put as LP_Currency. The product must be a ProductItemModel, since it is cast
     * without a check.
     */
    public static void trackProductTap(Context context, int position, ProductListBaseModel product, String currency, String eventName, int totalProducts, String pageCategory, boolean isFromGiftWizard, String apiString, boolean isFromCollectionPage) {
        HashMap<String, String> eventTrackPrams = new HashMap<>();
        HashMap<String, Integer> eventTrackPramsInt = new HashMap<>();
        String authToken = UserPreferences.Companion.peekInstance().getAuthToken();
        ProductItemModel productItemModel = (ProductItemModel) product;
        // Auth token "0" marks a guest; any other value a registered user.
        if (authToken.equalsIgnoreCase("0"))
            eventTrackPrams.put("LP_Login", AppConstants.UserType.guestUserType);
        else eventTrackPrams.put("LP_Login", AppConstants.UserType.registeredUserType);
        if (AppUtils.isAndroidPlatform(context))
            eventTrackPrams.put("LP_Platform", AppConstants.UserType.platformAndroid);
        else eventTrackPrams.put("LP_Platform", AppConstants.UserType.platformName);
        eventTrackPrams.put("LP_Currency", currency);
        if (productItemModel.material != null)
            eventTrackPrams.put("LP_Material", productItemModel.material);
        else eventTrackPrams.put("LP_Material", "NA");
        eventTrackPrams.put("LP_Name", productItemModel.name);
        if (productItemModel.offer_text != null)
            eventTrackPrams.put("LP_Offer", productItemModel.offer_text);
        else eventTrackPrams.put("LP_Offer", "NA");
        if (productItemModel.offer_text != null)
            eventTrackPrams.put("LP_OfferPresent", "Yes");
        else eventTrackPrams.put("LP_OfferPresent", "No");
        eventTrackPrams.put("LP_Collection_Name", pageCategory);
        eventTrackPramsInt.put("LP_Position", position);
        eventTrackPrams.put("LP_ProductCategory", productItemModel.type);
        eventTrackPrams.put("LP_ProductType", productItemModel.type);
        eventTrackPrams.put("LP_MetalPurity", productItemModel.purity);
        eventTrackPrams.put("LP_SKU", productItemModel.sku);
        eventTrackPrams.put("LP_GiftWizard", (isFromGiftWizard ? "YES" : "NO"));

        String inventoryName = AppUtils.getStoredPref(context, "storeListingInventoryName", "");
        if (inventoryName.equals(""))
            eventTrackPrams.put("LP_StoreName", "NA");
        else eventTrackPrams.put("LP_StoreName", inventoryName);

        String selectedSource = AppUtils.getStoredPref(context, "selectedSource", "");
        // The "48hours" tab is reported as "RTS"; other tabs are sent as stored, including an
        // empty string.
        if (selectedSource.equals("48hours")) {
            eventTrackPrams.put("LP_Tab", "RTS");
        } else eventTrackPrams.put("LP_Tab", selectedSource);

        // Scroll count is one per 60 positions: position 0 to 59 gives 1, 60 gives 2, 125 gives 3.
        eventTrackPramsInt.put("LP_NumberOfScrolls", (position / 60) + 1);
        eventTrackPramsInt.put("LP_TotalProducts", totalProducts);
        eventTrackPramsInt.put("LP_ListPrice", productItemModel.price);
        eventTrackPramsInt.put("LP_OfferPrice", productItemModel.final_price);
        // Delivery days and hours are added whenever a pincode is stored and the value is
        // non-null; unlike buildDeliveryParams, negative values are kept here and sent as
        // integers.
        if (!Objects.equals(AppUtils.getPincode(context), "") && AppUtils.getPincode(context) != null && productItemModel.tatDaysDifference != null)
            eventTrackPramsInt.put("Days_To_Delivery", productItemModel.tatDaysDifference);
        if (!Objects.equals(AppUtils.getPincode(context), "") && AppUtils.getPincode(context) != null && productItemModel.tatHoursDifference != null)
            eventTrackPramsInt.put("Hours_To_Delivery", productItemModel.tatHoursDifference);

        if (isFromGiftWizard)
            eventTrackPrams.put("LDP_GiftAnswers", apiString);
        else eventTrackPrams.put("LDP_GiftAnswers", "NA");
        // Collection pages report under "Collection Page", all others under "LP".
        if (isFromCollectionPage)
            AppUtils.trackEventWithMaps(context, eventName, eventTrackPrams, eventTrackPramsInt, null, null, "Collection Page");
        else AppUtils.trackEventWithMaps(context, eventName, eventTrackPrams, eventTrackPramsInt, null, null, "LP");
    }


    /**
     * Zooms the view to 1.4x over 600 ms and holds it there. The zoom-out has no duration set, so
     * it returns the view to 1x at once.
     */
    final void animateZoom(View view) {
        Animation zoomIn = new ScaleAnimation(1f, 1.4f, 1f, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        Animation zoomOut = new ScaleAnimation(1.4f, 1f, 1.4f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        zoomIn.setFillAfter(true);
        zoomIn.setDuration(600L);
        // Scale back down once the zoom in has finished
        zoomIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.startAnimation(zoomOut);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(zoomIn);
    }

    /**
     * Sets LP_PageTitle and LP_PageCategory in the shared analyticsParams, sends
     * LP_ENTER_TAH_PINCODE, then refreshes the pincode from the raw stored value. productListModel
     * must be non-null for the category read.
     */
    private void trackEnterPincode() {
        if (productListModel != null)
            fillPincodeParams(productListModel);
        HashMap<String, Object> trackObj = new HashMap<>();
        analyticsParams.put("LP_PageTitle", ((CLBaseActivity) activity).getPageTitle());
        analyticsParams.put("LP_PageCategory", productListModel.category);
        trackObj.putAll(analyticsParams);

        trackObj.putAll(analyticsParams);
        AnalyticsTracker.trackEventWithProperties(activity, new TrackingEvent(AnalyticsEvent.LP_ENTER_TAH_PINCODE, trackObj), "LP", "LP");
        CommonUtils.updatePincode(activity, AppPreferences.getExistingInstance().getPincodeRaw());
    }

    /**
     * Sends LP_EDIT_PINCODE with the current pincode fields, then refreshes the pincode from the
     * raw stored value.
     */
    private void trackEditPincode() {
        fillPincodeParams(productListModel);
        HashMap<String, Object> trackObj = new HashMap<>();
        trackObj.putAll(analyticsParams);
        AnalyticsTracker.trackEventWithProperties(activity, new TrackingEvent(AnalyticsEvent.LP_EDIT_PINCODE, trackObj), "LP", "LP");
        CommonUtils.updatePincode(activity, AppPreferences.getExistingInstance().getPincodeRaw());
    }

    /**
     * TAH available at the location adds the SKU to the cart with no tracking map; otherwise, TAH
     * live shows a live popup. If neither flag is true, nothing happens.
     */
    public void onPincodeFeatures(PincodeFeaturesModel pincodeFeatures, String sku, String productName, String currency, Double price) {
        if (pincodeFeatures != null && pincodeFeatures.tah_status != null && pincodeFeatures.tah_status.tah_at_location != null && pincodeFeatures.tah_status.tah_at_location) {
            addToTahCartFlow(sku, null);
        } else if (pincodeFeatures != null && pincodeFeatures.tah_status != null && pincodeFeatures.tah_status.tah_live != null && pincodeFeatures.tah_status.tah_live) {
            showTahLivePopup(sku, productName, currency, price, TahLiveDialogFragment.Companion.canShowDialog(pincodeFeatures.tah_status.tah_at_pincode, true));
        }
    }

    /**
     * Saves the new pincode and rebinds the header so the card shows it. When TAH is available
     * there, the parent is told and the SKU goes to the cart; otherwise the pincode filters go to
     * listingCallback and retrieveBundle is set true.
     */
    public void onPincodeResult(String pincode, String sku, HashMap<String, Object> filters, String filterName, PincodeFeaturesModel pincodeFeatures) {
        CommonUtils.updatePincode(activity, pincode);
        notifyItemChanged(0);
        if (pincodeFeatures != null && pincodeFeatures.tah_status != null && Boolean.TRUE.equals(pincodeFeatures.tah_status.tah_at_location)) {
            parentFragment.sendTahPincodeEvent(pincodeFeatures, sku);
            addToTahCartFlow(sku, null);
        } else {
            listingCallback.onPincodeFilterChanged(filters, filterName, sku, pincodeFeatures);
            AppUtils.saveBooleanPref(activity, "retrieveBundle", true);
        }
    }

    /**
     * Applies filters chosen on the pincode screen and sets retrieveBundle false, the opposite of
     * the onPincodeResult filter path.
     */
    public void onNavigate(HashMap<String, Object> filters, String lastPincode, boolean isfromStorePickup) {
        listingCallback.onFilterToggled(filters, lastPincode, true);
        CommonUtils.logMessage("check", "retrievebundles==onListingPageWithPincodeCallfalse");
        AppUtils.saveBooleanPref(activity, "retrieveBundle", false);
    }

    /**
     * Receives delivery-date taps for a stored pincode: the adapter position including the header,
     * the SKU with size, the pincode, the priority ("edd" or "tah") and showKnowyMore, which the
     * shown caller sets to false.
     */
    public interface StoreSelectionListener {
        void onStoreSelected(int position, String sku, String pincode, String priority, boolean showKnowyMore);
    }

    /**
     * Underlines the whole text, colours it from the colour resource id and makes the delivery
     * text visible.
     */
    public void setUnderlinedText(ListingViewHolder holder, String text, int color) {
        underlinedText = new SpannableString(text);
        underlinedText.setSpan(new UnderlineSpan(), 0, text.length(), 0);
        holder.deliveryDateText.setTextColor(ContextCompat.getColor(activity, color));
        holder.deliveryDateText.setText(underlinedText);
        holder.deliveryDateText.setVisibility(View.VISIBLE);

    }

    /**
     * Membership in the local wishlist decides between the filled and outline hearts; the broken
     * heart is hidden after every bind.
     */
    public void updateWishlistIcon(ListingViewHolder holder, int position, ProductItemModel productItemModel) {
        if (AppUtils.isInWishlist(activity.getBaseContext(), productItemModel.sku)) {
            holder.addToWishlistIcon.setVisibility(View.GONE);
            holder.filledWishlistIcon.setVisibility(View.VISIBLE);
            holder.heartBrokenIcon.setVisibility(View.GONE);
        } else {
            holder.addToWishlistIcon.setVisibility(View.VISIBLE);
            holder.heartBrokenIcon.setVisibility(View.GONE);
            holder.filledWishlistIcon.setVisibility(View.GONE);
        }
    }

    /**
     * The SKU becomes the tile's content description; any exception is logged and does not stop
     * binding.
     */
    public void setDescriptions(ListingViewHolder holder, ProductItemModel productItemModel) {
        if (productItemModel != null) {
            try {
                holder.itemLayout.setContentDescription(productItemModel.sku);
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        }
    }

    /**
     * Releases references the adapter holds; sessionHelper is closed before it is nulled.
     * Afterwards getItemCount returns 0, and most methods would fail on the null fields, so no
     * binds or handlers should run after this call.
     */
    public void releaseResources() {
        activity = null;
        banners = null;
        prefs = null;
        if (sessionHelper != null) {
            sessionHelper.close();
        }
        sessionHelper = null;
        listingOptions = null;
        inflater = null;
        pincodeParams = null;
        zoomOutAnimation = null;
        zoomInAnimation = null;
        tahCircleAnimShown = null;
        pincode = null;
        productList = null;
        listingCallback = null;
        visualFilterListener = null;
    }

    /**
     * Equal list and final prices show only the final price; the original stays INVISIBLE so the
     * layout keeps its space. Example: price 2000 and final_price 1800 show the 2000 text struck
     * through next to 1800.
     */
    public void bindPrices(ListingViewHolder holder, final int position, final ProductItemModel productItemModel, String pageSource) {
        int actualPrice = productItemModel.price;
        int finalPrice = productItemModel.final_price;
        holder.originalPrice.setContentDescription(productItemModel.sku);
        holder.specialPrice.setContentDescription(productItemModel.sku);
        holder.itemLayout.setContentDescription(productItemModel.sku);
        AppUtils.stylePriceText(holder.specialPrice);
        AppUtils.stylePriceText(holder.originalPrice);
        if (actualPrice == finalPrice) {
            holder.originalPrice.setVisibility(View.INVISIBLE);
            holder.specialPrice.setVisibility(View.VISIBLE);
            holder.specialPrice.setText(productItemModel.formatted_final_price);
        } else {
            holder.originalPrice.setVisibility(View.VISIBLE);
            holder.specialPrice.setVisibility(View.VISIBLE);
            // The strike-through flag is OR-ed into the existing paint flags, keeping the others.
            holder.originalPrice.setPaintFlags(holder.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.originalPrice.setText(productItemModel.formatted_price);
            holder.specialPrice.setText(productItemModel.formatted_final_price);
        }
    }

    public int getScrollIndex() {
        return scrollIndex;
    }

    /**
     * Opens the pincode screen for a delivery-date tap, carrying the SKU, priority (as datefor)
     * and tile position, with this adapter and storeListener as callbacks.
     */
    public void openStorePickup(String sku,
                                String requestFor,
                                String screenTitle,
                                int currentPosition,
                                String priority) {
        EnterPincodeFragment enterPincodeFragment = new EnterPincodeFragment();
        // The adapter registers itself so onPincodeResult and onNavigate receive the result
        // of this screen.
        enterPincodeFragment.setListener(this);
        enterPincodeFragment.setFragmentCallback(storeListener);
        Bundle bundle = new Bundle();
        bundle.putString("sku", sku);
        bundle.putString("request_for", requestFor);
        bundle.putString("screen_title", screenTitle);
        bundle.putString("pageType", "ListingPage");

        // With no cached pincode, or for store requests, sourceTab comes from requestFor: store is
        // Store, try_at_home is TAH, 48hour_delivery is 48hours, all is ShowMeAll, and any other
        // value sets none. Otherwise the stored selectedSource is reused.
        if (pincode == null || pincode.equals("") || requestFor.equals("store")) {
            if (requestFor.equals("store"))
                bundle.putString("sourceTab", "Store");
            else if (requestFor.equals("try_at_home"))
                bundle.putString("sourceTab", "TAH");
            else if (requestFor.equals("48hour_delivery"))
                bundle.putString("sourceTab", "48hours");
            else if (requestFor.equals("all"))
                bundle.putString("sourceTab", "ShowMeAll");
        } else {
            bundle.putString("sourceTab", AppUtils.getStoredPref(activity, "selectedSource", null));
        }
        bundle.putString("pageTitle", ((CLBaseActivity) activity).getPageTitle());
        // productListModel must be non-null here.
        bundle.putString("pageCategory", productListModel.category);
        bundle.putBoolean("isFromPdPage", false);
        bundle.putString("datefor", priority);
        bundle.putInt("tilePosition", currentPosition);
        bundle.putBoolean("isFromEddorTahClick", true);
        enterPincodeFragment.setArguments(bundle);
        AppUtils.addFragmentWithName(activity, R.id.container, enterPincodeFragment, 0, 0, 0, 0, null, true);
    }

    /**
     * Loads the chosen store ids from the JSON preference into selectedStoreIds. The list is
     * cleared first, so a parse error leaves it empty; an empty preference makes it null.
     */
    public void loadStoreIds() {
        try {
            String jsonString = AppUtils.getStoredPref(activity.getApplicationContext(), "storeListingInventoryIds", "");
            AppUtils.getStoredPref(activity.getApplicationContext(), "storeListingInventoryName", "");
            Type selectedStoreIdType = new TypeToken<ArrayList<Integer>>() {
            }.getType();
            if (selectedStoreIds != null) selectedStoreIds.clear();
            Gson gson = new Gson();
            selectedStoreIds = gson.fromJson(jsonString, selectedStoreIdType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins ids with commas: [12, 7, 30] gives "12,7,30". A null or empty list gives an empty
     * string.
     */
    public String joinStoreIds(ArrayList<Integer> optionsList) {
        StringBuilder sb = new StringBuilder();
        if (optionsList != null && optionsList.size() > 0) {
            Iterator<Integer> iterator = optionsList.iterator();
            while (iterator.hasNext()) {
                sb.append(iterator.next());
                if (iterator.hasNext()) {
                    sb.append(",");
                }
            }
        } else {
            sb.append("");
        }
        return sb.toString();
    }

    /**
     * Merges page params into analyticsParams; later values replace existing keys.
     */
    public void addPageParams(HashMap<String, String> pageParams) {
        if (analyticsParams == null)
            analyticsParams = new HashMap<>();
        analyticsParams.putAll(pageParams);
    }

    /**
     * Takes the first date of the response for the row at adapter position, stores its message,
     * days and hours on the product, tracks by priority and rebinds the row. Non-product rows are
     * left unchanged; dates must have at least one entry.
     */
    public void updateDeliveryDate(int position, ProductItemEddorTahModel eddTahResponse) {
        ProductListBaseModel basemodel = productList.get(position - 1);
        if (basemodel instanceof ProductItemModel) {
            ProductItemModel productItemModel = (ProductItemModel) basemodel;
            productItemModel.deliveryDate = eddTahResponse.dates.get(0).availability_message;
            productItemModel.tatDaysDifference = eddTahResponse.dates.get(0).tat_days_diff;
            productItemModel.tatHoursDifference = eddTahResponse.dates.get(0).tat_hours_diff;
            // Priority "tah" reports the trial date, "edd" the delivery date; other priorities are
            // not tracked.
            if (Objects.equals(productListModel.delivery_date_availability.priority, "tah"))
                trackDeliveryDateClick(activity, position - 1, productItemModel, pageSource, AnalyticsEvent.LP_CHECK_TRIAL_AND_DELIVERYDATE_CLICK.getEventName(), totalProducts, pageCategory, false, null, true);
            else if (Objects.equals(productListModel.delivery_date_availability.priority, "edd"))
                trackDeliveryDateClick(activity, position - 1, productItemModel, pageSource, AnalyticsEvent.LP_CHECK_TRIAL_AND_DELIVERYDATE_CLICK.getEventName(), totalProducts, pageCategory, false, null, false);
            this.notifyItemChanged(position);
        }
    }

    /**
     * A new popup re-enables the tooltip, so the next qualifying row handles it again.
     */
    public void setTooltipPopup(PopupWindow tooltipPopup) {
        this.tooltipPopup = tooltipPopup;
        tooltipEnabled = true;
    }

    /**
     * Reopens the preferences if releaseResources cleared them, which needs activity to be
     * non-null.
     */
    public void saveWishlistId(String finalWishlistId) {
        if (prefs == null) {
            prefs = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("wishlistId", finalWishlistId);
        editor.apply();
    }

    /**
     * A tile tap: trackProductClick logs the click and opens product detail, then the tap event is
     * sent with the zero-based list index and pageSource as the currency.
     */
    public void onAddToCart(ListingViewHolder holder, int position, ProductItemModel productItemModel) {
        trackProductClick(productItemModel.sku, position, productItemModel);
        trackProductTap(activity, (position - 1), productItemModel, pageSource, AppConstants.AnalyticsEvents.lpProductClick, totalProducts, pageCategory, false, null, isCollectionPage);
    }

    /**
     * Shown only when the listing has a delivery priority and this is not a collection page. An
     * empty date is replaced by the CTA text and shown as an underlined link; a date equal to the
     * CTA stays a link; any other text is a fetched date shown in purple and disabled.
     */
    public void bindDeliveryDate(ListingViewHolder holder, int position) {
        ProductItemModel productItemModel = (ProductItemModel) productList.get(position - 1);
        DeliveryDateModel data = productListModel.delivery_date_availability;
        String getPriority = data.priority;
        String getCtaText = data.CTA;
        if (getPriority != null && !isCollectionPage) {
            holder.deliveryDateText.setEnabled(true);
            if (Objects.equals(productItemModel.deliveryDate, "")) {
                // Writing the CTA into the model means later binds take the CTA branch.
                productItemModel.deliveryDate = getCtaText;
                setUnderlinedText(holder, getCtaText, R.color.violet_link_color);
            } else if (Objects.equals(productItemModel.deliveryDate, getCtaText)) {
                setUnderlinedText(holder, productItemModel.deliveryDate, R.color.violet_link_color);
            } else {
                holder.deliveryDateText.setText(productItemModel.deliveryDate);
                holder.deliveryDateText.setTextColor(ContextCompat.getColor(activity, R.color.txt_purple));
                holder.deliveryDateText.setVisibility(View.VISIBLE);
                // Disabling the view stops further delivery checks for this tile once a date is
                // shown.
                holder.deliveryDateText.setEnabled(false);
            }
        } else holder.deliveryDateText.setVisibility(View.GONE);
    }

    /**
     * Matrix type "1x1" uses the 1x1 image, any other type the 1x2 image. gridType 1 makes 1x1
     * blocks square at the screen width; otherwise height comes from listing_page_item_1x1_size.
     */
    public void bindBlockItem(ListingViewHolder holder, int position) {
        InterspersedBlockModel blockItem = (InterspersedBlockModel) productList.get(position - 1);
        if (blockItem.getMatrixType().equalsIgnoreCase("1x1")) {

            if (gridType == 1) {
                LinearLayout.LayoutParams layoutParams
                        = new LinearLayout.LayoutParams(screenWidth, screenWidth);
                holder.block1x1Image.setLayoutParams(layoutParams);
            } else {
                int resId = R.dimen.listing_page_item_1x1_size;
                LinearLayout.LayoutParams layoutParams
                        = new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, (int) activity.getResources().getDimension(resId));
                holder.block1x1Image.setLayoutParams(layoutParams);
                holder.block1x1Image.requestLayout();
            }

            if (hasListingOptions(blockItem)) {
                AppUtils.loadImage(holder.block1x1Image, blockItem.getImageLink(), true);
                holder.block1x1Image.setVisibility(View.VISIBLE);
            } else if (blockItem.getMatrixType() != null) {
                AppUtils.loadImage(holder.block1x1Image, blockItem.getImageLink(), true);
                holder.block1x1Image.setVisibility(View.VISIBLE);
            } else holder.block1x1Image.setVisibility(View.GONE);
            holder.block1x1Image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Blocks with an empty matrix type ignore taps.
                    if (!blockItem.getMatrixType().equals("")) {
                        trackBlockClick(blockItem, position);
                    }
                }
            });
        } else {
            int resId = R.dimen.listing_page_item_1x1_size;
            LinearLayout.LayoutParams layoutParams
                    = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, (int) activity.getResources().getDimension(resId));
            holder.block1x2Image.setLayoutParams(layoutParams);
            holder.block1x2Image.requestLayout();
            // The 1x2 image loads only for a valid URL while the activity is alive; otherwise the
            // recycled view keeps its previous image.
            if (blockItem.getImageLink() != null && AppUtils.isValidUrl(blockItem.getImageLink()) && AppUtils.isActivityAlive(activity))
                Glide.with(activity).load(blockItem.getImageLink()).into(holder.block1x2Image);

            holder.block1x2Image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!blockItem.getMatrixType().equals("")) {
                        trackBlockClick(blockItem, position);
                    }
                }
            });
        }
    }

    /**
     * Binds a product tile: delivery date, TAH icons in "show" mode, wishlist hearts and click
     * handlers, then image and prices. The product comes from productList[position - 1].
     */
    public void bindProductItem(ListingViewHolder holder, int position) {
        ProductItemModel productItemModel = (ProductItemModel) productList.get(position - 1);
        if (productListModel.delivery_date_availability != null)
            bindDeliveryDate(holder, position);

        // Outside "show" mode the TAH icons keep their layout visibility and only the tooltip is
        // hidden.
        if (listingMode.equalsIgnoreCase("show")) {
            bindTryAtHomeState(holder, position, productItemModel);
        } else
            holder.tahLiveTooltipLayout.setVisibility(View.GONE);

        updateWishlistIcon(holder, position, productItemModel);
        holder.addToWishlistIcon.setContentDescription(productItemModel.sku);
        holder.filledWishlistIcon.setContentDescription(productItemModel.sku);

        setDescriptions(holder, productItemModel);

        // Optimistic add: the filled heart shows at once, disabled until the request ends, and the
        // request callbacks restore the outline heart on failure.
        holder.addToWishlistIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.addToWishlistIcon.setVisibility(View.GONE);
                holder.filledWishlistIcon.setVisibility(View.VISIBLE);
                holder.filledWishlistIcon.setEnabled(false);
                animateZoom(holder.filledWishlistIcon);
                addToWishlistRequest(holder, position, productItemModel);
            }
        });

        // Plays the broken-heart pulse then starts removal; the hearts are reset by the removal
        // callbacks.
        holder.filledWishlistIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.heartBrokenIcon.setVisibility(View.VISIBLE);
                holder.heartBrokenIcon.setEnabled(false);
                YoYo.with(Techniques.Pulse).interpolate(new BounceInterpolator()).duration(400L).playOn(holder.heartBrokenIcon);
                YoYo.with(Techniques.Pulse).interpolate(new BounceInterpolator()).duration(400L).playOn(holder.heartBrokenIcon);
                removeFromWishlistFlow(holder, position, productItemModel);
            }
        });

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddToCart(holder, position, productItemModel);
            }
        });

        // Long press passes the list index, not the adapter position, and consumes the event.
        holder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showSimilarItems(position - 1);
                return true;
            }
        });
        // Tracks the check by priority, then uses the stored pincode directly through
        // storeListener or asks for one first.
        holder.deliveryDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String skuWithSize = null;
                if (AppUtils.isNotBlank(productItemModel.sku_with_size)) {
                    skuWithSize = productItemModel.sku_with_size;
                } else skuWithSize = productItemModel.sku;
                String finalSkuWithSize = skuWithSize;
                String pinCode = AppUtils.getPincode(activity);
                String priority = productListModel.delivery_date_availability.priority;
                if (Objects.equals(priority, "edd")) {
                    trackDeliveryCheck(activity, position - 1, productItemModel, pageSource, AnalyticsEvent.LP_CHECK_DELIVERYDATE_CLICK.getEventName(), totalProducts, pageCategory, false, null);
                } else if (Objects.equals(priority, "tah"))
                    trackDeliveryCheck(activity, position - 1, productItemModel, pageSource, AnalyticsEvent.LP_CHECK_TRIALDATE_CLICK.getEventName(), totalProducts, pageCategory, false, null);
                if (!Objects.equals(pinCode, ""))
                    storeListener.onStoreSelected(position, finalSkuWithSize, pinCode, priority, false);
                else
                    openStorePickup(finalSkuWithSize, "all", "Enter Your Pincode", position, priority);
            }
        });

        // When the activity is gone, the image load and price binding are skipped.
        if (!AppUtils.isActivityAlive(activity)) {
            return;
        }
        AppUtils.loadImage(holder.productImage, productItemModel.image, true);
        bindPrices(holder, position, productItemModel, pageSource);

    }

    /**
     * Binds the header: pincode card visibility, dropdown and store selection from the selected
     * search result, the banner pager and the intro callbacks. It also refreshes the cached
     * pincode from preferences.
     */
    public void bindTopLayout(ListingViewHolder holder, int position) {
        if (!listingMode.equalsIgnoreCase("show")) {
            holder.pincodeLayout.setVisibility(View.GONE);
        } else {
            holder.pincodeLayout.setVisibility(View.VISIBLE);

        }
        holder.leftPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No cached pincode tracks an entry; an existing one goes through editPincode,
                // which tracks an edit.
                if (pincode == null) {
                    trackEnterPincode();
                    openStorePickupFragment(null, "all", "Enter Your Pincode");
                } else {
                    editPincode();
                }
            }
        });
        // Tracks the dropdown text shown at tap time, then asks listingCallback to reset the
        // filters.
        holder.dropdownLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productListModel != null)
                    fillPincodeParams(productListModel);
                HashMap<String, Object> eventTrackPrams = new HashMap<>();
                HashMap<String, Object> eventTrackPrams1 = new HashMap<>();
                eventTrackPrams1.put("LP_BOPISDropdown", holder.dropdownText.getText().toString());
                eventTrackPrams.putAll(analyticsParams);
                eventTrackPrams.putAll(eventTrackPrams1);
                AnalyticsTracker.trackEventWithProperties(activity, new TrackingEvent(AnalyticsEvent.LP_CLICK_BOPIS_DROPDOWN, eventTrackPrams), "LP", "LP");
                listingCallback.onFiltersReset();
            }
        });

        if (productListModel != null && productListModel.getStoreListing() != null && productListModel.getStoreListing().getSearchResult() != null) {
            for (int i = 0; i < productListModel.getStoreListing().getSearchResult().size(); i++) {
                // Each selected tab saves its type as selectedSource: see_all becomes ShowMeAll,
                // try_at_home TAH, 48hour_delivery 48hours, store Store, anything else an empty
                // string.
                if (productListModel.getStoreListing().getSearchResult().get(i).isSelected()) {
                    String selectedSource;
                    String tabType = productListModel.getStoreListing().getSearchResult().get(i).getType();
                    if (tabType.equals("see_all")) {
                        selectedSource = "ShowMeAll";
                    } else if (tabType.equals("try_at_home")) {
                        selectedSource = "TAH";
                    } else if (tabType.equals("48hour_delivery")) {
                        selectedSource = "48hours";
                    } else if (tabType.equals("store")) {
                        selectedSource = "Store";
                    } else selectedSource = "";
                    AppUtils.saveStringPref(activity, "selectedSource", selectedSource);
                    holder.dropdownText.setText(productListModel.getStoreListing().getSearchResult().get(i).getDisplayText());
                    if (productListModel.getStoreListing().getSearchResult().get(i).getType().equals("store")) {
                        holder.storeSelectionLayout.setVisibility(View.VISIBLE);
                        // Chosen stores are counted with a singular or plural word, e.g. 1 gives
                        // "You Selected (1 store)" and 3 "You Selected (3 stores)"; with none
                        // chosen, the nearby store count is shown and the button reads Select.
                        if (selectedStoreIds != null && selectedStoreIds.size() > 0) {
                            if (selectedStoreIds.size() == 1)
                                holder.storeSelectionText.setText("You Selected (" + selectedStoreIds.size() + " store)");
                            else
                                holder.storeSelectionText.setText("You Selected (" + selectedStoreIds.size() + " stores)");
                            holder.changeButton.setText("Change");
                        } else {
                            if (productListModel.getStoreListing().getSearchResult().get(i).getInventoryLocationIds().size() == 1) {
                                holder.storeSelectionText.setText(productListModel.getStoreListing().getSearchResult().get(i).getInventoryLocationIds().size() + " Store nearby");
                            } else
                                holder.storeSelectionText.setText(productListModel.getStoreListing().getSearchResult().get(i).getInventoryLocationIds().size() + " Stores nearby");
                            holder.changeButton.setText("Select");
                        }


                    } else holder.storeSelectionLayout.setVisibility(View.GONE);


                    // Tabs other than see_all with a positive count show it in brackets, e.g.
                    // "(42)"; a zero count leaves the previous text.
                    if (!productListModel.getStoreListing().getSearchResult().get(i).getType().equals("see_all")) {
                        if (productListModel.getStoreListing().getSearchResult().get(i).getCount() > 0) {
                            int count = productListModel.getStoreListing().getSearchResult().get(i).getCount();
                            holder.countText.setText("(" + count + ")");
                        }
                    }
                }
                // The store tab's title is taken whether or not that tab is selected.
                if (productListModel != null) {
                    if (productListModel.getStoreListing() != null && productListModel.getStoreListing().getSearchResult() != null) {
                        if (productListModel.getStoreListing().getSearchResult().get(i) != null) {
                            if (productListModel.getStoreListing().getSearchResult().get(i).getType() != null) {
                                if (productListModel.getStoreListing().getSearchResult().get(i).getType().equals("store")) {
                                    storeFilterLabel = productListModel.getStoreListing().getSearchResult().get(i).getScreenTitle();
                                }
                            }
                        }
                    }
                }
            }
        }


        holder.changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> eventTrackPrams = new HashMap<>();
                if (productListModel != null)
                    fillPincodeParams(productListModel);
                eventTrackPrams.putAll(analyticsParams);
                // The event depends on the button text set above: "Change" is an edit of chosen
                // stores, anything else a first selection.
                if (holder.changeButton.getText().toString().equals("Change"))
                    AnalyticsTracker.trackEventWithProperties(activity, new TrackingEvent(AnalyticsEvent.LP_EDIT_STORES, eventTrackPrams), "LP", "LP");
                else
                    AnalyticsTracker.trackEventWithProperties(activity, new TrackingEvent(AnalyticsEvent.LP_SELECT_STORE, eventTrackPrams), "LP", "LP");


                openStorePickupFragment(null, "store", storeFilterLabel);
            }
        });


        if (banners != null && banners.banner_items != null && banners.banner_items.size() > 0) {
            // Height follows the banner aspect ratio at full width. Example: 1080 px screen and a
            // 1200x400 image give ratio 3 and height 360. The cast makes this a float division.
            float ratio = (float) banners.image_width / banners.image_height;
            int targetHeight = (int) ((float) screenWidth / ratio);
            LinearLayout.LayoutParams layoutParams
                    = new LinearLayout.LayoutParams(screenWidth, targetHeight);
            holder.bannerPager.setLayoutParams(layoutParams);
            TopBannerPagerAdapter adapter = new TopBannerPagerAdapter(activity, banners);
            holder.bannerPager.setAdapter(adapter);
        } else {
            holder.bannerPager.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }
        // Keeps the field in step with the stored pincode so the header click picks enter or edit
        // correctly.
        pincode = prefs.getString("pincode", "0");
        if (pincode.equals("0")) pincode = null;

        int visitCount = AppUtils.getIntPref(activity, "count_intro_visit", 0);

        // With intro enabled: if the launch-intro flag is set and this is not visit 3 in "show"
        // mode, the callback is dismissed once per app update when the dropdown popup count is
        // above 1 and the visit count is not 0. Otherwise the filters are cleared through
        // listingCallback.
        if (AppUtils.isIntroEnabled(activity)) {
            if (AppUtils.getBooleanPref(activity, "flag_app_launch_intro") && (visitCount != 3 || !listingMode.equalsIgnoreCase("show"))) {
                if (prefs.getInt("sharePrefappDropDownPopCount", 0) > 1 && visitCount != 0 && !((MainApplication) activity.getApplicationContext()).isAppUpdated()) {
                    listingCallback.onDismissed();
                    ((MainApplication) activity.getApplicationContext()).setAppUpdated();
                }
            } else {
                if (listingCallback != null)
                    listingCallback.onFilterCleared();
            }
        }
    }

    /**
     * Dispatch must agree with getItemViewType: position 0 is the header and the rest read
     * productList[position - 1].
     */
    @Override
    public void onBindViewHolder(final ListingViewHolder holder, final int position) {
        if (position == 0) {
            bindTopLayout(holder, position);
            showPincodeOnCard(holder);
        } else {
            ProductListBaseModel baseItem = productList.get(position - 1);
            if (baseItem instanceof InterspersedBlockModel && baseItem.getDisplayType().equalsIgnoreCase("block")) {
                bindBlockItem(holder, position);
            } else if (baseItem instanceof VisualFilterModel && baseItem.getDisplayType().equalsIgnoreCase("visual_filters")) {
                bindVisualFilter(holder, position);
            } else {
                bindProductItem(holder, position);
            }
        }
        // Scroll depth is tracked every 20 items
        if (position % 20 == 0 && position != 0) {
            int scrollPosition = position / 20;
            if (scrollPosition == 0)
                trackListingScroll(productListModel, 20);
            else trackListingScroll(productListModel, (scrollPosition * 20));
        }
    }

    /**
     * The view type comes from getItemViewType: 0 header, 1 product, 2 1x1 block, 3 other block,
     * anything else a visual filter row.
     */
    @Override
    public ListingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == 0) {
            // Store ids are reloaded when the header view is created, ahead of bindTopLayout
            // reading them.
            loadStoreIds();
            view = inflater.inflate(R.layout.banner_layout_listing_page, null);
        } else if (viewType == 1) {
            // gridType 2 uses the grid layout; every other grid type uses the standard product
            // layout.
            if (gridType == 2) {
                view = inflater.inflate(R.layout.listing_page_content_grid_view_layout_for_grid, null);
            } else if (gridType == 1) {
                view = inflater.inflate(R.layout.listing_product_content_grid_view_layout, null);
            } else
                view = inflater.inflate(R.layout.listing_product_content_grid_view_layout, null);

        } else if (viewType == 2) {
            view = inflater.inflate(R.layout.listing_page_1x1_block, null);
        } else if (viewType == 3) {
            view = inflater.inflate(R.layout.listing_page_1x2_block, null);
        } else {
            view = inflater.inflate(R.layout.listing_page_visual_filter, null);
        }
        return new ListingViewHolder(view, viewType);
    }

    /**
     * Tracks the removal, makes sure a wishlist id exists, creating and saving one if none is
     * stored, then continues through addToWishlistFlow, which sends the remove request. Offline, a
     * network prompt retries.
     */
    public void removeFromWishlistFlow(ListingViewHolder holder, int pos, ProductItemModel productItemModel) {
        if (NetworkUtils.isConnected(activity)) {
            trackWishlistRemove(pos - 1);
            String finalSku = productItemModel.sku;

            if (prefs.getString("wishlistId", "").equalsIgnoreCase("")) {
                ApiRequests.createWishlist(new ApiRequests.ResponseCallback<String>() {
                    @Override
                    public void onFailure(Throwable t) {
                        // A failure keeps the filled heart, so the row still shows the product as
                        // wishlisted.
                        holder.heartBrokenIcon.setVisibility(View.GONE);
                        holder.filledWishlistIcon.setVisibility(View.VISIBLE);
                        holder.addToWishlistIcon.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Response response, Call call) {
                        holder.heartBrokenIcon.setVisibility(View.GONE);
                        holder.filledWishlistIcon.setVisibility(View.VISIBLE);
                        holder.addToWishlistIcon.setVisibility(View.GONE);
                        AppUtils.showMessage("Something went wrong....!!", activity);
                        AppUtils.trackNegativeToast("", response.code(), activity, "Something went wrong....!!", "Listing", call.request().url().toString(), Boolean.FALSE, Boolean.TRUE);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The new id is saved and the outline heart shown before the remove
                        // request is sent.
                        String wishlistId = response.body();
                        saveWishlistId(wishlistId);
                        holder.heartBrokenIcon.setVisibility(View.GONE);
                        holder.filledWishlistIcon.setVisibility(View.GONE);
                        holder.addToWishlistIcon.setVisibility(View.VISIBLE);
                        addToWishlistFlow(finalSku, wishlistId, productItemModel, pos, holder);
                    }
                });
            } else {
                addToWishlistFlow(finalSku, prefs.getString("wishlistId", ""), productItemModel, pos, holder);
            }
        } else {
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    removeFromWishlistFlow(holder, pos, productItemModel);
                }
            });
        }
    }

    /**
     * Opens customization in a new MainActivity, selected through the landingPageType extra,
     * sliding up.
     */
    public void openCustomization() {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("landingPageType", "CustomizationLandingPageFragment");
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    public void openEmi() {
        EmiLandingFragment emiLandingFragment = new EmiLandingFragment();
        AppUtils.replaceFragmentNoBack(activity, R.id.container, emiLandingFragment, R.anim.slide_in_up, R.anim.slide_out_up, 0, 0, null);
    }

    /**
     * Opens the pincode screen for header, TAH or store requests, without the tile data
     * openStorePickup adds; sourceTab follows the same rules.
     */
    public void openStorePickupFragment(String sku, String requestFor, String screenTitle) {
        EnterPincodeFragment enterPincodeFragment = new EnterPincodeFragment();
        enterPincodeFragment.setListener(this);
        Bundle bundle = new Bundle();
        bundle.putString("sku", sku);
        bundle.putString("request_for", requestFor);
        bundle.putString("screen_title", screenTitle);
        bundle.putString("pageType", "ListingPage");
        // With no cached pincode, or for store requests, sourceTab comes from requestFor;
        // otherwise the stored selectedSource is reused.
        if (pincode == null || pincode.equals("") || requestFor.equals("store")) {
            if (requestFor.equals("store"))
                bundle.putString("sourceTab", "Store");
            else if (requestFor.equals("try_at_home"))
                bundle.putString("sourceTab", "TAH");
            else if (requestFor.equals("48hour_delivery"))
                bundle.putString("sourceTab", "48hours");
            else if (requestFor.equals("all"))
                bundle.putString("sourceTab", "ShowMeAll");
        } else {
            bundle.putString("sourceTab", AppUtils.getStoredPref(activity, "selectedSource", null));
        }
        bundle.putString("pageTitle", ((CLBaseActivity) activity).getPageTitle());
        bundle.putString("pageCategory", productListModel.category);
        bundle.putBoolean("isFromPdPage", false);
        enterPincodeFragment.setArguments(bundle);
        AppUtils.addFragmentWithName(activity, R.id.container, enterPincodeFragment, 0, 0, 0, 0, null, true);
    }

    public void openGiftFragment() {
        GiftCardFragment giftCardFragment = new GiftCardFragment();
        AppUtils.replaceFragmentNoBack(activity, R.id.container, giftCardFragment, R.anim.slide_in_up, R.anim.slide_out_up, 0, 0, null);
    }

    /**
     * One extra row for the header; with no list the count is 0, so even the header disappears.
     */
    @Override
    public int getItemCount() {
        if (productList != null) {
            return productList.size() + 1;
        }
        return 0;
    }

    /**
     * Blocks split on matrix type (2 for "1x1", 3 for any other); visual filters are 4; products
     * and any other entry are 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            ProductListBaseModel baseItem = productList.get(position - 1);
            if (baseItem instanceof InterspersedBlockModel && baseItem.getDisplayType().equalsIgnoreCase("block")) {
                if (((InterspersedBlockModel) baseItem).getMatrixType().equalsIgnoreCase("1x1"))
                    return 2;
                else return 3;
            } else if (baseItem instanceof VisualFilterModel && baseItem.getDisplayType().equalsIgnoreCase("visual_filters")) {
                return 4;
            } else {
                return 1;
            }
        }
    }

    public void openGoldExchangeFragment() {
        GoldExchangeLandingFragment gxFragment = new GoldExchangeLandingFragment();
        AppUtils.replaceFragmentNoBack(activity, R.id.container, gxFragment, R.anim.slide_in_up, R.anim.slide_out_up, 0, 0, null);
    }

    /**
     * Logs a ProductClick app event valued at the final price, then opens product detail with the
     * SKU with size when present. In "show" mode the bundle also carries the listing options, this
     * position and the screen title, and a product action is tracked with position - 1.
     */
    public void trackProductClick(String finalSku, int position, ProductItemModel productItemModel) {

        AppEventsLogger logger = AppEventsLogger.newLogger(this.activity.getApplicationContext());
        Bundle fbParams = new Bundle();
        fbParams.putString("sku", finalSku);

        fbParams.putString("currency", AppUtils.getCurrency(this.activity.getApplicationContext()));
        logger.logEvent("ProductClick", productItemModel.final_price, fbParams);

        if (!listingMode.equals("show")) {
            Fragment productDetailFragment = new BaseProductDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFromSearch", isFromSearch);
            if (AppUtils.isNotBlank(productItemModel.sku_with_size))
                bundle.putString("productSku", productItemModel.sku_with_size);
            else
                bundle.putString("productSku", finalSku);

            if (AppUtils.isNotBlank(productItemModel.size))
                bundle.putString("productSize", productItemModel.size);

            productDetailFragment.setArguments(bundle);
            AppUtils.replaceFragmentNoBack(activity, R.id.container, productDetailFragment, 0, 0, 0, 0, null);
        } else {
            Bundle productBundle = new Bundle();
            productBundle.putBoolean("isFromSearch", isFromSearch);
            if (AppUtils.isNotBlank(productItemModel.sku_with_size))
                productBundle.putString("productSku", productItemModel.sku_with_size);
            else
                productBundle.putString("productSku", finalSku);

            if (AppUtils.isNotBlank(productItemModel.size))
                productBundle.putString("productSize", productItemModel.size);

            productBundle.putBundle("options", listingOptions);
            productBundle.putInt("lastProductIndex", position);
            productBundle.putString("listing_page_screen_title", listingScreenTitle);

            Fragment productDetailFragment = new BaseProductDetailFragment();
            productDetailFragment.setArguments(productBundle);
            AppUtils.replaceFragmentNoBack(activity, R.id.container, productDetailFragment, 0, 0, 0, 0, null);
            AppUtils.trackProductAction(activity, activity.getString(R.string.label_listingpage),
                    finalSku, productItemModel.name, "", position - 1, "PD From Listing");
        }
    }

    public void openPartnershipFragment() {
        PartnershipFragment partnershipFragment = new PartnershipFragment();
        AppUtils.replaceFragmentNoBack(activity, R.id.container, partnershipFragment, R.anim.slide_in_up, R.anim.slide_out_up, 0, 0, null);
    }

    public void openOfferFragment() {
        ProductOfTheDayFragment productOfTheDayFragment = new ProductOfTheDayFragment();
        AppUtils.replaceFragmentNoBack(activity, R.id.container, productOfTheDayFragment, R.anim.slide_in_up, R.anim.slide_out_up, 0, 0, null);
    }

    /**
     * Takes a productList index. Skips while a sheet is open or the index is past the end; only
     * products vibrate, track LP_SimilarItems and open the long-press sheet.
     */
    public void showSimilarItems(int i) {
        HashMap<String, Object> trackObj = new HashMap<>();
        if (productDetailSheet != null && productDetailSheet.isSheetShowing) {
            return;
        }
        if (i < productList.size()) {
            ProductListBaseModel baseItem = productList.get(i);
            if (baseItem instanceof ProductItemModel) {
                vibrateDevice();
                ProductItemModel productItemModel = (ProductItemModel) baseItem;
                // Collection pages track without properties; listing pages send the delivery days
                // and hours.
                if (isCollectionPage)
                    AnalyticsTracker.trackEventWithProperties(activity, new TrackingEvent(AnalyticsEvent.LP_SimilarItems, null), null, "Collection Page");
                else {
                    if (buildDeliveryParams(productItemModel) != null)
                        trackObj.putAll(buildDeliveryParams(productItemModel));

                    AnalyticsTracker.trackEventWithProperties(activity, new TrackingEvent(AnalyticsEvent.LP_SimilarItems, trackObj), null, "LP");
                }
                productDetailSheet = new LongPressSimilarItemsSheet();
                Bundle args = new Bundle();
                args.putParcelable("productDetail", productItemModel);
                args.putBoolean("isFromCollectionLandingPage", isCollectionPage);
                productDetailSheet.setArguments(args);
                productDetailSheet.show(activity.getSupportFragmentManager(), LongPressSimilarItemsSheet.class.getSimpleName());
            }
        }
    }

    /**
     * Same properties as trackProductTap without the delivery fields, always sent under "LP".
     */
    public void trackDeliveryCheck(Context context, int position, ProductListBaseModel product, String currency, String eventName, int totalProducts, String pageCategory, boolean isFromGiftWizard, String apiString) {
        HashMap<String, String> eventTrackPrams = new HashMap<>();
        HashMap<String, Integer> eventTrackPramsInt = new HashMap<>();
        String authToken = UserPreferences.Companion.peekInstance().getAuthToken();
        ProductItemModel productItemModel = (ProductItemModel) product;
        if (authToken.equalsIgnoreCase("0"))
            eventTrackPrams.put("LP_Login", AppConstants.UserType.guestUserType);
        else eventTrackPrams.put("LP_Login", AppConstants.UserType.registeredUserType);
        if (AppUtils.isAndroidPlatform(context))
            eventTrackPrams.put("LP_Platform", AppConstants.UserType.platformAndroid);
        else eventTrackPrams.put("LP_Platform", AppConstants.UserType.platformName);
        eventTrackPrams.put("LP_Currency", currency);
        if (productItemModel.material != null)
            eventTrackPrams.put("LP_Material", productItemModel.material);
        else eventTrackPrams.put("LP_Material", "NA");
        eventTrackPrams.put("LP_Name", productItemModel.name);
        if (productItemModel.offer_text != null)
            eventTrackPrams.put("LP_Offer", productItemModel.offer_text);
        else eventTrackPrams.put("LP_Offer", "NA");
        if (productItemModel.offer_text != null)
            eventTrackPrams.put("LP_OfferPresent", "Yes");
        else eventTrackPrams.put("LP_OfferPresent", "No");
        eventTrackPrams.put("LP_Collection_Name", pageCategory);
        eventTrackPramsInt.put("LP_Position", position);
        eventTrackPrams.put("LP_ProductCategory", productItemModel.type);
        eventTrackPrams.put("LP_ProductType", productItemModel.type);
        eventTrackPrams.put("LP_MetalPurity", productItemModel.purity);
        eventTrackPrams.put("LP_SKU", productItemModel.sku);
        eventTrackPrams.put("LP_GiftWizard", (isFromGiftWizard ? "YES" : "NO"));

        String inventoryName = AppUtils.getStoredPref(context, "storeListingInventoryName", "");
        if (inventoryName.equals(""))
            eventTrackPrams.put("LP_StoreName", "NA");
        else eventTrackPrams.put("LP_StoreName", inventoryName);

        String selectedSource = AppUtils.getStoredPref(context, "selectedSource", "");
        if (selectedSource.equals("48hours")) {
            eventTrackPrams.put("LP_Tab", "RTS");
        } else eventTrackPrams.put("LP_Tab", selectedSource);

        eventTrackPramsInt.put("LP_NumberOfScrolls", (position / 60) + 1);
        eventTrackPramsInt.put("LP_TotalProducts", totalProducts);
        eventTrackPramsInt.put("LP_ListPrice", productItemModel.price);
        eventTrackPramsInt.put("LP_OfferPrice", productItemModel.final_price);

        if (isFromGiftWizard)
            eventTrackPrams.put("LDP_GiftAnswers", apiString);
        else eventTrackPrams.put("LDP_GiftAnswers", "NA");
        AppUtils.trackEventWithMaps(context, eventName, eventTrackPrams, eventTrackPramsInt, null, null, "LP");
    }


    /**
     * Like trackDeliveryCheck, plus the displayed date as LP_TrialDateDisplayed when isTah, else
     * LP_DeliveryDateDisplayed, and the delivery days and hours as strings.
     */
    public void trackDeliveryDateClick(Context context, int position, ProductListBaseModel product, String currency, String eventName, int totalProducts, String pageCategory, boolean isFromGiftWizard, String apiString, boolean isTah) {
        HashMap<String, String> eventTrackPrams = new HashMap<>();
        HashMap<String, Integer> eventTrackPramsInt = new HashMap<>();
        String authToken = UserPreferences.Companion.peekInstance().getAuthToken();
        ProductItemModel productItemModel = (ProductItemModel) product;
        if (authToken.equalsIgnoreCase("0"))
            eventTrackPrams.put("LP_Login", AppConstants.UserType.guestUserType);
        else eventTrackPrams.put("LP_Login", AppConstants.UserType.registeredUserType);
        if (AppUtils.isAndroidPlatform(context))
            eventTrackPrams.put("LP_Platform", AppConstants.UserType.platformAndroid);
        else eventTrackPrams.put("LP_Platform", AppConstants.UserType.platformName);
        eventTrackPrams.put("LP_Currency", currency);
        if (productItemModel.material != null)
            eventTrackPrams.put("LP_Material", productItemModel.material);
        else eventTrackPrams.put("LP_Material", "NA");
        eventTrackPrams.put("LP_Name", productItemModel.name);
        if (productItemModel.offer_text != null)
            eventTrackPrams.put("LP_Offer", productItemModel.offer_text);
        else eventTrackPrams.put("LP_Offer", "NA");
        if (productItemModel.offer_text != null)
            eventTrackPrams.put("LP_OfferPresent", "Yes");
        else eventTrackPrams.put("LP_OfferPresent", "No");
        eventTrackPrams.put("LP_Collection_Name", pageCategory);
        eventTrackPramsInt.put("LP_Position", position);
        eventTrackPrams.put("LP_ProductCategory", productItemModel.type);
        eventTrackPrams.put("LP_ProductType", productItemModel.type);
        eventTrackPrams.put("LP_MetalPurity", productItemModel.purity);
        eventTrackPrams.put("LP_SKU", productItemModel.sku);
        eventTrackPrams.put("LP_GiftWizard", (isFromGiftWizard ? "YES" : "NO"));

        String inventoryName = AppUtils.getStoredPref(context, "storeListingInventoryName", "");
        if (inventoryName.equals(""))
            eventTrackPrams.put("LP_StoreName", "NA");
        else eventTrackPrams.put("LP_StoreName", inventoryName);

        String selectedSource = AppUtils.getStoredPref(context, "selectedSource", "");
        if (selectedSource.equals("48hours")) {
            eventTrackPrams.put("LP_Tab", "RTS");
        } else eventTrackPrams.put("LP_Tab", selectedSource);

        eventTrackPramsInt.put("LP_NumberOfScrolls", (position / 60) + 1);
        eventTrackPramsInt.put("LP_TotalProducts", totalProducts);
        eventTrackPramsInt.put("LP_ListPrice", productItemModel.price);
        eventTrackPramsInt.put("LP_OfferPrice", productItemModel.final_price);

        if (isFromGiftWizard)
            eventTrackPrams.put("LDP_GiftAnswers", apiString);
        else eventTrackPrams.put("LDP_GiftAnswers", "NA");

        if (isTah)
            eventTrackPrams.put("LP_TrialDateDisplayed", productItemModel.deliveryDate);
        else
            eventTrackPrams.put("LP_DeliveryDateDisplayed", productItemModel.deliveryDate);

        if (buildDeliveryParams(productItemModel) != null)
            eventTrackPrams.putAll(buildDeliveryParams(productItemModel));
        AppUtils.trackEventWithMaps(context, eventName, eventTrackPrams, eventTrackPramsInt, null, null, "LP");
    }

    /**
     * A stored non-blank tahCartId adds to that cart; otherwise addTahCartRetry creates one.
     */
    public void addToTahCartFlow(String sku, HashMap<String, Object> trackObj) {
        String tahCartId = AppUtils.getStoredPref(activity, "tahCartId", null);
        if (AppUtils.isNotBlank(tahCartId))
            addTahCartWithPincode(sku, tahCartId, trackObj);
        else addTahCartRetry(sku, trackObj);
    }

    /**
     * Sends the scroll depth event: string properties first, then object properties, then selected
     * filters, then the parent's listing params, each later map overriding the earlier ones.
     */
    public void trackListingScroll(ProductListModel listModel, Integer scrollDepthPosition) {
        HashMap<String, Object> eventTrackPrams = new HashMap<>();
        HashMap<String, String> eventTrackPrams1 = new HashMap<>();
        HashMap<String, Object> eventTrackPrams2 = new HashMap<>();
        HashMap<String, Object> selectedFilter = new HashMap<>();
        String authToken = UserPreferences.Companion.peekInstance().getAuthToken();
        if (authToken.equalsIgnoreCase("0"))
            eventTrackPrams1.put("LP_Login", AppConstants.UserType.guestUserType);
        else eventTrackPrams1.put("LP_Login", AppConstants.UserType.registeredUserType);
        if (AppUtils.isAndroidPlatform(activity))
            eventTrackPrams1.put("LP_Platform", AppConstants.UserType.platformAndroid);
        else eventTrackPrams1.put("LP_Platform", AppConstants.UserType.platformName);

        if (listModel != null) {
            if (listModel.price_info != null) {
                eventTrackPrams1.put("LP_MinPrice", String.valueOf(listModel.price_info.min));
                eventTrackPrams1.put("LP_MaxPrice", String.valueOf(listModel.price_info.max));
            }

            if (listModel.selected_filter != null) {
                for (Map.Entry<String, ArrayList<String>> entry : listModel.selected_filter.entrySet()) {
                    String key = entry.getKey();
                    ArrayList<String> value = entry.getValue();
                    String finalKey = "LP_" + key;
                    // Filters go in as "LP_" plus key with the value list, kept apart until the
                    // final merge.
                    selectedFilter.put(finalKey, value);
                }
            }
        }

        eventTrackPrams1.put("LP_Currency", listModel.currency);

        if (AppUtils.isNotBlank(AppConstants.directSource))
            eventTrackPrams1.put("LP_Referrer", AppConstants.directSource);

        if (listModel != null && listModel.selected_filter != null && listModel.selected_filter.size() == 0)
            eventTrackPrams1.put("LP_ShopFor", "AllJewellery");
        else eventTrackPrams1.put("LP_ShopFor", "NA");

        // Tab counts come from the adapter's own listing model, while the price and filter fields
        // above come from the argument.
        if (productListModel != null && productListModel.getStoreListing() != null && productListModel.getStoreListing().getSearchResult() != null) {
            fillPincodeParams(productListModel);

            for (int k = 0; k < productListModel.getStoreListing().getSearchResult().size(); k++) {
                if ((productListModel.getStoreListing().getSearchResult().get(k).getType().equals("store"))) {
                    eventTrackPrams1.put("LP_StoreProductCount", String.valueOf(productListModel.getStoreListing().getSearchResult().get(k).getCount()));
                }

                if ((productListModel.getStoreListing().getSearchResult().get(k).getType().equals("try_at_home"))) {
                    eventTrackPrams1.put("LP_TAHCount", String.valueOf(productListModel.getStoreListing().getSearchResult().get(k).getCount()));
                }

                if ((productListModel.getStoreListing().getSearchResult().get(k).getType().equals("48hour_delivery"))) {
                    eventTrackPrams1.put("LP_48hoursCount", String.valueOf(productListModel.getStoreListing().getSearchResult().get(k).getCount()));
                }

            }
        } else fillPincodeParams(listModel);
        eventTrackPrams1.put("LP_PageHeading", storeFilterLabel);
        eventTrackPrams2.put("LP_TotalProducts", productListModel.products_total);
        // The depth is put as a String in the first map and as an Integer here; this map is merged
        // later, so the event carries the Integer.
        eventTrackPrams2.put("LP_ScrolldepthPosition", scrollDepthPosition);
        eventTrackPrams1.put("LP_ScrolldepthPosition", scrollDepthPosition.toString());
        eventTrackPrams.putAll(eventTrackPrams1);
        eventTrackPrams.putAll(eventTrackPrams2);
        eventTrackPrams.putAll(selectedFilter);
        // Parent listing params are merged last and override every key above.
        eventTrackPrams.putAll(parentFragment.getListingAnalyticsParams());
        if (isCollectionPage)
            AnalyticsTracker.trackEventWithProperties(parentFragment.getActivity(), new TrackingEvent(AppConstants.AnalyticsEvents.clickViewMore, eventTrackPrams), "LP", "Collection Page");
        else
            AnalyticsTracker.trackEventWithProperties(parentFragment.getActivity(), new TrackingEvent(AppConstants.AnalyticsEvents.clickViewMore, eventTrackPrams), "LP", "LP");

    }

    /**
     * Holds views for one view type; fields for other types stay null, so each bind method only
     * touches the fields its type looks up.
     */
    public static class ListingViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLayout;
        TextView pincodeText;
        ImageView pincodeEditIcon;
        CardView pincodeContainer;
        LinearLayout pincodeLayout;
        ImageView pincodeIcon;
        TextView enterPincodeText;
        RelativeLayout dropdownLayout;
        TextView dropdownText;
        TextView countText;
        TextView changeButton;
        LinearLayout storeSelectionLayout;
        TextView storeSelectionText;
        LinearLayout leftPart;
        public ImageView productImage;
        public TextView originalPrice, visualFilterAllText;
        public TextView specialPrice;
        public AppCompatImageView addToWishlistIcon;
        public AppCompatImageView filledWishlistIcon;
        public AppCompatImageView heartBrokenIcon;
        public RelativeLayout priceLayout;
        public AppCompatImageView tryAtHomeIcon;
        public AppCompatImageView tryAtHomeLiveIcon;
        public TextView tahLiveTooltipText;
        public TextView closeTooltipText;
        public ViewPager bannerPager;
        public ImageView block1x1Image;
        public ImageView block1x2Image;
        public TextView deliveryDateText;
        public TextView visualFilterTitle;
        public RecyclerView visualFilterRecycler;
        CardView cardView;
        AppCompatImageView circleIcon;
        RelativeLayout wishlistLayout;
        public LinearLayout visualFilterAllLayout, tahLiveTooltipLayout;

        /**
         * Looks up only the views of the given type; the header also styles its texts and sets the
         * separator drawable.
         */
        public ListingViewHolder(View convertView, int viewType) {
            super(convertView);
            if (viewType == 0) {
                this.bannerPager = convertView.findViewById(R.id.listing_page_top_layout_viewpager);
                this.pincodeText = convertView.findViewById(R.id.editable_pincode);
                this.pincodeEditIcon = convertView.findViewById(R.id.pincode_edit_image);
                this.pincodeContainer = convertView.findViewById(R.id.cv_pincode_container);
                this.pincodeLayout = convertView.findViewById(R.id.pincode_lyt);
                this.pincodeIcon = convertView.findViewById(R.id.pincode_icon);
                this.enterPincodeText = convertView.findViewById(R.id.enter_pincode_text);
                this.dropdownLayout = convertView.findViewById(R.id.dropdown_list_lyt);
                this.dropdownText = convertView.findViewById(R.id.dropdown_text);
                this.countText = convertView.findViewById(R.id.text_count);
                this.changeButton = convertView.findViewById(R.id.change_btn);
                this.storeSelectionLayout = convertView.findViewById(R.id.store_selection_layout);
                this.storeSelectionText = convertView.findViewById(R.id.store_selection_text);
                this.leftPart = convertView.findViewById(R.id.left_part);
                ImageView separator = convertView.findViewById(R.id.seperator);
                separator.setBackgroundResource(R.drawable.pincode_seperator);
                AppUtils.styleTitleText(dropdownText);
                AppUtils.styleTitleText(enterPincodeText);
                AppUtils.styleTitleText(pincodeText);
                // In a non-English locale the pincode card is hidden.
                if (AppUtils.isNonEnglishLocale(bannerPager.getContext())) {
                    pincodeContainer.setVisibility(View.GONE);
                }
            } else if (viewType == 1) {
                this.cardView = convertView.findViewById(R.id.card_view_grid);
                this.itemLayout = convertView.findViewById(R.id.listing_page_item_main_layout);
                this.productImage = convertView.findViewById(R.id.listing_screen_proudct_image_view);
                this.originalPrice = convertView.findViewById(R.id.listing_screen_product_orginal_price_text_view);
                this.specialPrice = convertView.findViewById(R.id.listing_screen_product_special_price_text_view);
                this.addToWishlistIcon = convertView.findViewById(R.id.iv_add_to_wishlist);
                this.filledWishlistIcon = convertView.findViewById(R.id.iv_filled_wishlist_icon);
                this.heartBrokenIcon = convertView.findViewById(R.id.iv_heart_broken_image);
                this.wishlistLayout = convertView.findViewById(R.id.rl_wishlist_main);
                this.priceLayout = convertView.findViewById(R.id.listing_page_price_layout);
                this.tryAtHomeIcon = convertView.findViewById(R.id.ic_try_at_home);
                this.tryAtHomeLiveIcon = convertView.findViewById(R.id.ic_try_at_home_live);
                this.tahLiveTooltipText = convertView.findViewById(R.id.tv_tahlive_tooltip);
                this.closeTooltipText = convertView.findViewById(R.id.tv_close_tooltip);
                this.circleIcon = convertView.findViewById(R.id.circle);
                this.tahLiveTooltipLayout = convertView.findViewById(R.id.lyt_tah_live_tooltip);
                this.deliveryDateText = convertView.findViewById(R.id.delivery_date_tv);

            } else if (viewType == 2) {
                this.block1x1Image = convertView.findViewById(R.id.block_1x1_imageview);
            } else if (viewType == 3) {
                this.block1x2Image = convertView.findViewById(R.id.block_1x2_imageview);
            } else {
                this.visualFilterTitle = convertView.findViewById(R.id.visual_filter_title_tv);
                this.visualFilterAllLayout = convertView.findViewById(R.id.visual_filter_all_filter_lyt);
                this.visualFilterAllText = convertView.findViewById(R.id.visual_filter_all_filter_tv);
                this.visualFilterRecycler = convertView.findViewById(R.id.visual_filter_rv);
            }

        }
    }

    /**
     * Only stores the value; the adapter does not act on it.
     */
    public void setScrollIndex(int scrollCount) {
        this.scrollIndex = scrollCount;
    }

    public interface VisualFilterListener {
        void onFilterAllSelected();
    }

    /**
     * Logged-in removal: sends the user's auth token, and on success removes the SKU from the
     * local wishlist, updates the badge and shows the outline heart. On failure the filled heart
     * stays.
     */
    public void addWishlistTahFlow(String sku, String finalWishlistId, int position, ListingViewHolder holder, String authToken, String cartItem) {
        ApiRequests.removeFromWishlist(new ApiRequests.ResponseCallback() {
            @Override
            public void onSuccess(Response response) {
                AppUtils.removeFromWishlist(activity.getBaseContext(), sku);
                ((CLBaseActivity) activity).updateWishlistCount();
                holder.heartBrokenIcon.setVisibility(View.GONE);
                holder.filledWishlistIcon.setVisibility(View.GONE);
                holder.addToWishlistIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Throwable t) {
                holder.heartBrokenIcon.setVisibility(View.GONE);
                holder.filledWishlistIcon.setVisibility(View.VISIBLE);
                holder.addToWishlistIcon.setVisibility(View.GONE);
            }

            @Override
            public void onError(Response response, Call call) {
                holder.heartBrokenIcon.setVisibility(View.GONE);
                holder.filledWishlistIcon.setVisibility(View.VISIBLE);
                holder.addToWishlistIcon.setVisibility(View.GONE);
                AppUtils.showMessage("Something went wrong....!!", activity);
                AppUtils.trackNegativeToast("", response.code(), activity, "Something went wrong....!!", "Listing", response.raw().request().url().toString(), Boolean.FALSE, Boolean.TRUE);
            }
        }, finalWishlistId, sku, authToken);
    }

    /**
     * Guest removal with auth token "0"; on success also rebinds the row so updateWishlistIcon
     * reads the local wishlist again.
     */
    public void addWishlistPlain(String sku, String finalWishlistId, ProductItemModel productItemModel, int position, ListingViewHolder holder, String cartItem) {

        ApiRequests.removeFromWishlist(new ApiRequests.ResponseCallback() {
            @Override
            public void onSuccess(Response response) {
                AppUtils.removeFromWishlist(activity.getBaseContext(), sku);
                ((CLBaseActivity) activity).updateWishlistCount();
                holder.heartBrokenIcon.setVisibility(View.GONE);
                holder.filledWishlistIcon.setVisibility(View.GONE);
                holder.addToWishlistIcon.setVisibility(View.VISIBLE);
                notifyItemChanged(position);
            }

            @Override
            public void onFailure(Throwable t) {
                holder.heartBrokenIcon.setVisibility(View.GONE);
                holder.filledWishlistIcon.setVisibility(View.VISIBLE);
                holder.addToWishlistIcon.setVisibility(View.GONE);
            }

            @Override
            public void onError(Response response, Call call) {
                holder.heartBrokenIcon.setVisibility(View.GONE);
                holder.filledWishlistIcon.setVisibility(View.VISIBLE);
                holder.addToWishlistIcon.setVisibility(View.GONE);
                AppUtils.showMessage("Something went wrong....!!", activity);
                AppUtils.trackNegativeToast("", response.code(), activity, "Something went wrong....!!", "Listing", response.raw().request().url().toString(), Boolean.FALSE, Boolean.TRUE);
            }
        }, finalWishlistId, sku, "0");
    }

    /**
     * Logged-in add with the auth token. Success re-enables the heart, adds the SKU locally,
     * updates the badge, tracks "sku,price" and rebinds the row; failure restores the outline
     * heart.
     */
    public void addWishlistWithCart(String finalSku, String finalWishlistId, ProductItemModel productItemModel, int position, ListingViewHolder holder, SymeLixApi api, String authToken, String cartItem) {
        ApiRequests.addToWishlist(new ApiRequests.ResponseCallback<HashMap<String, String>>() {
            @Override
            public void onFailure(Throwable t) {
                holder.filledWishlistIcon.setVisibility(View.GONE);
                holder.addToWishlistIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Response response, Call call) {
                holder.filledWishlistIcon.setVisibility(View.GONE);
                holder.addToWishlistIcon.setVisibility(View.VISIBLE);
                AppUtils.showMessage("Something went wrong....!!", activity);
                AppUtils.trackNegativeToast("", response.code(), activity, "Something went wrong....!!", "Listing", response.raw().request().url().toString(), Boolean.FALSE, Boolean.TRUE);
            }

            @Override
            public void onSuccess(Response<HashMap<String, String>> response) {
                // A released adapter has a null sessionHelper, so the callback stops before using
                // other released fields.
                if (sessionHelper == null) return;
                holder.filledWishlistIcon.setAnimation(null);
                holder.filledWishlistIcon.setEnabled(true);
                AppUtils.addToWishlist(activity.getBaseContext(), finalSku);
                ((CLBaseActivity) activity).updateWishlistCount();
                AppUtils.trackCategoryEvent(activity, "Add to wishlist", "From Listing Page", finalSku + "," + productItemModel.price);
                notifyItemChanged(position);
            }
        }, authToken, finalWishlistId, finalSku);
    }

    /**
     * Guest add with auth token "0". Success re-enables the heart and, while activity is set, adds
     * the SKU locally, updates the badge and tracks it; the row is not rebound.
     */
    public void addWishlistNoPincode(String sku, String finalWishlistId, ProductItemModel productItemModel, int position, ListingViewHolder holder, SymeLixApi api, String cartItem) {

        ApiRequests.addToWishlist(new ApiRequests.ResponseCallback<HashMap<String, String>>() {
            @Override
            public void onFailure(Throwable t) {
                holder.filledWishlistIcon.setVisibility(View.GONE);
                holder.addToWishlistIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Response response, Call call) {
                holder.filledWishlistIcon.setVisibility(View.GONE);
                holder.addToWishlistIcon.setVisibility(View.VISIBLE);
                AppUtils.showMessage("Something went wrong....!!", activity);
                AppUtils.trackNegativeToast("", response.code(), activity, "Something went wrong....!!", "Listing", response.raw().request().url().toString(), Boolean.FALSE, Boolean.TRUE);
            }

            @Override
            public void onSuccess(Response<HashMap<String, String>> response) {
                holder.filledWishlistIcon.setEnabled(true);
                if (activity != null) {
                    AppUtils.addToWishlist(activity.getBaseContext(), sku);
                    ((CLBaseActivity) activity).updateWishlistCount();
                    AppUtils.trackCategoryEvent(activity, "Add to wishlist", "From Listing Page", sku + "," + productItemModel.price);
                }
                holder.filledWishlistIcon.setAnimation(null);

            }
        }, "0", finalWishlistId, sku);
    }

    /**
     * Tracks the product action and a fb_mobile_add_to_wishlist app event valued at the final
     * price, then sends the add as a guest (token "0") or a registered user.
     */
    public void addToWishlistApi(String sku, String finalWishlistId, ProductItemModel productItemModel, int position, ListingViewHolder holder) {
        String authToken = UserPreferences.Companion.peekInstance().getAuthToken();
        AppUtils.trackProductAction(activity, activity.getString(R.string.label_listingpage), productItemModel.sku, productItemModel.name, "", position, "Add to Wishlist in Listing Page");
        SymeLixApi api = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
        AppEventsLogger logger = AppEventsLogger.newLogger(this.activity.getApplicationContext());
        Bundle fbParams = new Bundle();
        fbParams.putString("fb_description", productItemModel.name);
        fbParams.putString("fb_content_id", sku);
        fbParams.putString("fb_content_type", "product");
        fbParams.putString("fb_currency", AppUtils.getCurrency(this.activity.getApplicationContext()));
        logger.logEvent("fb_mobile_add_to_wishlist", productItemModel.final_price, fbParams);

        String cartItem = productItemModel.sku + ";" + 1 + ";" + productItemModel.final_price;
        if (authToken.equalsIgnoreCase("0")) {
            addWishlistNoPincode(sku, finalWishlistId, productItemModel, position, holder, api, cartItem);
        } else {
            addWishlistWithCart(sku, finalWishlistId, productItemModel, position, holder, api, authToken, cartItem);
        }

    }

    /**
     * Tracks the add with the list index, makes sure a wishlist id exists, creating and saving one
     * if needed, then sends the add. Offline, a network prompt retries the same call.
     */
    public void addToWishlistRequest(ListingViewHolder holder, int pos, ProductItemModel productItemModel) {
        if (NetworkUtils.isConnected(activity)) {
            trackWishlistAdd(pos - 1);
            String finalSku = productItemModel.sku;

            String wId = prefs.getString("wishlistId", "");
            if (wId.equalsIgnoreCase("")) {
                ApiRequests.createWishlist(new ApiRequests.ResponseCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String wishlistId = response.body();
                        saveWishlistId(wishlistId);
                        addToWishlistApi(finalSku, wishlistId, productItemModel, pos, holder);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Failing to create a wishlist undoes the optimistic filled heart from the
                        // click handler.
                        holder.filledWishlistIcon.setVisibility(View.GONE);
                        holder.addToWishlistIcon.setVisibility(View.VISIBLE);
                        holder.filledWishlistIcon.setAnimation(null);
                    }

                    @Override
                    public void onError(Response response, Call call) {
                        holder.filledWishlistIcon.setVisibility(View.GONE);
                        holder.addToWishlistIcon.setVisibility(View.VISIBLE);
                        if (holder.filledWishlistIcon.getAnimation() != null)
                            holder.filledWishlistIcon.getAnimation().cancel();
                        holder.filledWishlistIcon.setAnimation(null);
                        AppUtils.showMessage("Something went wrong....!!", activity);
                        AppUtils.trackNegativeToast("", response.code(), activity, "Something went wrong....!!", "Listing", call.request().url().toString(), Boolean.FALSE, Boolean.TRUE);
                    }
                });
            } else {
                addToWishlistApi(finalSku, wId, productItemModel, pos, holder);
            }
        } else {
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    addToWishlistRequest(holder, pos, productItemModel);
                }
            });
        }
    }

    /**
     * Tracks a wishlist add for productList[pos] with pageSource as the currency; listing pages
     * also get the delivery days and hours.
     */
    public void trackWishlistAdd(int pos) {
        HashMap<String, String> eventTrackPrams = new HashMap<>();
        HashMap<String, Integer> eventTrackPramsInt = new HashMap<>();
        ProductItemModel productItemModel = (ProductItemModel) productList.get(pos);
        UserPreferences.Companion userPreferences = UserPreferences.Companion;

        // The auth token "NA" is reported as "NA". Otherwise the user's email is sent as LP_EmailID.
        if (userPreferences.peekInstance().getAuthToken().equalsIgnoreCase("NA")) {
            eventTrackPrams.put("LP_EmailID", "NA");
        } else
            eventTrackPrams.put("LP_EmailID", userPreferences.peekInstance().getEmail());

        if (userPreferences.peekInstance().getAuthToken().equalsIgnoreCase("0"))
            eventTrackPrams.put("LP_Login", AppConstants.UserType.guestUserType);
        else eventTrackPrams.put("LP_Login", AppConstants.UserType.registeredUserType);
        if (AppUtils.isAndroidPlatform(activity))
            eventTrackPrams.put("LP_Platform", AppConstants.UserType.platformAndroid);
        else eventTrackPrams.put("LP_Platform", AppConstants.UserType.platformName);
        eventTrackPrams.put("LP_Currency", pageSource);
        eventTrackPrams.put("LP_SKU", productItemModel.sku);
        eventTrackPrams.put("LP_Name", productItemModel.name);
        eventTrackPrams.put("LP_ProductCategory", productItemModel.type);
        eventTrackPrams.put("LP_ProductType", productItemModel.type);
        eventTrackPrams.put("LP_Material", productItemModel.material);
        eventTrackPrams.put("LP_Action", "Add");

        eventTrackPramsInt.put("LP_ListPrice", productItemModel.price);
        eventTrackPramsInt.put("LP_OfferPrice", productItemModel.final_price);
        if (isCollectionPage)
            AppUtils.trackEventWithMaps(activity, AppConstants.AnalyticsEvents.lpClickWishlist, eventTrackPrams, eventTrackPramsInt, null, null, "Collection Page");
        else {
            if (buildDeliveryParams(productItemModel) != null)
                eventTrackPrams.putAll(buildDeliveryParams(productItemModel));

            AppUtils.trackEventWithMaps(activity, AppConstants.AnalyticsEvents.lpClickWishlist, eventTrackPrams, eventTrackPramsInt, null, null, "LP");
        }

    }

    /**
     * Same as trackWishlistAdd with action "Remove" and no email.
     */
    public void trackWishlistRemove(int pos) {
        HashMap<String, String> eventTrackPrams = new HashMap<>();
        HashMap<String, Integer> eventTrackPramsInt = new HashMap<>();
        ProductItemModel productItemModel = (ProductItemModel) productList.get(pos);
        if ((UserPreferences.Companion.peekInstance().getAuthToken()).equalsIgnoreCase("0"))
            eventTrackPrams.put("LP_Login", AppConstants.UserType.guestUserType);
        else eventTrackPrams.put("LP_Login", AppConstants.UserType.registeredUserType);
        if (AppUtils.isAndroidPlatform(activity))
            eventTrackPrams.put("LP_Platform", AppConstants.UserType.platformAndroid);
        else eventTrackPrams.put("LP_Platform", AppConstants.UserType.platformName);
        eventTrackPrams.put("LP_Currency", pageSource);
        eventTrackPrams.put("LP_SKU", productItemModel.sku);
        eventTrackPrams.put("LP_Name", productItemModel.name);
        eventTrackPrams.put("LP_ProductCategory", productItemModel.type);
        eventTrackPrams.put("LP_ProductType", productItemModel.type);
        eventTrackPrams.put("LP_Material", productItemModel.material);
        eventTrackPrams.put("LP_Action", "Remove");
        eventTrackPramsInt.put("LP_ListPrice", productItemModel.price);
        eventTrackPramsInt.put("LP_OfferPrice", productItemModel.final_price);
        if (isCollectionPage)
            AppUtils.trackEventWithMaps(activity, AppConstants.AnalyticsEvents.lpClickWishlist, eventTrackPrams, eventTrackPramsInt, null, null, "Collection Page");
        else {
            if (buildDeliveryParams(productItemModel) != null)
                eventTrackPrams.putAll(buildDeliveryParams(productItemModel));

            AppUtils.trackEventWithMaps(activity, AppConstants.AnalyticsEvents.lpClickWishlist, eventTrackPrams, eventTrackPramsInt, null, null, "LP");
        }
    }


    /**
     * Takes an adapter position and checks it against the given list. Only the date message is
     * updated and tracked; the row is not rebound here.
     */
    public void updateTahDate(int position, ProductItemEddorTahModel eddTahResponse, ArrayList<ProductListBaseModel> productItems) {
        if (position < 1 || position > productItems.size())
            return;
        ProductListBaseModel basemodel = productItems.get(position - 1);
        if (basemodel instanceof ProductItemModel) {
            ProductItemModel productItemModel = (ProductItemModel) basemodel;
            productItemModel.deliveryDate = eddTahResponse.dates.get(0).availability_message;
            // Priority "tah" reports the trial date, "edd" the delivery date; other priorities are
            // not tracked.
            if (Objects.equals(productListModel.delivery_date_availability.priority, "tah"))
                trackDeliveryDateClick(activity, position - 1, productItemModel, pageSource, AnalyticsEvent.LP_CHECK_TRIAL_AND_DELIVERYDATE_CLICK.getEventName(), totalProducts, pageCategory, false, null, true);
            else if (Objects.equals(productListModel.delivery_date_availability.priority, "edd"))
                trackDeliveryDateClick(activity, position - 1, productItemModel, pageSource, AnalyticsEvent.LP_CHECK_TRIAL_AND_DELIVERYDATE_CLICK.getEventName(), totalProducts, pageCategory, false, null, false);
        }
    }

    /**
     * Picks the pincode to show: the main preference first, then the shipping and then the billing
     * preference. A stored "0" still counts as present, so it shows nothing and the shipping and
     * billing values are not checked.
     */
    public void showPincodeOnCard(ListingViewHolder holder) {
        if (AppUtils.isNotBlank(prefs.getString("pincode", null))) {
            pincode = prefs.getString("pincode", "0");
            if (pincode.equals("0")) pincode = null;
            if (pincode != null) showSavedPincode(pincode, holder);
        } else if (AppUtils.isNotBlank(prefs.getString("pincode", null))) {
            pincode = prefs.getString("pincode", null);
            showSavedPincode(pincode, holder);
        } else if (AppUtils.isNotBlank(prefs.getString("pincode", null))) {

            pincode = prefs.getString("pincode", null);
            showSavedPincode(pincode, holder);

        } else if (AppUtils.isNotBlank(prefs.getString(AppConstants.shippingPincode, null))) {

            pincode = prefs.getString(AppConstants.shippingPincode, null);
            showSavedPincode(pincode, holder);
        } else if (AppUtils.isNotBlank(prefs.getString(AppConstants.billingPincode, null))) {

            pincode = prefs.getString(AppConstants.billingPincode, null);
            showSavedPincode(pincode, holder);

        }

    }

    /**
     * True only when the visit count saved on tooltip close equals this visit; -1 means it was
     * never closed.
     */
    private boolean isTooltipClosedForVisit(int visit) {

        if (AppPreferences.getExistingInstance().getIntValue("listingPageClosedLiveTooltipForVisit", -1) == visit)
            return true;
        else return false;
    }

}
