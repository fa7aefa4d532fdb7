package com.symelix.android.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.symelix.android.R;
import com.symelix.android.DialogFragments.ChangePincodeDialogFragment;
import com.symelix.android.Interface.BackPressListener;
import com.symelix.android.Interface.DismissListener;
import com.symelix.android.Interface.RetryListener;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppDatabaseHelper;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.BusProvider;
import com.symelix.android.Utils.LocationUtils;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.adapter.BuyOptionsAdapter;
import com.symelix.android.adapter.CertificationAdapter;
import com.symelix.android.adapter.FullScreenImageAdapter;
import com.symelix.android.adapter.ReadyToShipAdapter;
import com.symelix.android.adapter.StoreAdapter;
import com.symelix.android.custom_components.viewpagerindicator.CirclePageIndicator;
import com.symelix.android.models.ProductDetailModel.PincodeFeaturesModel;
import com.symelix.android.models.ProductDetailModel.ProductDetailModel;
import com.symelix.android.mvvm.reviewsratings.view.ReviewActionListener;
import com.symelix.android.mvvm.reviewsratings.view.WriteReviewListener;
import com.symelix.android.mvvm.storepickup.view.fragments.EnterPincodeFragment;
import com.symelix.android.mvvm.util.EventLogger;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.repos.AnalyticsRepository;
import com.symelix.android.mvvm.util.view.CustomViewPager;
import com.rudderstack.android.sdk.core.RudderClient;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Product detail page. The fragment is its own callback for the adapters, dialogs, location
 * lookups and review actions it implements, so the host screen keeps one listener for all of them.
 */
