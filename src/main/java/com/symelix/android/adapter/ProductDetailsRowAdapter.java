/*
 * Fills the rows of one product-detail section, where each row shows up to four text cells from a
 * list of strings. The item count is the size of rows plus the size of component_list. Each bind
 * indexes both lists with the same position. The rows entry sets cell text and visibility, then a
 * component_list entry sets strike-through, face and its own values. So at positions both lists
 * cover, the component entry is applied last. The section index and expanded flag come from
 * ProductDetailsHeaderAdapter and hide whole rows of sections past the second.
 */
package com.symelix.android.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.models.ProductDetailModel.ComponentListModel;
import com.symelix.android.models.ProductDetailModel.ProductDetails;

import java.util.ArrayList;

public class ProductDetailsRowAdapter extends RecyclerView.Adapter<ProductDetailsRowAdapter.ProductRowViewHolder> {

    Activity activity;
    LayoutInflater inflater;
    ProductDetails productDetails;
    /**
     * Zero-based index of this section in the header list; values above 1 mark sections that
     * collapse.
     */
    int sectionIndex;
    boolean expanded = false;

    public ProductDetailsRowAdapter(Activity activity, ProductDetails productDetails, int sectionIndex,boolean expanded) {
        this.activity = activity;
        this.productDetails = productDetails;
        // Created once here and reused by every onCreateViewHolder call.
        inflater = LayoutInflater.from(activity);
        this.sectionIndex = sectionIndex;
        this.expanded = expanded;
    }

