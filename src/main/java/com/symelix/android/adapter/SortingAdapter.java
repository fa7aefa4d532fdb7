/*
 * Lists sort options as radio rows inside a dialog, and a tap on any part of a row goes through
 * one handler. That handler records analytics first, with the option whose selected flag is true
 * as the previous choice. It then sets the selection flag on the tapped option only, calls the
 * listener if that option's selected flag is false, and dismisses the dialog. The model keeps two
 * flags: selection drives the radio button, while selected gates the listener and names the
 * previous option in analytics.
 */
package com.symelix.android.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.ProductListingModel.SortinglistModel;
import com.symelix.android.mvvm.util.helpers.UserPreferences;

import java.util.ArrayList;
import java.util.HashMap;

public class SortingAdapter extends RecyclerView.Adapter<SortingAdapter.SortViewHolder> {
    ArrayList<SortinglistModel> sortOptions;
    Activity activity;
    Dialog dialog;
    LayoutInflater inflater;
    /**
     * Read once in the constructor from the default display, in pixels, and applied as every row's
     * width.
     */
    int screenWidth;
    String pageCategory, currency, sourcePage;
    SortSelectListener listener;
    HashMap<String, String> analyticsParams;
    com.squareup.otto.Bus bus;

    public SortingAdapter(ArrayList<SortinglistModel> sortOptions, Dialog dialog, String pageCategory, Activity activity, String currency, String sourcePage, HashMap<String, String> analyticsParams, com.squareup.otto.Bus busParam, SortSelectListener listener) {
        this.sortOptions = sortOptions;
        this.activity = activity;
        this.dialog = dialog;
        this.pageCategory = pageCategory;
        this.currency = currency;
        this.sourcePage = sourcePage;
        this.bus = busParam;
        this.analyticsParams = new HashMap<>();
        this.analyticsParams = analyticsParams;
        inflater = LayoutInflater.from(activity);

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;

        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.sortOptions != null ? sortOptions.size() : 0;
    }

    /**
     * Tapping an option whose selected flag is already true only updates the radio flags and
     * closes the dialog; the listener is not called.
     */
    public void onSortOptionClicked(int position) {
        trackSortOption(position);
        // The screen label joins the source page and the option title with " , ", e.g. "Home ,
        // Price Low".
        AppUtils.trackScreen(activity, "Listing Page", "Sort Option Selected", sourcePage + " , " + sortOptions.get(position).title);

        selectOnly(position);
        if (!sortOptions.get(position).selected) {
            listener.onSortSelected(sortOptions, position);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Clears selection on every option and then sets it on one; the adapter is not notified, so
     * rows redraw only when they are bound again.
     */
    public void selectOnly(int position) {
        for (int i = 0; i < sortOptions.size(); i++) {
            sortOptions.get(i).selection = false;
        }
        sortOptions.get(position).selection = true;
    }

    @Override
    public void onBindViewHolder(SortViewHolder holder, int position) {
        // The position is read once here and captured by all three listeners, each of which routes
        // to onSortOptionClicked; the size check below skips binding for a position past the list.
        int adapterPosition = holder.getAbsoluteAdapterPosition();
        // Fixes each row to the full screen width whatever width the row layout declares.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.parentLayout.setLayoutParams(layoutParams);

        if (sortOptions != null && sortOptions.size() > adapterPosition && sortOptions.get(adapterPosition) != null) {
            holder.sortName.setText(sortOptions.get(adapterPosition).title);
            // selection is a nullable Boolean, so null is treated as unchecked.
            holder.sortSelection.setChecked(sortOptions.get(adapterPosition).selection != null && sortOptions.get(adapterPosition).selection);
            holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSortOptionClicked(adapterPosition);
                }
            });

            holder.sortSelection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSortOptionClicked(adapterPosition);
                }
            });
            holder.sortName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSortOptionClicked(adapterPosition);
                }
            });
        }
    }

    @Override
    public SortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.design_sortlist_layout, parent, false);
        return new SortViewHolder(v);
    }

    /**
     * Builds the lpSort event from the login state ("0" means guest), the platform value chosen by
     * the tablet check, currency and page category. It adds the first option with selected true as
     * the previous option, or leaves that key out if there is none, and the tapped option's title
     * as the changed one.
     */
    public void trackSortOption(int changedOptionPosition) {
        HashMap<String, String> paramsMap = new HashMap<>();
        if (UserPreferences.Companion.getInstance().getLoginStatus().equalsIgnoreCase("0"))
            paramsMap.put("LP_Login", AppConstants.UserType.GUEST_USER);
        else paramsMap.put("LP_Login", AppConstants.UserType.REGISTERED_USER);

        if (AppUtils.isTablet(activity))
            paramsMap.put("LP_Platform", AppConstants.UserType.PLATFORM_ANDROID);
        else paramsMap.put("LP_Platform", AppConstants.UserType.PLATFORM_NAME);

        paramsMap.put("LP_Currency", currency);
        paramsMap.put("LP_PageCategory", pageCategory);


        for (int i = 0; i < sortOptions.size(); i++) {
            if (sortOptions.get(i).selected) {
                paramsMap.put("LP_PreviousSortOption", sortOptions.get(i).title);
                break;
            }
        }

        paramsMap.put("LP_ChangedSortOption", sortOptions.get(changedOptionPosition).title);

        AppUtils.trackEvent(activity, AppConstants.AnalyticsEvents.lpSort, paramsMap, null, null, null, "LP");
    }

    public interface SortSelectListener {
        /**
         * Receives the whole option list and the tapped index rather than the single option.
         */
        void onSortSelected(ArrayList<SortinglistModel> sortOptions, int changedOptionPosition);
    }

    public static class SortViewHolder extends RecyclerView.ViewHolder {
        LinearLayout parentLayout;
        TextView sortName;
        RadioButton sortSelection;

        public SortViewHolder(View view) {
            super(view);
            parentLayout = view.findViewById(R.id.sort_option_parent_layout);
            sortName = view.findViewById(R.id.sortName);
            sortSelection = view.findViewById(R.id.sort_Selection);
        }
    }
}
