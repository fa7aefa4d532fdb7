/*
 * Shows each upload content's bitmap in its own ImageView, one row per item, reading the list
 * passed to the constructor.
 */
package com.symelix.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.models.CustomizationLandingModel.CustomizationUploadContent;

import java.util.ArrayList;

    public class CustomizationImageAdapter extends RecyclerView.Adapter<CustomizationImageAdapter.ImageViewHolder> {

        private ArrayList<CustomizationUploadContent> customizations;

        public CustomizationImageAdapter(ArrayList<CustomizationUploadContent> customizations) {
            this.customizations = new ArrayList<>();
            // The list passed in replaces the empty one just created. A null list gives zero
            // items.
            this.customizations = customizations;
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_customize_image_item, parent, false);
            return new ImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {
            // Every bind sets the bitmap, so a recycled holder never keeps an earlier row's image.
            holder.imageView.setImageBitmap(customizations.get(position).getBitmap());
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows.
            return customizations == null ? 0 :  customizations.size();

        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {

            public ImageView imageView;

            public ImageViewHolder(View itemView) {
                super(itemView);

                imageView = itemView.findViewById(R.id.image_view);
            }

        }

}
