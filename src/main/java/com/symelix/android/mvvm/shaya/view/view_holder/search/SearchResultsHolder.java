/*
 * Renders the "search" widget by showing only its first visible section. Its items fill a nested
 * RecyclerView through a new SearchSubAdapter, or the holder shows empty or error text instead. A
 * clear button appears only for the "previous" section. Section visibility and items are set in
 * place on the shared models by SearchViewModel's applySearchResults and loadPreviousSearches. The
 * listener is passed to each adapter, so item clicks and clear requests both arrive on the one
 * SearchResultsListener.
 */
package com.symelix.android.mvvm.shaya.view.view_holder.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.shaya.model.search.Item;
import com.symelix.android.mvvm.shaya.model.search.SearchWidgetModel;
import com.symelix.android.mvvm.shaya.model.search.Section;
import com.symelix.android.mvvm.shaya.view.adapter.search.SearchSubAdapter;
import com.symelix.android.mvvm.shaya.view.view_holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsHolder extends BaseViewHolder<SearchWidgetModel> {

    SearchResultsListener listener;
    private LinearLayout searchResultLayout;
    private RecyclerView resultsList;
    private TextView titleView, errorView, clearView;
    /**
     * This is the layout height from the inflated layout, captured once at construction. The
     * empty-results case sets the height to 0, and this value restores it.
     */
    private int resultLayoutHeight;

    public SearchResultsHolder(View itemView, SearchResultsListener resultsListener) {
        super(itemView);
        this.listener = resultsListener;
        bindViews(itemView);
    }

    private void bindViews(View view) {
        searchResultLayout = view.findViewById(R.id.search_result_lyt);
        // This must be read before any bind, because bind may have zeroed the height on a recycled
        // holder.
        resultLayoutHeight = searchResultLayout.getLayoutParams().height;
        resultsList = view.findViewById(R.id.rv_results);
        titleView = view.findViewById(R.id.tv_title);
        errorView = view.findViewById(R.id.tv_error_text);
        clearView = view.findViewById(R.id.tv_clear);
        clearView.setOnClickListener(this::onClearClicked);
    }

    @Override
    public void bind(SearchWidgetModel widgetModel) {
        List<Section> sections = widgetModel.getSections();

        // A widget without sections leaves the holder exactly as its previous binding left it.
        if (null != sections) {
            // These defaults apply when no section is visible. The title is then blank, items stay
            // an empty list (the empty branch collapses the layout and shows ""), and the clear
            // button is hidden because the type is "".
            String type = "";
            String title = "";
            String emptyText = "";
            String errorText = "";
            String clearText = "";

            ArrayList<Item> items = new ArrayList<>();
            for (Section section : sections) {
                // The loop stops at the first visible section, so any later visible sections are
                // never shown.
                if (section.isVisible()) {
                    title = section.getWidgetTitle();
                    emptyText = section.getEmptyText();
                    errorText = section.getErrorText();
                    type = section.getWidgetType();
                    clearText = section.getClearTextTitle();
                    // This can be null, for example after SearchViewModel.showSearchResults, and
                    // that leads to the error branch.
                    items = section.getItems();
                    break;
                }
            }

            titleView.setText(title);
            searchResultLayout.setVisibility(View.VISIBLE);
            // Visibility and height are restored on every bind, because an earlier empty result
            // may have collapsed this layout in a recycled holder.
            searchResultLayout.getLayoutParams().height = resultLayoutHeight;
            if (null != items) {

                if (!items.isEmpty()) {
                    errorView.setVisibility(View.GONE);
                    resultsList.setVisibility(View.VISIBLE);
                    // A new adapter is built on every bind from the section's current items and
                    // type.
                    SearchSubAdapter adapter = new SearchSubAdapter(items, type, listener);
                    resultsList.setAdapter(adapter);
                } else {
                    // An empty list collapses the results layout to zero height and hides it,
                    // while the error view gets the section's empty text.
                    searchResultLayout.setVisibility(View.GONE);
                    searchResultLayout.getLayoutParams().height = 0;
                    resultsList.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                    errorView.setText(emptyText);
                }
            } else {
                // Null items keep the results layout visible and show the section's error text in
                // place of the list.
                resultsList.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                errorView.setText(errorText);
            }

            //Clear Previous Search
            if (type.equals("previous")) {
                // Only the "previous" section offers clear-all. Its label is the section's clear
                // text title.
                clearView.setVisibility(View.VISIBLE);
                clearView.setText(clearText);
            } else {
                clearView.setVisibility(View.GONE);
            }
        }
    }

    @SuppressWarnings("unused")
    private void onClearClicked(View view) {
        listener.onClearRequested();
    }

    public interface SearchResultsListener extends SearchSubAdapter.SearchSubListener {
        void onClearRequested();
    }
}
