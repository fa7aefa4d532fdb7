/*
 * Shows a list of strings as rows of text in a RecyclerView, one row per entry. Each row is
 * inflated from customization_introduction_adapter, and its holder finds the text view once and
 * styles it through AppUtils when the holder is created. Binding then only sets or clears that
 * text view's content.
 */
package com.symelix.android.adapter.NewHomePageCategoryWidgetAdapter.CustomizationLandingPageAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;

import java.util.ArrayList;

public class CustomizationIntroAdapter extends RecyclerView.Adapter<CustomizationIntroAdapter.IntroViewHolder> {
    Activity activity;
    LayoutInflater inflater;
    ArrayList<String> items;

    public CustomizationIntroAdapter(Activity activity, ArrayList<String> items) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.items = items;
    }

    @Override
    public void onBindViewHolder(IntroViewHolder holder, int position) {
        // Null or invalid entries clear the text, so a reused holder shows a blank row.
        if (this.items.get(position) != null && AppUtils.isValidString(this.items.get(position))) {
            holder.introText.setText(this.items.get(position));
        } else {
            holder.introText.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never asks onBindViewHolder to read
        // from it.
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    @Override
    public IntroViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        IntroViewHolder introViewHolder;
        // The row is inflated with the parent for layout params but not attached (false), since
        // RecyclerView attaches holders itself.
        view = inflater.inflate(R.layout.customization_introduction_adapter, parent, false);
        introViewHolder = new IntroViewHolder(view);
        return introViewHolder;
    }

    public class IntroViewHolder extends RecyclerView.ViewHolder {
        TextView introText;

        public IntroViewHolder(View itemView) {
            super(itemView);
            introText = itemView.findViewById(R.id.customized_introduction_tv);
            // Styling happens once per holder here, not per bind, so it carries over when the
            // holder is reused for another position.
            AppUtils.applyTextStyle(introText);
        }
    }

}
