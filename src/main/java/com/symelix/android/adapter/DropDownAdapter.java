/*
 * Fills a dropdown with store pickup search results, with rows inflated from drop_down_items. Each
 * row holder gets the click listener when it is created and the whole result list and pickup code
 * on each bind.
 */
package com.symelix.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.storepickup.model.StorePickupSearchResult;

import java.util.ArrayList;

public class DropDownAdapter extends RecyclerView.Adapter<StorePickupViewHolder> {
    ArrayList<StorePickupSearchResult> storePickupItems;
    StorePickupViewHolder.OnListItemClickListener listener;
    String pickupCode;

    public DropDownAdapter(ArrayList<StorePickupSearchResult> storePickupItems,
                           final StorePickupViewHolder.OnListItemClickListener listener, final String pickupCode) {
        this.storePickupItems = new ArrayList<>();
        this.storePickupItems = storePickupItems;
        this.listener = listener;
        this.pickupCode = pickupCode;
    }

    @Override
    public int getItemCount() {
        // Both a null list and an empty list give zero rows.
        if (storePickupItems != null && storePickupItems.size() > 0) {
            return storePickupItems.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(StorePickupViewHolder holder, int position) {
        // The holder gets the whole list and the pickup code, not the position.
        holder.bind(storePickupItems, pickupCode);
    }

    @Override
    public StorePickupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.drop_down_items, parent, false);
        // The listener is fixed per holder when it is created, not on each bind.
        return new StorePickupViewHolder(view, listener);
    }

}
