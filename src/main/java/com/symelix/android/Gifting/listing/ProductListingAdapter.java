/*
 * Binds a list of product items to RecyclerView rows, one ProductListingViewHolder per row,
 * inflated from item_product. The adapter keeps the list, the callback, the activity and a single
 * AppDatabaseHelper, and gives the same callback, helper and activity to every holder it creates.
 * Each bind passes the item at that position to the holder.
 */
package com.symelix.android.Gifting.listing;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppDatabaseHelper;
import com.symelix.android.models.ProductListingModel.ProductItemModel;

import java.util.ArrayList;

public class ProductListingAdapter extends RecyclerView.Adapter<ProductListingViewHolder> {

    /**
     * The caller's list is stored, not copied, so item count and binding follow it; changes need a
     * notify call before the rows redraw.
     */
    ArrayList<ProductItemModel> products;
    private final ListingCallback listener;
    private final FragmentActivity fragmentManager;
    private final AppDatabaseHelper utils;

    /**
     * The GiftListingFragment is kept as a ListingCallback, so it must implement that interface;
     * the database helper is built from the activity.
     */
    public ProductListingAdapter(ArrayList<ProductItemModel> products, GiftListingFragment listener, FragmentActivity fragmentManager) {
        this.listener = listener;
        this.products = products;
        this.fragmentManager = fragmentManager;
        this.utils = new AppDatabaseHelper(fragmentManager);
    }

    @Override
    public void onBindViewHolder(ProductListingViewHolder productsViewHolder, int position) {
        // RecyclerView only asks for positions from 0 to getItemCount() minus one.
        productsViewHolder.bind(products.get(position));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public ProductListingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductListingViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product, parent, false), listener, utils, fragmentManager);
    }
}
