package com.symelix.android.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.BounceInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.DialogFragments.ChangePincodeDialogFragment;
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
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.adapter.BuyOptionsAdapter;
import com.symelix.android.adapter.CertificationAdapter;
import com.symelix.android.adapter.FullScreenImageAdapter;
import com.symelix.android.adapter.ReadyToShipAdapter;
import com.symelix.android.adapter.StoreAdapter;
import com.symelix.android.models.ProductDetailModel.PincodeFeaturesModel;
import com.symelix.android.models.ProductDetailModel.ProductDetailModel;
import com.symelix.android.models.ProductDetailModel.VariantDataModel;
import com.symelix.android.models.TryAtHomeModel.TAHStatus;
import com.symelix.android.mvvm.reviewsratings.model.apimodel.WriteReviewsContent;
import com.symelix.android.mvvm.reviewsratings.view.ReviewActionListener;
import com.symelix.android.mvvm.reviewsratings.view.WriteReviewListener;
import com.symelix.android.mvvm.storepickup.view.fragments.EnterPincodeFragment;
import com.symelix.android.mvvm.tahlive.view.TahLiveDialogFragment;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.symelix.android.mvvm.util.view.CustomViewPager;
import com.symelix.android.performance.PerformanceMonitor;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Product detail screen. It loads a sku and drives try-at-home, VTO, wishlist, certification,
 * pincode and review actions through the listener interfaces it implements.
 */
