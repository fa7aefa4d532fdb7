/*
 * Lists the OrderBreakUp entries of a price breakup, each in an OrderBreakUpViewHolder inflated
 * from layout_item_price_breakup. Unlike the adapters built on BaseViewHolder, it is typed to its
 * concrete holder and passes no listener to holders, so binding is the only link between adapter
 * and rows.
 */
package com.symelix.android.mvvm.myAccount.view.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.myAccount.model.OrderBreakUp;
import com.symelix.android.mvvm.myAccount.view.view_holder.OrderBreakUpViewHolder;

import java.util.ArrayList;

public class PriceBreakupAdapter extends RecyclerView.Adapter<OrderBreakUpViewHolder> {

    ArrayList<OrderBreakUp> breakups;

    public PriceBreakupAdapter(ArrayList<OrderBreakUp> breakups) {
        this.breakups = breakups;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return breakups == null ? 0 : breakups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull OrderBreakUpViewHolder holder, int position) {
        holder.bind(breakups.get(position));
    }

    @NonNull
    @Override
    public OrderBreakUpViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderBreakUpViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_price_breakup, parent, false));
    }
}
