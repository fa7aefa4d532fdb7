/*
 * Shows the shop-by-price categories of an earrings landing model as a list of image tiles and
 * opens a product listing when a tile is tapped. Each bind sizes the tile image from the
 * category's image_width and image_height, loads its image and sets a click handler that holds the
 * bound position. A tap goes through onCategoryClick, which checks the activity and the model
 * again, starts the performance monitor, records an analytics event through trackBannerClick, and
 * then opens the listing fragment in the activity's container with the category's title, params
 * and filter key.
 */
package com.symelix.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.LandingPageModel.EarringsLandingPageModel;
import com.symelix.android.models.LandingPageModel.ShopByPriceLandingModel;
import com.symelix.android.mvvm.util.NavigationUtils;
import com.symelix.android.performance.PerformanceMonitor;

import java.util.HashMap;

public class EarringsShopsByPriceAdapter extends RecyclerView.Adapter<EarringsShopsByPriceAdapter.ShopByPriceViewHolder> {

    FragmentActivity activity;
    EarringsLandingPageModel landingModel;

    public EarringsShopsByPriceAdapter(FragmentActivity activity, EarringsLandingPageModel landingModel) {
        this.activity = activity;
        this.landingModel = landingModel;
    }

    @Override
    public EarringsShopsByPriceAdapter.ShopByPriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contactView = LayoutInflater.from(activity).inflate(R.layout.earrings_landing_shops_by_price, parent, false);
        return new EarringsShopsByPriceAdapter.ShopByPriceViewHolder(activity, contactView);
    }

    @Override
    public void onBindViewHolder(ShopByPriceViewHolder viewHolder, int position) {
        // Uses the holder's current absolute position instead of the passed argument. That value
        // is the index read from categories below and the one captured for the click.
        position = viewHolder.getAbsoluteAdapterPosition();

        // Sizes the image from the category's own dimensions. The listener registered in the
        // holder's constructor fires once, on the first global layout after that, and replaces
        // these params with a square size. Binds that come after it keep these model dimensions.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
        landingModel.getEarringByPrice().categories.get(position).image_width,
        landingModel.getEarringByPrice().categories.get(position).image_height);
        viewHolder.imageView.setLayoutParams(linearParams);
        viewHolder.imageView.requestLayout();
        AppUtils.loadImage(viewHolder.imageView, landingModel.getEarringByPrice().categories.get(position).image, true);

        // Captured at bind time, so a later tap uses this index even if the list has changed
        // since. onCategoryClick checks the index against the list size before using it.
        final int finalPosition = position;
        viewHolder.shopsByPriceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCategoryClick(finalPosition);
            }
        });
    }

    /**
     * Returns without navigating if the activity is not alive. It also returns if
     * getEarringByPrice() has no non-null entry at this position.
     */
    private void onCategoryClick(int position) {
        if (!AppUtils.isActivityAlive(activity)) return;

        // A null model or a null price block also ends the click here. Example: with 3 categories,
        // position 3 fails the size check below, and nothing is tracked or opened.
        if(landingModel == null || landingModel.getEarringByPrice() == null) return;
        if(position >= landingModel.getEarringByPrice().categories.size()) return;
        if(landingModel.getEarringByPrice().categories.get(position) == null) return;

        // Started only after every guard passes, so a rejected tap starts no measurement.
        PerformanceMonitor.instance.start();

        trackBannerClick(landingModel.getEarringByPrice().categories.get(position).category_title, position);
        ShopByPriceLandingModel earringsConfig = landingModel.getEarringByPrice().categories.get(position);

        // The category supplies the screen title, params and filter key. The remaining four
        // arguments are the same for every category.
        NavigationUtils.openListingFragment(activity.getSupportFragmentManager(),
                ViewIds.container, earringsConfig.screen_title,
                earringsConfig.params,
                earringsConfig.filter_key,
                "",
                "all",
                null,
                false);
    }

    /**
     * Records the tap as an earrings shop-by-price click, with the category title and its
     * zero-based list position, sent with the "LDP" prefix.
     */
    private void trackBannerClick(String categoryTitle, int position) {
        HashMap<String, Object> events = new HashMap<>();

        events.put("BannerName", categoryTitle);
        events.put("BannerPosition", position);

        AnalyticsTracker.trackEventWithPrefix(activity,
                new TrackingEvent(AnalyticsEvent.EARRINGS_SHOPS_BY_PRICE_CLICK, events), "LDP");
    }

    @Override
    public int getItemCount() {
        // A missing model, price block or category list gives an empty list instead of an
        // exception.
        if (landingModel == null || landingModel.getEarringByPrice() == null || landingModel.getEarringByPrice().categories == null) {
            return 0;
        }
        return landingModel.getEarringByPrice().categories.size();
    }

    public class ShopByPriceViewHolder extends RecyclerView.ViewHolder {

        LinearLayout shopsByPriceLayout;
        ImageView imageView;

        public ShopByPriceViewHolder(Activity activity, View itemView) {
            super(itemView);

            imageView = itemView.findViewById(ViewIds.earrings_landing_shops_by_price_imageview);
            shopsByPriceLayout = itemView.findViewById(ViewIds.shops_by_price_layout);

            // Once laid out, make the image as tall as the layout is wide.
            ViewTreeObserver viewTreeObserver = shopsByPriceLayout.getViewTreeObserver();
            // The listener removes itself on its first call, so the square sizing runs once per
            // holder and not on every layout pass.
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    shopsByPriceLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // Example: a layout 320 px wide gives the image match-parent width and a
                    // height of 320 px.
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, shopsByPriceLayout.getWidth());
                    imageView.setLayoutParams(linearParams);
                }
            });
        }
    }
}
