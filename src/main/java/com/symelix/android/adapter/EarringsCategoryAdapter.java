/*
 * Shows the earring categories of the landing model as tiles, each with a title and an image sized
 * from the category's image dimensions. onBindViewHolder sizes and loads each tile and sets a
 * click handler. The handler calls onCategoryClick, which checks the model again, starts a
 * performance trace, logs an analytics event and then opens a listing screen for that category.
 * Each holder also registers a one-shot layout listener that can make the image square from the
 * container's measured width.
 */
package com.symelix.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.LandingPageModel.EarringsLandingPageModel;
import com.symelix.android.models.LandingPageModel.TAHLandingCategoryModel;
import com.symelix.android.performance.PerformanceMonitor;

import java.util.HashMap;

public class EarringsCategoryAdapter extends RecyclerView.Adapter<EarringsCategoryAdapter.CategoryViewHolder> {

    private final EarringsLandingPageModel landingModel;
    private final FragmentActivity activity;

    public EarringsCategoryAdapter(FragmentActivity activity, EarringsLandingPageModel model) {
        this.activity = activity;
        this.landingModel = model;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView nameView;
        LinearLayout container;

        public CategoryViewHolder(Activity activity, View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.earring_category_name);
            imageView = itemView.findViewById(R.id.earring_category_image);
            container = itemView.findViewById(R.id.lyt_earring_item_container);
            // Once the container is measured, make the image as tall as the container is wide
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is removed on the first call so the square sizing runs only
                    // once per holder. If it fires after onBindViewHolder, the size set there is
                    // kept.
                    container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    if (getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
                        return;
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, container.getWidth());
                    imageView.setLayoutParams(params);
                }
            });
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.layout_earring_landing_page_category_item, parent, false);
        return new CategoryViewHolder(activity, itemView);
    }

    @Override
    public int getItemCount() {
        // Returns zero when the model, its category group or the category list is missing, so the
        // grid is empty rather than failing.
        return landingModel != null && landingModel.getEarringCategory() != null && landingModel.getEarringCategory().categories != null
                ? landingModel.getEarringCategory().categories.size() : 0;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        // The position is read from the holder, and the click listener below captures it. A tap
        // therefore reports the position the tile had when it was bound.
        final int adapterPosition = holder.getAbsoluteAdapterPosition();
        holder.nameView.setText(landingModel.getEarringCategory().categories.get(adapterPosition).category_title);
        // Two tiles share the screen width after 14dp of spacing. For example, on a 1080px screen
        // where dpToPx gives 42, each tile is (1080 - 42) / 2 = 519px wide.
        int itemWidth = (AppUtils.getScreenWidth(activity) - (AppUtils.dpToPx(activity, 14))) / 2;
        // The float cast keeps the ratio from integer division. A 300x400 image gives 400 / 300 *
        // 519 = 692px, where int division would give 1 * 519. A zero image_width makes the ratio
        // infinite, or NaN when the height is also zero, and the int cast then yields
        // Integer.MAX_VALUE, or 0.
        int itemHeight = (int) (((float) landingModel.getEarringCategory().categories.get(adapterPosition).image_height / landingModel.getEarringCategory().categories.get(adapterPosition).image_width) * itemWidth);
        holder.imageView.getLayoutParams().height = itemHeight;
        holder.imageView.getLayoutParams().width = itemWidth;
        // New LinearLayout params of the same size then replace the params edited just above.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        holder.imageView.setLayoutParams(params);
        holder.imageView.requestLayout();
        AppUtils.loadImage(holder.imageView, landingModel.getEarringCategory().categories.get(adapterPosition).image, true);

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCategoryClick(adapterPosition);
            }
        });
    }

    private void onCategoryClick(int position) {
        // Guards against a torn-down activity, a missing model or category group, an index past
        // the list end and a null category before anything is logged or opened.
        if (!AppUtils.isActivityAlive(activity) || landingModel == null ||
                landingModel.getEarringCategory() == null
                || position >= landingModel.getEarringCategory().categories.size()
                || landingModel.getEarringCategory().categories.get(position) == null)
            return;

        // The trace starts before tracking and navigation, so it spans the work done for the tap.
        PerformanceMonitor.PerformanceTracker.startTrace();
        trackCategoryClick(landingModel.getEarringCategory().categories.get(position).category_title, position);
        TAHLandingCategoryModel categoryModel = landingModel.getEarringCategory().categories.get(position);

        // Opens the listing in the activity's R.id.container, using the category's screen title,
        // query params and filter key.
        com.symelix.android.mvvm.util.NavigationUtils.openListingFragment(activity.getSupportFragmentManager(), R.id.container, categoryModel.screen_title,
                categoryModel.params, categoryModel.filter_key, "", "all", null, false);
    }

    /**
     * Sends EARRINGS_STYLE_CLICK with the category title as BannerName and the zero-based tile
     * position as BannerPosition, with the "LDP" prefix.
     */
    private void trackCategoryClick(String title, int position) {
        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("BannerName", title);
        properties.put("BannerPosition", position);
        AnalyticsTracker.trackEventWithPrefix(activity, new TrackingEvent(AnalyticsEvent.EARRINGS_STYLE_CLICK, properties), "LDP");
    }


}
