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
import com.symelix.android.activity.MainActivity;
import com.symelix.android.activity.ShoppingCartActivity;
import com.symelix.android.adapter.BuyOptionsAdapter;
import com.symelix.android.adapter.CertificationAdapter;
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
import com.symelix.android.mvvm.util.repos.SymelixRepository;
import com.symelix.android.mvvm.util.view.CustomViewPager;
import com.google.android.material.textfield.TextInputLayout;
import java.util.ArrayList;
import java.util.HashMap;
import android.content.Context;
import android.location.Location;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.ProductDetailModel.CertificationModel;
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource;
import com.symelix.android.mvvm.product.store.model.PDStoreConfigWrapper;
import com.symelix.android.mvvm.product.store.model.StoreInfo;
import com.symelix.android.mvvm.product.store.view.fragment.ViewAllStoresFragment;
import com.symelix.android.mvvm.ratingsreviews.view.RatingsReviewsFragment;
import com.symelix.android.mvvm.reviewsratings.model.apimodel.WriteReviewsContent;
import com.symelix.android.mvvm.reviewsratings.view.ReviewsClickListener;
import com.symelix.android.mvvm.util.CommonUtils;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.symelix.android.mvvm.util.repos.AnalyticsRepository;
import com.facebook.appevents.AppEventsLogger;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import com.symelix.android.Utils.CustomLinearLayoutManager;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.models.cartModel.CartModel;
import com.symelix.android.mvvm.tah.tahCart.model.TahCartModel;
import com.symelix.android.mvvm.tah.tahCart.model.TahCartProducts;
import com.symelix.android.mvvm.tah.tahCart.model.TahCartWidgetModel;
import com.symelix.android.mvvm.tahlive.viewmodel.TahLiveDlgViewModel;
import com.symelix.android.mvvm.util.EventLogger;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.helpers.FreshchatHelper;
import retrofit2.Call;
import retrofit2.Response;
import androidx.core.content.ContextCompat;
import com.symelix.android.models.ClaimGiftModel.Status;
import com.symelix.android.models.ProductDetailModel.NotifyModel;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import androidx.viewpager.widget.PagerAdapter;
import com.symelix.android.Utils.AppDatabaseHelper;
import com.symelix.android.adapter.ProductDetailsHeaderAdapter;
import com.symelix.android.adapter.SimilarProductsAdapter;
import com.symelix.android.adapter.TagsAdapter;
import com.symelix.android.adapter.TestimonialPagerAdapter;
import android.content.Intent;
import android.text.TextUtils;
import com.symelix.android.Events.CriteoTracker;
import com.symelix.android.Events.MessageEvent;
import com.symelix.android.Events.RtbHandler;
import com.symelix.android.models.cartModel.CartIdModel;
import com.symelix.android.mvvm.emi.model.EmiOption;
import com.symelix.android.mvvm.product.store.model.StoreAvailabilityInfo;
import com.symelix.android.mvvm.util.LogUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import android.database.Cursor;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import com.symelix.android.Utils.AppConstants.AnalyticsEvents;
import com.symelix.android.models.ProductDetailModel.SimilarProductModel;
import com.symelix.android.models.ProductDetailModel.TestimonialModel;
import com.symelix.android.models.ProductDetailModel.VariantDataModel;
import com.symelix.android.mvvm.util.UserPropertyUtils;
import android.app.Activity;
import android.net.Uri;
import android.view.animation.BounceInterpolator;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.symelix.android.performance.PerformanceMonitor;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import androidx.fragment.app.FragmentManager;
import com.symelix.android.Interface.ActionListener;
import com.symelix.android.Utils.TabLayoutPagerBinder;
import com.symelix.android.adapter.TncPagerAdapter;
import com.symelix.android.custom_components.pagerSlidingTabStrip.PagerSlidingTabStrip;
import com.symelix.android.models.ProductDetailModel.DynamicInventoryTnCTermsModel;
import com.symelix.android.models.ProductDetailModel.FooterBannerModel;
import com.symelix.android.mvvm.product.store.model.ProductInfo;
import com.symelix.android.mvvm.product.store.model.VariantsModel;
import com.symelix.android.mvvm.product.store.view.fragment.StorePdtVariantsFragment;
import com.symelix.android.mvvm.wishlist.view.fragment.WishlistFragment;
import com.google.android.material.tabs.TabLayout;
import java.util.Calendar;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.symelix.android.Events.SearchEvent;
import com.symelix.android.Utils.CardPageTransformer;
import com.symelix.android.analytics.ConversionEvent;
import com.symelix.android.models.ProductDetailModel.ProductDetails;
import com.symelix.android.mvvm.util.ExtensionsKt;
import com.squareup.otto.Subscribe;
import java.util.Map;
import android.view.Menu;
import com.squareup.otto.Bus;
import com.symelix.android.Utils.BusProvider;
import com.rudderstack.android.sdk.core.RudderClient;
import android.annotation.SuppressLint;
import androidx.appcompat.app.AlertDialog;
import com.symelix.android.analytics.AnalyticsPage;

/**
 * The fragment is the listener it hands to its adapters, dialogs and child screens (buy options,
 * stores, certificates, ready-to-ship, pincode entry, reviews, location), and it is also
 * registered as the global layout listener of bottomPart, so one instance receives callbacks from
 * all of them and routes them through the methods below.
 */
