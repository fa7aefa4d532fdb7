/*
 * Shows one key and value pair of an order breakdown in two text views, which are looked up once
 * in the constructor and filled on each bind.
 */
package com.symelix.android.mvvm.myAccount.view.view_holder;

import android.view.View;
import android.widget.TextView;

import com.symelix.android.R;
import com.symelix.android.mvvm.myAccount.model.OrderBreakUp;
import com.symelix.android.mvvm.shaya.view.view_holder.BaseViewHolder;

public class OrderBreakUpViewHolder extends BaseViewHolder<OrderBreakUp> {

    TextView keyView;
    TextView valueView;

    public OrderBreakUpViewHolder(View itemView) {
        super(itemView);

        keyView = itemView.findViewById(R.id.key);
        valueView = itemView.findViewById(R.id.value);
    }

    @Override
    public void bind(OrderBreakUp item) {
        // Both views are overwritten on every bind, so recycled rows keep no stale text.
        keyView.setText(item.key);
        valueView.setText(item.value);

    }
}
