/*
 * Lists search suggestion Items in a RecyclerView, each in a SearchItemHolder using the
 * item_search_sub layout. The keyword is pushed into each holder through setType just before bind.
 * The shared listener reaches every holder through SearchSubListener.
 */
package com.symelix.android.mvvm.shaya.view.adapter.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.shaya.model.search.Item;
import com.symelix.android.mvvm.shaya.view.view_holder.BaseViewHolder;
import com.symelix.android.mvvm.shaya.view.view_holder.search.SearchItemHolder;

import java.util.ArrayList;

public class SearchSubAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    ArrayList<Item> items;
    String keyword;
    SearchSubListener listener;

    public SearchSubAdapter(ArrayList<Item> items, String keyword, SearchSubListener listener) {
        super();
        this.items = items;
        this.keyword = keyword;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {

        // There is a single view type, returned as the layout id so onCreateViewHolder can inflate
        // it directly.
        return R.layout.item_search_sub;

    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new SearchItemHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // setType runs on every bind, before bind itself, so a holder has the keyword by the time
        // it draws its item; the instanceof check guards the cast.
        if (holder instanceof SearchItemHolder) {
            ((SearchItemHolder) holder).setType(keyword);
        }
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so items must be non-null.
        return items.size();
    }

    public interface SearchSubListener extends SearchItemHolder.SearchItemListener {
    }
}
