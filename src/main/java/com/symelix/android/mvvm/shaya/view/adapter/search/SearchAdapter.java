/*
 * Builds the search screen from a list of SearchWidgetModel entries, each drawn by a holder chosen
 * from its widget type. getItemViewType returns a layout resource id as the view type, so
 * onCreateViewHolder can inflate that id directly and then switch on it to pick the holder.
 * Unknown types fall back to an empty widget. One SearchListener is shared by all the holders that
 * take a listener.
 */
package com.symelix.android.mvvm.shaya.view.adapter.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.shaya.model.search.SearchWidgetModel;
import com.symelix.android.mvvm.shaya.view.view_holder.BaseViewHolder;
import com.symelix.android.mvvm.shaya.view.view_holder.EmptyViewHolder;
import com.symelix.android.mvvm.shaya.view.view_holder.search.ContactHolder;
import com.symelix.android.mvvm.shaya.view.view_holder.search.SearchCategoryHolder;
import com.symelix.android.mvvm.shaya.view.view_holder.search.SearchResultsHolder;

import java.util.ArrayList;

public class SearchAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    ArrayList<SearchWidgetModel> widgets;
    SearchListener listener;

    public SearchAdapter(ArrayList<SearchWidgetModel> widgets, SearchListener listener) {
        super();
        this.widgets = widgets;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        SearchWidgetModel searchWidgetModel = widgets.get(position);
        // Types are compared case-sensitively: "search" maps to item_search, while "Search" or a
        // null type falls through to the empty widget layout.
        if ("search".equals(searchWidgetModel.getWidgetType())) {
            return R.layout.item_search;
        } else if ("contact_us".equals(searchWidgetModel.getWidgetType())) {
            return R.layout.item_search_contact_us;
        } else if ("category".equals(searchWidgetModel.getWidgetType())) {
            return R.layout.item_search_category;
        } else {
            return R.layout.item_shaya_empty_widget;
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType, so the inflated layout always matches
        // the holder picked below.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        switch (viewType) {
            case R.layout.item_search:
                return new SearchResultsHolder(view, listener);
            case R.layout.item_search_contact_us:
                return new ContactHolder(view, listener);
            case R.layout.item_search_category:
                return new SearchCategoryHolder(view, listener);
            default:
                // Any other layout id gets EmptyViewHolder, which takes no listener.
                return new EmptyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(widgets.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound until a list is supplied.
        return widgets == null ? 0 : widgets.size();
    }


    /**
     * One object implementing this handles search results, contact actions and category clicks,
     * which is why every holder above gets the same listener.
     */
    public interface SearchListener extends SearchResultsHolder.SearchResultsListener, ContactHolder.ContactActionListener, SearchCategoryHolder.CategoryClickListener {
    }
}