public class ProductDetailFragment extends BaseFragment
        implements CertificationAdapter.CertificationListener, RetryListener, FullScreenImageAdapter.FullScreenImageListener, ReadyToShipAdapter.ReadyToShipSelectionListener, DismissListener,
        ChangePincodeDialogFragment.PincodeListener, BackPressListener, ViewTreeObserver.OnGlobalLayoutListener, EnterPincodeFragment.EnterPincodeCallback,
        BuyOptionsAdapter.BuyOptionListener, StoreAdapter.StoreActionListener, LocationUtils.LocationListener2, WriteReviewListener, ReviewActionListener {

    String estimatedDeliveryDate;
    LinearLayout detailsLayout;
    ImageView shareIcon;
    LinearLayout bottomLayout2;
    private ChangePincodeDialogFragment dialogFragment;
    LinearLayout certificationLayout;
    androidx.appcompat.app.d activity;
    String productKey;
    String selectedVariant;
    CustomViewPager customImageViewPager;
    LinearLayout tryAtHomeLayout;
    private boolean deepLinkHandled;
    ProductDetailModel productDetail;
    NestedScrollView scrollView;
    private ApiRequests.ResponseCallback variantCallback;
    View dimOverlay;
    EditText pincodeEditText;
    int index;
    SharedPreferences preferences;
    private ApiRequests.ResponseCallback onWishlistCallback;
    private ApiRequests.ResponseCallback tahCallback;
    RecyclerView certificationRecycler;
    TextView addToCartButton;
    TextView addToCartButton2;
    RecyclerView recyclerView;
    ProductDetailFragment fragment;
    private RecyclerView.OnScrollListener recyclerScrollListener;
    RecyclerView buyOptionsList;
    LinearLayout pincodeSection;
    LinearLayout buyNowLayout;
    TextView showVtoText;
    ImageView certificationArrow;
    Boolean tahAvailable;
    ImageView cartIcon;
    TextView titleText;
    Boolean tahAtLocation;
    AppCompatImageView wishlistButton;
    TextView priceText;
    AppCompatImageView backIcon;
    HashMap<String, String> analyticsStrings;
    HashMap<String, ArrayList<String>> analyticsListParams;
    HashMap<String, Integer> analyticsIntParams;
    TextView certificationTitle;
    private boolean addingToCart;
    HashMap<String, ArrayList<Integer>> analyticsIntListParams;
    /**
     * One-second tap guard shared by onTryAtHomeClicked and the customize path in
     * fetchVariantData. A tap on either one within the last second suppresses the other.
     */
    private boolean actionHandled;
    TextView deliveryText;
    TextView deliveryText2;
    TextView imageNoteText;
    private FullScreenImageAdapter attributeAdapter;
    boolean contentViewLogged;
    boolean inProgress = false;
    boolean autoScroll = false;
    /**
     * -1 means no certificate or position is selected yet.
     */
    private int activeCertificateIndex = -1;
    private int certificateIndex = -1;
    private int selectedPosition = -1;
    Boolean firstVisitFlag;
    private String productImageLink;

    @Override
    public void onSkuSelected(String sku, boolean openTryAtHome) {
        if (AppUtils.isActivityAlive(activity)) {
            // The new sku is stored before the network check, so even the offline paths keep it as
            // the current product.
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
                        // Every callback path stops the performance trace, including the early
                        // return when the fragment is gone.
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
                    public void onError(retrofit2.t<ProductDetailModel> res, retrofit2.b req) {
                        if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                            PerformanceMonitor.PerformanceTracker.stopTrace();
                            return;
                        }
                        hideLoading(null, null, null);
                        AppUtils.dismissDialog(loadingView);
                        AppUtils.showResponseError(activity, res.d());
                        // On an error response the saved pincode is cleared and page data reloaded
                        // before the product is reset to null.
                        AppUtils.saveStringPref(activity, "pincode", null);
                        reloadPageData();
                        productDetail = null;
                        setProductDetail(productDetail);

                        PerformanceMonitor.PerformanceTracker.stopTrace();
                    }

                    @Override
                    public void onSuccess(retrofit2.t<ProductDetailModel> res) {
                        if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                            PerformanceMonitor.PerformanceTracker.stopTrace();
                            return;
                        }
                        hideLoading(null, null, null);
                        AppUtils.dismissDialog(loadingView);
                        productDetail = res.a();
                        productImageLink = findProductImageLink(productDetail);
                        openReadReviews(productDetail.base_sku);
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

                        // With openTryAtHome, a visible try-at-home layout opens the live dialog.
                        // Otherwise, availability at the location adds the sku straight to the
                        // cart, and anything else shows the unavailable message. The pincode
                        // submit is tracked in all three cases.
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

                        // Only a non-null edd replaces the stored value. A null edd leaves the
                        // previous one in place.
                        if (productDetail.edd != null) {
                            estimatedDeliveryDate = productDetail.edd;
                        }
                        if (AppUtils.isNotBlank(estimatedDeliveryDate)) {
                            String edd = estimatedDeliveryDate;
                        } else if (AppUtils.isNotBlank(productDetail.shipping_day)) {
                            String edd = productDetail.shipping_day;
                        }
                    }
                };
                ApiRequests.fetchProductDetail(onWishlistCallback, productKey, activity, preferences, AppUtils.getLocale(getContext()));
            } else {
                hideLoading(null, null,null);
                // If a product is already on screen, the prompt retries the same sku with
                // openTryAtHome false. With nothing loaded, the offline view opens the option
                // sheet for that sku instead.
                if (productDetail != null) {
                    AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                        @Override
                        public void onRefresh() {
                            onSkuSelected(sku, false);
                        }
                    });
                } else {
                    showOfflineView(() -> openOptionSheet(sku));
                }
            }
        }
    }

    public void openVtoFragment(int RetailAppCartCount) {
        Fragment downloadVtoFragment = new DownloadVTOFragment();
        Bundle bundle = new Bundle();

        // Requires productDetail to be non-null, since vto_path is read from it. The listing index
        // is passed on as lastIndexOnListingPage.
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

    public void logCustomizeClick() {
        // The size is appended to the tracked label only when it is non-null.
        if (productDetail.size == null) {
            AppUtils.trackScreen(activity, "Product Details", "Customize", productDetail.name + " " + productDetail.sku + " " + productDetail.final_price);
        } else {
            AppUtils.trackScreen(activity, "Product Details", "Customize", productDetail.name + " " + productDetail.sku + " " + productDetail.final_price + " " + productDetail.size);
        }
        AppUtils.trackScreen(activity, "onclick - " + activity.getString(R.string.label_product_detail_page), "opening size variants dialog", activity.getString((R.string.label_product_detail_page)));
    }

    public void updateTryAtHomeVisibility(boolean isShowTryAtHome) {
        // The typeface is reset before the null check, so it is applied even when no product is
        // loaded.
        AppUtils.setDefaultTypeface(addToCartButton2);

        if (null == productDetail) {
            return;
        }

        TAHStatus tahStatus = productDetail.tah_status;

        if (tahStatus != null) {
            // The live-dialog config follows tah_at_pincode, independently of the enabled flag
            // checked next.
            boolean tahLiveSuccess = TahLiveDialogFragment.Companion.shouldShowTahLive(tahStatus.tah_at_pincode, isShowTryAtHome);
            setTahLiveConfig(tahLiveSuccess);
        }

        if (tahStatus != null) {
            if (productDetail.getTahConfig() != null && productDetail.getTahConfig().getEnabled() != null && productDetail.getTahConfig().getEnabled() != null
                    && productDetail.getTahConfig().getEnabled() == 1) {
                // Available and at the location gives a fully opaque second button. Available but
                // not at the location gives the live button if tah_live is set, otherwise a button
                // dimmed to 0.3. Not available hides the button.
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
                        // With both try-at-home buttons hidden, the add-to-cart button is
                        // stretched to full width.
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

    public void onTryAtHomeClicked() {
        // The guard is armed before the addingToCart check. A tap that is then rejected because a
        // cart add is pending still starts a fresh one-second window.
        if (actionHandled) return;

        // Ignore repeated taps for one second
        actionHandled = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                actionHandled = false;
            }
        }, 1000);

        // While addingToCart is true, every later tap stops here. This method sets it but never
        // clears it.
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

    public void fetchVariantData(boolean openCustomize) {
        // The progress dialog needs a live activity, but the network check and request run either
        // way.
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
                public void onError(retrofit2.t<VariantDataModel> res, retrofit2.b req) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                    if (null != loadingView) {
                        AppUtils.dismissDialog(loadingView);
                    }
                    String common_error_message = AppUtils.parseResponseMessage(activity, res.d(), res.b());
                    AppUtils.trackNegativeToastWithSku("", res.b(), getContext(), common_error_message, "Pd", req.d().k().toString(), false, true, productKey);
                    AppUtils.showResponseError(activity, res.d());
                }

                @Override
                public void onSuccess(retrofit2.t<VariantDataModel> res) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                    if (null != loadingView) {
                        AppUtils.dismissDialog(loadingView);
                    }
                    VariantDataModel model = res.a();
                    if (openCustomize) {
                        if (model.is_engravable) {
                            if (actionHandled) return;
                            // Only a certificate index above 0 shows the certificate detail before
                            // the variant opens. Both -1 and 0 skip it.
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
                            showVariant(model, openCustomize);
                        } else {
                            onSendRequestClicked();
                        }
                    } else {
                        showVariant(model, openCustomize);
                    }
                }
            };
            ApiRequests.fetchVariantData(variantCallback, productKey, preferences, AppUtils.getLocale(activity));
        } else {
            // Offline, the retry repeats the fetch with the same openCustomize flag.
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    fetchVariantData(openCustomize);
                }
            });
        }
    }

    public String getDeliveryDate() {
        if (AppUtils.isNotBlank(estimatedDeliveryDate)) {
            return estimatedDeliveryDate;
        } else if (AppUtils.isNotBlank(productDetail.shipping_day)) {
            return productDetail.shipping_day;
        } else {
            return "";
        }
    }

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
                    // A session cart count of "0" overrides the stored cartItemCount.
                    if (UserPreferences.Companion.getInstance().getCartCount().equalsIgnoreCase("0"))
                        cart_count = 0;
                    else
                        cart_count = preferences.getInt("cartItemCount", 0);

                    if (isPackageInstalled("com.symelix.vtoandroid")) {
                        final String[] fetchedWishlist = new String[]{""};

                        Intent VTOApp = new Intent(Intent.ACTION_VIEW);
                        VTOApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        if (productDetail != null) {
                            // With no saved wishlist id, a wishlist is created. Otherwise the
                            // saved id marks inProgress.
                            if (preferences.getString("wishlistId", "").equalsIgnoreCase("")) {
                                createWishlist();
                            } else {
                                fetchedWishlist[0] = preferences.getString("wishlistId", "");
                                inProgress = true;
                            }
                        }

                        // The VTO app opens only while inProgress is true. That flag is a field,
                        // so a value set earlier also allows the launch.
                        if (inProgress) {
                            openVtoApp(VTOApp, cart_count);
                        }
                    } else {
                        // Without the VTO package installed, the in-app VTO fragment opens instead
                        // with the same cart count.
                        openVtoFragment(cart_count);
                    }
                }
            });
        }
    }

    public String formatTimeRemaining(Date now, Date targetTime) {
        long diff = targetTime.getTime() - now.getTime();

        // Worked example: a difference of 95,415,000 ms splits into 1 day, 2 hours, 30 minutes and
        // 15 seconds. The days fold into totalHours, so the result is "Order in the next 26 hours
        // 30 minutes " with a trailing space. Seconds are dropped from the text.
        long days = diff / (24 * 60 * 60 * 1000);
        diff = diff % (24 * 60 * 60 * 1000);

        long hours = diff / (60 * 60 * 1000);
        diff = diff % (60 * 60 * 1000);

        long minutes = diff / (60 * 1000);
        diff = diff % (60 * 1000);

        long seconds = diff / 1000;

        System.out.printf("%d days, %d hours, %d minutes, %d seconds%n", days, hours, minutes, seconds);

        long totalHours = days * 24 + hours;

        // A past target gives a negative difference, and Java's remainder keeps that sign, so
        // every part is zero or less and this returns "". A target under one minute away also
        // returns "".
        if (days <= 0 && totalHours <= 0 && minutes <= 0) {
            return "";
        }
        return "Order in the next "
                + (totalHours > 0 ? (totalHours + (totalHours > 1 ? " hours " : " hour ")) : "")
                + (minutes > 0 ? (minutes + (minutes > 1 ? " minutes " : " minute ")) : "");
    }

    public void setupWishlistIcons() {
        if (null != productDetail) {
            wishlistButton.setContentDescription(productDetail.sku);
            backIcon.setContentDescription(productDetail.sku);

            // When the config is enabled for orig_sku, the back icon shows in place of the
            // wishlist button.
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
                        // The back icon stays disabled during the scale animation, and the
                        // wishlist add follows it.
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
                        // Tapping the back icon swaps it for the share icon, pulses that icon with
                        // a 400 ms bounce, and retries the pincode load.
                        shareIcon.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.Pulse).interpolate(new BounceInterpolator()).h(400L).playOn(shareIcon);
                        YoYo.with(Techniques.Pulse).interpolate(new BounceInterpolator()).h(400L).playOn(shareIcon);

                        retryPincodeLoad();
                    }
                });
            }
        }
    }

    public void setupCertifications() {
        // A null or empty certificate list hides the whole certification section.
        if (null != productDetail.certificate && productDetail.certificate.size() > 0) {
            certificationLayout.setVisibility(View.VISIBLE);
            final CertificationAdapter adapter = new CertificationAdapter(activity, productDetail.certificate, this, activeCertificateIndex);
            certificationRecycler.setAdapter(adapter);
            recyclerScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Selection is reapplied on scroll only once a certificate is active. -1 means
                    // none is active.
                    if (activeCertificateIndex != -1) {
                        adapter.updateSelection(certificateIndex);
                    }
                }
            };
            // setOnScrollListener replaces any scroll listener set earlier on this RecyclerView.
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
        // The pincode result is applied before the store search is reset.
        onPincodeLoaded(pincodeFeaturesModel);
        resetStoreSearch();
    }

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
                        // The activity intent stays the same while this method can run again, so
                        // deepLinkHandled makes the VTO action fire at most once for this fragment
                        // instance.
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
        // The saved pincode fills the field only when it is empty, so a typed value is kept. The
        // try-at-home cart fetch still uses the saved pincode.
        if (!AppUtils.hasText(pincodeEditText)) {
            pincodeEditText.setText(pincode);
        }
        fillSavedPincode();
        onPincodeSubmit();
        fetchTahCart(pincode);
        resetStoreSearch();
    }
}
