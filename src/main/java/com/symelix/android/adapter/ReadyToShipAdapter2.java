/*
 * Shows the options of one ready-to-ship product in a RecyclerView, with each row built from a
 * string map in model.values holding an image and two titles. The screen width is read once in the
 * constructor and fixes a square image size for every holder. Whichever row is tapped,
 * onProductClicked reports a single SKU to the shared ReadyToShipSelectionListener. That SKU is
 * the product's own when the model describes the product already open, and the model's SKU
 * otherwise.
 */
package com.symelix.android.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.ProductDetailModel.ReadyToShipModelItemModel;

public class ReadyToShipAdapter2 extends RecyclerView.Adapter<ReadyToShipAdapter2.ReadyToShipViewHolder> {
    Activity activity;
    ReadyToShipModelItemModel model;
    int screenWidth;
    int itemSize;
    private final ReadyToShipAdapter.ReadyToShipSelectionListener listener;

    String currentProductId;
    String currentProductSku;

    public ReadyToShipAdapter2(Activity activity, ReadyToShipModelItemModel model,
            String currentProductId,
            String currentProductSku,
            ReadyToShipAdapter.ReadyToShipSelectionListener listener) {
        this.activity = activity;
        this.model = model;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        // An eighth of the screen width, so a 1080 px screen gives 135 px. onCreateViewHolder
        // passes this to each holder as the image's width and height.
        itemSize = screenWidth / 8;

        this.currentProductId = currentProductId;
        this.currentProductSku = currentProductSku;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ReadyToShipViewHolder holder, int position) {
        AppUtils.loadImage(holder.image, model.values.get(position).get("image_link"), true);
        holder.title1.setText(model.values.get(position).get("title_1"));
        String title2_ = model.values.get(position).get("title_2");
        // For size rows, the first title switches to the international size outside English
        // locales. title_2 must be present in every row, because it is compared directly.
        if (title2_.equalsIgnoreCase("Size")) {
            if (!AppUtils.isEnglishLocale(activity)) {
                holder.title1.setText(model.values.get(position).get("intl_size"));
            }
        }

        // The typefaces are set on every bind, so the regular and light fonts hold on recycled
        // rows.
        holder.title1.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        holder.title2.setText(model.values.get(position).get("title_2"));
        holder.title2.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        // All four views route to the same handler, which ignores the position, so every row
        // selects the same SKU.
        holder.title1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onProductClicked();
            }
        });
        holder.title2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onProductClicked();
            }
        });
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onProductClicked();
            }
        });
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onProductClicked();
            }
        });

    }

    @Override
    public ReadyToShipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.ready_to_ship_items_layout, parent,
                false);
        return new ReadyToShipViewHolder(view, itemSize);
    }

    public void onProductClicked() {
        // The model of the product already shown reports that product's own SKU
        if (currentProductId != null && currentProductId.equalsIgnoreCase(model.id)) {
            if (listener != null) {
                listener.onSkuSelected(currentProductSku, false);
            }
        } else {
            if (listener != null) {
                listener.onSkuSelected(model.sku, false);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Expects the model and its values list to be non-null, with one row per map.
        return model.values.size();
    }

    public static class ReadyToShipViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title1, title2;
        LinearLayout parentLayout;

        public ReadyToShipViewHolder(View view, int size) {
            super(view);
            image = view.findViewById(R.id.rts_image);
            title1 = view.findViewById(R.id.rts_title1);
            title2 = view.findViewById(R.id.rts_title2);
            parentLayout = view.findViewById(R.id.parent_layout);
            // Size-by-size RelativeLayout params replace the image's layout dimensions with a
            // square of side size.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
            image.setLayoutParams(params);
            image.requestLayout();
        }
    }
}
