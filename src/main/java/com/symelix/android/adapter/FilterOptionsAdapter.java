/*
 * Shows the options of one filter group, the entry at filterIndex in the shared filters list, as
 * checkbox rows, and re-queries the product list each time an option is ticked or unticked. A tap
 * flips the option's selection flag in place and calls applyFilters. applyFilters builds one
 * parameter map from appliedFilters, then the selected option titles of every group, then
 * staticParams. fetchProducts adds paging and device keys, chooses a pincode or a plain request,
 * and posts the result as a ProductListResultEvent on the Otto bus. Store ids for the
 * available_in_store filter come from preferences and are reloaded whenever a view holder is
 * created.
 */
package com.symelix.android.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.Events.ProductListResultEvent;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.models.ProductListingModel.FilterOptionsModel;
import com.symelix.android.models.ProductListingModel.FilterlistModel;
import com.symelix.android.models.ProductListingModel.ProductListModel;
import com.symelix.android.mvvm.util.repos.AnalyticsTracker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("rawtypes, unchecked")
public class FilterOptionsAdapter extends RecyclerView.Adapter<FilterOptionsAdapter.FilterOptionViewHolder> {
    SharedPreferences prefs;
    LayoutInflater inflater;
    FragmentActivity activity;
    ArrayList<FilterlistModel> filters;
    /**
     * Index into filters of the one group whose options become rows; the other groups are read
     * only when the request is built.
     */
    int filterIndex;
    /**
     * Base request parameters, copied first into every request and not changed here.
     */
    HashMap<String, Object> appliedFilters;
    com.squareup.otto.Bus eventBus;
    Dialog progressDialog;
    HashMap<String, Object> extraParams = new HashMap<>();
    /**
     * Copied last into every request, so its keys override both appliedFilters and the selected
     * option titles.
     */
    HashMap<String, Object> staticParams = new HashMap<>();
    /**
     * Filled by loadStoreInventoryIds and sent only when the request has an available_in_store
     * key.
     */
    ArrayList<Integer> selectedStoreIds = new ArrayList<>();
    AnalyticsTracker repository;

    /**
     * Keeps the caller's list and maps by reference, so selection flags set by toggleOption are
     * visible to whoever else holds the filters list.
     */
    public FilterOptionsAdapter(int filterIndex, FragmentActivity activity, ArrayList<FilterlistModel> filters, HashMap<String, Object> appliedFilters, com.squareup.otto.Bus eventBus, HashMap<String, Object> extraParams, HashMap<String, Object> staticParams) {
        new HashMap<>();
        this.filterIndex = filterIndex;
        this.activity = activity;
        this.filters = filters;
        this.appliedFilters = appliedFilters;
        this.extraParams = extraParams;
        this.eventBus = eventBus;
        this.staticParams = staticParams;

        inflater = LayoutInflater.from(activity);
    }


    @Override
    public int getItemCount() {
        int count = 0;
        // Zero rows when filters is null, the index is out of range, the group is null or it has
        // no options list.
        if (filters != null && filterIndex >= 0 && filters.size() > filterIndex){
            if (filters.get(filterIndex) != null && filters.get(filterIndex).available_options != null){
                count = filters.get(filterIndex).available_options.size();
            }
        }
        return count;
    }

    /**
     * A null selection counts as unchecked, as bindCheckedState shows it. A fetch starts at once,
     * and the progress dialog is dismissed in every callback path.
     */
    public void toggleOption(int position){
        if(Boolean.TRUE.equals(filters.get(filterIndex).available_options.get(position).selection)){
            progressDialog = AppUtils.showProgressDialog(activity, "Removing your filters ", progressDialog);
            filters.get(filterIndex).available_options.get(position).selection = false;
            applyFilters();
        }else {
            progressDialog = AppUtils.showProgressDialog(activity, "Applying your filters ", progressDialog);

            filters.get(filterIndex).available_options.get(position).selection = true;
            applyFilters();

        }
    }

