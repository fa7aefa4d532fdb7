package com.symelix.android.Fragments;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.symelix.android.R;
import com.symelix.android.DialogFragments.ChangePincodeDialogFragment;
import com.symelix.android.Interface.BackPressListener;
import com.symelix.android.Interface.DismissListener;
import com.symelix.android.Interface.RetryListener;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.LocationUtils;
import com.symelix.android.Utils.SessionManager;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.adapter.BuyOptionsAdapter;
import com.symelix.android.adapter.CertificationAdapter;
import com.symelix.android.adapter.FullScreenImageAdapter;
import com.symelix.android.adapter.ProductDetailsHeaderAdapter;
import com.symelix.android.adapter.ReadyToShipAdapter;
import com.symelix.android.adapter.StoreAdapter;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.custom_components.viewpagerindicator.CirclePageIndicator;
import com.symelix.android.models.ProductDetailModel.NotifyModel;
import com.symelix.android.models.ProductDetailModel.PincodeFeaturesModel;
import com.symelix.android.models.ProductDetailModel.ProductDetailModel;
import com.symelix.android.models.ProductDetailModel.VariantDataModel;
import com.symelix.android.mvvm.emi.model.EmiOption;
import com.symelix.android.mvvm.storepickup.view.fragments.EnterPincodeFragment;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.symelix.android.mvvm.reviewsratings.view.ReviewActionListener;
import com.symelix.android.mvvm.reviewsratings.view.WriteReviewListener;
import com.squareup.otto.Subscribe;
import java.util.ArrayList;
import java.util.HashMap;

