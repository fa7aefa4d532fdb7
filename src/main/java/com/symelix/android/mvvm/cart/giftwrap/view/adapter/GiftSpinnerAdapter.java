/*
 * Spinner adapter that puts a hint row ahead of a list of relationship or occasion models and
 * keeps the list in its own field, so setItems can swap it and refresh the spinner. getCount,
 * getItem, getView and getDropDownView all map row n to list entry n-1, and isEnabled stops the
 * hint row being picked from the dropdown. Every row is inflated fresh from one layout, and the
 * recycled view argument is not reused.
 */
package com.symelix.android.mvvm.cart.giftwrap.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.cartModel.GiftRelationshipAndOccasionModel;

import java.util.ArrayList;

// Position 0 shows the hint; data items start at position 1.
public class GiftSpinnerAdapter extends ArrayAdapter<GiftRelationshipAndOccasionModel> {
    private final String hint;
    private final LayoutInflater inflater;
    /**
     * May be null; getCount, getItem and getView check for that and then show only the hint row.
     */
    private ArrayList<GiftRelationshipAndOccasionModel> items;

    public GiftSpinnerAdapter(Activity context, ArrayList<GiftRelationshipAndOccasionModel> items, String hint) {
        super(context, R.layout.gifting_relation_occasion_spinner_ui, items);
        this.hint = hint;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces only this field, not the list the ArrayAdapter superclass received; because
     * getCount and getItem read this field, the spinner follows the new list, and null leaves just
     * the hint row.
     */
    public void setItems(ArrayList<GiftRelationshipAndOccasionModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        // In the dropdown the hint row is greyed and its divider line hidden, while data rows keep
        // the divider.
        View spinnerLayout = inflater.inflate(R.layout.gifting_relation_occasion_spinner_ui, prnt, false);
        TextView spinnerTextView = spinnerLayout.findViewById(R.id.gifting_spinner_text);
        if (position == 0) {
            spinnerTextView.setText(hint);
            spinnerTextView.setTextColor(Color.parseColor("#FF9D9FA4"));
            spinnerLayout.findViewById(R.id.gifting_spinner_text_line).setVisibility(View.GONE);
        } else {
            // Dropdown row 3 reads items.get(2), the third model.
            GiftRelationshipAndOccasionModel model = items.get(position - 1);
            // A blank name leaves whatever text the layout defines.
            if (AppUtils.isNotBlank(model.getName())) {
                spinnerTextView.setText(model.getName());
            }
        }
        return spinnerLayout;
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        View spinnerLayout = inflater.inflate(R.layout.gifting_relation_occasion_spinner_ui, prnt, false);
        TextView spinnerTextView = spinnerLayout.findViewById(R.id.gifting_spinner_text);
        if (pos == 0) {
            spinnerTextView.setTextColor(Color.parseColor("#FF9D9FA4"));
            spinnerTextView.setText(hint);
        } else if (items != null) {
            GiftRelationshipAndOccasionModel model = items.get(pos - 1);
            if (AppUtils.isNotBlank(model.getName())) {
                spinnerTextView.setText(model.getName());
            }
        }
        // The closed spinner shows no divider, whichever row is selected.
        spinnerLayout.findViewById(R.id.gifting_spinner_text_line).setVisibility(View.GONE);
        return spinnerLayout;
    }

    @Override
    public int getCount() {
        // The extra row is the hint: four items give five rows, and a null list gives one.
        return items != null ? items.size() + 1 : 1;
    }

    @Override
    public GiftRelationshipAndOccasionModel getItem(int position) {
        // Row 0 is the hint and has no item; data rows are shifted by one.
        return position == 0 || items == null ? null : items.get(position - 1);
    }

    @Override
    public boolean isEnabled(int position) {
        // A spinner starts at position 0, so the hint shows first but cannot be picked again once
        // a real item is chosen.
        return position != 0;
    }
}
