/*
 * Shows a list of term strings in a RecyclerView, one emi_terms_conditions_list row per string,
 * each prefixed with the circle marker. onCreateViewHolder inflates the row, and the view holder
 * looks up its JustifiedTextView once, so onBindViewHolder only sets text. inflater, terms and
 * circle are read on every create, bind and count call, so they must be set before the adapter is
 * attached.
 */
package com.symelix.android.models.ProductDetailModel;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.JustifiedTextView;

import java.util.ArrayList;

public class EmiTermsAndConditionAdapter extends RecyclerView.Adapter<EmiTermsAndConditionAdapter.EmiTermsAndConditionAdapterViewHolder> {

    Activity activity;
    LayoutInflater inflater;
    ArrayList<String> terms;
    String circle;

    @Override
    public EmiTermsAndConditionAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.emi_terms_conditions_list, parent, false);
        return new EmiTermsAndConditionAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EmiTermsAndConditionAdapterViewHolder holder, int position) {

        // Joins the marker and the term with one space, so circle "*" and term "Pay in 3 parts"
        // show as "* Pay in 3 parts".
        holder.term.setText(circle + " " + terms.get(position));
    }

    @Override
    public int getItemCount() {
        // The size of terms drives the row count, so an empty list shows no rows.
        return terms.size();
    }

    public static class EmiTermsAndConditionAdapterViewHolder extends RecyclerView.ViewHolder {

        JustifiedTextView term;

        public EmiTermsAndConditionAdapterViewHolder(View itemView) {
            super(itemView);
            term = (JustifiedTextView) itemView.findViewById(R.id.term);
        }
    }
}