public class ProductDetailFragment extends BaseFragment implements CertificationAdapter.CertificationListener, RetryListener, FullScreenImageAdapter.FullScreenImageListener,
        ReadyToShipAdapter.ReadyToShipSelectionListener, DismissListener, ChangePincodeDialogFragment.PincodeListener, BackPressListener,
        ViewTreeObserver.OnGlobalLayoutListener, EnterPincodeFragment.EnterPincodeCallback, BuyOptionsAdapter.BuyOptionListener,
        StoreAdapter.StoreActionListener, LocationUtils.LocationListener2, ReviewActionListener, WriteReviewListener {

    /**
     * This is static, so it is shared by every instance of this fragment.
     */
    public static boolean customizePageOpen;
    TextView deliveryNoteText;
    private boolean isCheckingPincode;
    String estimatedDeliveryDate;
    LinearLayout notifyLayout;
    private ChangePincodeDialogFragment dialogFragment;
    ProductDetailFragment parentProductFragment;
    AppCompatActivity activity;
    String productKey;
    private AlertDialog loadingDialog3;
    ViewPager imageViewPager;
    private TextView storeListTitle;
    CirclePageIndicator imageIndicator;
    private TextView changePincodeText;
    RelativeLayout bannerLayoutTwo;
    ProductDetailModel productDetail;
    private TextView headerText;
    NestedScrollView detailsScrollView;
    private TextView labelText;
    EditText emailEditText;
    View dimOverlay;
    EditText emailField;
    SharedPreferences preferences;
    SessionManager sessionManager;
    private TextView storeCountText;
    RecyclerView recyclerView;
    private ImageView arrowIcon;
    ProductDetailFragment fragment;
    TextView pincodeText;
    TextView clarityText;
    PopupWindow popupTooltip;
    LinearLayout detailsLayout;
    PopupWindow pincodePopup;
    LinearLayout bottomLayout2;
    LinearLayout anchorLayout;
    ProductDetailsHeaderAdapter detailSectionsAdapter;
    Boolean firstVisitFlag;
    ImageView shareIcon;
    AppCompatImageView backIcon;
    HashMap<String, String> analyticsStrings;
    HashMap<String, ArrayList<String>> analyticsListParams;
    HashMap<String, Integer> analyticsIntParams;
    TextView tahText;
    HashMap<String, ArrayList<Integer>> analyticsIntListParams;
    private boolean clickDebounce;
    LinearLayout parentLayout;
    TextView expectedDateText;
    private RelativeLayout mainLayout;
    LinearLayout featuresContainer;
    TextView priceText;
    TextView imageNoteText;
    TextView caratText;
    boolean isDetailsExpanded = false;
    /**
     * -1 means no position has been selected yet.
     */
    private int selectedPosition = -1;
    private int lastPosition = -1;
    Boolean tahAvailable;
    HashMap<String, Object> analyticsParams;
    private int activeImageIndex;
    private boolean layoutHandled;
    String metalKey;
    Boolean fromSearch;
    private StoreAdapter optionsAdapter;
    private double userLatitude;
    private double userLongitude;

    public void updateActivityTitle() {
        if (deliveryNoteText != null) {
            // Opening this title also clears the static customizePageOpen flag for all instances.
            resetPageState();
            ((CLBaseActivity) getActivity()).setToolbarTitle(deliveryNoteText.getText().toString());
            ((CLBaseActivity) getActivity()).setDrawerEnabled(true);
        }
    }

    @Override
    protected String getToolbarTitle() {
        TextView view = deliveryNoteText;
        if (view != null) {
            return view.getText().toString();
        }
        // An empty title is used until deliveryNoteText exists.
        return "";
    }

    public void setupPageIndicator() {
        imageIndicator.setStrokeColor(activity.getResources().getColor(R.color.faded_Circle));
        imageIndicator.setFillColor(activity.getResources().getColor(R.color.green_400));
        imageIndicator.setViewPager(imageViewPager);
    }

    public void dismissLoadingDialog(String s) {
        // dismiss is called only while the dialog is showing.
        if (loadingDialog3 != null && loadingDialog3.isShowing()) {
            loadingDialog3.dismiss();
        }
    }

    public void sendProductAnalytics() {
        // At the login status step, a token equal to "0" (compared ignoring case) counts as a
        // guest. Any other value, including an empty one, counts as registered.
        String userId1 = UserPreferences.Companion.getInstance().getAuthToken();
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
        // This holds the raw pincode, which may be blank. PDP_Pincode below uses "None" when no
        // pincode is saved.
        analyticsStrings.put("Pincode", AppUtils.getPincode(getContext()));

        // Base SKU
        String baseSku = productDetail.base_sku;
        // Null fields are reported as "NA". An empty string is passed through unchanged.
        analyticsStrings.put("PDP_BaseSKU", baseSku != null ? baseSku : "NA");

        // Product type
        String type = productDetail.type;
        analyticsStrings.put("PDP_ProductType", type != null ? type : "NA");

        // Product category
        String category = productDetail.category;
        analyticsStrings.put("PDP_ProductCategory", category != null ? category : "NA");

        // Material
        ArrayList<String> materialList = productDetail.material != null ? productDetail.material : placeholderMaterial;
        // A fresh placeholder list gets "NA" only when the model has no material list, so the
        // model's own list is never changed here. An empty model list is sent as it is.
        if (productDetail.material == null) materialList.add("NA");
        analyticsListParams.put("PDP_Material", materialList);

        // Metal color
        ArrayList<String> metalColors = productDetail.metal_color != null ? productDetail.metal_color : placeholderMetal;
        // Same as material: "NA" goes only into the placeholder list, never into the model's own
        // metal_color list.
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
                !userId1.equalsIgnoreCase("0")
                        ? AppConstants.UserType.registeredUserType
                        : AppConstants.UserType.guestUserType);

        // TAH availability
        if (AppUtils.hasPincode(getActivity())
                && productDetail.tah_status != null
                && productDetail.tah_status.tah_availability != null
                && productDetail.tah_status.tah_availability
                && Boolean.TRUE.equals(productDetail.tah_status.tah_at_location)) {
            // "Yes" needs all of these: a saved pincode, non-null tah_status and tah_availability,
            // tah_availability true, and tah_at_location exactly TRUE. A null tah_at_location
            // counts as not available.
            analyticsStrings.put("PDP_TAHAvailable", "Yes");
        } else if (AppUtils.hasPincode(getActivity())) {
            // A pincode exists but one of the TAH conditions failed.
            analyticsStrings.put("PDP_TAHAvailable", "No");
        } else {
            // No pincode has been saved, so TAH availability is reported as "Unknown" rather than
            // "No".
            analyticsStrings.put("PDP_TAHAvailable", "Unknown");
        }

        // COD availability
        analyticsStrings.put("PDP_CODAvailable", productDetail.cod_available ? "Yes" : "No");

        // Online payment availability (always Yes)
        analyticsStrings.put("PDP_OnlineAvailable", "Yes");

        // Offer presence
        if (productDetail.offer_text != null) {
            // Any non-null offer_text, even an empty one, counts as an offer being present.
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
        // EMI types are joined with "/" in list order, and null options and null types are
        // skipped. For example, types "A", null and "B" give "A/B".
        ArrayList<EmiOption> emiOptions = productDetail.getEmiOptions();
        if (emiOptions != null) {
            for (EmiOption option : emiOptions) {
                if (option != null) {
                    String emiType = option.getEmiType();
                    if (emiType != null) {
                        // The first type goes in without a separator, so the result never starts
                        // with "/".
                        if (emiStringBuilder.length() == 0) {
                            emiStringBuilder.append(emiType);
                        } else {
                            emiStringBuilder.append("/").append(emiType);
                        }
                    }
                }
            }
        }
        // No options, or only null options or types, leave the builder empty, and the value sent
        // is "None".
        if (TextUtils.isEmpty(emiStringBuilder)) {
            emiStringBuilder.append("None");
        }
        analyticsStrings.put("PDP_EMIAvailability", emiStringBuilder.toString());

        // Estimated delivery date
        if (AppUtils.isNotBlank(estimatedDeliveryDate)) {
            // The estimated delivery date wins over shipping_day. When both are blank,
            // PDP_DeliveryDate is not written, so any value already in this reused map stays.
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
            // The widget type is written only when a reward object exists. Without one, this key
            // is left as it was in the map.
            analyticsStrings.put("PDP_XCLWidgetType", productDetail.reward.widget_type);
        }

        // XCL Reward Amount
        if (productDetail != null && productDetail.reward != null) {
            analyticsIntParams.put("XCL_RewardAmount", productDetail.reward.reward_amount);
            // The reward amount is also stored as the "rewardAmount" preference, so it stays after
            // this screen.
            AppUtils.saveIntPref(activity, "rewardAmount", productDetail.reward.reward_amount);
        }

        // This runs after every field is filled and before the PRODUCT_VIEWED event, so the event
        // is sent with the finished maps.
        putAllAnalyticsParams();

        AppUtils.trackEventNoExtras(activity, AppConstants.AnalyticsEvents.PRODUCT_VIEWED,
                analyticsStrings, analyticsIntParams, analyticsListParams, analyticsIntListParams);

        // Log to Mixpanel
        String trackingSku = productDetail.orig_sku != null ? productDetail.orig_sku : "NA";
        // With no orig_sku, "NA" is logged. The value -1 is passed as the final argument.
        AppUtils.trackMixpanelEvent(activity, "PDP_ViewProduct", trackingSku, -1);
    }

    @Override
    public void onLocationFetched(double lat, double lon) {
        this.userLatitude = lat;
        this.userLongitude = lon;
    }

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
        // This key is put with a null value.
        params.put(activity.getResources().getString(R.string.segment_sitewide_currency_string), null);
        return params;
    }

    public void handleNotifyResponse(NotifyModel response) {
        if (loadingView != null) {
            AppUtils.dismissDialog(loadingView);
        }
        AppUtils.hideKeyboard(activity);
        if (response != null) {
            SharedPreferences.Editor editor = preferences.edit();
            // The emailEditText text is saved as notifyEmail, and the emailField text as
            // notifyPhoneNumber.
            editor.putString("notifyEmail", emailEditText.getText().toString());
            editor.putString("notifyPhoneNumber", emailField.getText().toString());
            editor.apply();
            notifyLayout.setVisibility(View.GONE);
            AppUtils.showShortToast(response.message, activity);
            // The notify-me key is base SKU plus the stored "email" preference. With no stored
            // email, the key is the base SKU alone.
            sessionManager.addNotifyMe(response.baseSku + preferences.getString("email", ""));
        }
    }

    public void updateDeliveryEstimate() {
        if (AppUtils.isNotBlank(estimatedDeliveryDate) || AppUtils.isNotBlank(productDetail.shipping_day)) {
            bannerLayoutTwo.setVisibility(View.VISIBLE);
            // The expected_delivery prefix gets a space before the date, but the expected_shipping
            // prefix is joined to shipping_day with no space.
            String formattedText = (AppUtils.isNotBlank(estimatedDeliveryDate)) ?
                    this.activity.getResources().getString(R.string.expected_delivery) + " " +
                            estimatedDeliveryDate :
                    this.activity.getResources().getString(R.string.expected_shipping) + productDetail.shipping_day;
            // "0" is the default and means no pincode has been saved.
            String newPincode = preferences.getString("pincode", "0");
            if (AppUtils.isEnglishLocale(getActivity()) &&
                    AppUtils.isNotBlank(newPincode) && !newPincode.equalsIgnoreCase("0")) {
                // The pincode is added in brackets only in the English locale and only when it is
                // neither blank nor "0". For example, "Expected delivery X" becomes "Expected
                // delivery X (P)".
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
        // The click listener is attached only in the English locale. In other locales, any
        // listener set earlier stays.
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
                    // The overlay is shown before the dialog opens.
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
                    // Adding the transaction to the back stack lets Back pop the dialog.
                    ft.addToBackStack(null);
                    dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PincodeDialog);
                    dialog.show(ft, "dialog");
                }

            });
        }
    }

    public void applyPincodeEdd(PincodeFeaturesModel pinFeatures) {
        // A non-null pinFeatures must have a non-null edd. An empty edd hides the banner.
        if (pinFeatures != null && !pinFeatures.edd.equalsIgnoreCase("")) {
            bannerLayoutTwo.setVisibility(View.VISIBLE);

            // Unlike updateDeliveryEstimate, there is no space between the expected_delivery text
            // and edd.
            String formattedText = this.activity.getResources().getString(R.string.expected_delivery) +
                    pinFeatures.edd;
            String newPincode = preferences.getString("pincode", "0");
            // This path has no locale check. A valid pincode also sets the "pincodeChanged"
            // preference to true.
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

    public void showCustomizeView(VariantDataModel model, boolean showCarat) {
        if (model != null) {
            // The metal and size panels are closed before the customize view opens.
            closeMetalPanel();
            closeSizePanel();
            openCustomizeFragment(model, showCarat);
        } else {
            AppUtils.showShortToast(activity.getResources().getString(R.string.no_customize), activity);
            // Without variant data, a toast is shown and caratText is hidden instead.
            caratText.setVisibility(View.GONE);
        }
    }

    private void requestLocationPermission() {
        LocationUtils.fetchLocation(getActivity(), this, this);
    }

    private void showInvalidPincode() {
        AppUtils.showShortToast(getString(R.string.invalid_pincode), activity);
    }

    private void hideKeyboard() {
        AppUtils.closeSoftInput(getActivity());
    }

    private void setupDetailsToggle() {
        bottomLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the state, and the adapter is rebuilt with the new expanded flag.
                isDetailsExpanded = !isDetailsExpanded;
                recyclerView.setVisibility(View.VISIBLE);
                detailsScrollView.scrollTo(0, anchorLayout.getTop());
                detailSectionsAdapter = new ProductDetailsHeaderAdapter(activity, productDetail.detail_sections, isDetailsExpanded);
                recyclerView.setAdapter(detailSectionsAdapter);
                detailsLayout.getLocationInWindow(new int[]{0, 0});
                // Delay slide-out to allow layout update first
                new Handler().postDelayed(() -> slideOutBottomPanel(), 50);
            }
        });
    }

    private void trackSubmitTahPincode() {
        AnalyticsTracker.trackEventWithSource(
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

    private boolean isValueDifferent(String text) {
        // The comparison ignores case, so text that differs only in case counts as the same value.
        return !pincodeText.getText().toString().equalsIgnoreCase(text);
    }

    private boolean isConfigEnabled(String text) {
        // True when AppUtils.isInWishlist reports the text for the activity's base context.
        return AppUtils.isInWishlist(activity.getBaseContext(), text);
    }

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
    protected int getShimmerLayout() {
        return R.layout.view_recycler_view_pd_page_shimmer;
    }

    @Override
    protected int getTabletShimmerLayout() {
        return R.layout.view_recycler_view_pd_page_shimmer;
    }

    @Override
    protected int getShimmerCount() {
        // A single shimmer placeholder is shown while loading.
        return 1;
    }

    @Override
    protected String getShimmerRecyclerTag() {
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

    public String getShareText() {
        if (productDetail != null) {
            return productDetail.share_text;
        }
        return null;
    }

    @Override
    protected boolean isSearchEnabled() {
        return false;
    }

    @Override
    protected boolean isToolbarVisible() {
        return true;
    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    public void resetPageState() {
        customizePageOpen = false;
    }

    public void setupSlideToggle() {

        detailsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDetailsExpanded = !isDetailsExpanded; // Toggle between expanded and collapsed states
                recyclerView.setVisibility(View.VISIBLE); // Show the RecyclerView

                // Slide the bottom layout in from the details layout's position
                int[] location = {0, 0};
                detailsLayout.getLocationOnScreen(location);
                // The panel starts lower by detailsLayout's on-screen top and slides back to its
                // own position. For example, a top at 900 px starts it 900 px down, then it rises
                // over 300 ms.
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
                        // Clearing the animation at the end removes the fill-after transform, so
                        // the view is drawn at its real layout position.
                        bottomLayout2.clearAnimation(); // Clear the animation
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });

                // Apply the animation to the view
                bottomLayout2.setAnimation(slideOutAnimation);
                // The animation is set on the view and then started at once.
                bottomLayout2.startAnimation(slideOutAnimation);

                // If productDetail is null, the adapter from an earlier tap, or none, is set
                // again.
                if (productDetail != null) {
                    detailSectionsAdapter = new ProductDetailsHeaderAdapter(activity, productDetail.detail_sections, isDetailsExpanded);
                }
                recyclerView.setAdapter(detailSectionsAdapter);

                // This scrolls to 210 px above the bottom of anchorLayout.
                detailsScrollView.scrollTo(0, anchorLayout.getBottom() - 210);

                // hide details layout
                detailsLayout.setVisibility(View.GONE);

                // This installs the reverse toggle on bottomLayout2 each time details open.
                // setOnClickListener replaces any earlier listener.
                setupDetailsToggle();

                // PRODUCT_DETAILS_VIEWED is sent with whatever the shared analytics maps hold at
                // this moment.
                trackProductView();
            }
        });
    }

    @Override
    protected int getMenuId() {
        return R.menu.my;
    }

    public void dismissProgressDialog() {
        AppUtils.dismissDialog(loadingView);
    }

    @Override
    public void onPincodeEntered(String pincode, String source) {
        trackEventWithPincode(pincode, source);
    }

    @Override
    public void onDismiss2() {
        dismissProgressDialog();
    }

    @Override
    protected AnalyticsPage getAnalyticsPage() {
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

    @Override
    protected boolean isBottomBarVisible() {
        return false;
    }

    /**
     * Called through the Otto bus for posted String events. It only hides the loading view.
     */
    @Subscribe
    public void reorderApiFailure(String message) {
        hideLoading();
    }

    @Override
    public void onDismissPopups() {
        dismissPopups();
    }

    @Override
    public void onApiSuccess(HashMap<String, Object> stringObjectHashMap, String request, boolean status) {
        com.symelix.android.mvvm.util.AppUtils.ignoreTrackingEventAlt("success", "Success ----> params : " + stringObjectHashMap);
    }

    public void trackProductView() {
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

    @Override
    protected String getShareMessage() {
        if (productDetail != null) {
            return getShareText();
        }
        return null;
    }
}
