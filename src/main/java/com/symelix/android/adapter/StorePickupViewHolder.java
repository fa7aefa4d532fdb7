/*
 * Holds one row of the store-pickup search results. bind shows the result's display text and
 * count. When counts are in use it dims and disables rows with no matches, it hides the divider on
 * the last row, and it forwards taps to the click listener with the row's current adapter
 * position.
 */
package com.symelix.android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.mvvm.storepickup.model.StorePickupSearchResult;

import java.util.ArrayList;

public class StorePickupViewHolder extends RecyclerView.ViewHolder {

    TextView nameView, countView;
    LinearLayout listLayout;
    View bottomLine;
    OnListItemClickListener clickListener;

    public interface OnListItemClickListener {
        void onItemClick(int position);
    }

    public StorePickupViewHolder(View itemView, OnListItemClickListener clickListener) {
        super(itemView);
        bindViews(itemView);
        this.clickListener = clickListener;
    }

    private void bindViews(View itemView) {

        countView = itemView.findViewById(R.id.count);
        nameView = itemView.findViewById(R.id.list_name);
        listLayout = itemView.findViewById(R.id.list_layout);
        bottomLine = itemView.findViewById(R.id.bottom_line);

        AppUtils.setLightTypeface(nameView);
        AppUtils.setLightTypeface(countView);
    }

    public void bind(ArrayList<StorePickupSearchResult> dataList, String count) {

        nameView.setText(dataList.get(getAdapterPosition()).getDisplayText());
        // A total count of "0" is handled as no count at all. count must not be null, since equals
        // is called on it.
        if (count.equals("0")) {
            count = "";
        }

        // Example: with count "12", a result whose count is 0 and whose type is not "see_all" is
        // drawn at 30% alpha, disabled and labelled "(0)". A "see_all" row with count 0 falls to
        // the else branch, enabled and without a label.
        if (!count.equals("") && dataList.get(getAdapterPosition()).getCount() == 0 && !dataList.get(getAdapterPosition()).getType().equals("see_all")) {
            listLayout.setAlpha(0.3f);
            listLayout.setEnabled(false);
            countView.setText("(" + dataList.get(getAdapterPosition()).getCount() + ")");
        } else if (!count.equals("") && dataList.get(getAdapterPosition()).getCount() > 0) {
            listLayout.setAlpha(1f);
            listLayout.setEnabled(true);
            countView.setText("(" + dataList.get(getAdapterPosition()).getCount() + ")");
        } else {
            listLayout.setEnabled(true);
            listLayout.setAlpha(1f);
            countView.setText("");
        }

        // Only the last row hides its bottom divider, so the list ends without a trailing line.
        if (dataList.size() - 1 == getAdapterPosition()) {
            bottomLine.setVisibility(View.GONE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }

        listLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not when the row was bound, so it
                // follows any moves made since then.
                clickListener.onItemClick(getAdapterPosition());
            }
        });
    }
}
