/*
 * An ArrayAdapter whose filter ignores the typed constraint and always reports every item, so
 * views that filter through getFilter keep showing the full list.
 */
package com.symelix.android.mvvm.util.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilterableArrayAdapter<T> extends ArrayAdapter<T> {

    public List<T> items;
    private final Filter filter = new ItemFilter();

    public FilterableArrayAdapter(@NonNull Context context, int resource, @NonNull List<T> objects) {
        super(context, resource, objects);
        // Keeps a reference to the caller's list, so later changes to that list show up in items.
        items  = objects;
    }

    public FilterableArrayAdapter(@NonNull Context context, int resource, @NonNull T[] objects) {
        super(context, resource, objects);
        // Copies the array into a new growable list held apart from the adapter's own data.
        items  = new ArrayList<>(Arrays.asList(objects));
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return filter;
    }

    //region private classes
    // Returns all items unfiltered.
    private class ItemFilter extends Filter {

        @NonNull
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            final FilterResults results = new FilterResults();
            // The constraint is never read, so any typed text yields every item, with count equal
            // to items.size().
            results.values = items;
            results.count = items.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only asks attached views to redraw; the adapter's data is not changed.
            FilterableArrayAdapter.this.notifyDataSetChanged();
        }
    }
    //endregion
}
