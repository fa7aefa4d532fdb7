/*
 * Lists strings as rows of a RecyclerView, one TextView per string; TrendingProductAdapter builds
 * one of these per product to show its additional info. onCreateViewHolder inflates the row and
 * the holder looks up the text view and sets its light sans-serif font once. onBindViewHolder only
 * swaps the text, so recycled rows keep that font.
 */
package com.symelix.android.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;

import java.util.ArrayList;

public class AvailableOptionsAdapter extends RecyclerView.Adapter<AvailableOptionsAdapter.AvailableOptionViewHolder> {
    Activity activity;
    ArrayList<String> options;

    public AvailableOptionsAdapter(Activity activity, ArrayList<String> options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called and never reads it.
        if (options != null) {
            return options.size();
        }
        return 0;
    }

    @Override
    public AvailableOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.recommended_landing_page_adapter_available_options_layout,
                parent,
                false);
        AvailableOptionViewHolder holder = new AvailableOptionViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(AvailableOptionViewHolder holder, int position) {
        holder.optionText.setText(options.get(position));
    }

    public static class AvailableOptionViewHolder extends RecyclerView.ViewHolder {
        TextView optionText;

        public AvailableOptionViewHolder(View view) {
            super(view);
            optionText = view.findViewById(R.id.options);
            // The font is set here, once per holder, because binding only changes the text.
            optionText.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        }
    }
}
