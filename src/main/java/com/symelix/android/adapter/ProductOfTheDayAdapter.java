/*
 * Shows promoted product cards with image, offer badge, prices, coupon code and name, plus one
 * trailing spacer row. Card dimensions are worked out once from the screen width in the
 * constructor and applied on every bind. Tapping the image or the know-more text opens
 * BaseProductDetailFragment for the item's sku and logs a click event whose name depends on
 * source.
 */
package com.symelix.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.mvvm.reviewsratings.view.BaseProductDetailFragment;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.symelix.android.models.ProductOfTheModels.ProductOfTheItemModel;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductOfTheDayAdapter extends RecyclerView.Adapter<ProductOfTheDayAdapter.ProductViewHolder> {

    FragmentActivity activity;
    ArrayList<ProductOfTheItemModel> items;
    /**
     * Forty percent of the screen width in pixels; itemHeight is that divided by 2.5. On a 1080 px
     * wide screen this gives 432 and 172.8, so the image area is 432 px square and the slant image
     * 172 px square.
     */
    Double itemWidth;
    Double itemHeight;
    /**
     * Compared case-insensitively with "ProductOfTheDay" to choose the analytics event; any other
     * value logs the week event.
     */
    String source;

    public ProductOfTheDayAdapter(FragmentActivity activity, ArrayList<ProductOfTheItemModel> items, String source) {
        this.activity = activity;
        this.items = items;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        itemWidth = displayMetrics.widthPixels * 0.4;
        itemHeight = itemWidth / 2.5;
        this.source = source;
    }

    @Override
    public int getItemCount() {
        // one extra row for the trailing empty space
        return items.size()+1;
    }



    /**
     * Both listeners capture the bound position and do the same thing: open the detail fragment
     * for that item's sku, then log the item name with its zero-based position as a string.
     */
    public void setItemClickListeners(ProductViewHolder holder, final int position) {
        holder.knowMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new BaseProductDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putString("productSku", items.get(position).sku);
                fragment.setArguments(bundle);

                AppUtils.replaceFragmentWithTransition(activity, ViewIds.container, fragment, 0, 0, 0, 0, null);
                trackProductClick(items.get(position).name, Integer.toString(position));

            }
        });

        holder.itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new BaseProductDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putString("productSku", items.get(position).sku);
                fragment.setArguments(bundle);

                AppUtils.replaceFragmentWithTransition(activity, ViewIds.container, fragment, 0, 0, 0, 0, null);
                trackProductClick(items.get(position).name, Integer.toString(position));


            }
        });
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {

        // Starts from an empty model, which is used when position is beyond the list, so the later
        // null check passes unless the list itself holds a null.
        ProductOfTheItemModel item = new ProductOfTheItemModel();
        // Position equal to the list size is the spacer row: the card and slant image are hidden
        // and only the empty space shows.
        if (items!= null && items.size() == position){
            holder.parentLayout.setVisibility(View.GONE);
            holder.slantImage.setVisibility(View.GONE);
            holder.emptySpaceView.setVisibility(View.VISIBLE);
        } else {
            // Visibility is set in both branches because a holder used for the spacer can be
            // reused for a card and the reverse.
            holder.parentLayout.setVisibility(View.VISIBLE);
            holder.slantImage.setVisibility(View.VISIBLE);
            holder.emptySpaceView.setVisibility(View.GONE);

            if (items!= null && items.size() > position){
                item = items.get(position);
            }
            // Sizes are reapplied on every bind rather than in onCreateViewHolder.
            setImageLayoutSize(holder);
            setSlantImageSize(holder);


            if (item != null) {
                loadImage(item, holder);
                loadOfferImage(item, holder);

                if(item.formatted_final_price != null) {
                    // A final price that differs from the list price, ignoring case, shows both
                    // prices with the list price struck through. When they match, the list price
                    // is blanked and the strike flag cleared, so a recycled view does not keep it.
                    if (!item.formatted_final_price.equalsIgnoreCase(item.formatted_price)) {
                        holder.finalPriceText.setText(item.formatted_final_price);
                        holder.originalPriceText.setText(item.formatted_price);
                        holder.originalPriceText.setPaintFlags(holder.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        holder.finalPriceText.setText(item.formatted_final_price);
                        holder.originalPriceText.setText("");
                        holder.originalPriceText.setPaintFlags(holder.originalPriceText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                }

                holder.couponCodeText.setText(item.coupon_code);
                holder.itemNameText.setText(item.name);

                // Takes the view's current typeface and asks for its bold style.
                holder.finalPriceText.setTypeface(holder.finalPriceText.getTypeface(), Typeface.BOLD);
                holder.useCouponText.setTypeface(holder.useCouponText.getTypeface(), Typeface.BOLD);
                holder.knowMoreText.setTypeface(holder.knowMoreText.getTypeface(), Typeface.BOLD);

                setItemClickListeners(holder, position);
            }
        }
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.product_of_the_day_and_week_item_layout, parent, false);

        return new ProductViewHolder(view, activity);
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView knowMoreText, useCouponText, finalPriceText, originalPriceText, itemNameText, couponCodeText;
        ImageView itemImage, slantImage;
        RelativeLayout imageLayout;
        LinearLayout parentLayout;
        View emptySpaceView;

        public ProductViewHolder(View itemView, Activity context) {
            super(itemView);

            emptySpaceView = itemView.findViewById(ViewIds.empty_space);
            knowMoreText = itemView.findViewById(ViewIds.know_more);
            useCouponText = itemView.findViewById(ViewIds.use_coupon);
            itemImage = itemView.findViewById(ViewIds.item_image);
            finalPriceText = itemView.findViewById(ViewIds.final_price);
            originalPriceText = itemView.findViewById(ViewIds.original_price);
            itemNameText = itemView.findViewById(ViewIds.item_name);
            couponCodeText = itemView.findViewById(ViewIds.coupon_code);
            imageLayout = itemView.findViewById(ViewIds.image_layout);
            slantImage = itemView.findViewById(ViewIds.slant_imageview);
            parentLayout = itemView.findViewById(ViewIds.product_of_the_page_item_parent_view);
        }
    }

    /**
     * A user id of "0" is logged as a guest and anything else as registered. Tablets report
     * platformAndroid and other devices platformName.
     */
    public void trackProductClick(String name, String position) {
        HashMap<String, String> params = new HashMap<String, String>();
        SharedPreferences prefs = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        if (UserPreferences.Companion.getInstance().getUserId().equalsIgnoreCase("0")) {
            params.put("Login", AppConstants.UserType.guestUserType);
        }else {
            params.put("Login", AppConstants.UserType.registeredUserType);
        }
        if (AppUtils.isTablet(activity)) {
            params.put("Platform", AppConstants.UserType.platformAndroid);
        } else {
            params.put("Platform", AppConstants.UserType.platformName);
        }
        params.put("PODP_ProductName", name);
        params.put("PODP_ProductPosition", position);

        if (source.equalsIgnoreCase("ProductOfTheDay")) {
            AppUtils.trackEventNoExtras(activity, AppConstants.AnalyticsEvents.podpDay, params, null, null, null);
        }else {
            AppUtils.trackEventNoExtras(activity, AppConstants.AnalyticsEvents.podpWeek, params, null, null, null);
        }
    }

    /**
     * Makes the image area a square whose side is itemWidth truncated to whole pixels.
     */
    public void setImageLayoutSize(ProductViewHolder holder) {
        int newWidth = itemWidth.intValue();
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(newWidth, newWidth);
        holder.imageLayout.setLayoutParams(imageLayoutParams);
        holder.imageLayout.requestLayout();

    }

    /**
     * Makes the slant image a square whose side is itemHeight truncated to whole pixels.
     */
    public void setSlantImageSize(ProductViewHolder holder) {
        int newWidth = itemHeight.intValue();
        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(newWidth, newWidth);
        holder.slantImage.setLayoutParams(imageLayoutParams);
        holder.slantImage.requestLayout();

    }

    /**
     * A null or empty URL skips loading and clears whatever image a recycled view showed before.
     */
    public void loadImage(ProductOfTheItemModel item, ProductViewHolder holder) {
        if (item.image != null && !item.image.equalsIgnoreCase("")) {
            Glide.with(activity)
                    .load(item.image)
                    .error(R.drawable.ic_gradient_loading).into(holder.itemImage);
        } else {
            Glide.with(activity).clear(holder.itemImage);
        }
    }

    /**
     * Loads the badge only when the URL is non-empty; unlike loadImage, it has no branch that
     * clears the view.
     */
    public void loadOfferImage(ProductOfTheItemModel item, ProductViewHolder holder) {
        if (item.offer_image != null && !item.offer_image.equalsIgnoreCase("")) {
            Glide.with(activity).load(item.offer_image).into(holder.slantImage);
        }
    }
}
