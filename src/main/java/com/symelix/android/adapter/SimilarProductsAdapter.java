/*
 * Shows similar products as cards with image, name and price, and on a card tap opens the product
 * detail screen for that SKU. There are two setups: one carries an event bus, analytics parameter
 * maps and a dismiss listener; the other carries a dialog to close and a collection-page flag. The
 * tap handler closes the dialog when present, records several analytics events, calls the dismiss
 * listener, replaces the fragment in the container, and posts the SKU on the bus when one is set.
 * Which analytics call trackSimilarClick makes depends on whether stringParams was supplied, that
 * is, on which constructor built the adapter.
 */
package com.symelix.android.adapter;

import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.Events.TextEvent;
import com.symelix.android.R;
import com.symelix.android.Interface.DismissListener;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.ProductDetailModel.SimilarProductModel;
import com.symelix.android.mvvm.reviewsratings.view.BaseProductDetailFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class SimilarProductsAdapter extends RecyclerView.Adapter<SimilarProductsAdapter.ProductViewHolder> {

    FragmentActivity activity;
    LayoutInflater inflater;
    SimilarProductModel model;
    /**
     * Null when the dialog constructor is used, so posting is skipped.
     */
    com.squareup.otto.Bus bus;
    HashMap<String, String> stringParams;
    HashMap<String, Integer> intParams;
    HashMap<String, ArrayList<String>> listParams;
    HashMap<String, ArrayList<Integer>> intListParams;
    /**
     * Dialog closed on a card tap; only the second constructor sets it.
     */
    Dialog sheet;
    String listingSource;
    boolean isCollectionPage = false;

    private DismissListener listener;

    /**
     * When stringParams is non-null, intParams must be too, because trackSimilarClick copies both.
     */
    public SimilarProductsAdapter(FragmentActivity act, SimilarProductModel similarProductModel,
                                  com.squareup.otto.Bus bus,
                                  HashMap<String, String> stringParams, HashMap<String,
            Integer> intParams, HashMap<String, ArrayList<String>> listParams, HashMap<String, ArrayList<Integer>> intListParams, DismissListener listener) {
        activity = act;
        model = similarProductModel;
        this.bus = bus;
        this.intParams = intParams;
        this.stringParams = stringParams;
        this.listParams = listParams;
        this.intListParams = intListParams;
        this.listener = listener;
        inflater = LayoutInflater.from(activity);
    }


    /**
     * Leaves bus and all parameter maps null, so trackSimilarClick takes the event-property branch
     * and taps post nothing on the bus. pdf sets isCollectionPage, which picks the page name sent
     * with that event.
     */
    public SimilarProductsAdapter(FragmentActivity act, SimilarProductModel similarProductModel,
                                  Dialog dialog, boolean pdf) {
        activity = act;
        model = similarProductModel;
        inflater = LayoutInflater.from(activity);
        listener = null;
        sheet = dialog;
        isCollectionPage = pdf;
    }

    @Override
    public int getItemCount() {
        // A null model, a null list and an empty list all give zero rows.
        if (model == null || model.similar_product == null || model.similar_product.size() <= 0) {
            return 0;
        }
        return model.similar_product.size();
    }

    /**
     * Drops every held reference. After this call getItemCount returns 0, because model is null.
     */
    public void clear() {
        listener = null;
        activity = null;
        bus = null;
        model = null;
        stringParams = null;
        intParams = null;
        listParams = null;
        intListParams = null;
        inflater = null;
        sheet = null;
    }

    @Override
    public void onBindViewHolder(@NonNull final ProductViewHolder holder, int position) {
        // The position is captured once, so the click listener below refers to the product bound
        // now.
        final int absolutePosition = holder.getAbsoluteAdapterPosition();
        holder.name.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        holder.name.setText(model.similar_product.get(absolutePosition).name);
        holder.finalPrice.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        holder.name.setContentDescription(model.similar_product.get(absolutePosition).sku);
        holder.price.setContentDescription(model.similar_product.get(absolutePosition).sku);
        holder.finalPrice.setContentDescription(model.similar_product.get(absolutePosition).sku);
        holder.image.setContentDescription(model.similar_product.get(absolutePosition).sku);
        // The same formatted price and final price (ignoring case) means no discount, so only the
        // final price shows. Otherwise both show, with the original struck through; for example,
        // "1,000" and "900" show "1,000" crossed out next to "900".
        if (model.similar_product.get(absolutePosition).formatted_price.equalsIgnoreCase(model.similar_product.get(absolutePosition).formatted_final_price)) {
            holder.price.setVisibility(View.GONE);
            holder.finalPrice.setVisibility(View.VISIBLE);
            holder.finalPrice.setText(model.similar_product.get(absolutePosition).formatted_final_price);
        } else {
            holder.price.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.VISIBLE);
            holder.price.setText(model.similar_product.get(absolutePosition).formatted_price);
            holder.finalPrice.setText(model.similar_product.get(absolutePosition).formatted_final_price);
            holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }


        holder.detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed and the preference set to false before any tracking or
                // navigation.
                if (sheet != null) {
                    AppUtils.saveBooleanPref(activity, "outsideSimilarItemsSheetClick", false);
                    sheet.dismiss();
                }

                AppUtils.trackScreen(activity, "Product Details", "Similar Items", absolutePosition + " " +
                        model.similar_product.get(absolutePosition).sku
                        + " , " + model.similar_product.get(absolutePosition).price);

                String productSKU = model.similar_product.get(absolutePosition).sku;
                AppUtils.trackProductClick(activity, activity.getString(R.string.label_similar_products), productSKU, model.similar_product.get(absolutePosition).sku, listingSource, absolutePosition, "PD From Similar Products Listing");

                trackSimilarClick(productSKU);


                // The listener runs after all tracking calls and before the fragment is replaced.
                if (listener != null) {
                    listener.onDismiss();
                }

                // The new detail fragment receives only the SKU and a fixed "NA" email.
                Bundle bundle = new Bundle();
                bundle.putString("productSku", productSKU);
                bundle.putString("auto_login_user_email", "NA");
                BaseProductDetailFragment newFragment = new BaseProductDetailFragment();
                newFragment.setArguments(bundle);
                AppUtils.replaceFragmentWithTransition(activity, R.id.container, newFragment, 0, 0, 0, 0, null);

                TextEvent event = new TextEvent(model.similar_product.get(absolutePosition).sku);
                if (bus != null) {
                    bus.post(event);
                }
            }
        });

        AppUtils.loadImage(holder.image, model.similar_product.get(absolutePosition).image, true);
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = inflater.inflate(R.layout.similar_product_item_view, viewGroup, false);

        return new ProductViewHolder(view);
    }


    /**
     * With stringParams present, the click is tracked with copies of the string and int maps plus
     * the clicked SKU under two keys, leaving the caller's maps unchanged; listParams and
     * intListParams are passed as they are. Without stringParams, a single property map is sent,
     * labelled "Collection Page" or "LP" according to isCollectionPage.
     */
    public void trackSimilarClick(String productSKU) {

        if (stringParams != null) {
            HashMap<String, String> mstringParams = new HashMap<>(stringParams);
            HashMap<String, Integer> mintParams = new HashMap<>(intParams);

            mstringParams.put("PDP_SKUInSimilarWidget", productSKU);
            mstringParams.put("Master_SKU", productSKU);

            AppUtils.trackEventNoExtras(activity, AppConstants.AnalyticsEvents.SIMILAR_ITEM_CLICK, mstringParams, mintParams, listParams, intListParams);
        } else {
            HashMap<String, Object> eventProperty = new HashMap<>();
            eventProperty.put("LP_BaseSKU", productSKU);
            if (isCollectionPage) {
                AnalyticsTracker.trackEventWithProperties(activity, new TrackingEvent(AnalyticsEvent.LP_ClickSimilarItem, eventProperty), null, "Collection Page");
            } else {
                AnalyticsTracker.trackEventWithProperties(activity, new TrackingEvent(AnalyticsEvent.LP_ClickSimilarItem, eventProperty), null, "LP");
            }
        }
    }

    /**
     * Caches the card views, looked up once per inflated item.
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        LinearLayout detailLayout;
        ImageView image;
        TextView price;
        TextView name;
        TextView finalPrice;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            detailLayout = itemView.findViewById(R.id.listing_screen_product_detail_relative_layout);
            image = itemView.findViewById(R.id.image);
            price = itemView.findViewById(R.id.price);
            finalPrice = itemView.findViewById(R.id.final_price);
            name = itemView.findViewById(R.id.product_name);
        }

    }
}
