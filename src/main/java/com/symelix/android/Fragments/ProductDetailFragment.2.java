package com.symelix.android.Fragments;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.DialogFragments.PincodeDialog;
import com.symelix.android.Interface.BackPressListener;
import com.symelix.android.Interface.DismissListener;
import com.symelix.android.Interface.RetryListener;
import com.symelix.android.R;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.LocationUtils;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.activity.ShoppingCartActivity;
import com.symelix.android.adapter.BuyOptionsAdapter;
import com.symelix.android.adapter.CertificationAdapter;
import com.symelix.android.adapter.FullScreenImageAdapter;
import com.symelix.android.adapter.ReadyToShipAdapter;
import com.symelix.android.adapter.StoreListAdapter;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.ProductDetailModel.CertificationModel;
import com.symelix.android.models.ProductDetailModel.Images;
import com.symelix.android.models.ProductDetailModel.ProductDetailModel;
import com.symelix.android.models.TryAtHomeModel.TAHStatus;
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource;
import com.symelix.android.mvvm.product.customize.view.ProductCustomizeFragment;
import com.symelix.android.mvvm.product.store.model.AvailableStoresResponse;
import com.symelix.android.mvvm.product.store.model.PDAvailStoreInfo;
import com.symelix.android.mvvm.product.store.model.PDStoreConfigWrapper;
import com.symelix.android.mvvm.product.store.model.StoreInfo;
import com.symelix.android.mvvm.product.store.view.fragment.ViewAllStoresFragment;
import com.symelix.android.mvvm.ratingsreviews.view.RatingsReviewsFragment;
import com.symelix.android.mvvm.reviewsratings.model.apimodel.WriteReviewsContent;
import com.symelix.android.mvvm.reviewsratings.view.ReviewActionListener;
import com.symelix.android.mvvm.reviewsratings.view.ReviewsClickListener;
import com.symelix.android.mvvm.reviewsratings.view.WriteReviewListener;
import com.symelix.android.mvvm.storepickup.view.fragments.EnterPincodeFragment;
import com.symelix.android.mvvm.tahlive.model.TahLiveDialogModel;
import com.symelix.android.mvvm.tahlive.view.TahLiveDialogFragment;
import com.symelix.android.mvvm.tahlive.viewmodel.TahLiveViewModel;
import com.symelix.android.mvvm.util.CommonUtils;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.symelix.android.mvvm.util.repos.AnalyticsRepository;
import com.facebook.appevents.AppEventsLogger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ProductDetailFragment extends BaseFragment implements
        CertificationAdapter.CertificationListener,
        RetryListener,
        FullScreenImageAdapter.FullScreenImageListener,
        ReadyToShipAdapter.ReadyToShipSelectionListener,
        DismissListener,
        PincodeDialog.PincodeListener,
        BackPressListener,
        ViewTreeObserver.OnGlobalLayoutListener,
        EnterPincodeFragment.EnterPincodeCallback,
        BuyOptionsAdapter.BuyOptionListener,
        StoreListAdapter.StoreActionListener,
        LocationUtils.LocationListener2,
        WriteReviewListener,
        ReviewActionListener {

    LinearLayout pincodeSection;

    FrameLayout overlayFrame;

    LinearLayout bottomLayout;

    private AnalyticsRepository analyticsRepository;

    LinearLayout bottomSheetParent;

    com.squareup.otto.b eventBus;

    AppCompatActivity activity;

    private View divider;

    String productKey;

    private View addressPanel;

    private View dividerMiddle;

    RelativeLayout bannerLayout;

    private TextView storeAddressText2;

    ProductDetailModel productDetail;

    RelativeLayout deliveryDateLayout;

    private TextView storeListTitle;

    NestedScrollView scrollView;

    private TextView changePincodeText;

    private FrameLayout customizeFragContainer;

    private TextView liveCallText;

    EditText pincodeInput;

    /*
     * Ready to ship Animation
     * */

    private int pivotX;

    /**
     * Holds the buttons shown once store results exist; it is hidden again when the search is
     * reset.
     */
    private LinearLayout storeButtonsLayout;

    /**
     * Pivot for the customize zoom, in absolute pixels, set on each animateZoomIn call.
     */
    private int pivotY;

    private Button checkPincodeButton;

    /**
     * Starting horizontal scale for the zoom-in; the animation always ends at 1.0.
     */
    private float scaleX;

    private Button storeSelectButton;

    SharedPreferences preferences;

    /**
     * Starting vertical scale for the zoom-in; the animation always ends at 1.0.
     */
    private float scaleY;

    private EditText pincodeInput2;

    TextView addToCartButton2;

    private TextView locationTitle;

    RecyclerView recyclerView;

    private ImageView arrowIcon;

    ReviewsClickListener reviewsController;

    TextView colorText;

    LinearLayout detailsLayout;

    LinearLayout bottomLayout2;

    TextView certificateTitle;

    LinearLayout anchorLayout;

    TextView certificateDescText;

    ImageView shareIcon;

    HashMap<String, String> analyticsStrings;

    TextView mrpTaxView;

    private RelativeLayout customizeLayout;

    private RelativeLayout customizeOverlay;

    TextView priceText;

    private ProductCustomizeFragment customizeFragment;

    private boolean isInfoVisible = true;

    /**
     * -1 means no certificate banner is active.
     */
    private int activeCertificateIndex = -1;

    /**
     * -1 means nothing is selected.
     */
    private int selectedPosition = -1;

    HashMap<String, Object> analyticsParams;

    private TahLiveDialogModel tahLiveDialog;

    private int pageState;

    private String selectedImageUrl;

    /**
     * Set by a store search and cleared by resetStoreSearch; it is passed as-is to the all-stores
     * screen.
     */
    private AvailableStoresResponse availableStores;

    /**
     * The store sort treats both coordinates equal to -1 as an unknown location.
     */
    private double userLatitude;

    private double userLongitude;

    String requestSource;

    String requestSubSource;

    /**
     * Returns the link of the first image labelled "image", or an empty string.
     */
    private String getProductImageLink(ProductDetailModel model) {
        ArrayList<Images> images = model.images;
        if (images != null && images.size() > 0) {
            for (int i = 0; i < model.images.size(); i++) {
                // A link is returned only while selectedImageUrl is blank. Once an image URL has
                // been selected, this always returns "". Entries need a non-blank label and link,
                // and the label is matched case-insensitively.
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

    private void showTahLiveDialog() {
        // No-op until a dialog model has been stored.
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

    private void animateZoomIn(int x, int y) {
        pivotX = x;
        pivotY = y;
        // This scales from the stored scaleX/scaleY back to full size around an absolute pivot in
        // pixels. The start values must be set before the call, or the animation starts from 0.
        Animation animation = new ScaleAnimation(scaleX, 1.0F, scaleY, 1.0F,
                Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        animation.setDuration(300);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // All three layers are made visible at the start so the zoom is drawn. The overlay
                // covers the customize layout only while the animation runs.
                customizeFragContainer.setVisibility(View.VISIBLE);
                customizeLayout.setVisibility(View.VISIBLE);
                customizeOverlay.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                customizeOverlay.setVisibility(View.GONE);
                // customizeFragment must already exist here; it is told the panel is open only
                // after the zoom completes.
                customizeFragment.onCustomizeOpened();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        customizeLayout.startAnimation(animation);
    }

    private void showPlaceholder() {
        bottomLayout.setVisibility(View.VISIBLE);
        addressPanel.setVisibility(View.VISIBLE);
        pincodeSection.setVisibility(View.GONE);
    }

    private void openWriteReviewFragment(final WriteReviewsContent writeReviewConfig) {
        // Does nothing while the product detail has not been loaded.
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

    private void onWriteReviewClicked(final WriteReviewsContent writeReviewConfig) {
        dismissPopups();
        // productDetail must be non-null here; it is dereferenced without a check throughout this
        // method.
        CommonUtils.ignoreTrackingEventAlt("Jordan_WriteReview--->", "Image Url : " + productDetail.getFirstAvailableImageLink());
        String authToken = UserPreferences.Companion.getInstance().getAuthToken();
        HashMap<String, Object> event = new HashMap<>();

        if (AppUtils.isTablet(activity))
            event.put("Device type", "Desktop");
        else event.put("Device type", "Mobile");
        // An auth token of "0" is treated as a guest. Guests go to the login screen, and the
        // review details and targetPage go with it so the flow can continue to writing the review.
        // When the activity is neither MainActivity nor ShoppingCartActivity, a guest click does
        // nothing after tracking.
        if (authToken.equals("0")) {
            event.put("Login Type", "Guest User");
        } else {
            event.put("Login Type", "Registered User");
        }
        // An empty stored country code is reported as no pincode available.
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
            // zone. A value that fails to parse leaves finalDateTime null, and the remaining-time
            // text is still requested with it.
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());

            Date initialDateTime = new Date();
            Date finalDateTime = null;
            try {
                finalDateTime = simpleDateFormat.parse(deliveryDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            String deliveryDateTitle = formatTimeRemaining(initialDateTime, finalDateTime);
            // The row is shown only when the formatted text is longer than two characters; shorter
            // results hide it.
            if (deliveryDateTitle.length() > 2) {
                this.colorText.setText(deliveryDateTitle);
                schedulePincodeRefresh();
                deliveryDateLayout.setVisibility(View.VISIBLE);
                deliveryDateLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fetchInventoryTnc();
                    }
                });
            } else {
                deliveryDateLayout.setVisibility(View.GONE);
            }
        } else {
            deliveryDateLayout.setVisibility(View.GONE);
        }
    }

    private void submitPincodeForDelivery() {
        // Extra keys go into a copy, so the shared analyticsParams map is not changed by this form
        // submission.
        HashMap<String, Object> analyticsParams = new HashMap<>();
        analyticsParams.putAll(this.analyticsParams);
        analyticsParams.put("PDP_Pincode", pincodeInput2.getText().toString());
        analyticsParams.put("cl.app.deliveryDate", getDeliveryDate());
        analyticsParams.put("cl.app.productstoreavailable", "Yes");
        analyticsRepository.trackPdpEditPincodeInStoreForm(analyticsParams, requestSource, requestSubSource, pincodeInput2.getText().toString());
        checkPincode(pincodeInput2.getText().toString(), false);
    }

    private void fillSavedPincode() {
        if (!AppUtils.isActivityAlive(activity)) return;

        // Preferences are opened lazily, so this can run before they were set elsewhere.
        if (null == preferences) {
            preferences = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        }
        String storedPincode = preferences.getString("locationPincode", null);
        // The stored pincode is filled in only when it is valid and the field is empty, so text
        // the user has typed is kept.
        if (pincodeInput != null && AppUtils.isValidPincode(storedPincode) && !AppUtils.hasText(pincodeInput)) {
            pincodeInput.setText(storedPincode);
        }
    }

    private void submitStoreAvailability() {
        // Same copy-then-extend pattern as the delivery form, so the shared map stays untouched.
        HashMap<String, Object> analyticsParams = new HashMap<>();
        analyticsParams.putAll(this.analyticsParams);
        analyticsParams.put("PDP_Pincode", pincodeInput2.getText().toString());
        analyticsParams.put("cl.app.deliveryDate", getDeliveryDate());
        analyticsParams.put("cl.app.productstoreavailable", "Yes");
        analyticsRepository.trackCheckStore(analyticsParams, requestSource, requestSubSource, pincodeInput2.getText().toString());
        checkPincode(pincodeInput2.getText().toString(), false);
        // productDetail must be loaded, since its fields are read without a null check.
        logStoreButtonClicked(productDetail.base_sku, productDetail.price_number, productDetail.currency, productDetail.name);
    }

    private void onSendRequestClicked() {

        // The button stays disabled from here on; nothing in this method enables it again.
        addToCartButton2.setEnabled(false);

        savePincodeIfNeeded(pincodeInput.getText().toString());

        // A pending cart is checked out instead of starting a new buy-now request.
        if (AppUtils.hasPendingCart(activity)) {
            AppUtils.checkoutCart(activity, preferences, eventBus);
        } else {
            if (activity != null && progressDialog != null && progressDialog.isShowing())
                progressDialog = AppUtils.showProgressDialog(activity, "Please wait .... Sending your request ", progressDialog);
            buyNow();
        }
    }

    private void openTahLive() {
        // The live-video flag is a Boolean unboxed below. The store config, its info and this flag
        // must all be non-null.
        Boolean isLiveVideoEnabled = productDetail.getStoreConfigWrapper().getPdAvailStoreInfo().getIsLiveVideoPdtBased();
        TahLiveDialogModel dialog = getTahLiveDialogModel(isLiveVideoEnabled);
        // No dialog is shown when no model can be built for this flag.
        if (dialog == null) return;

        // The flag chooses both the tracked value and the page state the dialog opens with.
        if (isLiveVideoEnabled) {
            analyticsRepository.trackStoresClickLive(analyticsParams, true);
            TahLiveDialogFragment.Companion.show(
                    activity.getSupportFragmentManager(),
                    productKey,
                    null,
                    null,
                    null,
                    dialog,
                    analyticsParams,
                    TahLiveViewModel.Companion.getLiveVideoPageState(),
                    false
            );
        } else {
            analyticsRepository.trackStoresClickLive(analyticsParams, false);
            TahLiveDialogFragment.Companion.show(
                    activity.getSupportFragmentManager(),
                    productKey,
                    null,
                    null,
                    null,
                    dialog,
                    analyticsParams,
                    TahLiveViewModel.Companion.getDefaultPageState(),
                    false
            );
        }
    }

    private void slideOutBottomPanel() {
        int location[] = new int[2];
        anchorLayout.getLocationOnScreen(location);

        int adjustment[] = new int[2];
        detailsLayout.getLocationInWindow(adjustment);

        // This is the slide distance: the sheet height minus the panel's own height. For example,
        // a sheet of 800 px with a panel of 200 px moves the panel down by 600 px.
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
                // The animation is cleared before hiding. Otherwise fillAfter keeps the translated
                // transform applied to the view.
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

    private void openStoreListFragment() {
        // The current availability results go along with the config, so the list screen opens with
        // what this page already has.
        ViewAllStoresFragment viewAllStoresFragment = ViewAllStoresFragment.Companion.newInstance(
                productDetail.getStoreConfigWrapper(), availableStores, analyticsParams, productDetail.share_text);

        AppUtils.addFragment(activity, R.id.container, viewAllStoresFragment, null, true);
    }

    private void resetStoreSearch() {
        String storedPincode = AppUtils.getPincode(getActivity());

        pincodeInput2.setText(storedPincode);

        storeButtonsLayout.setVisibility(View.GONE);

        showLocateMeButton();

        // Results are cleared so the store list cannot open with stores from the previous search.
        availableStores = null;
        dividerMiddle.setVisibility(View.GONE);
        storeAddressText2.setVisibility(View.GONE);

        liveCallText.setVisibility(View.GONE);
    }

    private void showCertificateDetail(int xPosition, int id) {
        // -1 marks that no certificate is active; it is reset before the new one is shown.
        activeCertificateIndex = -1;
        // The pivot types are ABSOLUTE (0) for x and RELATIVE_TO_SELF (1) for y. The banner
        // therefore shrinks to nothing toward the tapped x position at its own top edge. fillAfter
        // keeps it collapsed until onAnimationEnd hides it.
        ScaleAnimation animation = new ScaleAnimation(1, 0, 1, 0, 0, xPosition, 1, 0);
        animation.setDuration(400);
        animation.setFillAfter(true);
        if (productDetail.certificate != null) {
            // The index must be within the certificate list and point to a non-null entry.
            // Otherwise the texts keep their previous content and no click is tracked, but the
            // banner still animates away.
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

    private void savePincodeIfNeeded(String pincode) {
        // A shipping pincode is written only when none is stored yet; an existing value is never
        // overwritten here.
        if (AppUtils.isNotBlank(pincode) && !AppUtils.isNotBlank(preferences.getString(AppConstants.shippingPincode, ""))) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(AppConstants.shippingPincode, pincode);
            editor.apply();
        }
    }

    private void showLocateMeButton() {
        checkPincodeButton.setVisibility(View.VISIBLE);
        changePincodeText.setVisibility(View.VISIBLE);
        // The same text view serves as "Locate Me" before a search and "Change" after one.
        changePincodeText.setText("Locate Me");
    }

    private void requestFocusOnButton(boolean isMiddle) {
        if (isMiddle) {
            // Focus is requested through the parent chain, which lets an enclosing scroll view
            // bring the chosen view on screen.
            dividerMiddle.getParent().requestChildFocus(dividerMiddle, dividerMiddle);
        } else {
            checkPincodeButton.getParent().requestChildFocus(checkPincodeButton, checkPincodeButton);
        }
    }

    private void showStoresWithLocation(List<StoreInfo> stores) {
        // Stores are sorted by distance only when the pincode came from location lookup.
        if (isAutoLocatedPincode()) {
            sortStoresByDistance(stores);
        }

        Log.d("PVN", "===> isAutoLocatedPincode: " + isAutoLocatedPincode());
        dividerMiddle.setVisibility(View.VISIBLE);

        // This layout is for stores in the user's city, so the other-city title, divider,
        // live-call text and address are hidden.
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

    private void sortStoresByDistance(List<StoreInfo> stores) {
        // Distances are computed unless both coordinates equal -1, so a real location with one
        // coordinate at exactly -1 is still used; with both at -1 the list keeps its incoming
        // order. The sort reorders the caller's list in place.
        if (userLatitude != -1 || userLongitude != -1) {
            Location userLocation = LocationUtils.createLocation("currentLoc", userLatitude, userLongitude);
            if (userLocation == null) return;
            for (StoreInfo store : stores) {
                computeStoreDistance(userLocation, store);
            }
            Collections.sort(stores);
        }
    }

    private void showChangeLabel() {
        checkPincodeButton.setVisibility(View.GONE);
        changePincodeText.setVisibility(View.VISIBLE);
        // After results are shown, the check button is hidden and the label switches to changing
        // the pincode.
        changePincodeText.setText("Change");
    }

    private void scrollToStoreSection() {
        reviewsController.onWriteReviewClicked();
        scrollView.V(overlayFrame.getLeft(), overlayFrame.getTop());
    }

    private void showAvailableStores(List<StoreInfo> stores) {
        dividerMiddle.setVisibility(View.VISIBLE);

        showChangeLabel();
        // This layout is for stores outside the user's city. The other-city title, notice and
        // live-call text are shown when the store info exists.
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

    private void computeStoreDistance(Location userLocation, StoreInfo store) {
        Location storeLocation = LocationUtils.createLocation("storeLocation", store.getLat(), store.getLon());
        if (storeLocation != null) {
            // distanceTo gives metres; dividing by 1000 gives kilometres, rounded to two decimals,
            // e.g. 12345.6 m becomes 12.3456 and then about 12.35.
            float distance = userLocation.distanceTo(storeLocation) / 1000;
            store.setDistanceCalculated(AppUtils.roundFloat(distance, 2));
        } else {
            // A store without usable coordinates gets Float.MAX_VALUE, the largest float, rather
            // than being left without a distance.
            store.setDistanceCalculated(Float.MAX_VALUE);
        }
    }

    private void hideLoadingIndicator() {
        // Despite the name, this logs a product content-view app event with the price as its
        // value. productDetail must be loaded.
        AppEventsLogger logger = AppEventsLogger.newLogger(getContext());
        Bundle params = new Bundle();
        params.putString("fb_content_type", "product");
        params.putString("fb_description", productDetail.name);
        params.putString("fb_content_id", productDetail.orig_sku);
        params.putString("fb_currency", AppUtils.getCurrency(getContext()));

        logger.logEvent("fb_mobile_content_view", productDetail.price_number, params);
    }

    private void showUnavailableStores(List<StoreInfo> stores) {
        dividerMiddle.setVisibility(View.GONE);

        // The store config and its info must be present; this chain has no null checks.
        storeAddressText2.setText(productDetail.getStoreConfigWrapper().getPdAvailStoreInfo().getNoStoreAvailTxt());
        storeAddressText2.setVisibility(View.VISIBLE);
        storeListTitle.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        liveCallText.setVisibility(View.GONE);

        disableCheckPincodeButton();
    }

    private void hideSlideUpPanel() {
        FragmentActivity fragmentActivity = getActivity();
        // Returns without animating when the activity is gone, since the animation is loaded from
        // it.
        if (!AppUtils.isActivityAlive(fragmentActivity)) return;

        // The flag flips as soon as the slide starts, not when it ends, so later checks see the
        // panel as hidden during the animation.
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

    private void updateTahAnalytics(TAHStatus tahstatus, boolean isLiveVideoEnabled) {
        if (tahstatus == null) {
            return;
        }
        // The status flags are nullable Booleans that are unboxed in the conditions below. Each
        // null is written back as false on the caller's object, so unboxing cannot throw.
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
        // isTahAvailableAtPincode decides between the "Pincode" and "Product" wording.
        if (tahstatus.tah_availability && tahstatus.tah_at_location) {
            analyticsStrings.put("PDP_TAHCTADisplayed", "TAH");
            analyticsStrings.put("PDP_LIVE", "No");
            analyticsStrings.put("PDP_TAHPincodeResult", tahstatus.tah_live ? "TAH Available LIVE NA" : "TAH and LIVE available");
        } else {
            if (tahstatus.tah_availability && !tahstatus.tah_at_location) {
                if (tahstatus.tah_live) { // live video available
                    analyticsStrings.put("PDP_TAHCTADisplayed", "LIVE");
                    analyticsParams.put("PDP_LIVE", "Yes");
                    analyticsStrings.put("PDP_TAHPincodeResult", !TahLiveDialogFragment.Companion.isTahAvailableAtPincode(tahstatus.tah_at_pincode, isLiveVideoEnabled) ? "TAH NA Pincode LIVE Available" : "TAH NA Product LIVE Available");

                } else { // live video is not available
                    analyticsStrings.put("PDP_TAHCTADisplayed", "No");
                    analyticsStrings.put("PDP_LIVE", "No");
                    analyticsStrings.put("PDP_TAHPincodeResult", !TahLiveDialogFragment.Companion.isTahAvailableAtPincode(tahstatus.tah_at_pincode, isLiveVideoEnabled) ? "TAH NA Pincode LIVE NA" : "TAH NA Product LIVE NA");
                }
            } else if (!tahstatus.tah_availability && tahstatus.tah_live) {
                analyticsStrings.put("PDP_TAHCTADisplayed", "LIVE");
                analyticsStrings.put("PDP_LIVE", "Yes");
                analyticsStrings.put("PDP_TAHPincodeResult", !TahLiveDialogFragment.Companion.isTahAvailableAtPincode(tahstatus.tah_at_pincode, isLiveVideoEnabled) ? "TAH NA Pincode LIVE Available" : "TAH NA Product LIVE Available");
            } else {
                analyticsStrings.put("PDP_TAHPincodeResult", !TahLiveDialogFragment.Companion.isTahAvailableAtPincode(tahstatus.tah_at_pincode, isLiveVideoEnabled) ? "TAH NA Pincode LIVE NA" : "TAH NA Product LIVE NA");
            }

        }
        // This runs only after the maps above are filled; a null status returns early and
        // publishes nothing.
        putAllAnalyticsParams();
    }
}
