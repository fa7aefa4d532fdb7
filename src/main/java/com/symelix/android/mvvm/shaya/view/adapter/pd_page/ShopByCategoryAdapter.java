/*
 * Shows a list of Block entries in a RecyclerView, one BlockViewHolder per row, all using the same
 * item layout. Every holder gets the adapter's listener. ShopByCategoryListener only re-exports
 * BlockViewHolder.BlockClickListener, so callers implement one adapter-level type.
 */
package com.symelix.android.mvvm.shaya.view.adapter.pd_page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.shaya.model.listing.Block;
import com.symelix.android.mvvm.shaya.view.view_holder.BaseViewHolder;
import com.symelix.android.mvvm.shaya.view.view_holder.pd_page.BlockViewHolder;

import java.util.List;

public class ShopByCategoryAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Kept by reference, so a caller that changes the list must call the adapter's notify methods
     * itself.
     */
    List<Block> blocks;
    private final ShopByCategoryListener listener;


    public ShopByCategoryAdapter(List<Block> blocks, ShopByCategoryListener listener) {
        this.blocks = blocks;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_shaya_pd_shop_by_category_item, parent, false);
        return new BlockViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // BlockViewHolder decides how the Block at this position is drawn.
        holder.bind(blocks.get(position));
    }

    @Override
    public int getItemCount() {
        return blocks.size();
    }

    public interface ShopByCategoryListener extends BlockViewHolder.BlockClickListener {
    }
}
