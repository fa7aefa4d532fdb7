package com.symelix.android.Fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.DialogFragments.ChangePincodeDialogFragment;
import com.symelix.android.Events.CriteoTracker;
import com.symelix.android.Events.MessageEvent;
import com.symelix.android.Events.RtbHandler;
import com.symelix.android.Interface.BackPressListener;
import com.symelix.android.Interface.DismissListener;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.Interface.RetryListener;
import com.symelix.android.R;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppConstants;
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
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.ProductDetailModel.PincodeFeaturesModel;
import com.symelix.android.models.ProductDetailModel.ProductDetailModel;
import com.symelix.android.models.StoreLocatorModel.StoreMapModel;
import com.symelix.android.models.cartModel.CartIdModel;
import com.symelix.android.mvvm.emi.model.EmiOption;
import com.symelix.android.mvvm.product.store.model.AvailableStoresResponse;
import com.symelix.android.mvvm.product.store.model.StoreAvailabilityInfo;
import com.symelix.android.mvvm.reviewsratings.view.ReviewActionListener;
import com.symelix.android.mvvm.reviewsratings.view.WriteReviewListener;
import com.symelix.android.mvvm.storepickup.view.fragments.EnterPincodeFragment;
import com.symelix.android.mvvm.tah.tahCart.model.TahCartModel;
import com.symelix.android.mvvm.util.EventLogger;
import com.symelix.android.mvvm.util.LogUtils;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.HashMap;

