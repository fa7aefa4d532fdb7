/*
 * Renders one search-result row either as a link-style layout (display text plus link text) or as
 * a single button, depending on whether the row has link text, and reports taps to
 * DesignActionListener. bindViews runs once from the constructor and caches the views. bind runs
 * on each rebind and sets the visibility of both alternatives, so a recycled holder doesn't keep
 * the previous row's choice; it also replaces both click listeners. Row data is read again at
 * click time through getAdapterPosition(), so a tap reports whatever item is at that position
 * then.
 */
package com.symelix.android.mvvm.storepickup.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.mvvm.storepickup.model.StorePickupSearchResult;

import java.util.ArrayList;

public class DesignListViewHolder extends RecyclerView.ViewHolder {


    AppCompatButton designButton;

    LinearLayout fastDeliveryLayout;

    TextView orText;

    TextView fastDeliveryText;



    public DesignListViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);

    }

    private void bindViews(View view) {

        designButton=(AppCompatButton) view.findViewById(R.id.design_btn);
        fastDeliveryLayout=(LinearLayout) view.findViewById(R.id.fast_delivery_lyt);
        orText=(TextView) view.findViewById(R.id.or_tv);
        fastDeliveryText=(TextView) view.findViewById(R.id.fast_delivery_tv);
        // Only the button gets the default typeface; the text views are left as inflated.
        AppUtils.setDefaultTypeface(designButton);
    }

    public void bind(final ArrayList<StorePickupSearchResult> designs,final DesignListAdapter.DesignActionListener listener){

        // Example: a row with link text shows the layout and hides the button; a row with null
        // link text shows only the button, labelled with its display text.
        if(designs.get(getAdapterPosition()).getLinkText()!=null){
            fastDeliveryLayout.setVisibility(View.VISIBLE);
            designButton.setVisibility(View.GONE);
            orText.setText(designs.get(getAdapterPosition()).getDisplayText());
            fastDeliveryText.setText(designs.get(getAdapterPosition()).getLinkText());
        }else{
            designButton.setVisibility(View.VISIBLE);
            fastDeliveryLayout.setVisibility(View.GONE);
            designButton.setText(designs.get(getAdapterPosition()).getDisplayText());
        }

        // Both listeners are installed on every bind, including on the hidden view.
        fastDeliveryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arguments are redirect page, params, type, link text and screen title; the
                // button handler below differs only by sending the display text instead.
                listener.onDesignClick(designs.get(getAdapterPosition()).getRedirectPage(),designs.get(getAdapterPosition()).getParams(), designs.get(getAdapterPosition()).getType(),designs.get(getAdapterPosition()).getLinkText(),designs.get(getAdapterPosition()).getScreenTitle());
            }
        });

        designButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDesignClick(designs.get(getAdapterPosition()).getRedirectPage(),designs.get(getAdapterPosition()).getParams(), designs.get(getAdapterPosition()).getType(), designs.get(getAdapterPosition()).getDisplayText(),designs.get(getAdapterPosition()).getScreenTitle());
            }
        });

    }

}
