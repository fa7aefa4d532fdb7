/*
 * Lists TAHOrder entries, each in a TahOrderViewHolder inflated from item_layout_try_on_list.
 * Instead of a listener interface it holds the TryAtHomeOrdersFragment itself and gives each
 * holder both the fragment and the view model returned by fragment.getViewModel(). That call
 * happens each time a holder is created, so the fragment must already provide its view model by
 * then.
 */
package com.symelix.android.mvvm.myAccount.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.myAccount.model.TAHOrder;
import com.symelix.android.mvvm.myAccount.view.fragments.TryAtHomeOrdersFragment;
import com.symelix.android.mvvm.myAccount.view.view_holder.TahOrderViewHolder;
import com.symelix.android.mvvm.shaya.view.view_holder.BaseViewHolder;

import java.util.List;

public class TryOnListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final List<TAHOrder> orders;
    private final TryAtHomeOrdersFragment fragment;

    public TryOnListAdapter(List<TAHOrder> orders, TryAtHomeOrdersFragment fragment) {
        this.orders = orders;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // A null orders list shows no rows.
        return orders == null ? 0 : orders.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_layout_try_on_list, parent, false);
        return new TahOrderViewHolder(itemView, fragment, fragment.getViewModel());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(orders.get(position));
    }

}