public class ProductDetailFragment extends BaseFragment
        implements CertificationAdapter.CertificationListener, RetryListener, FullScreenImageAdapter.FullScreenImageListener,
        ReadyToShipAdapter.ReadyToShipSelectionListener, DismissListener, ChangePincodeDialogFragment.PincodeListener,
        BackPressListener, ViewTreeObserver.OnGlobalLayoutListener, BuyOptionsAdapter.BuyOptionListener, LocationUtils.LocationListener2,
        WriteReviewListener, EnterPincodeFragment.EnterPincodeCallback, StoreAdapter.StoreActionListener, ReviewActionListener {

    RecyclerView recyclerView;
    HashMap<String, String> analyticsStrings;
    HashMap<String, Integer> analyticsIntParams;
    HashMap<String, ArrayList<String>> analyticsListParams;
    HashMap<String, ArrayList<Integer>> analyticsIntListParams;
    String estimatedDeliveryDate, shippingDay;
    String productKey;
    ProductDetailFragment fragment;
    ImageView shareIcon;
    TextView imageNoteText;
    androidx.appcompat.app.d activity;
    ProductDetailModel productDetail;
    boolean contentViewLogged;
    LinearLayout pincodeSection, bottomPart, bottomLayout2, detailsPanel, notifyPanel;
    TextView priceText, mrpTaxView, deliveryText2;
    Boolean firstVisitFlag;
    Bundle fragmentArgs;
    NestedScrollView scrollView;
    View dimOverlay;
    com.squareup.otto.Bus eventBus;
    SharedPreferences preferences;
    int index;
    AppCompatImageView backIcon, wishlistButton;
    boolean inProgress = false;
    private boolean addingToCart, clickDebounce;
    private int selectedPosition = -1;
    private ApiRequests.ResponseCallback onInventoryCallback;
    private ApiRequests.ResponseCallback onAddressCallback;
    private ApiRequests.ResponseCallback tahCallback;
    private ApiRequests.ResponseCallback cartIdCallback;
    String emiType = "";
    int currentImageIndex = 0;
    private FullScreenImageAdapter attributeAdapter;
    ArrayList<StoreMapModel> storeMapList = new ArrayList<StoreMapModel>();
    private double userLatitude;
    private ChangePincodeDialogFragment dialogFragment;

    /**
     * Builds and sends the product-view event from productDetail and the pincode features in fms.
     * Both, the analytics maps and the stored auth token must be non-null. Most string fields fall
     * back to "NA" so each key is always present in the event.
     */
    private void trackProductView(PincodeFeaturesModel fms) {
        UserPreferences up = UserPreferences.Companion.peekInstance();

        String token = up.getAuthToken();
        ArrayList<String> materials = new ArrayList<>();
        ArrayList<String> metals = new ArrayList<>();

        // Tablets report platformAndroid and phones report platformName under the same key.
        if (AppUtils.isTablet(activity)) {
            analyticsStrings.put("PDP_Platform", AppConstants.UserType.platformAndroid);
        } else {
            analyticsStrings.put("PDP_Platform", AppConstants.UserType.platformName);
        }
        // "Pincode" is written in both branches, so the key is present even when no pincode is
        // stored. Only "PincodeAvailable" tells the two cases apart.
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

        // When present, the model's own list is stored in the map by reference, not copied.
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

        // A token of "0" marks a guest. Any other value counts as a registered user.
        if (!token.equalsIgnoreCase("0")) {
            analyticsStrings.put("PDP_Login", AppConstants.UserType.registeredUserType);
        } else {
            analyticsStrings.put("PDP_Login", AppConstants.UserType.guestUserType);
        }

        // Without a pincode the TAH state is "Unknown". With one, it is "Yes" only when tah_status
        // exists and both tah_availability and tah_at_location are true. A null Boolean counts as
        // false.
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

        // Online availability is always reported as "Yes".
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

        // Only a value of exactly 1 counts as ready to ship.
        if (productDetail.ready_to_ship == 1)
            analyticsStrings.put("PDP_RTS", "Yes");
        else
            analyticsStrings.put("PDP_RTS", "No");

        updateTahAnalytics(productDetail.tah_status, false);

        // EMI types are joined with "/" in list order, and null options and null types are
        // skipped. For example, types A, null, B give "A/B". A null or empty list gives "None".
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

        // A store counts as available only when the list is non-null and non-empty.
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
            // The reward amount is also saved to preferences under "rewardAmount".
            AppUtils.saveIntPref(activity, "rewardAmount", productDetail.reward.reward_amount);


        }

        putAllAnalyticsParams();

        AppUtils.trackEventNoExtras(activity, AppConstants.AnalyticsEvents.pdpViewProduct, analyticsStrings, analyticsIntParams, analyticsListParams, analyticsIntListParams);

        // Mixpanel gets orig_sku, or "NA" when it is null.
        AppUtils.trackMixpanelEvent(activity, "PDP_ViewProduct", productDetail.orig_sku != null ? productDetail.orig_sku : "NA", -1);

    }

    /**
     * Fetches a cart id and posts a MessageEvent carrying it, plus args when they are given. When
     * offline, the network prompt's refresh retries with the same args. Every callback returns
     * early once the fragment is unavailable, so no UI is touched after that point.
     */
    private void addToCart(final Bundle args) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            cartIdCallback = new ApiRequests.ResponseCallback<CartIdModel>() {
                @Override
                public void onSuccess(retrofit2.Response<CartIdModel> response) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment))
                        return;

                    CartIdModel model = response.body();
                    // A null args picks the single-argument MessageEvent form.
                    if (args != null) {
                        MessageEvent event = new MessageEvent(model.cart_id, args);
                        eventBus.i(event);
                    } else {
                        MessageEvent event = new MessageEvent(model.cart_id);
                        eventBus.i(event);
                    }
                }

                @Override
                public void onError(retrofit2.Response response, retrofit2.b call) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment))
                        return;
                    // Only the error and failure paths dismiss loadingView here. Success leaves it
                    // as it is.
                    if (loadingView != null)
                        loadingView.dismiss();
                    AppUtils.trackNegativeToastWithSku("", response.code(), getContext(), activity.getString(R.string.something_wrong), "Pd", call.d().k().toString(), true, true, productKey);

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
     * Adds sku to the TAH cart. The "0" default from preferences means no pincode is stored, and
     * that case is sent as null.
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
                    // Success checks only that the activity is alive, not the fragment.
                    if (!AppUtils.isActivityAlive(activity))
                        return;

                    AppUtils.dismissDialog(loadingView);
                    TahCartModel model = response.body();

                    // The cart id is saved before the status is checked, so it is stored even when
                    // the status is not a success.
                    if (model != null && AppUtils.isNotBlank(model.getCartId())) {
                        AppUtils.saveStringPref(activity, "tahCartId", model.getCartId());
                        LogUtils.ignoreTrackingEventAlt("Success", "Tah Cart Id ---> " + model.getCartId());
                    }

                    // On success the cart is handled before it is opened. On error with a message,
                    // a toast shows it. With no status or a blank message, nothing is shown.
                    if ((model != null && model.getStatus() != null && model.getStatus().isSuccess())) {
                        LogUtils.ignoreTrackingEventAlt("Success", "Tah Cart added ---> Success");
                        handleTahCart(model, objectMap);
                        openTahCart();
                    } else if ((model != null && model.getStatus() != null && AppUtils.isNotBlank(model.getStatus().getErrorMessage()))) {
                        LogUtils.ignoreTrackingEventAlt("Success", "Tah Cart added ---> Error");
                        AppUtils.showToast(activity, model.getStatus().getErrorMessage());
                    }

                }

                @Override
                public void onError(retrofit2.Response<TahCartModel> response, retrofit2.b call) {
                    // The tracking runs before the liveness check, so it fires even after the
                    // activity is gone. It also mutates the caller's objectMap.
                    if (objectMap != null) {
                        objectMap.put("TAH_SKUState", "Unknown");
                        AnalyticsTracker.trackEvent(activity, new TrackingEvent(AnalyticsEvent.ClickButtonOnPD,
                                objectMap), "TAH");
                    }
                    if (!AppUtils.isActivityAlive(activity))
                        return;
                }

                // Failure produces no visible feedback.
                @Override
                public void onFailure(Throwable t) {
                    if (!AppUtils.isActivityAlive(activity))
                        return;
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
     * City availability takes precedence over store availability, and null flags count as false.
     * Each branch receives the same store list. Both data and its availability info must be
     * non-null.
     */
    private void handleStoreAvailability(AvailableStoresResponse data) {
        StoreAvailabilityInfo storeInfo = data.getStoreAvailabilityInfo();
        boolean isAvailableInCity = storeInfo.getIsPdtAvailableInCity() != null && storeInfo.getIsPdtAvailableInCity();
        boolean isAvailableInStore = storeInfo.getIsPdtAvailableInStore() != null && storeInfo.getIsPdtAvailableInStore();

        if (isAvailableInCity) {
            showStoresWithLocation(storeInfo.getStoreInfo());

        } else if (isAvailableInStore) {
            showAvailableStores(storeInfo.getStoreInfo());

        } else {
            showUnavailableStores(storeInfo.getStoreInfo());
        }
    }


    /**
     * Fetches an id, stores it as "wishlistId", then opens VTO at currentImageIndex in a new task.
     * inProgress is set before the launch. A failure is silent.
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
                public void onError(retrofit2.Response response, retrofit2.b call) {
                    if (!AppUtils.isFragmentUnavailable(activity, fragment))
                        AppUtils.showResponseError(activity, response.d());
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
     * The tax line is hidden when there is no product or its text is blank.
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
        // A second tap inside the window is dropped. A no-argument Handler uses the calling
        // thread's looper, so the reset runs on the same thread as the tap.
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
        // Popups are dismissed after the image detail has been opened.
        dismissPopups();
    }

    /**
     * Fetches an id, stores it as "wishlistId", then adds the product under that id. Both error
     * and failure restore the wishlist button to visible and enabled and hide backIcon, so the
     * user can try again.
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
                public void onError(retrofit2.Response response, retrofit2.b call) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment))
                        return;
                    AppUtils.showResponseError(activity, response.d());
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
                    // The retry is skipped if the fragment went away while the prompt was open.
                    if (AppUtils.isFragmentUnavailable(activity, fragment))
                        return;
                    addToWishlist();
                }
            });
        }
    }

    /**
     * Takes the loaded product, or null when it was not found. The edd, fast delivery timer and
     * store list are applied only when present. storeMapList is replaced only by a non-empty list,
     * so a null or empty list keeps the previous one.
     */
    public void setProductDetail(ProductDetailModel response) {
        productDetail = response;
        if (productDetail != null && productDetail.edd != null)
            estimatedDeliveryDate = productDetail.edd;

        if (productDetail != null && productDetail.fast_delivery_timer != null)
            updateDeliveryDate(productDetail.fast_delivery_timer);

        if (productDetail != null && productDetail.stock_locations_mobile != null && productDetail.stock_locations_mobile.size() > 0)
            storeMapList = productDetail.stock_locations_mobile;

        // The not-found path runs only while the fragment is added and the activity is alive. When
        // the fragment-manager check holds, the home page is opened before the toast. MainActivity
        // closes the product detail and ShoppingCartActivity resumes.
        if (response == null && isAdded() && AppUtils.isActivityAlive(activity)) {
            FragmentActivity hostActivity = getActivity();

            if (hostActivity != null) {
                if (hostActivity.getSupportFragmentManager() != null && hostActivity.getSupportFragmentManager().q0() <= 0) {
                    AppUtils.openHomePage(hostActivity);
                }

                AppUtils.showShortToast("Product Details not Found..!!", hostActivity);

                if (hostActivity instanceof MainActivity) {
                    MainActivity ma = (MainActivity) hostActivity;
                    ma.closeProductDetail();
                }
                if (hostActivity instanceof ShoppingCartActivity) {
                    ((ShoppingCartActivity) hostActivity).resumeFromStop();
                }
            }
        }
        // The overlay is hidden for both null and non-null responses.
        if (dimOverlay != null)
            dimOverlay.setVisibility(View.GONE);

        // Deep-link actions run before the null check, so they also run when no product was found.
        handleDeepLinkActions();
        if (response != null) {
            // The Facebook, Criteo, RTB and Firebase view events are skipped once
            // contentViewLogged is true.
            if (!contentViewLogged) {
                logFbContentView(response.base_sku, response.price_number, response.currency, response.name);
                CriteoTracker.trackSale(getActivity(), new CriteoTracker().new
                        SaleItem(productKey, response.final_price_number, response.currency));
                RtbHandler.instance.sendPdEvent(activity, getAppKey(), response.sku);


                Bundle params = new Bundle();

                // Firebase gets a single-item list. The price and value both use
                // final_price_number as an int.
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
            // Product analytics are sent on every non-null call, unlike the one-off view events
            // above.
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

            // The panel shows only for a non-null, non-empty vto_path.
            if (response.vto_path != null && !response.vto_path.equalsIgnoreCase(""))
                detailsPanel.setVisibility(View.VISIBLE);
            else
                detailsPanel.setVisibility(View.GONE);
            // Runs last, after the delivery fields and container visibility are set.
            setupViews();

        }
    }
}
