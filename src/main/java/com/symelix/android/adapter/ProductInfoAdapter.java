/*
 * Renders product-information rows in a list, where each row is a list of strings and its length
 * picks the layout. A single string becomes a group header or a plain single item, depending on
 * the matching entry of headerFlags. Two to four strings fill a label, a value and up to two
 * breakup fields of one shared layout, hiding the fields that have no string. The rows are kept
 * outside ArrayAdapter's own list, so getCount and getView read them directly.
 */
package com.symelix.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;

import java.util.ArrayList;

public class ProductInfoAdapter extends ArrayAdapter<ArrayList<String>> {
    /**
     * Indexed by the same position as rows, so it needs at least as many entries. A flag of "1"
     * (any case) marks a header row.
     */
    ArrayList<String> headerFlags;
    Activity activity;
    ArrayList<ArrayList<String>> rows;

    public ProductInfoAdapter(Activity activity, ArrayList<ArrayList<String>> rows, ArrayList<String> headerFlags) {
        // Passes no items to ArrayAdapter; getCount takes the count from rows.
        super(activity, R.layout.info_product_detail_list_item);
        // When the activity is not alive, rows stays null and the list shows no rows.
        if (AppUtils.isActivityAlive(activity))
            this.rows = rows;
        this.activity = activity;
        this.headerFlags = headerFlags;
    }

    /**
     * Applies the default typeface to the four text fields of the shared layout. Only the two- to
     * four-string rows use it.
     */
    private void resetTextViews(View view) {
        AppUtils.setDefaultTypeface(view.findViewById(R.id.product_info_tv));
        AppUtils.setDefaultTypeface(view.findViewById(R.id.product_info_tv_value));
        AppUtils.setDefaultTypeface(view.findViewById(R.id.price_breakup_value));
        AppUtils.setDefaultTypeface(view.findViewById(R.id.price_breakup_weight));
    }

    @Override
    public int getCount() {
        if (rows == null)
            return 0;
        else
            return rows.size();
    }

    /**
     * The recycled row arrives as view. A new view is inflated on every call, so a row of one
     * layout never reuses another layout's view.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Example: rows [["A"], ["B","C"], ["D","E","F"]] with headerFlags ["1","0","0"] give a
        // header "A", then a label and value row "B"/"C", then a row that also shows "F" in the
        // price breakup field. A row of zero or more than four strings matches no branch, and the
        // view argument is returned as it was passed in.
        if (rows.get(position).size() == 1) {
            if (headerFlags.get(position).equalsIgnoreCase("1")) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.list_group_shoppingcart, parent, false);
                TextView compName = view.findViewById(R.id.lblListHeader);
                AppUtils.setDefaultTypeface(view.findViewById(R.id.lblListHeader));
                compName.setText(rows.get(position).get(0));
            } else {
                view = LayoutInflater.from(getContext()).inflate(R.layout.single_child_item_in_expandable_list_view, parent, false);
                AppUtils.setDefaultTypeface(view.findViewById(R.id.lblListsingleitem));
                ((TextView) view.findViewById(R.id.lblListsingleitem)).setText(rows.get(position).get(0));
            }


        } else if (rows.get(position).size() == 2) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.shopping_cart_dynamic_info_layout, parent, false);
            TextView tvLhs = view.findViewById(R.id.product_info_tv);
            TextView tvRhs = view.findViewById(R.id.product_info_tv_value);
            TextView priceBreakupValue = view.findViewById(R.id.price_breakup_value);
            TextView priceBreakupWeight = view.findViewById(R.id.price_breakup_weight);
            resetTextViews(view);
            // Visibility is set on all four fields in every branch, so the layout shows exactly as
            // many fields as the row has strings.
            tvLhs.setVisibility(View.VISIBLE);
            tvRhs.setVisibility(View.VISIBLE);
            priceBreakupValue.setVisibility(View.GONE);
            priceBreakupWeight.setVisibility(View.GONE);
            tvLhs.setText(rows.get(position).get(0));
            tvRhs.setText(rows.get(position).get(1));


        } else if (rows.get(position).size() == 3) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.shopping_cart_dynamic_info_layout, parent, false);
            TextView tvLhs = view.findViewById(R.id.product_info_tv);
            TextView tvRhs = view.findViewById(R.id.product_info_tv_value);
            TextView priceBreakup = view.findViewById(R.id.price_breakup_value);
            TextView priceWeightBreakup = view.findViewById(R.id.price_breakup_weight);
            resetTextViews(view);
            tvLhs.setVisibility(View.VISIBLE);
            tvRhs.setVisibility(View.VISIBLE);
            priceBreakup.setVisibility(View.VISIBLE);
            priceWeightBreakup.setVisibility(View.GONE);
            tvLhs.setText(rows.get(position).get(0));
            tvRhs.setText(rows.get(position).get(1));
            priceBreakup.setText(rows.get(position).get(2));

        } else if (rows.get(position).size() == 4) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.shopping_cart_dynamic_info_layout, parent, false);
            TextView tvLhs = view.findViewById(R.id.product_info_tv);
            TextView tvRhs = view.findViewById(R.id.product_info_tv_value);
            TextView priceBreakup = view.findViewById(R.id.price_breakup_value);
            TextView priceWeightBreakup = view.findViewById(R.id.price_breakup_weight);

            resetTextViews(view);
            tvLhs.setVisibility(View.VISIBLE);
            tvRhs.setVisibility(View.VISIBLE);
            priceBreakup.setVisibility(View.VISIBLE);
            priceWeightBreakup.setVisibility(View.VISIBLE);
            tvLhs.setText(rows.get(position).get(0));
            tvRhs.setText(rows.get(position).get(1));
            priceBreakup.setText(rows.get(position).get(2));
            priceWeightBreakup.setText(rows.get(position).get(3));
        }
        return view;
    }

}
