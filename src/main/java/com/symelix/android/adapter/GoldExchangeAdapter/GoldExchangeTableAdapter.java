/*
 * Shows a table in which each RecyclerView row is built at bind time from the row model, with one
 * equal-width TextView per column. The column count is read once from the table model in the
 * constructor. Header rows get a tinted background, and other rows get a drawable background. A
 * cell's text may hold "{$striked$}" placeholders, which are replaced in order by the cell's
 * striked values; each inserted value is then drawn with a strikethrough.
 */
package com.symelix.android.adapter.GoldExchangeAdapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.GoldExchangeModel.GoldExchangeTableListModel;
import com.symelix.android.models.GoldExchangeModel.GoldExchangeTableRowsColumnModel;
import com.symelix.android.models.GoldExchangeModel.GoldExchangeTableRowsModel;

public class GoldExchangeTableAdapter extends RecyclerView.Adapter<GoldExchangeTableAdapter.TableRowViewHolder>{

    Activity activity;
    GoldExchangeTableListModel tableModel;
    /**
     * Fixed at construction, and used for every row, so each row must have at least this many
     * columns or getColumns().get(j) throws.
     */
    int columnCount;
    LayoutInflater inflater;

    public GoldExchangeTableAdapter(Activity activity, GoldExchangeTableListModel tableModel) {
        this.activity = activity;
        this.tableModel = tableModel;
        columnCount = tableModel.getColumnCount();
    }

    @Override
    public TableRowViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Re-created on every onCreateViewHolder call from the activity rather than from the
        // parent's context.
        inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.gold_exchange_standard_deduction_adapter, parent, false);
        return new TableRowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TableRowViewHolder holder, int position) {
        // Weight 1 with MATCH_PARENT in a LinearLayout splits the row width equally among all
        // columnCount cells.
        LinearLayout.LayoutParams lParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1);
        // Recycled holders still hold the previous row's cells, so they are cleared before the new
        // ones are added.
        holder.container.removeAllViews();
        for (int j = 0; j < columnCount; j++) {
            TextView textView = new TextView(activity);
            textView.setLayoutParams(lParams1);
            // The first column gets wider horizontal padding than the others.
            if (j == 0) {
                textView.setPadding(15, 15, 15, 15);
            } else {
                textView.setPadding(5, 15, 5, 15);
            }
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#434343"));
            textView.setTextSize(14);
            if(tableModel.getRows().get(position).getType().equals("header")){
                // Among header rows, only the first cell of the row at position 0 uses the light
                // typeface; every other header cell uses the default one.
                if(j==0 && position <=0){
                    AppUtils.setLightTypeface(textView);
                }else {
                    AppUtils.setDefaultTypeface(textView);
                }
                textView.setBackgroundColor(Color.parseColor("#DEE5EF"));
            }else {
                AppUtils.setLightTypeface(textView);
                textView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.gold_exchange_standard_deduction_tv_background));
            }
            String strikeString = tableModel.getRows().get(position).getColumns().get(j).getText();
            if(tableModel.getRows().get(position).getColumns().get(j).getStriked()!=null &&
                    tableModel.getRows().get(position).getColumns().get(j).getStriked().size()>0){
                // Holds the start offset of each replaced value in the final string, so the number
                // of placeholders must not exceed the number of striked values.
                int[] index = new int[tableModel.getRows().get(position).getColumns().get(j).getStriked().size()];
                int i = 0;
                if (strikeString.contains("{$striked$}")) // find index of each placeholder and replace it with its value
                {
                    // Each pass replaces the first remaining placeholder. Example: "Was
                    // {$striked$} now 50" with striked ["80"] gives index[0]=4 and then "Was 80
                    // now 50". Because earlier replacements lie before later placeholders,
                    // recorded offsets stay valid.
                    do {
                        index[i] = strikeString.indexOf("{$striked$}");
                        StringBuilder newString = new StringBuilder(strikeString);
                        // 11 is the length of "{$striked$}".
                        newString.replace(index[i], index[i] + 11, tableModel.getRows().get(position).getColumns().get(j).getStriked().get(i));
                        strikeString = newString.toString();
                        i++;
                    } while (strikeString.contains("{$striked$}"));
                }
                SpannableStringBuilder builder = new SpannableStringBuilder(strikeString);

                // strike through each replaced value
                StrikethroughSpan[] sts = new StrikethroughSpan[tableModel.getRows().get(position).getColumns().get(j).getStriked().size()];
                // For the example above, the span covers offsets 4 to 6, which is "80".
                for(i = 0; i < sts.length; ++i) {
                    sts[i] = new StrikethroughSpan();
                    String streikedString = tableModel.getRows().get(position).getColumns().get(j).getStriked().get(i);
                    builder.setSpan(sts[i], index[i], index[i] + streikedString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                textView.setText(builder, TextView.BufferType.EDITABLE);
            }else {
                textView.setText(strikeString);
            }
            holder.container.addView(textView);
        }
    }

    @Override
    public int getItemCount() {
        // A null model or a null row list gives an empty table instead of an exception.
        if (tableModel!=null && tableModel.getRows()!=null)
            return tableModel.getRows().size();
        else
            return 0;
    }

    public class TableRowViewHolder extends RecyclerView.ViewHolder{
        LinearLayout container;

        public TableRowViewHolder(View itemView) {
            super(itemView);
            // The row container that onBindViewHolder empties and refills with cells.
            container = (LinearLayout)itemView.findViewById(R.id.standard_deduction_adapter_linear_layout);
        }
    }
}
