/*
 * Shows similar products in a RecyclerView, one ProductViewHolder per row, all using the same item
 * layout. The listener given to the constructor is passed to every holder. SimilarProductListener
 * only re-exports ProductViewHolder.ProductClickListener, so the screen implements one
 * adapter-level type.
 */
package com.symelix.android.mvvm.shaya.view.adapter.pd_page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.shaya.model.listing.Product;
import com.symelix.android.mvvm.shaya.view.view_holder.BaseViewHolder;
import com.symelix.android.mvvm.shaya.view.view_holder.pd_page.ProductViewHolder;

import java.util.ArrayList;

public class SimilarProductAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Kept by reference; changes made by the caller need the adapter's notify methods to appear on
     * screen.
     */
    ArrayList<Product> products;
    SimilarProductListener listener;

    public SimilarProductAdapter(ArrayList<Product> products, SimilarProductListener listener) {
        super();
        this.products = products;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_shaya_similar_item_main_lyt, parent, false);
        return new ProductViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // ProductViewHolder decides how the Product at this position is drawn.
        holder.bind(products.get(position));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public interface SimilarProductListener extends ProductViewHolder.ProductClickListener {
    }
}
