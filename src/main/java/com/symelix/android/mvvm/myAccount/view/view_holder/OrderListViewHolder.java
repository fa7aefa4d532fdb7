/*
 * Shows one order as a row that holds a nested RecyclerView of its items. The constructor finds
 * and configures the inner list once. Each bind creates a fresh OrderItemAdapter from the order's
 * items, its hash id, this holder's listener and the order's flags and gift video URL, then
 * attaches it.
 */
package com.symelix.android.mvvm.myAccount.view.view_holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.myAccount.model.Order;
import com.symelix.android.mvvm.myAccount.view.adapters.OrderItemAdapter;
import com.symelix.android.mvvm.shaya.view.view_holder.BaseViewHolder;

public class OrderListViewHolder extends BaseViewHolder<Order> {

    private RecyclerView orderList;
    private final OrderListListener listener;

    public OrderListViewHolder(View itemView, OrderListListener listener) {
        super(itemView);
        this.listener = listener;
        initRecyclerView(itemView);
    }

    private void initRecyclerView(View itemView) {

        orderList = itemView.findViewById(R.id.order_list_item_rv);
        // Nested scrolling is off, and fixed size tells RecyclerView that adapter changes do not
        // alter the inner list's own size.
        orderList.setNestedScrollingEnabled(false);
        orderList.setHasFixedSize(true);
    }

    @Override
    public void bind(Order order) {
        // Boolean.TRUE.equals turns null flags into false, so orders without these values behave
        // as plain orders.
        OrderItemAdapter orderAdapter = new OrderItemAdapter(order.getItems(), order.getHashId(),
                this.listener, Boolean.TRUE.equals(order.getStorePickup()),Boolean.TRUE.equals(order.isVideoCollection()),order.getGiftVideoUrl(), Boolean.TRUE.equals(order.isEmotionFlowCompleted()));
        orderList.setAdapter(orderAdapter);
    }

    public interface OrderListListener extends OrderItemAdapter.OrderItemListener {

    }
}
