/*
 * Drives a two-pane product-listing filter screen. The left list shows filter groups and the right
 * list shows the options of the selected group. onCreate reads the arguments, and onViewCreated
 * binds and fills both lists. While the fragment is resumed, Otto bus events switch the visible
 * group and swap in refreshed listing results. Apply merges the option maps and the selected
 * option titles into one request map for the FilterListener, and reset calls the listener's reset
 * callback; both then pop the fragment off the back stack. Apply, reset and back press each send
 * analytics, and the last applied filter string is kept in preferences.
 */
package com.symelix.android.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.Events.IndexEvent;
import com.symelix.android.Events.ProductListResultEvent;
import com.symelix.android.Interface.BackPressListener;
import com.symelix.android.R;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.BusProvider;
import com.symelix.android.adapter.FilterAdapter;
import com.symelix.android.adapter.FilterOptionsAdapter;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.ProductListingModel.FilterlistModel;
import com.symelix.android.models.ProductListingModel.ProductListModel;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * As a BackPressListener, it sends the exit-filter analytics event from onBackPressed.
 */
public class FilterFragment extends BaseFragment implements Serializable, BackPressListener {

    TextView totalCountView;
    Button applyButton;
    Button resetButton;
    RecyclerView parentListView;
    RecyclerView subListView;
    FilterAdapter parentAdapter;
    FilterOptionsAdapter subAdapter;
    /**
     * Position in filters of the group whose options fill the right-hand list. It is kept in step
     * with selectedCode, so the same group can be found again after the list is replaced.
     */
    int selectedIndex = 0;
    /**
     * Same list object as productListModel.filters. It is handed to both adapters and changed in
     * place by syncSelectionFlags.
     */
    ArrayList<FilterlistModel> filters;
    /**
     * Starts empty in onCreate and is replaced from the arguments when they carry a non-null
     * value.
     */
    HashMap<String, Object> currentOptions;
    /**
     * Base request parameters copied first into the applied map, so any group that gets selected
     * titles overrides its entry here.
     */
    HashMap<String, Object> uniqueOptions;
    /**
     * Copied into the applied map last, so its entries win over same-key values from uniqueOptions
     * or from option selections.
     */
    HashMap<String, Object> dropDownOptions;
    /**
     * Latest listing result. It starts from the arguments and is replaced on every
     * ProductListResultEvent that carries a product list.
     */
    ProductListModel productListModel;
    /**
     * Callbacks to the host screen. Each callback is followed by popping this fragment, and a null
     * listener just closes the screen.
     */
    public interface FilterListener
    {
        void onFiltersReset();
        public void onFiltersApplied(HashMap<String, Object> hashMap, ProductListModel model);
    }
    FragmentActivity activity;
    /**
     * Code of the selected group, used by updateSelectedIndex to re-find that group in a new
     * filters list.
     */
    String selectedCode;
    String screenTitle;
    String databaseId;
    String searchedWord = "";
    Boolean fromSearch = false;
    /**
     * Filled by saveServiceAvailability and merged last into the exit event properties in
     * onBackPressed.
     */
    HashMap<String, String> analyticsParams = new HashMap<>();
    //For accessing sharedPrefs
    SharedPreferences prefs12;

    /**
     * Tracking runs before sendFiltersAndClose because that call pops the fragment. The analytics
     * detail is the screen title plus the map's string form, for example "Rings {metal=gold}".
     */
    private void applyFilter() {
        trackFilterApplied();
        AppUtils.trackScreen(activity, "Listing Page", "Filter Apply", screenTitle + "" + " " +currentOptions);
        sendFiltersAndClose();
    }

    /**
     * Only logs the screen event, then resetAndClose decides whether anything else happens.
     */
    private void resetFilter() {
        AppUtils.trackScreen(activity, "Listing Page", "Filter Reset", screenTitle);
        resetAndClose();
    }

