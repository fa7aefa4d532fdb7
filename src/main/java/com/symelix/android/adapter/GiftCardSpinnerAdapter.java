/*
 * An ArrayAdapter for a spinner of strings that inflates spinner_ui_giftcard with a plain
 * sans-serif face for both the closed view and the dropdown rows. Neither method reuses
 * convertView, so a new row is inflated on every call.
 */
package com.symelix.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

import java.util.ArrayList;

public class GiftCardSpinnerAdapter extends ArrayAdapter<String> {

    LayoutInflater inflater;
    /**
     * The same list passed to the superclass, read here by position to fill each row.
     */
    ArrayList<String> items;
    public GiftCardSpinnerAdapter(Context context, int resource, ArrayList<String> objects) {
        super(context, resource, objects);
        this.items = objects;

        inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View spinItem = inflater.inflate(R.layout.spinner_ui_giftcard, parent, false);
        TextView textView = spinItem.findViewById(ViewIds.text);
        textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        textView.setText("\t"+items.get(position)+"\t");

        return spinItem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View spinItem = inflater.inflate(R.layout.spinner_ui_giftcard, parent, false);
        TextView textView = spinItem.findViewById(ViewIds.text);
        textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        textView.setText(items.get(position));

        return spinItem;
    }
}
