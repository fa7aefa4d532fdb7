package com.symelix.android.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.DialogFragments.ChangePincodeDialogFragment;
import com.symelix.android.Interface.BackPressListener;
import com.symelix.android.Interface.DismissListener;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.Interface.RetryListener;
import com.symelix.android.R;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.CustomLinearLayoutManager;
import com.symelix.android.Utils.LocationUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.adapter.BuyOptionsAdapter;
import com.symelix.android.adapter.CertificationAdapter;
import com.symelix.android.adapter.FullScreenImageAdapter;
import com.symelix.android.adapter.ReadyToShipAdapter;
import com.symelix.android.adapter.StoreAdapter;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.ProductDetailModel.ProductDetailModel;
import com.symelix.android.mvvm.product.store.model.AvailableStoresResponse;
import com.symelix.android.mvvm.product.store.model.PDStoreConfigWrapper;
import com.symelix.android.mvvm.product.store.model.StoreInfo;
import com.symelix.android.mvvm.reviewsratings.view.ReviewActionListener;
import com.symelix.android.mvvm.reviewsratings.view.WriteReviewListener;
import com.symelix.android.mvvm.storepickup.view.fragments.EnterPincodeFragment;
import com.symelix.android.mvvm.tah.tahCart.model.TahCartModel;
import com.symelix.android.mvvm.tah.tahCart.model.TahCartProducts;
import com.symelix.android.mvvm.tah.tahCart.model.TahCartWidgetModel;
import com.symelix.android.mvvm.tahlive.model.TahLiveDialogModel;
import com.symelix.android.mvvm.tahlive.viewmodel.TahLiveDlgViewModel;
import com.symelix.android.mvvm.util.EventLogger;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.helpers.FreshchatHelper;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.textfield.TextInputLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Product detail screen. It handles scroll-driven sticky header and info bar animations, wishlist
 * and TAH cart actions, pincode checks, the store list, and analytics events.
 */
