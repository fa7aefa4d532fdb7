/*
 * Shows Reason entries in ReasonViewHolder rows inflated from item_common_request_reason. Each
 * holder gets the shared listener and the type string given at construction, so one adapter serves
 * a single type for all its rows. The Reason itself arrives at bind time. A null reasons list
 * shows as empty.
 */
package com.symelix.android.mvvm.myAccount.view.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.myAccount.model.Reason;
import com.symelix.android.mvvm.myAccount.view.view_holder.ReasonViewHolder;
import com.symelix.android.mvvm.shaya.view.view_holder.BaseViewHolder;

import java.util.ArrayList;

public class ReasonAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Empty extension of the holder's ReasonListener; both share the simple name but live in
     * different outer types.
     */
    public interface ReasonListener extends ReasonViewHolder.ReasonListener {
    }

    ArrayList<Reason> reasons;
    ReasonListener listener;
    String type;

    /**
     * The listener comes first here, ahead of the list, unlike ItemAdapter's constructor.
     */
    public ReasonAdapter(ReasonListener listener, ArrayList<Reason> reasons, String type) {
        this.listener = listener;
        this.reasons = reasons;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return reasons == null ? 0 : reasons.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(reasons.get(position));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReasonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_request_reason, parent, false), listener, type);
    }
}