    @Override
    public ProductRowViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = inflater.inflate(R.layout.product_details_items_layout, viewGroup, false);
        ProductRowViewHolder viewHolder = new ProductRowViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ProductRowViewHolder holder, int position) {

        // This only hides rows. Sections 0 and 1 never reach this branch, so their rows keep the
        // layout's own visibility unless expanded sets VISIBLE below.
        if (this.sectionIndex > 1 && !expanded) {
            holder.mainLayout.setVisibility(View.GONE);
        }

        if (expanded) {
            holder.mainLayout.setVisibility(View.VISIBLE);
        }

        // Every bind first resets all four cells to the light face; a component entry below may
        // swap it for the regular face.
        holder.text1.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        holder.text2.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        holder.text3.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        holder.text4.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));

        // Checked by size, so a position past the end of rows skips this block and is styled only
        // by component_list.
        if (productDetails.rows != null && productDetails.rows.size() > position) {

            // The row's string count picks how many cells show, from left to right, and unused
            // cells are set to GONE. Example: a row of 2 strings shows text1 and text2 and hides
            // text3 and text4. A row of 0 or more than 4 strings changes neither text nor
            // visibility, so the holder keeps its earlier state.
            if (productDetails.rows.get(position).size() == 4) {
                holder.text1.setVisibility(View.VISIBLE);
                holder.text2.setVisibility(View.VISIBLE);
                holder.text3.setVisibility(View.VISIBLE);
                holder.text4.setVisibility(View.VISIBLE);

                holder.text1.setText(productDetails.rows.get(position).get(0));
                holder.text2.setText(productDetails.rows.get(position).get(1));
                holder.text3.setText(productDetails.rows.get(position).get(2));
                holder.text4.setText(productDetails.rows.get(position).get(3));
            } else if (productDetails.rows.get(position).size() == 3) {
                holder.text1.setVisibility(View.VISIBLE);
                holder.text2.setVisibility(View.VISIBLE);
                holder.text3.setVisibility(View.VISIBLE);
                holder.text4.setVisibility(View.GONE);

                holder.text1.setText(productDetails.rows.get(position).get(0));
                holder.text2.setText(productDetails.rows.get(position).get(1));
                holder.text3.setText(productDetails.rows.get(position).get(2));
            } else if (productDetails.rows.get(position).size() == 2) {
                holder.text1.setVisibility(View.VISIBLE);
                holder.text2.setVisibility(View.VISIBLE);
                holder.text3.setVisibility(View.GONE);
                holder.text4.setVisibility(View.GONE);

                holder.text1.setText(productDetails.rows.get(position).get(0));
                holder.text2.setText(productDetails.rows.get(position).get(1));

            } else if (productDetails.rows.get(position).size() == 1) {
                holder.text1.setVisibility(View.VISIBLE);
                holder.text2.setVisibility(View.GONE);
                holder.text3.setVisibility(View.GONE);
                holder.text4.setVisibility(View.GONE);

                holder.text1.setText(productDetails.rows.get(position).get(0));
            }
        }

        // Uses the same position as rows, not an offset past the end of rows. When both lists hold
        // an entry here, this block runs after the rows block and its settings win.
        if (productDetails.component_list != null && productDetails.component_list.size() > position) {

            // Flags are changed bitwise so that other paint flags are kept: OR adds
            // strike-through, and AND with its complement removes it. Both branches set the flag,
            // so a recycled holder never keeps strike-through from its last bind.
            if(productDetails.component_list.get(position).strike_through){
                holder.text1.setPaintFlags(holder.text1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.text2.setPaintFlags(holder.text2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.text3.setPaintFlags(holder.text3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.text4.setPaintFlags(holder.text4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else{
                holder.text1.setPaintFlags(holder.text1.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                holder.text2.setPaintFlags(holder.text2.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                holder.text3.setPaintFlags(holder.text3.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                holder.text4.setPaintFlags(holder.text4.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            }

            // Bold here means the regular sans-serif face instead of the light face of other rows,
            // both in normal style.
            if(productDetails.component_list.get(position).bold){
                holder.text1.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                holder.text2.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                holder.text3.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                holder.text4.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            }else{
                holder.text1.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
                holder.text2.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
                holder.text3.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
                holder.text4.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
            }

            // Same cell-count rule as for rows, applied to the entry's value list. The list must
            // not be null, since its size is read without a check.
            if (productDetails.component_list.get(position).value.size() == 4) {
                holder.text1.setVisibility(View.VISIBLE);
                holder.text2.setVisibility(View.VISIBLE);
                holder.text3.setVisibility(View.VISIBLE);
                holder.text4.setVisibility(View.VISIBLE);

                holder.text1.setText(productDetails.component_list.get(position).value.get(0));
                holder.text2.setText(productDetails.component_list.get(position).value.get(1));
                holder.text3.setText(productDetails.component_list.get(position).value.get(2));
                holder.text4.setText(productDetails.component_list.get(position).value.get(3));
            } else if (productDetails.component_list.get(position).value.size() == 3) {
                holder.text1.setVisibility(View.VISIBLE);
                holder.text2.setVisibility(View.VISIBLE);
                holder.text3.setVisibility(View.VISIBLE);
                holder.text4.setVisibility(View.GONE);

                holder.text1.setText(productDetails.component_list.get(position).value.get(0));
                holder.text2.setText(productDetails.component_list.get(position).value.get(1));
                holder.text3.setText(productDetails.component_list.get(position).value.get(2));
            } else if (productDetails.component_list.get(position).value.size() == 2) {
                holder.text1.setVisibility(View.VISIBLE);
                holder.text2.setVisibility(View.VISIBLE);
                holder.text3.setVisibility(View.GONE);
                holder.text4.setVisibility(View.GONE);

                holder.text1.setText(productDetails.component_list.get(position).value.get(0));
                holder.text2.setText(productDetails.component_list.get(position).value.get(1));

            } else if (productDetails.component_list.get(position).value.size() == 1) {
                holder.text1.setVisibility(View.VISIBLE);
                holder.text2.setVisibility(View.GONE);
                holder.text3.setVisibility(View.GONE);
                holder.text4.setVisibility(View.GONE);

                holder.text1.setText(productDetails.component_list.get(position).value.get(0));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 rows and 2 component entries give 5 items, bound at positions 0 to 4.
        int count = 0;
        if (productDetails.rows != null) {
            count += productDetails.rows.size();
        }
        if (productDetails.component_list != null) {
            count += productDetails.component_list.size();
        }
        return count;
    }

    public static class ProductRowViewHolder extends RecyclerView.ViewHolder {

        /**
         * Four cells filled from left to right; text4 shows only for rows with four values.
         */
        TextView text1, text2, text3, text4;
        LinearLayout mainLayout;

        public ProductRowViewHolder(View itemView) {
            super(itemView);
            // mainLayout is the view that is hidden for collapsed sections.
            mainLayout = itemView.findViewById(ViewIds.main_layout);
            text1 = itemView.findViewById(ViewIds.textview1);
            text2 = itemView.findViewById(ViewIds.textview2);
            text3 = itemView.findViewById(ViewIds.textview3);
            text4 = itemView.findViewById(ViewIds.textview4);
        }
    }
}
