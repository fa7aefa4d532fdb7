/*
 * Shows products that match the answers held in a gift-filter object, in a two-column grid, and
 * lets the user open a product, long-press for similar items, or add an item to a try-at-home
 * cart. onCreate reads the filters from the arguments and builds request params from each
 * question's answer, saving a changed pincode on the way. loadProducts then adds fixed paging and
 * sort keys and enqueues the call, whose callback passes the body to showProducts. Refining opens
 * GiftRefineResultsFragment with request code 1001, and onActivityResult reloads from the new
 * filters. A try-at-home add either creates a cart or adds to the stored cart id, then opens the
 * cart screen.
 */
package com.symelix.android.Gifting.listing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Fragments.BaseFragment;
import com.symelix.android.Fragments.LongPressSimilarItemsSheet;
import com.symelix.android.Gifting.steppers.GiftingStepperFragment;
import com.symelix.android.Gifting.steppers.Option;
import com.symelix.android.Gifting.steppers.Question;
import com.symelix.android.Gifting.steppers.StepperData;
import com.symelix.android.Interface.SymeLixApi;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.adapter.ListingPageAdapter;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.ProductDetailModel.PincodeFeaturesModel;
import com.symelix.android.models.ProductListingModel.ProductItemModel;
import com.symelix.android.models.ProductListingModel.ProductListBaseModel;
import com.symelix.android.models.ProductListingModel.ProductListModel;
import com.symelix.android.mvvm.reviewsratings.view.BaseProductDetailFragment;
import com.symelix.android.mvvm.storepickup.view.fragments.EnterPincodeFragment;
import com.symelix.android.mvvm.tah.tahCart.model.TahCartModel;
import com.symelix.android.mvvm.tah.tahCart.model.TahCartProducts;
import com.symelix.android.mvvm.tah.tahCart.model.TahCartWidgetModel;
import com.symelix.android.mvvm.tah.tahCart.view.fragment.TahCartFragment;
import com.symelix.android.mvvm.util.LogUtils;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.symelix.android.mvvm.util.shimmer.ShimmerProgress;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Gifting listing screen showing products for the selected gift filters
 */
