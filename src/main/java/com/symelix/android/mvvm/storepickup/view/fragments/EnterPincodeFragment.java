package com.symelix.android.mvvm.storepickup.view.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.Fragments.BaseFragment;
import com.symelix.android.mvvm.listing.view.ListingFragment;
import com.symelix.android.R;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.adapter.ListingPageAdapter;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.ProductDetailModel.PincodeFeaturesModel;
import com.symelix.android.models.TahCart.TahCartModel;
import com.symelix.android.mvvm.storepickup.model.StorePickupFlags;
import com.symelix.android.mvvm.storepickup.model.StorePickupResponse;
import com.symelix.android.mvvm.storepickup.model.StorePickupSearchResult;
import com.symelix.android.mvvm.storepickup.model.Store;
import com.symelix.android.mvvm.storepickup.view.adapter.DesignListAdapter;
import com.symelix.android.mvvm.storepickup.view.adapter.StoreListAdapter;
import com.symelix.android.mvvm.storepickup.view.adapter.StoreViewHolder;
import com.symelix.android.mvvm.storepickup.viewmodel.PincodeViewModel;
import com.symelix.android.mvvm.util.CommonUtils;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.network.Resource;
import com.symelix.android.performance.PerformanceMonitor;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

/**
 * Implements StoreViewHolder.StoreCheckListener so store rows in the inventory list report check
 * changes, and DesignListAdapter.DesignActionListener so option rows in the design list report
 * taps back here.
 */
