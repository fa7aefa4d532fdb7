package com.symelix.android.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.symelix.android.R;
import com.symelix.android.Interface.DismissListener;
import com.symelix.android.Interface.ActionListener;
import com.symelix.android.Interface.BackPressListener;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.Interface.RetryListener;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppDatabaseHelper;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.LocationUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.Utils.TabLayoutPagerBinder;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.adapter.BuyOptionsAdapter;
import com.symelix.android.adapter.CertificationAdapter;
import com.symelix.android.adapter.FullScreenImageAdapter;
import com.symelix.android.adapter.ReadyToShipAdapter;
import com.symelix.android.adapter.StoreAdapter;
import com.symelix.android.adapter.TncPagerAdapter;
import com.symelix.android.custom_components.pagerSlidingTabStrip.PagerSlidingTabStrip;
import com.symelix.android.DialogFragments.ChangePincodeDialogFragment;
import com.symelix.android.Events.MessageEvent;
import com.symelix.android.models.ProductDetailModel.DynamicInventoryTnCModel;
import com.symelix.android.models.ProductDetailModel.DynamicInventoryTnCTermsModel;
import com.symelix.android.models.ProductDetailModel.FooterBannerModel;
import com.symelix.android.models.ProductDetailModel.PincodeFeaturesModel;
import com.symelix.android.models.ProductDetailModel.ProductDetailModel;
import com.symelix.android.models.ProductDetailModel.SimilarProductModel;
import com.symelix.android.models.ProductDetailModel.TestimonialModel;
import com.symelix.android.models.StoreLocatorModel.StoreMapModel;
import com.symelix.android.models.TryAtHomeModel.TAHStatus;
import com.symelix.android.mvvm.emi.model.EmiOption;
import com.symelix.android.mvvm.product.customize.view.ProductCustomizeFragment;
import com.symelix.android.mvvm.product.store.model.ProductInfo;
import com.symelix.android.mvvm.product.store.model.VariantsModel;
import com.symelix.android.mvvm.product.store.view.fragment.StorePdtVariantsFragment;
import com.symelix.android.mvvm.reviewsratings.view.ReviewActionListener;
import com.symelix.android.mvvm.reviewsratings.view.WriteReviewListener;
import com.symelix.android.mvvm.storepickup.view.fragments.EnterPincodeFragment;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.symelix.android.mvvm.util.repos.AnalyticsTracker;
import com.symelix.android.mvvm.wishlist.view.fragment.WishlistFragment;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class ProductDetailFragment extends BaseFragment implements CertificationAdapter.CertificationListener,
        RetryListener, FullScreenImageAdapter.FullScreenImageListener, ReadyToShipAdapter.ReadyToShipSelectionListener, DismissListener, ChangePincodeDialogFragment.PincodeListener, BackPressListener, ViewTreeObserver.OnGlobalLayoutListener, EnterPincodeFragment.EnterPincodeCallback, BuyOptionsAdapter.BuyOptionListener, StoreAdapter.StoreActionListener, LocationUtils.LocationListener2, WriteReviewListener, ReviewActionListener {

    View dimOverlay;
    AppCompatImageView backIcon;
    LinearLayout deliveryInfoLayout;
    LinearLayout pincodeSection;
    LinearLayout footerBannerLayout;
    RecyclerView recyclerView;
    RelativeLayout certificatePopupLayout;
    NestedScrollView scrollView;
    LinearLayout similarProductsLayout;
    private TextView brandText;
    private TextView deliveryDateText;
    ImageView shareIcon;
    LinearLayout bottomLayout2;
    TextView certificateDescText;
    TextView certificateTitle;
    ImageView zoomImage;
    TextView footerTitleText;
    TextView imageNoteText;
    TextView deliveryText2;
    TextView offerText;
    TextView priceText;
    private LinearLayout discountLayout;

    LinearLayout detailsLayout;
    TextView pincodeText;

    HashMap<String, String> analyticsStrings;

    AppDatabaseHelper sessionManager;
    HashMap<String, String> engraveOptions;
    HashMap<String, Object> analyticsParams;
    HashMap<String, Integer> analyticsIntParams;
    HashMap<String, ArrayList<String>> analyticsListParams;
    HashMap<String, ArrayList<Integer>> analyticsIntListParams;
    private AnalyticsTracker analyticsRepository;
    String productKey;
    SharedPreferences preferences;

    ProductDetailModel productDetail;

    int screenWidth;
    int index;
    boolean autoScroll = false;

    androidx.appcompat.app.d activity;
    ProductDetailFragment fragment;
    Bundle fragmentArgs;

    Bundle arguments;

    Boolean fromSearch;
    boolean isDetailsExpanded = false;
    private ApiRequests.ResponseCallback onSkuCallback;
    private ApiRequests.ResponseCallback onInventoryCallback;
    private ApiRequests.ResponseCallback onPriceCallback;
    private ApiRequests.ResponseCallback onTahCallback;
    private ApiRequests.ResponseCallback onReviewCallback;

    private boolean addingToCart;
    /**
     * -1 means no certificate has been activated yet.
     */
    private int activeCertificateIndex = -1;
    private int certificateIndex = -1;
    private int selectedPosition = -1;
    Boolean tahAvailable;
    Boolean tahAtLocation;

    String estimatedDeliveryDate;
    String shippingDay;
    String sellerName;
    private ImageView arrowIcon;

    String emiType = "";
    private RelativeLayout mainLayout;
    private RelativeLayout overlayBackground;
    private FrameLayout overlayFrame;
    private int pivotX;
    private int pivotY;
    private float scaleX, heightRatio;
    ArrayList<StoreMapModel> storeMapList = new ArrayList<>();
    private double userLatitude;
    private String autoLocatedPincode;

    private EditText pincodeEditText2;


    public void loadSimilarProducts() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            onTahCallback = new ApiRequests.ResponseCallback<SimilarProductModel>() {

                @Override
                public void onError(retrofit2.t response, retrofit2.b callRetrofit) {
                    if (similarProductsLayout != null) {
                        similarProductsLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onSuccess(retrofit2.t<SimilarProductModel> result) {
                    // The response can arrive after the fragment is gone. Skipping the update then
                    // avoids touching detached views.
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                    SimilarProductModel responseModel = result.a();
                    showSimilarProducts(responseModel);
                }

                @Override
                public void onFailure(Throwable t) {

                }
            };
            ApiRequests.fetchSimilarProducts(onTahCallback, productDetail.base_sku, activity);
        } else {
            // While offline, the prompt's refresh simply calls this method again, so the check
            // repeats until the network is back.
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    loadSimilarProducts();
                }
            });
        }
    }

    public void openVtoApp(Intent action, int cartCount) {
        // The data URI carries the sku, the try-on path, the last product index and the cart
        // count. The options bundle and emiType travel as extras. emiType holds the listing screen
        // title set in restoreArguments and defaults to "".
        action.setData(Uri.parse("jewelvto://vtoapp.example/openpagewithsku/" + "?sku=" + productKey + "&vto_path=" + productDetail.vto_path + "&vto_open=true" + "&lastIndex=" + index + "&RetailAppCartCount=" + cartCount));
        action.putExtra("options_bundle", fragmentArgs);
        action.putExtra("screen_title", emiType);
        startActivity(action);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void showTermsDialog(final androidx.appcompat.app.d mContext, final DynamicInventoryTnCModel dynamicInventoryTnCModel) {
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
            // Screens with density 2.0 or more, and all tablets, get the TabLayout header.
            // Lower-density phones get the sliding tab strip with a narrower side margin.
            if ((metrics.density >= 2.0f) || (AppUtils.isTablet(mContext))) {
                promotionView.findViewById(R.id.pager_title).setVisibility(View.GONE);
                TabLayout tabLayout = promotionView.findViewById(R.id.tabs);
                tabLayout.setVisibility(View.VISIBLE);
                tabLayout.setupWithViewPager(tncPager);
                TabLayoutPagerBinder binder = new TabLayoutPagerBinder(tabLayout, tncPager);
                binder.bind(true);
            } else {
                halfDimension = AppUtils.dpToPx(mContext, 35);
                PagerSlidingTabStrip pagerTabStrip = promotionView.findViewById(R.id.pager_title);
                pagerTabStrip.setDividerColor(Color.TRANSPARENT);
                pagerTabStrip.setShouldExpand(true);
                pagerTabStrip.setTabPaddingLeftRight(0);
                pagerTabStrip.setTextColor(Color.parseColor("#434343"));
                pagerTabStrip.setTextSize(AppUtils.dpToPx(mContext, 16));
                // Gives every tab view already in the strip weight 1, so the tabs share the strip
                // width equally instead of wrapping their text.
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
            // The dialog width is the visible window frame less the margin picked above: 50dp on
            // dense screens or tablets, 35dp otherwise. For example, 1080px at density 3 gives
            // 1080 - 150 = 930px. The height is the full display height less 100dp.
            int width = windowRect.width() - halfDimension;
            int height = displayMetrics.heightPixels - AppUtils.dpToPx(mContext, 100);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(promotionView);
            dialog.getWindow().setLayout(width, height);
            dialog.show();
        }
    }

    @com.squareup.otto.h
    public void OnCartCreated(MessageEvent messageEvent) {
        if (AppUtils.isFragmentUnavailable(activity, fragment)) {
            return;
        }
        try {
            // The cart id is saved before the extras are checked, so an event without extras still
            // updates it.
            UserPreferences.Companion.peekInstance().setCartId(messageEvent.text);
            Bundle bundle = messageEvent.extras;
            if (bundle != null) {
                // engraveOptions is replaced from the event before addToCart, so the cart call
                // sees the options carried with this event. A wrong type in the bundle throws and
                // ends up in the catch below.
                engraveOptions = (HashMap<String, String>) bundle.getSerializable("engraveOptions");
                addToCart(messageEvent.text, messageEvent.extras.getString("sku"));
            }
        } catch (Exception e) {
            // Failures are logged and swallowed, so the event sender never sees them.
            AppUtils.logException(e);
        }
    }


    public void loadTestimonials() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            onReviewCallback = new ApiRequests.ResponseCallback<TestimonialModel>() {

                @Override
                public void onError(retrofit2.t response, retrofit2.b callRetrofit) {

                }

                @Override
                public void onSuccess(retrofit2.t<TestimonialModel> result) {
                    if (AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                    TestimonialModel responseModel = result.a();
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


    public void openWishlist() {
        // The wishlist event is tracked before the fragment is replaced.
        trackPageView();
        Fragment wishlistFragment = new WishlistFragment();
        AppUtils.replaceFragmentNoBack(activity, R.id.container, wishlistFragment, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null);
    }

    public void showEmiOptions() {
        ArrayList<EmiOption> emiOptions = productDetail.getEmiOptions();
        // Old rows are cleared first so repeated calls do not stack duplicate EMI rows. A null
        // list hides the layout. An empty list leaves it visible with no rows.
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

    public void showFooterBanner() {
        // The footer banner is shown only when it has a non-null, non-empty image URL.
        if (productDetail.footer_image != null && productDetail.footer_image.url != null && !productDetail.footer_image.url.equalsIgnoreCase("")) {
            FooterBannerModel banner = productDetail.footer_image;
            footerBannerLayout.setVisibility(View.VISIBLE);
            // Scales the banner's own aspect ratio to the screen width less 20dp. For example, a
            // 600x300 banner on a 1080px screen at density 3 gives (300/600) * (1080 - 60) =
            // 510px. The float casts keep the ratio from truncating to 0 or 1.
            int height = (int) (((float) banner.height / (float) banner.width) * (screenWidth - AppUtils.dpToPx(activity, 20)));
            footerTitleText.setText(productDetail.footer_image.title);
            footerTitleText.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            // The extra 100px is added on top of the scaled banner height, so the view is always
            // taller than the image itself.
            LinearLayout.LayoutParams zoomImageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height + 100);
            zoomImage.setLayoutParams(zoomImageParams);
            zoomImage.requestLayout();
            AppUtils.loadImage(zoomImage, productDetail.footer_image.url, false);

        } else {
            footerBannerLayout.setVisibility(View.GONE);
        }
    }

    public void showImageNote() {
        // Only the null case changes visibility. A non-null note keeps whatever visibility the
        // view already has.
        if (productDetail.image_note != null) {
            imageNoteText.setText(productDetail.image_note);

        } else {
            imageNoteText.setVisibility(View.GONE);
        }
    }

    public void onPincodeLoaded(PincodeFeaturesModel pincodeModel) {
        // Replaces the store list with the model's list as given, including null.
        storeMapList = pincodeModel.stock_locations_mobile;
        dimOverlay.setVisibility(View.GONE);
        setupPincodeDelivery(pincodeModel);
        TAHStatus tah_status = pincodeModel.tah_status;
        // The try-at-home flags are only overwritten when the response carries a status. Otherwise
        // the previous values stay.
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
        // estimatedDeliveryDate is stored before updateDeliveryDate runs.
        if (pincodeModel.edd != null) {
            this.estimatedDeliveryDate = pincodeModel.edd;
            updateDeliveryDate(pincodeModel.fast_delivery_timer);
        }
        if (pincodeModel.shipping_day != null) {
            this.shippingDay = pincodeModel.shipping_day;

        }
        showPincodeFeatures(pincodeModel.pincode_mobile_features);
        // "0" is the default meaning no saved pincode. Both "0" and a blank value count as no
        // pincode.
        String savedPincode = preferences.getString("pincode", "0");

        if (!savedPincode.equalsIgnoreCase("0") && AppUtils.isNotBlank(savedPincode)) {
            pincodeText.setText(savedPincode);
            pincodeEditText2.setText(savedPincode);
            showPlaceholder();
        } else {
            // With no saved pincode, the pincode entry section is shown only for the English
            // locale, and the delivery info stays hidden.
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
        // Copies the shared analytics maps so the per-click position and thumbnail type do not
        // stick to later events.
        HashMap<String, String> params = new HashMap<>(analyticsStrings);
        HashMap<String, Integer> ints = new HashMap<>(analyticsIntParams);
        ints.put("PDP_Position", position);
        params.put("PDP_ThumbnailType", "Video");
        AppUtils.trackEventNoExtras(activity, "PDP_ClickVideoThumbnail", params, ints, analyticsListParams, analyticsIntListParams);
    }

    @Override
    public void onSelectionChanged(int index) {
        // The index is checked against the list size and for a null entry before use. The popup is
        // still shown when the check fails, and then it keeps whatever text it held before.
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
        // A repeated click on the certificate that is already active reopens its detail without
        // the scale animation. activeCertificateIndex starts at -1, so the first click always
        // animates.
        if (activeCertificateIndex == alignVertical) {

            // Clicked again on the same selected item -> reopen popup
            showCertificateDetail(alignHorizontal, alignVertical);

        } else {
            activeCertificateIndex = alignVertical;
            // Grows the popup from nothing, with the pivot at the clicked x pixel and the popup's
            // top edge. setFillAfter keeps the final full scale after the animation ends.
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

    public void restoreArguments(Bundle bundle) {
        if (bundle != null) {
            fromSearch = bundle.getBoolean("isFromSearch", false);
            // productKey is recorded as recently viewed with the current time in milliseconds as a
            // string. sessionManager must be set before this runs.
            productKey = bundle.getString("productSku");
            if (activity instanceof CLBaseActivity) {
                ((CLBaseActivity) activity).setMasterSku(productKey);
            }
            sessionManager.addRecentlyViewed(productKey, Calendar.getInstance().getTimeInMillis() + "");
            index = bundle.getInt("lastProductIndex");
            sellerName = bundle.getString("actionDoneinVTOApp");
            // arguments is always overwritten, even with null. fragmentArgs below is only replaced
            // when an options bundle is present, so it keeps its earlier value otherwise.
            arguments = bundle.getBundle("options");
            engraveOptions = (HashMap<String, String>) bundle.getSerializable("engraveoptions");
            if (bundle.getBundle("options") != null) {
                fragmentArgs = bundle.getBundle("options");
            }
            if (bundle.getString("listing_page_screen_title") != null) {
                emiType = bundle.getString("listing_page_screen_title");
            }


            // The presence of "customized" enables auto-scroll. The send-request step runs only
            // when isToCheckEngrave is also true.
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

    public void showOfferText() {
        if (productDetail.offer_text != null) {

            offerText.setVisibility(View.VISIBLE);
            offerText.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            offerText.setText(productDetail.offer_text);
        } else {
            offerText.setVisibility(View.GONE);
        }
    }

    public void collapseOverlay(boolean openSizeGuide, ActionListener onAnimationDone) {
        // Shrinks the overlay from full size to scaleX by heightRatio around the stored pivot
        // point. These fields must be set before this runs.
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
                // The customize fragment is hidden even when the activity is no longer alive. The
                // view updates, the callback and the size guide run only while it is alive.
                hideCustomizeFragment();
                if (AppUtils.isActivityAlive(activity)) {
                    updateActivityTitle();
                    overlayFrame.setVisibility(View.GONE);
                    mainLayout.setVisibility(View.GONE);
                    overlayBackground.setVisibility(View.GONE);
                    // The caller's callback runs before the size guide is opened.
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
        // The variant click is tracked before the productDetail check, so it is recorded even when
        // nothing opens.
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

    public void hideCustomizeFragment() {
        // The overlay is hidden and the FAB visibility updated before the customize fragment
        // lookup. Only that lookup finding a fragment leads to the back-stack call.
        overlayFrame.setVisibility(View.GONE);
        ((CLBaseActivity) activity).updateFabVisibility(false);
        if (getActivity() != null) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            if (fm != null) {
                Fragment customizeFragment = fm.j0(ProductCustomizeFragment.class.getSimpleName());
                if (customizeFragment != null) {

                    fm.e1();
                }
            }
        }

    }

    @Override
    public void onPincodeEntered(String pinCode) {
        pincodeEditText2.setText(pinCode);
        this.autoLocatedPincode = pinCode;
        if (!AppUtils.isNotBlank(estimatedDeliveryDate) && AppUtils.isNotBlank(productDetail.shipping_day)) {
            String shippingDay = productDetail.shipping_day;
        }
    }

    public void addToWishlistById(String storeVariant) {
        com.daimajia.androidanimations.library.b animationType = com.daimajia.androidanimations.library.b.Pulse;
        com.daimajia.androidanimations.library.c.c(animationType).i(new BounceInterpolator()).h(400).j(backIcon);
        com.daimajia.androidanimations.library.c.c(animationType).i(new BounceInterpolator()).g(400).j(backIcon);
        String userId = UserPreferences.Companion.peekInstance().getAuthToken();
        // The item is added to the wishlist only when the config check on orig_sku returns false.
        // The animations above run in either case.
        if (!isConfigEnabled(productDetail.orig_sku)) {
            addToWishlist(productDetail.orig_sku, userId, storeVariant, productDetail.currency, productDetail.final_price_number);
        }
    }


    public void trackPageView() {
        HashMap<String, String> stringHashMap = new HashMap<>();
        // Nothing is tracked once the activity is gone.
        if (!AppUtils.isActivityAlive(activity)) {
            return;
        }

        activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        // "NA" is the stored placeholder for an unknown email, and an auth token of "0" marks a
        // guest user.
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

        // Tablets report platformAndroid and phones report platformName.
        if (AppUtils.isTablet(activity)) {
            stringHashMap.put("SW_Platform", AppConstants.UserType.platformAndroid);
        } else {
            stringHashMap.put("SW_Platform", AppConstants.UserType.platformName);
        }
        stringHashMap.put("SW_Current page", "PDPage");

        AppUtils.trackEventNoExtras(activity, AppConstants.AnalyticsEvents.swClickWishlist, stringHashMap, null, null, null);
    }

}