    /**
     * Values from later sources replace earlier ones under the same key. A group with nothing
     * selected adds no key, so any entry for it in appliedFilters or staticParams still goes out.
     */
    public void applyFilters() {
        HashMap<String, Object> selectedFilters = new HashMap<>();

        // Copies into a fresh map, so the keys fetchProducts adds never reach appliedFilters.
        for (Map.Entry<String, Object> entry : appliedFilters.entrySet()) {
            selectedFilters.put(entry.getKey(), entry.getValue());
        }

        // Every group is scanned, not only the one at filterIndex, so selections made in other
        // groups' adapters go out in the same request.
        for (int i = 0; i< filters.size(); i++){
            String filterName = filters.get(i).code;
            String filterParam = "";

            // A group whose options list is null contributes nothing.
            for (int j=0; filters.get(i).available_options != null && j< filters.get(i).available_options.size(); j++){
                if(Boolean.TRUE.equals(filters.get(i).available_options.get(j).selection)){
                    // Titles are joined with "|". For code "brand" with options A (selected), B
                    // and C (selected), the result is "brand" -> "A|C".
                    if(filterParam.length() > 0){
                        filterParam = filterParam+"|"+filters.get(i).available_options.get(j).title;
                    } else {
                        filterParam = filters.get(i).available_options.get(j).title;
                    }
                }
            }
            // An empty string means no option in this group is selected.
            if(!filterParam.equalsIgnoreCase("")) {
                selectedFilters.put(filterName, filterParam);
            }
        }

        for (Map.Entry<String, Object> entry : staticParams.entrySet()) {
            selectedFilters.put(entry.getKey(), entry.getValue());
        }
        fetchProducts(selectedFilters);

    }

