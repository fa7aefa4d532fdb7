/*
 * Lists offer groups, one row per Offer. Each row shows an optional title, a subtitle and a nested
 * list that MyOffersAdapter builds from that group. Rows for null or empty groups get view type
 * 101 and are inflated hidden, so they take no space. The owning fragment calls clear to drop the
 * list when its view goes away.
 */
package com.symelix.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.Coupons.Offer;

import java.util.List;

class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.OfferViewHolder> {

    FragmentActivity activity;
    /**
     * Held as given, not copied; clear sets it to null.
     */
    List<Offer> offers;


    public OffersAdapter(FragmentActivity act, List<Offer> list) {
        activity = act;
        offers = list;
    }

    @Override
    public void onBindViewHolder(@NonNull OfferViewHolder holder, int position) {
        // Null entries are skipped here. Their row was already hidden in onCreateViewHolder,
        // because they get type 101.
        if (offers.get(position) != null) {
            holder.bind(offers.get(position));
        }
    }

    @NonNull
    @Override
    public OfferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View embeddedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cc_offers, parent, false);

        // Only type 100 rows are visible. For example, an Offer whose list has 3 entries is shown,
        // while one with 0 entries is GONE.
        embeddedView.setVisibility(viewType == 100 ? View.VISIBLE : View.GONE);

        return new OfferViewHolder(embeddedView);
    }

    public void clear() {
        offers = null;
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    // 100 marks an offer group with entries, 101 an empty or missing one
    @Override
    public int getItemViewType(int position) {
        return offers.get(position) != null && offers.get(position).list.size() > 0 ? 100 : 101;
    }

    public class OfferViewHolder extends RecyclerView.ViewHolder {
        private final TextView lineTitle, titleDesc;
        private final RecyclerView offersRecycler;
        private final LinearLayout titleLayout;
        private final RelativeLayout titleRoot;

        public OfferViewHolder(@NonNull View itemView) {
            super(itemView);
            titleRoot = itemView.findViewById(R.id.rl_title_root);
            lineTitle = itemView.findViewById(R.id.tv_line_title);
            titleDesc = itemView.findViewById(R.id.tv_title_desc);
            offersRecycler = itemView.findViewById(R.id.rv_offers);
            titleLayout = itemView.findViewById(R.id.ll_title_root);
            AppUtils.setDefaultTypeface(lineTitle);
            AppUtils.setDefaultTypeface(titleDesc);
        }

        /**
         * Expects a non-null offer with a non-null list. A non-empty list shows the header block
         * and attaches a fresh MyOffersAdapter built from the offer and its widget type. An empty
         * list hides the header and detaches the nested adapter, so a recycled holder does not
         * keep the previous group's items.
         */
        public void bind(Offer offer) {

            if (!offer.list.isEmpty()) {

                // The title row is hidden when the title is blank, but the subtitle is still set.
                if (AppUtils.isNotBlank(offer.title)) {
                    lineTitle.setText(offer.title);
                    titleRoot.setVisibility(View.VISIBLE);
                } else {
                    titleRoot.setVisibility(View.GONE);
                }

                titleDesc.setText(offer.subTitle);
                titleLayout.setVisibility(View.VISIBLE);
                offersRecycler.setAdapter(new MyOffersAdapter(activity, offer.widgetType, offer));
            } else if (offer.list.isEmpty()) {
                titleLayout.setVisibility(View.GONE);
                offersRecycler.setAdapter(null);
            }
        }

    }


}
