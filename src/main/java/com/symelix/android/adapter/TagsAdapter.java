/*
 * Shows product tags as tappable chips. A tap records an analytics event for the tag type and then
 * opens a ListingFragment for that tag. The default params and filter maps given at construction
 * are copied for each event, so the added see-more key stays out of the shared maps. paramFilters
 * and listFilters are passed through unchanged. clear sets every field to null.
 */
package com.symelix.android.adapter;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.mvvm.listing.view.ListingFragment;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppDatabaseHelper;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.ProductDetailModel.TagsModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.TagViewHolder> {

    FragmentActivity activity;
    ArrayList<TagsModel> tags;
    HashMap<String, String> defaultParams;
    HashMap<String, Integer> defaultFilters;
    HashMap<String, ArrayList<String>> paramFilters;
    HashMap<String, ArrayList<Integer>> listFilters;

    public TagsAdapter(FragmentActivity activity, ArrayList<TagsModel> tags,
                       HashMap<String, String> defaultParams,
                       HashMap<String, Integer> defaultFilters,
                       HashMap<String, ArrayList<String>> paramFilters,
                       HashMap<String, ArrayList<Integer>> listFilters) {
        this.activity = activity;
        this.tags = tags;
        this.defaultParams = defaultParams;
        this.defaultFilters = defaultFilters;
        this.paramFilters = paramFilters;
        this.listFilters = listFilters;
    }

    public void clear() {
        this.activity = null;
        this.tags = null;
        this.defaultParams = null;
        this.defaultFilters = null;
        this.paramFilters = null;
        this.listFilters = null;
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.product_details_tags_adapter, viewGroup, false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {

        // The binding position read here is captured for the click, so a tap uses the tag at the
        // index seen during this bind.
        final int index = holder.getBindingAdapterPosition();

        holder.tagName.setText(tags.get(index).name);
        holder.tagName.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));

        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The analytics event is sent before the listing opens.
                openSeeMore(tags.get(index).type);

                openListing(index);
            }
        });
    }

    public void openSeeMore(String seeMoreType) {

        // The copies leave the shared defaults unchanged when PDP_SeeMoreType is added, so every
        // tap starts again from the constructor's maps.
        HashMap<String, String> params = new HashMap<>(defaultParams);
        HashMap<String, Integer> filters = new HashMap<>(defaultFilters);

        params.put("PDP_SeeMoreType", seeMoreType);

        AppUtils.trackEventNoExtras(activity, AppConstants.AnalyticsEvents.pdpSeeMoreDetails, params, filters, paramFilters, listFilters);
    }

    @Override
    public int getItemCount() {
        // A null tag list and an empty one both give 0.
        if (tags != null && tags.size() > 0) {
            return tags.size();
        }
        return 0;
    }

    public static class TagViewHolder extends RecyclerView.ViewHolder {
        TextView tagName;
        RelativeLayout parent;

        public TagViewHolder(View view) {
            super(view);

            tagName = view.findViewById(ViewIds.tag_name);
            parent = view.findViewById(ViewIds.parent);
        }
    }

    public void openListing(int index) {
        // The tag name becomes the listing title and its listing_params become the options;
        // isFromDeepLink is false on this path.
        String title = tags.get(index).name;
        Bundle bundle = new Bundle();
        bundle.putString("screen_title", title);
        bundle.putSerializable("options", tags.get(index).listing_params);
        bundle.putBoolean("isFromDeepLink", false);
        // Leaves the bundle unchanged, so the fragment receives the three values put above.
        applyListingOptions(bundle);
        Fragment fragment = new ListingFragment();
        fragment.setArguments(bundle);
        // Replaces the container content with the listing under the tag "ListingPageFragment",
        // with all four int arguments set to zero.
        AppUtils.replaceFragmentWithTransition(activity, ViewIds.container, fragment, 0, 0, 0, 0, "ListingPageFragment");
    }

    public void applyListingOptions(Bundle bundle) {
        AppDatabaseHelper appDatabaseHelper = new AppDatabaseHelper(activity);
        // Reads back the options map stored by openListing; the cast needs the stored value to be
        // a HashMap or null.
        HashMap<String, String> defaultParams = (HashMap<String, String>) bundle.getSerializable("options");
        new Gson().toJson(defaultParams);
        String categoryName = bundle.getString("screen_title");
    }
}