    /**
     * Fills the pincode and service analytics keys and saves the service summary to preferences. A
     * stored pincode of "0" counts the same as an empty one, which gives "No" and "NA".
     */
    private void saveServiceAvailability() {
        String storedPincode = AppUtils.getPincode(getContext());

        if (storedPincode.equals("0")) {
            storedPincode = "";
        }

        if (storedPincode.equals("")) {
            analyticsParams.put("LP_PincodeAvailable","No");
            analyticsParams.put("LP_Pincode", "NA");
        } else {
            analyticsParams.put("LP_PincodeAvailable","Yes");
            analyticsParams.put("LP_Pincode", storedPincode);
        }

        String serviceCheckedValues = "";
        // Without store-listing events, analytics gets "NA" but the saved serviceAvailable pref
        // stays the empty string.
        if(currentModel != null && currentModel.getStoreListing() != null && currentModel.getStoreListing().getEvents() != null) {
            if (currentModel.getSubcity() != null) {
                // The subcity is stored under two keys, but a null subcity clears only tahSubcity
                // and leaves city as it was.
                AppUtils.saveStringPref(getContext(), "tahSubcity", currentModel.getSubcity());
                AppUtils.saveStringPref(getContext(), "city", currentModel.getSubcity());
            } else {
                AppUtils.saveStringPref(getContext(), "tahSubcity", null);
            }

            String storedOneDayDelivery = "48hours-";
            String storedStoreAvailable = "Store-";
            String storedTahAvailable = "TAH-";

            String deliveryValues = "";
            // The flags append tokens in a fixed order. For example, preferred and primary true
            // with available false builds "48hours-TAH-", which becomes "48hours-TAH".
            if(currentModel.getStoreListing().getEvents().isPreferred()) {
                deliveryValues = deliveryValues + storedOneDayDelivery;
            }
            if(currentModel.getStoreListing().getEvents().isAvailable()) {
                deliveryValues = deliveryValues + storedStoreAvailable;
            }
            if(currentModel.getStoreListing().getEvents().isPrimary()) {
                deliveryValues = deliveryValues + storedTahAvailable;
            }
            // When no flag is set the summary is "NA", so the trailing-dash trim never runs on an
            // empty string.
            if(deliveryValues.equals("")) {
                deliveryValues = "NA";
            } else {
                // drop the trailing "-"
                deliveryValues = deliveryValues.substring(0, deliveryValues.length()-1);
            }
            serviceCheckedValues = deliveryValues;
            analyticsParams.put("LP_ServicesAvailable", serviceCheckedValues);
        } else {
            analyticsParams.put("LP_ServicesAvailable", "NA");
        }

        AppUtils.saveStringPref(getContext(),"serviceAvailable", serviceCheckedValues);
    }

    /**
     * Otto calls this while registered. The event index picks the group, its code is remembered
     * for later refreshes, and only the options list is rebuilt while the left adapter is kept.
     */
    @Subscribe
    public void FilterListItemClicked(IndexEvent event) {
        if (event != null) {
            selectedIndex = event.index;
            selectedCode = filters.get(selectedIndex).code;
            setupSubAdapter(selectedIndex);
        }
    }


    /**
     * Builds the request map in overwrite order. uniqueOptions comes first, then offset "0" so
     * paging restarts, then each group's selected option titles, and finally dropDownOptions. For
     * example, options "Gold" and "Rose" selected under code "metal" put metal to "Gold|Rose", and
     * a group with nothing selected adds no key.
     */
    public void sendFiltersAndClose() {
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> element : uniqueOptions.entrySet()) {
            map.put(element.getKey(), element.getValue());
        }
        map.put("offset", "0");

        if (filters != null) {
            for (int i = 0; i < filters.size(); i++) {
                if (filters.get(i) != null && filters.get(i).available_options != null) {
                    String code = filters.get(i).code;
                    String ids = "";
                    for (int j = 0; j < filters.get(i).available_options.size(); j++) {
                        // selection is a nullable Boolean, and null counts as not selected.
                        if (filters.get(i).available_options.get(j).selection != null  && filters.get(i).available_options.get(j).selection) {
                            if (ids.length() > 0) {
                                ids = ids + "|" + filters.get(i).available_options.get(j).title;
                            } else {
                                ids = filters.get(i).available_options.get(j).title;
                            }
                        }
                    }
                    if (!ids.equalsIgnoreCase("")) {
                        map.put(code, ids);
                    }
                }
            }
        }

        for (Map.Entry<String, Object> element : dropDownOptions.entrySet()) {
            map.put(element.getKey(), element.getValue());
        }

        // The indicator pref comes from the latest result's selected_filter, not from the map
        // being built here.
        boolean filterPresent = (productListModel != null && productListModel.selected_filter != null && productListModel.selected_filter.size() > 0);
        AppUtils.saveBooleanPref(activity, "listingFilterIndicator", filterPresent);

