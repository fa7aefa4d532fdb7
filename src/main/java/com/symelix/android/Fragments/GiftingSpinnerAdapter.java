/*
 * Spinner adapter whose first row acts as a greyed, unselectable hint: isEnabled rejects position
 * 0, and getCustomView colours that row grey and hides its separator line. Every row, whether in
 * the dropdown or the closed spinner, is inflated fresh from the same layout. The closed spinner
 * also hides the separator on whichever row it shows.
 */
package com.symelix.android.Fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.Utils.AppUtils;

import java.util.ArrayList;

public class GiftingSpinnerAdapter extends ArrayAdapter<String> {

    Activity activity;
    ArrayList<String> items;
    LayoutInflater inflater;

    public GiftingSpinnerAdapter(Activity act, int textViewResourceId, ArrayList<String> objects) {
        super(act, textViewResourceId, objects);
        activity = act;
        items = objects;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, cnvtView, prnt);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        View mySpinner = getCustomView(pos, cnvtView, prnt);
        // The closed spinner never shows the separator line
        mySpinner.findViewById(ViewIds.gifting_spinner_text_line).setVisibility(View.GONE);
        return mySpinner;
    }

    @Override
    public int getCount() {
        // A null list counts as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isEnabled(int position) {
        // Position 0 cannot be picked from the dropdown.
        if (position == 0) {
            return false;
        } else {
            return true;
        }
    }

    private View getCustomView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is never reused.
        View mySpinner = inflater.inflate(R.layout.gifting_relation_occasion_spinner_ui, parent, false);
        TextView main_text = (TextView) mySpinner.findViewById(ViewIds.gifting_spinner_text);
        AppUtils.setDefaultTypeface(main_text);


        // Blank entries keep the layout's default text.
        if (AppUtils.isNotBlank(items.get(position)))
            main_text.setText(items.get(position));

        if (position == 0) {
            main_text.setTextColor(Color.parseColor("#FF9D9FA4"));
        }

        if (position == 0) {
            mySpinner.findViewById(ViewIds.gifting_spinner_text_line).setVisibility(View.GONE);
        }

        return mySpinner;
    }
}
