/*
 * Lists ready-to-ship option groups, and each row holds a horizontal nested list built by
 * ReadyToShipAdapter2 and a Select/Deselect button. The row whose id matches model.selected is
 * raised and labelled Deselect, and the other rows are dimmed when the selection is not empty. A
 * click on a row or its button reports a sku to the listener: the option's own sku to choose it,
 * or defaultSku to drop the current choice. clearReferences releases the activity, model and
 * listener.
 */
package com.symelix.android.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.models.ProductDetailModel.ReadyToShipModel;

public class ReadyToShipAdapter extends RecyclerView.Adapter<ReadyToShipAdapter.ReadyToShipViewHolder> {

    Activity activity;
    ReadyToShipModel model;
    /**
     * Reported to the listener when the selected option is clicked again.
     */
    String defaultSku;
    ReadyToShipSelectionListener listener;
    boolean hasSelection = false;


    public ReadyToShipAdapter(Activity activity, ReadyToShipModel model, String defaultSku, ReadyToShipSelectionListener listener) {
        this.activity = activity;
        this.model = model;
        this.defaultSku = defaultSku;
        this.listener =  listener;
    }

    /**
     * Afterwards getItemCount reports zero rows.
     */
    public void clearReferences(){
        activity = null;
        model = null;
        listener = null;
    }

    @Override
    public int getItemCount() {
        return model != null && model.options != null ? model.options.size() : 0;
    }

    @Override
    public void onBindViewHolder(ReadyToShipViewHolder holder, int position) {
        position = holder.getAbsoluteAdapterPosition();
        // A fresh nested adapter is built on every bind and gets the current selection and
        // defaultSku.
        ReadyToShipAdapter2 adapter = new ReadyToShipAdapter2(activity, model.options.get(position), model.selected, defaultSku, listener);
        holder.selectButton.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));

        if (model !=null && model.options != null) {
            // Opacity is reset first because a recycled row may have been dimmed for another
            // option.
            holder.parentLayout.setAlpha(1f);
            if (model.selected!=null) {
                if (model.selected.equalsIgnoreCase(model.options.get(position).id)) {
                    holder.selectButton.setText("Deselect");
                    hasSelection = true;
                    holder.parentLayout.setElevation(20);
                    holder.parentLayout.setAlpha(1f);
                } else {
                    holder.parentLayout.setElevation(5);
                    // An empty selection leaves the other rows fully opaque. For example, with
                    // selected "" every row shows Select at full opacity, while with selected "12"
                    // every row but option 12 drops to 0.3 opacity.
                    if (!model.selected.equalsIgnoreCase("")){
                        holder.parentLayout.setAlpha(0.3f);
                    }
                    holder.selectButton.setText("Select");
                }
            }

            holder.selectButton.setTypeface(null, Typeface.BOLD);
        }


        holder.optionsList.setAdapter(adapter);

        final int finalPosition = position;
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionClicked(finalPosition);

            }
        });

        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionClicked(finalPosition);

            }
        });
    }

    @NonNull
    @Override
    public ReadyToShipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.ready_to_ship_item_layout, parent, false);

        return new ReadyToShipViewHolder(view, activity);
    }

    public static class ReadyToShipViewHolder extends RecyclerView.ViewHolder {

        RecyclerView optionsList;
        TextView selectButton;
        LinearLayout parentLayout;

        public ReadyToShipViewHolder(View itemView, Activity context) {
            super(itemView);

            optionsList = itemView.findViewById(ViewIds.rts_list);
            parentLayout = itemView.findViewById(ViewIds.parent_layout);
            // Each row's nested option list scrolls horizontally.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            selectButton = itemView.findViewById(ViewIds.selected_unselected);

            optionsList.setLayoutManager(linearLayoutManager);

        }
    }

    /**
     * A click on the already selected option sends defaultSku; any other click sends that option's
     * sku. isQuickBuyOpened is false in both cases, and nothing is sent without a listener.
     */
    public void onOptionClicked(int position) {
        if (model.selected!=null && model.selected.equalsIgnoreCase(model.options.get(position).id)) {
            if (listener!=null) listener.onSkuSelected(defaultSku, false);

        } else {
            if (listener!=null){
                listener.onSkuSelected(model.options.get(position).sku, false);
            }
        }
    }

    public interface ReadyToShipSelectionListener {
        void onSkuSelected(String sku, boolean isQuickBuyOpened);
    }
}
