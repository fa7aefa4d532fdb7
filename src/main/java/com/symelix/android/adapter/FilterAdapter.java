/*
 * Shows the product-listing filter categories as a list of tappable rows, one per filter, with the
 * selected row highlighted and a badge counting the options picked inside each filter. A tap does
 * three things in order: it records an analytics event built from the current product list, it
 * moves the highlight and redraws the rows, and it posts an IndexEvent on the Otto bus so a
 * subscriber can show that filter's options. The activity, bus and product list are handed in once
 * by the constructor, and every row and every tracking call reads them.
 */
package com.symelix.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.Events.IndexEvent;
import com.symelix.android.R;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.ProductListingModel.FilterlistModel;
import com.symelix.android.models.ProductListingModel.ProductListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    /**
     * The list is replaced by the constructor argument, and that argument may be null;
     * getItemCount and onBindViewHolder check for null before using it.
     */
    ArrayList<FilterlistModel> filters = new ArrayList<>();
    /**
     * Kept across clicks. addLocationParams overwrites the same keys on every call, so stale
     * values do not build up, and trackFilterClick copies the map into each event.
     */
    HashMap<String, String> analyticsParams = new HashMap<>();

    LayoutInflater inflater;
    Activity activity;
    com.squareup.otto.Bus bus;
    ProductListModel productList;
    /**
     * Index of the highlighted row. updateItemHighlight compares each bound row against it.
     */
    int selectedPosition;

    public FilterAdapter(Activity activity, ArrayList<FilterlistModel> filters,
                         int selected, com.squareup.otto.Bus bus, ProductListModel productList) {
        this.filters = filters;
        this.activity = activity;
        this.bus = bus;
        this.selectedPosition = selected;
        inflater = LayoutInflater.from(activity);
        this.productList = productList;
    }

    /**
     * Fills analyticsParams with pincode and service-availability properties and saves preferences
     * as a side effect. A stored pincode of "0" counts as no pincode, so "No"/"NA" is reported.
     * Service flags are joined with "-" and the trailing dash is cut: with preferred and primary
     * set, "48hours-TAH-" becomes "48hours-TAH".
     */
    private void addLocationParams() {
        String pincode = AppUtils.getPincode(activity);
        if (pincode.equals("0"))
            pincode = "";

        if (pincode.equals("")) {
            analyticsParams.put("LP_PincodeAvailable", "No");
            analyticsParams.put("LP_Pincode", "NA");
        } else {
            analyticsParams.put("LP_PincodeAvailable", "Yes");
            analyticsParams.put("LP_Pincode", pincode);
        }

        // Stays empty, not "NA", when the listing has no events, so the serviceAvailable
        // preference saved at the end is then the empty string.
        String serviceAvailable = "";
        if (productList != null && productList.getStoreListing() != null &&
                productList.getStoreListing().getEvents() != null) {
            // The subcity is written to both the "tahSubcity" and "city" preferences. When it is
            // absent, only "tahSubcity" is cleared and "city" keeps its old value.
            if (productList.getSubcity() != null) {
                AppUtils.saveStringPref(activity, "tahSubcity", productList.getSubcity());
                AppUtils.saveStringPref(activity, "city", productList.getSubcity());
            } else
                AppUtils.saveStringPref(activity, "tahSubcity", null);

            if (productList.getStoreListing().getEvents().isPreferred()) {
                serviceAvailable = serviceAvailable + "48hours-";
            }
            if (productList.getStoreListing().getEvents().isAvailable()) {
                serviceAvailable = serviceAvailable + "Store-";
            }
            if (productList.getStoreListing().getEvents().isPrimary()) {
                serviceAvailable = serviceAvailable + "TAH-";
            }
            if (serviceAvailable.equals(""))
                serviceAvailable = "NA";
            else
                serviceAvailable = serviceAvailable.substring(0, serviceAvailable.length() - 1);
            analyticsParams.put("LP_ServicesAvailable", serviceAvailable);
        } else
            analyticsParams.put("LP_ServicesAvailable", "NA");

        AppUtils.saveStringPref(activity, "serviceAvailable", serviceAvailable);
    }

    /**
     * Tracking runs before selectedPosition changes. notifyDataSetChanged rebinds every visible
     * row, so the old highlight is removed and the new one is drawn before subscribers hear of the
     * new index.
     */
    public void onFilterSelected(int position, String filter) {
        trackFilterClick(filter);

        IndexEvent event = new IndexEvent();
        event.index = position;
        selectedPosition = position;
        notifyDataSetChanged();
        bus.post(event);
    }

    @Override
    public int getItemCount() {
        if (filters == null)
            return 0;
        else
            return filters.size();
    }

    @Override
    public void onBindViewHolder(final FilterViewHolder holder, int position) {


        // The position is read once and captured by the click listener. Because every selection
        // rebinds all rows, the captured value is refreshed whenever the list redraws.
        final int adapterPosition = holder.getAbsoluteAdapterPosition();
        // Rows whose position is out of range, or whose entry is null, keep whatever the recycled
        // view last showed and get no new click listener.
        if (filters!= null && filters.size() > adapterPosition && filters.get(adapterPosition) != null) {

            holder.header.setText(filters.get(adapterPosition).title);
            updateSelectedCount(holder, adapterPosition);
            updateItemHighlight(holder, adapterPosition);

            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFilterSelected(adapterPosition, filters.get(adapterPosition).title);
                }
            });
        }

    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.design_filter_main_list, parent, false);
        return new FilterViewHolder(view);
    }


    /**
     * Builds one property map for the filter-click event from price range, selected filters,
     * currency, referrer, store search counts, page title and total products. It then merges the
     * location properties and sends everything under the "LP" screen.
     */
    public void trackFilterClick(String filter) {

        HashMap<String, Object> propertyMap = new HashMap<>();
        if (productList != null && productList.price_info != null) {
            propertyMap.put("LP_MinPrice", String.valueOf(productList.price_info.min));
            propertyMap.put("LP_MaxPrice", String.valueOf(productList.price_info.max));
        }


        if (productList != null && productList.selected_filter != null) {
            HashMap<String, ArrayList<String>> selectedMap = productList.selected_filter;
            for (Map.Entry<String, ArrayList<String>> entry : selectedMap.entrySet()) {
                String key = entry.getKey();
                ArrayList<String> value = entry.getValue();
                // Each selected filter key becomes its own "LP_" property whose value is the whole
                // list of chosen values, not a joined string.
                propertyMap.put("LP_" + key, value);
            }
        }
        propertyMap.put("LP_Currency", productList.currency);
        if (AppUtils.isNotBlank(AppConstants.directSource))
            propertyMap.put("LP_Referrer", AppConstants.directSource);
        // "AllJewellery" is reported only when a selected-filter map exists and is empty. A
        // missing map reports "NA", the same as one with selections.
        if (productList != null && productList.selected_filter != null && productList.selected_filter.size() == 0)
            propertyMap.put("LP_ShopFor", "AllJewellery");
        else
            propertyMap.put("LP_ShopFor", "NA");

        if (productList != null && productList.getStoreListing() != null && productList.getStoreListing().getSearchResult() != null) {
            // Both branches call addLocationParams, so the location keys are refreshed before the
            // putAll below whether or not search results exist.
            addLocationParams();
            // Entries are matched by type string. If several results share a type, the last one's
            // count wins.
            for (int i = 0; i < productList.getStoreListing().getSearchResult().size(); i++) {
                if (productList.getStoreListing().getSearchResult().get(i).getType().equals("store")) {
                    propertyMap.put("LP_StoreProductCount", String.valueOf(productList.getStoreListing().getSearchResult().get(i).getCount()));
                }
                if (productList.getStoreListing().getSearchResult().get(i).getType().equals("try_at_home")) {
                    propertyMap.put("LP_TAHCount", String.valueOf(productList.getStoreListing().getSearchResult().get(i).getCount()));
                }
                if (productList.getStoreListing().getSearchResult().get(i).getType().equals("48hour_delivery")) {
                    propertyMap.put("LP_48hoursCount", String.valueOf(productList.getStoreListing().getSearchResult().get(i).getCount()));
                }
            }
        } else
            addLocationParams();

        propertyMap.put("LP_PageHeading", AppUtils.getStoredPref(activity, "screenTitle", null));
        propertyMap.put("LP_TotalProducts", productList.products_total);
        propertyMap.put("LP_Filter", filter);
        // Merged last, so any key in analyticsParams would replace a same-named key set above.
        propertyMap.putAll(analyticsParams);
        AnalyticsTracker.trackEventWithProperties(activity, new TrackingEvent(AnalyticsEvent.LP_CLICK_FILTER, propertyMap), "LP", "LP");

    }


    /**
     * Caches the three child views of R.layout.design_filter_main_list so binding does not repeat
     * the lookups.
     */
    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout;
        TextView header;
        TextView countText;

        public FilterViewHolder(View itemView) {
            super(itemView);
            header = (TextView) itemView.findViewById(R.id.filter_header);
            countText = (TextView) itemView.findViewById(R.id.filter_count_textview);
            layout = (RelativeLayout) itemView.findViewById(R.id.filter_list_main_layout);

        }
    }

    /**
     * Besides the background colour, the header's content description is set to "selected" or
     * "Unselected", which gives accessibility services the selection state.
     */
    public void updateItemHighlight(FilterViewHolder holder, int AdapterPosition) {
        if (AdapterPosition == selectedPosition) {
            holder.header.setContentDescription("selected");
            holder.layout.setBackgroundColor(activity.getResources().getColor(R.color.new_design_background_color));
        } else {
            holder.header.setContentDescription("Unselected");
            holder.layout.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }
    }

    /**
     * Counts options whose selection flag is true, skipping null options. Three options with two
     * selected shows "2"; none selected hides the badge with GONE, so it takes no space.
     */
    public void updateSelectedCount(FilterViewHolder holder, int AdapterPosition) {
        int count = 0;
        if (filters.get(AdapterPosition).available_options != null) {
            for (int i = 0; i < filters.get(AdapterPosition).available_options.size(); i++) {
                if (filters.get(AdapterPosition).available_options.get(i) != null && filters.get(AdapterPosition).available_options.get(i).selection == true)
                    count++;
            }
        }
        if (count > 0) {
            holder.countText.setVisibility(View.VISIBLE);
            holder.countText.setText(String.valueOf(count));

        } else {
            holder.countText.setVisibility(View.GONE);
        }
    }
}