public class ProductDetailFragment extends BaseFragment implements CertificationAdapter.CertificationListener, RetryListener,
        FullScreenImageAdapter.FullScreenImageListener, ReadyToShipAdapter.ReadyToShipSelectionListener, DismissListener,
        ChangePincodeDialogFragment.PincodeListener, BackPressListener,
        ViewTreeObserver.OnGlobalLayoutListener, EnterPincodeFragment.PincodeEnteredListener, BuyOptionsAdapter.BuyOptionListener,
        StoreAdapter.StoreItemListener, LocationUtils.LocationListener2, ReviewActionListener, WriteReviewListener {

    TextView deliveryNoteText;
    String selectedVariant;
    LinearLayout bottomSheetParent;
    AppCompatActivity activity;
    private View divider;
    String productKey;
    private View dividerMiddle;
    private TextView storeNameText;
    private TextView storeAddressText;
    private TextView storeAddressText2;
    ProductDetailModel productDetail;
    private TextView storeListTitle;
    NestedScrollView scrollView;
    private TextView changePincodeText;
    private TextView storeCallbackText;
    private TextView liveCallText;
    private ApiRequests.ResponseCallback onSizeCallback;
    private LinearLayout storeButtonsLayout;
    private Button checkPincodeButton;
    private Button storeSelectButton;
    SharedPreferences preferences;
    private EditText pincodeEditText2;
    HashMap<String, String> engraveOptions;
    private TextInputLayout pincodeInputLayout;
    private boolean isLoggedInFlag;
    private LinearLayout headerPanel;
    private ApiRequests.ResponseCallback onAddressCallback;
    private String autoLocatedPincode;
    RecyclerView recyclerView;
    private ImageView closeIcon;
    ProductDetailFragment fragment;
    private ImageView liveIcon;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    private View arrowView;
    private View rightSpacer;
    RecyclerView featureRecycler;
    LinearLayout tryAtHomeBottomLayout;
    PopupWindow pincodePopup;
    LinearLayout bottomLayout2;
    ImageView callIcon;
    ImageView chatIcon;
    ImageView shareIcon;
    TextView colorGradeText;
    AppCompatImageView wishlistButton;
    AppCompatImageView backIcon;
    private boolean addingToCart;
    TextView arrowIcon;
    TextView priceText;
    TextView badgeText;
    TextView carbonText;
    private FullScreenImageAdapter attributeAdapter;
    TextView caratText;
    boolean contentViewLogged;
    boolean autoScroll = false;
    boolean inProgress = false;
    private boolean infoBarVisible = true;
    boolean isDetailsExpanded = false;
    private int selectedPosition = -1;
    /**
     * new Handler() binds to the looper of the thread that constructs the fragment. Posted
     * runnables therefore run on that thread.
     */
    Handler handler = new Handler();
    Boolean firstVisitFlag;
    Boolean wishlistFlag;
    HashMap<String, Object> analyticsParams;
    private TahLiveDialogModel tahLiveDialog;
    private int pageState;
    private boolean isLoading;
    private StoreAdapter optionsAdapter;
    private AvailableStoresResponse availableStores;

    private void hideStickyHeader() {
        // The flag is cleared before the activity check, so it reads as hidden even if no
        // animation runs.
        isLoggedInFlag = false;
        FragmentActivity activity = getActivity();
        if (!AppUtils.isActivityAlive(activity)) return;

        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_up);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The header stays visible while it slides out and is only set to GONE when the
                // animation ends.
                if (headerPanel != null)
                    headerPanel.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        headerPanel.startAnimation(animation);
    }

    private void logAddToCartEvent() {
        Bundle bundle = new Bundle();
        Bundle bundle2 = new Bundle();
        bundle2.putString("item_id", productDetail.base_sku);
        bundle2.putInt("price", productDetail.final_price_number);
        bundle2.putString("item_name", productDetail.name);
        bundle2.putString("item_category", productDetail.type);
        bundle.putInt("value", productDetail.final_price_number);
        bundle.putString("currency", productDetail.currency);
        // The "items" list holds a single bundle for this product. final_price_number is sent as
        // both the item price and the event value.
        ArrayList val = new ArrayList();
        val.add(bundle2);
        bundle.putSerializable("items", val);
        EventLogger.INSTANCE.logEvent("add_to_cart", bundle);
    }

    private void incrementTahLiveVisitCount() {
        isLoading = true;
        // The default is -1, so the first visit stores 0. After that the stored value goes up by
        // one each call.
        int count = AppPreferences.getExistingInstance().getIntValue("tahLivePdVisitCount", -1);
        Log.d("PVN", "-s-----> TAH Live PD Visit count " + count);
        ++count;
        AppPreferences.getExistingInstance().setIntForKey("tahLivePdVisitCount", count);
    }

    private void logFbContentView(String id, int price, String currency, String desc) {
        // The flag is set before the activity check, so it stays true even when nothing gets
        // logged.
        contentViewLogged = true;
        if (AppUtils.isActivityAlive(activity)) {
            preferences = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
            AppEventsLogger fbLogger = AppEventsLogger.newLogger(getContext());
            Bundle params = new Bundle();
            params.putString("fb_content_type", "product");
            params.putString("fb_description", desc);
            params.putString("fb_content_id", id);
            params.putString("fb_currency", currency);
            // The price goes in as the event's value sum, and the other details go in as
            // parameters.
            fbLogger.logEvent("fb_mobile_content_view", price, params);
        }
    }

    private void addProductToCart(final String sku, final HashMap<String, Object> eventData) {
        loadingView = AppUtils.showProgressDialog(activity, "please wait, loading the data", loadingView);
        // A stored TAH cart id means items are added to that existing cart. Without one, the flow
        // that starts a cart is used.
        String cartId = AppUtils.getStoredPref(activity, "tahCartId", null);
        if (AppUtils.isNotBlank(cartId)) {
            addToTahCart(sku, cartId, eventData);
        } else {
            addTahToCart(sku, eventData);
        }
    }

    private void setupStoreList(View contentView) {
        // The store views must be bound first, because featureRecycler is assigned inside
        // bindStoreViews.
        bindStoreViews(contentView);
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(getActivity(), 1, false);
        featureRecycler.setLayoutManager(customLinearLayoutManager);

        // The store list container only shows when an availability response is already held.
        if (availableStores != null) {
            storeButtonsLayout.setVisibility(View.VISIBLE);
            handleStoreAvailability(availableStores);
        } else {
            storeButtonsLayout.setVisibility(View.GONE);
        }
    }

    private void addToWishlist(final String sku, final String quoteId, final String userId, final String currency, final int finalPrice) {
        onSizeCallback = new ApiRequests.ResponseCallback<HashMap<String, String>>() {
            // Both failure paths make the wishlist button tappable and visible again. They also
            // stop and hide whatever animation backIcon was running.
            @Override
            public void onFailure(Throwable t) {
                if (wishlistButton != null) {
                    wishlistButton.setEnabled(true);
                    wishlistButton.setVisibility(View.VISIBLE);
                }
                if (backIcon != null) {
                    backIcon.clearAnimation();
                    backIcon.setVisibility(View.GONE);
                    backIcon.setAnimation(null);
                }
            }

            @Override
            public void onError(Response<HashMap<String, String>> response, Call<HashMap<String, String>> call) {
                AppUtils.showResponseError(activity, response.errorBody());
                if (wishlistButton != null) {
                    wishlistButton.setEnabled(true);
                    wishlistButton.setVisibility(View.VISIBLE);
                }
                if (backIcon != null) {
                    backIcon.clearAnimation();
                    backIcon.setVisibility(View.GONE);
                    backIcon.setAnimation(null);
                }
            }

            @Override
            public void onSuccess(Response<HashMap<String, String>> response) {
                // The response can arrive after the fragment has left the screen. The views and
                // activity below are only touched once this check passes.
                if (AppUtils.isFragmentUnavailable(activity, fragment)) return;
                final HashMap<String, String> body = response.body();
                backIcon.setEnabled(true);
                animateButtonScale(backIcon, true);
                String wishItem = body.get("item_id");
                AppUtils.addToWishlist(getContext(), sku);
                ((CLBaseActivity) getActivity()).updateWishlistCount();
                AppUtils.trackScreen(activity, "Add to Wishlist", "From PD page", productKey + "," + productDetail.final_price);
                Bundle bundle = new Bundle();
                AppEventsLogger fbLogger = AppEventsLogger.newLogger(activity.getApplicationContext());
                bundle.putString("fb_description", deliveryNoteText.getText().toString());
                bundle.putString("fb_content_id", sku);
                bundle.putString("fb_content_type", "product");
                bundle.putString("fb_currency", currency);
                fbLogger.logEvent("fb_mobile_add_to_wishlist", finalPrice, bundle);
            }
        };
        if (NetworkUtils.isNetworkAvailable(activity)) {
            ApiRequests.fetchCartSummary(onSizeCallback, quoteId, userId, sku);
        } else {
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    // A retry after reconnecting takes currency and price from the current
                    // productDetail, not from the original arguments.
                    addToWishlist(sku, quoteId, userId, productDetail.currency, productDetail.final_price_number);

                }
            });
        }
    }

    private void bindStoreViews(View contentView) {

        LinearLayout storesLayout = (LinearLayout) contentView.findViewById(R.id.lyt_pd_stores);
        featureRecycler = (RecyclerView) contentView.findViewById(R.id.rv_stores);
        storeCallbackText = (TextView) contentView.findViewById(R.id.tv_pd_store_callback);
        liveCallText = (TextView) contentView.findViewById(R.id.tv_cl_live_call);
        storeNameText = (TextView) contentView.findViewById(R.id.tv_pd_store_title);
        storeAddressText = (TextView) contentView.findViewById(R.id.tv_pd_store_subtitle);
        storeAddressText2 = (TextView) contentView.findViewById(R.id.tv_unavailable_status);
        storeListTitle = (TextView) contentView.findViewById(R.id.tv_store_list_title);
        dividerMiddle = contentView.findViewById(R.id.view_scroll_anchor);
        divider = contentView.findViewById(R.id.store_list_title_separator);
        storeButtonsLayout = (LinearLayout) contentView.findViewById(R.id.lyt_pd_store_list_container);
        checkPincodeButton = (Button) contentView.findViewById(R.id.btn_find_stores);
        pincodeEditText2 = (EditText) contentView.findViewById(R.id.et_store_pincode);
        pincodeInputLayout = (TextInputLayout) contentView.findViewById(R.id.til_store_pincode);
        storeSelectButton = (Button) contentView.findViewById(R.id.btn_view_all_stores);
        changePincodeText = (TextView) contentView.findViewById(R.id.tv_change_or_locate_pd_stores_pincode);
        // Under a non-English locale the whole stores section is hidden. Its views are still bound
        // and wired, though.
        if (AppUtils.isNonEnglishLocale(getActivity())) {
            storesLayout.setVisibility(View.GONE);
        }

        // Every store action routes to this fragment's own click handler.
        storeSelectButton.setOnClickListener(this);
        checkPincodeButton.setOnClickListener(this);
        changePincodeText.setOnClickListener(this);
        storeCallbackText.setOnClickListener(this);
        liveCallText.setOnClickListener(this);

    }

    private void registerScrollListener() {
        ViewTreeObserver.OnScrollChangedListener listener = () -> {
            int[] location = new int[2];
            int[] location5 = new int[2];
            int[] location2 = new int[2];
            int[] location4 = new int[2];
            try {
                bottomLayout2.getLocationOnScreen(location2);
                bottomSheetParent.getLocationOnScreen(location4);
            } catch (NullPointerException e) {
                return;
            }

            // Screen positions of the sheet and the info bar are compared. Both sides subtract the
            // same 60dp, so this reduces to the sheet's top being at or above the bar's top. The
            // catch above leaves the listener early if either view has gone.
            boolean isInfoBarViewVisible = (location4[1] - AppUtils.dpToPx(activity, 60)
                    <=
                    location2[1] - AppUtils.dpToPx(activity, 60));

            // Adds the sheet's height, so this holds only when the sheet's bottom edge has also
            // reached the bar's top. In other words, the sheet has scrolled fully past it.
            boolean isInfoBarViewVisibleCompletely = (location4[1] + bottomSheetParent.getHeight() - AppUtils.dpToPx(activity, 60)
                    <=
                    location2[1] - AppUtils.dpToPx(activity, 60));

            // These three branches only act while the details are expanded. The panel hides while
            // the sheet is still below the bar, and again once it is fully above. The bar comes
            // back only while the two overlap and it is currently hidden.
            if (isDetailsExpanded && !isInfoBarViewVisible) {
                if (infoBarVisible) {
                    hideSlideUpPanel();
                }
            } else if (isDetailsExpanded && !infoBarVisible && isInfoBarViewVisible && !isInfoBarViewVisibleCompletely) {
                showInfoBar();
            } else if (isDetailsExpanded && isInfoBarViewVisible && isInfoBarViewVisibleCompletely && infoBarVisible) {
                hideSlideUpPanel();
            }

            if (caratText == null) return;
            try {
                caratText.getLocationOnScreen(location);
            } catch (NullPointerException e) {
                return;
            }

            if (recyclerView == null) return;
            try {
                recyclerView.getLocationOnScreen(location5);
            } catch (NullPointerException e2) {
                return;
            }

            // True once caratText's top is within 60dp of the screen top. For example, at density
            // 3 that band is 180px, so a top at y=150 gives 150-180 <= 0.
            boolean isLayoutViewVisible = (location[1] - AppUtils.dpToPx(activity, 60) <= 0);
            // True once the recycler's bottom edge has also passed that same 60dp line. The header
            // shows only between these two points.
            boolean isRecyclerViewVisible = (location5[1] + recyclerView.getHeight() - AppUtils.dpToPx(activity, 60) <= 0);


            // isLoggedInFlag tracks whether the sticky header is currently shown. Checking it
            // keeps each animation from restarting on every scroll tick.
            if ((!isLoggedInFlag) && isLayoutViewVisible && !isRecyclerViewVisible) {
                showStickyHeader();
            } else if (!(isLayoutViewVisible && !isRecyclerViewVisible)) {
                if (isLoggedInFlag)
                    hideStickyHeader();
            }


        };
        // ViewTreeObserver removes a listener only when given the same instance. The field keeps
        // the exact lambda that was registered.
        scrollListener = listener;
        scrollView.getViewTreeObserver().addOnScrollChangedListener(listener);
    }

    private void handleTahCart(TahCartModel response, HashMap<String, Object> eventData) {
        if (response != null) {
            if (AppUtils.isNotBlank(response.getSubCity())) {
                AppUtils.saveStringPref(activity, "tahSubcity", response.getSubCity());
            }
            if (response.getWidgets() != null && response.getWidgets().size() > 0) {
                for (int i = 0; i < response.getWidgets().size(); i++) {
                    TahCartWidgetModel widgetModel = (TahCartWidgetModel) response.getWidgets().get(i);
                    if (widgetModel != null && widgetModel.getWidgetType().equals("top_banner")) {
                        if (widgetModel.getTopBanner() != null && widgetModel.getTopBanner().getBannerSize() > 0) {
                            // A top_banner widget with a positive banner size overwrites the
                            // shared AppConstants.maxRetries value.
                            AppConstants.maxRetries = widgetModel.getTopBanner().getBannerSize();
                        }
                    }
                    if (widgetModel != null && widgetModel.getWidgetType().equals("products")) {
                        // A products widget with items stores the count and updates the activity
                        // badge. A null or empty product list resets both to 0.
                        if (widgetModel.getCartProducts() != null && widgetModel.getCartProducts().size() > 0) {
                            AppUtils.saveIntPref(activity, "tahCartCount", widgetModel.getCartProducts().size());
                            ((CLBaseActivity) activity).setTahCartCount(widgetModel.getCartProducts().size());
                            for (int j = 0; j < widgetModel.getCartProducts().size(); j++) {
                                TahCartProducts cartProducts = (TahCartProducts) widgetModel.getCartProducts().get(j);
                                // String.matches treats productKey as a regular expression that
                                // must match the whole sku.
                                if (cartProducts.getSku().matches(productKey)) {
                                    trackTahAvailability(cartProducts, productKey, eventData);
                                }


                            }
                        } else {
                            AppUtils.saveIntPref(activity, "tahCartCount", 0);
                            ((CLBaseActivity) activity).setTahCartCount(0);
                        }

                    }
                }
            }
        }
    }

    final void animateButtonScale(View view, boolean animateOut) {
        // The flag records the argument on every call. The scale animation only runs when
        // animateOut is false.
        wishlistFlag = animateOut;
        if (!animateOut) {
            // Pivot type 1 is Animation.RELATIVE_TO_SELF with 0.5 on both axes. The view therefore
            // grows from 1x to 1.4x around its own centre over 600 ms. fillAfter keeps it at the
            // enlarged size when done.
            Animation anim = new ScaleAnimation(1, 1.4f, 1, 1.4f, 1, 0.5f, 1, 0.5f);
            anim.setFillAfter(true);
            anim.setDuration(600);
            anim.setAnimationListener(new ScaleInAnimationListener(this, view));
            view.startAnimation(anim);
        }
    }

    private boolean isAutoLocatedPincode2() {
        Log.d("PVN", "=====>isAutoLocatedPincode() mAutoLocatedPincode: " + autoLocatedPincode + " editTextPin: " + pincodeEditText2.getText().toString());
        // The comparison ignores case. With no auto-located pincode this is always false.
        return autoLocatedPincode != null && autoLocatedPincode.equalsIgnoreCase(pincodeEditText2.getText().toString());
    }

    private void trackLivePopup(boolean isProductPage) {
        if (isProductPage) {
            AnalyticsTracker.trackEventWithPrefix(getActivity(), new TrackingEvent(AnalyticsEvent.CLICK_LIVE_PRODUCT_POPUP, analyticsParams), "PDP");
        } else {
            AnalyticsTracker.trackEventWithPrefix(getActivity(), new TrackingEvent(AnalyticsEvent.CLICK_LIVE_PINCODE_POPUP, analyticsParams), "PDP");
        }
    }

    private void showInfoBar() {
        if (!AppUtils.isActivityAlive(activity)) return;

        // infoBarVisible is set before the slide-in starts. Scroll ticks during the animation then
        // see the bar as already shown.
        infoBarVisible = true;
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_down2);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                bottomLayout2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the finished animation leaves bottomLayout2 at its normal position,
                // which is VISIBLE from onAnimationStart.
                bottomLayout2.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        bottomLayout2.startAnimation(animation);
    }

    private void showStickyHeader() {
        if (!AppUtils.isActivityAlive(activity)) return;
        // The flag is set only after the activity check passes, so a dead activity leaves the
        // header marked as hidden.
        isLoggedInFlag = true;
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_down2);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Making the header visible at animation start lets the slide-in be seen from its
                // first frame.
                if (headerPanel != null)
                    headerPanel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        headerPanel.startAnimation(animation);
    }

    /**
     * Sections are set up in a fixed order before the bottom bar and header widths. Each helper
     * fills its own part of the page from productDetail.
     */
    private void setupViews() {
        updateDeliveryInfo();
        setupTryAtHomeListener();
        setupActionButtons();
        setupCustomizeButton();
        setupImageGallery();
        setupSlideToggle();
        showOfferText();
        updatePriceViews();
        showEmiOptions();
        setupRtsSection();
        setupDeliveryViews();
        setupCertifications();
        setupTags();
        setupReviewSection();
        loadSimilarProducts();
        showFooterBanner();
        loadTestimonials();
        updateDescription();
        setupWishlistIcons();
        setupShareButton();
        setupLiveSection();
        updateTryAtHomeVisibility(false);
        setupNotifyMe();
        updateDeliveryEstimate();
        showMrpTaxText();
        setupBottomBar();
        arrowIcon.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        if (AppPreferences.getExistingInstance().isWhatsappEnabled()) {
            liveIcon.setVisibility(View.VISIBLE);
            liveIcon.setOnClickListener(this);
            // With WhatsApp enabled, the spacer and arrow each take a sixth of the screen width;
            // otherwise the arrow takes a quarter. For example, on a 1080px screen that is 180px
            // each, or 270px for the arrow.
            rightSpacer.getLayoutParams().width = AppUtils.getScreenWidth(activity) / 6;
            arrowView.getLayoutParams().width = AppUtils.getScreenWidth(activity) / 6;
        } else {
            liveIcon.setVisibility(View.GONE);
            rightSpacer.setVisibility(View.GONE);
            arrowView.getLayoutParams().width = AppUtils.getScreenWidth(activity) / 4;
        }
        callIcon.setOnClickListener(view -> {
            AnalyticsTracker.trackEventWithPrefix(getActivity(), new TrackingEvent(AnalyticsEvent.CALL_CLICK, null), "PDP");
            AppUtils.callCustomerCare(activity);
        });
        chatIcon.setOnClickListener(view -> onChatClick());
    }

    private void setStoreAdapter(List<StoreInfo> infoList, PDStoreConfigWrapper wrapper) {
        optionsAdapter = new StoreAdapter(infoList, wrapper, this);
        featureRecycler.setAdapter(optionsAdapter);
    }

    private void schedulePincodeRefresh() {
        if (isVisible()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    String pincode = "0";
                    if (preferences != null) {
                        pincode = preferences.getString("pincode", "0");
                    }
                    // "0" is the stored value meaning no pincode has been saved, so no request is
                    // made for it.
                    if (!pincode.equals("0")) {
                        fetchPincodeFeatures(pincode, false);
                    }
                }
            };
            // Re-fetches pincode features once, after 300000 ms (five minutes). It is only
            // scheduled while the fragment is visible.
            handler.postDelayed(runnable, 300000L);
        }
    }

    private void displayStores(List<StoreInfo> infoList) {
        storeButtonsLayout.setVisibility(View.VISIBLE);
        if (productDetail != null) {
            PDStoreConfigWrapper wrapper = productDetail.getStoreConfigWrapper();
            Integer storeLimit = null;
            if (wrapper.getPdAvailStoreInfo() != null)
                storeLimit = wrapper.getPdAvailStoreInfo().getStoreLimit();
            if (storeLimit == null)
                storeLimit = 3;
            // storeLimit falls back to 3 when the config gives none. If the limit exceeds the list
            // size, every store shows and "view all" is hidden. A list at or above the limit shows
            // only the first storeLimit entries and keeps "view all" visible. For example, with a
            // limit of 3, five stores show three; two stores show both.
            if (storeLimit > infoList.size()) {
                setStoreAdapter(infoList, wrapper);
                storeSelectButton.setVisibility(View.GONE);
            } else {
                // subList(0, 0) or a negative limit is never built. With a zero or negative limit
                // the previous adapter stays and only the button changes.
                if (storeLimit > 0)
                    setStoreAdapter(infoList.subList(0, storeLimit), wrapper);
                storeSelectButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private void checkPincodeAndSearch() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            loadingView = AppUtils.showProgressDialog(activity, "Please wait .... Sending your request ", loadingView);
            String pincode = "0";
            // A saved pincode is read only under an English locale. Any other locale keeps "0" and
            // goes down the no-pincode branch.
            if (AppUtils.isEnglishLocale(activity)) {
                pincode = preferences.getString("pincode", "0");
            }
            if (pincode.equals("0") || !AppUtils.isValidPincode(pincode)) {
                // Engravable products whose options are not yet loaded, with caratText on screen,
                // fetch variant data first instead of sending the request directly.
                if (productDetail.is_engravable && engraveOptions == null && caratText != null && caratText.getVisibility() == View.VISIBLE) {
                    fetchVariantData(true);
                } else onSendRequestClicked();
            } else fetchPincodeFeatures(pincode, true);
        } else {
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    checkPincodeAndSearch();

                }
            });
        }
    }

    private void setTahLiveConfig(boolean fromProduct) {
        // With no popup info, pageState and tahLiveDialog keep their previous values. Product
        // source takes the pincode status, and pincode source takes the message.
        if (productDetail.getTahLivePopupInfo() != null) {
            if (fromProduct) {
                pageState = TahLiveDlgViewModel.Companion.getProductSource();
                tahLiveDialog = productDetail.getTahLivePopupInfo().getPincodeStatus();
            } else {
                pageState = TahLiveDlgViewModel.Companion.getPincodeSource();
                tahLiveDialog = productDetail.getTahLivePopupInfo().getMessage();
            }
        }
    }

    /**
     * Without a network, a refresh prompt retries this same method. The chat event is tracked only
     * when support actually opens.
     */
    private void onChatClick() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            AnalyticsTracker.trackEventWithPrefix(activity, new TrackingEvent(AnalyticsEvent.CHAT_CLICK, null), "PDP");
            FreshchatHelper.INSTANCE.openSupport(getActivity());
        } else {
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    onChatClick();

                }
            });

        }
    }

}
