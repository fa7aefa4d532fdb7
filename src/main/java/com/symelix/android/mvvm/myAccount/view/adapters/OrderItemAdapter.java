/*
 * Lists the Items of one order, building each row as an OrderDetailViewHolder from
 * item_layout_of_order_list. Order-wide settings (the order id, the cancel, return and edit flags,
 * and the title) are fixed at construction and handed unchanged to every holder, so all rows share
 * them. Only the Item differs per row, supplied in onBindViewHolder. Changing a flag means
 * building a new adapter.
 */
package com.symelix.android.mvvm.myAccount.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.myAccount.model.Item;
import com.symelix.android.mvvm.myAccount.view.view_holder.OrderDetailViewHolder;
import com.symelix.android.mvvm.shaya.view.view_holder.BaseViewHolder;

import java.util.ArrayList;

public class OrderItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Empty extension of the holder's listener, giving callers an adapter-level name for it.
     */
    public interface OrderItemListener extends OrderDetailViewHolder.OrderDetailListener {
    }

    private final String orderId;
    private final ArrayList<Item> items;
    private final OrderItemListener listener;
    private final boolean isCancellable, isReturnable, isEditable;
    private final String title;

    /**
     * Argument order matters here: three booleans and a string sit side by side, and they reach
     * the holder in the order isCancellable, isReturnable, title, isEditable.
     */
    public OrderItemAdapter(ArrayList<Item> items, String orderId, OrderItemListener listener, boolean isCancellable, boolean isReturnable, String title, boolean isEditable) {
        this.items = items;
        this.orderId = orderId;
        this.listener = listener;
        this.isCancellable = isCancellable;
        this.isReturnable = isReturnable;
        this.title = title;
        this.isEditable = isEditable;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_layout_of_order_list, parent, false);
        return new OrderDetailViewHolder(itemView, orderId, listener, isCancellable, isReturnable, title, isEditable);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // No null check here, unlike getItemCount in ItemAdapter, so items must be non-null when
        // the adapter is attached.
        return items.size();
    }
}
