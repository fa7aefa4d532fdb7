/*
 * Shows a list of Item entries in a RecyclerView, one ItemViewHolder per row inflated from
 * item_maod_item. The adapter keeps the caller's list rather than a copy, so edits to that list
 * appear after the usual RecyclerView notify calls. The one listener given at construction is
 * handed to every holder.
 */
package com.symelix.android.mvvm.myAccount.view.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.myAccount.model.Item;
import com.symelix.android.mvvm.myAccount.view.view_holder.ItemViewHolder;
import com.symelix.android.mvvm.shaya.view.view_holder.BaseViewHolder;

import java.util.ArrayList;

public class ItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Adds no members; it lets callers implement the holder's click interface under this adapter's
     * name.
     */
    public interface ItemListener extends ItemViewHolder.ItemClickListener {

    }

    private final ArrayList<Item> items;
    private final ItemListener listener;

    public ItemAdapter(ArrayList<Item> items, ItemListener listener) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_maod_item, parent, false), listener);
    }

}
