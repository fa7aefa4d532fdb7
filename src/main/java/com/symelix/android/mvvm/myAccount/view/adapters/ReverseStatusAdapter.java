/*
 * Renders the status history of a reverse request with layout_item_status_new, the same row layout
 * StatusHistoryAdapter uses. Every ReverseStatusViewHolder receives the whole history list, the
 * order and reverse ids and the listener when it is created. onBindViewHolder then passes only the
 * entry at its position. If the history field is reassigned, holders already created still hold
 * the old list, while new binds read the new one.
 */
package com.symelix.android.mvvm.myAccount.view.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.myAccount.model.ReverseStatusHistory;
import com.symelix.android.mvvm.myAccount.view.view_holder.ReverseStatusViewHolder;

import java.util.ArrayList;

public class ReverseStatusAdapter extends RecyclerView.Adapter<ReverseStatusViewHolder> {

    public interface ReverseStatusListener extends ReverseStatusViewHolder.TrackingListener {
    }

    ArrayList<ReverseStatusHistory> history;
    ReverseStatusListener listener;
    String orderId, reverseId;

    public ReverseStatusAdapter(ReverseStatusListener listener, ArrayList<ReverseStatusHistory> history, String orderId, String reverseId) {
        this.listener = listener;
        this.history = history;
        this.orderId = orderId;
        this.reverseId = reverseId;
    }

    @Override
    public int getItemCount() {
        // Null history gives zero rows.
        return history == null ? 0 : history.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ReverseStatusViewHolder holder, int position) {
        holder.bind(history.get(position));
    }

    @NonNull
    @Override
    public ReverseStatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReverseStatusViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_status_new, parent, false), history, orderId, reverseId, listener);
    }
}
