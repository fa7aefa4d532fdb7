/*
 * Shows one row per Order, inflating order_level_list_main_layout for each OrderListViewHolder and
 * binding the Order at that position. A single listener is shared by all holders. The orders field
 * is package-visible and not final, so code in the same package can swap the list. RecyclerView
 * sees such a change only after a notify call.
 */
package com.symelix.android.mvvm.myAccount.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.myAccount.model.Order;
import com.symelix.android.mvvm.myAccount.view.view_holder.OrderListViewHolder;
import com.symelix.android.mvvm.shaya.view.view_holder.BaseViewHolder;

import java.util.ArrayList;

public class OrderListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Adds nothing to the holder's listener interface.
     */
    public interface OrderListener extends OrderListViewHolder.OrderListListener {

    }

    ArrayList<Order> orders;
    private final OrderListener listener;

    public OrderListAdapter(ArrayList<Order> orders, OrderListener listener) {
        this.orders = orders;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_level_list_main_layout, parent, false);
        return new OrderListViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(orders.get(position));
    }

    @Override
    public int getItemCount() {
        // Calls size() directly, so orders must not be null.
        return orders.size();
    }
}
