package com.symelix.android.Fragments;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.symelix.android.R;
import com.symelix.android.DialogFragments.ChangePincodeDialogFragment;
import com.symelix.android.Events.SearchEvent;
import com.symelix.android.Interface.BackPressListener;
import com.symelix.android.Interface.DismissListener;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.Interface.RetryListener;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.CardPageTransformer;
import com.symelix.android.Utils.LocationUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.activity.ShoppingCartActivity;
import com.symelix.android.adapter.BuyOptionsAdapter;
import com.symelix.android.adapter.CertificationAdapter;
import com.symelix.android.adapter.FullScreenImageAdapter;
import com.symelix.android.adapter.ProductDetailsHeaderAdapter;
import com.symelix.android.adapter.ReadyToShipAdapter;
import com.symelix.android.adapter.StoreAdapter;
import com.symelix.android.adapter.TagsAdapter;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.ConversionEvent;
import com.symelix.android.models.ProductDetailModel.Images;
import com.symelix.android.models.ProductDetailModel.ProductDetailModel;
import com.symelix.android.models.ProductDetailModel.ProductDetails;
import com.symelix.android.mvvm.product.store.model.StoreInfo;
import com.symelix.android.mvvm.reviewsratings.view.ReviewActionListener;
import com.symelix.android.mvvm.reviewsratings.view.WriteReviewListener;
import com.symelix.android.mvvm.storepickup.view.fragments.EnterPincodeFragment;
import com.symelix.android.mvvm.util.ExtensionsKt;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.symelix.android.mvvm.util.repos.AnalyticsRepository;
import com.facebook.appevents.AppEventsLogger;
import com.squareup.otto.Subscribe;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProductDetailFragment extends BaseFragment implements CertificationAdapter.CertificationListener, RetryListener, FullScreenImageAdapter.FullScreenImageListener,
        ReadyToShipAdapter.ReadyToShipSelectionListener, DismissListener, ChangePincodeDialogFragment.PincodeListener,
        BackPressListener, ViewTreeObserver.OnGlobalLayoutListener, EnterPincodeFragment.EnterPincodeCallback, BuyOptionsAdapter.BuyOptionListener, StoreAdapter.StoreActionListener, LocationUtils.LocationListener2, WriteReviewListener, ReviewActionListener
{

    public static boolean customizePageOpen = false;
    TextView productNameText;
    LinearLayout viewRtsSection;
    String displayText;
    LinearLayout llStones;
    LinearLayout llExpand;
    private ChangePincodeDialogFragment dialogFragment;
    private AnalyticsRepository analyticsRepository;
    LinearLayout llDetailSections;
    AppCompatActivity activity;
    LinearLayout llColors;
    String productKey;
    ViewPager carousel;
    private View middleDivider;
    private ApiRequests.ResponseCallback addToCartCallback;
    ProductDetailModel productDetailModel;
    NestedScrollView scrollView;
    View viewTranslucent;
    private FrameLayout overlayFrame;
    EditText queryEditText;
    SharedPreferences mPrefs;
    private EditText pincodeEditText;
    HashMap<String, String> engraveOptions;
    TextView descriptionText;
    TextView rtsText;
    private ApiRequests.ResponseCallback pincodeCallback;
    TextView addToCartButton;
    RecyclerView rtsList;
    TextView addToCartButton2;
    private TextView mrpTaxView;
    RecyclerView detailSectionsList;
    ProductDetailFragment fragment;
    RecyclerView recyclerViewColor;
    PopupWindow pincodePopup;
    LinearLayout buyNowLayout;
    LinearLayout pincodeSection;
    ImageView wishlistIcon;
    LinearLayout llBottomLayout;
    TextView deliveryText1;
    ProductDetailsHeaderAdapter detailHeaderAdapter;
    ImageView shareIcon;
    TextView rtsDescription;
    TextView deliveryText2;
    AppCompatImageView wishlistButton;
    HashMap<String, String> stringAnalyticsParams;
    TextView cartBadge;
    HashMap<String, ArrayList<String>> listAnalyticsParams;
    TextView discountText;
    HashMap<String, Integer> integerAnalyticsParams;
    private boolean addingToCart;
    HashMap<String, ArrayList<Integer>> integerListAnalyticsParams;
    private boolean clickDebounce;
    TextView descriptionSectionName;
    TextView carbonText;
    TextView heightText;
    TextView priceText;
    private FullScreenImageAdapter fullScreenImageAdapter;
    TextView finalPriceText;
    TextView customizeButton;
    boolean inProgress = false;
    boolean autoScroll = false;
    boolean isDetailsExpanded = false;
    private int certificateIndex = -1;
    private int selectedPosition = -1;
    Boolean firstVisit;
    Boolean wishlistAvailable;
    HashMap<String, Object> commonAnalyticsParams;
    private double userLatitude;


    /**
     * Shows only the final price when it matches the list price, case-insensitively. When they
     * differ, the list price is shown struck through beside it. With no final price, both price
     * views are hidden.
     */
    public void updatePriceViews() {
        if (productDetailModel.final_price != null) {
            if (productDetailModel.price != null) {
                finalPriceText.setContentDescription(productDetailModel.sku);
                priceText.setContentDescription(productDetailModel.sku);
                if (finalPriceText != null) {
                    finalPriceText.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                }
                // The prices are compared as display strings, so any difference in formatting
                // counts as a discount.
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
        // A missing model or name hides the name and blanks the toolbar title. The hosting
        // activity is assumed to be a CLBaseActivity in both branches.
        if (productDetailModel == null || productDetailModel.name == null
        ) {
            productNameText.setVisibility(View.GONE);
            ((CLBaseActivity) activity).setToolbarTitle("");
        } else {
            if (productNameText != null) {
                productNameText.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                productNameText.setVisibility(View.VISIBLE);
                productNameText.setText(productDetailModel.name);
                ((CLBaseActivity) activity).setToolbarTitle(productDetailModel.name);
            }
        }
    }

    @Override
    public void onLocationClicked(String address, String storeName) {
        // A fresh map is used for each call so that the per-store key never lands in the shared
        // commonAnalyticsParams.
        HashMap<String, Object> analyticsParams = new HashMap<>();
        analyticsParams.putAll(commonAnalyticsParams);
        analyticsParams.put("PDP_Store", storeName);
        analyticsRepository.trackViewStoreMap("PDP", analyticsParams);
        AppUtils.openMaps(getActivity(), address);
    }

    public void updateDescription() {
        // Null and empty descriptions are treated alike and hide the view.
        if (productDetailModel.description == null ||
                productDetailModel.description.equalsIgnoreCase("")) {
            descriptionText.setVisibility(View.GONE);
        } else {
            descriptionText.setVisibility(View.VISIBLE);
            descriptionText.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
            descriptionText.setText(productDetailModel.description);
        }
    }

    public void addToCart(String cartId, String sku) {
        // Defaults to an empty map, so the request always carries engraving options even when none
        // were chosen.
        if (engraveOptions == null) {
            engraveOptions = new HashMap<>();
        }
        addToCartCallback = new ApiRequests.ResponseCallback() {
            @Override
            public void onFailure(Throwable throwable) {
                // Each callback stops early once the fragment is detached, because the views and
                // activity it touches may be gone.
                if (AppUtils.isFragmentDetached(activity, fragment)) {
                    return;
                }
                if (loadingView != null && AppUtils.isActivityAlive(activity)) {
                    AppUtils.hideLoading(loadingView);
                }
                // Clears the in-flight flag so that buyNow accepts the next tap.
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
                String message = AppUtils.getErrorMessage(activity, response.d(), response.code());
                Context context = getContext();
                String url = call.d().k().toString();
                Boolean flag = Boolean.TRUE;
                AppUtils.logApiError("", response.code(), context, message, "Pd", url, flag, flag, sku);
                // On a 424 the stored cart id is reset to "0", so the next buyNow creates a new
                // cart instead of reusing this one.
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
                // A showing pincode prompt marks "firstvisit" as true before it is dismissed.
                // onBackPressed stores false for the same key.
                if (pincodePopup != null) {
                    AppUtils.saveBooleanPref(activity, "firstvisit", true);
                    dismissPopups();
                }
                refreshCartBadge();
                refreshCartState();
                addToCartButton.setEnabled(true);
                addToCartButton2.setEnabled(true);
                // After a successful add the cart screen opens with "CL" as its entry source.
                Intent intent = new Intent(activity, ShoppingCartActivity.class);
                intent.putExtra("cartEntrySource", "CL");
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                addingToCart = false;
                AppUtils.showToast(activity.getString(R.string.product_added), activity);
            }
        };
        if (NetworkUtils.isNetworkAvailable(activity)) {
            ApiRequests.addToCart(addToCartCallback, cartId, sku, engraveOptions, AppUtils.getUserToken(getContext()));
        } else {
            // Retrying calls this method again with the same cart id and sku once the user asks to
            // refresh.
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    addToCart(cartId, sku);
                }
            });
        }
    }

    public void setupDetailSections() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        detailSectionsList.setLayoutManager(layoutManager);
        // Both a null list and an empty list hide the whole details block. The layout manager is
        // set either way.
        ArrayList<ProductDetails> detailSections = productDetailModel.detail_sections;
        if (detailSections != null && detailSections.size() > 0) {
            llDetailSections.setVisibility(View.VISIBLE);
            detailHeaderAdapter = new ProductDetailsHeaderAdapter(activity, productDetailModel.detail_sections, isDetailsExpanded);
            detailSectionsList.setAdapter(detailHeaderAdapter);
        } else {
            llDetailSections.setVisibility(View.GONE);
        }
    }

    public void setupCarousel() {
        fullScreenImageAdapter = new FullScreenImageAdapter(activity, productDetailModel.images,
                productDetailModel.name, productDetailModel.sku, productDetailModel.final_price_number, true, this);
        carousel.setAdapter(fullScreenImageAdapter);
        // The carousel is square minus pd_image_animation_height. For example, a width of 1080 px
        // and a dimen of 200 px give 1080 x 880.
        int width = AppConstants.deviceWidth;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
                (int) (width - activity.getResources().getDimension(R.dimen.pd_image_animation_height)));
        carousel.setLayoutParams(params);
        carousel.requestLayout();
        // With clip-to-padding off, the neighbouring pages stay visible inside the side padding.
        carousel.setClipToPadding(false);
        // each page takes 70% of the screen width, the rest is split between side padding and margins
        int pageWidth = (int) (AppUtils.getScreenWidth(activity) * 0.7);
        int pageMargin;
        if (AppUtils.isTablet(activity)) {
            pageMargin = AppUtils.dpToPx(activity, 1.0F);
        } else {
            pageMargin = AppUtils.dpToPx(activity, 12.0F);
        }
        // The padding centres one page and its two margins. For example, a 1080 px screen with a
        // 756 px page and 36 px margins gives (1080 - 828) / 2 = 126 px per side.
        int sidePadding = (AppUtils.getScreenWidth(activity) - (pageWidth + pageMargin * 2)) / 2;
        carousel.setPadding(sidePadding, 0, sidePadding, 0);
        carousel.setPageMargin(pageMargin);
        carousel.setPageTransformer(true, new CardPageTransformer(activity));
        setupCarouselIndicator();
        carousel.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The shared analytics maps are copied so that per-page keys do not build up
                // across swipes.
                HashMap<String, String> strings = new HashMap<>(stringAnalyticsParams);
                HashMap<String, Integer> ints = new HashMap<>(integerAnalyticsParams);
                String eventName;
                if (productDetailModel != null) {
                    ArrayList<Images> images = productDetailModel.images;
                    // Guards against a position beyond the image list or a null entry. In that
                    // case eventName stays "".
                    if (images != null && images.size() > position && productDetailModel.images.get(position) != null) {
                        ints.put("PDP_Position", position);
                        // Only a label equal to "video", ignoring case, counts as a video
                        // thumbnail. Everything else is reported as an image.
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
                AppUtils.trackAnalyticsEvent(activity, eventName, strings, ints, listAnalyticsParams, integerListAnalyticsParams);
                // A video thumbnail sends a second, play event with the same parameters.
                if (eventName.equalsIgnoreCase("PDP_ViewVideoThumbnail")) {
                    AppUtils.trackAnalyticsEvent(activity, "PDP_PlayVideoThumbnail", strings, ints, listAnalyticsParams, integerListAnalyticsParams);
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
        analyticsParams.putAll(commonAnalyticsParams);
        analyticsParams.put("PDP_Store", storeName);
        analyticsRepository.trackStorePhoneClick("PDP", analyticsParams);
        AppUtils.dialNumber(getActivity(), phoneNo);

    }


    // wishlist button
    public void addToWishlist3() {
        AppUtils.trackAnalyticsEvent(activity, AppConstants.AnalyticsEvents.pdpAddToWishlist, stringAnalyticsParams, integerAnalyticsParams, listAnalyticsParams, integerListAnalyticsParams);
        if (NetworkUtils.isNetworkAvailable(activity))
        {
            // An empty stored wishlistId takes the path without an id. Otherwise the item is added
            // to the stored wishlist.
            if (mPrefs.getString("wishlistId", "").equalsIgnoreCase(""))
            {
                // The button is disabled before each request to block repeated taps.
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
            // The retry re-enters this method, so the wishlist analytics event is tracked again on
            // every retry.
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

    public void setupRtsSection() {
        if (productDetailModel.rts_section != null) {
            viewRtsSection.setVisibility(View.VISIBLE);
            rtsText.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            rtsText.setText(productDetailModel.rts_section.heading);
            rtsDescription.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
            rtsDescription.setText(productDetailModel.rts_section.description);
            // Viewing the base sku clears the selection, so no ready-to-ship option starts out
            // selected.
            if(productKey != null && productKey.equalsIgnoreCase(productDetailModel.base_sku))
            {
                productDetailModel.rts_section.selected = "";
            }
            ReadyToShipAdapter rtsAdapter = new ReadyToShipAdapter(activity, productDetailModel.rts_section, productDetailModel.base_sku, this);
            rtsList.setAdapter(rtsAdapter);
            if (productDetailModel.rts_section.options != null) {
                // Only the first option whose id matches the selection is used, because of the
                // break.
                for (int i = 0; i < productDetailModel.rts_section.options.size(); i++) {
                    if (productDetailModel.rts_section.options.get(i).id != null &&
                            productDetailModel.rts_section.options.get(i).id.equalsIgnoreCase(productDetailModel.rts_section.selected)) {
                        final int position = i;
                        // The call on rtsList runs 500 ms after the adapter is set. The null check
                        // covers the list being cleared in the meantime.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (rtsList != null)
                                    rtsList.v1(position);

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
        if (viewTranslucent != null) viewTranslucent.setVisibility(View.GONE);
    }

    /**
     * A NameNotFoundException is the only outcome mapped to false.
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
        // A null or empty store phone number shows a toast and sends no message or analytics.
        if (store.getPhoneNo() == null || store.getPhoneNo().isEmpty()) {
            ExtensionsKt.showFragmentToast(this,
                    getResources().getString(R.string.alert_not_valid_phone) );
        } else {
            // first link in the share text
            String urlString = "";
            // The share text is split on single spaces and the first token containing "http" is
            // used. If there is none, urlString stays "".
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
        // Blocks a second add while one is in flight. The flag is cleared by the callbacks, by the
        // create-cart path and when the activity is not alive.
        if (addingToCart) {
            AppUtils.hideLoading(loadingView);
            return;
        }
        addingToCart = true;
        // This local activity shadows the field for the rest of the method.
        final FragmentActivity activity = getActivity();
        if (AppUtils.isActivityAlive(activity)) {
            mPrefs = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
            AppEventsLogger iAppEventLogger = AppEventsLogger.newLogger(activity.getApplicationContext());
            Bundle bundle2 = new Bundle();
            bundle2.putString("fb_description", productDetailModel.name);
            bundle2.putString("fb_content_id", productDetailModel.sku);
            bundle2.putString("fb_content_type", "product");
            bundle2.putString("fb_currency", productDetailModel.currency);
            iAppEventLogger.logEvent("fb_mobile_add_to_cart", productDetailModel.final_price_number, bundle2);
            Map<String, String> dimensions = new HashMap<String, String>();
            dimensions.put("Product Name", productDetailModel.name);
            dimensions.put("sku", productKey);
            dimensions.put("price", productDetailModel.final_price);
            AppUtils.trackConversion(activity, ConversionEvent.ADD_TO_CART,
                    dimensions.get("price"));
            AppUtils.trackGaEvent(activity, "Product Details",
                    "Buy Now",
                    productDetailModel.name + " " + productKey + " " + productDetailModel.final_price);
            AnalyticsTracker.trackAddToCart(String.valueOf(productDetailModel.final_price_number), productKey, productDetailModel.name, productDetailModel.type);

            // Separate copies are kept so that the checkout and in-cart events each get their own
            // keys without changing the shared maps.
            HashMap<String, String> cartStrings = new HashMap<>(stringAnalyticsParams);
            HashMap<String, Integer> cartInts = new HashMap<>(integerAnalyticsParams);
            HashMap<String, String> pdpStrings = new HashMap<>(stringAnalyticsParams);
            HashMap<String, Integer> pdpInts = new HashMap<>(integerAnalyticsParams);
            // autoScroll true is reported as not customised and false as customised.
            if (autoScroll) {
                pdpStrings.put("PDP_Customised", "No");
                cartStrings.put("PDP_Customised", "No");

            } else {
                pdpStrings.put("PDP_Customised", "Yes");
                cartStrings.put("PDP_Customised", "Yes");

            }
            cartStrings.put("PDP_ShippingLeadTime", "NA");
            cartStrings.put("PDP_CheckoutType", "Cart");
            AppUtils.trackAnalyticsEvent(activity, AppConstants.AnalyticsEvents.pdpCheckout, cartStrings, cartInts, listAnalyticsParams, integerListAnalyticsParams);
            pdpStrings.put("PDP_Option", "Cart");
            AppUtils.trackAnalyticsEvent(activity, AppConstants.AnalyticsEvents.pdpViewProductInCart, pdpStrings, pdpInts, listAnalyticsParams, integerListAnalyticsParams);
            // "NA" is sent when orig_sku is null.
            AppUtils.trackProductEvent(activity, "PDP_ViewProductInCart", productDetailModel.orig_sku != null ? productDetailModel.orig_sku : "NA",
                    productDetailModel.final_price_number);
            String strEventLabel = activity.getString(R.string.label_product_detail_page);
            AppUtils.trackProductAction(activity,
                    strEventLabel, productKey, productDetailModel.name,
                    productDetailModel.type,
                    1, "Buy now Click From Product Detail");
            // A cart id of "0" means there is no cart yet, so one is created with the sku and any
            // engraving options passed in a Bundle.
            String cartId = UserPreferences.Companion.getInstance().getCartId();
            if (!cartId.equalsIgnoreCase("0")) {
                addToCart(cartId, productDetailModel.sku);
            } else {
                // The flag is cleared here because createCartAndAdd is handed the work instead of
                // the addToCart callbacks.
                addingToCart = false;
                Bundle bundle = new Bundle();
                bundle.putString("sku", productDetailModel.sku);
                if (engraveOptions != null) {
                    bundle.putSerializable("engraveOptions", engraveOptions);
                }
                createCartAndAdd(bundle);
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

    public void setupTags() {
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity);
        recyclerViewColor.setLayoutManager(layoutManager1);
        // Only a null tag list hides the section, so an empty list still shows it.
        if (productDetailModel.tags != null) {
            llColors.setVisibility(View.VISIBLE);
            TagsAdapter tagsAdapter = new TagsAdapter(activity, productDetailModel.tags, stringAnalyticsParams, integerAnalyticsParams, listAnalyticsParams, integerListAnalyticsParams);
            recyclerViewColor.setAdapter(tagsAdapter);

        } else {
            llColors.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewProducts(HashMap<String, Object> filters, ArrayList<Integer> categoryIds, String currentStore) {
        HashMap<String, Object> analyticsParams = new HashMap<>();
        analyticsParams.putAll(commonAnalyticsParams);
        analyticsParams.put("PDP_Store", currentStore);
        analyticsRepository.trackStoreListingsClick("PDP", analyticsParams);
        AppUtils.openStoreListing(categoryIds);
    }

    public void setupCustomizeButton() {
        if (productDetailModel.customize_available) {
            customizeButton.setVisibility(View.VISIBLE);
            customizeButton.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        } else {
            customizeButton.setVisibility(View.GONE);
        }
        customizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 1000 ms of the last accepted tap are ignored.
                if (clickDebounce) {
                    return;
                }
                // certificateIndex starts at -1, and the detail is shown again only for values
                // above 0.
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
        // With the divider visible, focus moves to the button. Otherwise a valid pincode in the
        // field is checked right away.
        if (middleDivider.getVisibility() == View.VISIBLE) {
            requestFocusOnButton(true);
        } else if (AppUtils.isValidPincode(pincodeEditText.getText().toString())) {
            checkPincode(pincodeEditText.getText().toString(), true);
        } else {
            requestFocusOnButton(true);
        }
    }

    public void restoreState(Bundle args) {
        // Arguments must be restored first, because onSkuSelected reads productKey.
        restoreArguments(args);
        onSkuSelected(productKey, false);
    }

    @Override
    public void onBackPressed()
    {
        // Refreshes the activity field from getActivity() before it is used below.
        if (AppUtils.isActivityAlive(activity = (AppCompatActivity) getActivity()))
        {
            String strScreen = ((CLBaseActivity) activity).getScreenName();
            // customizePageOpen is static, so it is shared across instances. It is cleared only
            // when the customize page is current and the drawer is closed.
            if (AppUtils.isNotEmpty(strScreen) &&
                    activity instanceof CLBaseActivity &&
                    !((CLBaseActivity) activity).isDrawerOpen()
            && strScreen != null &&
                    strScreen.equalsIgnoreCase("ProductCustomizePage"))
            {
                customizePageOpen = false;
            }
        }
        // Closing the pincode prompt by going back stores "firstvisit" as false.
        if(pincodePopup != null && pincodePopup.isShowing())
        {

            AppUtils.saveBooleanPref(activity, "firstvisit", false);
            pincodePopup.dismiss();
        }
        dismissPopups();
    }
}
