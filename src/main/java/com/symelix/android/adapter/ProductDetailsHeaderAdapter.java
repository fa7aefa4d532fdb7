/*
 * Lists product-detail sections, each as a heading above a nested row list built by
 * ProductDetailsRowAdapter. Sections 0 and 1 always show. Later sections are hidden unless the
 * adapter was created with expanded set. The same flag and the section index go to each row
 * adapter, so its rows follow the same rule. clear drops the activity and list references.
 */
package com.symelix.android.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.models.ProductDetailModel.ProductDetails;

import java.util.ArrayList;

public class ProductDetailsHeaderAdapter extends RecyclerView.Adapter<ProductDetailsHeaderAdapter.HeaderViewHolder> {

    Activity activity;
    ArrayList<ProductDetails> productDetailsList;
    boolean expanded = false;

    public ProductDetailsHeaderAdapter(Activity activity, ArrayList<ProductDetails> productDetailsList, boolean expanded) {
        this.activity = activity;
        this.productDetailsList = productDetailsList;
        this.expanded = expanded;
    }

    /**
     * getItemCount and binding read the list directly, so call this only after the RecyclerView
     * has stopped using the adapter.
     */
    public void clear() {
        this.activity = null;
        this.productDetailsList = null;
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {

        holder.header.setText(productDetailsList.get(position).heading);
        // Replaces the bold style set in the holder's constructor with normal sans-serif on every
        // bind.
        holder.header.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));

        // Example: with expanded false, position 3 gets its heading and rows set to GONE, while
        // position 1 skips both checks and is made VISIBLE below. The reset below is needed
        // because a recycled holder may still be GONE from a later section.
        if (position >= 2 && !expanded) {
            holder.header.setVisibility(View.GONE);
        }
        if (position > 1 && !expanded) {
            holder.itemsList.setVisibility(View.GONE);
        }

        if (expanded || position < 2) {
            holder.header.setVisibility(View.VISIBLE);
            holder.itemsList.setVisibility(View.VISIBLE);
        }

        // A new row adapter is made on each bind, so the nested list always shows this section and
        // the current expanded flag.
        ProductDetailsRowAdapter productDetailsItemsAdapter = new ProductDetailsRowAdapter(activity, productDetailsList.get(position), position, expanded);
        holder.itemsList.setAdapter(productDetailsItemsAdapter);
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.product_details_header_layout, viewGroup, false);
        return new HeaderViewHolder(view, activity);
    }

    @Override
    public int getItemCount() {
        return productDetailsList.size();
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView header;
        RecyclerView itemsList;

        public HeaderViewHolder(View view, Activity activity) {
            super(view);
            itemsList = view.findViewById(ViewIds.items_list);
            // Each holder gets its own vertical LinearLayoutManager, since one layout manager
            // serves only one RecyclerView.
            LinearLayoutManager mLinearManager = new LinearLayoutManager(activity);
            itemsList.setLayoutManager(mLinearManager);

            header = view.findViewById(ViewIds.header);
            header.setTypeface(null, Typeface.BOLD);
        }
    }
}