public class ProductDetailFragment extends BaseFragment implements
        CertificationAdapter.CertificationListener, RetryListener,
        FullScreenImageAdapter.FullScreenImageListener,
        ReadyToShipAdapter.ReadyToShipSelectionListener, DismissListener, ChangePincodeDialogFragment.PincodeListener, BackPressListener, ViewTreeObserver.OnGlobalLayoutListener, EnterPincodeFragment.EnterPincodeCallback,
        BuyOptionsAdapter.BuyOptionListener, StoreAdapter.StoreActionListener, LocationUtils.LocationListener2, WriteReviewListener, ReviewActionListener {
    LinearLayout metalPanel;
    Bundle arguments;
    LinearLayout detailsPanel;
    /**
     * Set by showTahTooltip just before it builds the live tooltip popup; while it is true
     * showTahTooltip returns at once, so the popup is built at most once per fragment instance.
     */
    private boolean isCheckingPincode;
    LinearLayout featuresContainer;
    /**
     * Delivery date string from the product or from the latest pincode response; getDeliveryDate,
     * updateDeliveryInfo and the analytics builders prefer it over shipping_day when it is not
     * blank.
     */
    String estimatedDeliveryDate;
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
    LinearLayout buyNowLayout;
    LinearLayout deliveryInfoLayout;
    private View divider;
    /**
     * SKU of the product on screen; restoreArguments reads it from the "productSku" argument and
     * onSkuSelected replaces it whenever another variant or SKU is loaded.
     */
    String productKey;
    LinearLayout storeButtonsLayout;
    private androidx.appcompat.app.AlertDialog alertDialog;
    private Dialog loadingView, progressDialog;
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
    /**
     * Each ResponseCallback field holds the callback of the latest request of one kind, assigned
     * just before that request is sent. The names do not always follow the request:
     * onWishlistCallback carries the product detail load and onSizeCallback the wishlist add.
     * releaseResources nulls all of them.
     */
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
    /**
     * pivotX and pivotY hold the absolute pivot chosen by openCustomizeFragment and stored by
     * animateZoomIn; collapseOverlay reads the same pair so the customize panel shrinks back
     * toward the point it grew from.
     */
    private int pivotX;
    private ApiRequests.ResponseCallback onCartCallback;
    private LinearLayout storeSelectLayout;
    int screenWidth;
    private int pivotY;
    private ApiRequests.ResponseCallback onPriceCallback;
    private Button checkPincodeButton;
    int screenHeight;
    /**
     * Width fraction at which the customize zoom starts and the collapse ends;
     * openCustomizeFragment computes it from the customize button width, so the panel appears to
     * grow out of that button.
     */
    private float scaleX;
    private ApiRequests.ResponseCallback notifyCallback;
    private Button checkPincodeButton2;
    /**
     * Local database helper created in onViewCreated; it stores recently viewed SKUs, notify-me
     * records and try-at-home entries.
     */
    AppDatabaseHelper sessionManager;
    private float scaleY;
    private ApiRequests.ResponseCallback onFeedbackCallback;
    /**
     * String analytics attributes filled by sendProductAnalytics and trackProductView. With
     * analyticsIntParams, analyticsListParams and analyticsIntListParams it is created in
     * onViewCreated, copied into analyticsParams by putAllAnalyticsParams and nulled in
     * releaseResources, so tracking calls after onDestroy would see null maps.
     */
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
    /**
     * Pincode reported through onPincodeEntered(String); isAutoLocatedPincode compares it with the
     * store pincode field to decide whether stores are sorted by distance.
     */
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
    ReviewsRatingsView reviewsView;
    RecyclerView buyOptionsList;
    TextView depthText;
    private View arrowView;
    PopupWindow popupTooltip;
    RecyclerView storeList;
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
    /**
     * Body of the most recent fetchPincodeFeatures response; it may be null when the response had
     * no body.
     */
    PincodeFeaturesModel pincodeFeatures;
    ImageView cartIcon;
    TextView brandText;
    Boolean fromSearch;
    ImageView readyToShipToggle;
    TextView priceText;
    /**
     * Last value passed to animateButtonScale; true after a successful wishlist add, false while
     * the add animation plays.
     */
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
    /**
     * True while the sticky header is shown or sliding in; the scroll listener reads it so
     * showStickyHeader and hideStickyHeader each start only on a change of state.
     */
    private boolean stickyHeaderShown;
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
    /**
     * Becomes true once a wishlist id is known for the virtual try-on flow; setupTryAtHomeListener
     * opens the try-on app only while it is true, and createWishlist sets it when a new id
     * arrives.
     */
    boolean inProgress = false;
    boolean isDeliveryChecked = false;
    private boolean firstLoad = true;
    boolean isExpanded = false;
    /**
     * Index of the certificate whose popup onImageClicked last opened, or -1.
     * showCertificateDetail resets it to -1, so the next tap on any certificate takes the opening
     * branch again.
     */
    private int activeCertificateIndex = -1;
    /**
     * Index of the last tapped certificate; the arrow, the customize button and the variant
     * response read it, and the last two call showCertificateDetail only when it is above 0.
     */
    private int certificateIndex = -1;
    /**
     * Carousel page saved in onPause and restored in onResume, after which it is set back to -1,
     * the value meaning there is nothing to restore.
     */
    private int pendingPagerPosition = -1;
    String lastPincode = "";
    /**
     * Dialog source handed to TahLiveDialogFragment.show by showTahLiveDialog; setTahLiveConfig
     * sets it to the product or pincode source together with tahLiveDialog.
     */
    int pageState = 0;
    ArrayList<StoreMapModel> stores = new ArrayList<>();
    /**
     * Runs the delayed pincode refresh posted by schedulePincodeRefresh; onPause and onStop remove
     * every pending callback on it, and releaseResources nulls it.
     */
    Handler handler = new Handler();
    Boolean isTahEnabled;
    Boolean isTahLive;
    boolean isPopupShown;
    HashMap<String, Object> analyticsParams;
    /**
     * Dialog content chosen by setTahLiveConfig; showTahLiveDialog does nothing while it is null.
     */
    private TahLiveDialogModel tahLiveDialog;
    private int tahLiveVisitCount;
    /**
     * Set by incrementTahLiveVisitCount and not cleared in this class after the constructor, so
     * toggleTahSection raises the stored visit count at most once per fragment instance.
     */
    private boolean isLoading;
    String shippingDay;
    Boolean isStoreAvailable;
    private boolean isStorePickup;
    /**
     * Locale string read at view creation and saved again in onPause; onResume compares it with
     * the current locale and reloads the product when the two differ.
     */
    private String cachedLocation;
    private StoreAdapter optionsAdapter;
    /**
     * Last store availability response; setupStoreList redraws the store list from it when the
     * view is rebuilt, and resetStoreSearch clears it so an old result is not shown for a new
     * pincode.
     */
    private AvailableStoresResponse availableStores;
    /**
     * Device coordinates from onLocationFetched. Both stay -1.0 until a location arrives, and
     * sortStoresByDistance treats only the pair (-1, -1) as unknown.
     */
    private double userLatitude;
    private double userLongitude;
    /**
     * Source and sub-source labels sent with store pincode analytics; updatePincodeSubmitLabel
     * sets them just before the tracking calls read them.
     */
    String requestSource;
    String requestSubSource;

    /**
     * Gives the boxed Boolean flags non-null defaults and marks the coordinates and selection as
     * unset. The constructor body runs after the field initializers, so these assignments are the
     * values the fragment starts with.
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
     * Fills the store section header with the title, subtitle, check button label and HTML
     * live-call text. When the model, its store wrapper or its PDAvailStoreInfo is missing it
     * returns early and the views keep whatever they showed before.
     */
    private void showStoreInfo(ProductDetailModel item) {
        if(item == null || item.getStoreConfigWrapper() == null || item.getStoreConfigWrapper().getPdAvailStoreInfo()==null) return;
        PDAvailStoreInfo info = item.getStoreConfigWrapper().getPdAvailStoreInfo();
        storeNameText.setText(info.getTitle());
        storeAddressText.setText(info.getSubTitle());
        checkPincodeButton.setText(info.getCheckAvailableCta());
        AppUtils.setHtmlText(storeCallbackText, info.getLiveVideoCallTxt());
    }

    /**
     * Changes only the background and text colour of the find-stores button; its enabled state and
     * click listener are left as they are.
     */
    private void disableCheckPincodeButton() {
        checkPincodeButton.setBackgroundResource(R.drawable.round_cornered_disabled_button);
        checkPincodeButton.setTextColor(Color.parseColor("#939393"));
    }

    /**
     * Switches the live try-at-home section. When shown, the try-at-home button is hidden and the
     * live layout and buy button are both given addToCartButton2's LayoutParams object with half
     * the screen width, so on a 1080 px screen each becomes 540 px wide. When hidden, the live
     * tooltip popup is dismissed too.
     */
    private void toggleTahSection(boolean show) {
        if (show) {
            tryAtHomeLayout.setVisibility(View.VISIBLE);
            addToCartButton2.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) addToCartButton2.getLayoutParams();
            layoutParams.width = AppUtils.getScreenWidth(activity) / 2;
            tryAtHomeLayout.setLayoutParams(layoutParams);
            addToCartButton.setLayoutParams(layoutParams);
            // isLoading is set inside incrementTahLiveVisitCount, so later calls while the section
            // stays shown leave the stored visit count alone.
            if (!isLoading) incrementTahLiveVisitCount();
        } else {
            tryAtHomeLayout.setVisibility(View.GONE);
            if (pincodePopup != null && pincodePopup.isShowing()) {
                pincodePopup.dismiss();
            }
        }
    }

    /**
     * Builds a new BuyOptionsAdapter for the given rows on every call, replacing the list content,
     * with this fragment as the row listener.
     */
    private void showPincodeFeatures(ArrayList<PincodeFeaturesItemModel> items) {
        BuyOptionsAdapter buyOptionsAdapter = new BuyOptionsAdapter(activity, items, false, productKey);
        buyOptionsAdapter.setListener(this);
        buyOptionsList.setAdapter(buyOptionsAdapter);
    }

    /**
     * Asks the server which stores hold the base SKU for the given pincode and redraws the store
     * section from the answer. A progress dialog covers the request and every outcome dismisses
     * it; errors and failures only log, leaving the previous store views in place.
     */
    private void fetchAvailableStores(String pincode, boolean retryCheckboxInput) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            secondaryDialog = AppUtils.showProgressDialog(activity, "Please wait Loading", progressDialog);
            onAvailabilityCallback = new ApiRequests.ResponseCallback() {
                @Override
                public void onFailure(Throwable t) {
                    AppUtils.dismissDialog(secondaryDialog);
                    Log.d("PVN", "fetchAvailableStores.onFailure");
                }

                public void onError(retrofit2.Response response, retrofit2.Call call) {
                    AppUtils.dismissDialog(secondaryDialog);
                    Log.d("PVN", "fetchAvailableStores.onFail");
                }

                @Override
                public void onSuccess(retrofit2.Response response) {
                    AppUtils.dismissDialog(secondaryDialog);
                    Log.d("PVN", "fetchAvailableStores.onSuccess");
                    // Only a body that is an AvailableStoresResponse is used; any other body
                    // leaves availableStores and the views unchanged.
                    if ((response.body() != null) && response.body() instanceof AvailableStoresResponse) {
                        availableStores = (AvailableStoresResponse) response.body();
                        handleStoreAvailability(availableStores);
                        // For a request started from a store row, the page is then moved to
                        // dividerMiddle so the fresh results are on screen.
                        if (retryCheckboxInput) requestFocusOnButton(true);
                    }
                }
            };
            ApiRequests.fetchAvailableStores(productDetail.base_sku, pincode, onAvailabilityCallback);
        } else {
            // Retry once the network is back
            setHandler(() -> fetchAvailableStores(pincode, retryCheckboxInput));
        }
    }

    /**
     * Shows the read-reviews child screen inside reviews_ratings_layout, passing the SKU, name,
     * first image link and the reviews configuration of the loaded product. onSkuSelected calls it
     * only after productDetail has been set to a non-null body.
     */
    private void openReadReviews(String articleSku) {
        Fragment reviewsFragment = ReadReviewsFragment.Companion.newInstance(this, this);
        Bundle reviewsArgs = new Bundle();
        reviewsArgs.putString("read_reviews_sku", articleSku);
        reviewsArgs.putString("productName", productDetail.name);
        reviewsArgs.putString("productImageUrls", productDetail.getFirstAvailableImageLink());
        reviewsArgs.putString("productScreenTitle", productDetail.name);
        reviewsArgs.putParcelable("read_write_review_config", productDetail.ratingsReviewsStaticContent);

        if (productDetail != null) {
            reviewsArgs.putBoolean("read_reviews_present", productDetail.review_present);
        }

        reviewsFragment.setArguments(reviewsArgs);
        AppUtils.replaceChildFragment(R.id.reviews_ratings_layout, reviewsFragment, this, null, false);
    }


    /**
     * Logs an app event named StoreButtonClicked. submitStoreAvailability passes the base SKU,
     * price number, currency and product name, so the event's content id is the SKU, its value the
     * price and its description the product name.
     */
    private void logStoreButtonClicked(
            String valueToSum,
            int numItems,
            String currency,
            String orderId
    ) {
        AppEventsLogger facebookLogger = AppEventsLogger.newLogger(getContext());
        Bundle params = new Bundle();
        params.putString("fb_content_type", "product");
        params.putString("fb_description", orderId);
        params.putString("fb_content_id", valueToSum);
        params.putString("fb_currency", currency);
        facebookLogger.logEvent("StoreButtonClicked", numItems, params);
    }

    /**
     * Runs both store and delivery checks for one pincode. An invalid pincode only shows a toast.
     * A valid one always refreshes the store list; the delivery check is rerun only when the value
     * differs from the pincode shown in pincodeText, for example pincodeText "400001" and input
     * "110001" refresh both, while equal values refresh only stores.
     */
    private void checkPincode(String pincode, boolean retryCheckboxInput) {
        if (!AppUtils.isValidPincode(pincode)) {
            showInvalidPincode();
            return;
        }

        fetchAvailableStores(pincode, retryCheckboxInput);
        boolean isDiffPincode = isValueDifferent(pincode);
        Log.d("PVN", "==========> Is Different Pincode ?" + isDiffPincode);
        if (isDiffPincode) {
            Log.d("PVN", "==========> Different Pincode");
            pincodeEditText.setText(pincode);
            onPincodeSubmit();
        }

        // Focus is dropped from the store pincode field once the checks are started.
        pincodeInput2.clearFocus();
    }

    /**
     * Opens the EMI plan screen for one EMI type over the whole container. With a stored pincode
     * it opens the EMI detail screen, otherwise the EMI pincode screen first; the fragment id and
     * combined SKU go along so the new screen can refer back to this product.
     */
    private void openEmiFragment(String emiType) {
        dismissPopups();
        trackEmiClick(getContext(), emiType);
        Bundle args = new Bundle();
        args.putInt("fragment_id", getId());
        args.putString("emi_type", emiType);
        args.putString("combined_sku", productKey);

        androidx.fragment.app.FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

        Fragment emiFragment;
        String tag;

        if (AppUtils.hasPincode(getContext())) {
            emiFragment = new EmiDetailFragment();
            tag = EmiDetailFragment.class.getSimpleName();
        } else {
            emiFragment = new EmiPincodeFragment();
            tag = EmiPincodeFragment.class.getSimpleName();
        }

        // The back stack entry is named after BaseProductDetailFragment, so back navigation
        // returns here; the target fragment gets fade transitions both ways.
        fragmentTransaction.addToBackStack(BaseProductDetailFragment.class.getSimpleName());
        fragmentTransaction.setTransition(4097);
        emiFragment.setEnterTransition(new androidx.transition.Fade());
        emiFragment.setExitTransition(new androidx.transition.Fade());

        emiFragment.setArguments(args);

        fragmentTransaction.replace(R.id.container, emiFragment, tag)
                .commit();
    }

    /**
     * Refreshes the sticky header: "delivery by" with the estimated date when one exists,
     * otherwise "ships by" with the product's shipping day, plus the final price.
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
            if (images != null && images.size() > 0 && AppUtils.isNotBlank(cachedLocation)) {
                AppUtils.loadImage(productImage, cachedLocation, false);
            }
        }
    }

    /**
     * An empty stored country code labels the store pincode event as a first submit; any stored
     * value labels it as an update.
     */
    private void updatePincodeSubmitLabel() {
        if (CommonUtils.getStoredCountryCode().equals("")) {
            requestSource = "Pincode Submit";
            requestSubSource = "SubmitPincode";
        } else {
            requestSource = "Pincode Updated";
            requestSubSource = "UpdatePincode";
        }
    }

    /**
     * Loads the delivery-timer terms and shows them in showTermsDialog. The banner click set in
     * updateDeliveryDate starts it; offline, a network prompt retries the whole call.
     */
    private void fetchInventoryTnc() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            progressDialog = AppUtils.showProgressDialog(activity, "Please wait ....", progressDialog);
            ApiRequests.fetchInventoryTerms(onTahCallback = new ApiRequests.ResponseCallback<DynamicInventoryTnCModel>() {
                @Override
                public void onFailure(Throwable t) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                    if (!AppUtils.isActivityAlive(activity)) {
                        AppUtils.dismissDialog(progressDialog);
                    }
                }

                public void onError(retrofit2.Response response, retrofit2.Call call) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                    if (response != null) {
                        if (!AppUtils.isActivityAlive(activity)) {
                            return;
                        }
                        AppUtils.dismissDialog(progressDialog);
                        String errorMessage = AppUtils.getErrorMessageFromResponse(activity, response.errorBody());
                        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onSuccess(retrofit2.Response<DynamicInventoryTnCModel> response) {
                    // Responses that arrive after the fragment is gone are dropped before any view
                    // or dialog is touched.
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                    if (response != null) {
                        if (!AppUtils.isActivityAlive(activity)) {
                            return;
                        }
                        AppUtils.dismissDialog(progressDialog);
                        DynamicInventoryTnCModel data = response.body();
                        showTermsDialog(activity, data);
                    }
                }
            });
        } else {
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    fetchInventoryTnc();
                }
            });
        }
    }

    /**
     * Opens the profile completion form over the container with slide animations, tagging the
     * source as the product page widget.
     */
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
     * Redraws the try-at-home and live buttons after a pincode check. With the global try-at-home
     * switch at 1: available at the location shows a full-opacity try button sharing half width
     * with buy; available elsewhere shows the live section when live, or a try button at alpha
     * 0.3; unavailable hides the try button and shows the live section or makes buy full width.
     * With the switch off only the live or full-width choice remains.
     */
    private void updateTahStatus(PincodeFeaturesModel pincode) {
        if (pincode != null && pincode.tah_status != null) {
            if (productDetail.getTahGlobalConfig() != null && productDetail.getTahGlobalConfig().getTah() != null
                    && productDetail.getTahGlobalConfig().getTah() == 1) {
                // Example: tah_availability true, tah_at_location false and tah_live false lead to
                // the second branch and a visible try button at alpha 0.3.
                if (pincode.tah_status.tah_availability && pincode.tah_status.tah_at_location) {
                    toggleTahSection(false);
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
                            setTahLiveButtonVisible(TahLiveDialogFragment.Companion.canShowDialog(status.tah_at_pincode, false));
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
                            setTahLiveButtonVisible(TahLiveDialogFragment.Companion.canShowDialog(status.tah_at_pincode, false));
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
                        setTahLiveButtonVisible(TahLiveDialogFragment.Companion.canShowDialog(status.tah_at_pincode, false));
                    }
                    toggleTahSection(true);
                } else {
                    addToCartButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
            // The try button keeps this fragment as click listener in every branch, and the
            // analytics labels are recomputed from the same status.
            addToCartButton2.setOnClickListener(this);
            updateTahAnalytics(pincode.tah_status, false);
        }
    }

    /**
     * Sends a signed-out user to registration from the rewards widget. The preference flag is
     * written first so the profile completion page can follow the sign-up; only MainActivity and
     * ShoppingCartActivity hosts open the login screen.
     */
    private void openRegisterFromProfile() {
        preferences.edit().putBoolean("showProfileCompletionPage", true).apply();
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
     * Opens the size guide after the customize panel collapses, but only when asked to.
     * customizePageOpen is cleared first because the customize screen is closing.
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
            args.putString("type", productDetail.type);
            sizeGuideFragment.setArguments(args);
            AppUtils.addFragmentWithName(activity, R.id.container, sizeGuideFragment, 0, 0, 0, 0, "sizeGuideFragment", true);
        }
    }

    /**
     * Picks the product-based live dialog when live video is product-based, otherwise the
     * pincode-based one; returns null when the product has no live popup info.
     */
    private TahLiveDialogModel getTahLiveDialogModel(boolean available) {
        if (productDetail.getTahLivePopupInfo() != null) {
            if (available) {
                return productDetail.getTahLivePopupInfo().getProductBasedDialog();
            } else {
                return productDetail.getTahLivePopupInfo().getPincodeBasedDialog();
            }
        }
        return null;
    }

    /**
     * Adds the try-at-home cart over the container, tagging the entry mode as the product page add
     * so that screen knows where the user came from.
     */
    private void openTahCart() {
        Fragment tahCartFragment = new TahCartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TahEnterMode", "PD ATC");
        tahCartFragment.setArguments(bundle);
        AppUtils.addFragmentTransaction(activity, R.id.container, tahCartFragment,
                R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, "isTryAtHomeCartFragment");
    }


    LinearLayout pincodeSection;

    FrameLayout overlayFrame;

    LinearLayout bottomLayout;

    private AnalyticsRepository analyticsRepository;

    LinearLayout bottomSheetParent;

    AppCompatActivity activity;

    private View addressPanel;

    RelativeLayout bannerLayout;


    private FrameLayout customizeFragContainer;


    private Button storeSelectButton;

    SharedPreferences preferences;

    private EditText pincodeInput2;

    private TextView locationTitle;

    RecyclerView recyclerView;

    private TextView arrowIcon;

    ReviewsClickListener reviewsController;

    LinearLayout bottomLayout2;

    LinearLayout anchorLayout;

    private RelativeLayout customizeLayout;

    private RelativeLayout customizeOverlay;

    private boolean isInfoVisible = true;

    private int selectedPosition = -1;

    private String selectedImageUrl;

    /**
     * Returns the link of the first image labelled "image", or an empty string.
     */
    private String getProductImageLink(ProductDetailModel model) {
        // Labels are compared without case, so "Image" and "IMAGE" match; entries with a blank
        // label or link are skipped. While selectedImageUrl holds text no entry matches and the
        // result is "".
        ArrayList<Images> images = model.images;
        if (images != null && images.size() > 0) {
            for (int i = 0; i < model.images.size(); i++) {
                if (model.images.get(i) != null && AppUtils.isNotBlank(model.images.get(i).label)
                        && AppUtils.isNotBlank(model.images.get(i).link)
                        && model.images.get(i).label.equalsIgnoreCase("image")
                        && !AppUtils.isNotBlank(selectedImageUrl)) {
                    return model.images.get(i).link;
                }
            }
        }
        return "";
    }

    /**
     * Shows the live dialog chosen by setTahLiveConfig, with pageState as its source; nothing
     * happens while no dialog has been chosen.
     */
    private void showTahLiveDialog() {
        if (tahLiveDialog != null) {
            TahLiveDialogFragment.Companion.show(
                    activity.getSupportFragmentManager(),
                    productKey,
                    null,
                    null,
                    null,
                    tahLiveDialog,
                    analyticsParams,
                    pageState,
                    false
            );
        }
    }

    /**
     * Grows customizeLayout from scaleX by scaleY to full size over 300 ms about the absolute
     * point (x, y), keeping the end state. The pivot is saved so collapseOverlay can shrink back
     * toward it.
     */
    private void animateZoomIn(int x, int y) {
        pivotX = x;
        pivotY = y;
        Animation animation = new ScaleAnimation(scaleX, 1.0F, scaleY, 1.0F,
                Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        animation.setDuration(300);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // All three customize views are made visible when the animation starts, so the
                // panel is on screen while it grows.
                customizeFragContainer.setVisibility(View.VISIBLE);
                customizeLayout.setVisibility(View.VISIBLE);
                customizeOverlay.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                customizeOverlay.setVisibility(View.GONE);
                // customizeFragment must already exist here; it fades in only after the zoom
                // completes.
                customizeFragment.fadeIn();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        customizeLayout.startAnimation(animation);
    }

    /**
     * Shown when a pincode is already saved: the delivery date row and buy-options separator
     * appear and the pincode entry row is hidden.
     */
    private void showPlaceholder() {
        bottomLayout.setVisibility(View.VISIBLE);
        addressPanel.setVisibility(View.VISIBLE);
        pincodeSection.setVisibility(View.GONE);
    }

    /**
     * Replaces the container, with no back stack entry, by the ratings screen prefilled with the
     * product name, base SKU, first image and review configuration.
     */
    private void openWriteReviewFragment(final WriteReviewsContent writeReviewConfig) {
        if (null != productDetail) {
            RatingsReviewsFragment ratingsReviewFragment = new RatingsReviewsFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("fromPd", true);
            bundle.putString("productName", productDetail.name);
            bundle.putString("sku", productDetail.base_sku);
            bundle.putString("productImageUrls", productDetail.getFirstAvailableImageLink());
            bundle.putParcelable("write_review_config", writeReviewConfig);
            ratingsReviewFragment.setArguments(bundle);
            AppUtils.replaceFragmentNoBack(activity, R.id.container, ratingsReviewFragment,
                    R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null);
        }
    }

    /**
     * Tracks the write-review tap, then routes by login state. An auth token of "0" is treated as
     * a guest: the tablet flag is reported as "Desktop", and guests go to the login screen with
     * targetPage "WriteReviewFragment" and the review configuration so the review can continue
     * after sign-in; registered users go straight to the ratings screen.
     */
    private void onWriteReviewClicked(final WriteReviewsContent writeReviewConfig) {
        dismissPopups();
        CommonUtils.ignoreTrackingEventAlt("Jordan_WriteReview--->", "Image Url : " + productDetail.getFirstAvailableImageLink());
        String authToken = UserPreferences.Companion.getInstance().getAuthToken();
        HashMap<String, Object> event = new HashMap<>();

        if (AppUtils.isTablet(activity))
            event.put("Device type", "Desktop");
        else event.put("Device type", "Mobile");
        if (authToken.equals("0")) {
            event.put("Login Type", "Guest User");
        } else {
            event.put("Login Type", "Registered User");
        }
        if (CommonUtils.getStoredCountryCode().equals("")) {
            event.put("PincodeAvailable", "No");
        } else {
            event.put("PincodeAvailable", "Yes");
        }

        event.put("SW_PageType", "PDP");
        event.put("SKU", productDetail.base_sku);
        event.put("ProductName", productDetail.name);

        AnalyticsTracker.trackEventWithPrefix(getActivity(), new TrackingEvent(AnalyticsEvent.SW_CLICK_WRITE_REVIEW, event), "SW");

        if (authToken.equals("0")) {
            if (activity instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) activity;
                Fragment fragment = mainActivity.createLoginFragment();
                Bundle bundle = new Bundle();
                bundle.putString("OpenRegister", "OpenSign");
                bundle.putSerializable("source", NavigationSource.Pd.INSTANCE);
                bundle.putString("productName", productDetail.name);
                bundle.putString("sku", productDetail.base_sku);
                bundle.putString("productImageUrls", productDetail.getFirstAvailableImageLink());
                bundle.putParcelable("write_review_config", writeReviewConfig);
                bundle.putString("targetPage", "WriteReviewFragment");
                fragment.setArguments(bundle);
                AppUtils.replaceFragmentNoBack(activity, R.id.container, fragment,
                        R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null);
            } else if (activity instanceof ShoppingCartActivity) {
                Fragment fragment = ((ShoppingCartActivity) activity).createLoginFragment();
                Bundle bundle = new Bundle();
                bundle.putString("OpenRegister", "OpenSign");
                bundle.putSerializable("source", NavigationSource.Pd.INSTANCE);
                bundle.putString("productName", productDetail.name);
                bundle.putString("sku", productDetail.base_sku);
                bundle.putString("productImageUrls", productDetail.getFirstAvailableImageLink());
                bundle.putParcelable("write_review_config", writeReviewConfig);
                bundle.putString("targetPage", "WriteReviewFragment");
                fragment.setArguments(bundle);
                AppUtils.replaceFragmentNoBack(activity, R.id.container, fragment,
                        R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null);
            }
        } else {
            openWriteReviewFragment(writeReviewConfig);
        }
    }

    private void updateDeliveryDate(final String deliveryDate) {
        if (null != deliveryDate) {
            // The date is parsed in the device locale, with milliseconds and a literal 'T' and no
            // zone. A value that fails to parse hides the row.
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());

            // Now is taken just before the parse so formatTimeRemaining measures from this moment
            // to the parsed deadline.
            Date initialDateTime = new Date();
            Date finalDateTime = null;
            try {
                finalDateTime = simpleDateFormat.parse(deliveryDate);
            } catch (ParseException e) {
                e.printStackTrace();
                bannerLayoutTwo.setVisibility(View.GONE);
                return;
            }

            String deliveryDateTitle = formatTimeRemaining(initialDateTime, finalDateTime);
            // formatTimeRemaining returns either "" or text starting "Order in the next", so a
            // length above 2 means some time is left; for example a deadline 3 h 30 min away shows
            // "Order in the next 3 hours 30 minutes ".
            if (deliveryDateTitle.length() > 2) {
                this.colorText.setText(deliveryDateTitle);
                // While the timer banner is shown, a pincode refresh is scheduled so the deadline
                // and features are fetched again later.
                schedulePincodeRefresh();
                bannerLayoutTwo.setVisibility(View.VISIBLE);
                bannerLayoutTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fetchInventoryTnc();
                    }
                });
            } else {
                bannerLayoutTwo.setVisibility(View.GONE);
            }
        } else {
            bannerLayoutTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Tracks an edit of the store pincode with a copy of the shared analytics map plus the entered
     * pincode and delivery date, then runs checkPincode without the scroll-to-results step. The
     * copy keeps these per-call keys out of analyticsParams.
     */
    private void submitPincodeForDelivery() {
        HashMap<String, Object> analyticsParams = new HashMap<>();
        analyticsParams.putAll(this.analyticsParams);
        analyticsParams.put("PDP_Pincode", pincodeInput2.getText().toString());
        analyticsParams.put("cl.app.deliveryDate", getDeliveryDate());
        analyticsParams.put("cl.app.productstoreavailable", "Yes");
        com.symelix.android.mvvm.util.repos.AnalyticsTracker.getInstance(getContext().getApplicationContext()).trackPdpEditPincodeInStoreForm(analyticsParams, requestSource, requestSubSource, pincodeInput2.getText().toString());
        checkPincode(pincodeInput2.getText().toString(), false);
    }

    /**
     * Puts the saved location pincode into the delivery pincode field when the field is empty and
     * the saved value passes the pincode check; a field the user already typed in is never
     * overwritten. Preferences are reloaded if releaseResources cleared them.
     */
    private void fillSavedPincode() {
        if (!AppUtils.isActivityAlive(activity)) return;

        if (null == preferences) {
            preferences = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        }
        String storedPincode = preferences.getString("locationPincode", null);
        if (pincodeEditText != null && AppUtils.isValidPincode(storedPincode) && !AppUtils.hasText(pincodeEditText)) {
            pincodeEditText.setText(storedPincode);
        }
    }

    /**
     * Same tracking copy as submitPincodeForDelivery, but as a check-store event, followed by the
     * pincode check and the StoreButtonClicked app event.
     */
    private void submitStoreAvailability() {
        HashMap<String, Object> analyticsParams = new HashMap<>();
        analyticsParams.putAll(this.analyticsParams);
        analyticsParams.put("PDP_Pincode", pincodeInput2.getText().toString());
        analyticsParams.put("cl.app.deliveryDate", getDeliveryDate());
        analyticsParams.put("cl.app.productstoreavailable", "Yes");
        com.symelix.android.mvvm.util.repos.AnalyticsTracker.getInstance(getContext().getApplicationContext()).trackCheckStore(analyticsParams, requestSource, requestSubSource, pincodeInput2.getText().toString());
        checkPincode(pincodeInput2.getText().toString(), false);
        logStoreButtonClicked(productDetail.base_sku, productDetail.price_number, productDetail.currency, productDetail.name);
    }

    /**
     * Continues the purchase after any pincode or customize step. The try-at-home button is
     * disabled to block repeated taps; the addToCart callbacks and onResume enable it again.
     */
    private void onSendRequestClicked() {

        addToCartButton2.setEnabled(false);

        // The entered pincode is saved as the shipping pincode only when none was saved before.
        savePincodeIfNeeded(pincodeEditText.getText().toString());

        // A pending cart goes to checkout instead of adding this product again.
        if (AppUtils.hasPendingCart(activity)) {
            AppUtils.checkoutCart(activity, preferences, eventBus);
        } else {
            if (activity != null && progressDialog != null && progressDialog.isShowing())
                progressDialog = AppUtils.showProgressDialog(activity, "Please wait .... Sending your request ", progressDialog);
            buyNow();
        }
    }

    /**
     * Opens the live video dialog from the store section. The product-based flag chooses both the
     * dialog content and the source and analytics flag; with no dialog content nothing is shown or
     * tracked.
     */
    private void openTahLive() {
        Boolean isLiveVideoEnabled = productDetail.getStoreConfigWrapper().getPdAvailStoreInfo().isLiveVideoPdtBased();
        TahLiveDialogModel dialog = getTahLiveDialogModel(isLiveVideoEnabled);
        if (dialog == null) return;

        if (isLiveVideoEnabled) {
            com.symelix.android.mvvm.util.repos.AnalyticsTracker.getInstance(getContext().getApplicationContext()).trackStoresClickLive(analyticsParams, true);
            TahLiveDialogFragment.Companion.show(
                    activity.getSupportFragmentManager(),
                    productKey,
                    null,
                    null,
                    null,
                    dialog,
                    analyticsParams,
                    TahLiveDlgViewModel.Companion.getProductSource(),
                    false
            );
        } else {
            com.symelix.android.mvvm.util.repos.AnalyticsTracker.getInstance(getContext().getApplicationContext()).trackStoresClickLive(analyticsParams, false);
            TahLiveDialogFragment.Companion.show(
                    activity.getSupportFragmentManager(),
                    productKey,
                    null,
                    null,
                    null,
                    dialog,
                    analyticsParams,
                    TahLiveDlgViewModel.Companion.getPincodeSource(),
                    false
            );
        }
    }

    /**
     * Slides the expanded details bar down and hides it. The distance is the details sheet height
     * minus the bar's own height, so a 1200 px sheet and a 150 px bar move it 1050 px;
     * detailsLayout is made visible as the slide starts.
     */
    private void slideOutBottomPanel() {
        int location[] = new int[2];
        anchorLayout.getLocationOnScreen(location);

        int adjustment[] = new int[2];
        detailsLayout.getLocationInWindow(adjustment);

        int computedHeight = bottomSheetParent.getHeight() - bottomLayout2.getHeight();

        Animation anim = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, computedHeight);

        anim.setDuration(300);
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                detailsLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The animation is cleared before hiding because fillAfter would otherwise keep
                // drawing the bar at its end offset.
                bottomLayout2.clearAnimation();
                bottomLayout2.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        bottomLayout2.setAnimation(anim);
        bottomLayout2.startAnimation(anim);
    }

    /**
     * Opens the full store list with the store configuration, the last availability response, a
     * reference to analyticsParams and the share text.
     */
    private void openStoreListFragment() {
        ViewAllStoresFragment viewAllStoresFragment = ViewAllStoresFragment.Companion.newInstance(
                productDetail.getStoreConfigWrapper(), availableStores, analyticsParams, productDetail.share_text);

        AppUtils.addFragment(activity, R.id.container, viewAllStoresFragment, null, true);
    }

    /**
     * Returns the store section to its starting state after the delivery pincode changes: the
     * field gets the stored pincode, the list and messages are hidden, the button shows "Locate
     * Me", and availableStores is dropped so setupStoreList will not redraw an old result.
     */
    private void resetStoreSearch() {
        String storedPincode = AppUtils.getPincode(getActivity());

        pincodeInput2.setText(storedPincode);

        storeButtonsLayout.setVisibility(View.GONE);

        showLocateMeButton();

        availableStores = null;
        dividerMiddle.setVisibility(View.GONE);
        storeAddressText2.setVisibility(View.GONE);

        liveCallText.setVisibility(View.GONE);
    }

    /**
     * Closes the certificate text panel: it fills the title and description for index id when that
     * certificate exists, tracks the view, then shrinks bannerLayout to nothing over 400 ms and
     * hides it. activeCertificateIndex goes back to -1, so the next certificate tap reopens
     * through onImageClicked.
     */
    private void showCertificateDetail(int xPosition, int id) {
        activeCertificateIndex = -1;
        ScaleAnimation animation = new ScaleAnimation(1, 0, 1, 0, 0, xPosition, 1, 0);
        animation.setDuration(400);
        animation.setFillAfter(true);
        if (productDetail.certificate != null) {
            if (productDetail.certificate.size() > id && productDetail.certificate.get(id) != null) {
                certificateDescText.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
                certificateDescText.setText(productDetail.certificate.get(id).Description);
                certificateTitle.setText(productDetail.certificate.get(id).Title);
                certificateTitle.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
                trackCertificateClick(productDetail.certificate.get(id).Title);

            }
        }
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bannerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bannerLayout.startAnimation(animation);
    }

    /**
     * Writes the shipping pincode only when it is not blank and none is saved yet, so the first
     * pincode used for a purchase is kept and later ones do not overwrite it.
     */
    private void savePincodeIfNeeded(String pincode) {
        if (AppUtils.isNotBlank(pincode) && !AppUtils.isNotBlank(preferences.getString(AppConstants.shippingPincode, ""))) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(AppConstants.shippingPincode, pincode);
            editor.apply();
        }
    }

    /**
     * The text set here is what onClick reads: any label other than "Change" makes a tap on
     * changePincodeText ask for location.
     */
    private void showLocateMeButton() {
        checkPincodeButton.setVisibility(View.VISIBLE);
        changePincodeText.setVisibility(View.VISIBLE);
        changePincodeText.setText("Locate Me");
    }

    /**
     * Hands the view to its parent's requestChildFocus so the enclosing scroll container can bring
     * it on screen; true targets the results divider, false the find-stores button.
     */
    private void requestFocusOnButton(boolean isMiddle) {
        if (isMiddle) {
            dividerMiddle.getParent().requestChildFocus(dividerMiddle, dividerMiddle);
        } else {
            checkPincodeButton.getParent().requestChildFocus(checkPincodeButton, checkPincodeButton);
        }
    }

    /**
     * Shows stores for a product available in the user's city. Results for an auto-located pincode
     * are ordered by distance first; the other-city texts are hidden, the "see all" button gets
     * its label, and the change label replaces the find button.
     */
    private void showStoresWithLocation(List<StoreInfo> stores) {
        if (isAutoLocatedPincode()) {
            sortStoresByDistance(stores);
        }

        Log.d("PVN", "===> isAutoLocatedPincode: " + isAutoLocatedPincode());
        dividerMiddle.setVisibility(View.VISIBLE);

        storeListTitle.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        liveCallText.setVisibility(View.GONE);
        storeAddressText2.setVisibility(View.GONE);

        if (productDetail != null) {
            PDStoreConfigWrapper storeConfigWrapper = productDetail.getStoreConfigWrapper();
            if (storeConfigWrapper != null && storeConfigWrapper.getPdAvailStoreInfo() != null) {
                PDAvailStoreInfo availStoreInfo = storeConfigWrapper.getPdAvailStoreInfo();
                storeSelectButton.setText(availStoreInfo.getAllStoreCta());
            }
        }

        showChangeLabel();

        displayStores(stores);
    }

    /**
     * Sorts only when a location is known, i.e. unless both coordinates are still -1. Each store
     * first gets its distance, then the list is sorted by StoreInfo's own ordering; with no user
     * Location built nothing changes.
     */
    private void sortStoresByDistance(List<StoreInfo> stores) {
        if (userLatitude != -1 || userLongitude != -1) {
            Location userLocation = LocationUtils.buildLocation("currentLoc", userLatitude, userLongitude);
            if (userLocation == null) return;
            for (StoreInfo store : stores) {
                computeStoreDistance(userLocation, store);
            }
            Collections.sort(stores);
        }
    }

    /**
     * Swaps the find-stores button for the "Change" label after results are shown; onClick then
     * resubmits the store pincode instead of asking for location.
     */
    private void showChangeLabel() {
        checkPincodeButton.setVisibility(View.GONE);
        changePincodeText.setVisibility(View.VISIBLE);
        changePincodeText.setText("Change");
    }

    /**
     * Handles a tap on the ratings row: reviewsController is notified first, then the page
     * smooth-scrolls to overlayFrame's left and top.
     */
    private void scrollToStoreSection() {
        reviewsController.onWriteReviewClicked();
        scrollView.smoothScrollTo(overlayFrame.getLeft(), overlayFrame.getTop());
    }

    /**
     * Shows stores when the product is not available in the user's city but is stocked in stores
     * elsewhere: the other-city title, divider, not-available text and live-call text are all made
     * visible before the list is drawn.
     */
    private void showAvailableStores(List<StoreInfo> stores) {
        dividerMiddle.setVisibility(View.VISIBLE);

        showChangeLabel();
        if (isAutoLocatedPincode()) {
            sortStoresByDistance(stores);
        }
        Log.d("PVN", "===> isAutoLocatedPincode: " + isAutoLocatedPincode());
        if (productDetail != null) {
            if (productDetail.getStoreConfigWrapper() != null) {
                PDStoreConfigWrapper storeConfigWrapper = productDetail.getStoreConfigWrapper();
                if (storeConfigWrapper.getPdAvailStoreInfo() != null) {
                    PDAvailStoreInfo availStoreInfo = storeConfigWrapper.getPdAvailStoreInfo();
                    storeSelectButton.setText(availStoreInfo.getAllStoreCtaForOtherCity());
                    storeListTitle.setText(availStoreInfo.getOtherCityText());
                    storeListTitle.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                    storeAddressText2.setText(availStoreInfo.getPdtNotAvailInCityTxt());
                    storeAddressText2.setVisibility(View.VISIBLE);
                    AppUtils.setHtmlText(liveCallText, availStoreInfo.getLiveVideoCallTxt());
                    liveCallText.setVisibility(View.VISIBLE);
                }
            }
        }

        displayStores(stores);
    }

    /**
     * Distance is stored in kilometres rounded to two places, so 12345 m gives 12.345 before
     * rounding. A store without a usable location gets Float.MAX_VALUE, the largest float
     * distance.
     */
    private void computeStoreDistance(Location userLocation, StoreInfo store) {
        Location storeLocation = LocationUtils.buildLocation("storeLocation", store.getLat(), store.getLon());
        if (storeLocation != null) {
            float distance = userLocation.distanceTo(storeLocation) / 1000;
            store.setDistanceCalculated(AppUtils.roundFloat(distance, 2));
        } else {
            store.setDistanceCalculated(Float.MAX_VALUE);
        }
    }

    private void logContentViewEvent() {
        // Logs a product content-view app event with the price as its value. productDetail must
        // be loaded.
        AppEventsLogger logger = AppEventsLogger.newLogger(getContext());
        Bundle params = new Bundle();
        params.putString("fb_content_type", "product");
        params.putString("fb_description", productDetail.name);
        params.putString("fb_content_id", productDetail.orig_sku);
        params.putString("fb_currency", AppUtils.getCurrency(getContext()));

        logger.logEvent("fb_mobile_content_view", productDetail.price_number, params);
    }

    /**
     * Shown when no store holds the product: the results divider and other-city texts are hidden,
     * the no-store text is shown, and the find button is greyed.
     */
    private void showUnavailableStores(List<StoreInfo> stores) {
        dividerMiddle.setVisibility(View.GONE);

        storeAddressText2.setText(productDetail.getStoreConfigWrapper().getPdAvailStoreInfo().getNoStoreAvailTxt());
        storeAddressText2.setVisibility(View.VISIBLE);
        storeListTitle.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        liveCallText.setVisibility(View.GONE);

        disableCheckPincodeButton();
    }

    /**
     * Slides the details bar up and hides it once the animation ends; nothing happens when the
     * host activity is gone. The null check in the end listener covers views cleared while the
     * animation ran.
     */
    private void hideSlideUpPanel() {
        FragmentActivity fragmentActivity = getActivity();
        if (!AppUtils.isActivityAlive(fragmentActivity)) return;

        isInfoVisible = false;
        Animation slideUpAnim = AnimationUtils.loadAnimation(fragmentActivity, R.anim.slide_out_up);
        slideUpAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (bottomLayout2 != null) {
                    bottomLayout2.setVisibility(View.GONE);
                    bottomLayout2.clearAnimation();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bottomLayout2.startAnimation(slideUpAnim);
    }

    /**
     * Sets the try-at-home analytics labels from a status and merges them into analyticsParams.
     * Null flags are first set to false on the status object itself, so later code reading the
     * same model sees non-null values. A status that is neither available nor live only gets its
     * result text; the CTA and live labels keep their earlier values.
     */
    private void updateTahAnalytics(TAHStatus tahstatus, boolean isLiveVideoEnabled) {
        if (tahstatus == null) {
            return;
        }
        if (tahstatus.tah_availability == null) {
            tahstatus.tah_availability = false;
        }
        if (tahstatus.tah_at_location == null) {
            tahstatus.tah_at_location = false;
        }
        if (tahstatus.tah_live == null) {
            tahstatus.tah_live = false;
        }
        // The flag pair picks the CTA label, the live flag and the pincode result text.
        // canShowDialog decides between the "Pincode" and "Product" wording.
        if (tahstatus.tah_availability && tahstatus.tah_at_location) {
            analyticsStrings.put("PDP_TAHCTADisplayed", "TAH");
            analyticsStrings.put("PDP_LIVE", "No");
            analyticsStrings.put("PDP_TAHPincodeResult", tahstatus.tah_live ? "TAH and LIVE available" : "TAH Available LIVE NA");
        } else {
            if (tahstatus.tah_availability && !tahstatus.tah_at_location) {
                if (tahstatus.tah_live) { // live video available
                    analyticsStrings.put("PDP_TAHCTADisplayed", "LIVE");
                    analyticsParams.put("PDP_LIVE", "Yes");
                    analyticsStrings.put("PDP_TAHPincodeResult", !TahLiveDialogFragment.Companion.canShowDialog(tahstatus.tah_at_pincode, isLiveVideoEnabled) ? "TAH NA Pincode LIVE Available" : "TAH NA Product LIVE Available");

                } else { // live video is not available
                    analyticsStrings.put("PDP_TAHCTADisplayed", "No");
                    analyticsStrings.put("PDP_LIVE", "No");
                    analyticsStrings.put("PDP_TAHPincodeResult", !TahLiveDialogFragment.Companion.canShowDialog(tahstatus.tah_at_pincode, isLiveVideoEnabled) ? "TAH NA Pincode LIVE NA" : "TAH NA Product LIVE NA");
                }
            } else if (!tahstatus.tah_availability && tahstatus.tah_live) {
                analyticsStrings.put("PDP_TAHCTADisplayed", "LIVE");
                analyticsStrings.put("PDP_LIVE", "Yes");
                analyticsStrings.put("PDP_TAHPincodeResult", !TahLiveDialogFragment.Companion.canShowDialog(tahstatus.tah_at_pincode, isLiveVideoEnabled) ? "TAH NA Pincode LIVE Available" : "TAH NA Product LIVE Available");
            } else {
                analyticsStrings.put("PDP_TAHPincodeResult", !TahLiveDialogFragment.Companion.canShowDialog(tahstatus.tah_at_pincode, isLiveVideoEnabled) ? "TAH NA Pincode LIVE NA" : "TAH NA Product LIVE NA");
            }

        }
        putAllAnalyticsParams();
    }


    TextView deliveryNoteText;
    String selectedVariant;
    HashMap<String, String> engraveOptions;
    private LinearLayout headerPanel;
    private ImageView liveIcon;
    private View rightSpacer;
    LinearLayout tryAtHomeBottomLayout;
    ImageView callIcon;
    ImageView chatIcon;
    private boolean addingToCart;
    boolean autoScroll = false;
    private boolean infoBarVisible = true;
    boolean isDetailsExpanded = false;
    Boolean firstVisitFlag;

    /**
     * Clears the sticky flag before the activity check, so even when no animation can run the
     * scroll listener sees the header as hidden.
     */
    private void hideStickyHeader() {
        stickyHeaderShown = false;
        FragmentActivity activity = getActivity();
        if (!AppUtils.isActivityAlive(activity)) return;

        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_up);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (headerPanel != null)
                    headerPanel.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        headerPanel.startAnimation(animation);
    }

    /**
     * Logs an add_to_cart event with one item bundle holding base SKU, final price, name and type,
     * and the order value and currency.
     */
    private void logAddToCartEvent() {
        Bundle bundle = new Bundle();
        Bundle itemBundle = new Bundle();
        itemBundle.putString("item_id", productDetail.base_sku);
        itemBundle.putInt("price", productDetail.final_price_number);
        itemBundle.putString("item_name", productDetail.name);
        itemBundle.putString("item_category", productDetail.type);
        bundle.putInt("value", productDetail.final_price_number);
        bundle.putString("currency", productDetail.currency);
        ArrayList val = new ArrayList();
        val.add(itemBundle);
        bundle.putSerializable("items", val);
        EventLogger.INSTANCE.logEvent("add_to_cart", bundle);
    }

    /**
     * Raises the stored live visit counter by one. It defaults to -1, so the first visit stores 0;
     * onGlobalLayout shows the live tooltip when the count is a multiple of the configured tooltip
     * count, e.g. 0, 3, 6 for a count of 3.
     */
    private void incrementTahLiveVisitCount() {
        isLoading = true;
        int count = AppPreferences.getExistingInstance().getIntValue("tahLivePdVisitCount", -1);
        Log.d("PVN", "-s-----> TAH Live PD Visit count " + count);
        ++count;
        AppPreferences.getExistingInstance().setIntForKey("tahLivePdVisitCount", count);
    }

    /**
     * Logs the content view app event once per fragment: contentViewLogged is set before the
     * activity check, so a failed attempt is not repeated. Preferences are also reloaded here.
     */
    private void logFbContentView(String id, int price, String currency, String desc) {
        contentViewLogged = true;
        if (AppUtils.isActivityAlive(activity)) {
            preferences = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
            AppEventsLogger fbLogger = AppEventsLogger.newLogger(getContext());
            Bundle params = new Bundle();
            params.putString("fb_content_type", "product");
            params.putString("fb_description", desc);
            params.putString("fb_content_id", id);
            params.putString("fb_currency", currency);
            fbLogger.logEvent("fb_mobile_content_view", price, params);
        }
    }

    /**
     * Starts a try-at-home add. With a saved try-at-home cart id the product goes into that cart,
     * passing sku and cartId as addToTahCart's first two arguments; without one addTahToCart
     * creates the session. Both paths dismiss this loading dialog on every outcome.
     */
    private void addProductToCart(final String sku, final HashMap<String, Object> eventData) {
        loadingView = AppUtils.showProgressDialog(activity, "please wait, loading the data", loadingView);
        String cartId = AppUtils.getStoredPref(activity, "tahCartId", null);
        if (AppUtils.isNotBlank(cartId)) {
            addToTahCart(sku, cartId, eventData);
        } else {
            addTahToCart(sku, eventData);
        }
    }

    /**
     * Binds the store section views, gives the list a vertical manager, and redraws a previous
     * result when availableStores survived a view rebuild.
     */
    private void setupStoreList(View contentView) {
        bindStoreViews(contentView);
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(getActivity(), 1, false);
        featureRecycler.setLayoutManager(customLinearLayoutManager);

        if (availableStores != null) {
            storeButtonsLayout.setVisibility(View.VISIBLE);
            handleStoreAvailability(availableStores);
        } else {
            storeButtonsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the wishlist add and updates the heart icons. Failure and error show the add button
     * again and hide the remove icon; success enables the remove icon, marks the SKU locally,
     * updates the wishlist badge and logs the add with the product name from deliveryNoteText.
     */
    private void addToWishlist(final String sku, final String quoteId, final String userId, final String currency, final int finalPrice) {
        onSizeCallback = new ApiRequests.ResponseCallback<HashMap<String, String>>() {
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
            public void onError(Response<HashMap<String, String>> response, Call call) {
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
                if (AppUtils.isFragmentUnavailable(activity, fragment)) return;
                final HashMap<String, String> body = response.body();
                backIcon.setEnabled(true);
                // Called with true, animateButtonScale only records wishlistFlag; no animation
                // runs.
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
                    addToWishlist(sku, quoteId, userId, productDetail.currency, productDetail.final_price_number);

                }
            });
        }
    }

    /**
     * Looks the store views up in the given content view and makes this fragment their click
     * listener, so onClick routes them by id. The whole store block is hidden for non-English
     * locales.
     */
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
        pincodeInput2 = (EditText) contentView.findViewById(R.id.et_store_pincode);
        pincodeInputLayout = (TextInputLayout) contentView.findViewById(R.id.til_store_pincode);
        storeSelectButton = (Button) contentView.findViewById(R.id.btn_view_all_stores);
        changePincodeText = (TextView) contentView.findViewById(R.id.tv_change_or_locate_pd_stores_pincode);
        if (AppUtils.isNonEnglishLocale(getActivity())) {
            storesLayout.setVisibility(View.GONE);
        }

        storeSelectButton.setOnClickListener(this);
        checkPincodeButton.setOnClickListener(this);
        changePincodeText.setOnClickListener(this);
        storeCallbackText.setOnClickListener(this);
        liveCallText.setOnClickListener(this);

    }

    /**
     * Registers a scroll listener that drives two bars. While details are expanded it hides the
     * details bar once the sheet top passes below the bar and shows it again while the bar sits
     * within the sheet; separately it shows the sticky header when the customize button is within
     * 60 dp of the screen top and the details list has not yet scrolled past that line.
     */
    private void registerScrollListener() {
        ViewTreeObserver.OnScrollChangedListener listener = () -> {
            int[] location = new int[2];
            int[] recyclerLocation = new int[2];
            int[] barLocation = new int[2];
            int[] sheetLocation = new int[2];
            // Views may already be nulled by releaseResources while the listener is still
            // attached; the NullPointerException then ends this tick quietly.
            try {
                bottomLayout2.getLocationOnScreen(barLocation);
                bottomSheetParent.getLocationOnScreen(sheetLocation);
            } catch (NullPointerException e) {
                return;
            }

            // The 60 dp offset appears on both sides and cancels, so this only compares tops:
            // sheet top at 400 px and bar top at 500 px make the bar count as visible.
            boolean isInfoBarViewVisible = (sheetLocation[1] - AppUtils.dpToPx(activity, 60)
                    <=
                    barLocation[1] - AppUtils.dpToPx(activity, 60));

            // Uses the sheet's bottom edge instead: the bar is completely inside only when the
            // sheet bottom is at or above the bar top.
            boolean isInfoBarViewVisibleCompletely = (sheetLocation[1] + bottomSheetParent.getHeight() - AppUtils.dpToPx(activity, 60)
                    <=
                    barLocation[1] - AppUtils.dpToPx(activity, 60));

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
                recyclerView.getLocationOnScreen(recyclerLocation);
            } catch (NullPointerException e2) {
                return;
            }

            // With 60 dp at 165 px, a customize button top at 40 px gives 40 - 165 <= 0, so it
            // counts as reached; a list bottom at 900 px gives 735 > 0, so the list is not passed
            // and the header is shown.
            boolean isLayoutViewVisible = (location[1] - AppUtils.dpToPx(activity, 60) <= 0);
            boolean isRecyclerViewVisible = (recyclerLocation[1] + recyclerView.getHeight() - AppUtils.dpToPx(activity, 60) <= 0);


            // stickyHeaderShown tracks whether the sticky header is currently shown. Checking it
            // keeps each animation from restarting on every scroll tick.
            if ((!stickyHeaderShown) && isLayoutViewVisible && !isRecyclerViewVisible) {
                showStickyHeader();
            } else if (!(isLayoutViewVisible && !isRecyclerViewVisible)) {
                if (stickyHeaderShown)
                    hideStickyHeader();
            }


        };
        // The listener is kept in a field so onDestroyView, onDetach and releaseResources can
        // remove it.
        scrollListener = listener;
        scrollView.getViewTreeObserver().addOnScrollChangedListener(listener);
    }

    /**
     * Applies a try-at-home cart response: saves the subcity, copies the top banner's product
     * limit into AppConstants.maxRetries, stores the cart item count and badge (0 when the
     * products widget is empty), and tracks availability for cart entries of this SKU.
     */
    private void handleTahCart(TahCartModel response, HashMap<String, Object> eventData) {
        if (response != null) {
            if (AppUtils.isNotBlank(response.getSubCity())) {
                AppUtils.saveStringPref(activity, "tahSubcity", response.getSubCity());
            }
            if (response.getWidgets() != null && response.getWidgets().size() > 0) {
                for (int i = 0; i < response.getWidgets().size(); i++) {
                    TahCartWidgetModel widgetModel = (TahCartWidgetModel) response.getWidgets().get(i);
                    if (widgetModel != null && widgetModel.getWidgetType().equals("top_banner")) {
                        if (widgetModel.getTopBanner() != null && widgetModel.getTopBanner().getMaxProducts() > 0) {
                            AppConstants.maxRetries = widgetModel.getTopBanner().getMaxProducts();
                        }
                    }
                    if (widgetModel != null && widgetModel.getWidgetType().equals("products")) {
                        if (widgetModel.getCartProducts() != null && widgetModel.getCartProducts().size() > 0) {
                            AppUtils.saveIntPref(activity, "tahCartCount", widgetModel.getCartProducts().size());
                            ((CLBaseActivity) activity).setTahCartCount(widgetModel.getCartProducts().size());
                            for (int j = 0; j < widgetModel.getCartProducts().size(); j++) {
                                TahCartProducts cartProducts = (TahCartProducts) widgetModel.getCartProducts().get(j);
                                // String.matches treats productKey as a regular expression that
                                // must match the whole SKU, so for plain SKUs this is a full
                                // equality test.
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

    /**
     * Only the false case animates: the view grows to 1.4 times its size over 600 ms, keeping the
     * end state, with ScaleInAnimationListener attached.
     */
    final void animateButtonScale(View view, boolean animateOut) {
        wishlistFlag = animateOut;
        if (!animateOut) {
            Animation anim = new ScaleAnimation(1, 1.4f, 1, 1.4f, 1, 0.5f, 1, 0.5f);
            anim.setFillAfter(true);
            anim.setDuration(600);
            anim.setAnimationListener(new ScaleInAnimationListener(this, view));
            view.startAnimation(anim);
        }
    }

    /**
     * True only when the store pincode field holds, ignoring case, the pincode last reported by
     * onPincodeEntered(String).
     */
    private boolean isAutoLocatedPincode() {
        Log.d("PVN", "=====>isAutoLocatedPincode() mAutoLocatedPincode: " + autoLocatedPincode + " editTextPin: " + pincodeInput2.getText().toString());
        return autoLocatedPincode != null && autoLocatedPincode.equalsIgnoreCase(pincodeInput2.getText().toString());
    }

    /**
     * Sends the live popup click as a product-based or pincode-based event.
     */
    private void trackLivePopup(boolean isProductPage) {
        if (isProductPage) {
            AnalyticsTracker.trackEventWithPrefix(getActivity(), new TrackingEvent(AnalyticsEvent.CLICK_LIVE_PRODUCT_POPUP, analyticsParams), "PDP");
        } else {
            AnalyticsTracker.trackEventWithPrefix(getActivity(), new TrackingEvent(AnalyticsEvent.CLICK_LIVE_PINCODE_POPUP, analyticsParams), "PDP");
        }
    }

    /**
     * Slides the details bar back in and marks it visible; it is shown as the animation starts,
     * not after.
     */
    private void showInfoBar() {
        if (!AppUtils.isActivityAlive(activity)) return;

        infoBarVisible = true;
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_down2);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                bottomLayout2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bottomLayout2.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        bottomLayout2.startAnimation(animation);
    }

    /**
     * Marks the header shown and slides it in; nothing happens when the host activity is gone.
     */
    private void showStickyHeader() {
        if (!AppUtils.isActivityAlive(activity)) return;
        stickyHeaderShown = true;
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_down2);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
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
     * Redraws every part of the page from productDetail and productDetailModel; both must be set
     * first, as setProductDetail and the pincode feature refresh do. The call-and-chat row then
     * shares the screen width: with the messaging link on, the spacer and arrow each take a sixth
     * (180 px of 1080), without it the arrow takes a quarter (270 px).
     */
    private void setupViews() {
        updateDeliveryInfo();
        setupTryAtHomeListener();
        setupActionButtons();
        setupCustomizeButton();
        setupCarousel();
        setupSlideToggle();
        showOfferText();
        updateProductName();
        updatePriceViews();
        showEmiOptions();
        setupRtsSection();
        setupDeliveryViews();
        setupCertifications();
        setupTags();
        setupDetailSections();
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

    /**
     * Creates a new StoreAdapter for the given slice with this fragment as the store action
     * listener.
     */
    private void setStoreAdapter(List<StoreInfo> infoList, PDStoreConfigWrapper wrapper) {
        optionsAdapter = new StoreAdapter(infoList, wrapper, this);
        featureRecycler.setAdapter(optionsAdapter);
    }

    /**
     * While the fragment is visible, posts a refresh of pincode features in 300000 ms (five
     * minutes) for the saved pincode; a saved "0" means none and skips it. The refresh does not
     * continue to the buy flow, and onPause or onStop cancel it.
     */
    private void schedulePincodeRefresh() {
        if (isVisible()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    String pincode = "0";
                    if (preferences != null) {
                        pincode = preferences.getString("pincode", "0");
                    }
                    if (!pincode.equals("0")) {
                        fetchPincodeFeatures(pincode, false);
                    }
                }
            };
            handler.postDelayed(runnable, 300000L);
        }
    }

    /**
     * Shows at most the configured first-set store count, default 3. More stores than the limit,
     * or exactly as many, show the first limit stores and the "see all" button; fewer show all and
     * hide it. With 5 stores and limit 3 the list has 3 rows plus the button; with 2 stores it has
     * both and no button.
     */
    private void displayStores(List<StoreInfo> infoList) {
        storeButtonsLayout.setVisibility(View.VISIBLE);
        if (productDetail != null) {
            PDStoreConfigWrapper wrapper = productDetail.getStoreConfigWrapper();
            Integer storeLimit = null;
            if (wrapper.getPdAvailStoreInfo() != null)
                storeLimit = wrapper.getPdAvailStoreInfo().getFirstSetStore();
            if (storeLimit == null)
                storeLimit = 3;
            if (storeLimit > infoList.size()) {
                setStoreAdapter(infoList, wrapper);
                storeSelectButton.setVisibility(View.GONE);
            } else {
                // A limit of 0 leaves the adapter as it was but still shows the "see all" button.
                if (storeLimit > 0)
                    setStoreAdapter(infoList.subList(0, storeLimit), wrapper);
                storeSelectButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Entry point of the buy button. In English locales the saved pincode is read, elsewhere "0"
     * is used. Without a valid pincode, an engravable product whose options are not chosen yet and
     * whose customize button is visible opens the customizer first; otherwise the purchase
     * continues. With a valid pincode the features are refreshed and the purchase continues from
     * fetchPincodeFeatures.
     */
    private void checkPincodeAndSearch() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            loadingView = AppUtils.showProgressDialog(activity, "Please wait .... Sending your request ", loadingView);
            String pincode = "0";
            if (AppUtils.isEnglishLocale(activity)) {
                pincode = preferences.getString("pincode", "0");
            }
            if (pincode.equals("0") || !AppUtils.isValidPincode(pincode)) {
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
        // With no popup info, pageState and tahLiveDialog keep their previous values. Each source
        // takes its own dialog.
        if (productDetail.getTahLivePopupInfo() != null) {
            if (fromProduct) {
                pageState = TahLiveDlgViewModel.Companion.getProductSource();
                tahLiveDialog = productDetail.getTahLivePopupInfo().getProductBasedDialog();
            } else {
                pageState = TahLiveDlgViewModel.Companion.getPincodeSource();
                tahLiveDialog = productDetail.getTahLivePopupInfo().getPincodeBasedDialog();
            }
        }
    }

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

    private ChangePincodeDialogFragment dialogFragment;
    EditText emailEditText;
    EditText emailField;
    TextView pincodeText;
    LinearLayout staticContainer;
    ImageView radioImage2;
    ImageView radioImage3;
    TextView rateText;
    TextView totalratingText;
    private RelativeLayout bottomLayout3;
    Boolean flag;

    /**
     * Shows the live tooltip above the live button. It returns when a tooltip was already built,
     * when the pincode popup is showing, or when there is no tooltip text; the first-visit tooltip
     * is dismissed so only one popup is visible.
     */
    private void showTahTooltip() {
        if (isCheckingPincode) {
            return;
        }
        if (popupTooltip != null && popupTooltip.isShowing()) {
            popupTooltip.dismiss();
        }
        if (pincodePopup != null && pincodePopup.isShowing()) {
            return;
        }

        if (productDetail == null || productDetail.getTahLivePopupInfo() == null
                || productDetail.getTahLivePopupInfo().getPdTahLiveTooltipInfo() == null
                || !AppUtils.isNotBlank(productDetail.getTahLivePopupInfo().getPdTahLiveTooltipInfo().getToolTipTxt())) {
            return;
        }

        isCheckingPincode = true;


        View customView = activity.getLayoutInflater().inflate(R.layout.tah_live_pd_tooltip, null);

        View imageView = customView.findViewById(R.id.arrow_view);
        imageView.setBackgroundResource(R.drawable.arrow);

        pincodePopup = new PopupWindow(customView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);


        TextView tooltipTextView = customView.findViewById(R.id.tooltip_textview);
        String tooltipMessage = productDetail.getTahLivePopupInfo().getPdTahLiveTooltipInfo().getToolTipTxt() +
                "  ";
        TahLiveDlgViewModel.Companion.setTooltipText(tooltipTextView, tooltipMessage, 12.0F);

        TextView textView = customView.findViewById(R.id.close_tooltip);


        AppUtils.setLightTypeface(tooltipTextView);
        AppUtils.setLightTypeface(textView);
        pincodePopup.setAnimationStyle(R.anim.slide_up_tooltip);
        int height = bottomPart.getMeasuredHeight();
        Log.d("PVN", "---> Height: " + height + " tahLiveBtn" + tryAtHomeLayout.getY());

        // The popup is shifted right by an eighth of the screen width and up by 2.1 times
        // bottomPart's height, e.g. 100 px gives -210, so it sits above the button instead of
        // below it.
        pincodePopup.showAsDropDown(tryAtHomeLayout, AppUtils.getScreenWidth(activity) / 8, (int) -((height * 2.1)));

        textView.setOnClickListener(this);


    }

    /**
     * Checks delivery features for the pincode typed into the delivery field. Success saves that
     * pincode, marks the try-at-home pincode as changed, redraws through onPincodeLoaded and sends
     * both the product view and the pincode analytics; an error tints the field and shakes it
     * before showing the server message.
     */
    private void fetchPincode() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            onSkuCallback = new ApiRequests.ResponseCallback<PincodeFeaturesModel>() {
                @Override
                public void onSuccess(retrofit2.Response<PincodeFeaturesModel> response) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("pincode", pincodeEditText.getText().toString());
                    editor.apply();

                    PincodeFeaturesModel pincodeFeatures = response.body();
                    AppUtils.saveBooleanPref(activity, "tahPincodeChanged", true);

                    onPincodeLoaded(pincodeFeatures);

                    trackProductView(pincodeFeatures);

                    if (!AppUtils.isNotBlank(pincodeFeatures.edd)) {
                        AppUtils.isNotBlank(pincodeFeatures.shipping_day);
                    }
                    trackPincodeEntered(pincodeFeatures);

                    AppUtils.dismissDialog(loadingView);

                }

                @Override
                public void onError(retrofit2.Response<PincodeFeaturesModel> response, retrofit2.Call call) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                    if (loadingView != null) {
                        AppUtils.dismissDialog(loadingView);
                    }

                    if (pincodeEditText != null) {
                        pincodeEditText.setTextColor(ContextCompat.getColor(activity, R.color.text_color_terms_conditions));
                        YoYo.with(Techniques.Shake).playOn(pincodeEditText);
                    }
                    AppUtils.showResponseError(activity, response.errorBody());
                }

                @Override
                public void onFailure(Throwable t) {
                    if (loadingView != null) {
                        AppUtils.dismissDialog(loadingView);
                    }
                }
            };
            ApiRequests.fetchPincodeFeaturesWithMap(onSkuCallback, activity, productDetail.sku, pincodeEditText.getText().toString(), false, AppUtils.getLocale(activity));
        } else {
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    fetchPincode();
                }
            });
        }
    }

    /**
     * Shows the rewards widget only for an active reward, setting the title when present and the
     * call-to-action when it is not empty; otherwise the widget is hidden.
     */
    private void updateRewardView(ProductDetailModel productDetail) {
        if (productDetail != null && productDetail.reward != null && productDetail.reward.is_xcl_active) {
            featuresContainer.setVisibility(View.VISIBLE);
            if (productDetail.reward.title != null) {
                rewardTitle.setText(productDetail.reward.title);
            }
            if (!productDetail.reward.cta1.equals("")) {
                rewardCta.setText(productDetail.reward.cta1);
            }
        } else {
            featuresContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Prefers a server-provided unavailable message saved in preferences and falls back to a fixed
     * text.
     */
    private void showTahUnavailableMessage() {
        String tahUnavailableMessage = preferences.getString("tahPdUnavailableMessage", null);
        if (tahUnavailableMessage != null) {
            AppUtils.showShortToast(tahUnavailableMessage, activity);
        } else {
            AppUtils.showShortToast("This product is not available for Try at Home at your location.", activity);
        }
    }

    /**
     * Sends the notify-me request with the SKU and the entered email and phone. The response gets
     * the product's base SKU so handleNotifyResponse can store a local record for it.
     */
    private void sendNotifyRequest() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            notifyCallback = new ApiRequests.ResponseCallback<NotifyModel>() {
                @Override
                public void onSuccess(retrofit2.Response<NotifyModel> response) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                    // A success without a body would fail here when baseSku is set.
                    NotifyModel respone = response.body();
                    respone.baseSku = productDetail.base_sku;
                    handleNotifyResponse(respone);
                }

                @Override
                public void onError(retrofit2.Response<NotifyModel> response, retrofit2.Call call) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                    if (loadingView != null) {
                        AppUtils.dismissDialog(loadingView);
                    }
                    AppUtils.showResponseError(activity, response.errorBody());
                }

                @Override
                public void onFailure(Throwable t) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                    if (loadingView != null) {
                        AppUtils.dismissDialog(loadingView);
                    }
                }
            };
            ApiRequests.requestPriceNotify(notifyCallback, activity, productDetail.sku, emailEditText.getText().toString(), emailField.getText().toString());
        } else {
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    sendNotifyRequest();
                }
            });
        }
    }

    /**
     * Sets the customize button in the light typeface and the final price in the default one.
     */
    private void swapActionLabels() {
        AppUtils.setLightTypeface(caratText);
        AppUtils.setDefaultTypeface(finalPriceText);
    }

    /**
     * Submits the delivery pincode field. Non-empty input is tracked and sent to fetchPincode;
     * empty input closes the loading dialog, paints the hint red, shakes the field for 300 ms and
     * asks for a pincode.
     */
    private void onPincodeSubmit() {
        if (activity != null) {
            loadingView = AppUtils.showProgressDialog(activity, "Please wait .... Sending your request ", loadingView);
        }

        if (pincodeEditText.getText() != null && !pincodeEditText.getText().toString().equalsIgnoreCase("")) {
            trackEventWithPincode(AppConstants.AnalyticsEvents.CHECK_PINCODE, pincodeEditText.getText().toString());
            fetchPincode();
        } else {
            AppUtils.dismissDialog(loadingView);
            pincodeEditText.setText("");
            pincodeEditText.setHintTextColor(Color.RED);
            YoYo.with(Techniques.Shake).duration(300L).playOn(pincodeEditText);
            AppUtils.showShortToast("Please enter pincode", getActivity());
        }
    }

    private void openPincodeScreen(String sku) {
        // The callback is set before the fragment is added, so it is in place before the new
        // screen can report a pincode.
        EnterPincodeFragment enterPincodeFragment = new EnterPincodeFragment();
        enterPincodeFragment.setListener((EnterPincodeFragment.EnterPincodeCallback) this);

        Bundle bundle = new Bundle();
        bundle.putString("sku", sku);
        bundle.putBoolean("isFromPdPage", true);
        bundle.putString("screen_title", "Enter Your Pincode");
        enterPincodeFragment.setArguments(bundle);

        // Added over the product page with a back stack, as the listing does: the pincode page pops
        // back to this page, which is still there to take the result.
        AppUtils.addFragmentWithName(activity, R.id.container, enterPincodeFragment, 0, 0, 0, 0, null, true);

    }

    /**
     * Shows or hides contentFrame, the reviews container; onSkuSelected makes it visible after a
     * product loads.
     */
    private void setProgressVisible(boolean visible) {
        if (visible) {
            contentFrame.setVisibility(View.VISIBLE);
        } else {
            contentFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Tracks an EMI plan click with the type and base SKU, adding the pincode only when one is
     * stored.
     */
    private void trackEmiClick(Context context, String emiType) {
        if (context != null) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("PDP_EMIType", emiType);
            data.put("PDP_SKU", productDetail.base_sku);
            if (AppUtils.hasPincode(getContext())) {
                data.put("PDP_Pincode", AppUtils.getPincode(context));
            }
            AnalyticsTracker.trackEventWithPrefix(context, new TrackingEvent(AnalyticsEvent.PDP_CLICK_EMI_VIEW_PLAN, data), "PDP");
        }
    }

    /**
     * Reads the try-at-home cart for the current cart id and, when the response has customer info,
     * saves that customer's pincode as the current pincode. Errors show the server message;
     * failures do nothing further.
     */
    private void fetchTahCart(String sku) {
        final FragmentActivity currentActivity = getActivity();
        if (AppUtils.isFragmentUnavailable(currentActivity, fragment)) {
            return;
        }
        if (NetworkUtils.isNetworkAvailable(currentActivity)) {
            ApiRequests.ResponseCallback<com.symelix.android.models.TahCart.TahCartModel> onResponseCallback = new ApiRequests.ResponseCallback<com.symelix.android.models.TahCart.TahCartModel>() {
                @Override
                public void onError(retrofit2.Response response, retrofit2.Call call) {
                    if (AppUtils.isFragmentUnavailable(currentActivity, fragment)) {
                        return;
                    }
                    AppUtils.showShortToast(AppUtils.extractErrorMessage(getActivity(), response.errorBody()), getContext());
                }

                @Override
                public void onSuccess(retrofit2.Response<com.symelix.android.models.TahCart.TahCartModel> response) {
                    if (AppUtils.isFragmentUnavailable(currentActivity, fragment)) {
                        return;
                    }
                    com.symelix.android.models.TahCart.TahCartModel model = response.body();
                    if (model != null && model.getTahPopupInfo() != null && model.getTahPopupInfo().getCustomerInfo() != null) {
                        AppUtils.saveStringPref(currentActivity, "pincode", model.getTahPopupInfo().getCustomerInfo().getPincode());

                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    AppUtils.isFragmentUnavailable(currentActivity, fragment);
                }
            };
            String tahCartId = AppUtils.getStoredPref(getActivity(), "tahCartId", null);
            ApiRequests.fetchTahCart(onResponseCallback, tahCartId, sku);
        } else {
            AppUtils.showNetworkPrompt(currentActivity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    fetchTahCart(sku);
                }
            });
        }
    }

    /**
     * Builds the pincode analytics from the response and the typed pincode, merges them into
     * analyticsParams and sends the enter-pincode event. Try-at-home availability is "Unknown"
     * when no pincode is stored.
     */
    private void trackPincodeEntered(PincodeFeaturesModel pincodeFeatures) {
        HashMap<String, Object> dataToTrack = new HashMap<>();
        dataToTrack.put("PDP_Pincode", pincodeEditText.getText().toString());
        dataToTrack.put("PDP_State", pincodeFeatures.getState());
        dataToTrack.put("PDP_City", pincodeFeatures.getCity());
        dataToTrack.put("PDP_DeliveryDate", pincodeFeatures.edd);
        if (pincodeFeatures.isStoreAvailable()) {
            dataToTrack.put("PDP_StoreAvailable", "Yes");
        } else {
            dataToTrack.put("PDP_StoreAvailable", "No");
        }
        if (pincodeFeatures.isCodAvailable()) {
            dataToTrack.put("PDP_CODAvailable", "Yes");
        } else {
            dataToTrack.put("PDP_CODAvailable", "No");
        }
        if (AppUtils.hasPincode(getActivity())) {
            if (pincodeFeatures.isCodAvailable()) {
                dataToTrack.put("PDP_TAHAvailable", "Yes");
            } else {
                dataToTrack.put("PDP_TAHAvailable", "No");
            }
        } else {
            dataToTrack.put("PDP_TAHAvailable", "Unknown");
        }
        if (pincodeFeatures.isEmiAvailable()) {
            dataToTrack.put("PDP_EMIAvailable", "Yes");
        } else {
            dataToTrack.put("PDP_EMIAvailable", "No");
        }

        analyticsParams.putAll(dataToTrack);
        putAllAnalyticsParams();
        AnalyticsTracker.trackEventWithPrefix(activity, new TrackingEvent(AnalyticsEvent.ENTER_PINCODE, analyticsParams), "PDP");

    }

    /**
     * Records the size guide gender and shows the size guide entry only for sizer products.
     */
    private void updateTahInfo(ProductDetailModel productDetailModel) {
        if (productDetailModel != null) {
            gender = productDetailModel.getSizerGuideGender();
            if (productDetailModel.isSizerProduct()) {
                expectedDateText.setVisibility(View.VISIBLE);
            } else {
                expectedDateText.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Refreshes delivery features for a pincode. A successful status with an edd change message
     * copies edd, shipping day, timer and store locations into productDetail and redraws the whole
     * page; a successful status without that message only redraws the timer banner; a failed
     * status shows its message. With proceedAfter the purchase then continues whatever the status
     * was.
     */
    private void fetchPincodeFeatures(final String pincode, final boolean proceedAfter) {

        onEmiCallback = new ApiRequests.ResponseCallback<PincodeFeaturesModel>() {
            @Override
            public void onSuccess(retrofit2.Response<PincodeFeaturesModel> response) {
                if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                    return;
                }
                pincodeFeatures = response.body();

                if (pincodeFeatures != null) {
                    Status status = pincodeFeatures.status;
                    // status.getCode() is a success flag, so only a successful status changes the
                    // product fields.
                    if (status != null && status.getCode()) {

                        if (pincodeFeatures.edd_change_msg != null) {
                            Toast.makeText(activity, pincodeFeatures.edd_change_msg, Toast.LENGTH_LONG).show();

                            if (pincodeFeatures.edd != null) {
                                productDetail.edd = pincodeFeatures.edd;
                                estimatedDeliveryDate = pincodeFeatures.edd;
                            }

                            if (pincodeFeatures.shipping_day != null) {
                                productDetail.shipping_day = pincodeFeatures.shipping_day;
                            }
                            if (pincodeFeatures.fast_delivery_timer != null) {
                                productDetail.fast_delivery_timer = pincodeFeatures.fast_delivery_timer;
                            }
                            if (pincodeFeatures.stock_locations_mobile != null) {
                                productDetail.stock_locations_mobile = pincodeFeatures.stock_locations_mobile;
                            }
                            updateDeliveryDate(pincodeFeatures.fast_delivery_timer);

                            // setupViews runs after the product fields are updated so every
                            // section reads the new delivery data.
                            setupViews();
                            if (pincodeFeatures.shipping_day != null) {
                                shippingDay = pincodeFeatures.shipping_day;
                            }

                            showPincodeFeatures(pincodeFeatures.pincode_mobile_features);
                            String editPin = preferences.getString("pincode", "0");
                            if (AppUtils.isNotBlank(editPin) && !editPin.equalsIgnoreCase("0")) {
                                pincodeText.setText(editPin);
                                showPlaceholder();
                            } else {
                                if (AppUtils.isEnglishLocale(activity)) {
                                    pincodeSection.setVisibility(View.VISIBLE);
                                } else {
                                    pincodeSection.setVisibility(View.GONE);
                                }
                                deliveryInfoLayout.setVisibility(View.GONE);
                            }

                            applyPincodeEdd(pincodeFeatures);
                            showDeliveryDate(pincodeFeatures);
                        } else {
                            updateDeliveryDate(pincodeFeatures.fast_delivery_timer);
                        }
                    } else if (status != null) {
                        Toast.makeText(activity, status.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }


                // An engravable product whose options are not chosen yet goes to the customizer
                // first when the details bar is visible; otherwise the purchase continues
                // directly.
                if (proceedAfter) {
                    if (productDetail.is_engravable && engraveOptions == null &&
                            bottomLayout2 != null && bottomLayout2.getVisibility() == View.VISIBLE) {
                        fetchVariantData(true);
                    } else {
                        onSendRequestClicked();
                    }
                }

            }


            // For a proceedAfter request, errors and failures dismiss the loading dialog and tell
            // the user; the follow-up step does not run.
            @Override
            public void onError(retrofit2.Response response, retrofit2.Call call) {
                if (!proceedAfter || AppUtils.isFragmentUnavailable(activity, fragment)) {
                    return;
                }
                AppUtils.dismissDialog(loadingView);
                AppUtils.showResponseError(activity, response.errorBody());
            }

            @Override
            public void onFailure(Throwable t) {
                if (!proceedAfter || AppUtils.isFragmentUnavailable(activity, fragment)) {
                    return;
                }
                AppUtils.dismissDialog(loadingView);
                AppUtils.showShortToast(activity.getString(R.string.something_wrong), activity);
            }
        };
        if (NetworkUtils.isNetworkAvailable(activity)) {
            ApiRequests.fetchPincodeFeatures(onEmiCallback, activity, productDetail.sku, pincode, estimatedDeliveryDate, AppUtils.getLocale(activity));
        } else {
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    fetchPincodeFeatures(pincode, proceedAfter);
                }
            });
        }
    }

    /**
     * Copies the integer, list and string maps into analyticsParams in that order, so for a key
     * present in more than one map the string value ends up stored. analyticsIntListParams is not
     * merged.
     */
    private void putAllAnalyticsParams() {
        analyticsParams.putAll(analyticsIntParams);
        analyticsParams.putAll(analyticsListParams);
        analyticsParams.putAll(analyticsStrings);
    }

    // Returns 1 when the product is available for try at home, 2 when virtual, 3 when unavailable.
    private int trackTahAvailability(TahCartProducts product, String sku, HashMap<String, Object> hashMap) {
        // When the caller passes no map a fresh one is used and only the add-to-cart event is
        // sent; with a caller map the click event is also sent with that map.
        boolean noExternalStaticParams = false;
        HashMap<String, Object> data = new HashMap<>();
        if (hashMap == null) {
            hashMap = new HashMap<>();
            noExternalStaticParams = true;
        }

        String pinCode = AppUtils.getStoredPref(activity, "pincode", null);

        // Unavailable and not virtual: the click event goes out before the add-to-cart event; the
        // virtual branch below sends them in the opposite order.
        if (!product.isAvailable() && !product.isVertual()) {
            data.put("TAH_Pincode", pinCode);
            data.put("TAH_SKU", sku);
            data.put("TAH_SKUState", "UnAvailable");
            hashMap.put("TAH_Subcity", AppUtils.getTahSubcity(activity));
            hashMap.putAll(data);
            if (!noExternalStaticParams) {
                hashMap.put("TAH_Subcity", AppUtils.getTahSubcity(activity));
                hashMap.put("TAH_SKUState", "UnAvailable");
                AnalyticsTracker.trackEventWithPrefix(activity, new TrackingEvent(AnalyticsEvent.ClickButtonOnPD, hashMap), "TAH");
            }
            AnalyticsTracker.trackEventWithPrefix(activity, new TrackingEvent(AnalyticsEvent.ADD_TO_CART, hashMap), "TAH");

            return 3;
        } else if (!product.isAvailable() && product.isVertual()) {
            data.put("TAH_Pincode", pinCode);
            data.put("TAH_SKU", sku);
            data.put("TAH_SKUState", "Virtual");
            hashMap.put("TAH_Subcity", AppUtils.getTahSubcity(activity));
            hashMap.putAll(data);
            AnalyticsTracker.trackEventWithPrefix(activity, new TrackingEvent(AnalyticsEvent.ADD_TO_CART, hashMap), "TAH");

            if (!noExternalStaticParams) {
                hashMap.put("TAH_Subcity", AppUtils.getTahSubcity(activity));
                hashMap.put("TAH_SKUState", "Virtual");
                AnalyticsTracker.trackEventWithPrefix(activity, new TrackingEvent(AnalyticsEvent.ClickButtonOnPD, hashMap), "TAH");

            }

            return 2;
        } else {
            data.put("TAH_Pincode", pinCode);
            data.put("TAH_SKU", sku);
            data.put("TAH_SKUState", "Available");
            hashMap.put("TAH_Subcity", AppUtils.getTahSubcity(activity));
            hashMap.putAll(data);

            if (!noExternalStaticParams) {
                hashMap.put("TAH_Subcity", AppUtils.getTahSubcity(activity));
                hashMap.put("TAH_SKUState", "Available");
                AnalyticsTracker.trackEventWithPrefix(activity, new TrackingEvent(AnalyticsEvent.ClickButtonOnPD, hashMap), "TAH");

            }

            AnalyticsTracker.trackEventWithPrefix(activity, new TrackingEvent(AnalyticsEvent.ADD_TO_CART, hashMap), "TAH");

            return 1;
        }
    }

    ProductDetailFragment parentProductFragment;
    LinearLayout detailFooterPanel;
    CustomViewPager customImageViewPager;
    private ApiRequests.ResponseCallback cartIdCallback;
    RelativeLayout bannerLayoutTwo;
    NestedScrollView nestedScrollView;
    View dimOverlay;
    private ApiRequests.ResponseCallback tahCallback;
    TextView notifyButton;
    ImageView zoomImage;
    ProductDetailsHeaderAdapter detailSectionsAdapter;
    Boolean tahAvailable;
    Boolean tahAtLocation;
    private boolean dataLoaded;
    TextView checkDeliveryOptionDescription;
    TextView imageNoteText;
    private RelativeLayout mainLayout;
    String emiType = "";
    ArrayList<StoreMapModel> storeMapList = new ArrayList<>();

    // Shows the try-at-home tooltip once, on the first visit where it is available
    private void showFirstVisitTooltip() {
        // firstvisit is written as true before the popup is built, so the tooltip shows at most
        // once even if the user never closes it.
        if (preferences != null) {
            firstVisitFlag = preferences.getBoolean("firstvisit", false);

            if (productDetail != null && tahAvailable != null && tahAtLocation != null
                    && tahAvailable && tahAtLocation && !firstVisitFlag) {
                firstVisitFlag = true;
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("firstvisit", firstVisitFlag);
                editor.apply();

                View layout = activity.getLayoutInflater().inflate(R.layout.tooltip, null);
                layout.findViewById(R.id.arrow_view).setBackgroundResource(R.drawable.arrow);
                popupTooltip = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                TextView tooltipText = (TextView) layout.findViewById(R.id.tooltip_textview);
                String message = preferences.getString("tahPdTooltipMessage", null);
                if (message != null) tooltipText.setText(message);
                else tooltipText.setText("Try this design at home or office. It's free, easy and there's no obligation to buy!");
                TextView closeButton = (TextView) layout.findViewById(R.id.close_tooltip);
                AppUtils.setLightTypeface(tooltipText);
                AppUtils.setLightTypeface(closeButton);

                popupTooltip.setAnimationStyle(R.anim.slide_up_tooltip);

                int bottomViewHeight = bottomPart.getMeasuredHeight();
                int x = AppUtils.getScreenWidth(activity) / 8;

                // The popup opens above the try button: shifted right by an eighth of the screen
                // width and up by two and a half times bottomPart's height, e.g. 120 px gives
                // -300.
                popupTooltip.showAsDropDown(addToCartButton2, x, -(bottomViewHeight * 5 / 2));
                closeButton.setOnClickListener(this);
            }
        }
    }

    // Drops the references to views, adapters and callbacks held by this fragment
    private void releaseResources() {
        // Runs from onDestroy. Adapters are released before being detached so they drop their own
        // references, and activity and fragment are nulled here, the two values the response
        // callbacks pass to their availability checks.
        popupTooltip = null;
        firstVisitFlag = null;
        wishlistFlag = null;

        eventBus = null;

        activity = null;

        if (carousel != null) carousel.setAdapter(null);
        carousel = null;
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

        // The listener is removed from nestedScrollView's observer when both still exist, before
        // the references are dropped.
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

        footerTitleText = null;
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
        rtsDescription = null;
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

        rtsText = null;
        descriptionText = null;
        deliveryNoteText = null;

        caratText = null;
        finalPriceText = null;
        priceText = null;
        offerText = null;

        imageNoteText = null;

        detailFooterPanel = null;
        llColors = null;
        similarProductsLayout = null;
        bottomSheetParent = null;
        certificationLayout = null;

        deliveryInfoLayout = null;
        buyNowLayout = null;
        pincodeSection = null;
        metalPanel = null;
        viewRtsSection = null;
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
            certificationRecycler.removeOnScrollListener(recyclerScrollListener);
        }
        recyclerScrollListener = null;
    }

    /**
     * Sends the wishlist removal request and refreshes the icons. addToWishlist2 calls it with the
     * wishlist id as leadId and the auth token as lpid. On success the icons switch 400 ms later,
     * back to the add button, and the SKU is stored locally; error and failure show the remove
     * icon again.
     */
    private void fetchTahData(final String sku, final String leadId, final String lpid) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            onPriceCallback = new ApiRequests.ResponseCallback() {
                @Override
                public void onSuccess(retrofit2.Response response) {
                    // The delayed runnable checks again because the fragment can go away during
                    // the 400 ms wait.
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) return;
                    // Icons are switched a short moment after the request succeeds
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (AppUtils.isFragmentUnavailable(activity, fragment)) return;
                            closeIcon.setVisibility(View.GONE);
                            wishlistButton.setVisibility(View.VISIBLE);
                            backIcon.setVisibility(View.GONE);
                            wishlistButton.setEnabled(true);
                        }
                    }, 400L);
                    AppUtils.storeSku(getContext(), sku);
                    ((CLBaseActivity) activity).refreshCount();
                }

                @Override
                public void onError(retrofit2.Response response, retrofit2.Call call) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) return;
                    AppUtils.showResponseError(activity, response.errorBody());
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
     * Adds the product to an existing try-at-home cart with the saved pincode and the user's email
     * and phone. A status code of TRUE applies the cart and opens it; any other status with a
     * message shows that message.
     */
    private void addToTahCart(final String leadId, final String sku, final HashMap<String, Object> analyticsMap) {
        String pin = preferences.getString("pincode", "0");
        String email = UserPreferences.Companion.peekInstance().getEmail();
        String mobile = UserPreferences.Companion.peekInstance().getPhone();
        // "0" means no pincode has been saved yet
        if (pin.equals("0")) {
            pin = null;
        }
        if (NetworkUtils.isNetworkAvailable(activity)) {
            ApiRequests.addToTahCart(new ApiRequests.ResponseCallback<TahCartModel>() {
                @Override
                public void onSuccess(retrofit2.Response<TahCartModel> response) {
                    if (!AppUtils.isActivityAlive(activity)) return;
                    // addProductToCart's loadingView is dismissed on every outcome: success, error
                    // and failure alike.
                    AppUtils.dismissDialog(loadingView);
                    TahCartModel model = response.body();
                    if (model != null && model.getStatus() != null && Boolean.TRUE.equals(model.getStatus().getCode())) {
                        handleTahCart(model, analyticsMap);
                        openTahCart();
                    } else if (model != null && model.getStatus() != null && AppUtils.isNotBlank(model.getStatus().getMessage())) {
                        com.symelix.android.mvvm.util.AppUtils.ignoreTrackingEventAlt("Success", "Tah Cart added ---> Error");
                        AppUtils.showToast(activity, model.getStatus().getMessage());
                    }
                }

                @Override
                public void onError(retrofit2.Response<TahCartModel> response, retrofit2.Call call) {
                    if (analyticsMap != null) {
                        // On an error the click event is still sent, with the SKU state marked
                        // "Unknown".
                        analyticsMap.put("TAH_SKUState", "Unknown");
                        AnalyticsTracker.trackEventWithPrefix(activity, new TrackingEvent(AnalyticsEvent.ClickButtonOnPD, analyticsMap), "TAH");
                    }
                    if (!AppUtils.isActivityAlive(activity)) return;
                    AppUtils.dismissDialog(loadingView);
                }

                @Override
                public void onFailure(Throwable t) {
                    if (!AppUtils.isActivityAlive(activity)) return;
                    AppUtils.dismissDialog(loadingView);
                }
            }, pin, leadId, sku, email, mobile);
        } else {
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    addToTahCart(leadId, sku, analyticsMap);
                }
            });
        }
    }

    Bundle fragmentArgs;
    /**
     * Event bus for cart creation and search events; registered in onResume, unregistered in
     * onPause, nulled in releaseResources.
     */
    com.squareup.otto.Bus eventBus;
    /**
     * Listing position from the "lastProductIndex" argument, passed on to the try-on screens so
     * they can return to the same place.
     */
    int index;
    /**
     * One-second tap guard shared by image taps, the customize button, the try-at-home button and
     * the pincode edit icon; each sets it and a posted runnable clears it.
     */
    private boolean clickDebounce;
    int currentImageIndex = 0;

    /**
     * Builds the full product analytics set after a pincode check and sends the product view
     * event. Missing product fields become "NA"; EMI types join with "/", so "A" and "B" give
     * "A/B" and none gives "None". The delivery date comes from the response's edd, or the
     * response's shipping day when the product has one.
     */
    private void trackProductView(PincodeFeaturesModel fms) {
        UserPreferences up = UserPreferences.Companion.peekInstance();

        String token = up.getAuthToken();
        ArrayList<String> materials = new ArrayList<>();
        ArrayList<String> metals = new ArrayList<>();

        if (AppUtils.isTablet(activity)) {
            analyticsStrings.put("PDP_Platform", AppConstants.UserType.platformAndroid);
        } else {
            analyticsStrings.put("PDP_Platform", AppConstants.UserType.platformName);
        }
        if (AppUtils.isNotBlank(AppUtils.getPincode(getContext()))) {
            analyticsStrings.put("PincodeAvailable", "Yes");
            analyticsStrings.put("Pincode", AppUtils.getPincode(getContext()));
        } else {

            analyticsStrings.put("PincodeAvailable", "No");
            analyticsStrings.put("Pincode", AppUtils.getPincode(getContext()));
        }

        if (productDetail.base_sku != null)
            analyticsStrings.put("PDP_BaseSKU", productDetail.base_sku);
        else
            analyticsStrings.put("PDP_BaseSKU", "NA");

        if (productDetail.type != null)
            analyticsStrings.put("PDP_ProductType", productDetail.type);
        else
            analyticsStrings.put("PDP_ProductType", "NA");

        if (productDetail.category != null)
            analyticsStrings.put("PDP_ProductCategory", productDetail.category);
        else
            analyticsStrings.put("PDP_ProductCategory", "NA");

        // A null material list is replaced by a new list holding "NA"; a non-null product list is
        // stored as it is, not copied.
        if (productDetail.material != null)
            materials = productDetail.material;
        else
            materials.add("NA");

        analyticsListParams.put("PDP_Material", materials);


        if (productDetail.metal_color != null)
            metals = productDetail.metal_color;
        else
            metals.add("NA");

        analyticsListParams.put("PDP_Metal", metals);

        if (productDetail.diamond_type != null)
            analyticsStrings.put("PDP_DiamondQuality", productDetail.diamond_type);
        else
            analyticsStrings.put("PDP_DiamondQuality", "NA");


        if (productDetail.purity != null)
            analyticsStrings.put("PDP_MetalPurity", productDetail.purity);
        else
            analyticsStrings.put("PDP_MetalPurity", "NA");


        if (productDetail.sku != null)
            analyticsStrings.put("PDP_SKU", productDetail.sku);
        else
            analyticsStrings.put("PDP_SKU", "NA");

        if (productDetail.currency != null)
            analyticsStrings.put("PDP_Currency", productDetail.currency);
        else
            analyticsStrings.put("PDP_Currency", "NA");

        if (!token.equalsIgnoreCase("0")) {
            analyticsStrings.put("PDP_Login", AppConstants.UserType.registeredUserType);
        } else {
            analyticsStrings.put("PDP_Login", AppConstants.UserType.guestUserType);
        }

        if (AppUtils.hasPincode(getActivity())) {
            if (productDetail.tah_status != null) {
                if (productDetail.tah_status.tah_availability != null && productDetail.tah_status.tah_availability) {
                    if (productDetail.tah_status.tah_at_location != null && productDetail.tah_status.tah_at_location)
                        analyticsStrings.put("PDP_TAHAvailable", "Yes");
                    else
                        analyticsStrings.put("PDP_TAHAvailable", "No");
                } else
                    analyticsStrings.put("PDP_TAHAvailable", "No");
            } else
                analyticsStrings.put("PDP_TAHAvailable", "No");
        } else {
            analyticsStrings.put("PDP_TAHAvailable", "Unknown");
        }

        if (productDetail.cod_available)
            analyticsStrings.put("PDP_CODAvailable", "Yes");
        else
            analyticsStrings.put("PDP_CODAvailable", "No");

        analyticsStrings.put("PDP_OnlineAvailable", "Yes");

        if (productDetail.offer_text != null) {
            analyticsStrings.put("PDP_OfferPresent", "Yes");

            analyticsStrings.put("PDP_Offer", productDetail.offer_text);

        } else {
            analyticsStrings.put("PDP_OfferPresent", "No");

            analyticsStrings.put("PDP_Offer", "NA");

        }

        if (productDetail.size != null)
            analyticsStrings.put("PDP_Size", productDetail.size);
        else
            analyticsStrings.put("PDP_Size", "NA");

        if (productDetail.ready_to_ship == 1)
            analyticsStrings.put("PDP_RTS", "Yes");
        else
            analyticsStrings.put("PDP_RTS", "No");

        // The try-at-home labels are recomputed with live video not product-based before the maps
        // are merged.
        updateTahAnalytics(productDetail.tah_status, false);

        StringBuilder carrierValues = new StringBuilder();
        if (productDetail.getEmiOptions() != null) {
            for (EmiOption carrier : productDetail.getEmiOptions()) {
                if (carrier != null) {
                    String emiType = carrier.getEmiType();
                    if (emiType != null) {
                        if (carrierValues.length() == 0) {
                            carrierValues.append(emiType);
                        } else {
                            carrierValues.append("/" + emiType);
                        }
                    }
                }
            }
        }

        if (TextUtils.isEmpty(carrierValues)) {
            carrierValues.append("None");
        }
        analyticsStrings.put("PDP_EMIAvailability", carrierValues.toString());

        if (AppUtils.isNotBlank(fms.edd))
            analyticsStrings.put("PDP_DeliveryDate", fms.edd);
        else if (AppUtils.isNotBlank(productDetail.shipping_day))
            analyticsStrings.put("PDP_DeliveryDate", fms.shipping_day);

        analyticsStrings.put("PDP_StoreAvailable", fms.stock_locations_mobile != null && !fms.stock_locations_mobile.isEmpty() ? "Yes" : "No");
        analyticsStrings.put("PDP_Pincode", AppUtils.hasPincode(getContext()) ? AppUtils.getPincode(getContext()) : "None");
        analyticsIntParams.put("PDP_OfferPrice", productDetail.final_price_number);
        if (productDetail != null && productDetail.reward != null) {
            analyticsStrings.put("PDP_XCLWidgetType",
                    productDetail.reward.widget_type);
        }
        if (productDetail != null && productDetail.reward != null) {
            analyticsIntParams.put("XCL_RewardAmount",
                    productDetail.reward.reward_amount);
            AppUtils.saveIntPref(activity, "rewardAmount", productDetail.reward.reward_amount);


        }

        putAllAnalyticsParams();

        AppUtils.trackEventNoExtras(activity, AppConstants.AnalyticsEvents.pdpViewProduct, analyticsStrings, analyticsIntParams, analyticsListParams, analyticsIntListParams);

        AppUtils.trackMixpanelEvent(activity, "PDP_ViewProduct", productDetail.orig_sku != null ? productDetail.orig_sku : "NA", -1);

    }

    /**
     * Fetches a cart id when none is stored and hands the result to the bus rather than adding
     * directly: OnCartCreated receives the MessageEvent and completes the add. The bus is
     * registered only while resumed, so the event reaches this fragment only in that state.
     */
    private void addToCart(final Bundle args) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            cartIdCallback = new ApiRequests.ResponseCallback<CartIdModel>() {
                @Override
                public void onSuccess(retrofit2.Response<CartIdModel> response) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment))
                        return;

                    CartIdModel model = response.body();
                    // The extras carry the SKU and engrave options; OnCartCreated adds the product
                    // only for an event that has them.
                    if (args != null) {
                        MessageEvent event = new MessageEvent(model.cart_id, args);
                        eventBus.post(event);
                    } else {
                        MessageEvent event = new MessageEvent(model.cart_id);
                        eventBus.post(event);
                    }
                }

                @Override
                public void onError(retrofit2.Response response, retrofit2.Call call) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment))
                        return;
                    if (loadingView != null)
                        loadingView.dismiss();
                    AppUtils.trackNegativeToastWithSku("", response.code(), getContext(), activity.getString(R.string.something_wrong), "Pd", call.request().url().toString(), true, true, productKey);

                }

                @Override
                public void onFailure(Throwable t) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment))
                        return;
                    if (loadingView != null)
                        loadingView.dismiss();
                    AppUtils.showShortToast(activity.getString(R.string.something_wrong), activity);
                }
            };

            ApiRequests.fetchCartId(cartIdCallback, activity);

        } else {
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    addToCart(args);
                }
            });
        }


    }

    /**
     * Creates a try-at-home session for the product. A returned session id is saved as the cart id
     * so addProductToCart uses addToTahCart next time; a TRUE status applies the cart and opens
     * it, any other status with a message shows it.
     */
    private void addTahToCart(String sku, HashMap<String, Object> objectMap) {
        String pincode = preferences.getString("pincode", "0");
        String email = UserPreferences.Companion.peekInstance().getEmail();
        String phone = UserPreferences.Companion.peekInstance().getPhone();

        pincode = pincode.equals("0") ? null : pincode;


        if (NetworkUtils.isNetworkAvailable(activity)) {
            ApiRequests.updateTahCart(new ApiRequests.ResponseCallback<TahCartModel>() {
                @Override
                public void onSuccess(retrofit2.Response<TahCartModel> response) {
                    if (!AppUtils.isActivityAlive(activity))
                        return;

                    AppUtils.dismissDialog(loadingView);
                    TahCartModel model = response.body();

                    if (model != null && AppUtils.isNotBlank(model.getSessionId())) {
                        AppUtils.saveStringPref(activity, "tahCartId", model.getSessionId());
                        LogUtils.ignoreTrackingEventAlt("Success", "Tah Cart Id ---> " + model.getSessionId());
                    }

                    if ((model != null && model.getStatus() != null && Boolean.TRUE.equals(model.getStatus().getCode()))) {
                        LogUtils.ignoreTrackingEventAlt("Success", "Tah Cart added ---> Success");
                        handleTahCart(model, objectMap);
                        openTahCart();
                    } else if ((model != null && model.getStatus() != null && AppUtils.isNotBlank(model.getStatus().getMessage()))) {
                        LogUtils.ignoreTrackingEventAlt("Success", "Tah Cart added ---> Error");
                        AppUtils.showToast(activity, model.getStatus().getMessage());
                    }

                }

                @Override
                public void onError(retrofit2.Response<TahCartModel> response, retrofit2.Call call) {
                    if (objectMap != null) {
                        objectMap.put("TAH_SKUState", "Unknown");
                        AnalyticsTracker.trackEvent(activity, new TrackingEvent(AnalyticsEvent.ClickButtonOnPD,
                                objectMap), "TAH");
                    }
                    if (!AppUtils.isActivityAlive(activity))
                        return;
                    AppUtils.dismissDialog(loadingView);
                }

                // Failure only dismisses the loading dialog.
                @Override
                public void onFailure(Throwable t) {
                    if (!AppUtils.isActivityAlive(activity))
                        return;
                    AppUtils.dismissDialog(loadingView);
                }
            }, pincode, sku, email, phone);
        } else {
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    addTahToCart(sku, objectMap);
                }
            });
        }
    }


    /**
     * Chooses one of three store layouts: available in the city, otherwise available in some
     * store, otherwise none. A null flag counts as false.
     */
    private void handleStoreAvailability(AvailableStoresResponse data) {
        StoreAvailabilityInfo storeInfo = data.getStoreAvailabilityInfo();
        boolean isAvailableInCity = storeInfo.isPdtAvailableInCity() != null && storeInfo.isPdtAvailableInCity();
        boolean isAvailableInStore = storeInfo.isPdtAvailableInStore() != null && storeInfo.isPdtAvailableInStore();

        if (isAvailableInCity) {
            showStoresWithLocation(storeInfo.getStoreInfo());

        } else if (isAvailableInStore) {
            showAvailableStores(storeInfo.getStoreInfo());

        } else {
            showUnavailableStores(storeInfo.getStoreInfo());
        }
    }


    /**
     * Fetches a new wishlist id for the try-on flow, saves it, marks inProgress and opens the
     * try-on app with the current image index as its count. Failures are ignored; errors show the
     * server message.
     */
    private void createWishlist() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            onAddressCallback = new ApiRequests.ResponseCallback<String>() {
                @Override
                public void onSuccess(retrofit2.Response<String> response) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment))
                        return;

                    inProgress = true;
                    String uniqueId = response.body();
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("wishlistId", uniqueId);
                    editor.apply();
                    openVtoApp(new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), currentImageIndex);
                }

                @Override
                public void onFailure(Throwable t) {

                }

                @Override
                public void onError(retrofit2.Response response, retrofit2.Call call) {
                    if (!AppUtils.isFragmentUnavailable(activity, fragment))
                        AppUtils.showResponseError(activity, response.errorBody());
                }

            };
            ApiRequests.fetchRawString(onAddressCallback);
        } else {
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    createWishlist();
                }
            });
        }
    }

    /**
     * Shows the MRP and tax note when the product has one, otherwise hides it.
     */
    private void showMrpTaxText() {
        if (productDetail != null && AppUtils.isNotBlank(productDetail.mrp_tax_text)) {
            mrpTaxView.setVisibility(View.VISIBLE);
            mrpTaxView.setText(productDetail.mrp_tax_text);
        } else {
            mrpTaxView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onImageClicked(int detailPageSubscribeEventImageNo) {
        // Repeated taps within one second are ignored before the image viewer opens.
        if (clickDebounce)
            return;

        // Ignore further taps for one second
        clickDebounce = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                clickDebounce = false;
            }
        }, 1000L);

        attributeAdapter.openImageDetail(detailPageSubscribeEventImageNo);
        dismissPopups();
    }

    /**
     * Gets a new wishlist id from the server, saves it under "wishlistId" and adds the product
     * with it. Errors and failures restore the add button and hide the remove icon.
     */
    public void addToWishlist() {
        if (NetworkUtils.isNetworkAvailable(activity)) {

            onInventoryCallback = new ApiRequests.ResponseCallback<String>() {
                @Override
                public void onSuccess(retrofit2.Response<String> response) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment))
                        return;
                    String uniqueId = response.body();
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("wishlistId", uniqueId);
                    editor.apply();
                    addToWishlistById(uniqueId);
                }

                @Override
                public void onError(retrofit2.Response response, retrofit2.Call call) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment))
                        return;
                    AppUtils.showResponseError(activity, response.errorBody());
                    wishlistButton.setVisibility(View.VISIBLE);
                    backIcon.setVisibility(View.GONE);
                    wishlistButton.setEnabled(true);
                }

                @Override
                public void onFailure(Throwable t) {
                    wishlistButton.setVisibility(View.VISIBLE);
                    wishlistButton.setEnabled(true);
                    backIcon.setVisibility(View.GONE);
                }
            };
            ApiRequests.fetchRawString(onInventoryCallback);
        } else {
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    if (AppUtils.isFragmentUnavailable(activity, fragment))
                        return;
                    addToWishlist();
                }
            });
        }
    }

    /**
     * Stores a loaded product, or null after a failed load, and redraws the page. productDetail
     * and productDetailModel point to the same object because different setup methods read
     * different fields. edd and the store list are copied first, and the delivery timer banner is
     * redrawn.
     */
    public void setProductDetail(ProductDetailModel response) {
        productDetail = response;
        productDetailModel = response;
        if (productDetail != null && productDetail.edd != null)
            estimatedDeliveryDate = productDetail.edd;

        if (productDetail != null && productDetail.fast_delivery_timer != null)
            updateDeliveryDate(productDetail.fast_delivery_timer);

        if (productDetail != null && productDetail.stock_locations_mobile != null && productDetail.stock_locations_mobile.size() > 0)
            storeMapList = productDetail.stock_locations_mobile;

        // A null product while the fragment is attached sends the user home when nothing is on the
        // back stack, shows a not-found toast and lets MainActivity or ShoppingCartActivity
        // refresh.
        if (response == null && isAdded() && AppUtils.isActivityAlive(activity)) {
            FragmentActivity hostActivity = getActivity();

            if (hostActivity != null) {
                if (hostActivity.getSupportFragmentManager() != null && hostActivity.getSupportFragmentManager().getBackStackEntryCount() <= 0) {
                    AppUtils.openHomePage(hostActivity);
                }

                AppUtils.showShortToast("Product Details not Found..!!", hostActivity);

                if (hostActivity instanceof MainActivity) {
                    MainActivity ma = (MainActivity) hostActivity;
                    ma.applyPendingRefresh();
                }
                if (hostActivity instanceof ShoppingCartActivity) {
                    ((ShoppingCartActivity) hostActivity).resumeFromStop();
                }
            }
        }
        if (dimOverlay != null)
            dimOverlay.setVisibility(View.GONE);

        // Deep link actions are checked on every load; handleDeepLinkActions runs its try-on
        // action at most once.
        handleDeepLinkActions();
        if (response != null) {
            // contentViewLogged limits the view-item and partner events to the first load; later
            // variant loads only refresh sendProductAnalytics and the views.
            if (!contentViewLogged) {
                logFbContentView(response.base_sku, response.price_number, response.currency, response.name);
                CriteoTracker.trackSale(getActivity(), new CriteoTracker().new
                        ProductPriceInfo(productKey, response.final_price_number, response.currency));
                RtbHandler.instance.sendPdEvent(activity, getAppKey(), response.sku);


                Bundle params = new Bundle();

                ArrayList<Bundle> items = new ArrayList<>();

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, response.base_sku);
                bundle.putInt(FirebaseAnalytics.Param.PRICE, response.final_price_number);
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, response.name);
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, response.type);

                items.add(bundle);

                params.putSerializable(FirebaseAnalytics.Param.ITEMS, items);

                params.putString(FirebaseAnalytics.Param.CURRENCY, response.currency);
                params.putInt(FirebaseAnalytics.Param.VALUE, response.final_price_number);


                EventLogger.INSTANCE.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);

            }
            sendProductAnalytics();
            if (productDetail.edd != null)
                estimatedDeliveryDate = productDetail.edd;
            if (productDetail.shipping_day != null)
                shippingDay = productDetail.shipping_day;

            if (scrollView != null) {
                scrollView.setVisibility(View.VISIBLE);
            }

            if (bottomPart != null) {
                bottomPart.setVisibility(View.VISIBLE);
            }

            // The try-on panel is shown only when the product has a non-empty vto_path.
            if (response.vto_path != null && !response.vto_path.equalsIgnoreCase(""))
                detailsPanel.setVisibility(View.VISIBLE);
            else
                detailsPanel.setVisibility(View.GONE);
            setupViews();

        }
    }

    /**
     * Height fraction at which collapseOverlay ends, computed with scaleX in openCustomizeFragment
     * from the customize button height.
     */
    private float heightRatio;
    AppCompatImageView iconImageView;
    TextView detailProductName;
    TextView viewMore;
    boolean isSizeSelected = false;
    /**
     * Set when a pincode arrives from the pincode screen; nothing else in this class reads it.
     */
    boolean pincodeChanged;

    public void setupNotifyMe() {
        String prodSku = productDetail.base_sku + preferences.getString("email", "");
        Cursor cursor = sessionManager.getNotifyMeEntry(prodSku);
        // The cursor is read for its count and closed at once.
        boolean hasEntry = cursor != null && cursor.getCount() > 0;
        if (cursor != null) cursor.close();

        if (!AppUtils.isNotifyMeHidden(getActivity()) && !hasEntry) {
            metalPanel.setVisibility(View.VISIBLE);

            if (heightText != null) {
                Typeface font = Typeface.create("sans-serif", Typeface.NORMAL);
                heightText.setTypeface(font);
                Typeface fontLight = Typeface.create("sans-serif-light", Typeface.NORMAL);
                deliveryText2.setTypeface(fontLight);
                emailEditText.setTypeface(fontLight);
                emailField.setTypeface(fontLight);
            }

            // fall back to the account email when no notify email was saved
            String email = preferences.getString("notifyEmail", "");
            if (!AppUtils.isNotEmpty(email)) {
                email = preferences.getString("email", "");
            }
            String phone = preferences.getString("notifyPhoneNumber", "");

            emailEditText.setText(email);
            emailField.setText(phone);

            emailEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    dismissPopups();
                }
            });

            emailField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    dismissPopups();
                }
            });
        } else {
            metalPanel.setVisibility(View.GONE);
        }

        if (notifyButton != null) {
            Typeface font = Typeface.create("sans-serif", Typeface.NORMAL);
            notifyButton.setTypeface(font);

            notifyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The email is checked first and the phone second. Both valid: the user's
                    // phone and email are updated, the analytics and the request are sent. An
                    // invalid field is cleared, gets a red hint and the content description "red";
                    // with a bad email the phone is cleared too when it is also invalid.
                    if (AppUtils.isValidEmail(emailEditText.getText())) {
                        if (AppUtils.isValidPhone(emailField.getText())) {
                            if (emailField != null && emailField.getText() != null &&
                                    emailField.getText().toString() != null &&
                                    !emailField.getText().toString().equalsIgnoreCase("")) {
                                AppUtils.updateUserPhone(activity, emailField.getText().toString());
                            }

                            if (emailEditText != null && emailEditText.getText() != null &&
                                    emailEditText.getText().toString() != null &&
                                    !emailEditText.getText().toString().equalsIgnoreCase("")) {
                                AppUtils.updateUserEmail(activity, emailEditText.getText().toString());
                            }

                            if (activity != null) {
                                loadingView = AppUtils.showProgressDialog(activity, "Please wait .... Sending your request ", loadingView);
                            }

                            submitNotifyMe(emailEditText.getText().toString(), emailField.getText().toString());
                            AnalyticsTracker.setEmail(activity, emailEditText.getText().toString());
                            AnalyticsTracker.setMobile(activity, emailField.getText().toString());

                            sendNotifyRequest();

                        } else {
                            emailField.setText("");
                            emailField.setHintTextColor(Color.RED);
                            emailField.setContentDescription("red");
                            AppUtils.showToast("Please enter a valid Phone number", activity);
                        }
                    } else {
                        emailEditText.setContentDescription("red");
                        emailEditText.setText("");
                        emailEditText.setHintTextColor(Color.RED);

                        if (!AppUtils.isValidPhone(emailField.getText())) {
                            emailField.setContentDescription("red");
                            emailField.setText("");
                            emailField.setHintTextColor(Color.RED);
                        }

                        AppUtils.showToast("Please enter a valid email", activity);
                    }
                }
            });
        }
    }

    /**
     * Used by the remove icon: when the product's original SKU is already in the local wishlist,
     * the removal request is sent with the saved wishlist id and the auth token.
     */
    public void addToWishlist2() {
        String wishlistId = preferences.getString("wishlistId", "");
        String userId = UserPreferences.Companion.getInstance().getAuthToken();

        if (isConfigEnabled(productDetail.orig_sku)) {
            fetchTahData(productDetail.orig_sku, wishlistId, userId);
        }
    }

    /**
     * Shows the similar products row when the response holds at least one product; the adapter
     * gets the analytics maps and this fragment so its clicks are tracked with the page
     * attributes.
     */
    public void showSimilarProducts(SimilarProductModel similarProductModel) {
        if (similarProductModel != null &&
                similarProductModel.similar_product != null &&
                similarProductModel.similar_product.size() > 0) {

            similarProductsLayout.setVisibility(View.VISIBLE);

            if (similarProductsTitle != null) {
                Typeface font = Typeface.create("sans-serif", Typeface.NORMAL);
                similarProductsTitle.setTypeface(font);
            }

            SimilarProductsAdapter similarProductsAdapter = new SimilarProductsAdapter(activity,
                    similarProductModel, eventBus, analyticsStrings, analyticsIntParams, analyticsListParams,
                    analyticsIntListParams, this);
            similarProductsList.setAdapter(similarProductsAdapter);
        } else {
            similarProductsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * pincodeChanged is set and the pincode saved (as the listing does) first, so the product is
     * reloaded, and the try-at-home add sent, for the new pincode.
     */
    @Override
    public synchronized void onPincodeResult(String pincode, String sku, HashMap<String, Object> storeDetailModel, String callerTag, PincodeFeaturesModel pincodeFeaturesModel) {
        pincodeChanged = true;
        CommonUtils.updatePincode(activity, pincode);
        onSkuSelected(sku, true);
    }

    /**
     * Shows testimonials when there is at least one; the page indicator appears only for two or
     * more.
     */
    public void showTestimonials(TestimonialModel testimonialModel) {
        if (testimonialModel != null &&
                testimonialModel.testimonial != null &&
                testimonialModel.testimonial.size() > 0) {

            detailFooterPanel.setVisibility(View.VISIBLE);
            detailFooterPanel.setBackground(activity.getResources().getDrawable(R.drawable.white_rounded_white_background));

            TestimonialPagerAdapter testimonialPagerAdapter = new TestimonialPagerAdapter(activity, testimonialModel);
            customImageViewPager.setAdapter(testimonialPagerAdapter);

            if (testimonialModel.testimonial.size() > 1) {
                pageIndicator.setRadius(AppUtils.dpToPx(activity, 5));
                pageIndicator.setFillColor(activity.getResources().getColor(R.color.green_circle_page_indicator));
                pageIndicator.setStrokeColor(activity.getResources().getColor(R.color.green_circle_page_indicator));
                pageIndicator.setVisibility(View.VISIBLE);
                pageIndicator.setViewPager(customImageViewPager);
            } else {
                pageIndicator.setVisibility(View.GONE);
            }
        } else {
            detailFooterPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws delivery views after a pincode check. Buy options show only when both the product's
     * options and the response exist. With a saved pincode the label is set and showPlaceholder
     * runs; without one the pincode entry row shows when pincode checks are enabled. The submit
     * button and the edit icon get new listeners here, replacing those set by setupDeliveryViews
     * until setupViews runs again.
     */
    public void setupPincodeDelivery(PincodeFeaturesModel pincodeFeaturesModel) {

        if (productDetail.buy_now_options_mobile == null || pincodeFeaturesModel == null) {
            buyNowLayout.setVisibility(View.GONE);
            addressPanel.setVisibility(View.GONE);

        } else {
            buyNowLayout.setVisibility(View.VISIBLE);
            addressPanel.setVisibility(View.VISIBLE);
            AppUtils.applyRegularFont(buyNowText);
        }

        String pincode = preferences.getString("pincode", "0");
        if (!pincode.equalsIgnoreCase("0") && AppUtils.isNotEmpty(pincode)) {
            if (pincodeText != null) {
                AppUtils.applyRegularFont(pincodeText);
                pincodeText.setText(pincode);
            }

            if (AppUtils.isPincodeCheckEnabled(activity)) {
                deliveryInfoLayout.setVisibility(View.VISIBLE);
            } else {
                deliveryInfoLayout.setVisibility(View.GONE);
            }

            showPlaceholder();
        } else {
            if (checkDeliveryOptionText != null) {
                checkDeliveryOptionText.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                checkDeliveryOptionDescription.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
            }

            if (AppUtils.isPincodeCheckEnabled(activity)) {
                pincodeSection.setVisibility(View.VISIBLE);
            } else {
                pincodeSection.setVisibility(View.GONE);
            }

            deliveryInfoLayout.setVisibility(View.GONE);
        }

        pincodeEditText.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));

        if (checkPincodeButton2 != null) {
            Typeface font = Typeface.create("sans-serif", Typeface.NORMAL);
            checkPincodeButton2.setTypeface(font);

            checkPincodeButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (activity != null) {
                        loadingView = AppUtils.showProgressDialog(activity, "Please wait .... Sending your request ", loadingView);
                    }

                    // Unlike setupDeliveryViews, this listener also sends the product view
                    // analytics with the previous pincode response before fetching.
                    if (pincodeEditText.getText() != null && pincodeEditText.getText().toString() != null &&
                            !pincodeEditText.getText().toString().equalsIgnoreCase("")) {
                        trackEventWithPincode(AnalyticsEvents.pdpDeliveryPincodeCheck, pincodeEditText.getText().toString());
                        trackProductView(pincodeFeaturesModel);
                        fetchPincode();
                    }
                }
            });
        }

        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismissPopups();
                dimOverlay.setVisibility(View.VISIBLE);

                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.addToBackStack(null);

                ChangePincodeDialogFragment dFragment = new ChangePincodeDialogFragment();
                dFragment.setCallbacks(parentProductFragment, fragment);

                Bundle bundle = new Bundle();
                bundle.putString("event_name", AnalyticsEvents.pdpDeliveryPincodeChange);
                bundle.putString("sku", productDetail.sku);
                bundle.putString("PincodeType", "Pincode CheckDelivery");
                bundle.putParcelable("pdModel", productDetail);

                dFragment.setArguments(bundle);
                dFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PincodeDialog);
                dFragment.show(transaction, "dialog");
            }
        });
    }

    /**
     * Sets up the delivery pincode row from the saved pincode. Typing resets the field colours an
     * error may have turned red. A saved pincode with pincode checks enabled fills the label and
     * the store field and shows the product's buy options; otherwise the buy options are hidden
     * and the entry row shows when checks are enabled.
     */
    public void setupDeliveryViews() {
        pincodeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                dismissPopups();
            }
        });

        pincodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                pincodeEditText.setTextColor(ContextCompat.getColor(ProductDetailFragment.this.getActivity(), R.color.text_color));
                pincodeEditText.setHintTextColor(ContextCompat.getColor(ProductDetailFragment.this.getActivity(), R.color.text_color));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        String pincode = preferences.getString("pincode", "0");
        if (AppUtils.isNotEmpty(pincode) &&
                !pincode.equalsIgnoreCase("0") && AppUtils.isPincodeCheckEnabled(activity)) {

            if (pincodeText != null) {
                Typeface font = Typeface.create("sans-serif", Typeface.NORMAL);
                pincodeText.setTypeface(font);
                pincodeText.setText(pincode);
            }

            pincodeInput2.setText(pincode);

            if (AppUtils.isPincodeCheckEnabled(activity)) {
                deliveryInfoLayout.setVisibility(View.VISIBLE);
            } else {
                deliveryInfoLayout.setVisibility(View.GONE);
            }

            if (productDetail.buy_now_options_mobile == null ||
                    productDetail.buy_now_options_mobile.size() <= 0) {
                buyNowLayout.setVisibility(View.GONE);
                addressPanel.setVisibility(View.GONE);
            } else {
                buyNowLayout.setVisibility(View.VISIBLE);
                addressPanel.setVisibility(View.VISIBLE);
                AppUtils.applyRegularFont(buyNowText);
                showPincodeFeatures(productDetail.buy_now_options_mobile);
            }

            showPlaceholder();
        } else {
            buyNowLayout.setVisibility(View.GONE);
            addressPanel.setVisibility(View.GONE);

            if (checkDeliveryOptionText != null) {
                checkDeliveryOptionText.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                checkDeliveryOptionDescription.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
            }

            if (AppUtils.isPincodeCheckEnabled(activity)) {
                pincodeSection.setVisibility(View.VISIBLE);
            } else {
                pincodeSection.setVisibility(View.GONE);
            }

            deliveryInfoLayout.setVisibility(View.GONE);
        }


        if (checkPincodeButton2 != null) {
            Typeface font = Typeface.create("sans-serif", Typeface.NORMAL);
            checkPincodeButton2.setTypeface(font);

            checkPincodeButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The store section is reset as well, because its results belonged to the
                    // previous pincode.
                    onPincodeSubmit();
                    resetStoreSearch();
                }
            });
        }

        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismissPopups();
                dimOverlay.setVisibility(View.VISIBLE);

                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.addToBackStack(null);

                dialogFragment = new ChangePincodeDialogFragment();
                dialogFragment.setCallbacks(parentProductFragment, fragment);

                Bundle bundle = new Bundle();
                bundle.putString("event_name", AnalyticsEvents.pdpDeliveryPincodeChange);
                bundle.putString("sku", productDetail.sku);
                bundle.putParcelable("pdModel", productDetail);

                dialogFragment.setArguments(bundle);
                dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PincodeDialog);
                dialogFragment.show(transaction, "dialog");
            }
        });
    }

    /**
     * Adds the customize screen into overlayFrame and zooms it open from the customize button. The
     * bundle carries the current price, delivery and analytics state so the screen can compare
     * against it. If the button is missing the fragment is still added but no zoom runs.
     */
    public void openCustomizeFragment(VariantDataModel variantData, boolean shouldOpen) {
        customizePageOpen = true;
        Bundle bundle = new Bundle();
        bundle.putString("previousSKU", productKey);
        bundle.putString("prePrice", productDetail.price);
        bundle.putInt("priceNumber", productDetail.price_number);
        bundle.putString("preFinalPrice", productDetail.final_price);
        bundle.putString("preExpectedDeliveryDate", estimatedDeliveryDate);
        bundle.putString("preExpectedShippingDate", shippingDay);
        bundle.putBoolean("isToCheckEngrave", shouldOpen);
        bundle.putParcelable("VariantDataModel", variantData);
        bundle.putSerializable("commonAnalyticsStringValues", analyticsStrings);
        bundle.putSerializable("commonAnalyticsIntValues", analyticsIntParams);
        bundle.putSerializable("commongSegmentArrayHash", analyticsListParams);
        bundle.putSerializable("commongSegmentArrayIntHash", analyticsIntListParams);
        bundle.putSerializable("engrave_options_from_PD", engraveOptions);
        bundle.putBoolean("isFromBuyNowClick", shouldOpen);
        bundle.putString("productName", productDetail.name);
        bundle.putString("cartId", selectedVariant);
        bundle.putString("gender", gender);
        bundle.putString("productType", productDetail.type);
        bundle.putBoolean("showSizeGuide", productDetail.isSizerProduct());
        customizeFragment = new ProductCustomizeFragment();
        customizeFragment.setParentFragment(this);
        customizeFragment.setArguments(bundle);
        AppUtils.addFragment(activity, overlayFrame.getId(), customizeFragment, 0, 0, 0, 0, null);

        int[] locations = new int[2]; //x and y values

        if (caratText != null)
            try {
                caratText.getLocationOnScreen(locations);
            } catch (NullPointerException e) {
                return;
            } else {
            return;
        }


        Rect rectangle = new Rect();
        rectangle.left = locations[0];
        rectangle.top = locations[1];

        Rect r = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(r);

        int statusBarHeight = r.top;

        // A 300 px wide button on a 1080 px screen gives 300 / 1080 + 0.025 ≈ 0.303; the same is
        // done for the height ratio.
        scaleX = (float) caratText.getWidth() / AppUtils.getScreenWidth(activity) + (float) 0.025;
        heightRatio = (float) caratText.getHeight() / AppUtils.getScreenHeight(activity) + (float) 0.025;

        float ratio = (float) (rectangle.top) / AppUtils.getScreenHeight(activity);

        // views in the upper part of the screen shift the animation origin upwards
        if (ratio < (float) 0.55)
            ratio = ratio - 1;

        // caratText.getHeight() / 2 is integer division. For a top at 600 px on a 2000 px screen
        // the ratio 0.3 becomes -0.7, and with a 100 px button the shift is -0.7 × 50 = -35 px.
        float neededTransition = ratio * (caratText.getHeight() / 2);

        // The pivot x is the button's right edge; the pivot y is its top plus the shift, minus 60
        // dp and the status bar height.
        final int xAxis = (rectangle.left + caratText.getWidth());
        final int yAxis = rectangle.top + (int) (neededTransition) -
                AppUtils.dpToPx(activity, 60) - statusBarHeight;

        animateZoomIn(xAxis, yAxis);
    }

    /**
     * Set the first time the try-on action parameter is handled, so reloads of the same page do
     * not repeat it.
     */
    private boolean deepLinkHandled;
    private ApiRequests.ResponseCallback variantCallback;
    /**
     * Keeps the certificate list's current selection while it scrolls; kept in a field so
     * releaseResources can drop it.
     */
    private RecyclerView.OnScrollListener recyclerScrollListener;
    ImageView certificationArrow;
    TextView titleText;
    /**
     * One-second guard shared by onTryAtHomeClicked and the engravable branch of fetchVariantData.
     */
    private boolean actionHandled;
    private String productImageLink;

    @Override
    public void onSkuSelected(String sku, boolean openTryAtHome) {
        if (AppUtils.isActivityAlive(activity)) {
            productKey = sku;
            if (NetworkUtils.isNetworkAvailable(activity)) {
                loadingView = AppUtils.showProgressDialog(activity, "Please wait Loading", loadingView);
                showLoading(null, null, null);
                if (null != dimOverlay) {
                    dimOverlay.setVisibility(View.VISIBLE);
                }
                onWishlistCallback = new ApiRequests.ResponseCallback<ProductDetailModel>() {
                    @Override
                    public void onFailure(Throwable t) {
                        if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                            PerformanceMonitor.PerformanceTracker.stopTrace();
                            return;
                        }
                        hideLoading(null, null, null);
                        AppUtils.dismissDialog(loadingView);
                        productDetail = null;
                        setProductDetail(productDetail);

                        PerformanceMonitor.PerformanceTracker.stopTrace();
                    }

                    @Override
                    public void onError(retrofit2.Response<ProductDetailModel> res, retrofit2.Call req) {
                        if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                            PerformanceMonitor.PerformanceTracker.stopTrace();
                            return;
                        }
                        hideLoading(null, null, null);
                        AppUtils.dismissDialog(loadingView);
                        AppUtils.showResponseError(activity, res.errorBody());
                        AppUtils.saveStringPref(activity, "pincode", null);
                        reloadPageData();
                        productDetail = null;
                        setProductDetail(productDetail);

                        PerformanceMonitor.PerformanceTracker.stopTrace();
                    }

                    @Override
                    public void onSuccess(retrofit2.Response<ProductDetailModel> res) {
                        if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                            PerformanceMonitor.PerformanceTracker.stopTrace();
                            return;
                        }
                        hideLoading(null, null, null);
                        AppUtils.dismissDialog(loadingView);
                        productDetail = res.body();
                        if (productDetail != null) {
                            productImageLink = getProductImageLink(productDetail);
                            openReadReviews(productDetail.base_sku);
                        }
                        Log.d("PVN", "--------> pdmodel loaded");

                        TAHStatus status = null;
                        if (productDetail != null) {
                            status = productDetail.tah_status;
                        }

                        if (status != null && status.tah_availability != null) {
                            tahAvailable = status.tah_availability;
                        }
                        if (status != null && status.tah_at_location != null) {
                            tahAtLocation = status.tah_at_location;
                        }

                        updateTahInfo(productDetail);

                        setProductDetail(productDetail);

                        updateTryAtHomeVisibility(openTryAtHome);
                        updateRewardView(productDetail);
                        showStoreInfo(productDetail);
                        setProgressVisible(true);

                        PerformanceMonitor.PerformanceTracker.stopTrace();

                        // After a pincode came back from the pincode screen: a visible live
                        // section opens the live dialog, a product available at the location goes
                        // straight into the try-at-home cart, otherwise the unavailable message is
                        // shown.
                        if (openTryAtHome) {
                            if (tryAtHomeLayout.getVisibility() == View.VISIBLE) {
                                showTahLiveDialog();
                            } else if (tahAtLocation && tahAvailable) {
                                addProductToCart(sku, null);
                            } else {
                                showTahUnavailableMessage();
                            }

                            trackSubmitTahPincode();
                        }

                        if (productDetail != null && productDetail.edd != null) {
                            estimatedDeliveryDate = productDetail.edd;
                        }
                        if (AppUtils.isNotBlank(estimatedDeliveryDate)) {
                            String edd = estimatedDeliveryDate;
                        } else if (productDetail != null && AppUtils.isNotBlank(productDetail.shipping_day)) {
                            String edd = productDetail.shipping_day;
                        }
                    }
                };
                ApiRequests.fetchProductDetail(onWishlistCallback, productKey, activity, preferences, AppUtils.getLocale(getContext()));
            } else {
                // Offline with a product already shown, a network prompt offers a retry; with
                // nothing shown the load is retried through setHandler instead.
                hideLoading(null, null,null);
                if (productDetail != null) {
                    AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                        @Override
                        public void onRefresh() {
                            onSkuSelected(sku, false);
                        }
                    });
                } else {
                    setHandler(() -> openOptionSheet(sku));
                }
            }
        }
    }

    /**
     * Replaces the container, with no back stack entry, by the try-on download screen, passing the
     * SKU, vto_path, cart count and listing index.
     */
    public void openVtoFragment(int RetailAppCartCount) {
        Fragment downloadVtoFragment = new DownloadVTOFragment();
        Bundle bundle = new Bundle();

        bundle.putString("productSKU", productKey);
        bundle.putString("vto_path", productDetail.vto_path);

        bundle.putBoolean("openVTO", true);
        bundle.putInt("RetailAppCartCount", RetailAppCartCount);
        bundle.putInt("lastIndexOnListingPage", index);
        downloadVtoFragment.setArguments(bundle);
        AppUtils.replaceFragmentNoBack(activity,
                R.id.container,
                downloadVtoFragment, 0, 0, 0, 0, null);
    }

    public void applyTitleTypeface() {
        if (titleText != null) {
            titleText.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        }
    }

    /**
     * Sends two screen-tracking calls for the customize tap; the size is added to the label when
     * the product has one.
     */
    public void logCustomizeClick() {
        if (productDetail.size == null) {
            AppUtils.trackScreen(activity, "Product Details", "Customize", productDetail.name + " " + productDetail.sku + " " + productDetail.final_price);
        } else {
            AppUtils.trackScreen(activity, "Product Details", "Customize", productDetail.name + " " + productDetail.sku + " " + productDetail.final_price + " " + productDetail.size);
        }
        AppUtils.trackScreen(activity, "onclick - " + activity.getString(R.string.label_product_detail_page), "opening size variants dialog", activity.getString((R.string.label_product_detail_page)));
    }

    /**
     * Sets the try-at-home buttons from the product's own status when the page is drawn or
     * reloaded. It mirrors updateTahStatus but only switches the live icon instead of laying out
     * the live section. isShowTryAtHome decides through canShowDialog which live dialog
     * setTahLiveConfig prepares.
     */
    public void updateTryAtHomeVisibility(boolean isShowTryAtHome) {
        AppUtils.setDefaultTypeface(addToCartButton2);

        if (null == productDetail) {
            return;
        }

        TAHStatus tahStatus = productDetail.tah_status;

        if (tahStatus != null) {
            boolean tahLiveSuccess = TahLiveDialogFragment.Companion.canShowDialog(tahStatus.tah_at_pincode, isShowTryAtHome);
            setTahLiveConfig(tahLiveSuccess);
        }

        if (tahStatus != null) {
            if (productDetail.getTahGlobalConfig() != null && productDetail.getTahGlobalConfig().getTah() != null && productDetail.getTahGlobalConfig().getTah() != null
                    && productDetail.getTahGlobalConfig().getTah() == 1) {
                if (tahStatus.tah_availability && tahStatus.tah_at_location) {
                    setTahLiveButtonVisible(false);
                    addToCartButton2.setVisibility(View.VISIBLE);
                    addToCartButton2.setTypeface(
                            Typeface.create("sans-serif-medium", Typeface.NORMAL));
                    addToCartButton2.setAlpha(1.0f);
                } else if (tahStatus.tah_availability && !tahStatus.tah_at_location) {
                    if (productDetail.tah_status.tah_live) {
                        setTahLiveButtonVisible(true);
                    } else {
                        setTahLiveButtonVisible(false);
                        addToCartButton2.setVisibility(View.VISIBLE);
                        addToCartButton2.setAlpha(0.3f);
                    }
                } else if (!tahStatus.tah_availability) {
                    addToCartButton2.setVisibility(View.GONE);
                    if (productDetail.tah_status.tah_live) {
                        setTahLiveButtonVisible(true);
                    } else {
                        setTahLiveButtonVisible(false);
                        addToCartButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                }
                addToCartButton2.setOnClickListener(this);
                tryAtHomeLayout.setOnClickListener(this);
                updateTahAnalytics(productDetail.tah_status, isShowTryAtHome);
            } else {
                addToCartButton2.setVisibility(View.GONE);
                if (productDetail.tah_status.tah_live) {
                    setTahLiveButtonVisible(true);
                } else {
                    setTahLiveButtonVisible(false);
                    addToCartButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
            addToCartButton2.setOnClickListener(this);
            tryAtHomeLayout.setOnClickListener(this);
            updateTahAnalytics(productDetail.tah_status, isShowTryAtHome);
        }
    }

    /**
     * Adds the product to the local try-at-home list, run by the try-on deep link action. Taps
     * within one second are ignored, and an add already under way blocks it; addingToCart stays
     * set and the buy button disabled until onResume clears them.
     */
    public void onTryAtHomeClicked() {
        if (actionHandled) return;

        // Ignore repeated taps for one second
        actionHandled = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                actionHandled = false;
            }
        }, 1000);

        if (addingToCart) return;

        addToCartButton.setEnabled(false);
        addingToCart = true;

        AppUtils.trackScreen(
                activity,
                "Product Details",
                "Try at Home",
                productDetail.name + "," + productKey + "," + productDetail.final_price);
        AppUtils.trackScreen(
                activity,
                "onclick - " + activity.getString(R.string.label_product_detail_page),
                "opening tryAtHome popup",
                activity.getString((R.string.label_product_detail_page)));
        addToTryAtHome();
    }

    /**
     * Loads customize data for the product. With openCustomize from the buy flow, an engravable
     * product opens the customizer (closing an open certificate panel first, guarded by
     * actionHandled) and any other product continues the purchase; without it the customizer
     * always opens.
     */
    public void fetchVariantData(boolean openCustomize) {
        if (AppUtils.isActivityAlive(activity)) {
            String label = openCustomize ? "Please wait ... " : "Please wait ... Fetching Customize Data ";
            loadingView = AppUtils.showProgressDialog(activity, label, loadingView);
        }
        if (NetworkUtils.isNetworkAvailable(activity)) {
            variantCallback = new ApiRequests.ResponseCallback<VariantDataModel>() {
                @Override
                public void onFailure(Throwable t) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                    if (null != loadingView) {
                        AppUtils.dismissDialog(loadingView);
                    }
                }

                @Override
                public void onError(retrofit2.Response<VariantDataModel> res, retrofit2.Call req) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                    if (null != loadingView) {
                        AppUtils.dismissDialog(loadingView);
                    }
                    String common_error_message = AppUtils.parseResponseMessage(activity, res.errorBody(), res.code());
                    AppUtils.trackNegativeToastWithSku("", res.code(), getContext(), common_error_message, "Pd", req.request().url().toString(), false, true, productKey);
                    AppUtils.showResponseError(activity, res.errorBody());
                }

                @Override
                public void onSuccess(retrofit2.Response<VariantDataModel> res) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                    if (null != loadingView) {
                        AppUtils.dismissDialog(loadingView);
                    }
                    VariantDataModel model = res.body();
                    if (openCustomize) {
                        if (model.is_engravable) {
                            if (actionHandled) return;
                            if (certificateIndex > 0) {
                                showCertificateDetail(selectedPosition, certificateIndex);
                            }
                            actionHandled = true;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    actionHandled = false;
                                }
                            }, 1000);
                            showCustomizeView(model, openCustomize);
                        } else {
                            onSendRequestClicked();
                        }
                    } else {
                        showCustomizeView(model, openCustomize);
                    }
                }
            };
            ApiRequests.fetchVariantData(variantCallback, productKey, preferences, AppUtils.getLocale(activity));
        } else {
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    fetchVariantData(openCustomize);
                }
            });
        }
    }

    /**
     * The estimated delivery date wins, then the product's shipping day, otherwise "".
     */
    public String getDeliveryDate() {
        if (AppUtils.isNotBlank(estimatedDeliveryDate)) {
            return estimatedDeliveryDate;
        } else if (AppUtils.isNotBlank(productDetail.shipping_day)) {
            return productDetail.shipping_day;
        } else {
            return "";
        }
    }

    /**
     * Handles the try-on tap. The cart count is 0 when the stored cart count is "0", otherwise the
     * saved item count. When the companion package named in the call is installed, an existing
     * wishlist id lets the app open at once, while a missing one is created first and
     * createWishlist opens the app; without the package the download screen opens.
     */
    public void setupTryAtHomeListener() {
        if (null != showVtoText) {
            showVtoText.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            showVtoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.trackEventNoExtras(activity, AppConstants.Events.VTO_CLICK, analyticsStrings, analyticsIntParams, analyticsListParams,
                            analyticsIntListParams);

                    AppUtils.trackScreen(activity, "Product Details",
                            "Clicked on Try at Home", productDetail.name + " " + productDetail.sku + " " + productDetail.final_price);
                    int cart_count;
                    if (UserPreferences.Companion.getInstance().getCartCount().equalsIgnoreCase("0"))
                        cart_count = 0;
                    else
                        cart_count = preferences.getInt("cartItemCount", 0);

                    if (isPackageInstalled("com.symelix.vtoandroid")) {
                        final String[] fetchedWishlist = new String[]{""};

                        Intent VTOApp = new Intent(Intent.ACTION_VIEW);
                        VTOApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        if (productDetail != null) {
                            if (preferences.getString("wishlistId", "").equalsIgnoreCase("")) {
                                createWishlist();
                            } else {
                                fetchedWishlist[0] = preferences.getString("wishlistId", "");
                                inProgress = true;
                            }
                        }

                        if (inProgress) {
                            openVtoApp(VTOApp, cart_count);
                        }
                    } else {
                        openVtoFragment(cart_count);
                    }
                }
            });
        }
    }

    /**
     * Splits the time left into whole days, hours, minutes and seconds and phrases it as a
     * countdown; days are folded into hours. Example: 1 day 2 h 5 min left gives 26 hours and
     * "Order in the next 26 hours 5 minutes ". Only seconds left, or a deadline already passed,
     * gives "". Singular forms are used for exactly 1.
     */
    public String formatTimeRemaining(Date now, Date targetTime) {
        long diff = targetTime.getTime() - now.getTime();

        long days = diff / (24 * 60 * 60 * 1000);
        diff = diff % (24 * 60 * 60 * 1000);

        long hours = diff / (60 * 60 * 1000);
        diff = diff % (60 * 60 * 1000);

        long minutes = diff / (60 * 1000);
        diff = diff % (60 * 1000);

        long seconds = diff / 1000;

        // The breakdown is also printed to standard output.
        System.out.printf("%d days, %d hours, %d minutes, %d seconds%n", days, hours, minutes, seconds);

        long totalHours = days * 24 + hours;

        if (days <= 0 && totalHours <= 0 && minutes <= 0) {
            return "";
        }
        return "Order in the next "
                + (totalHours > 0 ? (totalHours + (totalHours > 1 ? " hours " : " hour ")) : "")
                + (minutes > 0 ? (minutes + (minutes > 1 ? " minutes " : " minute ")) : "");
    }

    /**
     * Shows the remove icon when the original SKU is in the local wishlist, otherwise the add
     * button. Adding swaps the icons at once, disables the remove icon and plays the grow
     * animation before the request; removing hides the icon, pulses the share icon and starts the
     * removal.
     */
    public void setupWishlistIcons() {
        if (null != productDetail) {
            wishlistButton.setContentDescription(productDetail.sku);
            backIcon.setContentDescription(productDetail.sku);

            if (isConfigEnabled(productDetail.orig_sku)) {
                if (null != wishlistButton) {
                    wishlistButton.setVisibility(View.GONE);
                }
                if (null != backIcon) {
                    backIcon.setVisibility(View.VISIBLE);
                }
            } else {
                if (null != wishlistButton) {
                    wishlistButton.setVisibility(View.VISIBLE);
                }
                if (null != backIcon) {
                    backIcon.setVisibility(View.GONE);
                }
            }
            if (null != wishlistButton) {
                wishlistButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wishlistButton.setVisibility(View.GONE);
                        backIcon.setVisibility(View.VISIBLE);
                        backIcon.setEnabled(false);
                        animateButtonScale(backIcon, false);

                        addToWishlist3();
                    }
                });
            }
            if (null != backIcon) {
                backIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backIcon.setAnimation(null);
                        backIcon.setVisibility(View.GONE);
                        shareIcon.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.Pulse).interpolate(new BounceInterpolator()).duration(400L).playOn(shareIcon);
                        YoYo.with(Techniques.Pulse).interpolate(new BounceInterpolator()).duration(400L).playOn(shareIcon);

                        retryPincodeLoad();
                    }
                });
            }
        }
    }

    /**
     * Shows the certificate row when the product has certificates. The adapter starts with the
     * active index; while a popup is open, scrolling keeps certificateIndex selected, and the
     * arrow selects it and closes the text panel through showCertificateDetail.
     */
    public void setupCertifications() {
        if (null != productDetail.certificate && productDetail.certificate.size() > 0) {
            certificationLayout.setVisibility(View.VISIBLE);
            final CertificationAdapter adapter = new CertificationAdapter(activity, productDetail.certificate, this, activeCertificateIndex);
            certificationRecycler.setAdapter(adapter);
            recyclerScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (activeCertificateIndex != -1) {
                        adapter.updateSelection(certificateIndex);
                    }
                }
            };
            certificationRecycler.setOnScrollListener(recyclerScrollListener);
            if (null != certificationArrow) {
                certificationArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter.updateSelection(certificateIndex);
                        showCertificateDetail(selectedPosition, certificateIndex);
                    }
                });
            }
            if (null != certificationTitle) {
                certificationTitle.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
            }
        } else {
            certificationLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReviewWritten(WriteReviewsContent writeReviewsContent) {
        updateActivityTitle();
        onWriteReviewClicked(writeReviewsContent);
    }

    @Override
    public void onPincodeResult(PincodeFeaturesModel pincodeFeaturesModel) {
        onPincodeLoaded(pincodeFeaturesModel);
        resetStoreSearch();
    }

    /**
     * Acts on query parameters of the activity's launch link. "openNavigationDrawer=open" opens
     * the drawer on every call; the try-on action parameter is handled once: try-at-home, the
     * wishlist (skipped when opened from the retail wishlist) or support chat, compared without
     * case.
     */
    public void handleDeepLinkActions() {
        Activity activity = getActivity();
        if (AppUtils.isActivityAlive(activity) && activity.getIntent() != null) {
            Intent intent = activity.getIntent();
            Bundle bundle = getArguments();
            boolean fromRetailWishlist = false;
            if (null != bundle) {
                fromRetailWishlist = bundle.getBoolean("fromRetailWishlist");
            }
            if (null != intent) {
                Uri uri = intent.getData();
                if (null != uri) {
                    if (uri.getQueryParameter("openNavigationDrawer") != null && uri.getQueryParameter("openNavigationDrawer").equalsIgnoreCase("open")) {
                        ((CLBaseActivity) activity).openDrawer();
                    }
                    if (uri.getQueryParameter("actionDoneinVTOApp") != null) {
                        if (!deepLinkHandled) {
                            deepLinkHandled = true;
                            if (uri.getQueryParameter("actionDoneinVTOApp").equalsIgnoreCase("tahclickedinvtoapp")) {
                                onTryAtHomeClicked();
                            } else if (!fromRetailWishlist && uri.getQueryParameter("actionDoneinVTOApp").equalsIgnoreCase("openwishlistcart")) {
                                openWishlist();
                            } else if (uri.getQueryParameter("actionDoneinVTOApp").equalsIgnoreCase("openChatInRetailApp")) {
                                onChatClick();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onRetry() {
        String pincode = AppUtils.getPincode(activity);
        if (!AppUtils.hasText(pincodeEditText)) {
            pincodeEditText.setText(pincode);
        }
        fillSavedPincode();
        onPincodeSubmit();
        fetchTahCart(pincode);
        resetStoreSearch();
    }

    LinearLayout footerBannerLayout;
    RelativeLayout certificatePopupLayout;
    TextView footerTitleText;
    private LinearLayout discountLayout;
    private RelativeLayout overlayBackground;


    /**
     * Loads similar products by base SKU. An error hides the section; a failure leaves it as it
     * was.
     */
    public void loadSimilarProducts() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            onTahCallback = new ApiRequests.ResponseCallback<SimilarProductModel>() {

                @Override
                public void onError(retrofit2.Response response, retrofit2.Call callRetrofit) {
                    if (similarProductsLayout != null) {
                        similarProductsLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onSuccess(retrofit2.Response<SimilarProductModel> result) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                    SimilarProductModel responseModel = result.body();
                    showSimilarProducts(responseModel);
                }

                @Override
                public void onFailure(Throwable t) {

                }
            };
            ApiRequests.fetchSimilarProducts(onTahCallback, productDetail.base_sku, activity);
        } else {
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    loadSimilarProducts();
                }
            });
        }
    }

    /**
     * Opens the try-on app through a view intent whose data carries the SKU, vto_path, listing
     * index and cart count, with the listing options bundle and emiType, which restoreArguments
     * fills from the listing screen title.
     */
    public void openVtoApp(Intent action, int cartCount) {
        action.setData(Uri.parse("jewelvto://vtoapp.example/openpagewithsku/" + "?sku=" + productKey + "&vto_path=" + productDetail.vto_path + "&vto_open=true" + "&lastIndex=" + index + "&RetailAppCartCount=" + cartCount));
        action.putExtra("options_bundle", fragmentArgs);
        action.putExtra("screen_title", emiType);
        startActivity(action);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Shows the delivery-timer terms in a pager dialog. Screens with density 2.0 or more, and
     * tablets, get a TabLayout; others get a sliding strip with equal-weight tabs and a 35 dp side
     * margin instead of 50 dp. On a 1080 px window at density 3 the dialog is 1080 - 150 = 930 px
     * wide and the screen height minus 100 dp tall.
     */
    public void showTermsDialog(final androidx.appcompat.app.AppCompatActivity mContext, final DynamicInventoryTnCModel dynamicInventoryTnCModel) {
        if (AppUtils.isActivityAlive(mContext)) {
            if (dynamicInventoryTnCModel == null) {
                return;
            }
            AppUtils.trackEventNoExtras(mContext, AppConstants.AnalyticsEvents.pdpEddTimerTnc, analyticsStrings, analyticsIntParams, analyticsListParams, analyticsIntListParams);
            ArrayList<DynamicInventoryTnCTermsModel> terms = dynamicInventoryTnCModel.getTerms();
            int halfDimension = AppUtils.dpToPx(mContext, 50);
            TncPagerAdapter tncPagerAdapter = new TncPagerAdapter(mContext, dynamicInventoryTnCModel.getTitle(), terms);
            final Dialog dialog = new Dialog(mContext, R.style.CustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View promotionView = mContext.getLayoutInflater().inflate(R.layout.dialog_landing_page_tnc, null);
            ViewPager tncPager = promotionView.findViewById(R.id.tnc_pager);
            promotionView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            tncPager.setAdapter(tncPagerAdapter);

            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            if ((metrics.density >= 2.0f) || (AppUtils.isTablet(mContext))) {
                promotionView.findViewById(R.id.pager_title).setVisibility(View.GONE);
                TabLayout tabLayout = promotionView.findViewById(R.id.tabs);
                tabLayout.setVisibility(View.VISIBLE);
                tabLayout.setupWithViewPager(tncPager);
                TabLayoutPagerBinder binder = new TabLayoutPagerBinder(tabLayout, tncPager);
                binder.setScrollEnabled(true);
            } else {
                halfDimension = AppUtils.dpToPx(mContext, 35);
                PagerSlidingTabStrip pagerTabStrip = promotionView.findViewById(R.id.pager_title);
                pagerTabStrip.setDividerColor(Color.TRANSPARENT);
                pagerTabStrip.setShouldExpand(true);
                pagerTabStrip.setTabPaddingLeftRight(0);
                pagerTabStrip.setTextColor(Color.parseColor("#434343"));
                pagerTabStrip.setTextSize(AppUtils.dpToPx(mContext, 16));
                ViewGroup slidingTabStrip = (LinearLayout) pagerTabStrip.getChildAt(0);
                for (int i = 0; i < slidingTabStrip.getChildCount(); i++) {
                    TextView tabTv = (TextView) slidingTabStrip.getChildAt(i);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    tabTv.setLayoutParams(params);
                }
                pagerTabStrip.setViewPager(tncPager);
            }

            tncPager.setCurrentItem(0);

            Rect windowRect = new Rect();
            mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(windowRect);
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            int width = windowRect.width() - halfDimension;
            int height = displayMetrics.heightPixels - AppUtils.dpToPx(mContext, 100);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(promotionView);
            dialog.getWindow().setLayout(width, height);
            dialog.show();
        }
    }

    @com.squareup.otto.Subscribe
    public void OnCartCreated(MessageEvent messageEvent) {
        if (AppUtils.isFragmentUnavailable(activity, fragment)) {
            return;
        }
        try {
            UserPreferences.Companion.peekInstance().setCartId(messageEvent.text);
            Bundle bundle = messageEvent.extras;
            if (bundle != null) {
                engraveOptions = (HashMap<String, String>) bundle.getSerializable("engraveOptions");
                addToCart(messageEvent.text, messageEvent.extras.getString("sku"));
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }


    /**
     * Loads testimonials for the current SKU; errors and failures leave the section as it was.
     */
    public void loadTestimonials() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            onReviewCallback = new ApiRequests.ResponseCallback<TestimonialModel>() {

                @Override
                public void onError(retrofit2.Response response, retrofit2.Call callRetrofit) {

                }

                @Override
                public void onSuccess(retrofit2.Response<TestimonialModel> result) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                    TestimonialModel responseModel = result.body();
                    showTestimonials(responseModel);
                }

                @Override
                public void onFailure(Throwable t) {

                }
            };
            ApiRequests.fetchTestimonials(onReviewCallback, productKey);
        } else {
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    loadTestimonials();
                }
            });
        }
    }


    /**
     * Sends the wishlist page view analytics and replaces the container, without back stack, by
     * the wishlist screen.
     */
    public void openWishlist() {
        trackPageView();
        Fragment wishlistFragment = new WishlistFragment();
        AppUtils.replaceFragmentNoBack(activity, R.id.container, wishlistFragment, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null);
    }

    /**
     * Rebuilds the EMI rows: previous rows are removed first so a redraw does not duplicate them,
     * and each row's details link opens the plan screen for its own option.
     */
    public void showEmiOptions() {
        ArrayList<EmiOption> emiOptions = productDetail.getEmiOptions();
        discountLayout.removeAllViews();
        if (emiOptions != null) {
            discountLayout.setVisibility(View.VISIBLE);
            for (final EmiOption emiOption : emiOptions) {
                View v = LayoutInflater.from(getContext()).inflate(R.layout.item_emi_options, null, false);
                final TextView emiText = v.findViewById(R.id.tv_emi_text);
                final TextView emiMoreDetails = v.findViewById(R.id.tv_emi_more_details);
                AppUtils.setDefaultTypeface(emiText);
                AppUtils.setDefaultTypeface(emiMoreDetails);
                emiText.setText(emiOption.getText());
                emiMoreDetails.setOnClickListener(v1 -> {
                    selectEmiOption(emiOption, v1);
                });
                discountLayout.addView(v);
            }
        } else {
            discountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes the footer banner to the banner's aspect ratio across the screen width minus 20 dp,
     * plus 100 px. A 1200 × 300 banner on a 1080 px screen with 20 dp = 60 px gives 0.25 × 1020 =
     * 255, so the image is 355 px tall.
     */
    public void showFooterBanner() {
        if (productDetail.footer_image != null && productDetail.footer_image.url != null && !productDetail.footer_image.url.equalsIgnoreCase("")) {
            FooterBannerModel banner = productDetail.footer_image;
            footerBannerLayout.setVisibility(View.VISIBLE);
            int height = (int) (((float) banner.height / (float) banner.width) * (screenWidth - AppUtils.dpToPx(activity, 20)));
            footerTitleText.setText(productDetail.footer_image.title);
            footerTitleText.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            LinearLayout.LayoutParams zoomImageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height + 100);
            zoomImage.setLayoutParams(zoomImageParams);
            zoomImage.requestLayout();
            AppUtils.loadImage(zoomImage, productDetail.footer_image.url, false);

        } else {
            footerBannerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the image note text, or hides the note when the product has none.
     */
    public void showImageNote() {
        if (productDetail.image_note != null) {
            imageNoteText.setText(productDetail.image_note);

        } else {
            imageNoteText.setVisibility(View.GONE);
        }
    }

    /**
     * Applies a pincode response to the page: store locations, buy options and delivery views, the
     * try-at-home flags and buttons, the delivery date and timer, and the pincode labels. A saved
     * pincode fills both the delivery label and the store field; without one the entry row shows
     * in English locales. The keyboard is closed at the end.
     */
    public void onPincodeLoaded(PincodeFeaturesModel pincodeModel) {
        storeMapList = pincodeModel.stock_locations_mobile;
        dimOverlay.setVisibility(View.GONE);
        setupPincodeDelivery(pincodeModel);
        TAHStatus tah_status = pincodeModel.tah_status;
        if (tah_status != null) {
            this.tahAvailable = tah_status.tah_availability;
            this.tahAtLocation = tah_status.tah_at_location;
        }
        if (tah_status != null) {
            updateTahStatus(pincodeModel);
        }
        if (loadingDialog != null) {
            AppUtils.dismissDialog(loadingDialog);
        }
        if (pincodeModel.edd != null) {
            this.estimatedDeliveryDate = pincodeModel.edd;
            updateDeliveryDate(pincodeModel.fast_delivery_timer);
        }
        if (pincodeModel.shipping_day != null) {
            this.shippingDay = pincodeModel.shipping_day;

        }
        showPincodeFeatures(pincodeModel.pincode_mobile_features);
        String savedPincode = preferences.getString("pincode", "0");

        if (!savedPincode.equalsIgnoreCase("0") && AppUtils.isNotBlank(savedPincode)) {
            pincodeText.setText(savedPincode);
            pincodeInput2.setText(savedPincode);
            showPlaceholder();
        } else {
            if (AppUtils.isEnglishLocale(activity)) {
                pincodeSection.setVisibility(View.VISIBLE);
            } else {
                pincodeSection.setVisibility(View.GONE);
            }
            deliveryInfoLayout.setVisibility(View.GONE);
        }
        applyPincodeEdd(pincodeModel);
        showDeliveryDate(pincodeModel);
        AppUtils.hideKeyboard(activity);
    }

    /**
     * Runs the wishlist removal, or a network prompt that retries this method.
     */
    public void retryPincodeLoad() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            addToWishlist2();
        } else {
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    retryPincodeLoad();
                }
            });
        }
    }

    @Override
    public void onVideoClicked(int position) {
        // Copies are made so the position and thumbnail type do not stay in the shared analytics
        // maps.
        HashMap<String, String> params = new HashMap<>(analyticsStrings);
        HashMap<String, Integer> ints = new HashMap<>(analyticsIntParams);
        ints.put("PDP_Position", position);
        params.put("PDP_ThumbnailType", "Video");
        AppUtils.trackEventNoExtras(activity, "PDP_ClickVideoThumbnail", params, ints, analyticsListParams, analyticsIntListParams);
    }

    @Override
    public void onSelectionChanged(int index) {
        if (productDetail.certificate != null && productDetail.certificate.size() > index && productDetail.certificate.get(index) != null) {
            certificateDescText.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
            certificateDescText.setText(productDetail.certificate.get(index).Description);
            certificateTitle.setText(productDetail.certificate.get(index).Title);
            certificateTitle.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
            trackCertificateClick(productDetail.certificate.get(index).Title);
        }
        certificatePopupLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNextStep() {
        overlayFrame.setVisibility(View.GONE);
        dismissPopups();
    }

    @Override
    public void onImageClicked(int alignHorizontal, int alignVertical) {
        selectedPosition = alignHorizontal;
        certificateIndex = alignVertical;
        if (activeCertificateIndex == alignVertical) {

            // Clicked again on the same selected item -> reopen popup
            showCertificateDetail(alignHorizontal, alignVertical);

        } else {
            activeCertificateIndex = alignVertical;
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.ABSOLUTE, alignHorizontal, Animation.RELATIVE_TO_SELF, 0.0f);
            scaleAnimation.setDuration(400);
            scaleAnimation.setFillAfter(true);
            if (productDetail.certificate != null && productDetail.certificate.size() > alignVertical && productDetail.certificate.get(alignVertical) != null) {
                certificateDescText.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
                certificateDescText.setText(productDetail.certificate.get(alignVertical).Description);
                certificateTitle.setText(productDetail.certificate.get(alignVertical).Title);
                certificateTitle.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
                trackCertificateClick(productDetail.certificate.get(alignVertical).Title);
            }
            certificatePopupLayout.setVisibility(View.VISIBLE);
            scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                    certificatePopupLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            certificatePopupLayout.startAnimation(scaleAnimation);
        }

    }

    /**
     * Reads the launch arguments: SKU, listing index, options bundle, engrave options and listing
     * title. The SKU is added to recently viewed with the current time in milliseconds. A
     * "customized" argument sets autoScroll, which analytics report as customised, and together
     * with isToCheckEngrave continues the purchase at once.
     */
    public void restoreArguments(Bundle bundle) {
        if (bundle != null) {
            fromSearch = bundle.getBoolean("isFromSearch", false);
            productKey = bundle.getString("productSku");
            if (activity instanceof CLBaseActivity) {
                ((CLBaseActivity) activity).setMasterSku(productKey);
            }
            sessionManager.addRecentlyViewed(productKey, Calendar.getInstance().getTimeInMillis() + "");
            index = bundle.getInt("lastProductIndex");
            sellerName = bundle.getString("actionDoneinVTOApp");
            arguments = bundle.getBundle("options");
            engraveOptions = (HashMap<String, String>) bundle.getSerializable("engraveoptions");
            if (bundle.getBundle("options") != null) {
                fragmentArgs = bundle.getBundle("options");
            }
            if (bundle.getString("listing_page_screen_title") != null) {
                emiType = bundle.getString("listing_page_screen_title");
            }


            if (bundle.getString("customized") != null) {
                autoScroll = true;
                if (bundle.getBoolean("isToCheckEngrave")) {
                    if (autoScroll) {
                        onSendRequestClicked();
                    }
                }
            } else {
                autoScroll = false;

            }

        }
    }

    /**
     * Shows the offer text when present, otherwise hides it.
     */
    public void showOfferText() {
        if (productDetail.offer_text != null) {

            offerText.setVisibility(View.VISIBLE);
            offerText.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            offerText.setText(productDetail.offer_text);
        } else {
            offerText.setVisibility(View.GONE);
        }
    }

    /**
     * Reverses the zoom: scales the customize panel from full size down to scaleX by heightRatio
     * about the same pivot in 300 ms. At the end it removes the customize fragment, restores the
     * title, hides the overlays, runs the caller's action and opens the size guide when asked.
     */
    public void collapseOverlay(boolean openSizeGuide, ActionListener onAnimationDone) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, scaleX, 1.0f, heightRatio, Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                overlayBackground.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hideCustomizeFragment();
                if (AppUtils.isActivityAlive(activity)) {
                    updateActivityTitle();
                    overlayFrame.setVisibility(View.GONE);
                    mainLayout.setVisibility(View.GONE);
                    overlayBackground.setVisibility(View.GONE);
                    if (onAnimationDone != null) {
                        onAnimationDone.onAction();
                    }
                    openSizeGuide(openSizeGuide);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mainLayout.startAnimation(scaleAnimation);
    }

    @Override
    public void onViewVariants(ProductInfo sizeItem, String offerText) {
        HashMap<String, Object> map = new HashMap<>(analyticsParams);
        map.put("PDP_Store", offerText);
        analyticsRepository.trackSizeVariantClick(map);
        if(productDetail == null){
            return;
        }
        List<VariantsModel> sizeList = sizeItem.getVariants();
        StorePdtVariantsFragment fragment = StorePdtVariantsFragment.Companion.newInstance(sizeList, productDetail.getStoreConfigWrapper(), sizeItem.getName(), sizeItem.getImageCdn(), offerText);
        AppUtils.addFragment(activity, R.id.container, fragment, null, true);
    }

    /**
     * Hides the overlay and pops the back stack when the customize fragment is found by its
     * class-name tag.
     */
    public void hideCustomizeFragment() {
        overlayFrame.setVisibility(View.GONE);
        ((CLBaseActivity) activity).updateFabVisibility(false);
        if (getActivity() != null) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            if (fm != null) {
                Fragment customizeFragment = fm.findFragmentByTag(ProductCustomizeFragment.class.getSimpleName());
                if (customizeFragment != null) {

                    fm.popBackStack();
                }
            }
        }

    }

    /**
     * Fills the store pincode field and remembers the value as auto-located, so results for it are
     * sorted by distance.
     */
    public void onPincodeEntered(String pinCode) {
        pincodeInput2.setText(pinCode);
        this.autoLocatedPincode = pinCode;
        if (!AppUtils.isNotBlank(estimatedDeliveryDate) && AppUtils.isNotBlank(productDetail.shipping_day)) {
            String shippingDay = productDetail.shipping_day;
        }
    }

    /**
     * Pulses the remove icon twice, the second pulse after 400 ms, then adds the original SKU with
     * the given wishlist id unless it is already in the local wishlist.
     */
    public void addToWishlistById(String storeVariant) {
        Techniques animationType = Techniques.Pulse;
        YoYo.with(animationType).interpolate(new BounceInterpolator()).duration(400).playOn(backIcon);
        YoYo.with(animationType).interpolate(new BounceInterpolator()).delay(400).playOn(backIcon);
        String userId = UserPreferences.Companion.peekInstance().getAuthToken();
        if (!isConfigEnabled(productDetail.orig_sku)) {
            addToWishlist(productDetail.orig_sku, userId, storeVariant, productDetail.currency, productDetail.final_price_number);
        }
    }


    /**
     * Sends the wishlist click analytics with email ("NA" when none), login type by auth token
     * "0", platform and page name; returns when the activity is gone.
     */
    public void trackPageView() {
        HashMap<String, String> stringHashMap = new HashMap<>();
        if (!AppUtils.isActivityAlive(activity)) {
            return;
        }

        mPrefs = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        if (UserPreferences.Companion.peekInstance().getEmail().equalsIgnoreCase("NA")) {
            stringHashMap.put("SW_EmailID", "NA");
        } else {
            stringHashMap.put("SW_EmailID", UserPreferences.Companion.peekInstance().getEmail());
        }

        if (UserPreferences.Companion.peekInstance().getAuthToken().equalsIgnoreCase("0")) {
            stringHashMap.put("SW_Login", AppConstants.UserType.guestUserType);
        } else {
            stringHashMap.put("SW_Login", AppConstants.UserType.registeredUserType);
        }

        if (AppUtils.isTablet(activity)) {
            stringHashMap.put("SW_Platform", AppConstants.UserType.platformAndroid);
        } else {
            stringHashMap.put("SW_Platform", AppConstants.UserType.platformName);
        }
        stringHashMap.put("SW_Current page", "PDPage");

        AppUtils.trackEventNoExtras(activity, AppConstants.AnalyticsEvents.swClickWishlist, stringHashMap, null, null, null);
    }


    /**
     * Static, so the state is shared by every instance: onViewCreated reopens the customizer when
     * it is set, and leaving the customize page clears it.
     */
    public static boolean customizePageOpen = false;
    LinearLayout viewRtsSection;
    String displayText;
    LinearLayout llStones;
    LinearLayout llExpand;
    LinearLayout llColors;
    ViewPager carousel;
    private ApiRequests.ResponseCallback addToCartCallback;
    /**
     * Same object as productDetail; setProductDetail sets both.
     */
    ProductDetailModel productDetailModel;
    EditText queryEditText;
    /**
     * Preferences used by the wishlist and buy flows; reloaded in trackPageView and buyNow.
     */
    SharedPreferences mPrefs;
    TextView descriptionText;
    TextView rtsText;
    private ApiRequests.ResponseCallback pincodeCallback;
    ImageView wishlistIcon;
    LinearLayout llBottomLayout;
    TextView deliveryText1;
    ProductDetailsHeaderAdapter detailHeaderAdapter;
    TextView rtsDescription;
    TextView cartBadge;
    TextView descriptionSectionName;
    Boolean firstVisit;
    Boolean wishlistAvailable;


    /**
     * A final price equal to the list price shows alone; a different one shows with the list price
     * struck through, e.g. final "9,000" next to a struck "10,000". Without a list price only the
     * final price shows; without a final price both are hidden.
     */
    public void updatePriceViews() {
        if (productDetailModel.final_price != null) {
            if (productDetailModel.price != null) {
                finalPriceText.setContentDescription(productDetailModel.sku);
                priceText.setContentDescription(productDetailModel.sku);
                if (finalPriceText != null) {
                    finalPriceText.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                }
                if (productDetailModel.final_price.equalsIgnoreCase(productDetailModel.price)) {
                    finalPriceText.setVisibility(View.VISIBLE);
                    priceText.setVisibility(View.GONE);
                    finalPriceText.setText(productDetailModel.final_price);
                } else {
                    finalPriceText.setVisibility(View.VISIBLE);
                    priceText.setVisibility(View.VISIBLE);
                    priceText.setPaintFlags(priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    finalPriceText.setText(productDetailModel.final_price);
                    priceText.setText(productDetailModel.price);

                }
            } else {
                finalPriceText.setVisibility(View.VISIBLE);
                priceText.setVisibility(View.GONE);
                finalPriceText.setText(productDetailModel.final_price);
            }

        } else {
            finalPriceText.setVisibility(View.GONE);
            priceText.setVisibility(View.GONE);
        }
    }

    // Product Name
    public void updateProductName() {
        // deliveryNoteText is the product name view; the toolbar title follows it, and an empty
        // title is set when no name is loaded.
        if (productDetailModel == null || productDetailModel.name == null
        ) {
            deliveryNoteText.setVisibility(View.GONE);
            ((CLBaseActivity) activity).setToolbarTitle("");
        } else {
            if (deliveryNoteText != null) {
                deliveryNoteText.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                deliveryNoteText.setVisibility(View.VISIBLE);
                deliveryNoteText.setText(productDetailModel.name);
                ((CLBaseActivity) activity).setToolbarTitle(productDetailModel.name);
            }
        }
    }

    @Override
    public void onLocationClicked(String address, String storeName) {
        // A fresh map is used for each call so that the per-store key never lands in the shared
        // analyticsParams.
        HashMap<String, Object> analyticsParams = new HashMap<>();
        analyticsParams.putAll(this.analyticsParams);
        analyticsParams.put("PDP_Store", storeName);
        analyticsRepository.trackViewStoreMap("PDP", analyticsParams);
        AppUtils.openMaps(getActivity(), address);
    }

    /**
     * Hides the description when it is null or empty, otherwise shows it in the light typeface.
     */
    public void updateDescription() {
        if (productDetailModel.description == null ||
                productDetailModel.description.equalsIgnoreCase("")) {
            descriptionText.setVisibility(View.GONE);
        } else {
            descriptionText.setVisibility(View.VISIBLE);
            descriptionText.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
            descriptionText.setText(productDetailModel.description);
        }
    }

    /**
     * Adds the SKU with the current engrave options (an empty map when none) to a known cart.
     * Success opens the cart screen and refreshes the badge; error and failure clear addingToCart.
     * A 424 error resets the stored cart id to "0", so the next buyNow fetches a new cart through
     * addToCart(Bundle).
     */
    public void addToCart(String cartId, String sku) {
        if (engraveOptions == null) {
            engraveOptions = new HashMap<>();
        }
        addToCartCallback = new ApiRequests.ResponseCallback() {
            @Override
            public void onFailure(Throwable throwable) {
                if (AppUtils.isFragmentDetached(activity, fragment)) {
                    return;
                }
                if (loadingView != null && AppUtils.isActivityAlive(activity)) {
                    AppUtils.hideLoading(loadingView);
                }
                addingToCart = false;
            }

            @Override
            public void onError(retrofit2.Response response, retrofit2.Call call) {
                if (AppUtils.isFragmentDetached(activity, fragment)) {
                    return;
                }
                if (loadingView != null && AppUtils.isActivityAlive(activity)) {
                    AppUtils.hideLoading(loadingView);
                }
                addingToCart = false;
                addToCartButton.setEnabled(true);
                addToCartButton2.setEnabled(true);
                String message = AppUtils.getErrorMessage(activity, response.errorBody(), response.code());
                Context context = getContext();
                String url = call.request().url().toString();
                Boolean flag = Boolean.TRUE;
                AppUtils.logApiError("", response.code(), context, message, "Pd", url, flag, flag, sku);
                if (response.code() == 424) {
                    UserPreferences.Companion.getInstance().setCartId("0");
                }
            }

            @Override
            public void onSuccess(retrofit2.Response response) {
                if (AppUtils.isFragmentDetached(activity, fragment)) {
                    return;
                }
                if (loadingView != null && AppUtils.isActivityAlive(activity)) {
                    AppUtils.hideLoading(loadingView);
                }
                // Reaching the cart counts as having seen the first-visit tooltip, so it is marked
                // seen and closed.
                if (pincodePopup != null) {
                    AppUtils.saveBooleanPref(activity, "firstvisit", true);
                    dismissPopups();
                }
                updateCartIcon();
                refreshCartState();
                addToCartButton.setEnabled(true);
                addToCartButton2.setEnabled(true);
                Intent intent = new Intent(activity, ShoppingCartActivity.class);
                intent.putExtra("cartEntrySource", "CL");
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                addingToCart = false;
                AppUtils.showToast(activity.getString(R.string.product_added), activity);
            }
        };
        if (NetworkUtils.isNetworkAvailable(activity)) {
            ApiRequests.updateCartWithOptions(addToCartCallback, cartId, sku, engraveOptions, AppUtils.getLocale(getContext()));
        } else {
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    addToCart(cartId, sku);
                }
            });
        }
    }

    /**
     * Shows the details sheet only when the product has detail sections, building the header
     * adapter in the current expanded state.
     */
    public void setupDetailSections() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        ArrayList<ProductDetails> detailSections = productDetailModel.detail_sections;
        if (detailSections != null && detailSections.size() > 0) {
            bottomSheetParent.setVisibility(View.VISIBLE);
            detailHeaderAdapter = new ProductDetailsHeaderAdapter(activity, productDetailModel.detail_sections, isDetailsExpanded);
            recyclerView.setAdapter(detailHeaderAdapter);
        } else {
            bottomSheetParent.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the image carousel with neighbouring pages peeking at the sides. On a 1080 px phone
     * the page is 756 px wide, a 12 dp margin is 36 px at density 3, and each side padding is
     * (1080 - (756 + 72)) / 2 = 126 px.
     */
    public void setupCarousel() {
        attributeAdapter = new FullScreenImageAdapter(activity, productDetailModel.images,
                productDetailModel.name, productDetailModel.sku, productDetailModel.final_price_number, true, this);
        carousel.setAdapter(attributeAdapter);
        int width = AppConstants.deviceWidth;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
                (int) (width - activity.getResources().getDimension(R.dimen.pd_image_animation_height)));
        carousel.setLayoutParams(params);
        carousel.requestLayout();
        carousel.setClipToPadding(false);
        // each page takes 70% of the screen width, the rest is split between side padding and margins
        int pageWidth = (int) (AppUtils.getScreenWidth(activity) * 0.7);
        int pageMargin;
        if (AppUtils.isTablet(activity)) {
            pageMargin = AppUtils.dpToPx(activity, 1.0F);
        } else {
            pageMargin = AppUtils.dpToPx(activity, 12.0F);
        }
        int sidePadding = (AppUtils.getScreenWidth(activity) - (pageWidth + pageMargin * 2)) / 2;
        carousel.setPadding(sidePadding, 0, sidePadding, 0);
        carousel.setPageMargin(pageMargin);
        carousel.setPageTransformer(true, new CardPageTransformer(activity));
        setupPageIndicator();
        carousel.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Each page change sends a thumbnail view event, video or image by the page's label,
            // plus a play event for video pages, with copies of the maps carrying the position. A
            // position outside the images sends an empty event name.
            @Override
            public void onPageSelected(int position) {
                HashMap<String, String> strings = new HashMap<>(analyticsStrings);
                HashMap<String, Integer> ints = new HashMap<>(analyticsIntParams);
                String eventName;
                if (productDetailModel != null) {
                    ArrayList<Images> images = productDetailModel.images;
                    if (images != null && images.size() > position && productDetailModel.images.get(position) != null) {
                        ints.put("PDP_Position", position);
                        if (productDetailModel.images.get(position).label != null
                                && AppUtils.isNotEmpty(productDetailModel.images.get(position).label)
                                && productDetailModel.images.get(position).label.equalsIgnoreCase("video")) {
                            strings.put("PDP_ThumbnailType", "Video");
                            eventName = "PDP_ViewVideoThumbnail";
                        } else {
                            strings.put("PDP_ThumbnailType", "Image");
                            eventName = "PDP_ViewThumbnail";
                        }
                    } else {
                        eventName = "";
                    }
                } else {
                    eventName = "";
                }
                updateCarouselIndicator();
                AppUtils.trackAnalyticsEvent(activity, eventName, strings, ints, analyticsListParams, analyticsIntListParams);
                if (eventName.equalsIgnoreCase("PDP_ViewVideoThumbnail")) {
                    AppUtils.trackAnalyticsEvent(activity, "PDP_PlayVideoThumbnail", strings, ints, analyticsListParams, analyticsIntListParams);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    @Override
    public void onPhoneClicked(String phoneNo, String storeName) {
        HashMap<String, Object> analyticsParams = new HashMap<>();
        analyticsParams.putAll(this.analyticsParams);
        analyticsParams.put("PDP_Store", storeName);
        analyticsRepository.trackStorePhoneClick("PDP", analyticsParams);
        AppUtils.dialNumber(getActivity(), phoneNo);

    }


    // wishlist button
    public void addToWishlist3() {
        AppUtils.trackAnalyticsEvent(activity, AppConstants.AnalyticsEvents.pdpAddToWishlist, analyticsStrings, analyticsIntParams, analyticsListParams, analyticsIntListParams);
        if (NetworkUtils.isNetworkAvailable(activity))
        {
            if (mPrefs.getString("wishlistId", "").equalsIgnoreCase(""))
            {
                wishlistButton.setEnabled(false);
                addToWishlist();
            }
            else
            {
                String txt = mPrefs.getString("wishlistId", "");
                wishlistButton.setEnabled(false);
                addToWishlistById(txt);
            }
        }
        else
        {
            AppUtils.showNetworkPrompt(activity, new RefreshListener()
            {
                @Override
                public void onRefresh()
                {
                    addToWishlist3();

                }
            });
        }
    }

    /**
     * Shows the ready-to-ship options. When the base SKU is on screen no option is preselected;
     * otherwise the list scrolls to the option whose id matches the selection.
     */
    public void setupRtsSection() {
        if (productDetailModel.rts_section != null) {
            viewRtsSection.setVisibility(View.VISIBLE);
            rtsText.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            rtsText.setText(productDetailModel.rts_section.heading);
            rtsDescription.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
            rtsDescription.setText(productDetailModel.rts_section.description);
            if(productKey != null && productKey.equalsIgnoreCase(productDetailModel.base_sku))
            {
                productDetailModel.rts_section.selected = "";
            }
            ReadyToShipAdapter rtsAdapter = new ReadyToShipAdapter(activity, productDetailModel.rts_section, productDetailModel.base_sku, this);
            readyToShipList.setAdapter(rtsAdapter);
            if (productDetailModel.rts_section.options != null) {
                for (int i = 0; i < productDetailModel.rts_section.options.size(); i++) {
                    if (productDetailModel.rts_section.options.get(i).id != null &&
                            productDetailModel.rts_section.options.get(i).id.equalsIgnoreCase(productDetailModel.rts_section.selected)) {
                        final int position = i;
                        // The call on readyToShipList runs 500 ms after the adapter is set. The null check
                        // covers the list being cleared in the meantime.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (readyToShipList != null)
                                    readyToShipList.smoothScrollToPosition(position);

                            }
                        }, 500);
                        break;
                    }
                }
            }

        } else {
            viewRtsSection.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void hideTranslucentView(SearchEvent event) {
        if (dimOverlay != null) dimOverlay.setVisibility(View.GONE);
    }

    /**
     * True when the package manager knows the package, false on NameNotFoundException.
     */
    public boolean isPackageInstalled(String packagename) {
        PackageManager pm = activity.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }

    // action buttons
    public void setupActionButtons() {
        // The buy button goes through checkPincodeAndSearch, which may check the pincode or open
        // the customizer before the purchase.
        AppUtils.setDefaultTypeface(addToCartButton);
        AppUtils.setDefaultTypeface(addToCartButton2);
        addToCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPincodeAndSearch();
            }
        });


    }

    @Override
    public void onWhatsappClicked(StoreInfo store) {
        if (store.getPhoneNo() == null || store.getPhoneNo().isEmpty()) {
            ExtensionsKt.showFragmentToast(this,
                    getResources().getString(R.string.alert_not_valid_phone) );
        } else {
            // first link in the share text
            String urlString = "";
            String[] separated = productDetailModel.share_text.split(" ");

            if (separated.length > 0) {
                for (int i = 0; i < separated.length; i++) {
                    if (separated[i].contains("http")) {
                        urlString = separated[i];
                        break;
                    }
                }
            }

            // Sending message to WhatsApp using PhoneNumber
            ExtensionsKt.openWhatsAppChat(activity, store.getPhoneNo(),
                    getResources()
                            .getString(R.string.whatsapp_pdp_share_content,
                                    "Android App",
                                    urlString));

            HashMap<String, Object> analyticsParams = new HashMap<>();
            analyticsParams.put(AppConstants.AnalyticsEvents.lpStore, store.getTitle());
            analyticsParams.put(AppConstants.AnalyticsEvents.lpCity, store.getCity());
            analyticsRepository.trackStoreWhatsappClick("PDP", analyticsParams);
        }
    }

    //add to cart button
    public void buyNow() {
        if (addingToCart) {
            AppUtils.hideLoading(loadingView);
            return;
        }
        addingToCart = true;
        final FragmentActivity activity = getActivity();
        if (AppUtils.isActivityAlive(activity)) {
            mPrefs = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
            AppEventsLogger iAppEventLogger = AppEventsLogger.newLogger(activity.getApplicationContext());
            Bundle eventParams = new Bundle();
            eventParams.putString("fb_description", productDetailModel.name);
            eventParams.putString("fb_content_id", productDetailModel.sku);
            eventParams.putString("fb_content_type", "product");
            eventParams.putString("fb_currency", productDetailModel.currency);
            iAppEventLogger.logEvent("fb_mobile_add_to_cart", productDetailModel.final_price_number, eventParams);
            Map<String, String> dimensions = new HashMap<String, String>();
            dimensions.put("Product Name", productDetailModel.name);
            dimensions.put("sku", productKey);
            dimensions.put("price", productDetailModel.final_price);
            AppUtils.trackConversion(activity, ConversionEvent.ADD_TO_CART,
                    dimensions.get("price"));
            AppUtils.trackGaEvent(activity, "Product Details",
                    "Buy Now",
                    productDetailModel.name + " " + productKey + " " + productDetailModel.final_price);
            com.symelix.android.analytics.AnalyticsManager.logAddToCart(String.valueOf(productDetailModel.final_price_number), productKey, productDetailModel.name, productDetailModel.type);

            HashMap<String, String> cartStrings = new HashMap<>(analyticsStrings);
            HashMap<String, Integer> cartInts = new HashMap<>(analyticsIntParams);
            HashMap<String, String> pdpStrings = new HashMap<>(analyticsStrings);
            HashMap<String, Integer> pdpInts = new HashMap<>(analyticsIntParams);
            // autoScroll true is reported as customised and false as not customised.
            if (autoScroll) {
                pdpStrings.put("PDP_Customised", "Yes");
                cartStrings.put("PDP_Customised", "Yes");

            } else {
                pdpStrings.put("PDP_Customised", "No");
                cartStrings.put("PDP_Customised", "No");

            }
            cartStrings.put("PDP_ShippingLeadTime", "NA");
            cartStrings.put("PDP_CheckoutType", "Cart");
            AppUtils.trackAnalyticsEvent(activity, AppConstants.AnalyticsEvents.pdpCheckout, cartStrings, cartInts, analyticsListParams, analyticsIntListParams);
            pdpStrings.put("PDP_Option", "Cart");
            AppUtils.trackAnalyticsEvent(activity, AppConstants.AnalyticsEvents.pdpViewProductInCart, pdpStrings, pdpInts, analyticsListParams, analyticsIntListParams);
            AppUtils.trackProductEvent(activity, "PDP_ViewProductInCart", productDetailModel.orig_sku != null ? productDetailModel.orig_sku : "NA",
                    productDetailModel.final_price_number);
            String strEventLabel = activity.getString(R.string.label_product_detail_page);
            AppUtils.trackProductAction(activity,
                    strEventLabel, productKey, productDetailModel.name,
                    productDetailModel.type,
                    1, "Buy now Click From Product Detail");
            String cartId = UserPreferences.Companion.getInstance().getCartId();
            if (!cartId.equalsIgnoreCase("0")) {
                addToCart(cartId, productDetailModel.sku);
            } else {
                // The flag is cleared here because addToCart(Bundle) is handed the work instead of
                // the addToCart callbacks.
                addingToCart = false;
                Bundle bundle = new Bundle();
                bundle.putString("sku", productDetailModel.sku);
                if (engraveOptions != null) {
                    bundle.putSerializable("engraveOptions", engraveOptions);
                }
                addToCart(bundle);
            }
        } else {
            addingToCart = false;
        }
    }

    @Override
    public void onPreviousStep() {
        if (overlayFrame != null) {
            overlayFrame.setVisibility(View.GONE);
        }
        dismissPopups();
    }

    /**
     * Shows the tags list when the product has tags; the adapter gets the analytics maps for its
     * own tracking.
     */
    public void setupTags() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        colorRecycler.setLayoutManager(layoutManager);
        if (productDetailModel.tags != null) {
            llColors.setVisibility(View.VISIBLE);
            TagsAdapter tagsAdapter = new TagsAdapter(activity, productDetailModel.tags, analyticsStrings, analyticsIntParams, analyticsListParams, analyticsIntListParams);
            colorRecycler.setAdapter(tagsAdapter);

        } else {
            llColors.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewProducts(HashMap<String, Object> filters, ArrayList<Integer> categoryIds, String currentStore) {
        HashMap<String, Object> analyticsParams = new HashMap<>();
        analyticsParams.putAll(this.analyticsParams);
        analyticsParams.put("PDP_Store", currentStore);
        analyticsRepository.trackStoreListingsClick("PDP", analyticsParams);
        AppUtils.openStoreListing(categoryIds);
    }

    /**
     * Shows the customize button only when customizing is available. A tap is ignored within one
     * second of the last; it closes an open certificate panel and popups, then loads customize
     * data.
     */
    public void setupCustomizeButton() {
        if (productDetailModel.customize_available) {
            caratText.setVisibility(View.VISIBLE);
            caratText.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        } else {
            caratText.setVisibility(View.GONE);
        }
        caratText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickDebounce) {
                    return;
                }
                if (certificateIndex > 0) {
                    showCertificateDetail(selectedPosition, certificateIndex);
                }
                dismissPopups();
                clickDebounce = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickDebounce = false;
                    }
                }, 1000);
                fetchVariantData(false);
            }
        });
    }

    @Override
    public void onStoreRequested() {
        trackSeeStoresClick();
        if (dividerMiddle.getVisibility() == View.VISIBLE) {
            requestFocusOnButton(true);
        } else if (AppUtils.isValidPincode(pincodeEditText.getText().toString())) {
            checkPincode(pincodeEditText.getText().toString(), true);
        } else {
            requestFocusOnButton(true);
        }
    }

    @Override
    public void onStoreOptionClicked() {
        openStoreListFragment();
    }

    /**
     * Shows or hides the live icon next to the try-at-home button.
     */
    private void setTahLiveButtonVisible(boolean visible) {
        tahLiveIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // The toolbar's share action sends getShareText(), so the menu is prepared again once the
    // loaded product has share text.
    private void setupShareButton() {
        if (getShareMessage() != null) activity.invalidateOptionsMenu();
    }

    // As after a pincode check: the try-at-home live section shows when the product is live.
    private void setupLiveSection() {
        toggleTahSection(productDetail.tah_status != null && Boolean.TRUE.equals(productDetail.tah_status.tah_live));
    }

    /**
     * The host's bottom navigation follows isBottomBarVisible, which is false for this page.
     */
    private void setupBottomBar() {
        ((CLBaseActivity) activity).setBottomNavVisible(isBottomBarVisible());
    }

    // The cart changed on the server, so its item count is fetched again for the cart badge.
    private void refreshCartState() {
        ApiRequests.fetchCart(new ApiRequests.ResponseCallback<CartModel>() {
            @Override
            public void onSuccess(retrofit2.Response<CartModel> response) {
                CartModel cart = response.body();
                if (cart != null && cart.items_qty != null && AppUtils.isActivityAlive(activity)) {
                    AppUtils.saveIntPref(activity, "cartItemCount", Integer.parseInt(cart.items_qty));
                    updateCartIcon();
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }

            @Override
            public void onError(retrofit2.Response response, retrofit2.Call call) {
            }
        }, UserPreferences.Companion.getInstance().getCartId());
    }

    /**
     * Reads the given arguments and reloads the product they name.
     */
    public void restoreState(Bundle args) {
        restoreArguments(args);
        onSkuSelected(productKey, false);
    }

    @Override
    public void onBackPressed()
    {
        if (AppUtils.isActivityAlive(activity = (AppCompatActivity) getActivity()))
        {
            String strScreen = ((CLBaseActivity) activity).getScreenName();
            if (AppUtils.isNotEmpty(strScreen) &&
                    activity instanceof CLBaseActivity &&
                    !((CLBaseActivity) activity).isDrawerOpen()
            && strScreen != null &&
                    strScreen.equalsIgnoreCase("ProductCustomizePage"))
            {
                customizePageOpen = false;
            }
        }
        if(pincodePopup != null && pincodePopup.isShowing())
        {

            AppUtils.saveBooleanPref(activity, "firstvisit", false);
            pincodePopup.dismiss();
        }
        dismissPopups();
    }

    LinearLayout bottomLayout1;
    ImageView productImageView;
    AppCompatImageView infoIcon;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lyt_pd_root:
                if (popupTooltip != null && popupTooltip.isShowing()) {
                    popupTooltip.dismiss();
                    AppUtils.saveBooleanPref(activity,
                            "firstvisit", true);
                }
                dismissPopups();
                break;
            case R.id.tv_pd_store_callback:
                hideKeyboard();
                break;
            case R.id.try_at_home:
                if (clickDebounce) {
                    return;
                }
                if (popupTooltip != null) {
                    popupTooltip.dismiss();
                    AppUtils.saveBooleanPref(activity, "firstvisit", true);
                }
                dismissPopups();
                // A null availability means no pincode check has run yet, so the pincode screen
                // opens first.
                if (tahAvailable == null) {
                    openPincodeScreen(productKey);
                    break;
                }
                if (tahAtLocation && tahAvailable) {
                    clickDebounce = true;
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            clickDebounce = false;
                        }
                    }, 1000);
                    AppUtils.trackScreen(activity, "Product Details", "Try at Home", productDetail.name + "," + productKey + "," + productDetail.final_price);
                    AppUtils.trackScreen(activity, "onclick - " + activity.getString(R.string.label_product_detail_page),
                            "opening tryAtHome popup", activity.getString(R.string.label_product_detail_page));
                    String sku = AppUtils.isNotBlank(productDetail.base_sku) ? productDetail.base_sku : productDetail.sku;
                    String pin = preferences.getString("pincode", null);
                    // No usable pincode: the click is tracked with state "Unknown" and the pincode
                    // screen opens; onPincodeResult then reloads and completes the add.
                    if (pin == null || pin.equals("0") || pin.equals("")) {
                        putAllAnalyticsParams();
                        analyticsParams.put("TAH_SKUState", "Unknown");
                        AnalyticsTracker.trackEvent(activity, new TrackingEvent(AnalyticsEvent.ClickButtonOnPD, analyticsParams),
                                "TAH");
                        AnalyticsTracker.trackEvent(activity, new TrackingEvent(AnalyticsEvent.EnterTAHPincode, analyticsParams), "PDP");
                        openPincodeScreen(sku);
                        return;
                    }

                    if (loadingView != null) {
                        loadingView = AppUtils.showProgressDialog(activity, "Please wait, loading the data", loadingView);
                    }

                    HashMap<String, Object> params = new HashMap<>();

                    String cartId = preferences.getString("tahCartId", null);
                    Boolean shouldShowConfirmingMessage = preferences.getBoolean("tahAppointmentExists", false);
                    // The request status is "No" when there is no try-at-home cart or an
                    // appointment already exists, and "Open" while a cart is pending.
                    if (cartId == null || shouldShowConfirmingMessage) {
                        params.put("PDP_RequestStatus",
                                "No");
                    } else {
                        params.put("PDP_RequestStatus", "Open");
                    }

                    params.put("PDP_SKU", sku);
                    params.put("PDP_Pincode", pin);

                    analyticsParams.putAll(params);

                    putAllAnalyticsParams();
                    analyticsParams.put("TAH_Subcity", AppUtils.getTahSubcity(activity));
                    addProductToCart(sku, analyticsParams);
                } else {
                    showTahUnavailableMessage();
                }
                break;
            case R.id.tv_change_or_locate_pd_stores_pincode:
                updatePincodeSubmitLabel();
                // The label text picks the action: "Change" resubmits the store pincode, anything
                // else asks for location.
                if (changePincodeText.getText().toString().equalsIgnoreCase("Change")) {
                    submitPincodeForDelivery();
                } else {
                    requestLocationPermission();
                }
                break;
            case R.id.btn_view_all_stores:
                openStoreListFragment();

                break;
            case R.id.tv_cl_live_call:
                openTahLive();
                break;
            case R.id.btn_find_stores:
                submitStoreAvailability();
                break;

            case R.id.earn_now:
                // A customer id of "0" means not signed in, so registration opens instead of the
                // profile form.
                if (UserPreferences.Companion.getInstance().getCustomerId().equals("0")) {
                    openRegisterFromProfile();
                } else {
                    openProfileCompletionForm();
                }
                break;
            case R.id.ic_whatsapp:
                AnalyticsTracker.trackEvent(getActivity(), new TrackingEvent(AnalyticsEvent.WHATSAPP_CLICK, null), "PDP");

                AppUtils.openHelpLink(getActivity());
                break;
            case R.id.close_tooltip:
                dismissPopups();
                if (pincodePopup != null && pincodePopup.isShowing()) {
                    pincodePopup.dismiss();
                }
                AppUtils.saveBooleanPref(activity, "firstvisit", true);
                break;
            case R.id.lyt_tah_live:
                trackLivePopup(TahLiveDialogFragment.Companion.canShowDialog(Boolean.FALSE, false));
                showTahLiveDialog();
                break;
            case R.id.ratings_lyt:
                scrollToStoreSection();
                break;
            case R.id.size_guide:
                dismissPopups();
                putAllAnalyticsParams();
                AnalyticsTracker.trackEvent(activity, new TrackingEvent(AnalyticsEvent.CLICK_SIZE_GUIDE, analyticsParams),
                        "PDP");
                if (productDetail != null) {
                    Fragment sizeGuideFragment = new SizeGuideFragment2();
                    Bundle bundle = new Bundle();
                    bundle.putString("sku", productKey);
                    bundle.putString("gender", gender);
                    bundle.putString("type", productDetail.type);
                    sizeGuideFragment.setArguments(bundle);
                    AppUtils.addFragmentWithName(activity, R.id.container, sizeGuideFragment, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, "sizeGuideFragment", true);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The scroll listener went to the window's observer, which the view has left by now, so it
        // is removed from the decor view's, that same observer: a new view registers its own.
        if (scrollListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (AppUtils.isActivityAlive(activity) && customizeFragment != null) {
            activity.getSupportFragmentManager().beginTransaction().remove(customizeFragment).commitAllowingStateLoss();
        }
        releaseResources();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // The listener is removed from scrollView's observer as well while the reference still
        // exists.
        if (scrollView != null && scrollListener != null) {
            scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
        super.onDetach();
    }

    @Override
    public void onGlobalLayout() {
        // The preference is stored in firstVisitFlag as part of the test, and the later branch
        // reuses it.
        if (!(firstVisitFlag = AppUtils.getPrefBoolean(activity, "firstvisit"))) {
            if (addToCartButton2 != null && addToCartButton2.getVisibility() == View.VISIBLE) {
                showFirstVisitTooltip();
                return;
            }
        }
        if (tryAtHomeLayout != null && tryAtHomeLayout.getVisibility() == View.VISIBLE) {
            AppPreferences prefs = AppPreferences.getInstance();
            int count = prefs.getInt("tahLivePdVisitCount", -1);
            int visitCount = -1;
            if (productDetail != null && productDetail.getTahLivePopupInfo() != null && productDetail.getTahLivePopupInfo().getPdTahLiveTooltipInfo() != null && productDetail.getTahLivePopupInfo().getPdTahLiveTooltipInfo().getToolTipCount() != null && productDetail.getTahLivePopupInfo().getPdTahLiveTooltipInfo().getToolTipCount() > 0) {

                visitCount = productDetail.getTahLivePopupInfo().getPdTahLiveTooltipInfo().getToolTipCount();
            }
            if (visitCount > 0 && count >= 0 && count % visitCount == 0) {
                showTahTooltip();
            }
        } else if (productDetail != null) {
            if (tahAvailable != null && tahAvailable && firstVisitFlag) {
                bottomPart.getViewTreeObserver().removeOnGlobalLayoutListener(fragment);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
        handler.removeCallbacksAndMessages(null);
        dismissPopups();
        cachedLocation = AppUtils.getLocale(getContext());
        if (carousel != null) {
            pendingPagerPosition = carousel.getCurrentItem();
        }
        engraveOptions = null;
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (menu.findItem(R.id.action_share) != null) {
            menu.findItem(R.id.action_share).setVisible(true);
        }

        if (menu.findItem(R.id.action_search) != null) {
            menu.findItem(R.id.action_search).setVisible(false);
        }

        if (menu.findItem(R.id.action_wishlist) != null) {
            menu.findItem(R.id.action_wishlist).setVisible(true);
        }

        if (menu.findItem(R.id.menu_item_dual_cart) != null) {
            menu.findItem(R.id.menu_item_dual_cart).setVisible(true);
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 11) {
            HashMap<String, Object> map = new HashMap<>();
            // If request is cancelled, the result arrays are empty. Either entry granted is enough.
            if (grantResults != null && java.util.Arrays.stream(grantResults).anyMatch(r -> r == PackageManager.PERMISSION_GRANTED)) {
                LocationUtils.fetchCurrentLocation(activity, this);
                map.put("LDP_LocationEnabled", "Yes");
                AnalyticsTracker.trackEvent(getActivity(), new TrackingEvent(AnalyticsEvent.ENABLE_LOCATION, map), null);
            } else {
                map.put("LDP_LocationEnabled", "No");
                AnalyticsTracker.trackEvent(getActivity(), new TrackingEvent(AnalyticsEvent.ENABLE_LOCATION, map), null);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((CLBaseActivity) activity).showToolbar();
        ((CLBaseActivity) activity).updateFabVisibility(false);
        dismissLoadingDialog(null);
        addingToCart = false;
        addToCartButton.setEnabled(true);
        addToCartButton2.setEnabled(true);
        emailField.setHintTextColor(activity.getResources().getColor(R.color.light_gray3));
        emailEditText.setHintTextColor(activity.getResources().getColor(R.color.light_gray3));
        if (loadingView != null) {
            AppUtils.dismissDialog(loadingView);
        }
        eventBus.register(this);
        if (getActivity() instanceof CLBaseActivity) {
            ((CLBaseActivity) getActivity()).setBottomNavVisible(false);
        }
        if (dialogFragment != null && dialogFragment.isVisible()) {
            if (dimOverlay != null) {
                dimOverlay.setVisibility(View.VISIBLE);
            }
        } else {
            if (dimOverlay != null) {
                dimOverlay.setVisibility(View.GONE);
            }
        }
        setupWishlistIcons();
        showFirstVisitTooltip();
        if (!AppUtils.getLocale(getContext()).equals(cachedLocation)) {
            onSkuSelected(productKey, false);
        }
        fillSavedPincode();
        if (attributeAdapter != null && pendingPagerPosition != -1) {
            if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                return;
            }
            carousel.setAdapter(attributeAdapter);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                    carousel.setCurrentItem(pendingPagerPosition, false);
                    pendingPagerPosition = -1;
                }
            }, 100);
        }

    }

    @Override
    public void onStop() {
        // The floating button returns when this page stops, and any delayed refresh is cancelled.
        super.onStop();
        ((CLBaseActivity) activity).updateFabVisibility(true);
        handler.removeCallbacksAndMessages(null);
    }

    private boolean initialized;
    NestedScrollView parentScrollView;
    TextView ratingCount;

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
        analyticsRepository = AnalyticsRepository.getInstance(getContext().getApplicationContext());
        parentProductFragment = this;
        fragment = this;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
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
        overlayFrame = activity.findViewById(R.id.lyt_customize_container);
        mainLayout = activity.findViewById(R.id.lyt_customize_container_parent);
        bottomLayout3 = activity.findViewById(R.id.lyt_customize_hider);
        certificateDescText = view.findViewById(R.id.txt_certification_details);
        carousel = view.findViewById(R.id.product_image_viewpager);
        imageIndicator = view.findViewById(R.id.circlepageindicator);
        scrollView = view.findViewById(R.id.parent_scrollview);
        imageNoteText = view.findViewById(R.id.image_note);
        offerText = view.findViewById(R.id.offer_text);
        priceText = view.findViewById(R.id.price);
        finalPriceText = view.findViewById(R.id.final_price);
        caratText = view.findViewById(R.id.customize_button);
        bottomPart = view.findViewById(R.id.bottom_part);
        deliveryNoteText = view.findViewById(R.id.product_name);
        descriptionText = view.findViewById(R.id.product_description);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        certificationRecycler = view.findViewById(R.id.certifications_list);
        certificationRecycler.setLayoutManager(horizontalLayoutManager);
        viewRtsSection = view.findViewById(R.id.ready_to_ship_layout);
        rtsText = view.findViewById(R.id.ready_to_ship_text);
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
        tahLiveIcon = view.findViewById(R.id.tah_live_icon);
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
        buyNowLayout.setVisibility(View.GONE);
        addressPanel.setVisibility(View.GONE);
        dimOverlay = view.findViewById(R.id.translucent_background);
        depthText = view.findViewById(R.id.show_images);
        certificationLayout = view.findViewById(R.id.certifications_layout);
        cartIcon = view.findViewById(R.id.certification_data_close);
        rtsDescription = view.findViewById(R.id.ready_to_ship_description);
        checkDeliveryOptionText = view.findViewById(R.id.check_delivery_option_text);
        buyNowText = view.findViewById(R.id.delivery_options_title);
        bottomSheetParent = view.findViewById(R.id.product_details_parent_layout);
        heightText = view.findViewById(R.id.notify_me_title);
        similarProductsTitle = view.findViewById(R.id.similar_products_title);
        similarProductsLayout = view.findViewById(R.id.similar_products_layout);
        llColors = view.findViewById(R.id.tags_layout);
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
        footerTitleText = view.findViewById(R.id.footer_banner_title);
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
        // The customizer was open before the view was rebuilt, so its data is loaded again to
        // reopen it.
        if (customizePageOpen) {
            ((CLBaseActivity) activity).setScreenName("ProductCustomizePage");
            fetchVariantData(false);
        }
        swapActionLabels();
        onSkuSelected(productKey, false);
        registerScrollListener();
        fillSavedPincode();
        // Hides the activity's search bar (search_bar in its layout) while this page is shown.
        getActivity().findViewById(R.id.search_bar).setVisibility(View.GONE);

        ViewTreeObserver vto = bottomPart.getViewTreeObserver();
        sizeGuideLayout.setOnClickListener(this);
        vto.addOnGlobalLayoutListener(this);
        if (activity instanceof CLBaseActivity) {
            if (((CLBaseActivity) activity).isDrawerOpen()) {
                dismissPopups();
            }
        }
        setupStoreList(view);

    }

    /**
     * Tracks a certificate view with copies of the maps plus the certificate name.
     */
    public void trackCertificateClick(String certificateName) {
        HashMap<String, String> mapActual = new HashMap<>(analyticsStrings);
        HashMap<String, Integer> clMapActual = new HashMap<>(analyticsIntParams);
        mapActual.put("PDP_CertificateName", certificateName);
        AppUtils.trackEventNoExtras(activity, AppConstants.AnalyticsEvents.pdpCertificationClick, mapActual, clMapActual, analyticsListParams, analyticsIntListParams);
    }

    /**
     * The pincode is added only for this event and removed afterwards from both maps, so later
     * events do not carry a stale value.
     */
    public void trackEventWithPincode(String event, String pincode) {
        if (pincode != null) {
            analyticsStrings.put("PDP_Pincode", pincode);
        }
        putAllAnalyticsParams();
        AppUtils.trackEventNoExtras(activity, event, analyticsStrings, analyticsIntParams, analyticsListParams, analyticsIntListParams);
        if (pincode != null) {
            analyticsStrings.remove("PDP_Pincode");
            analyticsParams.remove("PDP_Pincode");
        }
    }

    /**
     * Returns the cursor's row count and closes it.
     */
    private int countAndClose(Cursor cursor) {
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Adds the product to the local try-at-home list and opens that list. With 5 entries the
     * basket counts as full and an error is logged and shown; a product already listed only shows
     * a message. A failed insert drops and recreates the table and tries once more. Every branch
     * ends on the try-at-home screen.
     */
    public void addToTryAtHome() {
        sessionManager.clearTryAtHome();
        if (countAndClose(sessionManager.getAllTryAtHome()) == 5) {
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

            if (autoScroll) {
                mapActual.put("PDP_Customised", "Yes");
            } else {
                mapActual.put("PDP_Customised", "No");
            }
            mapActual.put("PDP_Option", "TAH");

            AppUtils.trackEventNoExtras(activity, AppConstants.AnalyticsEvents.pdpTahCheckout, mapActual, clMapActual, analyticsListParams, analyticsIntListParams);
            if (countAndClose(sessionManager.getTryAtHomeBySku(productDetail.sku)) >= 1) {
                AppUtils.showShortToast(activity.getString(R.string.already_added_in_tryathome), activity);
                TryAtHomeFragment fragment = new TryAtHomeFragment();
                AppUtils.replaceFragmentNoBack(activity, R.id.container, fragment, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null);
            } else {
                try {
                    sessionManager.addTryAtHome(productDetail.sku, productDetail.name, category, productDetail.description, productDetail.price);
                } catch (Exception e) {
                    try {
                        sessionManager.dropTryAtHomeTable();
                        sessionManager.createTryAtHomeTable();
                        sessionManager.addTryAtHome(productDetail.sku, productDetail.name, category, productDetail.description, productDetail.price);
                    } catch (Exception e1) {
                        AppUtils.logException(e1);
                    }
                    AppUtils.logException(e);
                }
                TryAtHomeFragment fragment = new TryAtHomeFragment();
                AppUtils.replaceFragmentNoBack(activity, R.id.container, fragment, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null);
            }
        }
    }

    /**
     * Sends the initiate-customise event with copies of the analytics maps.
     */
    public void trackPdpEvent() {
        HashMap<String, String> mapActual = new HashMap<>(analyticsStrings);
        HashMap<String, Integer> clMapActual = new HashMap<>(analyticsIntParams);
        AppUtils.trackEventNoExtras(activity, AppConstants.AnalyticsEvents.pdpInitiateCustomise, mapActual, clMapActual, analyticsListParams, analyticsIntListParams);
    }

    /**
     * The sticky header shows "delivery by" with the response's edd when present, otherwise "ships
     * by" with its shipping day.
     */
    public void showDeliveryDate(PincodeFeaturesModel feature) {
        if (feature != null) {
            if (AppUtils.isNotBlank(feature.edd)) {
                colorGradeText.setText(activity.getResources().getString(R.string.delivery_by));
                deliveryDateText.setText(feature.edd);
            } else {
                colorGradeText.setText(activity.getResources().getString(R.string.ships_by));
                deliveryDateText.setText(feature.shipping_day);
            }
        }
    }

    /**
     * The email and mobile are added only for the notify-me event and removed afterwards from both
     * maps.
     */
    public void submitNotifyMe(String emailEntered, String mobileEntered) {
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

    /**
     * Loading dialog closed by dismissLoadingDialog, which onResume calls.
     */
    private AlertDialog loadingDialog3;
    private TextView headerText;
    private TextView labelText;
    private TextView storeCountText;
    TextView tahText;
    LinearLayout parentLayout;
    private int lastPosition = -1;
    private int activeImageIndex;
    private boolean layoutHandled;
    String metalKey;

    /**
     * Clears customizePageOpen and puts the product name back as the toolbar title with the drawer
     * enabled.
     */
    public void updateActivityTitle() {
        if (deliveryNoteText != null) {
            resetPageState();
            ((CLBaseActivity) getActivity()).setToolbarTitle(deliveryNoteText.getText().toString());
            ((CLBaseActivity) getActivity()).setDrawerEnabled(true);
        }
    }

    /**
     * The toolbar shows the product name from deliveryNoteText, or "" when the view is gone.
     */
    protected String getToolbarTitle() {
        TextView view = deliveryNoteText;
        if (view != null) {
            return view.getText().toString();
        }
        return "";
    }

    private void updateCarouselIndicator() {
        imageIndicator.onPageSelected(carousel.getCurrentItem());
    }

    public void setupPageIndicator() {
        imageIndicator.setStrokeColor(activity.getResources().getColor(R.color.faded_Circle));
        imageIndicator.setFillColor(activity.getResources().getColor(R.color.green_400));
        imageIndicator.setViewPager(carousel);
    }

    public void dismissLoadingDialog(String s) {
        if (loadingDialog3 != null && loadingDialog3.isShowing()) {
            loadingDialog3.dismiss();
        }
    }

    /**
     * Builds the product analytics set from the loaded product and sends the product viewed event.
     * It mirrors trackProductView, but the delivery date comes from estimatedDeliveryDate or the
     * product's shipping day, and store availability from the product's store list.
     */
    public void sendProductAnalytics() {
        String authToken = UserPreferences.Companion.getInstance().getAuthToken();
        ArrayList<String> placeholderMaterial = new ArrayList<>();
        ArrayList<String> placeholderMetal = new ArrayList<>();

        // Platform type
        analyticsStrings.put("PDP_Platform",
                AppUtils.isTablet(activity)
                        ? AppConstants.UserType.platformAndroid
                        : AppConstants.UserType.platformName);

        // Pincode availability
        boolean isPincodeAvailable = AppUtils.isNotBlank(AppUtils.getPincode(getContext()));
        analyticsStrings.put("PincodeAvailable", isPincodeAvailable ? "Yes" : "No");
        analyticsStrings.put("Pincode", AppUtils.getPincode(getContext()));

        // Base SKU
        String baseSku = productDetail.base_sku;
        analyticsStrings.put("PDP_BaseSKU", baseSku != null ? baseSku : "NA");

        // Product type
        String type = productDetail.type;
        analyticsStrings.put("PDP_ProductType", type != null ? type : "NA");

        // Product category
        String category = productDetail.category;
        analyticsStrings.put("PDP_ProductCategory", category != null ? category : "NA");

        // Material
        ArrayList<String> materialList = productDetail.material != null ? productDetail.material : placeholderMaterial;
        if (productDetail.material == null) materialList.add("NA");
        analyticsListParams.put("PDP_Material", materialList);

        // Metal color
        ArrayList<String> metalColors = productDetail.metal_color != null ? productDetail.metal_color : placeholderMetal;
        if (productDetail.metal_color == null) metalColors.add("NA");
        analyticsListParams.put("PDP_Metal", metalColors);

        // Diamond quality
        String diamondType = productDetail.diamond_type;
        analyticsStrings.put("PDP_DiamondQuality", diamondType != null ? diamondType : "NA");

        // Metal purity
        String purity = productDetail.purity;
        analyticsStrings.put("PDP_MetalPurity", purity != null ? purity : "NA");

        // SKU
        String sku = productDetail.sku;
        analyticsStrings.put("PDP_SKU", sku != null ? sku : "NA");

        // Currency
        String currency = productDetail.currency;
        analyticsStrings.put("PDP_Currency", currency != null ? currency : "NA");

        // Login status
        analyticsStrings.put("PDP_Login",
                !authToken.equalsIgnoreCase("0")
                        ? AppConstants.UserType.registeredUserType
                        : AppConstants.UserType.guestUserType);

        // TAH availability
        if (AppUtils.hasPincode(getActivity())
                && productDetail.tah_status != null
                && productDetail.tah_status.tah_availability != null
                && productDetail.tah_status.tah_availability
                && Boolean.TRUE.equals(productDetail.tah_status.tah_at_location)) {
            analyticsStrings.put("PDP_TAHAvailable", "Yes");
        } else if (AppUtils.hasPincode(getActivity())) {
            analyticsStrings.put("PDP_TAHAvailable", "No");
        } else {
            analyticsStrings.put("PDP_TAHAvailable", "Unknown");
        }

        // COD availability
        analyticsStrings.put("PDP_CODAvailable", productDetail.cod_available ? "Yes" : "No");

        // Online payment availability (always Yes)
        analyticsStrings.put("PDP_OnlineAvailable", "Yes");

        // Offer presence
        if (productDetail.offer_text != null) {
            analyticsStrings.put("PDP_OfferPresent", "Yes");
            analyticsStrings.put("PDP_Offer", productDetail.offer_text);
        } else {
            analyticsStrings.put("PDP_OfferPresent", "No");
            analyticsStrings.put("PDP_Offer", "NA");
        }

        // Size
        String size = productDetail.size;
        analyticsStrings.put("PDP_Size", size != null ? size : "NA");

        // Ready to ship
        analyticsStrings.put("PDP_RTS", productDetail.ready_to_ship == 1 ? "Yes" : "No");

        // TAH report
        updateTahAnalytics(productDetail.tah_status, false);

        // EMI availability
        StringBuilder emiStringBuilder = new StringBuilder();
        ArrayList<EmiOption> emiOptions = productDetail.getEmiOptions();
        if (emiOptions != null) {
            for (EmiOption option : emiOptions) {
                if (option != null) {
                    String emiType = option.getEmiType();
                    if (emiType != null) {
                        if (emiStringBuilder.length() == 0) {
                            emiStringBuilder.append(emiType);
                        } else {
                            emiStringBuilder.append("/").append(emiType);
                        }
                    }
                }
            }
        }
        if (TextUtils.isEmpty(emiStringBuilder)) {
            emiStringBuilder.append("None");
        }
        analyticsStrings.put("PDP_EMIAvailability", emiStringBuilder.toString());

        // Estimated delivery date
        if (AppUtils.isNotBlank(estimatedDeliveryDate)) {
            analyticsStrings.put("PDP_DeliveryDate", estimatedDeliveryDate);
        } else if (AppUtils.isNotBlank(productDetail.shipping_day)) {
            analyticsStrings.put("PDP_DeliveryDate", productDetail.shipping_day);
        }

        // Store availability
        analyticsStrings.put("PDP_StoreAvailable",
                productDetail.stock_locations_mobile != null && !productDetail.stock_locations_mobile.isEmpty() ? "Yes" : "No");

        // Pincode
        analyticsStrings.put("PDP_Pincode",
                AppUtils.hasPincode(getContext()) ? AppUtils.getPincode(getContext()) : "None");

        // Offer price (numeric)
        analyticsIntParams.put("PDP_OfferPrice", productDetail.final_price_number);

        // XCL Reward Type
        if (productDetail != null && productDetail.reward != null) {
            analyticsStrings.put("PDP_XCLWidgetType", productDetail.reward.widget_type);
        }

        // XCL Reward Amount
        if (productDetail != null && productDetail.reward != null) {
            analyticsIntParams.put("XCL_RewardAmount", productDetail.reward.reward_amount);
            AppUtils.saveIntPref(activity, "rewardAmount", productDetail.reward.reward_amount);
        }

        putAllAnalyticsParams();

        AppUtils.trackEventNoExtras(activity, AppConstants.AnalyticsEvents.PRODUCT_VIEWED,
                analyticsStrings, analyticsIntParams, analyticsListParams, analyticsIntListParams);

        // Log to Mixpanel
        String trackingSku = productDetail.orig_sku != null ? productDetail.orig_sku : "NA";
        AppUtils.trackMixpanelEvent(activity, "PDP_ViewProduct", trackingSku, -1);
    }

    @Override
    public void onLocationFetched(double lat, double lon) {
        this.userLatitude = lat;
        this.userLongitude = lon;
    }

    /**
     * Closes the first-visit tooltip and the live tooltip when showing.
     */
    public void dismissPopups() {
        if (popupTooltip != null && popupTooltip.isShowing()) {
            popupTooltip.dismiss();
        }
        if (pincodePopup != null && pincodePopup.isShowing()) {
            pincodePopup.dismiss();
        }
    }

    @Override
    protected HashMap<String, String> getAnalyticsParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("CurrentPage", "ProductDetailPage");
        params.put(activity.getResources().getString(R.string.segment_sitewide_currency_string), null);
        return params;
    }

    /**
     * Applies a notify-me success: the entered email and phone are saved for next time, the panel
     * is hidden, the server message is shown, and a local record of base SKU plus account email
     * keeps the panel hidden on later visits.
     */
    public void handleNotifyResponse(NotifyModel response) {
        if (loadingView != null) {
            AppUtils.dismissDialog(loadingView);
        }
        AppUtils.hideKeyboard(activity);
        if (response != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("notifyEmail", emailEditText.getText().toString());
            editor.putString("notifyPhoneNumber", emailField.getText().toString());
            editor.apply();
            metalPanel.setVisibility(View.GONE);
            AppUtils.showShortToast(response.message, activity);
            sessionManager.addNotifyMe(response.baseSku + preferences.getString("email", ""));
        }
    }

    /**
     * Shows the expected delivery, or expected shipping, line. In English locales with a saved
     * pincode the pincode is appended in brackets, e.g. edd "3-5 days" and pincode 110001 give
     * "<expected_delivery> 3-5 days (110001)", and the edit icon appears. The edit icon opens the
     * pincode dialog, ignoring taps within one second.
     */
    public void updateDeliveryEstimate() {
        if (AppUtils.isNotBlank(estimatedDeliveryDate) || AppUtils.isNotBlank(productDetail.shipping_day)) {
            bannerLayoutTwo.setVisibility(View.VISIBLE);
            String formattedText = (AppUtils.isNotBlank(estimatedDeliveryDate)) ?
                    this.activity.getResources().getString(R.string.expected_delivery) + " " +
                            estimatedDeliveryDate :
                    this.activity.getResources().getString(R.string.expected_shipping) + productDetail.shipping_day;
            String newPincode = preferences.getString("pincode", "0");
            if (AppUtils.isEnglishLocale(getActivity()) &&
                    AppUtils.isNotBlank(newPincode) && !newPincode.equalsIgnoreCase("0")) {
                formattedText = formattedText + " (" + newPincode + ")";
                shareIcon.setVisibility(View.VISIBLE);
            } else {
                shareIcon.setVisibility(View.GONE);
            }
            clarityText.setText(formattedText);
            clarityText.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
        } else {
            bannerLayoutTwo.setVisibility(View.GONE);
        }
        if (AppUtils.isEnglishLocale(getActivity())) {
            shareIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                @SuppressLint("WrongConstant")
                public void onClick(View view) {
                    // Ignore repeated taps within one second
                    if (clickDebounce) {
                        return;
                    }
                    clickDebounce = true;
                    dismissPopups();
                    new Handler().postDelayed(() -> clickDebounce = false, 1000);
                    dimOverlay.setVisibility(View.VISIBLE);
                    FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                    ChangePincodeDialogFragment dialog = new ChangePincodeDialogFragment();
                    dialog.setCallbacks(parentProductFragment, fragment);
                    Bundle args = new Bundle();
                    args.putString("event_name", AppConstants.AnalyticsEvents.PINCODE_CHECK);
                    args.putString("sku", productDetail.sku);
                    args.putString("PincodeType", "Pincode Estimated");
                    args.putParcelable("pdModel", productDetail);
                    dialog.setArguments(args);
                    ft.addToBackStack(null);
                    dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PincodeDialog);
                    dialog.show(ft, "dialog");
                }

            });
        }
    }

    public void applyPincodeEdd(PincodeFeaturesModel pinFeatures) {
        // A null or empty edd hides the banner.
        if (pinFeatures != null && pinFeatures.edd != null && !pinFeatures.edd.equalsIgnoreCase("")) {
            bannerLayoutTwo.setVisibility(View.VISIBLE);

            // As in updateDeliveryEstimate, a space separates the expected_delivery text and edd.
            String formattedText = this.activity.getResources().getString(R.string.expected_delivery) + " " +
                    pinFeatures.edd;
            String newPincode = preferences.getString("pincode", "0");
            if (!newPincode.equalsIgnoreCase("0") && AppUtils.isNotBlank(newPincode)) {
                formattedText = formattedText + " (" + newPincode + ")";
                shareIcon.setVisibility(View.VISIBLE);
                AppUtils.saveBooleanPref(getContext(), "pincodeChanged", true);
            } else {
                shareIcon.setVisibility(View.GONE);
            }

            clarityText.setText(formattedText);
            clarityText.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
        } else {
            bannerLayoutTwo.setVisibility(View.GONE);
        }
    }

    /**
     * A null model shows a no-customize message and hides the customize button, since this product
     * cannot be customized.
     */
    public void showCustomizeView(VariantDataModel model, boolean showCarat) {
        if (model != null) {
            // The tooltip and pincode popups are closed before the customize view opens.
            dismissPopups();
            openCustomizeFragment(model, showCarat);
        } else {
            AppUtils.showShortToast(activity.getResources().getString(R.string.no_customize), activity);
            caratText.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for the device location with this fragment as permission host and location listener.
     */
    private void requestLocationPermission() {
        LocationUtils.fetchLocation(getActivity(), this, this);
    }

    private void showInvalidPincode() {
        AppUtils.showShortToast(getString(R.string.invalid_pincode), activity);
    }

    private void hideKeyboard() {
        AppUtils.closeSoftInput(getActivity());
    }

    /**
     * Turns the details bar into the collapse control: a tap flips the expanded state, rebuilds
     * the sections adapter, scrolls to the call row and slides the bar out after 50 ms.
     */
    private void setupDetailsToggle() {
        bottomLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDetailsExpanded = !isDetailsExpanded;
                recyclerView.setVisibility(View.VISIBLE);
                scrollView.scrollTo(0, anchorLayout.getTop());
                detailSectionsAdapter = new ProductDetailsHeaderAdapter(activity, productDetail.detail_sections, isDetailsExpanded);
                recyclerView.setAdapter(detailSectionsAdapter);
                detailsLayout.getLocationInWindow(new int[]{0, 0});
                // Delay slide-out to allow layout update first
                new Handler().postDelayed(() -> slideOutBottomPanel(), 50);
            }
        });
    }

    /**
     * Sends the try-at-home pincode submit event with the shared map.
     */
    private void trackSubmitTahPincode() {
        AnalyticsTracker.trackEventWithProperties(
                getActivity(),
                new TrackingEvent(AnalyticsEvent.SUBMIT_TAH_PINCODE, analyticsParams),
                "PDP",
                "LP"
        );
    }

    private void trackSeeStoresClick() {
        AnalyticsTracker.trackEvent(
                getActivity(),
                new TrackingEvent(AnalyticsEvent.PDP_SEE_STORES_CLICK, analyticsParams),
                "PDP"
        );
    }

    /**
     * True when the pincode label shows a different value, compared without case.
     */
    private boolean isValueDifferent(String text) {
        return !pincodeText.getText().toString().equalsIgnoreCase(text);
    }

    /**
     * True when the SKU is in the local wishlist.
     */
    private boolean isConfigEnabled(String text) {
        return AppUtils.isInWishlist(activity.getBaseContext(), text);
    }

    /**
     * Sends the user to the pincode screen after a failed product load.
     */
    private void reloadPageData() {
        openPincodeScreen(productKey);
    }

    private void retryFetchStores(String sku, boolean reloadStock) {
        fetchAvailableStores(sku, reloadStock);
    }

    private void openOptionSheet(String optionId) {
        onSkuSelected(optionId, false);
    }

    private void selectEmiOption(EmiOption emiType, View buyButton) {
        openEmiFragment(emiType.getEmiType());
    }

    @Override
    protected int getShimmerLayoutId() {
        return R.layout.view_recycler_view_pd_page_shimmer;
    }

    protected int getTabletShimmerLayout() {
        return R.layout.view_recycler_view_pd_page_shimmer;
    }

    @Override
    protected int getShimmerItemCount() {
        return 1;
    }

    @Override
    protected String getShimmerLayoutType() {
        return "noRecyclerView";
    }

    @Override
    protected String getPageKey() {
        return "ProductDetailFragment";
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * Share text of the loaded product, or null before a product is loaded.
     */
    public String getShareText() {
        if (productDetail != null) {
            return productDetail.share_text;
        }
        return null;
    }

    protected boolean isSearchEnabled() {
        return false;
    }

    protected boolean isToolbarVisible() {
        return true;
    }

    protected boolean isBackEnabled() {
        return true;
    }

    public void resetPageState() {
        customizePageOpen = false;
    }

    /**
     * Expands the details: the tap flips isDetailsExpanded, slides the details bar in from the
     * details row position, rebuilds the sections adapter, scrolls near the call row and hides the
     * row. setupDetailsToggle then makes the bar the collapse control, and the details view is
     * tracked.
     */
    public void setupSlideToggle() {

        detailsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDetailsExpanded = !isDetailsExpanded; // Toggle between expanded and collapsed states
                recyclerView.setVisibility(View.VISIBLE); // Show the RecyclerView

                // Slide the bottom layout in from the details layout's position
                int[] location = {0, 0};
                detailsLayout.getLocationOnScreen(location);
                Animation slideOutAnimation = new TranslateAnimation(0, 0, location[1], 0);
                slideOutAnimation.setDuration(300); // Animation duration in milliseconds
                slideOutAnimation.setFillAfter(true); // Keep the animation's end state
                bottomLayout2.setVisibility(View.VISIBLE);

                slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        bottomLayout2.clearAnimation(); // Clear the animation
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });

                // Apply the animation to the view
                bottomLayout2.setAnimation(slideOutAnimation);
                bottomLayout2.startAnimation(slideOutAnimation);

                if (productDetail != null) {
                    detailSectionsAdapter = new ProductDetailsHeaderAdapter(activity, productDetail.detail_sections, isDetailsExpanded);
                }
                recyclerView.setAdapter(detailSectionsAdapter);

                scrollView.scrollTo(0, anchorLayout.getBottom() - 210);

                // hide details layout
                detailsLayout.setVisibility(View.GONE);

                setupDetailsToggle();

                trackProductView();
            }
        });
    }

    @Override
    protected int getMenuResId() {
        return R.menu.my;
    }

    public void dismissProgressDialog() {
        AppUtils.dismissDialog(loadingView);
    }

    /**
     * Forwards both strings to trackEventWithPincode.
     */
    @Override
    public void onPincodeEntered(String pincode, String source) {
        trackEventWithPincode(pincode, source);
    }

    @Override
    public void onDismiss() {
        dismissProgressDialog();
    }

    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.ProductDetailpage;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return super.onCreateView(inflater, group, bundle);
    }

    protected boolean isBottomBarVisible() {
        return false;
    }

    @Subscribe
    public void reorderApiFailure(String message) {
        dismissLoading();
    }

    public void onDismissPopups() {
        dismissPopups();
    }

    public void onNavigate(HashMap<String, Object> stringObjectHashMap, String request, boolean status) {
        com.symelix.android.mvvm.util.AppUtils.ignoreTrackingEventAlt("success", "Success ----> params : " + stringObjectHashMap);
    }

    public void trackProductView() {
        // Sends the product details viewed event with the current analytics maps.
        AppUtils.trackEventNoExtras(activity, AppConstants.AnalyticsEvents.PRODUCT_DETAILS_VIEWED,
                analyticsStrings, analyticsIntParams, analyticsListParams, analyticsIntListParams);
    }

    @Override
    public void onReviewSubmitted(String reviewId, String message) {
        featuresContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_detail_fragment_layout;
    }

    /**
     * Null until a product is loaded; setupShareButton uses this to decide when to rebuild the
     * menu.
     */
    protected String getShareMessage() {
        if (productDetail != null) {
            return getShareText();
        }
        return null;
    }
}