public class EnterPincodeFragment extends BaseFragment implements StoreViewHolder.StoreCheckListener,
        DesignListAdapter.DesignActionListener {
    TextInputEditText pincodeInput;
    RecyclerView recyclerView;
    AppCompatActivity activity;
    Toolbar toolbar;
    TextView screenTitle;
    TextView subText;
    TextView recyclerViewTitle;
    LinearLayout currentLocLayout;
    AppCompatButton pincodeSubmitButton;
    AppCompatButton submitButton;
    TextView skipView;
    PincodeViewModel viewModel;
    /**
     * Set in onSubmitClicked and cleared by the validation error cases, both branches of
     * handleSearchResource, all three features callbacks and the saved-pincode branch of
     * submitPincode; while it is true, further submit taps are ignored.
     */
    private boolean submitting;
    TextInputLayout pincodeTextLayout;
    /**
     * Filled by putAll from matching search-result params in handleDesignsResponse and
     * renderResult and never cleared in this class, so params from earlier searches stay unless a
     * later result overwrites the same key.
     */
    HashMap<String, Object> options = new HashMap<>();
    /**
     * Set from outside through setListener; onSkipClicked, onContinueClicked and onDesignClick
     * call it without a null check, so it must be set before those buttons can be used.
     */
    EnterPincodeCallback listener;
    /**
     * Rebuilt on every setupLocationClient call and disconnected in onDestroy.
     */
    com.google.android.gms.common.api.GoogleApiClient mLocationClient;
    /**
     * Used only on the EDD/TAH tile-click paths in handleSubmitStatus and onLocationPinResolved,
     * where it is called without a null check.
     */
    ListingPageAdapter.StoreSelectionListener fragmentCallback;

    /**
     * Callers in this class pass the view model's SKU in the selectedStoreId slot and null for
     * locationSource; pincodeFeatures is non-null only after a successful features fetch.
     */
    public interface EnterPincodeCallback {
        void onPincodeResult(String pincode, String selectedStoreId, HashMap<String, Object> options, String locationSource, PincodeFeaturesModel pincodeFeatures);

        void onNavigate(HashMap<String, Object> options, String screenTitle, boolean isFromDeepLink);
    }

    /**
     * ViewModelProviders.of(fragment) scopes the view model to this fragment, so it outlives view
     * recreation but not the fragment itself.
     */
    private PincodeViewModel createViewModel(Fragment fragment) {
        return ViewModelProviders.of(fragment).get(PincodeViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.enter_pincode_listing_layout;
    }

    @Override
    protected int getShimmerLayoutId() {
        return 0;
    }

    @Override
    protected int getShimmerItemLayout() {
        return 0;
    }

    @Override
    protected int getShimmerItemCount() {
        return 0;
    }

    @Override
    protected String getShimmerLayoutType() {
        return null;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * The same key is used as the back-stack name when openDesignsPage adds the designs page on
     * top of this one.
     */
    @Override
    protected String getPageKey() {
        return "enterPincodePage";
    }

    @Override
    protected boolean isFilterPage() {
        return true;
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.ENTER_PINCODE_PAGE;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected boolean isActionBarVisible() {
        return false;
    }

    @Override
    protected boolean hasHomeButton() {
        return false;
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    public void setListener(EnterPincodeCallback listener) {
        this.listener = listener;
    }

    public void setFragmentCallback(ListingPageAdapter.StoreSelectionListener fragmentCallback) {
        this.fragmentCallback = fragmentCallback;
    }

    @Override
    protected HashMap<String, String> getAnalyticsParams() {
        return null;
    }

    /**
     * Turns a search-result type into the label that updateAnalyticsTags joins, for example
     * "try_at_home" → "TAH"; "all" and "continue_browsing" share "ShowMeAll", and unknown types
     * pass through unchanged. A null argument throws NullPointerException, because switching on a
     * null String does.
     */
    private String mapRequestToTag(String requestType) {
        switch (requestType) {
            case "48hour_delivery":
                return "48hours";
            case "store":
                return "Store";
            case "try_at_home":
                return "TAH";
            case "all":
            case "continue_browsing":
                return "ShowMeAll";
            case "rts":
                return "RTS";
            case "rfd_link":
                return "RequestRTS";
            default:
                return requestType;
        }
    }


    /**
     * validatePincode starts the lookup with the current input; the hasObservers check attaches
     * onSearchResult only once, so repeat calls do not add observers that would handle each
     * emission several times.
     */
    private void loadPincodeListing(String requestFor) {
        viewModel.validatePincode(pincodeInput.getText().toString(), requestFor);
        LiveData<Resource<StorePickupResponse>> searchLiveData = viewModel.getStoresLiveData();
        if (searchLiveData != null && !searchLiveData.hasObservers()) {
            searchLiveData.observe(getViewLifecycleOwner(), this::onSearchResult);
        }
    }

    /**
     * Asks Play services whether the device location settings meet a high-accuracy request and,
     * when the user can change them, shows the system dialog; the request is only used for this
     * check, and no location updates are requested here.
     */
    private void setupLocationClient() {
        if (mLocationClient != null) {
            // An earlier client is disconnected before it is replaced, so repeated taps do not
            // leave connections open.
            mLocationClient.disconnect();
        }
        mLocationClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(getContext())
                .addApi(com.google.android.gms.location.LocationServices.API).build();
        mLocationClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // setAlwaysShow(true) asks for the settings dialog without its "never" option.
        builder.setAlwaysShow(true);

        Task<com.google.android.gms.location.LocationSettingsResponse> task = com.google.android.gms.location.LocationServices.getSettingsClient(activity).checkLocationSettings(builder.build());
        task.addOnCompleteListener(new OnCompleteListener<com.google.android.gms.location.LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<com.google.android.gms.location.LocationSettingsResponse> task) {
                try {
                    // The result is not used; getResult is called for its ApiException, which is
                    // thrown when the settings check fails.
                    com.google.android.gms.location.LocationSettingsResponse response = task.getResult(ApiException.class);
                } catch (ApiException ex) {
                    switch (ex.getStatusCode()) {
                        // Only RESOLUTION_REQUIRED is acted on; any other failure code is ignored.
                        // The resolution starts on the activity with request code 1, so its result
                        // goes to the activity rather than to this fragment.
                        case CommonStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                ResolvableApiException resolvable = (ResolvableApiException) ex;
                                resolvable.startResolutionForResult(activity, 1);
                            } catch (IntentSender.SendIntentException ignored) {
                            } catch (ClassCastException ignored) {
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * Every outcome reports the typed pincode to the listener and pops this fragment, but only
     * onSuccess passes the features model and sets the pincode flag. onError also shows the server
     * error, while onFailure stays silent; each one clears submitting.
     */
    private void fetchPincodeFeatures(String pincode) {
        ApiRequests.fetchPincodeFeaturesWithMap(new ApiRequests.ResponseCallback<PincodeFeaturesModel>() {
            @Override
            public void onFailure(Throwable t) {
                if (listener != null) {
                    listener.onPincodeResult(pincodeInput.getText().toString(), viewModel.getSku(), options, null, null);
                    activity.getSupportFragmentManager().popBackStack();
                }
                submitting = false;
            }

            @Override
            public void onError(Response<PincodeFeaturesModel> response, retrofit2.Call call) {
                AppUtils.showResponseError(activity, response.errorBody());
                if (listener != null) {
                    listener.onPincodeResult(pincodeInput.getText().toString(), viewModel.getSku(), options, null, null);
                    activity.getSupportFragmentManager().popBackStack();
                }
                submitting = false;
            }

            @Override
            public void onSuccess(Response<PincodeFeaturesModel> response) {
                // Runs before setPincodeFlag(true), so the branch chosen inside
                // observeSearchResults depends on the flag value from before this response.
                observeSearchResults(response.body(), true);
                viewModel.setPincodeFlag(true);
                if (listener != null) {
                    listener.onPincodeResult(pincodeInput.getText().toString(), viewModel.getSku(), options, null, response.body());
                    activity.getSupportFragmentManager().popBackStack();
                }
                submitting = false;
            }
        }, activity, viewModel.getSku(), pincode, false, AppUtils.getLocale(activity));
    }

    /**
     * Both parameters are ignored. The choice between a fresh and a cached store fetch depends
     * only on whether the view model's pincode flag is set, which a features fetch sets.
     */
    private void observeSearchResults(PincodeFeaturesModel pincodeFeaturesModel, boolean isCachedFeatures) {
        // Unlike loadPincodeListing, this has no hasObservers guard, so each call adds a further
        // observer to the returned LiveData.
        if (!viewModel.isPincodeFlag()) {
            viewModel.getTahSubCityLiveData(pincodeInput.getText().toString())
                    .observe(getViewLifecycleOwner(), this::onSubCityResource);
        } else {
            viewModel.getTahCartLiveData(pincodeInput.getText().toString())
                    .observe(getViewLifecycleOwner(), this::onTahCartResource);
        }
    }

    /**
     * The request is sent only when a non-blank "tahCartId" preference is stored; callers in this
     * class pass the entered pincode as the argument. Offline, a network prompt is shown whose
     * refresh calls this method again with the same argument.
     */
    private void fetchTahCart(String tahCartId) {
        // This local shadows the field and is captured by the callbacks, which check it with
        // isFragmentUnavailable before touching the UI.
        final FragmentActivity activity = getActivity();
        if (AppUtils.isFragmentUnavailable(activity, this)) {
            return;
        }
        final String cartId = AppUtils.getStoredPref(getActivity(), "tahCartId", null);
        if (NetworkUtils.isNetworkAvailable(activity)) {
            ApiRequests.ResponseCallback<TahCartModel> responseCallback = new ApiRequests.ResponseCallback<TahCartModel>() {
                @Override
                public void onError(Response response, retrofit2.Call call) {
                    if (AppUtils.isFragmentUnavailable(activity, EnterPincodeFragment.this)) {
                        return;
                    }
                    AppUtils.showShortToast(AppUtils.extractErrorMessage(getActivity(), response.errorBody()), getContext());
                }

                @Override
                public void onSuccess(Response<TahCartModel> response) {
                    final TahCartModel tahCartModel = response.body();
                    // The null checks along the chain mean the "pincode" preference is overwritten
                    // only when the cart carries customer info; otherwise a success changes
                    // nothing.
                    if (tahCartModel != null && tahCartModel.getTahPopupInfo() != null && tahCartModel.getTahPopupInfo().getCustomerInfo() != null) {
                        AppUtils.saveStringPref(activity, "pincode", tahCartModel.getTahPopupInfo().getCustomerInfo().getPincode());
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    if (AppUtils.isFragmentUnavailable(activity, EnterPincodeFragment.this)) {
                        return;
                    }
                }
            };
            if (AppUtils.isNotBlank(cartId)) {
                ApiRequests.fetchTahCart(responseCallback, AppUtils.getStoredPref(getActivity(), "tahCartId", null), tahCartId);
            }
        } else {
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    fetchTahCart(tahCartId);
                }
            });
        }
    }

    /**
     * Runs only while the activity is alive. When GPS is off it first starts the asynchronous
     * settings check, and the permission step below runs whether or not that check passes.
     */
    private void requestLocationPermission() {
        if (AppUtils.isActivityAlive(activity)) {
            Context context = activity.getWindow().getContext();
            if (!isGpsEnabled()) {
                setupLocationClient();
            }
            // The request is made only when neither fine nor coarse location is granted; if either
            // one is held, the lookup starts at once. Request code 11 is the one
            // onRequestPermissionsResult matches.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                AnalyticsTracker.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SHOW_ENABLE_LOCATION_DIALOG, null), null, "LP");
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 11);
            } else {
                observeLocation();
            }
        }
    }

    /**
     * Only SUCCESS and ERROR are handled; any other status leaves every state unchanged, including
     * submitting. On success resource.data is used without a null check.
     */
    private void handleSearchResource(Resource<StorePickupResponse> resource) {
        switch (resource.status) {
            case SUCCESS:
                if (AppUtils.hasText(pincodeInput)) {
                    fetchTahCart(pincodeInput.getText().toString());
                }
                StorePickupResponse storePickupResponse = resource.data;
                viewModel.setStoreSummary(storePickupResponse);
                viewModel.buildStoreSummary(storePickupResponse);
                // Without inventory, only the analytics tags are updated; with inventory, the
                // store filter is reset to "all". Either way the response is then routed by
                // handleDesignsResponse.
                if (!viewModel.hasInventory()) {
                    updateAnalyticsTags(storePickupResponse);
                } else {
                    viewModel.setStoreFilter("all");
                }
                handleDesignsResponse(storePickupResponse);
                submitting = false;
                break;
            case ERROR:
                submitting = false;
                AppUtils.logApiError("Designs List", resource.code, getContext(), resource.message,
                        "Android:Enter Pincode Page", resource.errorDetails, Boolean.FALSE, Boolean.FALSE);
                break;
        }
    }

    /**
     * Updates the pincode user property, then tracks a pincode entry only if none is saved yet.
     * With a saved pincode it reports to the listener and pops at once; otherwise
     * fetchPincodeFeatures reports later from its callbacks.
     */
    private void submitPincode() {
        CommonUtils.setPincodeAsUserProp(activity, AppPreferences.getExistingInstance().getPincodeRaw());
        if (!viewModel.isPincodeSaved()) {
            viewModel.trackPincodeEntry(viewModel.getLocationType(), "NA", "NA", "LP");
        }
        if (viewModel.isPincodeSaved()) {
            observeSearchResults(null, false);
            if (listener != null) {
                listener.onPincodeResult(pincodeInput.getText().toString(), viewModel.getSku(), options, null, null);
                activity.getSupportFragmentManager().popBackStack();
            }
            submitting = false;
        } else {
            fetchPincodeFeatures(pincodeInput.getText().toString());
        }
    }

    /**
     * validatePincode runs on every submit, but onSubmitStatus is attached only once, so each
     * later status emission reaches a single observer.
     */
    private void observeSubmitStatus() {
        viewModel.validatePincode(pincodeInput.getText().toString(), viewModel.getRequestFor());
        LiveData<Integer> submitStatusLiveData = viewModel.getPincodeStatusLiveData();
        if (submitStatusLiveData != null && !submitStatusLiveData.hasObservers()) {
            submitStatusLiveData.observe(getViewLifecycleOwner(), this::onSubmitStatus);
        }
    }

    /**
     * Codes 0 to 2 show an input error and clear submitting so the user can retry; 3 means the
     * pincode passed. Any other value does nothing and leaves submitting set, and a null status
     * throws on unboxing.
     */
    private void handleSubmitStatus(Integer submitStatus) {
        switch (submitStatus) {
            case 0:
                pincodeTextLayout.setErrorEnabled(true);
                pincodeTextLayout.setError("Pincode can't be empty");
                submitting = false;
                break;
            case 1:
                pincodeTextLayout.setErrorEnabled(true);
                pincodeTextLayout.setError("Please enter a 6 digit valid pincode");
                submitting = false;
                break;
            case 2:
                pincodeTextLayout.setErrorEnabled(true);
                pincodeTextLayout.setError("Please check your pincode");
                submitting = false;
                break;
            case 3:
                if (CommonUtils.getStoredCountryCode().equals("")) {
                    AppPreferences.getInstance().setPincodeStatus("Pincode Submit");
                } else {
                    AppPreferences.getInstance().setPincodeStatus("Pincode Updated");
                }
                viewModel.setPincodeInput(pincodeInput.getText().toString());
                viewModel.updateFlags();
                // Read before fetchTahCart, whose success may rewrite the "pincode" preference
                // later, so the comparison below uses the value from before this submit.
                String existingPincode = AppUtils.getStoredPref(getContext(), "pincode", null);
                fetchTahCart(pincodeInput.getText().toString());
                AppUtils.saveBooleanPref(getContext(), "pincodeChanged", true);
                // The cart is cleared only when the new input matches neither AppUtils.getPincode
                // nor the stored preference; for example, with both at "111111", entering "111111"
                // keeps the cart and "222222" clears it.
                if (!pincodeInput.getText().toString().equals(AppUtils.getPincode(getContext()))
                        && !pincodeInput.getText().toString().equals(existingPincode)) {
                    viewModel.clearCartIfPincodeChanged();
                }
                viewModel.setPincodeInput(pincodeInput.getText().toString());
                String requestFor = viewModel.getRequestFor();
                // With a SKU, a tile click returns the pincode through fragmentCallback and pops,
                // while any other entry goes through submitPincode; without a SKU, the store
                // search is started instead.
                if (viewModel.getSku() != null) {
                    if (viewModel.isEddOrTahClick()) {
                        fragmentCallback.onStoreSelected(viewModel.getTilePosition(),
                                viewModel.getSku(), pincodeInput.getText().toString(),
                                viewModel.getStoreTypeLabel(), true);
                        viewModel.setEddOrTahClick(false);
                        activity.getSupportFragmentManager().popBackStack();
                    } else {
                        submitPincode();
                    }
                } else {
                    loadPincodeListing(requestFor);
                }
                break;
        }
    }

    /**
     * These three methods only forward, so they can be used as method references in observe and
     * setOnClickListener.
     */
    private void onSubmitStatus(Integer submitStatus) {
        handleSubmitStatus(submitStatus);
    }

    private void onSearchResult(Resource<StorePickupResponse> r) {
        handleSearchResource(r);
    }

    private void onLocationClicked(View v) {
        requestLocationPermission();
    }

    /**
     * Must run before readArguments, which writes to screenTitle, toolbar and subText through the
     * fields set here. The input is pre-filled from the view model, which lets readArguments start
     * a search without typing.
     */
    private void initViews(View view) {
        pincodeInput = view.findViewById(R.id.enter_pincode);
        TextView useCurrentLocationBtn = view.findViewById(R.id.use_my_current_location);
        subText = view.findViewById(R.id.sub_text);
        pincodeSubmitButton = view.findViewById(R.id.pincode_submit);
        submitButton = view.findViewById(R.id.submit_btn);
        recyclerView = view.findViewById(R.id.recycler_view);
        screenTitle = view.findViewById(R.id.screen_title);
        pincodeInput.setText(viewModel.getPincodeValue());
        recyclerViewTitle = view.findViewById(R.id.recycler_view_title);
        currentLocLayout = view.findViewById(R.id.current_loc_lyt);
        pincodeTextLayout = view.findViewById(R.id.pincode_text_layout);
        toolbar = view.findViewById(R.id.toolbar);

        AppUtils.setDefaultTypeface((TextView) view.findViewById(R.id.or_tv));
        AppUtils.setDefaultTypeface(useCurrentLocationBtn);
        currentLocLayout.setVisibility(View.VISIBLE);
        viewModel.updateFlags();
        useCurrentLocationBtn.setOnClickListener(v -> this.onLocationClicked(v));

        pincodeInput.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(R.drawable.ic_pincode), null, null, null);
        pincodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the validation error as soon as the user edits, so a stale message does
                // not stay next to new text.
                pincodeTextLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For "all" requests, closing the page drops the selected stores before leaving.
                if (viewModel.getRequestFor() != null && viewModel.getRequestFor().equals("all")) {
                    viewModel.clearSelectedStores();
                }
                openListingPage();
            }
        });
        skipView = view.findViewById(R.id.skip);
        skipView.setOnClickListener(v -> this.onSkipClicked(v));
        pincodeSubmitButton.setOnClickListener(v -> this.onSubmitClicked(v));
        // The continue button starts enabled with the enabled colour only when saved store ids
        // exist; otherwise it starts disabled with the pale colour until onStoreChecked enables
        // it.
        if (viewModel.loadSelectedStoreIds() != null && viewModel.loadSelectedStoreIds().size() > 0) {
            submitButton.setBackgroundColor(Color.parseColor("#FF39B76F"));
            submitButton.setEnabled(true);
        } else {
            submitButton.setBackgroundColor(Color.parseColor("#FFB0E3C6"));
            submitButton.setEnabled(false);
        }
        submitButton.setOnClickListener(v -> this.onContinueClicked(v));
        AppUtils.setDefaultTypeface(screenTitle);
        AppUtils.setDefaultTypeface(subText);
        AppUtils.setDefaultTypeface(pincodeSubmitButton);
        AppUtils.setLightTypeface(pincodeInput);
    }

    /**
     * Passes the sub-city result to the view model together with the current input and tracking
     * source; onCachedSubCityResource below does the same for the lookup started in
     * handleDesignsResponse.
     */
    private void onSubCityResource(Resource r) {
        viewModel.onTahSubCityLoaded(r, pincodeInput.getText().toString(), viewModel.getTrackingSource());
    }

    private void onTahCartResource(Resource r) {
        viewModel.onTahCartLoaded(r, viewModel.getTrackingSource(),
                viewModel.getPincodeValue());
    }

    /**
     * Marks the pincode as changed and fills the input. A tile click hands the pincode straight
     * back through fragmentCallback and pops, while any other entry starts the store search, which
     * calls validatePincode itself.
     */
    private void onLocationPinResolved(String pincode) {
        AppPreferences.getExistingInstance().markPincodeChanged();
        pincodeInput.setText(pincode);
        viewModel.setPincodeInput(pincode);
        if (viewModel.isEddOrTahClick()) {
            fragmentCallback.onStoreSelected(viewModel.getTilePosition(),
                    viewModel.getSku(), pincodeInput.getText().toString(),
                    viewModel.getStoreTypeLabel(), true);
            viewModel.setEddOrTahClick(false);
            AppUtils.saveBooleanPref(getContext(), "pincodeChanged", true);
            activity.getSupportFragmentManager().popBackStack();
        } else {
            loadPincodeListing(viewModel.getRequestFor());
        }
    }

    /**
     * Clears the saved pincode state, then navigates with a null screen title and pops
     * synchronously; listener must be set.
     */
    private void onSkipClicked(View v) {
        viewModel.clearSavedPincodeState();
        listener.onNavigate(options, null, false);
        activity.getSupportFragmentManager().popBackStackImmediate();
    }

    private void onSubmitClicked(View v) {
        // A tap while a submit is in flight is ignored until one of the handlers clears
        // submitting.
        if (!submitting) {
            submitting = true;
            observeSubmitStatus();
        }
    }

    private void onContinueClicked(View v) {
        // Proceeds when the pincode submit button is enabled. It persists the selected store ids
        // and the joined store names, then navigates with the on-screen title and saves that title
        // under the "screenTitle" preference.
        if (pincodeSubmitButton.isEnabled() && !submitButton.getBackground().equals("#FFB0E3C6")) {
            viewModel.updateFlags();
            viewModel.trackListingView(viewModel.getSelectedStoreIds().size(),
                    viewModel.joinSelectedStores());
            viewModel.saveStoreIds(viewModel.getSelectedStoreIds());
            viewModel.saveStoreSummary(viewModel.joinSelectedStores());
            listener.onNavigate(options, screenTitle.getText().toString(), false);
            AppUtils.saveStringPref(getContext(), "screenTitle", screenTitle.getText().toString());
            activity.getSupportFragmentManager().popBackStackImmediate();
        }
    }

    private void onCachedSubCityResource(Resource r) {
        viewModel.onTahSubCityLoaded(r, pincodeInput.getText().toString(), viewModel.getTrackingSource());
    }

    /**
     * Takes params and redirectPage from every search result whose type equals requestFor. If
     * several match, their params are all merged and the last redirect wins; for example, with
     * requestFor "store" and types ["all", "store"], only the "store" entry counts.
     */
    private void handleDesignsResponse(StorePickupResponse res) {
        currentLocLayout.setVisibility(View.GONE);
        String redirectPage = "";
        ArrayList<StorePickupSearchResult> searchResults = res.getSearchResults();
        if (searchResults != null) {
            for (int i = 0; i < searchResults.size(); ++i) {
                StorePickupSearchResult item = searchResults.get(i);
                if (item.getType().equals(viewModel.getRequestFor())) {
                    options.putAll(item.getParams());
                    redirectPage = item.getRedirectPage();
                }
            }
        }
        // An "all" request with an empty error opens the designs page, first starting a sub-city
        // lookup when the pincode mode is "New". A "listing" redirect with an empty error goes
        // back to listing, and every other case is drawn on this page by renderResult.
        if (viewModel.getRequestFor() != null && viewModel.getRequestFor().equals("all") && res.getError().equals("")) {
            if (viewModel.getPincodeMode() != null && viewModel.getPincodeMode().equals("New")) {
                viewModel.getTahSubCityLiveData(pincodeInput.getText().toString())
                        .observe(getViewLifecycleOwner(), this::onCachedSubCityResource);
            }
            openDesignsPage(res);
        } else if (!redirectPage.equals("") && redirectPage.equals("listing") && res.getError().equals("")) {
            openListingPage();
        } else {
            renderResult(res);
        }
    }

    /**
     * The full response travels as the "designsData" parcelable, and the new page shares this
     * fragment's listener, so its result reaches the same opener.
     */
    private void openDesignsPage(StorePickupResponse res) {
        DesignsAvailableFragment fragment = new DesignsAvailableFragment();
        fragment.setListener(listener);
        Bundle args = new Bundle();
        args.putParcelable("designsData", res);
        fragment.setArguments(args);
        AppUtils.addFragmentWithName(getActivity(), R.id.container, fragment, 0, 0, 0, 0, "enterPincodePage", true);
    }

    /**
     * Passes the source tab and the store type label, under "servicesAvailable", to the callback
     * request page, which replaces the container content.
     */
    private void openRequestFastDeliveryPage() {
        Fragment f = new RequestCallbackFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sourceTab", viewModel.getSourceTab());
        bundle.putString("servicesAvailable", viewModel.getStoreTypeLabel());
        f.setArguments(bundle);
        AppUtils.replaceFragmentNoBack(activity, R.id.container, f, 0, 0, 0, 0, null);
    }

    /**
     * Starts the performance trace, saves the screen title under the same "screenTitle" preference
     * that onContinueClicked writes, and returns by popping this fragment off the back stack.
     */
    private void openListingPage() {
        PerformanceMonitor.PerformanceTracker.startTrace();
        Fragment fragment = new ListingFragment();
        Bundle args = new Bundle();
        args.putString("screen_title", screenTitle.getText().toString());
        AppUtils.saveStringPref(getContext(), "screenTitle", screenTitle.getText().toString());
        args.putSerializable("options", options);
        args.putBoolean("isFromDeepLink", false);
        args.putIntegerArrayList("storeInventoryIds", viewModel.getSelectedStoreIds());
        fragment.setArguments(args);
        activity.getSupportFragmentManager().popBackStackImmediate();
    }

    /**
     * The params map travels as a Serializable under "params", and the page is added with
     * back-stack name "designsAvailablePage".
     */
    private void openStoreSelectionPage(HashMap<String, Object> options) {
        Fragment f = new StoreListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", options);
        f.setArguments(bundle);
        AppUtils.addFragmentWithName(activity, R.id.container, f, 0, 0, 0, 0, "designsAvailablePage", true);
    }

    /**
     * Copies the launch arguments into the view model. Missing keys default to request_for "all",
     * sourceTab "", tilePosition -1 and a null dateFor; getString with a default also returns the
     * default for an explicit null, so requestFor is never null here.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            String productId = args.getString("sku");
            String requestFor = args.getString("request_for", "all");
            String title = args.getString("screen_title");
            String pageType = args.getString("pageType");
            String sourceTab = args.getString("sourceTab", "");
            String pageTitle = args.getString("pageTitle");
            String pageCategory = args.getString("pageCategory");
            String dateFor = null;
            int tilePosition = -1;
            if (args.containsKey("datefor")) {
                dateFor = args.getString("datefor");
            }
            if (args.containsKey("tilePosition")) {
                tilePosition = args.getInt("tilePosition");
            }
            viewModel.setFromPdPage(args.getBoolean("isFromPdPage"));
            viewModel.setSku(productId);
            viewModel.setRequestFor(requestFor);
            viewModel.setPageType(pageType);
            viewModel.setSourceTab(sourceTab);
            viewModel.setPageTitle(pageTitle);
            viewModel.setPageCategory(pageCategory);
            viewModel.setEddOrTahClick(args.getBoolean("isFromEddorTahClick"));
            viewModel.setTilePosition(tilePosition);
            viewModel.setDateFor(dateFor);
            screenTitle.setText(title);
            // For "store" requests with a pincode already filled in by initViews, the search
            // starts without waiting for a submit tap.
            if (requestFor.equals("store")) {
                if (pincodeInput != null && !pincodeInput.getText().toString().equals("")) {
                    loadPincodeListing(requestFor);
                }
            }
        }

        // Runs even without arguments, using whatever requestFor the view model already holds:
        // "all" gets the cancel icon and visible sub text, while every other value gets the back
        // arrow and hidden sub text.
        if (viewModel.getRequestFor() != null && viewModel.getRequestFor().equals("all")) {
            toolbar.setNavigationIcon(R.drawable.cancel_icon);
            subText.setVisibility(View.VISIBLE);
            subText.setVisibility(View.VISIBLE);
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_back_arrow_left);
            subText.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a flag string, for example preferred and primary set gives "48hours-TAH-", trimmed to
     * "48hours-TAH". When the error text is non-empty it also joins the mapped result types, for
     * example ["store", "all"] gives "Store-ShowMeAll-", trimmed to "Store-ShowMeAll".
     */
    private void updateAnalyticsTags(StorePickupResponse res) {
        ArrayList<String> tags = new ArrayList<>();
        String response = "";
        if (res.getFlags() != null) {
            if (res.getFlags().isPreferred()) {
                response = response + "48hours-";
            }
            if (res.getFlags().isAvailable()) {
                response = response + "Store-";
            }
            if (res.getFlags().isPrimary()) {
                response = response + "TAH-";
            }
            if (!response.equals("")) {
                response = response.substring(0, response.length() - 1);
            }
        }
        if (res.getError() != null && !res.getError().equals("")) {
            if (res.getSearchResults() != null) {
                for (int i = 0; i < res.getSearchResults().size(); ++i) {
                    StorePickupSearchResult searchResult = res.getSearchResults().get(i);
                    tags.add(mapRequestToTag(searchResult.getType()));
                }
                String pickers = "";
                for (int i = 0; i < tags.size(); ++i) {
                    pickers += tags.get(i);
                    if (i < tags.size()) {
                        pickers += "-";
                    }
                }
                if (!pickers.equals("")) {
                    pickers = pickers.substring(0, pickers.length() - 1);
                }
            }
        }
        CommonUtils.setPincodeAsUserProp(activity, AppPreferences.getExistingInstance().getPincodeRaw());
    }

    /**
     * Hides the continue button and lists the search results with this fragment as the design
     * action listener, so row taps come back through onDesignClick.
     */
    private void showStoreList(ArrayList<StorePickupSearchResult> searchResults, StorePickupFlags f) {
        submitButton.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        DesignListAdapter designListAdapter = new DesignListAdapter(searchResults, this);
        recyclerView.setAdapter(designListAdapter);
    }

    /**
     * Shows the continue button. In "New" pincode mode it also shows skip and disables continue
     * until onStoreChecked enables it; the adapter receives the saved store ids along with the
     * stores.
     */
    private void showInventoryList(ArrayList<Store> inventoryList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        submitButton.setVisibility(View.VISIBLE);
        if (viewModel.getPincodeMode() != null && viewModel.getPincodeMode().equals("New")) {
            skipView.setVisibility(View.VISIBLE);
            submitButton.setEnabled(false);
        }
        viewModel.trackStoresViewed();
        recyclerView.setLayoutManager(layoutManager);
        StoreListAdapter storeListAdapter = new StoreListAdapter(inventoryList, viewModel.loadSelectedStoreIds());
        storeListAdapter.setListener(this);
        recyclerView.setAdapter(storeListAdapter);
    }

    /**
     * Draws only successful responses. "store" result params are merged into options first. A
     * non-store request with results gets the design list, while a "store" request with no error
     * gets the titled inventory list, for example "Available Stores Near 123456".
     */
    private void renderResult(StorePickupResponse res) {
        if (res.isSuccess()) {
            if (currentLocLayout.getVisibility() == View.VISIBLE) {
                currentLocLayout.setVisibility(View.GONE);
            }
            ArrayList<StorePickupSearchResult> searchResults = res.getSearchResults();
            for (int i = 0; i < searchResults.size(); ++i) {
                StorePickupSearchResult item = searchResults.get(i);
                if (item.getType().equals("store")) {
                    options.putAll(item.getParams());
                }
            }
            if (viewModel.getRequestFor() != null && !viewModel.getRequestFor().equals("store")
                    && res.getSearchResults() != null) {
                showStoreList(res.getSearchResults(), res.getFlags());
            } else if (viewModel.getRequestFor() != null && viewModel.getRequestFor().equals("store")
                    && res.getError().equals("")) {
                recyclerViewTitle.setVisibility(View.VISIBLE);
                recyclerViewTitle.setText("Available Stores Near " + pincodeInput.getText().toString());
                AppUtils.setDefaultTypeface(recyclerViewTitle);
                recyclerViewTitle.setTextSize(16f);
                showInventoryList(res.getStores());
            }
            // A non-empty error is shown as HTML in the title, and the design list is set again,
            // replacing any adapter set above.
            if (!res.getError().equals("")) {
                recyclerViewTitle.setVisibility(View.VISIBLE);
                recyclerViewTitle.setText(res.getError());
                recyclerViewTitle.setText(Html.fromHtml(recyclerViewTitle.getText().toString(), 0));
                AppUtils.setLightTypeface(recyclerViewTitle);
                showStoreList(res.getSearchResults(), res.getFlags());
            }
        }
    }

    /**
     * Tracks the submission, then routes by nextPage: "listing" hands deliveryService back as the
     * screen title and pops, "store_selection" and "request_fast_delivery" open their pages, and
     * any other value is only tracked.
     */
    @Override
    public void onDesignClick(String nextPage, HashMap<String, Object> options, String optionTitle, String requestFor, String deliveryService) {
        viewModel.trackStoresSubmitted();
        if (nextPage.equals("listing")) {
            listener.onNavigate(options, deliveryService, false);
            activity.getSupportFragmentManager().popBackStackImmediate();
        } else if (nextPage.equals("store_selection")) {
            openStoreSelectionPage(options);
        } else if (nextPage.equals("request_fast_delivery")) {
            openRequestFastDeliveryPage();
        }
    }

    /**
     * Attaches onLocationPinResolved only once, so repeated location taps do not stack observers
     * on the lookup LiveData.
     */
    public void observeLocation() {
        LiveData<String> locationLiveData = viewModel.startLocationLookup();
        if (!locationLiveData.hasObservers()) {
            locationLiveData.observe(getViewLifecycleOwner(), this::onLocationPinResolved);
        }
    }

    /**
     * Any exception, such as a null context or a missing service, counts as GPS being off, which
     * makes requestLocationPermission start the settings check.
     */
    public boolean isGpsEnabled() {
        try {
            return ((LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel(this);
        // Store state is reset each time the fragment is created, so a new instance starts without
        // selections carried over in the view model.
        viewModel.clearStoreState();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Captured before the base class inflates the layout, so the field is set before
        // onViewCreated and every callback that uses it.
        activity = (AppCompatActivity) getActivity();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Disconnects the client opened by setupLocationClient and drops the reference, so a later
        // call cannot disconnect a client that is already gone.
        if (mLocationClient != null) {
            mLocationClient.disconnect();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 11) {
            HashMap<String, Object> locEnabled = new HashMap();
            // Either entry granted is enough, so approximate location alone goes on. A null or
            // empty result array, as after a cancelled dialog, is treated as denied. 0 equals
            // PackageManager.PERMISSION_GRANTED.
            if (grantResults == null || java.util.Arrays.stream(grantResults).noneMatch(r -> r == 0)) {
                locEnabled.put("LDP_LocationEnabled", "No");
                AnalyticsTracker.trackEventWithPrefix(getActivity(), new TrackingEvent(AnalyticsEvent.ENABLE_LOCATION, locEnabled), null);
            } else {
                observeLocation();
                locEnabled.put("LDP_LocationEnabled", "Yes");
                AnalyticsTracker.trackEventWithPrefix(getActivity(), new TrackingEvent(AnalyticsEvent.ENABLE_LOCATION, locEnabled), null);
            }
        }
    }

    /**
     * After views and arguments are set up, a response already held by the stores LiveData is
     * drawn again, but only when its error text is non-empty.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        readArguments();
        LiveData<Resource<StorePickupResponse>> data = viewModel.getStoresLiveData();
        if (data == null || data.getValue().data == null) {
            return;
        }
        if (!data.getValue().data.getError().equals("")) {
            renderResult(data.getValue().data);
            viewModel.setStoreSummary(data.getValue().data);
        }
    }

    /**
     * Checking a store enables the continue button with the enabled colour. Unchecking disables it
     * only when both the current selection and the saved ids are empty; for example, if
     * loadSelectedStoreIds returns one id, unchecking the last checked row leaves it enabled.
     */
    @Override
    public void onStoreChecked(int position, boolean isChecked, int storeInventoryId, String storeName) {
        if (isChecked) {
            viewModel.trackStoreChecked(isChecked, storeName);
            submitButton.setEnabled(true);
            viewModel.addSelectedStoreId(storeInventoryId);
            viewModel.addSelectedStore(storeName);
            submitButton.setBackgroundColor(Color.parseColor("#FF39B76F"));
        } else {
            viewModel.trackStoreChecked(isChecked, storeName);
            viewModel.removeSelectedStoreId(storeInventoryId);
            viewModel.removeSelectedStore(storeName);
            if (viewModel.getSelectedStoreIds() != null) {
                if (viewModel.getSelectedStoreIds().size() == 0 &&
                        viewModel.loadSelectedStoreIds() != null &&
                        viewModel.loadSelectedStoreIds().size() == 0) {
                    submitButton.setEnabled(false);
                    submitButton.setBackgroundColor(Color.parseColor("#FFB0E3C6"));
                }
            }
        }
    }

}