    /**
     * Reads a JSON array of integers stored under "storeListingInventoryIds" into
     * selectedStoreIds. A null parse result becomes an empty list, and any exception is printed
     * and swallowed.
     */
    public void loadStoreInventoryIds() {
        try {
            String storedLoc = AppUtils.getStoredPref(activity, "storeListingInventoryIds", "");
            String storedName = AppUtils.getStoredPref(activity, "storeListingInventoryName", "");
            final Type listType = new TypeToken<ArrayList<Integer>>() {
            }.getType();


            Gson gson = new Gson();
            // Cleared before parsing, so if fromJson throws, the ids from an earlier load do not
            // linger.
            selectedStoreIds.clear();

            // Replaces the list object, so fetchProducts must read the field at request time
            // rather than keep an older reference.
            selectedStoreIds = (ArrayList<Integer>) gson.fromJson(storedLoc, listType);
            if (selectedStoreIds == null) {
                selectedStoreIds = new ArrayList<>();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(FilterOptionViewHolder holder, int position) {
        // Uses the holder's current adapter position instead of the parameter, and the click
        // listeners capture that value.
        position = holder.getAbsoluteAdapterPosition();
        // If any of these guards fails, the row is left with whatever a recycled view showed.
        if (filters != null && filters.size() > filterIndex){
            if (filters.get(filterIndex) != null && filters.get(filterIndex).available_options != null){
                if (filters.get(filterIndex).available_options.size() > position && filters.get(filterIndex).available_options.get(position) != null){
                    bindLabel(holder, filters.get(filterIndex).available_options.get(position));
                    bindCheckedState(holder, filters.get(filterIndex).available_options.get(position));

                    final int finalPosition = position;
                    holder.checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toggleOption(finalPosition);
                        }
                    });
                    // Tapping the label toggles the option the same way the checkbox does.
                    holder.childName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toggleOption(finalPosition);
                        }
                    });
                }
            }
        }

    }

    @Override
    public FilterOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.filterlist_child, parent, false);

        prefs = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);

        // Store ids are re-read from preferences for each new holder, so a request uses the value
        // stored when the last holder was created.
        loadStoreInventoryIds();

        repository = AnalyticsTracker.getInstance(activity.getApplicationContext());

        return new FilterOptionViewHolder(view);
    }

    public static class FilterOptionViewHolder extends RecyclerView.ViewHolder {
        TextView childName;
        CheckBox checkBox;
        LinearLayout subListParent;

        public FilterOptionViewHolder(View itemView) {
            super(itemView);

            subListParent = itemView.findViewById(ViewIds.filer_sub_list_parent_layout);
            childName = itemView.findViewById(ViewIds.filter_child_name);
            checkBox = itemView.findViewById(ViewIds.filter_checkBox);
        }
    }

    /**
     * Mutates the map it receives. The fixed keys ask for the first page (offset 0) of 60 products
     * and overwrite any same-named keys already in the map.
     */
    public void fetchProducts(HashMap<String, Object> filters) {

        filters.put("offset", "0");
        filters.put("device_type", "Mobile");
        filters.put("products_per_page", String.valueOf(60));
        filters.put("version", "7");

        if (NetworkUtils.isNetworkAvailable(activity)) {
            String pincode = "";

            // The preference defaults to "0", which is treated as no pincode, so the request goes
            // down the non-pincode branch.
            String storedPref = AppUtils.getStoredPref(activity, "pincode", "0");
            if (!storedPref.equals("0")) {
                pincode = storedPref;
            } else {
                pincode = null;
            }

            // Store ids stay null unless the request carries available_in_store.
            ArrayList<Integer> storeIds = null;
            new ArrayList<>();
            if (filters.containsKey("available_in_store")) {
                storeIds = selectedStoreIds;
            }

            // A stored pincode chooses the pincode endpoint; otherwise the plain filtered request
            // is made with the same map and store ids.
            if (pincode != null && !pincode.equals("")) {
                ApiRequests.getFilteredProductsByPincode(new ApiRequests.ResponseCallback<ProductListModel>() {
                    @Override
                    public void onError(retrofit2.Response Error, retrofit2.Call call) {
                        AppUtils.dismissDialog(progressDialog);
                        AppUtils.showResponseError(activity, Error.errorBody());
                    }

                    @Override
                    public void onSuccess(retrofit2.Response<ProductListModel> response) {
                        final ProductListModel productListModel = response.body();
                        ArrayList<HashMap> params = new ArrayList<>();
                        for (Map.Entry<String, Object> set : filters.entrySet()) {
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put(set.getKey(), set.getValue());
                            params.add(map);
                        }

                        ProductListResultEvent event = new ProductListResultEvent();
                        event.productList = productListModel;

                        // Posts the event before dismissing the dialog, and also when the body is
                        // null, so subscribers get productList as null in that case.
                        eventBus.post(event);
                        AppUtils.dismissDialog(progressDialog);
                    }
                    @Override
                    public void onFailure(Throwable t) {
                        AppUtils.dismissDialog(progressDialog);
                    }
                }, filters, pincode, storeIds, AppUtils.getLocale(activity));

            } else {
                ApiRequests.fetchFilteredProducts(new ApiRequests.ResponseCallback<ProductListModel>() {
                    @Override
                    public void onError(retrofit2.Response Error, retrofit2.Call call) {
                        AppUtils.dismissDialog(progressDialog);
                        AppUtils.showResponseError(activity, Error.errorBody());
                    }

                    @Override
                    public void onSuccess(retrofit2.Response<ProductListModel> response) {
                        final ProductListModel productListModel = response.body();
                        ProductListResultEvent event = new ProductListResultEvent();
                        event.productList = productListModel;

                        eventBus.post(event);
                        AppUtils.dismissDialog(progressDialog);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        AppUtils.dismissDialog(progressDialog);
                    }
                }, filters, storeIds, AppUtils.getLocale(activity));
            }


        } else {
            // Offline, the dialog is closed first, and the retry re-enters fetchProducts with the
            // same map, which already holds the fixed keys.
            AppUtils.dismissDialog(progressDialog);
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    fetchProducts(filters);
                }
            });
        }

    }

    /**
     * Appends the count when it is zero or more: label "Red" with count 12 becomes "Red (12)", and
     * with count -1 stays "Red".
     */
    public void bindLabel(FilterOptionViewHolder holder, FilterOptionsModel model) {
        String label = model.label;
        if (model.count >= 0 && AppUtils.isNotBlank(String.valueOf(model.count)))
            label += (" (" + model.count + ")");

        holder.childName.setText(label);
    }

    /**
     * A null selection shows as unchecked.
     */
    public void bindCheckedState(FilterOptionViewHolder holder, FilterOptionsModel model) {

        holder.checkBox.setChecked(model.selection != null && model.selection);
    }
}