public class GiftListingFragment extends BaseFragment implements ListingCallback,
        EnterPincodeFragment.EnterPincodeCallback {

    /**
     * Shared by every loadProducts call. A non-null body goes to showProducts, which stores it and
     * hides the loading views. A null body, which Retrofit returns for unsuccessful HTTP
     * responses, and a transport failure both only hide the shimmer, so the adapter set by an
     * earlier response stays on screen.
     */
    private final Callback<ProductListModel> productListCallback = new Callback<ProductListModel>() {
        @Override
        public void onResponse(Call<ProductListModel> call, Response<ProductListModel> response) {

            ProductListModel productListModel = response.body();

            if (productListModel != null) {
                showProducts(productListModel);
            } else {
                hideLoading(listingContainer, shimmerProgress, shimmerContainer);
            }
        }

        @Override
        public void onFailure(Call<ProductListModel> call, Throwable t) {
            hideLoading(listingContainer, shimmerProgress, shimmerContainer);
        }
    };
    /**
     * Analytics values reused by every try-at-home add click. Each click overwrites the same keys,
     * and onTahAddClicked passes a copy, so a later click cannot change a map already handed to a
     * cart request.
     */
    private HashMap<String, String> requestParams;
    /**
     * Last listing response. The position-based handlers (openProductDetail, showSimilarItems,
     * onTahAddClicked) index into its product_specific_data and assume a response has already
     * arrived. onViewCreated shows it again when the view is rebuilt.
     */
    private ProductListModel productListModel;
    /**
     * Kept so that a second long press is ignored while this sheet is still showing.
     */
    private LongPressSimilarItemsSheet similarItemsSheet;
    /**
     * Read from the "gfs_filters" argument. Its questions feed both the request params and the
     * analytics answer string, and refreshPincode edits the pincode question in place.
     */
    private StepperData filters;
    /**
     * Set when refined filters arrive. onResume skips refreshPincode while it is set, and
     * onViewCreated shows the shimmer instead of the old products and then clears it.
     */
    private boolean filtersChanged;
    /**
     * Retry action handed to the network prompt when loadProducts finds no connection; it re-sends
     * the same params map.
     */
    private RefreshListener pincodeCallback;
    private Toolbar toolbar;
    private AppCompatImageView ivBack, ivSearch;
    private TextView titleView;
    private LinearLayout refineLayout;
    private RecyclerView recyclerView;
    private FrameLayout shimmerContainer, listingContainer;
    private ShimmerProgress shimmerProgress;

    @Override
    protected String getPageKey() {
        return "gift_listing";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_listing;
    }

    protected int getShimmerLayoutRes() {
        return R.layout.view_shimmer_gifting_listing_page;
    }

    protected int getSkeletonLayoutRes() {
        return R.layout.skeleton_listing_page_layout;
    }

    @Override
    protected String getTitle() {
        return "Gifts";
    }

    protected int getPageSize() {
        return 50;
    }

    protected HashMap<String, String> getDefaultParams() {
        return null;
    }

    protected boolean isSortEnabled() {
        return false;
    }

    protected boolean isFilterEnabled() {
        return false;
    }

    protected boolean isSearchEnabled() {
        return false;
    }

    protected int getHeaderOffset() {
        return 0;
    }

    protected boolean isPagingEnabled() {
        return false;
    }

    protected boolean hasPullToRefresh() {
        return true;
    }

    protected String getListingViewType() {
        return "grid";
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.GIFT_LISTING_PAGE;
    }

    /**
     * Writes fixed keys into the caller's map, replacing any filter answer with the same key, so
     * only the first 20 products in ascending price order are requested. The loading views are
     * shown before the network check, so on the offline path the shimmer stays up until the
     * prompt's retry runs. A retry re-puts the same fixed values, which leaves the map unchanged.
     */
    private void loadProducts(HashMap<String, String> params) {
        params.put("device_type", "Mobile");
        params.put("product_per_page", "20");
        params.put("offset", "0");
        params.put("sort", "price_asc");

        showLoading(listingContainer, shimmerProgress, shimmerContainer);
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            SymeLixApi retrofitInterface = AppConstants.mobileApiRetrofit.create(SymeLixApi.class);
            // The address locale from the activity is sent with the filter params.
            Call<ProductListModel> call = retrofitInterface.getProductListingByFilters(params, AppUtils.getAddressLocale(getActivity()));
            call.enqueue(productListCallback);
        } else {
            pincodeCallback = () -> reloadProducts(params);
            AppUtils.showNetworkPrompt(getActivity(), pincodeCallback);
        }
    }

    /**
     * Sorts the matched cart product into one of three states and returns a code. Unavailable and
     * not virtual gives 3 ("UnAvailable"). Unavailable and virtual gives 2 ("Virtual"). Anything
     * else, including an available virtual item, gives 1 ("Available"). ADD_TO_CART is always
     * tracked. ClickIconOnLP is tracked only when the caller supplied an analytics map, which is
     * the listing-icon path. The same map object is sent with both events.
     */
    private int addTahProductToCart(TahCartProducts tahCartProduct, String sku, HashMap<String, Object> analyticMap) {
        int returnValue = 0;
        HashMap<String, Object> requestMap = new HashMap<>();

        // A non-null map marks the listing-icon path; otherwise a fresh map is used so that only
        // the add-to-cart event is sent.
        boolean isClickIconOnLPTrackingRequired = false;
        if (analyticMap != null) {
            isClickIconOnLPTrackingRequired = true;
        } else {
            analyticMap = new HashMap<>();
        }

        // Stored pincode, which may be null; it is what gets reported, not the value in the
        // caller's map.
        final String pinCode = AppUtils.getStoredPref(getActivity(), "pincode", null);
        if (!tahCartProduct.isAvailable() && !tahCartProduct.isVertual()) {

            requestMap.put("TAH_Pincode", pinCode);
            requestMap.put("TAH_SKU", sku);
            requestMap.put("TAH_SKUState", "UnAvailable");
            analyticMap.put("TAH_Subcity", AppUtils.getTahSubcity(getActivity()));
            // putAll copies the pincode, SKU and state over any earlier values, so a TAH_Pincode
            // set by onTahAddClicked is replaced by the stored preference value.
            analyticMap.putAll(requestMap);

            if (isClickIconOnLPTrackingRequired) {
                analyticMap.put("TAH_Subcity", AppUtils.getTahSubcity(getActivity()));
                analyticMap.put("TAH_SKUState", "UnAvailable");
                AnalyticsTracker.trackEvent(getActivity(),
                        new TrackingEvent(AnalyticsEvent.ClickIconOnLP, analyticMap), "TAH");
            }

            AnalyticsTracker.trackEvent(getActivity(),
                    new TrackingEvent(AnalyticsEvent.ADD_TO_CART, analyticMap), "TAH");
            returnValue = 3;
        } else {
            if (!tahCartProduct.isAvailable() && tahCartProduct.isVertual()) {

                requestMap.put("TAH_Pincode", pinCode);
                requestMap.put("TAH_SKU", sku);
                requestMap.put("TAH_SKUState", "Virtual");
                analyticMap.put("TAH_Subcity", AppUtils.getTahSubcity(getActivity()));
                analyticMap.putAll(requestMap);

                // In this branch ADD_TO_CART is sent before ClickIconOnLP; the other two branches
                // send them in the opposite order.
                AnalyticsTracker.trackEvent(getActivity(),
                        new TrackingEvent(AnalyticsEvent.ADD_TO_CART, analyticMap), "TAH");

                if (isClickIconOnLPTrackingRequired) {
                    analyticMap.put("TAH_Subcity", AppUtils.getTahSubcity(getActivity()));
                    analyticMap.put("TAH_SKUState", "Virtual");
                    AnalyticsTracker.trackEvent(getActivity(),
                            new TrackingEvent(AnalyticsEvent.ClickIconOnLP, analyticMap), "TAH");
                }
                returnValue = 2;
            } else {

                requestMap.put("TAH_Pincode", pinCode);
                requestMap.put("TAH_SKU", sku);
                requestMap.put("TAH_SKUState", "Available");
                analyticMap.put("TAH_Subcity", AppUtils.getTahSubcity(getActivity()));
                analyticMap.putAll(requestMap);

                if (isClickIconOnLPTrackingRequired) {
                    analyticMap.put("TAH_Subcity", AppUtils.getTahSubcity(getActivity()));
                    analyticMap.put("TAH_SKUState", "Available");
                    AnalyticsTracker.trackEvent(getActivity(),
                            new TrackingEvent(AnalyticsEvent.ClickIconOnLP, analyticMap), "TAH");
                }

                AnalyticsTracker.trackEvent(getActivity(), new TrackingEvent(AnalyticsEvent.ADD_TO_CART, analyticMap), "TAH");
                returnValue = 1;

            }
        }

        return returnValue;
    }

    /**
     * Build params for product listing request. Updates pincode if needed
     *
     * @return request params
     */
    private HashMap<String, String> buildListingParams(boolean selection) {
        // Turns the current filter answers into request params and a comma-joined answer string. A
        // pincode answer is saved only when the stored pincode is valid and differs from it, so a
        // pincode is not stored from here when no valid one exists yet. selection=true logs the
        // refine-results event and false logs the page-view event, both carrying the same answer
        // string, for example "110001, A|C, SKIP".
        HashMap<String, String> params = new HashMap<>();
        StringBuilder answers = new StringBuilder();
        collectRefineSelections(params, answers);
        String pincode = params.get("pincode");
        if (pincode != null) {
            String oldPincode = AppUtils.getStoredPref(getContext(), "pincode", "");

            if (AppUtils.isValidPincode(oldPincode) && !oldPincode.equals(pincode)) {
                // Pincode needs to be updated
                savePincode(pincode);
            }
        }

        if (selection) {
            trackRefineResults(getContext(), answers.toString());
        } else {
            trackListingView(getContext(), answers.toString());
        }

        return params;
    }

    /**
     * Creates a new try-at-home cart when no cart id is stored. A stored pincode of "0" means none
     * and is sent as null. Email and phone come from the current user preferences. When offline,
     * the network prompt retries this same call with the same SKU and map.
     */
    private void addToTahCart(String sku, HashMap<String, Object> analyticMap) { // to be done as step once tahCartId is null

        String pincode = prefs.getString("pincode", "0");
        final String emailId = UserPreferences.Companion.peekInstance().getEmail(), mobNo = UserPreferences.Companion.peekInstance().getPhone();
        if (pincode.equals("0"))
            pincode = null;
        final String finalPincode = pincode;
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            ApiRequests.ResponseCallback responseCallback = new ApiRequests.ResponseCallback<TahCartModel>() {
                @Override
                public void onError(Response<TahCartModel> response, Call call) {
                    // Only the listing-icon path, where the map is non-null, logs the click with
                    // state "Unknown".
                    if (analyticMap != null) {
                        analyticMap.put("TAH_SKUState", "Unknown");
                        AnalyticsTracker.trackEvent(getActivity(),
                                new TrackingEvent(AnalyticsEvent.ClickIconOnLP, analyticMap), "TAH");
                    }
                    AppUtils.isActivityAlive(getActivity());

                }

                @Override
                public void onFailure(Throwable t) {
                    AppUtils.isActivityAlive(getActivity());
                }

                @Override
                public void onSuccess(Response<TahCartModel> response) {
                    // Returns before touching the dialog, the preferences or the fragment stack if
                    // the activity has gone.
                    if (!AppUtils.isActivityAlive(getActivity())) return;
                    AppUtils.dismissDialog(loadingDialog);
                    TahCartModel tahCartResponse = (TahCartModel) response.body();
                    if (tahCartResponse != null) {
                        // The session id is saved before the status is checked, so any response
                        // that carries one sets tahCartId. Later adds then go through
                        // addTahCartFromListing.
                        if (AppUtils.isNotBlank(tahCartResponse.getSessionId())) {
                            AppUtils.saveStringPref(getActivity(), "tahCartId", tahCartResponse.getSessionId());
                            LogUtils.printLog("Success", "Tah Cart Id ---> " + tahCartResponse.getSessionId());
                        }

                        // The status code is a Boolean, and Boolean.TRUE.equals treats a null code
                        // as failure. On success the cart data is applied and then the cart screen
                        // opens. A failure that has a message shows it as a toast. Any other
                        // failure shows nothing.
                        if (tahCartResponse != null && tahCartResponse.getStatus() != null && Boolean.TRUE.equals(tahCartResponse.getStatus().getCode())) {
                            LogUtils.printLog("Success", "Tah Cart added ---> " + "Success");

                            handleTahCartResponse(tahCartResponse, analyticMap, sku);

                            openTahCartFragment();

                        } else if (tahCartResponse != null && tahCartResponse.getStatus() != null && AppUtils.isNotBlank(tahCartResponse.getStatus().getMessage())) {
                            LogUtils.printLog("Success", "Tah Cart added ---> " + "Error");
                            AppUtils.showToast(getActivity(), tahCartResponse.getStatus().getMessage());

                        }

                    }
                }
            };
            ApiRequests.updateTahCart(responseCallback, finalPincode, sku, emailId, mobNo);
        } else {
            AppUtils.showNetworkPrompt(getActivity(), new RefreshListener() {
                @Override
                public void onRefresh() {
                    addToTahCart(sku, analyticMap);
                }
            });
        }

    }

    /**
     * The position indexes product_specific_data. When a pincode is known, the shared analytics
     * map is filled with the pincode, subcity, the SKU and "No" or "Open" depending on whether a
     * cart id is stored, and a copy is passed on to addToCart. Without a pincode the pincode
     * screen opens with the SKU, and onPincodeResult resumes the add.
     */
    private void onTahAddClicked(int position) {
        String pinCodeLp = AppUtils.getPincode(getContext());
        String sku = productListModel.product_specific_data.get(position).sku;

        if (AppUtils.isNotBlank(pinCodeLp)) {
            requestParams.put("TAH_Pincode", pinCodeLp);
            requestParams.put("TAH_Subcity", AppUtils.getTahSubcity(getActivity()));

            if (null == AppUtils.getStoredPref(getActivity(), "tahCartId", null)) {
                requestParams.put("TAH_RequestStatus", "No");
            } else {
                requestParams.put("TAH_RequestStatus", "Open");
            }
            requestParams.put("TAH_SKU", sku);
            addToCart(sku, new HashMap<>(requestParams));

        } else {
            showPincodeDialog(sku);
        }
    }

    /**
     * Display product listing results
     *
     * @param productListModel product list response
     */
    private void showProducts(ProductListModel productListModel) {
        // Stored even when there is no view, so that onViewCreated can show it later.
        this.productListModel = productListModel;

        if (recyclerView != null) {
            // For a non-empty list this shows an "N items" toast ("1 item" for one), sets a
            // two-column grid and a new adapter with this fragment as its callback target. An
            // empty or null list shows a "No Products Found" toast and leaves any earlier adapter
            // in place.
            if (this.productListModel.product_specific_data != null && this.productListModel.product_specific_data.size() > 0) {
                String message = productListModel.product_specific_data.size() + (productListModel.product_specific_data.size() == 1 ? " item" : " items");
                AppUtils.showTopToast(getActivity(), message, Gravity.TOP);
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                ProductListingAdapter adapter = new ProductListingAdapter(this.productListModel.product_specific_data, this, getActivity());
                recyclerView.setAdapter(adapter);
            } else {
                Toast.makeText(getContext(), "No Products Found", Toast.LENGTH_SHORT).show();
            }
        }
        // Runs in every case, including when no view has been created yet.
        hideLoading(listingContainer, shimmerProgress, shimmerContainer);
    }

    /**
     * Collect question id and answer for refine results to be used to request product listing
     *
     * @param params     collected answers
     * @param selections apps selection string
     */
    private void collectRefineSelections(@Nullable HashMap<String, String> params, @Nullable StringBuilder selections) {
        // A null argument is replaced by a local throwaway, so a caller can ask for only the
        // params or only the answer string. openProductDetail passes null params for this.
        if (params == null) params = new HashMap<>();
        if (selections == null) selections = new StringBuilder();
        for (Question question : filters.getWizards()) {
            // The widget type is the request key. A typed answer is read through getMobileNumber,
            // which is also where refreshPincode keeps the pincode.
            String key = question.getWidgetType();
            String value = question.getMobileNumber();
            // Selection questions join the codes of their selected options with "|". For selected
            // codes A and C the builder holds "A|C|", and trimming gives "A|C". A builder of
            // length 1 or 0 is not used, so the value stays as it was.
            if (!AppUtils.isNotBlank(value)) {
                // Selection type questions need answer as options
                StringBuilder builder = new StringBuilder();
                for (Option option : question.getOptions()) {
                    if (option.isSelected()) {
                        builder.append(option.getCode());
                        builder.append("|");
                    }
                }
                int len = builder.length();
                if (len > 1) {
                    builder.deleteCharAt(len - 1);
                    value = builder.toString();
                }
            }

            // Only non-blank answers become params. Questions that share a widget type overwrite
            // each other, and the later one wins.
            if (AppUtils.isNotBlank(value)) {
                params.put(key, value);
            }

            // The answer string gets one entry per question in order, separated by ", ", with
            // "SKIP" for an empty answer. For three questions this gives something like "110001,
            // A|C, SKIP".
            if (!TextUtils.isEmpty(selections)) {
                selections.append(", ");
            }
            if (!TextUtils.isEmpty(value)) {
                selections.append(value);
            } else {
                selections.append("SKIP");
            }
        }
    }

    /**
     * Looks up views in the inflated layout. Only the refine row and the back icon get click
     * listeners, and both are routed to onClick.
     */
    private void bindViews(View v) {
        toolbar = v.findViewById(R.id.toolbar);
        ivBack = v.findViewById(R.id.iv_back);
        titleView = v.findViewById(R.id.tv_title);
        ivSearch = v.findViewById(R.id.iv_search);
        refineLayout = v.findViewById(R.id.ll_refine_results);
        recyclerView = v.findViewById(R.id.recycler_view);
        listingContainer = v.findViewById(R.id.gift_listing_fragment_container);
        shimmerProgress = v.findViewById(R.id.gift_listing_shimmer_progress);
        shimmerContainer = v.findViewById(R.id.gift_listing_shimmer_container);

        refineLayout.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    /**
     * Adds the SKU to the cart whose id is stored. On success it handles the response the same way
     * as addToTahCart but does not save a session id. Error and failure dismiss the loading dialog
     * only while the activity is alive. When offline, the prompt retries with the same arguments.
     */
    private void addTahCartFromListing(String sku, String tahCartId, HashMap<String, Object> analyticMap) { // to be done unless tahCartId is null

        String pincode = prefs.getString("pincode", "0");
        final String emailId = UserPreferences.Companion.peekInstance().getEmail(), mobNo = UserPreferences.Companion.peekInstance().getPhone();
        if (pincode.equals("0"))
            pincode = null;
        final String finalPincode = pincode;

        if (NetworkUtils.isNetworkAvailable(getActivity())) {

            ApiRequests.ResponseCallback responseCallback = new ApiRequests.ResponseCallback<TahCartModel>() {
                @Override
                public void onFailure(Throwable t) {
                    if (!AppUtils.isActivityAlive(getActivity())) return;
                    AppUtils.dismissDialog(loadingDialog);
                }

                @Override
                public void onError(Response<TahCartModel> response, Call call) {
                    // The "Unknown" click event is logged before the liveness check, so it is sent
                    // even if the activity has gone.
                    if (analyticMap != null) {
                        analyticMap.put("TAH_SKUState", "Unknown");
                        AnalyticsTracker.trackEvent(getActivity(),
                                new TrackingEvent(AnalyticsEvent.ClickIconOnLP, analyticMap), "TAH");
                    }
                    if (!AppUtils.isActivityAlive(getActivity())) return;
                    AppUtils.dismissDialog(loadingDialog);
                }

                @Override
                public void onSuccess(Response<TahCartModel> response) {
                    if (!AppUtils.isActivityAlive(getActivity())) return;
                    AppUtils.dismissDialog(loadingDialog);
                    TahCartModel tahCartResponse = (TahCartModel) response.body();
                    if (tahCartResponse != null && tahCartResponse.getStatus() != null && Boolean.TRUE.equals(tahCartResponse.getStatus().getCode())) {
                        LogUtils.printLog("Success", "Tah Cart added ---> " + "Success");

                        handleTahCartResponse(tahCartResponse, analyticMap, sku);

                        openTahCartFragment();

                    } else if (tahCartResponse != null && tahCartResponse.getStatus() != null && AppUtils.isNotBlank(tahCartResponse.getStatus().getMessage())) {
                        LogUtils.printLog("Success", "Tah Cart added ---> " + "Error");
                        AppUtils.showToast(getActivity(), tahCartResponse.getStatus().getMessage());
                    }
                }
            };
            ApiRequests.addToTahCart(responseCallback, finalPincode, sku, tahCartId, emailId, mobNo);
        } else {
            AppUtils.showNetworkPrompt(getActivity(), new RefreshListener() {
                @Override
                public void onRefresh() {
                    addTahCartFromListing(sku, tahCartId, analyticMap);
                }
            });
        }

    }

    /**
     * Logs the tap with the current answer string, then replaces the container with the product
     * detail screen without animation or a back-stack tag. The SKU with size is preferred when it
     * is non-blank; otherwise the plain SKU is used. The tapped position is passed as
     * lastProductIndex.
     */
    private void openProductDetail(int position) {
        ProductItemModel productItemModel = productListModel.product_specific_data.get(position);
        if (productItemModel != null) {

            // Analytics
            StringBuilder selectedFilter = new StringBuilder();
            // Null params means only the answer string is collected.
            collectRefineSelections(null, selectedFilter);
            ListingPageAdapter.trackProductTap(getContext(), position, productItemModel,
                    productListModel.currency_symbol, AppConstants.AnalyticsEvents.lpProductClick,
                    productListModel.products_total, "", true,
                    selectedFilter.toString(), false);
            // End Analytics

            Bundle bundle = new Bundle();
            // open PD
            String productSKu = productItemModel.sku_with_size;
            if (AppUtils.isNotBlank(productSKu)) {
                bundle.putString("productSku", productItemModel.sku_with_size);
            } else {
                bundle.putString("productSku", productItemModel.sku);
            }

            bundle.putBundle("options", null);
            bundle.putInt("lastProductIndex", position);
            bundle.putString("listing_page_screen_title", "Jewellery");
            Fragment oProductDetailFragment = new BaseProductDetailFragment();
            oProductDetailFragment.setArguments(bundle);

            AppUtils.replaceFragmentWithTransition(getActivity(), R.id.container,
                    oProductDetailFragment,
                    0, 0,
                    0, 0,
                    null);

            AppUtils.trackProductClick(getActivity(), getContext().getString(R.string.label_listingpage), productItemModel.sku, productItemModel.name,
                    "", position - 1, "PD From Listing");
        }
    }

    /**
     * Opens the try-at-home cart in the main container with a right-to-left slide, tagged
     * "isTryAtHomeCartFragment" and told it was entered from a listing add-to-cart.
     */
    private void openTahCartFragment() {
        Fragment tahCartFragment = new TahCartFragment();
        Bundle tahCartBundle = new Bundle();
        tahCartBundle.putString("TahEnterMode", "LP ATC");
        tahCartFragment.setArguments(tahCartBundle);

        AppUtils.replaceFragmentWithTransition(getActivity(), R.id.container,
                tahCartFragment,
                R.anim.slide_in_right, R.anim.slide_out_left,
                0, 0,
                "isTryAtHomeCartFragment");
    }

    /**
     * Applies a successful cart response. A non-blank subcity is saved under both "tahSubcity" and
     * "city". A top_banner widget with a positive product limit sets the global
     * AppConstants.maxRetries. A products widget stores the cart count and updates the host
     * activity's badge (0 when the list is null or empty), then tracks the state of each cart
     * product whose SKU equals the added one. The cast assumes the host is a CLBaseActivity.
     */
    private void handleTahCartResponse(TahCartModel tahCartResponse, HashMap<String, Object> analyticMap, String sku) {
        if (tahCartResponse == null) return;

        if (AppUtils.isNotBlank(tahCartResponse.getSubCity())) {
            AppUtils.saveStringPref(getActivity(), "tahSubcity", tahCartResponse.getSubCity());
            AppUtils.saveStringPref(getActivity(), "city", tahCartResponse.getSubCity());
        }

        for (int i = 0; i < tahCartResponse.getWidgets().size(); i++) {
            TahCartWidgetModel tahCartWidget = tahCartResponse.getWidgets().get(i); // get single widget from list
            if (tahCartWidget != null && tahCartWidget.getWidgetType().equals("top_banner")) {
                if (tahCartWidget.getTopBanner() != null && tahCartWidget.getTopBanner().getMaxProducts() > 0) {
                    AppConstants.maxRetries = tahCartWidget.getTopBanner().getMaxProducts();
                }
            }
            if (tahCartWidget != null && tahCartWidget.getWidgetType().equals("products")) {
                if (tahCartWidget.getCartProducts() != null && tahCartWidget.getCartProducts().size() > 0) {
                    AppUtils.saveIntPref(getActivity(), "tahCartCount", tahCartWidget.getCartProducts().size());
                    ((CLBaseActivity) getActivity()).setTahCartCount(tahCartWidget.getCartProducts().size());

                    for (int j = 0; j < tahCartWidget.getCartProducts().size(); j++) { // get products from widget
                        TahCartProducts tahCartProduct = tahCartWidget.getCartProducts().get(j);
                        // The whole cart SKU must equal the SKU exactly.
                        if (tahCartProduct.getSku().equals(sku)) { // get matching SKU from cart products
                            addTahProductToCart(tahCartProduct, sku, analyticMap);
                        }
                    }

                } else {
                    AppUtils.saveIntPref(getActivity(), "tahCartCount", 0);
                    ((CLBaseActivity) getActivity()).setTahCartCount(0);
                }
            }
        }
    }

    /**
     * Logs the applied refine answers, using the same answer-string format as the page-view event.
     */
    private static void trackRefineResults(Context context, String answers) {
        HashMap<String, Object> analyticsMap = new HashMap<>();
        analyticsMap.put("LDP_GiftAnswers", answers);
        AnalyticsTracker.trackEvent(context,
                new TrackingEvent(AnalyticsEvent.LP_GIFT_APPLY_REFINE_RESULTS, analyticsMap), "LP");
    }

    /**
     * Logs the refine button tap with an empty property map.
     */
    private static void trackRefineClick(Context context) {
        HashMap<String, Object> analyticsMap = new HashMap<>();
        AnalyticsTracker.trackEvent(context,
                new TrackingEvent(AnalyticsEvent.LP_GIFT_CLICK_REFINE_RESULTS, analyticsMap), "LP");
    }

    /**
     * Logs the listing view with the answers that produced it.
     */
    private static void trackListingView(Context context, String answers) {
        HashMap<String, Object> analyticsMap = new HashMap<>();
        analyticsMap.put("LDP_GiftAnswers", answers);
        AnalyticsTracker.trackEvent(context,
                new TrackingEvent(AnalyticsEvent.LP_GIFT_VIEW_PAGE, analyticsMap), "LP");
    }

    /**
     * Saves new pincode and triggers any other updates required.
     * This saves pincode in places where we use the pincode
     *
     * @param pincode new pincode, should be valid length
     */
    private void savePincode(String pincode) {
        // Without a context nothing is saved. A pincode that differs from the current one clears
        // the stored store-listing inventory ids and name, so they are not kept for a different
        // area. The new value is written as both "pincode" and "locationPincode" in
        // "SymelixPrefs".
        if (getContext() == null) return;
        if (!pincode.equals(AppUtils.getPincode(getContext()))) {
            // clear inventory ids in this case
            AppUtils.saveStringPref(getContext(), "storeListingInventoryIds", null);
            AppUtils.saveStringPref(getContext(), "storeListingInventoryName", null);
        }
        SharedPreferences preferences = getContext().getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        preferences.edit().putString("pincode", pincode).apply();
        preferences.edit().putString("pincode", pincode).apply();
        preferences.edit().putString("pincode", pincode).apply();
        preferences.edit().putString("locationPincode", pincode).apply();
    }

    /**
     * Update title based on saved filter answers
     */
    private void updateRecipientTitle() {
        // A null recipient name leaves whatever title is already shown.
        String title = filters.getRecipientName();
        if (title != null) {
            titleView.setText(title);
        }
    }

    /**
     * Keeps the pincode question in sync with a pincode changed on another screen. For example, if
     * the stored value is "400001" and the question holds "110001", the question is set to
     * "400001" and products reload with a page-view event. Because the answer now equals the
     * stored value, buildListingParams does not save it again. Only the first pincode question
     * that differs is handled.
     */
    private void refreshPincode() {
        // Update pincode changed in other screens
        String currentPincode = AppUtils.getStoredPref(getContext(), "pincode", "");
        ArrayList<Question> questions = filters.getWizards();
        for (int i = 0; i < questions.size(); i++) {
            Question question = questions.get(i);
            if ("pincode".equals(question.getWidgetType())) {
                if (!currentPincode.equals(question.getMobileNumber())) {
                    question.setMobileNumber(currentPincode);
                    loadProducts(buildListingParams(false));
                    break;
                }
            }
        }
    }

    /**
     * A 50 ms buzz as feedback for a long press. API 26 and later use a one-shot VibrationEffect
     * at default amplitude; older versions use the duration-only call.
     */
    private void vibrate() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Do something for 26 and above versions
            if (getContext().getSystemService(Context.VIBRATOR_SERVICE) != null) {
                ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        } else {
            // do something for phones running an SDK before api level 26
            if (getContext().getSystemService(Context.VIBRATOR_SERVICE) != null) {
                ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
            }
        }
    }

    /**
     * Picks the request by the stored cart id. A non-blank id adds to that cart; otherwise a new
     * cart is created, and its session id is saved for later adds.
     */
    public void addToCart(String sku, HashMap<String, Object> analyticMap) {
        String tahCartId = AppUtils.getStoredPref(getActivity(), "tahCartId", null);
        if (AppUtils.isNotBlank(tahCartId)) {
            addTahCartFromListing(sku, tahCartId, analyticMap);
        } else {
            addToTahCart(sku, analyticMap);
        }
    }

    /**
     * Ignores the press while a similar-items sheet is showing. Otherwise it vibrates, logs
     * LP_SimilarItems with no properties, and shows the sheet in the child fragment manager with
     * the product as a parcelable. The cast assumes every listing entry is a ProductItemModel.
     */
    public void showSimilarItems(int index) {
        if (similarItemsSheet != null && similarItemsSheet.isSheetShowing) {
            return;
        }

        ProductListBaseModel productItem = productListModel.product_specific_data.get(index);
        if (productItem != null) {
            vibrate();
            ProductItemModel productItemModel = (ProductItemModel) productItem;

            AnalyticsTracker.trackEvent(getContext(),
                    new TrackingEvent(AnalyticsEvent.LP_SimilarItems, null),
                    null);

            similarItemsSheet = new LongPressSimilarItemsSheet();
            Bundle similarItemsBundle = new Bundle();
            similarItemsBundle.putParcelable("productDetail", productItemModel);
            similarItemsSheet.setArguments(similarItemsBundle);
            similarItemsSheet.show(getChildFragmentManager(), LongPressSimilarItemsSheet.class.getSimpleName());
        }
    }

    /**
     * Opens the pincode screen in the main container without animation, with this fragment as its
     * listener. The SKU travels in the arguments so onPincodeResult can continue the add.
     */
    public void showPincodeDialog(String sku) {
        EnterPincodeFragment enterPinFragment = new EnterPincodeFragment();
        enterPinFragment.setListener(this);
        Bundle pinCodeBundle = new Bundle();
        pinCodeBundle.putString("sku", sku);
        pinCodeBundle.putString("request_for", "all");

        pinCodeBundle.putString("pageType", "ListingPage");
        pinCodeBundle.putBoolean("isFromPdPage", false);
        enterPinFragment.setArguments(pinCodeBundle);
        AppUtils.replaceFragmentWithTransition(getActivity(), R.id.container,
                enterPinFragment,
                0, 0,
                0, 0,
                null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code given to the refine screen in onClick. The new filters are also
        // written into the arguments, so an instance rebuilt later reads them through loadFilters.
        // Then the filters, title and products are reloaded, with the refine-results event. The
        // intent is assumed to be non-null whenever the result is RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            filtersChanged = true;
            // fragment pauses and a new instance may be created in future, so set arguments for saved instance
            Bundle bundle = new Bundle();
            bundle.putParcelable("gfs_filters", (StepperData) data.getParcelableExtra("gfs_filters"));
            setArguments(bundle);
            loadFilters();
            updateRecipientTitle();
            loadProducts(buildListingParams(true));
        }
    }

    @Override
    public void onClick(View v) {
        // Back pops everything down to and including the entry tagged with
        // GiftingStepperFragment's simple name, so the stepper closes along with this list. The
        // refine row passes the filters as Gson JSON and sets this fragment as target with code
        // 1001. Other ids go to BaseFragment.
        int id = v.getId();
        if (R.id.iv_back == id) {
            getFragmentManager().popBackStack(GiftingStepperFragment.class.getSimpleName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (R.id.ll_refine_results == id) {
            trackRefineClick(getContext());
            Fragment fragment = new GiftRefineResultsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("gfs_filters_refine", new Gson().toJson(filters));
            fragment.setArguments(bundle);
            fragment.setTargetFragment(this, 1001);
            AppUtils.replaceFragmentWithTransition(getActivity(), R.id.container,
                    fragment,
                    R.anim.slide_in_right, R.anim.slide_out_left,
                    0, 0,
                    null);
        } else
            super.onClick(v);
    }

    /**
     * The map and filters are set up before buildListingParams reads them, and the request starts
     * before any view exists. showProducts stores the result so onViewCreated can show it once the
     * view is ready.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestParams = new HashMap<>();
        loadFilters();
        loadProducts(buildListingParams(false));
    }

    /**
     * Inflates the same layout that getLayoutId returns and binds its views; the parent's
     * onCreateView is not called.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift_listing, container, false);
        bindViews(view);
        return view;
    }

    /**
     * Resumes the add that was waiting for a pincode. The analytics map is null here, so only the
     * add-to-cart event is logged and the listing-icon click is not. The other results are not
     * used.
     */
    @Override
    public void onPincodeResult(String productName, String sku, HashMap<String, Object> analyticMap,
                                  String requestFor, PincodeFeaturesModel pincodeFeaturesModel) {
        if (sku != null) {
            addToCart(sku, null);
        }
    }

    /**
     * Checks for a pincode changed elsewhere unless refined filters are pending.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!filtersChanged) {
            refreshPincode();
        }
    }

    /**
     * Three cases: refined filters are loading, so the shimmer shows and the flag clears; a stored
     * response exists, so it is shown again; otherwise the shimmer shows until the first response
     * arrives.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        updateRecipientTitle();

        if (filtersChanged) {
            // show shimmer, data is being loaded
            showLoading(listingContainer, shimmerProgress, shimmerContainer);
            filtersChanged = false;
        } else if (productListModel != null) {
            showProducts(productListModel);
        } else {
            showLoading(listingContainer, shimmerProgress, shimmerContainer);
        }
    }

    /**
     * Reload products using saved params, triggered once the network prompt is retried
     */
    private void reloadProducts(HashMap params) {
        loadProducts(params);
    }

    /**
     * Load filter object from arguments
     */
    private void loadFilters() {
        // Requires arguments that contain "gfs_filters", because the filters are read without a
        // null check in collectRefineSelections and elsewhere.
        filters = (StepperData) getArguments().getParcelable("gfs_filters");
    }

    /**
     * The listing callbacks are used for grid actions, and each index is a position in
     * product_specific_data: a selected option opens product detail, a step change adds to the
     * try-at-home cart, and a step removal shows similar items. onNavigate does nothing here.
     */
    @Override
    public void onOptionSelected(int index) {
        openProductDetail(index);
    }

    @Override
    public void onNavigate(HashMap<String, Object> filterMap, String attributes, boolean isClearAll) {

    }

    @Override
    public void onStepChanged(int selectedStatePosition) {
        onTahAddClicked(selectedStatePosition);
    }

    @Override
    public void onStepRemoved(int selectedStatePosition) {
        showSimilarItems(selectedStatePosition);
    }

    /**
     * Pops only the top back-stack entry, and does so immediately, unlike the back icon, which
     * also pops the stepper.
     */
    public void onBackPressed() {
        getFragmentManager().popBackStackImmediate();
    }

}
