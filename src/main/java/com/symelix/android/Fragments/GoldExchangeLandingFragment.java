/*
 * Shows the gold exchange landing list and, when a store is picked, opens that store's map
 * details. onViewCreated sets up a vertical RecyclerView, and loadGoldExchangeList fills it from
 * ApiRequests. When offline or when the call fails, it instead registers a handler that reruns the
 * load. A store pick goes through selectStore, which asks for location permission if neither fine
 * nor coarse location is granted, and keeps the store in selectedStore so
 * onRequestPermissionsResult can resume. With permission, the cached GPS fix, if there is one, is
 * used to write a distance string into the store before StoreMapFragment replaces this screen.
 */
package com.symelix.android.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.adapter.GoldExchangeAdapter.GoldExchangeLandingAdapter;
import com.symelix.android.adapter.GoldExchangeAdapter.StoreListAdapter;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.GoldExchangeModel.GoldExchangeLandingModel;
import com.symelix.android.models.StoreLocatorModel.StoreMapModel;
import com.symelix.android.mvvm.visitourstorepage.view.fragments.StoreMapFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class GoldExchangeLandingFragment extends BaseFragment implements StoreListAdapter.OnStoreSelectedListener {

    RecyclerView goldExchangeRecycler;
    SharedPreferences prefs2;
    /**
     * Holds the store picked before a permission request, because onRequestPermissionsResult
     * receives no store and reads this field instead; null until the first pick.
     */
    StoreMapModel selectedStore = null;
    int index = 0;

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Runs before the base class builds the view, so it relies on getActivity() already being
        // attached at this point.
        prefs2 = getActivity().getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);

        return super.onCreateView(layoutInflater, viewGroup, bundle);

    }

    protected int getMenuRes() {
        return R.menu.my;
    }

    protected int getToolbarTitleRes() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gold_exchange_landing_page;
    }

    protected int getHeaderRes() {
        return 0;
    }

    protected String getSecondaryTitle() {
        return null;
    }

    @Override
    protected String getPageKey() {
       return "oldgoldexchange";
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.OlgGoldExchangePage;
    }

    protected int getSubtitleRes() {
        return 0;
    }

    protected boolean isSearchEnabled() {
        return true;
    }

    protected boolean isFilterEnabled() {
        return false;
    }

    protected boolean isRefreshEnabled() {
        return false;
    }

    protected boolean isBackEnabled() {
        return true;
    }

    protected boolean shouldTrackPage() {

        return true;
    }

    @Override
    protected HashMap<String, String> getAnalyticsParams() {


        HashMap<String, String> analyticsParams = new HashMap<String, String>();
        analyticsParams.put("CurrentPage", "GoldExchangePage");
        analyticsParams.put(getContext().getResources().getString(R.string.segment_sitewide_currency_string), null);
        return analyticsParams;
    }

    protected String getSecondarySubtitle() {
        return null;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 11 is handled, the code passed by both requestPermissions calls below.
        if (requestCode == 11) {
            // Only grantResults[0], the fine location result, is checked. If fine is denied, the
            // store opens without a distance even when coarse was granted, and an empty array from
            // a cancelled request takes the same branch.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showStoreWithLocation(selectedStore);
            } else {
                openStoreDetails(selectedStore);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        goldExchangeRecycler = view.findViewById(R.id.gold_exchange_main_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        goldExchangeRecycler.setLayoutManager(layoutManager);
        // The list is fetched on every view creation, so a view rebuilt from the back stack loads
        // it again.
        loadGoldExchangeList();
    }

    private void loadGoldExchangeList() {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            // The cart menu is shown only on the online path, before the request returns.
            showCartMenu();
            // If the body is null, no adapter is set and the list stays empty. If the call fails
            // or errors, the same retry handler as the offline path is set.
            ApiRequests.fetchGoldExchangeLanding(new ApiRequests.ResponseCallback<ArrayList<GoldExchangeLandingModel>>() {
                @Override
                public void onSuccess(retrofit2.Response<ArrayList<GoldExchangeLandingModel>> response) {
                    ArrayList<GoldExchangeLandingModel> data = response.body();
                    if (data != null) {
                        // The fragment is passed to the adapter along with the data, and the
                        // adapter is only attached once a non-null body arrives.
                        GoldExchangeLandingAdapter adapter = new GoldExchangeLandingAdapter(getActivity(), data, GoldExchangeLandingFragment.this);
                        goldExchangeRecycler.setAdapter(adapter);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    setHandler(() -> retryLoadList());
                }

                @Override
                public void onError(retrofit2.Response response, retrofit2.Call originalCall) {
                    setHandler(() -> retryLoadList());
                }
            });
        } else {
            // Offline, no request is made. The handler reruns loadGoldExchangeList, which checks
            // the network again, so each retry can take either path.
            setHandler(() -> retryLoadList());
        }
    }

    private void retryLoadList() {
        loadGoldExchangeList();
    }

    public void onStoreSelected(StoreMapModel store) {
        selectStore(store);
    }

    private void selectStore(StoreMapModel store) {
        // Stored before the permission check so a later permission result can continue with this
        // same store.
        this.selectedStore = store;
        //checking both permission
        if (!(androidx.core.content.ContextCompat.checkSelfPermission(getContext(),
                "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || androidx.core.content.ContextCompat.checkSelfPermission(getContext(),
                "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)) {

            // The check passes if either permission is granted. Only when both are missing is the
            // dialog event logged and both permissions requested together.
            AnalyticsTracker.trackEventWithPrefix(getContext(), new TrackingEvent(AnalyticsEvent.SHOW_ENABLE_LOCATION_DIALOG, null), null);
            requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 11);
            // continued in onRequestPermissionsResult
            return;
        }
        showStoreWithLocation(store);
    }

    private void showStoreWithLocation(StoreMapModel store) {
        //checking both permission
        if (!(androidx.core.content.ContextCompat.checkSelfPermission(getContext(),
                "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || androidx.core.content.ContextCompat.checkSelfPermission(getContext(),
                "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)) {

            AnalyticsTracker.trackEventWithPrefix(getContext(), new TrackingEvent(AnalyticsEvent.SHOW_ENABLE_LOCATION_DIALOG, null), null);
            requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 11);
            // continued in onRequestPermissionsResult
            return;
        }

        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        // Only the cached GPS fix is read and no new fix is requested. When nothing is cached,
        // location is null and the store's distance is left as it was.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            computeDistance(store, latitude, longitude);
        }

        // Runs whether or not a distance was computed, so the details screen always opens once
        // permission is present.
        openStoreDetails(store);
    }

    private void computeDistance(StoreMapModel store, double latitude, double longitude) {
        // lat and lon are strings. Double.parseDouble throws NumberFormatException on non-numeric
        // text and NullPointerException on null.
        double storeLatitude = Double.parseDouble(store.lat);
        double storeLongitude = Double.parseDouble(store.lon);
        Location startPoint = new Location("point A");
        startPoint.setLatitude(storeLatitude);
        startPoint.setLongitude(storeLongitude);
        Location endPoint = new Location("point B");
        endPoint.setLatitude(latitude);
        endPoint.setLongitude(longitude);
        // distanceTo gives the distance in meters as a float; the order of the two points does not
        // change it.
        float distance = startPoint.distanceTo(endPoint);
        if (distance < 1000) {
            // Under one kilometer the value is shown in kilometers with two decimals, for example
            // 850 m becomes 850 / 1000 = 0.85 and is formatted as "0.85" in the default locale.
            store.distanceFromLocation = String.format("%.2f", distance / 1000);

        } else {
            // Math.round returns an int here, so the division by 1000 is integer division. 2600 m
            // gives "2", and 1999 m gives "1", with the fraction dropped.
            store.distanceFromLocation = String.valueOf(Math.round(distance) / 1000);
        }
    }

    private void openStoreDetails(StoreMapModel store) {
        Fragment fragment = new StoreMapFragment();
        Bundle bundle = new Bundle();
        // The store travels under the key "StoreDetails" as a Parcelable, carrying any distance
        // string set above.
        bundle.putParcelable("StoreDetails", store);
        fragment.setArguments(bundle);
        // Replaces whatever is in R.id.container with the map fragment, using the platform
        // slide-in and slide-out animations.
        AppUtils.replaceFragmentWithTransition(getActivity(), R.id.container, fragment, android.R.anim.slide_in_left, android.R.anim.slide_out_right, 0, 0, null);
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);


    }

    @Override
    public void onStoreClicked() {
        // Always scrolls to adapter index 2, the third row. The target is fixed and does not
        // depend on which item was clicked.
        goldExchangeRecycler.scrollToPosition(2);
    }

}
