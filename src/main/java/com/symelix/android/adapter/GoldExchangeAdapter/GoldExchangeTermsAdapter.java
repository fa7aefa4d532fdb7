/*
 * Lists terms and conditions in one of two modes chosen at construction. Summary mode shows at
 * most the first three terms, numbered "1. ", "2. " and so on, and a tap on any row opens a dialog
 * fragment that receives the landing model. Full mode shows every term with a bullet image and no
 * number, and rows do not respond to taps.
 */
package com.symelix.android.adapter.GoldExchangeAdapter;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.DialogFragments.GoldExchangeTermsDialogFragment;
import com.symelix.android.R;
import com.symelix.android.Utils.JustifiedTextView;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.GoldExchangeModel.GoldExchangeLandingModel;
import com.symelix.android.models.GoldExchangeModel.GoldExchangeTermsAndConditionsModel;

import java.util.ArrayList;

public class GoldExchangeTermsAdapter extends RecyclerView.Adapter<GoldExchangeTermsAdapter.TermsViewHolder>{

    Activity activity;
    ArrayList<GoldExchangeTermsAndConditionsModel> terms;
    LayoutInflater inflater;
    /**
     * Set as the number text in full mode, but that view is hidden there, so only the bullet image
     * is seen.
     */
    String bulletSymbol = "\u25CF";
    boolean isSummary = false;
    GoldExchangeLandingModel landingModel;


    /**
     * The isSummary argument selects summary mode and is fixed for the adapter's lifetime.
     */
    public GoldExchangeTermsAdapter(Activity activity, ArrayList<GoldExchangeTermsAndConditionsModel> terms, boolean isSummary, GoldExchangeLandingModel landingModel) {
        this.activity = activity;
        this.terms = terms;
        inflater = LayoutInflater.from(activity);
        this.isSummary = isSummary;
        this.landingModel = landingModel;
    }

    /**
     * Does nothing if the activity is no longer alive or there is no landing model. Otherwise it
     * passes the model under the "faq" key and shows the dialog in a back-stack transaction, so
     * Back dismisses it.
     */
    private void showFaq(GoldExchangeLandingModel landingModel) {
        if(!AppUtils.isActivityAlive(activity)){
            return;
        }
        if (landingModel == null) return;
        Bundle args = new Bundle();
        args.putParcelable("faq", landingModel);
        FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
        ft.addToBackStack(null);
        GoldExchangeTermsDialogFragment fragment = new GoldExchangeTermsDialogFragment();
        fragment.setArguments(args);
        // The dialog has no title bar and uses the app's CustomDialog style.
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
        fragment.show(ft, "dialog");
    }

    @Override
    public TermsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.gold_exchange_t_and_c_adapter, viewGroup, false);
        return new TermsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TermsViewHolder holder, int position) {
        // Both fonts are set on every bind, since recycled holders may come from any earlier
        // position.
        AppUtils.setLightTypeface(holder.number);
        AppUtils.setLightTypeface(holder.term);
        // Because isSummary never changes, a recycled holder never needs its number view made
        // visible again or its bullet hidden again.
        if(isSummary){
            // Positions start at 0, so the first row reads "1. ".
            holder.number.setText((position+1) + ". ");
            holder.bullet.setVisibility(View.GONE);
        }else {
            holder.number.setText(bulletSymbol);
            holder.number.setVisibility(View.GONE);
            holder.bullet.setVisibility(View.VISIBLE);
        }
        holder.term.setText(terms.get(position).getText());
        // The click listener is set only in summary mode, so rows in full mode are not clickable
        // through this adapter.
        if(isSummary) {
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                showFaq(landingModel);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With summary mode on, 5 terms give 3 rows and 2 terms give 2. With it off, every term is
        // shown. A null list gives 0.
        if(terms!=null){
            if(isSummary && terms.size()>=3){
                return 3;
            }else {
                return terms.size();
            }
        }else {
            return 0;
        }
    }

    public class TermsViewHolder extends RecyclerView.ViewHolder{
        LinearLayout layout;
        TextView number;
        JustifiedTextView term;
        ImageView bullet;

        public TermsViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.terms_and_condition_layout);
            number = (TextView) itemView.findViewById(R.id.term_number);
            term = (JustifiedTextView) itemView.findViewById(R.id.term);
            bullet = (ImageView) itemView.findViewById(R.id.img_bullet);
        }
    }
}
