/*
 * Shows the options of one listing-page visual filter as rows with a circular image and a title,
 * both sized from the screen width. Tapping either the title or the image sends an analytics event
 * with the filter name, option title, option position and this filter's position. It then reports
 * the filter name and option title to the listener. Each holder keeps its pending Glide bitmap
 * target, so a rebind can cancel the old load before starting a new one or clearing the image.
 */
package com.symelix.android.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.ProductDetailModel.PincodeFeaturesModel;
import com.symelix.android.models.ProductListingModel.VisualFilterOptions;
import com.symelix.android.mvvm.util.view.CircularImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class VisualFilterAdapter extends RecyclerView.Adapter<VisualFilterAdapter.VisualFilterViewHolder> {

    private final Activity activity;
    private final ArrayList<VisualFilterOptions> options;
    private final String filterName;
    /**
     * Position of this filter among the visual filters, sent with each analytics event. In the
     * bind method, the parameter of the same name hides it.
     */
    private final int position;
    private LayoutInflater inflater;
    private String selectedValue;
    VisualFilterListener listener;

    public VisualFilterAdapter(Activity activity, ArrayList<VisualFilterOptions> options, String filterName, VisualFilterListener listener, int position) {
        this.activity = activity;
        this.options = options;
        this.filterName = filterName;
        this.listener = listener;
        this.position = position;
        this.selectedValue = selectedValue;
    }

    /**
     * Builds the click event map from the option at the given index; the checked flag is always
     * sent as Yes.
     */
    private void trackFilterSelection(int adapterPosition) {
        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("LP_VisualFilterSelected", filterName);
        eventMap.put("LP_VisualFilterValueSelected", options.get(adapterPosition).title);
        eventMap.put("LP_VisualFilterValuePosition", options.get(adapterPosition).position);
        eventMap.put("LP_VisualFilterChecked", "Yes");
        eventMap.put("LP_VisualFilterPosition", position);
        AnalyticsTracker.trackEventWithPrefix(activity, new TrackingEvent(AnalyticsEvent.LP_ClickVisualFilter, eventMap), null);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (options == null) ? 0 : options.size();
    }

    @Override
    public void onBindViewHolder(VisualFilterViewHolder holder, int position) {
        // The holder's absolute position is used, and the bounds and null checks skip the bind for
        // anything outside the list. The click listeners below capture this value, so a tap
        // reports the option bound here.
        int adapterPosition = holder.getAbsoluteAdapterPosition();

        if (options != null && adapterPosition < options.size() && options.get(adapterPosition) != null) {
            // A blank title clears the name view's text and click listener.
            if (AppUtils.isNotBlank(options.get(adapterPosition).title)) {
                // Title width is capped at 0.21875 of the screen width, for example 224 pixels on
                // a screen 1024 pixels wide.
                holder.nameView.setMaxWidth((int) (AppUtils.getScreenWidth(activity) * 0.21875));
                holder.nameView.setText(options.get(adapterPosition).title);
                holder.nameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        trackFilterSelection(adapterPosition);
                        notifyFilterSelected(options.get(adapterPosition).title);
                    }
                });
            } else {
                holder.nameView.setText(null);
                holder.nameView.setOnClickListener(null);
            }

            if (AppUtils.isValidUrl(options.get(adapterPosition).image)) {
                // The image side is 0.203125 of the screen width, for example 208 pixels on a
                // screen 1024 pixels wide. Width and height are set equal so the image is square.
                int width = (int) (AppUtils.getScreenWidth(activity) * 0.203125);
                holder.imageView.getLayoutParams().width = width;
                holder.imageView.getLayoutParams().height = width;
                // The image is loaded as a bitmap into a custom target. Its override that takes a
                // Bitmap sets it on the view; the other override shows the placeholder.
                com.bumptech.glide.Glide.with(activity).clear(holder.imageTarget);
                // The previous target is cleared first so that a load still running for the option
                // this holder showed before cannot land on it later.
                holder.imageTarget = com.bumptech.glide.Glide.with(activity)
                        .asBitmap()
                        .load(options.get(adapterPosition).image)
                        .placeholder(R.drawable.ic_gradient_loading)
                        .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                holder.imageView.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                                holder.imageView.setImageDrawable(placeholder);
                            }
                        });
                // Image taps send the same event and report the same option as title taps.
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        trackFilterSelection(adapterPosition);
                        notifyFilterSelected(options.get(adapterPosition).title);
                    }
                });
            } else {
                // Without a valid image URL, any earlier load is cleared and the view emptied, so
                // a reused holder does not keep another option's image or click action.
                com.bumptech.glide.Glide.with(activity).clear(holder.imageTarget);
                holder.imageTarget = null;
                holder.imageView.setImageDrawable(null);
                holder.imageView.setOnClickListener(null);
            }
        }
    }

    @Override
    public VisualFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context each time a holder is created. The activity
        // passed in is used only for screen width, Glide and analytics.
        inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.listing_page_visual_filter_adapter, parent, false);
        return new VisualFilterViewHolder(view);
    }

    public class VisualFilterViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public CircularImageView imageView;
        public LinearLayout root;
        /**
         * Current Glide bitmap target for this row, or null when no image was requested. It is
         * kept so the next bind can clear it.
         */
        com.bumptech.glide.request.target.CustomTarget<Bitmap> imageTarget;

        public VisualFilterViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.visual_filter_name_tv);
            imageView = itemView.findViewById(R.id.visual_filter_img_view);
            root = itemView.findViewById(R.id.visual_filter_adapter_lyt);

            AppUtils.setDefaultTypeface(nameView);
        }
    }

    /**
     * Passes this adapter's filter name along with the chosen title. There is no null check, so
     * the listener must be set before any tap.
     */
    private void notifyFilterSelected(String title) {
        listener.onFilterValueSelected(filterName, title);
    }

    /**
     * Of these callbacks, this adapter calls only onFilterValueSelected.
     */
    public interface VisualFilterListener {

        void onDismissed();

        //  a filter option was selected
        void onFilterValueSelected(String filterName, String filterValue);

        void onFilterCleared();

        void onFiltersReset();

        void onFilterToggled(HashMap<String, Object> query, String parentTitle, boolean clicked);

        void onPincodeFilterChanged(HashMap<String, Object> query, String pincode, String pinDetails, PincodeFeaturesModel features);

    }
}
