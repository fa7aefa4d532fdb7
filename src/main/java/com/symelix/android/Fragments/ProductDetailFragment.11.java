package com.symelix.android.Fragments;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.symelix.android.R;
import com.symelix.android.DialogFragments.ChangePincodeDialogFragment;
import com.symelix.android.Interface.BackPressListener;
import com.symelix.android.Interface.DismissListener;
import com.symelix.android.Interface.RetryListener;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.LocationUtils;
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
import com.symelix.android.mvvm.product.customize.view.ProductCustomizeFragment;
import com.symelix.android.mvvm.reviewsratings.view.ReviewActionListener;
import com.symelix.android.mvvm.reviewsratings.view.WriteReviewListener;
import com.symelix.android.mvvm.sizeguide.view.fragments.SizeGuideFragment2;
import com.symelix.android.mvvm.storepickup.view.fragments.EnterPincodeFragment;
import com.symelix.android.mvvm.tahlive.view.TahLiveDialogFragment;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.squareup.otto.Bus;
import java.util.HashMap;

/**
 * Product detail screen. It is the listener for its adapters, dialogs, location lookup and review
 * actions, and its own global layout listener, which onGlobalLayout removes once it is no longer
 * needed.
 */
public class ProductDetailFragment extends BaseFragment implements CertificationAdapter.CertificationListener, RetryListener,
        FullScreenImageAdapter.FullScreenImageListener, ReadyToShipAdapter.ReadyToShipSelectionListener, DismissListener,
        ChangePincodeDialogFragment.PincodeListener, BackPressListener, ViewTreeObserver.OnGlobalLayoutListener, EnterPincodeFragment.EnterPincodeCallback, BuyOptionsAdapter.BuyOptionListener, StoreAdapter.StoreActionListener, LocationUtils.LocationListener2, WriteReviewListener, ReviewActionListener {

    View dimOverlay;
    EditText emailField;
    TextView priceText, cutText;
    NestedScrollView scrollView;
    LinearLayout bottomLayout2;
    LinearLayout bottomLayout1;
    LinearLayout bottomPart;
    EditText emailEditText;
    ViewPager imageViewPager;
    String gender, estimatedDeliveryDate;
    String cachedLocation;
    private ChangePincodeDialogFragment dialogFragment;
    String selectedVariant;
    TextView pincodeText;
    private TextView changePincodeText;
    PopupWindow pincodePopup, popupTooltip;
    HashMap<String, String> engraveOptions;
    private FullScreenImageAdapter attributeAdapter;
    private ProductCustomizeFragment customizeFragment;
    TextView addToCartButton;
    TextView addToCartButton2;

    Bus eventBus;
    AppCompatActivity activity;
    String productKey;
    ProductDetailModel productDetail;
    SharedPreferences preferences;
    RecyclerView recyclerView;
    ProductDetailFragment fragment;
    ImageView productImageView;
    AppCompatImageView infoIcon;
    Handler handler = new Handler();

    ImageView shareIcon;
    TextView imageNoteText;
    HashMap<String, Object> analyticsParams;
    boolean inProgress = false;
    boolean autoScroll = false;
    Boolean firstVisitFlag;

    Boolean tahAvailable;
    Boolean tahAtLocation;
    private int pendingPagerPosition;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    private ApiRequests.ResponseCallback onTahCallback;
    private ApiRequests.ResponseCallback tahCallback;
    LinearLayout tryAtHomeLayout;

    private boolean addingToCart;
    private boolean clickDebounce;

    /**
     * Shared click handler. Ids not listed here fall through to BaseFragment.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lyt_pd_root:
                // Dismissing the tooltip stores "firstvisit" as true, so onGlobalLayout and
                // onResume stop treating this as a first visit.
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
                if (tahAvailable == null) {
                    openPincodeScreen(productKey);
                }
                // A one-second debounce: taps before the posted runnable clears the flag return
                // early. The runnable goes on a new Handler, not the field, so the
                // removeCallbacksAndMessages calls in onPause and onStop never cancel it and the
                // flag is always cleared.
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
                    // A non-blank base_sku is preferred; otherwise the plain sku is used.
                    String sku = AppUtils.isNotBlank(productDetail.base_sku) ? productDetail.base_sku : productDetail.sku;
                    String pin = preferences.getString("pincode", null);
                    // A null, "0" or empty pincode counts as unknown. The tap is tracked with
                    // state "Unknown", the pincode screen opens and nothing is added to the cart.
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
                    // The status is "No" when no TAH cart id is stored or an appointment already
                    // exists, and "Open" only when a cart id exists without an appointment.
                    if (cartId == null || shouldShowConfirmingMessage) {
                        params.put("PDP_RequestStatus",
                                "No");
                    } else {
                        params.put("PDP_RequestStatus", "Open");
                    }

                    params.put("PDP_SKU", sku);
                    params.put("PDP_Pincode", pin);

                    // The PDP_ keys are merged before putAllAnalyticsParams runs and the subcity
                    // after it. The same map is then passed to addProductToCart.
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
                // The label decides the action. "Change" (any case) submits the pincode; any other
                // text asks for location permission. The label is refreshed just above so this
                // check sees the current state.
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
                // A customer id of "0" sends the user to registration; any other id opens profile
                // completion.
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
                trackLivePopup(TahLiveDialogFragment.Companion.shouldShow(Boolean.FALSE, false));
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
                // The size guide opens only once product details are loaded, because its arguments
                // need the product type.
                if (productDetail != null) {
                    Fragment fragment2 = new SizeGuideFragment2();
                    Bundle bundle = new Bundle();
                    bundle.putString("sku", productKey);
                    bundle.putString("gender", gender);
                    bundle.putString("type", productDetail.getProductType());
                    fragment2.setArguments(bundle);
                    AppUtils.addFragmentWithName(activity, R.id.container, fragment2, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, "sizeGuideFragment", true);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The customize fragment is removed through the activity's manager only while the activity
        // is alive. This happens before resources are released and before super.onDestroy.
        if (AppUtils.isActivityAlive(activity) && customizeFragment != null) {
            activity.getSupportFragmentManager().p().p(customizeFragment).j();
        }
        releaseResources();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // The scroll listener lives on the scroll view's tree observer, so it is removed here to
        // keep it from outliving the fragment.
        if (scrollView != null && scrollListener != null) {
            scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
        super.onDetach();
    }

    @Override
    public void onGlobalLayout() {
        // Stores the pref in firstVisitFlag for the check further down. While it is false and the
        // second cart button is visible, only the first-visit tooltip is shown and the TAH checks
        // are skipped.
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
            if (productDetail != null && productDetail.getTahDetails() != null && productDetail.getTahDetails().getLiveConfig() != null && productDetail.getTahDetails().getLiveConfig() != null && productDetail.getTahDetails().getLiveConfig().getPdVisitInterval() > 0) {

                visitCount = productDetail.getTahDetails().getLiveConfig().getPdVisitInterval();
            }
            // visitCount stays -1 unless the config gives a positive interval, so the modulo never
            // divides by zero. With an interval of 3, stored counts 0, 3 and 6 show the tooltip. A
            // missing count (-1) never does.
            if (visitCount > 0 && count >= 0 && count % visitCount == 0) {
                showTahTooltip();
            }
        } else if (productDetail != null) {
            // The listener is dropped only when TAH is available and the first-visit tooltip was
            // already seen. Otherwise it keeps running on every layout pass.
            if (tahAvailable != null && tahAvailable && !firstVisitFlag) {
                bottomPart.getViewTreeObserver().removeOnGlobalLayoutListener(fragment);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register call in onResume, so events are only received while resumed.
        eventBus.unregister(this);
        handler.removeCallbacksAndMessages(null);
        dismissPopups();
        // The locale is saved here so onResume can reload the SKU if it changed while paused.
        cachedLocation = AppUtils.getLocale(getContext());
        if (imageViewPager != null) {
            // The pager page is saved and restored in onResume after the adapter is set again.
            pendingPagerPosition = imageViewPager.getCurrentItem();
        }
        engraveOptions = null;
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Each item is null-checked because the menu may not contain it. Share, wishlist and dual
        // cart are shown, and search is hidden.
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
        // Only request code 11 is handled. A grant fetches the current location; anything else is
        // tracked as "No".
        if (requestCode == 11) {
            HashMap<String, Object> map = new HashMap<>();
            // If request is cancelled, the result arrays are empty.
            if ((grantResults != null && grantResults.length > 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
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
        // Toolbar shown and FAB hidden; onStop shows the FAB again.
        super.onResume();
        ((CLBaseActivity) activity).showToolbar();
        ((CLBaseActivity) activity).updateFabVisibility(false);
        dismissLoadingDialog(null);
        // Resetting the flag and re-enabling both buttons keeps a cart add cut short by leaving
        // the screen from leaving them disabled.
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
        // The dim overlay follows whether the pincode dialog is still visible after returning.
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
        // A locale change while away reloads the current SKU.
        if (!AppUtils.getLocale(getContext()).equals(cachedLocation)) {
            onSkuSelected(productKey, false);
        }
        fillSavedPincode();
        // The adapter is set again and the saved page is restored 100 ms later. Availability is
        // checked again inside the runnable because the fragment may be gone by then. Setting the
        // position to -1 marks the restore as done.
        if (attributeAdapter != null && pendingPagerPosition != -1) {
            if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                return;
            }
            imageViewPager.setAdapter(attributeAdapter);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                    imageViewPager.setCurrentItem(pendingPagerPosition, false);
                    pendingPagerPosition = -1;
                }
            }, 100);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        ((CLBaseActivity) activity).updateFabVisibility(true);
        // Drops pending posts on the shared handler. The debounce and pager runnables use their
        // own handlers and are not affected.
        handler.removeCallbacksAndMessages(null);
    }
}
