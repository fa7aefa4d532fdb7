/*
 * Renders a product's purchase options as rows, each showing a message, an availability icon and
 * an optional store link. The caller builds the adapter with the option list and a style flag,
 * then registers a BuyOptionListener with setListener. While binding, each row picks one of two
 * message views based on the style flag, and faded or normal colours based on the option's enabled
 * flag. Taps on rows and on store links are passed to the listener. release() drops the activity
 * and the list, after which the adapter reports no items.
 */
package com.symelix.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.ProductDetailModel.PincodeFeaturesItemModel;

import java.util.ArrayList;

public class BuyOptionsAdapter extends RecyclerView.Adapter<BuyOptionsAdapter.BuyOptionViewHolder> {

    /**
     * Rows are read straight from this list; it becomes null after release(), and getItemCount
     * then returns 0.
     */
    ArrayList<PincodeFeaturesItemModel> options;
    AppCompatActivity activity;
    /**
     * When true, rows show the plain-text message view and hide the HTML one; when false, the
     * reverse.
     */
    private boolean shayaStyle;
    BuyOptionListener listener;
    String pincode;

    public BuyOptionsAdapter(AppCompatActivity activity, ArrayList<PincodeFeaturesItemModel> options, boolean shayaStyle, String pincode) {
        this.activity = activity;
        this.options = options;
        this.shayaStyle = shayaStyle;
        this.pincode = pincode;
    }

    /**
     * Reached only through the click handler that bindActionListener attaches for the
     * "see_the_store" action.
     */
    private void onStoreClick(View v) {
        listener.onStoreRequested();
    }

    public void setListener(BuyOptionListener listener) {
        this.listener = listener;
    }

    /**
     * The handler is cleared first so that a recycled row never keeps a click action from the
     * option it showed before. A blank action leaves the view with no handler, and only
     * "see_the_store" (any letter case) gets one.
     */
    private void bindActionListener(TextView textView, String action) {
        textView.setOnClickListener(null);
        if (!AppUtils.isNotBlank(action)) return;

        if (action.equalsIgnoreCase("see_the_store")) {
            textView.setOnClickListener(v -> onStoreClick(v));
        }
    }

    @Override
    public int getItemCount() {
        if (options != null) {
            return options.size();
        }
        return 0;
    }

    public void release() {
        activity = null;
        options = null;
    }

    @Override
    public BuyOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.buy_options_item_layout, parent, false);
        BuyOptionViewHolder viewHolder = new BuyOptionViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BuyOptionViewHolder holder, int position) {
        // Skips binding when the position is past the end of the list or the entry is null,
        // leaving the row's old contents in place.
        if (options.size() > position && options.get(position) != null) {
            // Both message views get the same text, one rendered as HTML and one as plain text, so
            // switching style needs no rebinding of content.
            AppUtils.setHtmlText(holder.optionText, options.get(position).message);
            holder.shayaOptionText.setText(options.get(position).message);
            bindActionListener(holder.optionText, options.get(position).action);
            // Enabled options get the normal text colour and the "available" icon; disabled ones
            // get the faded colour and the "unavailable" icon.
            if (options.get(position).enabled) {
                holder.optionText.setTextColor(activity.getResources().getColor(R.color.new_text_color));
                holder.shayaOptionText.setTextColor(activity.getResources().getColor(R.color.new_text_color));
                holder.optionImage.setImageResource(R.drawable.option_available);
            } else {
                holder.optionText.setTextColor(activity.getResources().getColor(R.color.fade_text_color));
                holder.shayaOptionText.setTextColor(activity.getResources().getColor(R.color.fade_text_color));
                holder.optionImage.setImageResource(R.drawable.option_unavailable);
            }

            if (shayaStyle) {
                holder.optionText.setVisibility(View.GONE);
                holder.shayaOptionText.setVisibility(View.VISIBLE);
            } else {
                holder.optionText.setVisibility(View.VISIBLE);
                holder.shayaOptionText.setVisibility(View.GONE);
            }

            // The store link appears only when other_key is present, and its label is that
            // object's link text.
            if (options.get(position).other_key != null) {
                holder.seeStoreText.setVisibility(View.VISIBLE);
                holder.seeStoreText.setText(options.get(position).other_key.getLink());
            } else {
                holder.seeStoreText.setVisibility(View.GONE);
            }

            // Reattached on every bind; a tap does nothing until setListener has been called.
            holder.seeStoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onStoreOptionClicked();
                    }
                }
            });
        }
    }

    public static class BuyOptionViewHolder extends RecyclerView.ViewHolder {
        TextView optionText,seeStoreText,shayaOptionText;
        ImageView optionImage;

        public BuyOptionViewHolder(View itemView) {
            super(itemView);
            optionText = itemView.findViewById(R.id.buy_option_text);
            optionImage = itemView.findViewById(R.id.buy_option_image);
            seeStoreText = itemView.findViewById(R.id.see_the_store_tv);
            shayaOptionText = itemView.findViewById(R.id.shaya_buy_option_text);
        }
    }

    /**
     * onStoreRequested fires from the message text for "see_the_store" actions, and
     * onStoreOptionClicked from the separate store link.
     */
    public interface BuyOptionListener {
        void onStoreRequested();
        void onStoreOptionClicked();
    }
}
