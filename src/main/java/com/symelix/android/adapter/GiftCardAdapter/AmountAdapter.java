/*
 * Shows a list of amount strings as rows, with at most one row highlighted at a time. The
 * highlighted index lives in selectedPosition: it starts from the caller's value, and
 * clearSelection sets it to -1. Each bind compares that index with the row's position to choose
 * the coloured border or the plain one. A tap stores the row's index, redraws every row so the old
 * highlight is cleared, and then reports the index to the AmountSelectionListener.
 */
package com.symelix.android.adapter.GiftCardAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;

import java.util.ArrayList;

public class AmountAdapter extends RecyclerView.Adapter<AmountAdapter.AmountViewHolder> {

    LayoutInflater inflater;
    private final Activity activity;
    /**
     * Index of the highlighted row; -1, set by clearSelection, matches no row, so nothing is
     * highlighted.
     */
    int selectedPosition;
    private final ArrayList<String> amounts;
    AmountSelectionListener listener;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return (amounts == null) ? 0 : amounts.size();
    }

    public AmountAdapter(Activity activity, ArrayList<String> amounts, AmountSelectionListener listener, int selectedPosition) {

        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.amounts=amounts;

        this.listener=listener;
        this.selectedPosition=selectedPosition;

    }

    @Override
    public void onBindViewHolder(final AmountViewHolder holder, final int i) {

        final int adapterPosition = holder.getAbsoluteAdapterPosition();

        // Once the activity is no longer alive, binding stops here and the row keeps whatever it
        // showed before.
        if (!AppUtils.isActivityAlive(activity))
            return;

        if (amounts != null) {

            if (amounts.get(adapterPosition) != null) {

                holder.amountText.setText(amounts.get(adapterPosition));
            }
        }

        AppUtils.setDefaultTypeface(holder.amountText);

        holder.amountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Redrawing every row is what removes the coloured border from the previously
                // selected row; the listener hears the index only after it is stored.
                selectedPosition=adapterPosition;
                notifyDataSetChanged();
                listener.onItemSelected(selectedPosition);
            }
        });

        if (selectedPosition == adapterPosition) {

            highlightHolder(holder);

        } else {


            // Clearing the colour first and then setting the plain border drawable undoes the
            // coloured border a recycled row may still carry from an earlier selection.
            holder.amountLayout.setBackgroundColor(0);
            holder.amountLayout.setBackgroundResource(R.drawable.border_filter);


         }
    }

    @NonNull
    @Override
    public AmountViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = inflater.inflate(R.layout.amountrv, viewGroup, false);
        return new AmountViewHolder((v));
    }

    public class AmountViewHolder extends RecyclerView.ViewHolder{

        TextView amountText;
        RelativeLayout amountLayout;

        public AmountViewHolder(View view) {
            super(view);

            amountText=(TextView) view.findViewById(R.id.amountsuggestiontv);
            amountLayout=(RelativeLayout) view.findViewById(R.id.amountlayout);

        }
    }

    public interface AmountSelectionListener
    {
        void onItemSelected(int position);
    }

    public void highlightHolder(AmountViewHolder holder)
    {
        holder.amountLayout.setBackgroundResource(R.drawable.border_filter_colored);

    }

    public void clearSelection() {

        selectedPosition = -1;
        notifyDataSetChanged();

    }
}