public class ProductDetailFragment extends BaseFragment implements
        CertificationAdapter.CertificationListener, RetryListener, FullScreenImageAdapter.FullScreenImageListener,
        ReadyToShipAdapter.ReadyToShipSelectionListener, DismissListener, ChangePincodeDialogFragment.PincodeListener,
        BackPressListener, ViewTreeObserver.OnGlobalLayoutListener, EnterPincodeFragment.EnterPincodeCallback,
        BuyOptionsAdapter.BuyOptionListener, StoreAdapter.StoreActionListener, LocationUtils.LocationListener2,
        WriteReviewListener, ReviewActionListener {

    private FrameLayout overlayFrame;
    AppCompatActivity activity;
    ProductDetailFragment parentProductFragment;
    ProductDetailFragment fragment;
    /**
     * Static, so the flag is shared by every instance and outlives any single fragment. When it is
     * set, onViewCreated opens on the customise flow.
     */
    public static boolean customizePageOpen;
    private boolean initialized;
    private ChangePincodeDialogFragment dialogFragment;
    private ApiRequests.ResponseCallback onWishlistCallback;
    private AnalyticsRepository analyticsRepository;
    AppDatabaseHelper sessionManager;
    SharedPreferences preferences;
    private String category;
    String cachedLocation;
    private RelativeLayout mainLayout, bottomLayout3;
    ViewPager imageViewPager;
    CirclePageIndicator imageIndicator;
    int screenWidth;
    RecyclerView recyclerView;
    NestedScrollView parentScrollView;
    LinearLayout detailsLayout, tagsLayout, metalPanel, notifyPanel, pincodeSection, deliveryInfoLayout, anchorLayout, similarProductsLayout, detailsPanel, certificationLayout, bottomSheetParent, bottomLayout2, buyNowLayout, detailFooterPanel, readyToShipLayout, footerBannerLayout, featuresContainer, tryAtHomeLayout;
    RelativeLayout bottomLayout, bannerLayout, bannerLayoutTwo, sizeGuideLayout;
    FrameLayout contentFrame;
    View dimOverlay;
    CustomViewPager customImageViewPager;
    TextView clarityGradeText, mrpTaxView, carbonText, finalPriceText, checkDeliveryOptionText, checkDeliveryOptionDescription, buyNowText, heightText, deliveryText2, readyToShipDescription, pincodeText, showVtoText, rewardTitle, rewardCta, ratingCount, expectedDateText;
    private LinearLayout headerPanel;
    private TextView deliveryDateText, brandText;
    private ImageView arrowIcon;

    TextView priceText, offerText, depthText, imageNoteText, deliveryText, badgeText, similarProductsTitle, checkPincodeButton2, certificationTitle, certificateTitle, certificateDescText, cutText, caratText, clarityText, colorText, colorGradeText;
    ImageView zoomImage, shareIcon, callIcon, chatIcon, cartIcon, buyOptionsPincodeImage, closeIcon;
    AppCompatImageView wishlistButton, backIcon;

    TextView deliveryNoteText;
    String productKey;
    TextView descriptionView;
    TextView readyToShipText;
    CirclePageIndicator pageIndicator;
    LinearLayout bottomPart;
    RecyclerView certificationRecycler, colorRecycler;
    RecyclerView similarProductsList, readyToShipList;
    RecyclerView buyOptionsList;
    EditText pincodeEditText, emailEditText, emailField;
    TextView addToCartButton2, addToCartButton, notifyButton, brandText2;
    ProductDetailModel productDetail;
    private LinearLayout discountLayout;
    private View addressPanel, arrowView, rightSpacer;
    private ImageView liveIcon;
    /**
     * Shared analytics parameters. Callers that add one-off keys either copy these maps first or
     * remove the keys right after sending, so values from one event do not leak into the next.
     */
    HashMap<String, String> analyticsStrings;
    HashMap<String, Integer> analyticsIntParams;
    HashMap<String, ArrayList<String>> analyticsListParams;
    HashMap<String, ArrayList<Integer>> analyticsIntListParams;
    HashMap<String, Object> analyticsParams;
    boolean autoScroll = false;
    com.squareup.otto.b eventBus;

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = (AppCompatActivity) getActivity();
        ((CLBaseActivity) activity).updateFabVisibility(false);
        sessionManager = new AppDatabaseHelper(activity);
        eventBus = BusProvider.getInstance().getBus();
        restoreArguments(getArguments());
        preferences = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        setHasOptionsMenu(true);
        activity.invalidateOptionsMenu();
        AppUtils.trackScreenOnly(activity, "ProductDetailFragment");
        analyticsStrings = new HashMap<>();
        analyticsListParams = new HashMap<>();
        analyticsIntParams = new HashMap<>();
        analyticsIntListParams = new HashMap<>();
        setListener(this);
        cachedLocation = AppUtils.getCachedLocation(getContext());
        // Uses the application context so the repository does not hold on to this fragment's
        // activity.
        analyticsRepository = AnalyticsRepository.getInstance(getContext().getApplicationContext());
        parentProductFragment = this;
        fragment = this;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Width in raw pixels of the default display, not the fragment's own width.
        screenWidth = displaymetrics.widthPixels;
        preferences = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        initialized = true;
        certificateTitle = view.findViewById(R.id.certification_title);
        mrpTaxView = view.findViewById(R.id.txt_mrp);
        deliveryDateText = view.findViewById(R.id.txt_sticky_delivery_date);
        deliveryDateText.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
        brandText = view.findViewById(R.id.txt_sticky_price);
        brandText.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        arrowIcon = view.findViewById(R.id.img_sticky_product);
        bannerLayout = view.findViewById(R.id.lyt_certification_text);
        headerPanel = view.findViewById(R.id.lyt_sticky_details);
        // These three views come from the activity layout, not the fragment view, so they may be
        // null when the host lacks them. Only overlayFrame is null-checked before use.
        overlayFrame = activity.findViewById(R.id.lyt_customize_container);
        mainLayout = activity.findViewById(R.id.lyt_customize_container_parent);
        bottomLayout3 = activity.findViewById(R.id.lyt_customize_hider);
        certificateDescText = view.findViewById(R.id.txt_certification_details);
        imageViewPager = view.findViewById(R.id.product_image_viewpager);
        imageIndicator = view.findViewById(R.id.circlepageindicator);
        parentScrollView = view.findViewById(R.id.parent_scrollview);
        imageNoteText = view.findViewById(R.id.image_note);
        offerText = view.findViewById(R.id.offer_text);
        priceText = view.findViewById(R.id.price);
        finalPriceText = view.findViewById(R.id.final_price);
        caratText = view.findViewById(R.id.customize_button);
        bottomPart = view.findViewById(R.id.bottom_part);
        deliveryNoteText = view.findViewById(R.id.product_name);
        descriptionView = view.findViewById(R.id.product_description);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        certificationRecycler = view.findViewById(R.id.certifications_list);
        certificationRecycler.setLayoutManager(horizontalLayoutManager);
        readyToShipLayout = view.findViewById(R.id.ready_to_ship_layout);
        readyToShipText = view.findViewById(R.id.ready_to_ship_text);
        LinearLayoutManager rtsLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        readyToShipList = view.findViewById(R.id.rts_list);
        readyToShipList.setLayoutManager(rtsLayoutManager);
        anchorLayout = view.findViewById(R.id.call_chat_layout);
        recyclerView = view.findViewById(R.id.product_details);
        detailsLayout = view.findViewById(R.id.show_more_product_details_layout);
        bottomLayout2 = view.findViewById(R.id.top_part_show_less_product_details_layout);
        badgeText = view.findViewById(R.id.show_more_text_view);
        badgeText.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        deliveryText = view.findViewById(R.id.show_less_text_view);
        deliveryText.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        LinearLayoutManager horizontalListManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        similarProductsList = view.findViewById(R.id.similar_products_list);
        similarProductsList.setLayoutManager(horizontalListManager);
        detailsPanel = view.findViewById(R.id.images_vto_parent_layout);
        zoomImage = view.findViewById(R.id.bottom_footer_image);
        colorRecycler = view.findViewById(R.id.tags);
        customImageViewPager = view.findViewById(R.id.testimonial_list);
        pageIndicator = view.findViewById(R.id.testimonial_indicator);
        addToCartButton = view.findViewById(R.id.buynow_button);
        wishlistButton = view.findViewById(R.id.wishlist_add);
        backIcon = view.findViewById(R.id.wishlist_remove);
        closeIcon = view.findViewById(R.id.pd_wishlist_animation);
        addToCartButton2 = view.findViewById(R.id.try_at_home);
        tryAtHomeLayout = view.findViewById(R.id.lyt_tah_live);
        notifyButton = view.findViewById(R.id.notify_button);
        emailEditText = view.findViewById(R.id.notify_email);
        emailField = view.findViewById(R.id.notify_phone);
        metalPanel = view.findViewById(R.id.notify_me_parent_layout);
        pincodeSection = view.findViewById(R.id.shaya_enter_pincode_section);
        pincodeEditText = view.findViewById(R.id.enter_pincode);
        checkPincodeButton2 = view.findViewById(R.id.pincode_submit);
        buyNowLayout = view.findViewById(R.id.buy_options_layout);
        addressPanel = view.findViewById(R.id.buy_options_separator);
        LinearLayoutManager buyoptionLayoutManager = new LinearLayoutManager(activity);
        buyOptionsList = view.findViewById(R.id.buy_options);
        buyOptionsList.setLayoutManager(buyoptionLayoutManager);
        pincodeText = view.findViewById(R.id.buy_option_pincode);
        deliveryInfoLayout = view.findViewById(R.id.buy_option_pincode_layout);
        clarityText = view.findViewById(R.id.expected_delivery_date);
        colorText = view.findViewById(R.id.fast_delivery_date);
        bannerLayoutTwo = view.findViewById(R.id.expected_delivery_date_layout);
        bottomLayout = view.findViewById(R.id.fast_delivery_date_layout);
        shareIcon = view.findViewById(R.id.editable_pincode_image);
        cutText = view.findViewById(R.id.fast_delivery_date_tnc);
        buyOptionsPincodeImage = view.findViewById(R.id.editable_pincode_image_buy_options);
        callIcon = view.findViewById(R.id.ic_call);
        chatIcon = view.findViewById(R.id.ic_chat);
        rightSpacer = view.findViewById(R.id.whatsapp_call_empty_view);
        liveIcon = view.findViewById(R.id.ic_whatsapp);
        arrowView = view.findViewById(R.id.call_chat_empty_view);
        showVtoText = view.findViewById(R.id.show_vto);
        // The buy-options list and its separator start hidden and stay hidden until later code
        // shows them.
        buyNowLayout.setVisibility(View.GONE);
        addressPanel.setVisibility(View.GONE);
        dimOverlay = view.findViewById(R.id.translucent_background);
        depthText = view.findViewById(R.id.show_images);
        certificationLayout = view.findViewById(R.id.certifications_layout);
        cartIcon = view.findViewById(R.id.certification_data_close);
        readyToShipDescription = view.findViewById(R.id.ready_to_ship_description);
        checkDeliveryOptionText = view.findViewById(R.id.check_delivery_option_text);
        buyNowText = view.findViewById(R.id.delivery_options_title);
        bottomSheetParent = view.findViewById(R.id.product_details_parent_layout);
        heightText = view.findViewById(R.id.notify_me_title);
        similarProductsTitle = view.findViewById(R.id.similar_products_title);
        similarProductsLayout = view.findViewById(R.id.similar_products_layout);
        tagsLayout = view.findViewById(R.id.tags_layout);
        detailFooterPanel = view.findViewById(R.id.testimonial_layout);
        discountLayout = view.findViewById(R.id.emi_parent_layout);
        certificationTitle = view.findViewById(R.id.certified_by_title);
        checkDeliveryOptionDescription = view.findViewById(R.id.check_delivery_option_description);
        carbonText = view.findViewById(R.id.contact_for_assistance_text);
        deliveryText2 = view.findViewById(R.id.notify_me_description);
        colorGradeText = view.findViewById(R.id.sticky_top_expected_delivery_text);
        colorGradeText.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        clarityGradeText = view.findViewById(R.id.testimonial_title);
        clarityGradeText.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        brandText2 = view.findViewById(R.id.footer_banner_title);
        footerBannerLayout = view.findViewById(R.id.lyt_footer_banner);
        sizeGuideLayout = view.findViewById(R.id.lyt_pd_root);
        rewardTitle = view.findViewById(R.id.complete_profile_text_view);
        rewardCta = view.findViewById(R.id.earn_now);
        featuresContainer = view.findViewById(R.id.rewardz_link_lyt);
        contentFrame = view.findViewById(R.id.reviews_ratings_layout);
        AppUtils.setDefaultTypeface(rewardTitle);
        AppUtils.setDefaultTypeface(rewardCta);
        rewardCta.setOnClickListener(this);
        expectedDateText = view.findViewById(R.id.size_guide);
        notifyPanel = view.findViewById(R.id.ratings_lyt);
        notifyPanel.setOnClickListener(this);
        ratingCount = view.findViewById(R.id.rating_count);
        expectedDateText.setOnClickListener(this);
        AppUtils.setDefaultTypeface(expectedDateText);

        if (overlayFrame != null) {
            overlayFrame.setVisibility(View.VISIBLE);
        }
        // The customise flow sets its own screen name and fetches variant data before the SKU is
        // selected below.
        if (customizePageOpen) {
            ((CLBaseActivity) activity).setScreenName("ProductCustomizePage");
            fetchVariantData(false);
        }
        swapActionLabels();
        // Runs after the arguments are restored and every view is bound, because the selection
        // fills the views found above.
        onSkuSelected(productKey, false);
        registerScrollListener();
        fillSavedPincode();
        // Hides the activity's search bar while this page is shown. The lookup is not
        // null-checked, so the activity layout must contain ll_search.
        getActivity().findViewById(R.id.ll_search).setVisibility(View.GONE);

        ViewTreeObserver vto = bottomPart.getViewTreeObserver();
        sizeGuideLayout.setOnClickListener(this);
        // Registers this fragment for every global layout pass of bottomPart's tree. The callback
        // keeps firing until it is removed.
        vto.addOnGlobalLayoutListener(this);
        if (activity instanceof CLBaseActivity) {
            // If the navigation drawer is already open when the view is created, popups are
            // dismissed so they do not show over it.
            if (((CLBaseActivity) activity).isDrawerOpen()) {
                dismissPopups();
            }
        }
        setupStoreList(view);

    }

    /**
     * Works on copies so that PDP_CertificateName is sent with this event only and never enters
     * the shared map.
     */
    public void trackCertificateClick(String certificateName) {
        HashMap<String, String> mapActual = new HashMap<>(analyticsStrings);
        HashMap<String, Integer> clMapActual = new HashMap<>(analyticsIntParams);
        mapActual.put("PDP_CertificateName", certificateName);
        AppUtils.trackEventNoExtras(activity, AppConstants.AnalyticsEvents.pdpCertificationClick, mapActual, clMapActual, analyticsListParams, analyticsIntListParams);
    }

    /**
     * A null pincode sends the event without a PDP_Pincode key and removes nothing afterwards.
     */
    public void trackEventWithPincode(String event, String pincode) {
        if (pincode != null) {
            analyticsStrings.put("PDP_Pincode", pincode);
        }
        putAllAnalyticsParams();
        AppUtils.trackEventNoExtras(activity, event, analyticsStrings, analyticsIntParams, analyticsListParams, analyticsIntListParams);
        // The pincode is only kept for this one event. Removing it from analyticsParams requires
        // that map to be non-null by this point.
        if (pincode != null) {
            analyticsStrings.remove("PDP_Pincode");
            analyticsParams.remove("PDP_Pincode");
        }
    }

    public void addToTryAtHome() {
        // The basket is cleared before it is counted, so the count below reflects the basket after
        // clearTryAtHome.
        sessionManager.clearTryAtHome();
        // A basket of exactly 5 counts as full. The error goes to three analytics sinks (Rudder
        // only when enabled) and the user is taken to the basket without this product being added.
        if (sessionManager.getAllTryAtHome().getCount() == 5) {
            EventLogger.INSTANCE.logEvent("PDP_TAHBasketFullError", null);
            com.segment.analytics.Analytics.with(activity).track("PDP_TAHBasketFullError");
            if (AppPreferences.getExistingInstance().isRudderStackEnabled())
            RudderClient.with(activity).track("PDP_TAHBasketFullError");
            AppUtils.showShortToast(activity.getString(R.string.only_add_5tryathome_products), activity);
            TryAtHomeFragment fragment = new TryAtHomeFragment();
            AppUtils.replaceFragmentNoBack(activity, R.id.container, fragment, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null);
        } else {
            HashMap<String, String> mapActual = new HashMap<>(analyticsStrings);
            HashMap<String, Integer> clMapActual = new HashMap<>(analyticsIntParams);

            // autoScroll is reported as whether the product was customised ("Yes" or "No").
            if (autoScroll) {
                mapActual.put("PDP_Customised", "Yes");
            } else {
                mapActual.put("PDP_Customised", "No");
            }
            mapActual.put("PDP_Option", "TAH");

            AppUtils.trackEventNoExtras(activity, AppConstants.AnalyticsEvents.pdpTahCheckout, mapActual, clMapActual, analyticsListParams, analyticsIntListParams);
            // A SKU already in the basket is not inserted a second time. The user is shown the
            // basket with a toast instead.
            if (sessionManager.getTryAtHomeBySku(productDetail.sku).getCount() >= 1) {
                AppUtils.showShortToast(activity.getString(R.string.already_added_in_tryathome), activity);
                TryAtHomeFragment fragment = new TryAtHomeFragment();
                AppUtils.replaceFragmentNoBack(activity, R.id.container, fragment, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null);
            } else {
                try {
                    sessionManager.addTryAtHome(productDetail.sku, productDetail.name, category, productDetail.description, productDetail.price);
                } catch (Exception e) {
                    // When the insert fails, the table is dropped and recreated and the insert is
                    // retried once. Dropping the table discards every item already stored in it.
                    // Both the first and the retry exception are logged, and neither is rethrown.
                    try {
                        sessionManager.dropTryAtHomeTable();
                        sessionManager.createTryAtHomeTable();
                        sessionManager.addTryAtHome(productDetail.sku, productDetail.name, category, productDetail.description, productDetail.price);
                    } catch (Exception e1) {
                        AppUtils.logException(e1);
                    }
                    AppUtils.logException(e);
                }
                // The basket screen opens whether or not the insert succeeded.
                TryAtHomeFragment fragment = new TryAtHomeFragment();
                AppUtils.replaceFragmentNoBack(activity, R.id.container, fragment, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null);
            }
        }
    }

    /**
     * Copies keep the shared maps unchanged by the customise event.
     */
    public void trackPdpEvent() {
        HashMap<String, String> mapActual = new HashMap<>(analyticsStrings);
        HashMap<String, Integer> clMapActual = new HashMap<>(analyticsIntParams);
        AppUtils.trackEventNoExtras(activity, AppConstants.AnalyticsEvents.pdpInitiateCustomise, mapActual, clMapActual, analyticsListParams, analyticsIntListParams);
    }

    public void showDeliveryDate(PincodeFeaturesModel feature) {
        // A null feature leaves both delivery texts as they were.
        if (feature != null) {
            // A non-blank expected delivery date is shown as "delivery by". Otherwise the label
            // switches to "ships by" and the shipping day is shown instead.
            if (AppUtils.isNotBlank(feature.edd)) {
                colorGradeText.setText(activity.getResources().getString(R.string.delivery_by));
                deliveryDateText.setText(feature.edd);
            } else {
                colorGradeText.setText(activity.getResources().getString(R.string.ships_by));
                deliveryDateText.setText(feature.shipping_day);
            }
        }
    }

    public void submitNotifyMe(String emailEntered, String mobileEntered) {
        // Email and mobile go into the shared map only for this event and are removed again below,
        // from both analyticsStrings and analyticsParams.
        analyticsStrings.put("PDP_NotifiyMeEmail", emailEntered);
        analyticsStrings.put("PDP_NotifiyMeMobile", mobileEntered);
        putAllAnalyticsParams();

        AppUtils.trackEventNoExtras(activity, AppConstants.AnalyticsEvents.pdpNotifyMe, analyticsStrings, analyticsIntParams, analyticsListParams, analyticsIntListParams);
        HashMap<String, String> metaDataMap = new HashMap<>();
        metaDataMap.put("cl.app.notifyMeEmail", emailEntered);
        metaDataMap.put("cl.app.notifyMePhone", mobileEntered);
        metaDataMap.put("cl.app.clicksuccess", "1");
        analyticsStrings.remove("PDP_NotifiyMeEmail");
        analyticsStrings.remove("PDP_NotifiyMeMobile");
        analyticsParams.remove("PDP_NotifiyMeEmail");
        analyticsParams.remove("PDP_NotifiyMeMobile");
    }

}
