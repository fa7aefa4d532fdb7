/*
 * Renders a status timeline of StatusHistory entries. Each StatusTimelineViewHolder, inflated from
 * layout_item_status_new, is built with the full history list, the order id, the request id and
 * the listener, and is then bound to one entry per position. All fields are final, so the list and
 * ids stay the same for the adapter's life. Changes must be made inside the list itself and
 * announced with RecyclerView notify calls.
 */
package com.symelix.android.mvvm.myAccount.view.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.myAccount.model.StatusHistory;
import com.symelix.android.mvvm.myAccount.view.view_holder.StatusTimelineViewHolder;

import java.util.ArrayList;

public class StatusHistoryAdapter extends RecyclerView.Adapter<StatusTimelineViewHolder> {

    /**
     * Adds no members to the holder's TrackingListener.
     */
    public interface StatusHistoryListener extends StatusTimelineViewHolder.TrackingListener {
    }

    private final ArrayList<StatusHistory> history;
    private final StatusHistoryListener listener;
    private final String orderId, requestId;

    public StatusHistoryAdapter(StatusHistoryListener listener, ArrayList<StatusHistory> history, String orderId, String requestId) {
        this.listener = listener;
        this.history = history;
        this.orderId = orderId;
        this.requestId = requestId;
    }

    @Override
    public int getItemCount() {
        // Null history is treated as an empty timeline.
        return history == null ? 0 : history.size();
    }

    @Override
    public void onBindViewHolder(@NonNull StatusTimelineViewHolder holder, int position) {
        holder.bind(history.get(position));
    }

    @NonNull
    @Override
    public StatusTimelineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StatusTimelineViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_status_new, parent, false), history, orderId, requestId, listener);
    }
}
