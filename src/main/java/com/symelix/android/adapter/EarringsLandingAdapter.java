/*
 * Builds the earrings landing page as a list of two rows. Row 0 is a banner scaled to the screen
 * width. Row 1 holds the category and price headers, a view-all image and two nested two-column
 * grids. getItemViewType returns the position itself, so onCreateViewHolder, the holder
 * constructor and onBindViewHolder all switch on the same 0 or 1 to pick the layout, the views and
 * the binding. setLandingModel swaps the model and redraws both rows, and with no model the list
 * is empty.
 */
package com.symelix.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.GridSpacingItemDecoration;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.LandingPageModel.EarringsLandingPageModel;
import com.symelix.android.models.LandingPageModel.ItemModel;
import com.symelix.android.models.LandingPageModel.ViewAllModel;

import java.util.HashMap;

public class EarringsLandingAdapter extends RecyclerView.Adapter<EarringsLandingAdapter.LandingViewHolder> {
    private final FragmentActivity activity;
    private final LayoutInflater inflater;
    /**
     * This field is replaced by setLandingModel, and null means zero rows. The nested grid
     * adapters are handed this same model on each bind.
     */
    private EarringsLandingPageModel landingModel;

    public EarringsLandingAdapter(FragmentActivity activity, EarringsLandingPageModel model) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.landingModel = model;
    }

    public class LandingViewHolder extends RecyclerView.ViewHolder {

        public ImageView bannerImage;

        public TextView categoryHeader;
        public RecyclerView categoriesList;

        public TextView viewAllText;
        public ImageView viewAllImage;
        public LinearLayout viewAllLayout;

        public RecyclerView priceList;
        public TextView priceHeader;


        /**
         * Only the views for this viewType are looked up. A banner holder leaves every row-1 field
         * null, and a row-1 holder leaves bannerImage null.
         */
        public LandingViewHolder(View itemView, int viewType) {
            super(itemView);
            switch (viewType) {
                case 0:
                    bannerImage = itemView.findViewById(R.id.img_banner);
                    break;
                case 1:
                    categoriesList = itemView.findViewById(R.id.rv_earrings_categories);
                    categoryHeader = itemView.findViewById(R.id.tv_earring_category_header);
                    viewAllText = itemView.findViewById(R.id.tv_earring_view_all);
                    viewAllImage = itemView.findViewById(R.id.img_earring_view_all);
                    viewAllLayout = itemView.findViewById(R.id.lyt_earring_view_all);
                    priceList = itemView.findViewById(R.id.rv_earrings_price);
                    priceHeader = itemView.findViewById(R.id.tv_earring_price_header);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public LandingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;

        switch (viewType) {
            case 0:
                itemView = inflater.inflate(R.layout.layout_landing_page_banner, parent, false);
                // Gives the banner a provisional height of 80% of the visible height, for example
                // 1600px of 2000px, until bindBanner sets the exact size. This is skipped when the
                // activity is no longer alive.
                if (AppUtils.isActivityAlive(activity))
                    itemView.findViewById(R.id.img_banner).getLayoutParams().height = (int) ((AppUtils.getVisibleHeight(activity)) * 0.8);
                break;
            case 1:
                itemView = inflater.inflate(R.layout.layout_earrings_landing_page_categories, parent, false);
                break;
            default:
                break;
        }

        // Any viewType other than 0 or 1 gets no view. getItemCount is at most 2 and the type
        // equals the position, so only 0 and 1 reach this point.
        if (itemView == null) {
            return null;
        }
        return new LandingViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(LandingViewHolder holder, int position) {
        // Switches on the position, which here equals the viewType the holder was built for. Case
        // 1 has no break, but default only breaks.
        switch (position) {
            case 0:
                bindBanner(holder);
                return;
            case 1:
                bindCategories(holder);
            default:
                break;
        }
    }

    private void bindBanner(LandingViewHolder holder) {
        if (landingModel == null || !AppUtils.isActivityAlive(activity))
            return;

        // With no banner or an invalid image URL, the row keeps its size from inflation and loads
        // no image.
        if (landingModel.getEarringBanner() == null || !URLUtil.isValidUrl(landingModel.getEarringBanner().getImage()))
            return;

        ItemModel bannerModel = landingModel.getEarringBanner();

        int width = bannerModel.getImageWidth();
        int height = bannerModel.getImageHeight();
        int screenWidth = AppUtils.getScreenWidth(activity);
        // The banner fills the screen width at the image's aspect ratio. For example, a 1200x600
        // image on a 1080px screen gives (600 / 1200) * 1080 = 540px.
        int bannerHeight = (int) (((float) height / width) * screenWidth);
        holder.bannerImage.getLayoutParams().height = bannerHeight;
        holder.bannerImage.getLayoutParams().width = screenWidth;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, bannerHeight);
        holder.bannerImage.setLayoutParams(params);
        holder.bannerImage.requestLayout();
        AppUtils.loadImage(holder.bannerImage, bannerModel.getImage(), true);
    }

    private void bindCategories(LandingViewHolder holder) {
        if (!AppUtils.isActivityAlive(activity) || landingModel == null)
            return;

        // Each header is set only when its title is not blank; otherwise the layout's own text
        // stays.
        if (landingModel.getEarringCategory() != null && AppUtils.isNotBlank(landingModel.getEarringCategory().title)) {
            holder.categoryHeader.setText(landingModel.getEarringCategory().title.toUpperCase());
        }

        if (landingModel.getEarringByPrice() != null && AppUtils.isNotBlank(landingModel.getEarringByPrice().title)) {
            holder.priceHeader.setText(landingModel.getEarringByPrice().title.toUpperCase());
        }

        ViewAllModel viewAll = landingModel.getEarringViewall();
        if (viewAll != null) {
            if (AppUtils.isNotBlank(viewAll.getTitle())) holder.viewAllText.setText(viewAll.getTitle());
            // The view-all image spans the screen less 8dp and keeps its aspect ratio. For
            // example, a 1000x250 image at a width of 1056px gives 0.25 * 1056 = 264px.
            int itemWidth = AppUtils.getScreenWidth(activity) - (AppUtils.dpToPx(activity, 8));
            float aspectRatio = (float) viewAll.getImageHeight() / (float) viewAll.getImageWidth();
            int itemHeight = (int) (aspectRatio * itemWidth);
            holder.viewAllImage.getLayoutParams().height = itemHeight;
            holder.viewAllImage.getLayoutParams().width = itemWidth;
            AppUtils.loadImage(holder.viewAllImage, viewAll.getImage(), true);

            holder.viewAllLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onViewAllClick();
                }
            });
        }

        // New managers are made on every bind; setLayoutManager replaces whatever manager the list
        // had before.
        GridLayoutManager categoriesManager = new GridLayoutManager(activity, 2);
        GridLayoutManager priceManager = new GridLayoutManager(activity, 2);
        int spacing = AppUtils.dpToPx(activity, 4);
        // Item decorations pile up on a RecyclerView. The count check stops a rebound row from
        // gaining extra spacing on each bind.
        if (holder.categoriesList.getItemDecorationCount() == 0)
            holder.categoriesList.addItemDecoration(new GridSpacingItemDecoration(2, spacing, false, 0));
        holder.categoriesList.setLayoutManager(categoriesManager);
        // A new adapter over the current landingModel is set on every bind, so after
        // setLandingModel the grid shows the new data.
        EarringsCategoryAdapter categoryAdapter = new EarringsCategoryAdapter(this.activity, this.landingModel);
        holder.categoriesList.setAdapter(categoryAdapter);

        if (holder.priceList.getItemDecorationCount() == 0)
            holder.priceList.addItemDecoration(new GridSpacingItemDecoration(2, spacing, false, 0));
        holder.priceList.setLayoutManager(priceManager);
        EarringsShopsByPriceAdapter priceAdapter = new EarringsShopsByPriceAdapter(this.activity, this.landingModel);
        holder.priceList.setAdapter(priceAdapter);
    }

    /**
     * Logs the view-all tap as "<screen title> <title>" and then opens its listing in
     * R.id.container.
     */
    private void onViewAllClick() {
        if (!AppUtils.isActivityAlive(activity) || landingModel == null || landingModel.getEarringViewall() == null)
            return;

        ViewAllModel viewAllModel = landingModel.getEarringViewall();
        trackBannerClick(viewAllModel.getScreenTitle() + " " + viewAllModel.getTitle());
        ViewAllModel model = landingModel.getEarringViewall();
        com.symelix.android.mvvm.util.NavigationUtils.openListingFragment(activity.getSupportFragmentManager(), R.id.container, model.getScreenTitle(),
                model.getParams(), model.getFilterKey(), "", "all", null, false);
    }

    public void setLandingModel(EarringsLandingPageModel model) {
        this.landingModel = model;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at 2, banner and categories, whenever a model is set, even if
        // parts of it are missing.
        return landingModel == null ? 0 : 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, which ties row 0 to the banner layout and row 1 to
        // the categories layout.
        return position;
    }

    /**
     * Uses the same event as a category tap but sends only BannerName, with no position.
     */
    private void trackBannerClick(String title) {
        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("BannerName", title);
        AnalyticsTracker.trackEventWithPrefix(activity, new TrackingEvent(AnalyticsEvent.EARRINGS_STYLE_CLICK, properties), "LDP");
    }

}
