package com.symelix.android.Fragments;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.symelix.android.DialogFragments.ChangePincodeDialogFragment;
import com.symelix.android.Interface.BackPressListener;
import com.symelix.android.Interface.DismissListener;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.Interface.RetryListener;
import com.symelix.android.R;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.LocationUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.Utils.PreferenceHelper;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.activity.ShoppingCartActivity;
import com.symelix.android.adapter.BuyOptionsAdapter;
import com.symelix.android.adapter.CertificationAdapter;
import com.symelix.android.adapter.DetailsAdapter;
import com.symelix.android.adapter.FullScreenImageAdapter;
import com.symelix.android.adapter.ReadyToShipAdapter;
import com.symelix.android.adapter.StoreAdapter;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.custom_components.viewpagerindicator.CirclePageIndicator;
import com.symelix.android.models.ProductDetailModel.DynamicInventoryTnCModel;
import com.symelix.android.models.ProductDetailModel.Images;
import com.symelix.android.models.ProductDetailModel.PincodeFeaturesItemModel;
import com.symelix.android.models.ProductDetailModel.PincodeFeaturesModel;
import com.symelix.android.models.ProductDetailModel.ProductDetailModel;
import com.symelix.android.models.StoreLocatorModel.StoreMapModel;
import com.symelix.android.models.TryAtHomeModel.TAHStatus;
import com.symelix.android.mvvm.emi.view.fragments.product.EmiDetailFragment;
import com.symelix.android.mvvm.emi.view.fragments.product.EmiPincodeFragment;
import com.symelix.android.mvvm.product.customize.view.ProductCustomizeFragment;
import com.symelix.android.mvvm.product.store.model.AvailableStoresResponse;
import com.symelix.android.mvvm.product.store.model.PDAvailStoreInfo;
import com.symelix.android.mvvm.profileCompletionForm.view.ProfileCompletionFragment;
import com.symelix.android.mvvm.reviewsratings.view.BaseProductDetailFragment;
import com.symelix.android.mvvm.reviewsratings.view.ReadReviewsFragment;
import com.symelix.android.mvvm.reviewsratings.view.ReviewActionListener;
import com.symelix.android.mvvm.reviewsratings.view.ReviewsRatingsView;
import com.symelix.android.mvvm.reviewsratings.view.WriteReviewListener;
import com.symelix.android.mvvm.sizeguide.view.fragments.SizeGuideFragment2;
import com.symelix.android.mvvm.storepickup.view.fragments.EnterPincodeFragment;
import com.symelix.android.mvvm.tah.tahCart.view.fragment.TahCartFragment;
import com.symelix.android.mvvm.tahlive.model.TahLiveDialogModel;
import com.symelix.android.mvvm.tahlive.view.TahLiveDialogFragment;
import com.symelix.android.mvvm.util.UserPreferences;
import com.symelix.android.mvvm.util.repos.SymelixRepository;
import com.symelix.android.mvvm.util.view.CustomViewPager;
import com.google.android.material.textfield.TextInputLayout;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Product detail screen. It implements many listener interfaces, so adapters, dialogs, child
 * fragments and location updates all report back to this one instance.
 */