        ArrayList<HashMap<String, Object>> mapArrayList = new ArrayList<>();
        for (Map.Entry<String, Object> element : map.entrySet()) {
            HashMap<String, Object> appObjectMap = new HashMap<>();
            if (!element.getKey().equals("pincode") && !element.getKey().equals("offset") && !element.getKey().equals("inter_blocks_offset") && !element.getKey().equals("inventory_location_ids[]")) {
                appObjectMap.put(element.getKey(), element.getValue());
                mapArrayList.add(appObjectMap);
            }
        }

        String appliedFilter = mapArrayList.toString().replace("{", "").replace("}", "").replace("[", "").replace("]", "").replace("=", ":");

        // The listener receives the map and the latest model, and the fragment closes whether or
        // not a listener is set.
        if (filterListener != null) {
            filterListener.onFiltersApplied(map, productListModel);
        }
        activity.getSupportFragmentManager().popBackStack();
    }


    /**
     * Needs bindViews to have run and productListModel to be non-null, because the item count is
     * read from it. The buttons route to the tracking wrappers rather than straight to the close
     * methods.
     */
    public void setupViews() {
        setupParentAdapter();
        setupSubAdapter(selectedIndex);
        showItemCount(productListModel.products_total);

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilter();
            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilter();
            }
        });
    }


    /**
     * Both lists get vertical LinearLayoutManagers here, before any adapter is attached in
     * setupViews.
     */
    public void bindViews(View view) {
        totalCountView = (TextView) view.findViewById(R.id.total_count);
        applyButton = (Button) view.findViewById(R.id.btn_apply);
        resetButton = (Button) view.findViewById(R.id.btn_reset);
        parentListView = (RecyclerView) view.findViewById(R.id.parent_list);

        LinearLayoutManager parentLayoutManager = new LinearLayoutManager(activity);
        parentListView.setLayoutManager(parentLayoutManager);

        subListView = (RecyclerView) view.findViewById(R.id.sub_list);
        LinearLayoutManager dummyLayoutManager = new LinearLayoutManager(activity);
        subListView.setLayoutManager(dummyLayoutManager);
    }



    /**
     * A new adapter is created on each call with the current filters and index. The scroll keeps
     * the selected group visible after a refresh.
     */
    public void setupParentAdapter() {
        parentAdapter = new FilterAdapter(activity, filters, selectedIndex, bus, currentModel);
        parentListView.setAdapter(parentAdapter);
        parentListView.scrollToPosition(selectedIndex);
    }

    /**
     * Replaces the options adapter for the group at index, handing it the filters, the three
     * option maps and the bus.
     */
    public void setupSubAdapter(int index) {
        subAdapter = new FilterOptionsAdapter(index, activity, filters, uniqueOptions, bus, currentOptions, dropDownOptions);
        subListView.setAdapter(subAdapter);
    }



    /**
     * Obtained in onCreate, then registered in onResume and unregistered in onPause.
     */
    Bus bus;
    /**
     * Builds and stores the string of previously selected filter options
     */

    public String buildPreviousFilter(ProductListModel productListModel) {
        String filterValueList = "";
        for (int i=0; i<productListModel.filters.size(); i++) {
            String code = productListModel.filters.get(i).title;
            String xlabel = "";
            if(Boolean.TRUE.equals(productListModel.filters.get(i).selected)){
                for (int j = 0; j < productListModel.filters.get(i).available_options.size(); j++) {
                    if (Boolean.TRUE.equals(productListModel.filters.get(i).available_options.get(j).selected)) {
                        if (xlabel.length() > 0) {
                            xlabel = xlabel + "," + productListModel.filters.get(i).available_options.get(j).label;
                        } else {
                            xlabel = productListModel.filters.get(i).available_options.get(j).label;
                        }
                    }
                }
            }
            // A group flagged selected but with no selected options adds nothing, so no empty
            // "Title:" entries appear.
            if(xlabel.length()>0){
                String filterValue = code + ":" + xlabel;
                if (filterValueList.length() > 0) {
                    filterValueList = filterValueList + "|" + filterValue;
                }else{
                    filterValueList = filterValueList + filterValue;
                }
            }
        }

        StringBuilder sb = new StringBuilder(filterValueList);
        AppUtils.saveStringPref(getContext(), "LP_PreviousFilter", sb.toString());
        return sb.toString();

    }
    /**
     * Runs from onCreate before any view exists. currentOptions, uniqueOptions and dropDownOptions
     * are replaced only by non-null bundle values. A missing model key leaves its field null.
     */
    public void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("currentOptions") && bundle.getSerializable("currentOptions") != null) {
                currentOptions = (HashMap<String, Object>) bundle.getSerializable("currentOptions");
            }

            if (bundle.containsKey("uniqueOptions") && bundle.getSerializable("uniqueOptions") != null) {
                uniqueOptions = (HashMap<String, Object>) bundle.getSerializable("uniqueOptions");
            }

            productListModel = bundle.containsKey("productListModel") ? (ProductListModel) bundle.getParcelable("productListModel") : null;

            originalProductListModel = bundle.containsKey("OriginalProductListModel") ? (ProductListModel) bundle.getParcelable("OriginalProductListModel") : null;

            screenTitle = bundle.containsKey("listing_page_screen_title") ? bundle.getString("listing_page_screen_title") : null;

            databaseId = bundle.containsKey("databaseId") ? bundle.getString("databaseId") : null;

            // False when the key is absent.
            fromSearch = bundle.containsKey("isFromSearch") && bundle.getBoolean("isFromSearch");

            if (bundle.containsKey("dropDownOptions") && bundle.getSerializable("dropDownOptions") != null) {
                dropDownOptions = (HashMap<String, Object>) bundle.getSerializable("dropDownOptions");
            }

            searchedWord = bundle.containsKey("SearchedWord") ? bundle.getString("SearchedWord") : null;

            //Saving previous filter values only if the productListModel matches with originalProductListModel
            if(productListModel.hashCode() == originalProductListModel.hashCode()){
                AppUtils.saveStringPref(getContext(), "LP_PreviousFilter", buildPreviousFilter(productListModel));
            }
            // currentModel is set only here, so refreshed results never reach it and the
            // back-press analytics describe the model the screen opened with.
            currentModel = productListModel;
        }
    }

    /**
     * Sends the filter-applied event. The scalar properties go in one map and the list-valued
     * properties in another.
     */
    public void trackFilterApplied(){
        HashMap<String, String> stringMap = new HashMap<>();
        HashMap<String, ArrayList<String>> stringListMap = new HashMap<>();

        // An auth token of "0" marks a guest user.
        if (UserPreferences.Companion.getInstance().getAuthToken().equalsIgnoreCase("0")) {
            stringMap.put("LP_Login", AppConstants.UserType.INSTANCE.getGuestUserType());
        } else {
            stringMap.put("LP_Login", AppConstants.UserType.INSTANCE.getRegisteredUserType());
        }
        if(AppUtils.isTablet(activity)){
            stringMap.put("LP_Platform", AppConstants.UserType.INSTANCE.getPlatformAndroid());
        }else{
            stringMap.put("LP_Platform", AppConstants.UserType.INSTANCE.getPlatformName());
        }
        stringMap.put("LP_Currency", productListModel.currency);

        ArrayList<String>  filterIDList = new ArrayList<>();
        ArrayList<String>  filterValueList = new ArrayList<>();
        String previousFilterValue = "";
        // Scans the local selection flags of every group. The labels are joined with "|" for the
        // value list and with "," for the applied-filter string. For example, Gold and Rose under
        // Metal add Metal to the IDs, "Gold|Rose" to the values and "Metal:Gold,Rose" to the
        // string.
        for(int i=0; i<productListModel.filters.size(); i++){
            String pid = productListModel.filters.get(i).title;
            String title = "";
            String label = "";
            for(int j=0; j<productListModel.filters.get(i).available_options.size(); j++){
                if(Boolean.TRUE.equals(productListModel.filters.get(i).available_options.get(j).selection)){
                    if (title.length() > 0) {
                        title = title + "|" + productListModel.filters.get(i).available_options.get(j).label;
                        label = label + "," + productListModel.filters.get(i).available_options.get(j).label;
                    } else {
                        title = productListModel.filters.get(i).available_options.get(j).label;
                        label = productListModel.filters.get(i).available_options.get(j).label;
                    }
                }
            }
            if(title.length()>0){
                filterIDList.add(pid);
                filterValueList.add(title);
                String filterValue = pid + ":" + label;
                if (previousFilterValue.length() > 0) {
                    previousFilterValue = previousFilterValue + "|" + filterValue;
                }else{
                    previousFilterValue = previousFilterValue + filterValue;
                }
            }
        }
        stringListMap.put("LP_Filter_Selected", filterIDList);
        stringListMap.put("LP_Filter_Value_selected", filterValueList);

        StringBuilder sb = new StringBuilder(previousFilterValue);
        stringMap.put("LP_AppliedFilter", sb.toString());
        // Reads the stored value before it is overwritten below, so the event carries the earlier
        // filter as previous and this one as applied.
        stringMap.put("LP_PreviousFilter", AppUtils.getStoredPref(activity, "LP_PreviousFilter", null));
        ArrayList<String> sortType = new ArrayList<>();
        if(!stringMap.containsKey("sort")){
            // Collects the titles of every sort option whose selected flag is TRUE.
            for(int i = 0 ; i<productListModel.sort_options.size(); i++){
                if(Boolean.TRUE.equals(productListModel.sort_options.get(i).selected)){
                    sortType.add(productListModel.sort_options.get(i).title);
                }
            }
            stringListMap.put("LP_SortOptionSelected", sortType);
        }
        // Stored now so the next apply reports this selection as its previous filter.
        AppUtils.saveStringPref(getContext(), "LP_PreviousFilter", sb.toString());
        AppUtils.trackEvent(activity, AppConstants.AnalyticsEvents.lpFilter, stringMap, null, stringListMap, null, "LP");
    }






    /**
     * Re-finds the remembered group code case-insensitively in the current filters. If the code is
     * gone, the old index is kept and clamped to the last position. For example, index 5 with a
     * new list of 3 groups becomes 2.
     */
    public void updateSelectedIndex() {
        if (filters == null) {
            return;
        } else {
            for (int i = 0; i < filters.size(); i++) {
                if (filters.get(i) != null && filters.get(i).code != null && filters.get(i).code.equalsIgnoreCase(selectedCode)) {
                    selectedIndex = i;
                    break;
                }
            }
            if (filters.size() <= selectedIndex) {
                selectedIndex = filters.size() - 1;
            }
        }
    }

    /**
     * Overwrites every option's local selection with the server's selected flag, treating null as
     * false. Toggles not backed by the refreshed result are dropped.
     */
    public void syncSelectionFlags() {
        if (filters == null) {
            return;
        }
        for (int i = 0; i < filters.size(); i++) {
            if (filters.get(i) != null && filters.get(i).available_options != null) {
                for (int j = 0; j < filters.get(i).available_options.size(); j++) {
                    if (filters.get(i).available_options.get(j) != null) {
                        filters.get(i).available_options.get(j).selection = filters.get(i).available_options.get(j).selected != null && filters.get(i).available_options.get(j).selected;
                    }
                }
            }
        }
    }
        /**
         * A result with products replaces the model and the filters, re-locates the selected group
         * and updates the count. A null result only shows a toast and keeps the old data. In both
         * cases the flags are synced and both adapters are rebuilt.
         */
        @Subscribe
        public void refreshFilterOnSublistClick(ProductListResultEvent event) {
            if (event != null && event.productList != null) {
                productListModel = event.productList;
                filters = productListModel.filters;
                updateSelectedIndex();
                

                showItemCount(event.productList.products_total);
            } else {
                AppUtils.showShortToast("Couldn't apply the filter as no products were found.", activity);
            }
            syncSelectionFlags();
            setupParentAdapter();
            setupSubAdapter(selectedIndex);

        }

    /**
     * Does nothing, including not closing, when the activity is no longer alive.
     */
    public void resetAndClose() {
        if (!AppUtils.isActivityAlive(activity)) return;
        if (filterListener != null) {
            filterListener.onFiltersReset();
        }
        activity.getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onNextStep() {
    }

    /**
     * selectedIndex is forced back to 0 after the arguments are read, and selectedCode is taken
     * from the first group so later refreshes track that group.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        prefs12 = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        bus = BusProvider.getInstance().getBus();
        currentOptions = new HashMap<>();
        uniqueOptions = new HashMap<>();

        readArguments();
        selectedIndex = 0;
        if (productListModel != null) {
            filters = productListModel.filters;
        }
        if (filters != null && filters.size() > 0 && filters.get(0) != null) {
            selectedCode = filters.get(0).code;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        activity = getActivity();
        prefs12 = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    protected boolean hasSearchBar() {
        return false;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * Unregistering here stops bus events from reaching the fragment while paused, which pairs
     * with the register call in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
    }

    /**
     * bindViews must come before setupViews, which uses the bound lists, buttons and count view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        setupViews();
        setListener(this);
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.FilterPage;
    }

    /**
     * Builds exit analytics from currentModel, the model passed in when the screen opened. The
     * price range and each selected_filter entry go in as "LP_" plus the key.
     */
    @Override
    public void onBackPressed() {
        HashMap<String, Object> properties = new HashMap<>();
        if(currentModel != null){
            if (currentModel.price_info != null) {
                properties.put("LP_MinPrice", String.valueOf(currentModel.price_info.min));
                properties.put("LP_MaxPrice", String.valueOf(currentModel.price_info.max));
            }

            if (currentModel.selected_filter != null) {
                for (Map.Entry<String, ArrayList<String>> entry : currentModel.selected_filter.entrySet()) {
                    String key = entry.getKey();
                    ArrayList<String> value = entry.getValue();
                    properties.put("LP_" + key, value);
                }
            }
        }
        properties.put("LP_Currency", currentModel.currency);
        if (AppUtils.isNotBlank(AppConstants.directSource)) {
            properties.put("LP_Referrer", AppConstants.directSource);
        }

        // "AllJewellery" is used only when selected_filter exists and is empty, and a missing map
        // gives "NA".
        if (currentModel != null && currentModel.selected_filter != null && currentModel.selected_filter.size() == 0) {
            properties.put("LP_ShopFor", "AllJewellery");
        } else {
            properties.put("LP_ShopFor", "NA");
        }

        // saveServiceAvailability runs in both branches, so analyticsParams is filled before the
        // putAll below. The loop maps the result types store, try_at_home and 48hour_delivery to
        // their count keys.
        if (currentModel != null && currentModel.getStoreListing() != null && currentModel.getStoreListing().getSearchResult() != null) {
            saveServiceAvailability();
            for (int i=0; i<currentModel.getStoreListing().getSearchResult().size(); i++) {
                if (currentModel.getStoreListing().getSearchResult().get(i).getType().equals("store")) {
                    properties.put("LP_StoreProductCount", String.valueOf(currentModel.getStoreListing().getSearchResult().get(i).getCount()));
                }
                if (currentModel.getStoreListing().getSearchResult().get(i).getType().equals("try_at_home")) {
                    properties.put("LP_TAHCount", String.valueOf(currentModel.getStoreListing().getSearchResult().get(i).getCount()));
                }
                if (currentModel.getStoreListing().getSearchResult().get(i).getType().equals("48hour_delivery")) {
                    properties.put("LP_48hoursCount", String.valueOf(currentModel.getStoreListing().getSearchResult().get(i).getCount()));
                }
            }
        } else {
            saveServiceAvailability();
        }
        properties.put("LP_PageHeading", screenTitle);
        properties.put("LP_TotalProducts",currentModel.products_total);
        // Merged last, so the pincode and service keys override any same-named entries added
        // above.
        properties.putAll(analyticsParams);
        AnalyticsTracker.trackEventWithProperties(this.getActivity(), new TrackingEvent(AnalyticsEvent.LP_EXIT_FILTER, properties), "LP", "LP");
    }

    protected String getSubtitle() {
        return null;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onPreviousStep() {

    }

    protected boolean requiresLogin() {
        return false;
    }

    protected String getFragmentName() {
        return "FilterFragment";
    }

    protected boolean showsToolbar() {
        return false;
    }

    protected boolean isSwipeEnabled() {
        return true;
    }

    protected String getHeaderTitle() {
        return null;
    }

    FilterListener filterListener;
    ProductListModel originalProductListModel;
    ProductListModel currentModel;
    public void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }


    /**
     * The currency key, read from a string resource, is sent with a null value.
     */
    protected HashMap<String, String> getScreenParams() {
        HashMap<String, String> paramsObject = new HashMap<>();
        paramsObject.put("CurrentPage", "FilterPage");
        paramsObject.put(activity.getResources().getString(R.string.segment_sitewide_currency_string), null);
        return paramsObject;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.filter_dialogfragment;
    }

    protected int getPlaceholderResId() {
        return 0;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.my;
    }

    protected int getEmptyViewResId() {
        return 0;
    }

    protected int getErrorViewResId() {
        return 0;
    }

    /**
     * Needs bindViews to have run first. For example, 24 shows as "(24 items)".
     */
    public void showItemCount(int itemCount) {
        totalCountView.setText("(" + itemCount + " items)");

    }
}
