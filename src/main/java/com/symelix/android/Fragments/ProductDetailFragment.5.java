package com.symelix.android.Fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.symelix.android.R;
import com.symelix.android.DialogFragments.ChangePincodeDialogFragment;
import com.symelix.android.Interface.BackPressListener;
import com.symelix.android.Interface.DismissListener;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.Interface.RetryListener;
import com.symelix.android.Utils.AppDatabaseHelper;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.LocationUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.adapter.BuyOptionsAdapter;
import com.symelix.android.adapter.CertificationAdapter;
import com.symelix.android.adapter.FullScreenImageAdapter;
import com.symelix.android.adapter.ProductDetailsHeaderAdapter;
import com.symelix.android.adapter.ReadyToShipAdapter;
import com.symelix.android.adapter.SimilarProductsAdapter;
import com.symelix.android.adapter.StoreAdapter;
import com.symelix.android.adapter.TagsAdapter;
import com.symelix.android.adapter.TestimonialPagerAdapter;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.custom_components.viewpagerindicator.CirclePageIndicator;
import com.symelix.android.models.ProductDetailModel.ProductDetailModel;
import com.symelix.android.models.StoreLocatorModel.StoreMapModel;
import com.symelix.android.mvvm.product.customize.view.ProductCustomizeFragment;
import com.symelix.android.mvvm.reviewsratings.view.ReviewActionListener;
import com.symelix.android.mvvm.reviewsratings.view.WriteReviewListener;
import com.symelix.android.mvvm.storepickup.view.fragments.EnterPincodeFragment;
import com.symelix.android.mvvm.tah.tahCart.model.TahCartModel;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.symelix.android.mvvm.util.view.CustomViewPager;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Screen fragment that is also the listener for its adapters, dialogs, location and review
 * callbacks. releaseResources() drops its references, so any code running after it must expect
 * null fields.
 */