public class ProductDetailFragment extends BaseFragment implements
        CertificationAdapter.CertificationListener, RetryListener,
        FullScreenImageAdapter.FullScreenImageListener,
        ReadyToShipAdapter.ReadyToShipSelectionListener, DismissListener, ChangePincodeDialogFragment.PincodeListener, BackPressListener, ViewTreeObserver.OnGlobalLayoutListener, EnterPincodeFragment.EnterPincodeCallback,
        BuyOptionsAdapter.BuyOptionListener, StoreAdapter.StoreActionListener, LocationUtils.LocationListener2, WriteReviewListener, ReviewActionListener {

    /**
     * Static, so the value is shared by every instance of this fragment, not kept per screen.
     */
    public static boolean customizePageOpen;
    TextView productNameText;
    LinearLayout metalPanel;
    Bundle arguments;
    LinearLayout detailsPanel;
    private boolean isCheckingPincode;
    LinearLayout featuresContainer;
    String estimatedDeliveryDate;
    LinearLayout readyToShipLayout;
    String sellerName;
    LinearLayout certificationLayout;
    ImageView closeIcon;
    FrameLayout contentFrame;
    LinearLayout similarProductsLayout;
    private ChangePincodeDialogFragment changePincodeDialog;
    TextView loadingText;
    LinearLayout detailsLayout;
    TextView badgeText;
    LinearLayout bottomPart;
    private SymelixRepository repository;
    LinearLayout notifyPanel;
    ProductDetailFragment instance;
    com.squareup.otto.b eventBus;
    LinearLayout buyNowLayout;
    androidx.appcompat.app.d activity;
    LinearLayout deliveryInfoLayout;
    private View divider;
    String productKey;
    LinearLayout storeButtonsLayout;
    private androidx.appcompat.app.c alertDialog;
    private View dividerMiddle;
    ViewPager imagePager;
    LinearLayout deliveryLayout;
    String category;
    private View dividerBottom;
    CustomViewPager viewPager;
    LinearLayout tryAtHomeLayout;
    private boolean contentViewLogged;
    private TextView storeNameText;
    CirclePageIndicator pageIndicator;
    RelativeLayout sizeGuideLayout;
    private ApiRequests.ResponseCallback onSkuCallback;
    private TextView storeAddressText;
    CirclePageIndicator imageIndicator;
    RelativeLayout returnLayout;
    private ApiRequests.ResponseCallback onSizeCallback;
    private TextView storeListTitle;
    ProductDetailModel productDetail;
    RelativeLayout zoomLayout;
    private ApiRequests.ResponseCallback onAddressCallback;
    private TextView storeAddressText2;
    NestedScrollView scrollView;
    private ApiRequests.ResponseCallback onPincodeCallback;
    private TextView deliveryEstimateText;
    EditText notifyEmailInput;
    View deliveryInfoSection;
    private ApiRequests.ResponseCallback onInventoryCallback;
    private TextView storeCallbackText;
    EditText notifyMobileInput;
    private FrameLayout imageFrame;
    private ApiRequests.ResponseCallback onEmiCallback;
    private TextView liveCallText;
    EditText pincodeEditText;
    private int pivotX;
    private ApiRequests.ResponseCallback onCartCallback;
    private LinearLayout storeSelectLayout;
    int screenWidth;
    private int pivotY;
    private ApiRequests.ResponseCallback onPriceCallback;
    private Button checkPincodeButton;
    int screenHeight;
    private float scaleX;
    private ApiRequests.ResponseCallback notifyCallback;
    private Button checkPincodeButton2;
    SharedPreferences sessionManager;
    private float scaleY;
    private ApiRequests.ResponseCallback onFeedbackCallback;
    private EditText pincodeEditText2;
    PreferenceHelper preferenceHelper;
    HashMap<String, String> analyticsStrings;
    private ApiRequests.ResponseCallback onReviewCallback;
    private TextInputLayout pincodeInputLayout;
    Bundle extras;
    private boolean isDeliveryAvailable;
    private ApiRequests.ResponseCallback onWishlistCallback;
    String itemKey;
    TextView caratText;
    private LinearLayout deliveryYesLayout;
    private ApiRequests.ResponseCallback onShareCallback;
    TextView colorText;
    private LinearLayout deliveryNoLayout;
    private ApiRequests.ResponseCallback onTahCallback;
    RecyclerView colorRecycler;
    TextView addToCartButton;
    private TextView deliveryDateText;
    private ApiRequests.ResponseCallback onCertificateCallback;
    RecyclerView similarProductsList;
    TextView addToCartButton2;
    private TextView finalPriceText;
    private ApiRequests.ResponseCallback onAvailabilityCallback;
    private String autoLocatedPincode;
    RecyclerView certificationRecycler;
    TextView clarityText;
    private ImageView productImage;
    ProductDetailFragment fragment;
    RecyclerView featureRecycler;
    TextView cutText;
    private ImageView buyOptionsPincodeImage;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    RecyclerView readyToShipList;
    TextView heightText;
    private View tahTooltipPopup;
    private RecyclerView.u recyclerScrollListener;
    ReviewsRatingsView reviewsView;
    RecyclerView buyOptionsList;
    TextView depthText;
    private View arrowView;
    PopupWindow popupTooltip;
    RecyclerView storeList;
    TextView descriptionView;
    LinearLayout tahPopupContent;
    PopupWindow pincodePopup;
    ImageView backIcon;
    TextView mrpTaxView;
    LinearLayout buyNowContainer;
    ImageView wishlistButton;
    TextView carbonText;
    LinearLayout deliveryMessageLayout;
    ImageView shareIcon;
    TextView offerText;
    PincodeFeaturesModel pincodeFeatures;
    ImageView cartIcon;
    TextView brandText;
    DetailsAdapter detailsAdapter;
    Boolean fromSearch;
    ImageView readyToShipToggle;
    TextView priceText;
    Boolean wishlistFlag;
    ImageView certificationToggle;
    TextView certificationTitle;
    TextView expectedDateText;
    AppCompatImageView tahTooltip;
    TextView certificateTitle;
    TextView checkDeliveryOptionText;
    RelativeLayout tahLayout;
    AppCompatImageView tahLiveIcon;
    TextView certificateDescText;
    TextView tahTooltipText;
    HashMap<String, String> productAttributes;
    TextView clarityGradeText;
    TextView sellerText;
    HashMap<String, ArrayList<String>> analyticsListParams;
    TextView colorGradeText;
    TextView deliveryText2;
    HashMap<String, Integer> analyticsIntParams;
    TextView similarProductsTitle;
    private boolean isLoggedInFlag;
    TextView changePincodeText;
    HashMap<String, ArrayList<Integer>> analyticsIntListParams;
    TextView rewardTitle;
    private boolean isPincodeVerified;
    LinearLayout liveCallLayout;
    TextView priceLabel;
    TextView rewardCta;
    private RelativeLayout readyToShipHeader;
    LinearLayout storeInfoLayout;
    TextView discountText;
    TextView readyToShipDescription;
    private RelativeLayout certificationHeader;
    String gender;
    TextView skuText;
    TextView deliveryText;
    private FullScreenImageAdapter attributeAdapter;
    TextView ratingText;
    TextView showVtoText;
    private ProductCustomizeFragment customizeFragment;
    TextView reviewCountText;
    TextView buyNowText;
    boolean validPincode;
    boolean inProgress = false;
    boolean isDeliveryChecked = false;
    private boolean firstLoad = true;
    boolean isExpanded = false;
    /**
     * -1 is the starting value for these indices, before any position is set.
     */
    private int activeCertificateIndex = -1;
    private int certificateIndex = -1;
    private int pendingPagerPosition = -1;
    String lastPincode = "";
    int pageState = 0;
    ArrayList<StoreMapModel> stores = new ArrayList<>();
    Handler handler = new Handler();
    Boolean isTahEnabled;
    Boolean isTahLive;
    boolean isPopupShown;
    HashMap<String, Object> analyticsParams;
    private TahLiveDialogModel tahLiveDialog;
    private int tahLiveVisitCount;
    private boolean isLoading;
    String shippingDay;
    Boolean isStoreAvailable;
    private boolean isStorePickup;
    private int selectedPosition;
    private String cachedLocation;
    private StoreAdapter optionsAdapter;
    private AvailableStoresResponse availableStores;
    private double userLatitude;
    private double userLongitude;
    String requestSource;
    String requestSubSource;

    /**
     * Defaults are set here rather than on the fields. The boxed Booleans start as FALSE so they
     * are not null when first unboxed.
     */
    public ProductDetailFragment() {
        Boolean falseValue = Boolean.FALSE;
        isTahEnabled = falseValue;
        isTahLive = falseValue;
        isPopupShown = false;
        analyticsParams = new HashMap<>();
        tahLiveDialog = null;
        tahLiveVisitCount = 0;
        isLoading = false;
        shippingDay = "";
        isStoreAvailable = falseValue;
        isStorePickup = false;
        selectedPosition = -1;
        cachedLocation = "";
        optionsAdapter = null;
        availableStores = null;
        userLatitude = -1.0;
        userLongitude = -1.0;
        requestSource = "";
        requestSubSource = "";
    }

    /**
     * Returns silently when any level of the store data is missing, leaving the previous store
     * text on screen.
     */
    private void showStoreInfo(ProductDetailModel item) {
        if(item == null || item.getStoreDetails() == null || item.getStoreDetails().getAvailStoreInfo()==null) return;
        PDAvailStoreInfo info = item.getStoreDetails().getAvailStoreInfo();
        storeNameText.setText(info.getStoreName());
        storeAddressText.setText(info.getStoreAddress());
        checkPincodeButton.setText(info.getButtonText());
        AppUtils.setHtmlText(storeCallbackText, info.getCallbackText());
    }

    /**
     * Only the look changes; the button's enabled state and click listener are left as they were.
     */
    private void disableCheckPincodeButton() {
        checkPincodeButton.setBackgroundResource(R.drawable.round_cornered_disabled_button);
        checkPincodeButton.setTextColor(Color.parseColor("#939393"));
    }

    private void toggleTahSection(boolean show) {
        if (show) {
            tryAtHomeLayout.setVisibility(View.VISIBLE);
            addToCartButton2.setVisibility(View.GONE);
            // Both buttons and the try-at-home layout share this one LayoutParams object, so a
            // width set here applies to all three. For example, a 1080 px wide screen gives each
            // 540 px. addToCartButton2 is hidden first, so only the try-at-home layout and
            // addToCartButton share the row.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) addToCartButton2.getLayoutParams();
            layoutParams.width = AppUtils.getScreenWidth(activity) / 2;
            tryAtHomeLayout.setLayoutParams(layoutParams);
            addToCartButton.setLayoutParams(layoutParams);
            // The try-at-home visit count is bumped only when the section is shown outside a load,
            // so refreshing the page does not add to it.
            if (!isLoading) incrementTahLiveVisitCount();
        } else {
            tryAtHomeLayout.setVisibility(View.GONE);
            if (pincodePopup != null && pincodePopup.isShowing()) {
                pincodePopup.dismiss();
            }
        }
    }

    /**
     * A new adapter replaces the old one on each call, so the list always shows just the items
     * passed in.
     */
    private void showPincodeFeatures(ArrayList<PincodeFeaturesItemModel> items) {
        BuyOptionsAdapter buyOptionsAdapter = new BuyOptionsAdapter(activity, items, false, productKey);
        buyOptionsAdapter.setListener(this);
        buyOptionsList.setAdapter(buyOptionsAdapter);
    }

    private void fetchAvailableStores(String pincode, boolean retryCheckboxInput) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            secondaryDialog = AppUtils.showProgressDialog(activity, "Please wait Loading", progressDialog);
            // The callback is held in a field while the request is in flight. The progress dialog
            // is dismissed on all three outcomes so it never stays on screen.
            onAvailabilityCallback = new ApiRequests.ResponseCallback() {
                @Override
                public void onFailure(Throwable t) {
                    AppUtils.dismissDialog(secondaryDialog);
                    Log.d("PVN", "fetchAvailableStores.onFailure");
                }

                @Override
                public void onFail(retrofit2.t response, retrofit2.b call) {
                    AppUtils.dismissDialog(secondaryDialog);
                    Log.d("PVN", "fetchAvailableStores.onFail");
                }

                @Override
                public void onSuccess(retrofit2.t response) {
                    AppUtils.dismissDialog(secondaryDialog);
                    Log.d("PVN", "fetchAvailableStores.onSuccess");
                    // availableStores is replaced only by a non-null body of the expected type.
                    // Otherwise the previous value stays and no store update or focus request
                    // happens.
                    if ((response.a() != null) && response.a() instanceof AvailableStoresResponse) {
                        availableStores = (AvailableStoresResponse) response.a();
                        handleStoreAvailability(availableStores);
                        // Focus moves back to the button only when the caller asked for the retry
                        // behaviour.
                        if (retryCheckboxInput) requestFocusOnButton(true);
                    }
                }
            };
            ApiRequests.fetchAvailableStores(productDetail.base_sku, pincode, onAvailabilityCallback);
        } else {
            // Retry once the network is back
            setHandler(() -> showErrorMessage(pincode, retryCheckboxInput));
        }
    }

    /**
     * The SKU and product details travel as arguments; the review-present flag is added only when
     * a product is loaded.
     */
    private void openReadReviews(String articleSku) {
        Fragment reviewsFragment = ReadReviewsFragment.Companion.newInstance(this, this);
        Bundle reviewsArgs = new Bundle();
        reviewsArgs.putString("read_reviews_sku", articleSku);
        reviewsArgs.putString("productName", productDetail.name);
        reviewsArgs.putString("productImageUrls", productDetail.getImageUrls());
        reviewsArgs.putString("productScreenTitle", productDetail.name);
        reviewsArgs.putParcelable("read_write_review_config", productDetail.ratingsReviewsStaticContent);

        if (productDetail != null) {
            reviewsArgs.putBoolean("read_reviews_present", productDetail.review_present);
        }

        reviewsFragment.setArguments(reviewsArgs);
        // The reviews screen replaces whatever child fragment is in the reviews container.
        AppUtils.replaceChildFragment(R.id.reviews_ratings_layout, reviewsFragment, this, null, false);
    }


    /**
     * valueToSum is sent as the content id, and orderId as the description.
     */
    private void logStoreButtonClicked(
            String valueToSum,
            int numItems,
            String currency,
            String orderId
    ) {
        com.facebook.appevents.o facebookLogger = com.facebook.appevents.o.g(getContext());
        Bundle params = new Bundle();
        params.putString("fb_content_type", "product");
        params.putString("fb_description", orderId);
        params.putString("fb_content_id", valueToSum);
        params.putString("fb_currency", currency);
        facebookLogger.d("StoreButtonClicked", numItems, params);
    }

    private void checkPincode(String pincode, boolean retryCheckboxInput) {
        // An invalid pincode stops here, before any network call or focus change.
        if (!AppUtils.isValidPincode(pincode)) {
            showInvalidPincode();
            return;
        }

        // The store lookup runs for every valid pincode, even an unchanged one. The edit text
        // update and onPincodeSubmit run only when isValueDifferent reports a change, so
        // resubmitting the same pincode does not trigger a second submit.
        fetchAvailableStores(pincode, retryCheckboxInput);
        boolean isDiffPincode = isValueDifferent(pincode);
        Log.d("PVN", "==========> Is Different Pincode ?" + isDiffPincode);
        if (isDiffPincode) {
            Log.d("PVN", "==========> Different Pincode");
            pincodeEditText.setText(pincode);
            onPincodeSubmit();
        }

        pincodeEditText2.clearFocus();
    }

    private void openEmiFragment(String emiType) {
        // Open popups are dismissed first so they do not remain over the new screen.
        dismissPopups();
        trackEmiClick(getContext(), emiType);
        Bundle args = new Bundle();
        args.putInt("fragment_id", getId());
        args.putString("emi_type", emiType);
        args.putString("combined_sku", productKey);

        androidx.fragment.app.q0 fragmentTransaction = getActivity().getSupportFragmentManager().p();

        Fragment emiFragment;
        String tag;

        // With a stored pincode the EMI details open directly; without one, the pincode entry
        // screen opens first. The class simple name doubles as the fragment tag, so either screen
        // can be looked up by class.
        if (AppUtils.hasPincode(getContext())) {
            emiFragment = new EmiDetailFragment();
            tag = EmiDetailFragment.class.getSimpleName();
        } else {
            emiFragment = new EmiPincodeFragment();
            tag = EmiPincodeFragment.class.getSimpleName();
        }

        fragmentTransaction.g(BaseProductDetailFragment.class.getSimpleName());
        fragmentTransaction.w(4097);
        emiFragment.setEnterTransition(new androidx.transition.m());
        emiFragment.setExitTransition(new androidx.transition.m());

        emiFragment.setArguments(args);

        fragmentTransaction.r(R.id.container, emiFragment, tag)
                .i();
    }

    /**
     * When an estimated date is known it is shown as a delivery date; otherwise the product's
     * shipping day is shown with the ships-by label.
     */
    private void updateDeliveryInfo() {
        if (productDetail != null) {
            if (AppUtils.isNotBlank(estimatedDeliveryDate)) {
                deliveryText.setText(activity.getResources().getString(R.string.delivery_by));
                deliveryDateText.setText(estimatedDeliveryDate);
            } else {
                deliveryText.setText(activity.getResources().getString(R.string.ships_by));
                deliveryDateText.setText(productDetail.shipping_day);
            }
            finalPriceText.setText(productDetail.final_price);
            ArrayList<Images> images = productDetail.images;
            // The image is loaded only when the product has images and a cached location string is
            // present.
            if (images != null && images.size() > 0 && AppUtils.isNotBlank(cachedLocation)) {
                AppUtils.loadImage(productImage, cachedLocation, false);
            }
        }
    }

    /**
     * With no stored country code the action counts as a first submit; otherwise it counts as an
     * update. The labels are kept for later requests and analytics.
     */
    private void updatePincodeSubmitLabel() {
        if (UserPreferences.getStoredCountryCode().equals("")) {
            requestSource = "Pincode Submit";
            requestSubSource = "SubmitPincode";
        } else {
            requestSource = "Pincode Updated";
            requestSubSource = "UpdatePincode";
        }
    }

    private void fetchInventoryTnc() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            progressDialog = AppUtils.showProgressDialog(activity, "Please wait ....", progressDialog);
            // Assigning the callback to a field keeps a reference to it for the lifetime of the
            // request.
            ApiRequests.fetchInventoryTerms(onTahCallback = new ApiRequests.ResponseCallback<DynamicInventoryTnCModel>() {
                @Override
                public void onFailure(Throwable t) {
                    // Each outcome first checks that the fragment is still available, so a
                    // response that arrives after the screen is gone touches no views.
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                    if (!AppUtils.isActivityAlive(activity)) {
                        AppUtils.dismissDialog(progressDialog);
                    }
                }

                @Override
                public void onFail(retrofit2.t response, retrofit2.b call) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                    if (response != null) {
                        if (!AppUtils.isActivityAlive(activity)) {
                            return;
                        }
                        AppUtils.dismissDialog(progressDialog);
                        String errorMessage = AppUtils.getErrorMessageFromResponse(activity, response.d());
                        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onSuccess(retrofit2.t<DynamicInventoryTnCModel> response) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                    if (response != null) {
                        if (!AppUtils.isActivityAlive(activity)) {
                            return;
                        }
                        AppUtils.dismissDialog(progressDialog);
                        DynamicInventoryTnCModel data = response.a();
                        showTermsDialog(activity, data);
                    }
                }
            });
        } else {
            // When offline, the refresh action calls this method again from the start, including
            // the network check.
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    fetchInventoryTnc();
                }
            });
        }
    }

    private void openProfileCompletionForm() {
        Bundle bundle = new Bundle();
        bundle.putString("source_page_name", " PDP Widget");

        Fragment fragment = new ProfileCompletionFragment();
        fragment.setArguments(bundle);
        AppUtils.addFragmentWithName(
                activity,
                R.id.container,
                fragment,
                R.animator.slide_in_right,
                R.animator.slide_out_left,
                R.animator.slide_in_left,
                R.animator.slide_out_right,
                "profileCompletionForm",
                true
        );
    }

    /**
     * Does nothing when the pincode model or its tah_status is null. It reads productDetail
     * without checking it, so the product must already be loaded. TAH only counts as enabled when
     * getTahEnabled() is exactly 1; null or any other value takes the outer else branch.
     */
    private void updateTahStatus(PincodeFeaturesModel pincode) {
        if (pincode != null && pincode.tah_status != null) {
            if (productDetail.getTahConfig() != null && productDetail.getTahConfig().getTahEnabled() != null
                    && productDetail.getTahConfig().getTahEnabled() == 1) {
                // Available and at the location: the try-at-home section is hidden and both cart
                // buttons share the row at full opacity.
                if (pincode.tah_status.tah_availability && pincode.tah_status.tah_at_location) {
                    toggleTahSection(false);
                    // The same LayoutParams instance goes to both cart buttons, which split the
                    // row into two halves of the screen width.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) addToCartButton2.getLayoutParams();
                    params.width = AppUtils.getScreenWidth(activity) / 2;
                    addToCartButton2.setLayoutParams(params);
                    addToCartButton.setLayoutParams(params);
                    addToCartButton2.setVisibility(View.VISIBLE);
                    addToCartButton2.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                    addToCartButton2.setAlpha(1.0f);
                } else if (pincode.tah_status.tah_availability && !pincode.tah_status.tah_at_location) {
                    if (pincode.tah_status.tah_live) {
                        TAHStatus status = pincode.tah_status;
                        if (status != null) {
                            setTahLiveVisible(TahLiveDialogFragment.Companion.shouldShow(status.tah_at_pincode, false));
                        }
                        toggleTahSection(true);
                    } else {
                        toggleTahSection(false);
                        addToCartButton2.setVisibility(View.VISIBLE);
                        addToCartButton2.setAlpha(0.3f);
                    }
                } else if (!pincode.tah_status.tah_availability) {
                    addToCartButton2.setVisibility(View.GONE);
                    if (pincode.tah_status.tah_live) {
                        TAHStatus status = pincode.tah_status;
                        if (status != null) {
                            setTahLiveVisible(TahLiveDialogFragment.Companion.shouldShow(status.tah_at_pincode, false));
                        }
                        toggleTahSection(true);
                    } else {
                        addToCartButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                }
            } else {
                addToCartButton2.setVisibility(View.GONE);
                if (pincode.tah_status.tah_live) {
                    TAHStatus status = pincode.tah_status;
                    if (status != null) {
                        setTahLiveVisible(TahLiveDialogFragment.Companion.shouldShow(status.tah_at_pincode, false));
                    }
                    toggleTahSection(true);
                } else {
                    addToCartButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
            // The click listener and analytics run after every branch, but only once a TAH status
            // exists.
            addToCartButton2.setOnClickListener(this);
            updateTahAnalytics(pincode.tah_status, false);
        }
    }

    private void openRegisterFromProfile() {
        // The flag is saved before the login screen opens. For a host other than these two
        // activities, only the flag is set.
        sessionManager.edit().putBoolean("showProfileCompletionPage", true).apply();
        if (activity instanceof MainActivity) {
            Fragment fragment = ((MainActivity) activity).getLoginFragment();
            Bundle bundle = new Bundle();
            bundle.putString("OpenRegister", "OpenRegister");
            fragment.setArguments(bundle);
            AppUtils.addFragmentTransaction(activity, R.id.container, fragment,
                    R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null);
        } else if (activity instanceof ShoppingCartActivity) {
            Fragment fragment = ((ShoppingCartActivity) activity).getLoginFragment();
            Bundle bundle = new Bundle();
            bundle.putString("OpenRegister", "OpenRegister");
            fragment.setArguments(bundle);
            AppUtils.addFragmentTransaction(activity, R.id.container, fragment,
                    R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null);
        }
    }

    /**
     * Does nothing when try-on is disabled. Otherwise it clears the shared customize flag, logs
     * the click, then opens the size guide for the current SKU, gender and product type.
     */
    private void openSizeGuide(boolean isTryOnEnabled) {
        if (isTryOnEnabled) {
            customizePageOpen = false;
            putAllAnalyticsParams();
            AnalyticsTracker.trackEvent(
                    activity,
                    new TrackingEvent(AnalyticsEvent.CLICK_SIZE_GUIDE_CUSTOMIZE, analyticsParams),
                    "PDP"
            );
            Fragment sizeGuideFragment = new SizeGuideFragment2();
            Bundle args = new Bundle();
            args.putString("sku", productKey);
            args.putString("gender", gender);
            args.putString("type", productDetail.getProductType());
            sizeGuideFragment.setArguments(args);
            AppUtils.addFragmentWithName(activity, R.id.container, sizeGuideFragment, 0, 0, 0, 0, "sizeGuideFragment", true);
        }
    }

    /**
     * Returns null when the product has no TAH live config; otherwise the dialog matching
     * availability.
     */
    private TahLiveDialogModel getTahLiveDialogModel(boolean available) {
        if (productDetail.getTahLiveConfig() != null) {
            if (available) {
                return productDetail.getTahLiveConfig().getAvailableDialog();
            } else {
                return productDetail.getTahLiveConfig().getUnavailableDialog();
            }
        }
        return null;
    }

    /**
     * The try-at-home cart is added under a fixed tag, so later lookups by that tag find it.
     */
    private void openTahCart() {
        Fragment tahCartFragment = new TahCartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TahEnterMode", "PD ATC");
        tahCartFragment.setArguments(bundle);
        AppUtils.addFragmentTransaction(activity, R.id.container, tahCartFragment,
                R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, "isTryAtHomeCartFragment");
    }
}
