/*
 * Shows a list of image URLs in a RecyclerView, loading each into a single ImageView with Glide
 * and using the same loading drawable as both placeholder and error image.
 */
package com.symelix.android.adapter.NewHomePageCategoryWidgetAdapter.CustomizationLandingPageAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;

import java.util.ArrayList;

public class SubmittedDesignAdapter extends RecyclerView.Adapter<SubmittedDesignAdapter.SubmittedDesignViewHolder> {

    Activity activity;
    LayoutInflater inflater;
    ArrayList<String> imageUrls;

    public SubmittedDesignAdapter(Activity activity, ArrayList<String> items) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.imageUrls = items;
    }


    @Override
    public void onBindViewHolder(SubmittedDesignViewHolder holder, int position) {
        // A null URL returns before Glide runs, so no load is started for that row.
        if (imageUrls.get(position) == null) {
            return;
        }

        // Glide refuses to start a load for a destroyed activity, so the load is skipped when the
        // activity is not alive.
        if (AppUtils.isActivityAlive(activity) && AppUtils.isActivityAlive(activity)) {
            Glide.with(activity)
                    .load(imageUrls.get(position))
                    .dontAnimate()
                    .placeholder(R.drawable.ic_gradient_loading)
                    .error(R.drawable.ic_gradient_loading)
                    .into(holder.image);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives a count of 0, so onBindViewHolder is never reached for it.
        return imageUrls == null || imageUrls.size() == 0 ? 0 : imageUrls.size();
    }

    @Override
    public SubmittedDesignViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.customization_submited_design_dialog_adapter, parent, false);
        return new SubmittedDesignViewHolder(view);
    }

    public class SubmittedDesignViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public SubmittedDesignViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.customized_submited_dising_dialog_image_view);
        }
    }
}