public class ProductDetailFragment extends BaseFragment implements CertificationAdapter.CertificationListener, RetryListener,
        FullScreenImageAdapter.FullScreenImageListener, ReadyToShipAdapter.ReadyToShipSelectionListener,
        DismissListener, ChangePincodeDialogFragment.PincodeListener, BackPressListener,
        ViewTreeObserver.OnGlobalLayoutListener, EnterPincodeFragment.EnterPincodeCallback, BuyOptionsAdapter.BuyOptionListener,
        StoreAdapter.StoreActionListener, LocationUtils.LocationListener2, WriteReviewListener, ReviewActionListener {

    TextView deliveryNoteText;
    LinearLayout bottomPart;
    LinearLayout detailsPanel;
    LinearLayout readyToShipLayout;
    LinearLayout metalPanel;
    LinearLayout pincodeSection;
    ImageView closeIcon;
    LinearLayout buyNowLayout;
    private ChangePincodeDialogFragment dialogFragment;
    LinearLayout deliveryInfoLayout;
    TextView loadingText;
    LinearLayout certificationLayout;
    LinearLayout bottomSheetParent;
    ProductDetailFragment parentProductFragment;
    com.squareup.otto.b eventBus;
    LinearLayout similarProductsLayout;
    AppCompatActivity activity;
    LinearLayout tagsLayout;
    LinearLayout detailFooterPanel;
    private androidx.appcompat.app.c loadingDialog3;
    ViewPager imageViewPager;
    CustomViewPager customImageViewPager;
    LinearLayout tryAtHomeLayout;
    CirclePageIndicator imageIndicator;
    RelativeLayout bannerLayout;
    private ApiRequests.ResponseCallback cartIdCallback;
    CirclePageIndicator pageIndicator;
    RelativeLayout bannerLayoutTwo;
    private ApiRequests.ResponseCallback onPincodeCallback;
    ProductDetailModel productDetail;
    RelativeLayout bottomLayout;
    private ApiRequests.ResponseCallback onReviewCallback;
    NestedScrollView nestedScrollView;
    private ApiRequests.ResponseCallback onCartCallback;
    EditText pincodeEditText;
    View dimOverlay;
    private ApiRequests.ResponseCallback onTahCallback;
    EditText emailEditText;
    private FrameLayout overlayFrame;
    private ApiRequests.ResponseCallback onEmiCallback;
    EditText emailField;
    private ApiRequests.ResponseCallback onSizeCallback;
    private ApiRequests.ResponseCallback onInventoryCallback;
    int selectedPosition;
    private ApiRequests.ResponseCallback onFeedbackCallback;
    SharedPreferences preferences;
    private ApiRequests.ResponseCallback onSkuCallback;
    AppDatabaseHelper sessionManager;
    HashMap<String, String> engraveOptions;
    private ApiRequests.ResponseCallback notifyCallback;
    Bundle arguments;
    private ApiRequests.ResponseCallback onPriceCallback;
    TextView descriptionView;
    private LinearLayout headerPanel;
    private ApiRequests.ResponseCallback onWishlistCallback;
    TextView readyToShipText;
    private ApiRequests.ResponseCallback tahCallback;
    RecyclerView certificationRecycler;
    TextView addToCartButton;
    private TextView deliveryDateText;
    private ApiRequests.ResponseCallback onAddressCallback;
    RecyclerView readyToShipList;
    TextView addToCartButton2;
    private TextView brandText;
    private ApiRequests.ResponseCallback onAvailabilityCallback;
    RecyclerView recyclerView;
    TextView notifyButton;
    private ImageView arrowIcon;
    ProductDetailFragment fragment;
    RecyclerView similarProductsList;
    TextView checkPincodeButton2;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    RecyclerView colorRecycler;
    TextView pincodeText;
    private View arrowView;
    private RecyclerView.u recyclerScrollListener;
    RecyclerView buyOptionsList;
    TextView clarityText;
    PopupWindow popupTooltip;
    TextView colorText;
    LinearLayout detailsLayout;
    ImageView zoomImage;
    TextView cutText;
    LinearLayout bottomLayout2;
    ImageView callIcon;
    TextView certificateTitle;
    LinearLayout anchorLayout;
    ImageView chatIcon;
    TextView showVtoText;
    ImageView cartIcon;
    TextView certificateDescText;
    ProductDetailsHeaderAdapter detailSectionsAdapter;
    /**
     * Boxed on purpose. Null means not known yet, and showFirstVisitTooltip() treats null the same
     * as false.
     */
    Boolean tahAvailable;
    ImageView shareIcon;
    TextView depthText;
    Boolean tahAtLocation;
    TextView readyToShipDescription;
    TextView badgeText;
    AppCompatImageView wishlistButton;
    TextView checkDeliveryOptionText;
    TextView deliveryText;
    AppCompatImageView backIcon;
    TextView buyNowText;
    HashMap<String, String> analyticsStrings;
    TextView heightText;
    HashMap<String, ArrayList<String>> analyticsListParams;
    TextView similarProductsTitle;
    HashMap<String, Integer> analyticsIntParams;
    TextView certificationTitle;
    private boolean dataLoaded;
    HashMap<String, ArrayList<Integer>> analyticsIntListParams;
    TextView checkDeliveryOptionDescription;
    TextView imageNoteText;
    TextView carbonText;
    private RelativeLayout mainLayout;
    TextView offerText;
    TextView deliveryText2;
    private RelativeLayout bottomLayout3;
    TextView priceText;
    TextView colorGradeText;
    private FullScreenImageAdapter attributeAdapter;
    TextView finalPriceText;
    TextView clarityGradeText;
    private ProductCustomizeFragment customizeFragment;
    TextView caratText;
    TextView brandText2;
    String emiType = "";
    ArrayList<StoreMapModel> storeMapList = new ArrayList<>();
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this fragment.
     */
    Handler handler = new Handler();
    Boolean firstVisitFlag;
    Boolean wishlistFlag;

    // Shows the try-at-home tooltip once, on the first visit where it is available
    private void showFirstVisitTooltip() {
        // Null after releaseResources(), in which case the tooltip is never shown.
        if (preferences != null) {
            // A missing key reads as false, meaning the tooltip has not been shown yet.
            firstVisitFlag = preferences.getBoolean("firstvisit", false);

            // The null checks must come before the boolean tests, because unboxing a null Boolean
            // throws a NullPointerException.
            if (productDetail != null && tahAvailable != null && tahAtLocation != null
                    && tahAvailable && tahAtLocation && !firstVisitFlag) {
                // The flag is saved before the popup is built, so the tooltip counts as shown even
                // if showing it later fails. apply() writes in the background.
                firstVisitFlag = true;
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("firstvisit", firstVisitFlag);
                editor.apply();

                View layout = activity.getLayoutInflater().inflate(R.layout.tooltip, null);
                layout.findViewById(R.id.arrow_view).setBackgroundResource(R.drawable.arrow);
                popupTooltip = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                TextView tooltipText = (TextView) layout.findViewById(R.id.tooltip_textview);
                // A message stored under this key replaces the built-in text.
                String message = preferences.getString("tahPdTooltipMessage", null);
                if (message != null) tooltipText.setText(message);
                else tooltipText.setText("Try this design at home or office. It's free, easy and there's no obligation to buy!");
                TextView closeButton = (TextView) layout.findViewById(R.id.close_tooltip);
                AppUtils.setLightTypeface(tooltipText);
                AppUtils.setLightTypeface(closeButton);

                popupTooltip.setAnimationStyle(R.anim.slide_up_tooltip);

                // This is 0 if the bottom part has not been measured yet, which leaves the popup
                // with no vertical lift.
                int bottomViewHeight = bottomPart.getMeasuredHeight();
                // Horizontal offset of one eighth of the screen width, for example 1080 px gives
                // 135 px.
                int x = AppUtils.getScreenWidth(activity) / 8;

                // A negative y moves the popup up by 2.5 times the bottom height, in integer math.
                // For example 120 gives -300, and 121 gives -302.
                popupTooltip.showAsDropDown(addToCartButton2, x, -(bottomViewHeight * 5 / 2));
                // Closing is handled by this fragment's own click handler.
                closeButton.setOnClickListener(this);
            }
        }
    }

    // Drops the references to views, adapters and callbacks held by this fragment
    private void releaseResources() {
        popupTooltip = null;
        firstVisitFlag = null;
        wishlistFlag = null;

        eventBus = null;

        // The async callbacks pass this field and the fragment field to isFragmentUnavailable /
        // isActivityAlive before touching views.
        activity = null;

        // The adapter is detached before the reference is dropped so the pager no longer holds it.
        if (imageViewPager != null) imageViewPager.setAdapter(null);
        imageViewPager = null;
        // The adapter is released first, while it is still reachable through the pager, and only
        // then detached.
        if (customImageViewPager != null) {
            PagerAdapter adapter = customImageViewPager.getAdapter();
            if (adapter instanceof TestimonialPagerAdapter) {
                ((TestimonialPagerAdapter) adapter).release();
            }
            customImageViewPager.setAdapter(null);
        }
        customImageViewPager = null;
        imageIndicator = null;
        pageIndicator = null;

        productDetail = null;

        // The scroll listener must be removed while nestedScrollView is still set. Once either
        // field is null it can no longer be unregistered.
        if (nestedScrollView != null && scrollListener != null) {
            if (nestedScrollView.getViewTreeObserver() != null)
                nestedScrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
        scrollListener = null;

        nestedScrollView = null;

        emailField = null;
        emailEditText = null;
        pincodeEditText = null;

        preferences = null;

        sessionManager = null;

        arguments = null;

        // Each list follows the same order: release or clear the adapter, detach it, and only
        // afterwards null the view further down.
        if (certificationRecycler != null) {
            RecyclerView.Adapter adapter = certificationRecycler.getAdapter();
            if (adapter instanceof CertificationAdapter) {
                ((CertificationAdapter) adapter).release();
            }
            certificationRecycler.setAdapter(null);
        }

        if (readyToShipList != null) {
            RecyclerView.Adapter adapter = readyToShipList.getAdapter();
            if (adapter instanceof ReadyToShipAdapter) {
                ((ReadyToShipAdapter) adapter).clearReferences();
            }
            readyToShipList.setAdapter(null);
        }
        if (detailSectionsAdapter != null) detailSectionsAdapter.clear();
        detailSectionsAdapter = null;
        if (similarProductsList != null) {
            RecyclerView.Adapter adapter = similarProductsList.getAdapter();
            if (adapter instanceof SimilarProductsAdapter) {
                ((SimilarProductsAdapter) adapter).clear();
            }
            similarProductsList.setAdapter(null);
        }
        if (colorRecycler != null) {
            RecyclerView.Adapter adapter = colorRecycler.getAdapter();
            if (adapter instanceof TagsAdapter) {
                ((TagsAdapter) adapter).clear();
            }
            colorRecycler.setAdapter(null);
        }
        if (buyOptionsList != null) {
            RecyclerView.Adapter adapter = buyOptionsList.getAdapter();
            if (adapter instanceof BuyOptionsAdapter) {
                ((BuyOptionsAdapter) adapter).release();
            }
            buyOptionsList.setAdapter(null);
        }

        // The RecyclerView fields are nulled only after every adapter above has been detached.
        buyOptionsList = null;
        colorRecycler = null;
        similarProductsList = null;
        recyclerView = null;
        readyToShipList = null;
        certificationRecycler = null;

        backIcon = null;
        wishlistButton = null;
        zoomImage = null;
        cartIcon = null;
        chatIcon = null;
        callIcon = null;

        analyticsStrings = null;
        analyticsListParams = null;
        analyticsIntParams = null;
        analyticsIntListParams = null;

        brandText2 = null;
        clarityGradeText = null;
        colorGradeText = null;
        deliveryText2 = null;
        carbonText = null;

        checkDeliveryOptionDescription = null;
        certificationTitle = null;
        similarProductsTitle = null;
        heightText = null;
        buyNowText = null;
        checkDeliveryOptionText = null;
        readyToShipDescription = null;
        depthText = null;
        certificateDescText = null;
        showVtoText = null;
        certificateTitle = null;

        cutText = null;
        colorText = null;
        clarityText = null;

        pincodeText = null;
        checkPincodeButton2 = null;
        notifyButton = null;

        addToCartButton2 = null;
        addToCartButton = null;

        readyToShipText = null;
        descriptionView = null;
        deliveryNoteText = null;

        caratText = null;
        finalPriceText = null;
        priceText = null;
        offerText = null;

        imageNoteText = null;

        detailFooterPanel = null;
        tagsLayout = null;
        similarProductsLayout = null;
        bottomSheetParent = null;
        certificationLayout = null;

        deliveryInfoLayout = null;
        buyNowLayout = null;
        pincodeSection = null;
        metalPanel = null;
        readyToShipLayout = null;
        detailsPanel = null;
        bottomPart = null;
        tryAtHomeLayout = null;

        bottomLayout = null;
        bannerLayoutTwo = null;
        bannerLayout = null;
        dimOverlay = null;
        shareIcon = null;
        overlayFrame = null;
        engraveOptions = null;
        headerPanel = null;
        brandText = null;
        deliveryDateText = null;
        arrowIcon = null;

        arrowView = null;
        bottomLayout2 = null;
        detailsLayout = null;
        anchorLayout = null;

        deliveryText = null;
        badgeText = null;
        bottomLayout3 = null;
        mainLayout = null;
        attributeAdapter = null;
        customizeFragment = null;
        closeIcon = null;
        dialogFragment = null;
        loadingText = null;
        parentProductFragment = null;
        storeMapList = null;
        handler = null;
        loadingDialog3 = null;
        onAvailabilityCallback = null;
        onAddressCallback = null;
        tahCallback = null;
        onWishlistCallback = null;
        onPriceCallback = null;
        notifyCallback = null;
        onSkuCallback = null;
        onFeedbackCallback = null;
        onInventoryCallback = null;
        onSizeCallback = null;
        onEmiCallback = null;
        onTahCallback = null;
        onCartCallback = null;
        onReviewCallback = null;
        onPincodeCallback = null;
        cartIdCallback = null;
        fragment = null;
        if (certificationRecycler != null && recyclerScrollListener != null) {
            certificationRecycler.e1(recyclerScrollListener);
        }
        recyclerScrollListener = null;
    }

    /**
     * Offline, a network prompt is shown and a refresh retries with the same sku, leadId and lpid.
     * The callback is kept in onPriceCallback until releaseResources() clears it.
     */
    private void fetchTahData(final String sku, final String leadId, final String lpid) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            onPriceCallback = new ApiRequests.ResponseCallback() {
                @Override
                public void onSuccess(retrofit2.t response) {
                    // The response can arrive after the screen has gone away, so views are touched
                    // only past this check.
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) return;
                    // Icons are switched a short moment after the request succeeds
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again, because the fragment can go away during the 400 ms
                            // delay.
                            if (AppUtils.isFragmentUnavailable(activity, fragment)) return;
                            closeIcon.setVisibility(View.GONE);
                            wishlistButton.setVisibility(View.VISIBLE);
                            backIcon.setVisibility(View.GONE);
                            wishlistButton.setEnabled(true);
                        }
                    }, 400L);
                    // The sku is stored only on success, and the activity's count refresh follows
                    // it.
                    AppUtils.storeSku(getContext(), sku);
                    ((CLBaseActivity) activity).refreshCount();
                }

                @Override
                public void onError(retrofit2.t response, retrofit2.b call) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) return;
                    AppUtils.showResponseError(activity, response.d());
                    // Error and failure end in the same icon state: close hidden, back shown.
                    closeIcon.setVisibility(View.GONE);
                    backIcon.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailure(Throwable t) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) return;
                    closeIcon.setVisibility(View.GONE);
                    backIcon.setVisibility(View.VISIBLE);
                }
            };
            // The argument order here is leadId, sku, lpid, which differs from this method's own
            // parameter order.
            ApiRequests.fetchFilterData(onPriceCallback, leadId, sku, lpid);
        } else {
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    fetchTahData(sku, leadId, lpid);
                }
            });
        }
    }

    /**
     * preferences must be non-null here, because getString is called on it without a check.
     */
    private void addToTahCart(final String leadId, final String sku, final HashMap<String, Object> analyticsMap) {
        // "0" is the default used when no pincode is stored.
        String pin = preferences.getString("pincode", "0");
        String email = UserPreferences.Companion.peekInstance().getEmail();
        String mobile = UserPreferences.Companion.peekInstance().getPhone();
        // "0" means no pincode has been saved yet
        if (pin.equals("0")) {
            // The request is sent with a null pincode rather than the "0" placeholder.
            pin = null;
        }
        if (NetworkUtils.isNetworkAvailable(activity)) {
            ApiRequests.addToTahCart(new ApiRequests.ResponseCallback<TahCartModel>() {
                @Override
                public void onSuccess(retrofit2.t<TahCartModel> response) {
                    // Only activity liveness is checked here, not the fragment.
                    if (!AppUtils.isActivityAlive(activity)) return;
                    // progressDialog is dismissed on every outcome: success, error and failure
                    // alike.
                    AppUtils.dismissDialog(progressDialog);
                    TahCartModel model = response.a();
                    // On success the cart result is handled before the cart screen is opened.
                    if (model != null && model.getStatus() != null && model.getStatus().isSuccess()) {
                        handleTahCart(model, analyticsMap);
                        openTahCart();
                    } else if (model != null && model.getStatus() != null && AppUtils.isNotBlank(model.getStatus().getMessage())) {
                        com.symelix.android.mvvm.util.AppUtils.ignoreTrackingEventAlt("Success", "Tah Cart added ---> Error");
                        AppUtils.showToast(activity, model.getStatus().getMessage());
                    }
                }

                @Override
                public void onError(retrofit2.t<TahCartModel> response, retrofit2.b call) {
                    // The caller's map is modified and tracked before the liveness check, so the
                    // event is sent even if the activity is gone.
                    if (analyticsMap != null) {
                        analyticsMap.put("TAH_SKUState", "Unknown");
                        AnalyticsTracker.trackEventWithPrefix(activity, new TrackingEvent(AnalyticsEvent.ClickButtonOnPD, analyticsMap), "TAH");
                    }
                    if (!AppUtils.isActivityAlive(activity)) return;
                    AppUtils.dismissDialog(progressDialog);
                }

                @Override
                public void onFailure(Throwable t) {
                    if (!AppUtils.isActivityAlive(activity)) return;
                    AppUtils.dismissDialog(progressDialog);
                }
            }, pin, leadId, sku, email, mobile);
        } else {
            // Offline, a refresh retries with the same leadId, sku and analytics map.
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    addToTahCart(leadId, sku, analyticsMap);
                }
            });
        }
    }
}
