/*
 * Lists recommended products in a RecyclerView. Each row has a half-screen square image, a name, a
 * price and a nested list of option strings from AvailableOptionsAdapter. A tap on any part of a
 * row, including the nested list, goes to onProductClick. That method logs a screen hit, sends the
 * event built by trackProductClick, then passes a product detail fragment keyed by the product's
 * SKU to R.id.container. useMlSource changes only the source recorded in that event.
 */
package com.symelix.android.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.HomePageRecommendedModel.HomePageRecommendedWidgetModel;
import com.symelix.android.mvvm.reviewsratings.view.BaseProductDetailFragment;
import com.symelix.android.mvvm.util.helpers.UserPreferences;

import java.util.HashMap;

public class TrendingProductAdapter extends RecyclerView.Adapter<TrendingProductAdapter.TrendingProductViewHolder> {

    FragmentActivity fragmentActivity;
    HomePageRecommendedWidgetModel widgetModel;
    /**
     * Picks "ML" over "CAPI" as the recommendation source reported on clicks.
     */
    private final boolean useMlSource;

    public TrendingProductAdapter(FragmentActivity fragmentActivity,
            HomePageRecommendedWidgetModel widgetModel,
            boolean useMlSource) {
        this.fragmentActivity = fragmentActivity;
        this.widgetModel = widgetModel;
        this.useMlSource = useMlSource;
    }

    /**
     * Builds the attribute map for one product click and passes it to AppUtils.trackEventNoExtras
     * as the home-page recommendation event.
     */
    public void trackProductClick(Activity activity, int position) {
        HashMap<String, String> attrs = new HashMap<>();
        // An auth token of "0", compared ignoring case, is read as a guest, and anything else
        // counts as registered.
        if (UserPreferences.Companion.getInstance()
                .getAuthToken().equalsIgnoreCase("0")) {
            attrs.put("Login", AppConstants.UserType.guestUserType);
        } else {
            attrs.put("Login", AppConstants.UserType.registeredUserType);
        }
        // Tablets report platformAndroid and other devices report platformName.
        if (AppUtils.isTablet(activity)) {
            attrs.put("Platform", AppConstants.UserType.platformAndroid);
        } else {
            attrs.put("Platform", AppConstants.UserType.platformName);
        }

        if (useMlSource) {
            attrs.put("HP_Reco_Source", "ML");
        } else {
            attrs.put("HP_Reco_Source", "CAPI");
        }

        attrs.put("HP_Reco_ProductName", widgetModel.getProduct().get(position).name);
        // The position is one-based for analytics, so the first row is reported as 1.
        attrs.put("HP_Reco_ProductPos", String.valueOf(position + 1));

        AppUtils
                .trackEventNoExtras(activity, AppConstants.AnalyticsEvents.hpRecommendation, attrs, null,
                        null, null);
    }

    @Override
    public int getItemCount() {
        // A null widget or a null product list gives zero rows, so binding never reads them.
        if (widgetModel != null && widgetModel.getProduct() != null) {
            return widgetModel.getProduct().size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(TrendingProductViewHolder holder, int position) {
        // Captured once for the click listeners below, which all reuse the position of this bind.
        final int adapterPosition = holder.getAbsoluteAdapterPosition();

        holder.name.setText(widgetModel.getProduct().get(adapterPosition).name);

        resizeImageToHalfScreen(holder.image);

        holder.price.setText(widgetModel.getProduct().get(adapterPosition).formatted_final_price);

        AppUtils.loadImage(holder.image, widgetModel.getProduct().get(adapterPosition).image, true);

        // A new nested adapter is built on each bind, so a recycled row always shows the options
        // of its current product.
        AvailableOptionsAdapter adapter = new AvailableOptionsAdapter(fragmentActivity,
                widgetModel.getProduct().get(adapterPosition).additional_info);
        holder.optionsList.setAdapter(adapter);

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onProductClick(adapterPosition);
            }
        });

        holder.rightSideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onProductClick(adapterPosition);
            }
        });

        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onProductClick(adapterPosition);
            }
        });

        holder.price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onProductClick(adapterPosition);
            }
        });

        holder.optionsList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onProductClick(adapterPosition);
            }
        });

        // The nested RecyclerView handles touches itself and does not fire its click listener on a
        // tap. This detector turns a single tap into performClick, which reaches the listener set
        // above.
        final GestureDetector optionsTapDetector = new GestureDetector(fragmentActivity,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return holder.optionsList.performClick();
                    }
                });
        holder.optionsList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                optionsTapDetector.onTouchEvent(event);
                // Returning false leaves the event to the RecyclerView, so the options list can
                // still scroll.
                return false;
            }
        });
    }

    @Override
    public TrendingProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(fragmentActivity).inflate(R.layout.recommended_landing_page_adpter_layout,
                parent,
                false);
        TrendingProductViewHolder holder = new TrendingProductViewHolder(view, fragmentActivity);
        return holder;
    }

    public void onProductClick(int adapterPosition) {
        // The screen hit records the zero-based position while trackProductClick adds one, so a
        // tap on position 2 shows as 2 here and as 3 in the recommendation event.
        AppUtils
                .trackScreen(fragmentActivity, "Recommendation Landing Page", "Recommendation",
                        " Product Name " + widgetModel.getProduct().get(adapterPosition).name +
                                " SKU " + widgetModel.product.get(adapterPosition).sku
                                + " Price " + widgetModel.getProduct()
                                .get(adapterPosition).formatted_final_price + " Product position " + adapterPosition);
        trackProductClick(fragmentActivity, adapterPosition);
        Fragment productDetailFragment = new BaseProductDetailFragment();
        Bundle args = new Bundle();
        // The detail fragment finds its product through the productSku argument, and the four zero
        // animation ids give no transition.
        args.putString("productSku", widgetModel.product.get(adapterPosition).sku);
        productDetailFragment.setArguments(args);
        AppUtils.replaceFragmentWithTransition(fragmentActivity, R.id.container,
                productDetailFragment, 0, 0, 0, 0, null);
    }

    public void resizeImageToHalfScreen(ImageView imageView) {
        int screenWidth = AppUtils.getScreenWidth(fragmentActivity);
        // A square of half the screen width, so a 1080 px screen gives 540 x 540 px.
        int imageHeight = screenWidth / 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageHeight, imageHeight);
        imageView.setLayoutParams(params);
        imageView.requestLayout();
    }

    public static class TrendingProductViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView name, price;
        RecyclerView optionsList;
        LinearLayout rightSideLayout;

        public TrendingProductViewHolder(View view, Activity activity) {
            super(view);
            image = view.findViewById(R.id.imageview);
            name = view.findViewById(R.id.name);
            price = view.findViewById(R.id.price);
            // The fonts are set once per holder, so binding only changes the text.
            price.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            name.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));

            optionsList = view.findViewById(R.id.available_options);
            // The default LinearLayoutManager lays the options out vertically.
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            optionsList.setLayoutManager(layoutManager);

            rightSideLayout = view.findViewById(R.id.right_side_parent_layout);
        }
    }

}
