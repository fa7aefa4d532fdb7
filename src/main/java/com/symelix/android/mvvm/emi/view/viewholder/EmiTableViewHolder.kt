package com.symelix.android.mvvm.emi.view.viewholder

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils.dpToPx
import com.symelix.android.Utils.AppUtils.setDefaultTypeface
import com.symelix.android.databinding.EmiInfoBinding
import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel

/**
 * Draws the view model's string rows into llTableRoot, using one of two layouts depending on
 * editing mode.
 */
class EmiTableViewHolder(itemViewBinding: EmiInfoBinding) :
    EmiBaseViewHolder(itemViewBinding) {

    private val binding = itemViewBinding

    /**
     * Row 0 is the header. A null list returns before removeAllViews, so a recycled holder keeps
     * its earlier rows.
     */
    private fun buildTableRows(
        container: LinearLayout,
        bookingDetails: ArrayList<ArrayList<String>>?
    ) {
        if (bookingDetails == null) return

        container.removeAllViews()

        for ((rowIndex, row) in bookingDetails.withIndex()) {

            val tableRow = LinearLayout(itemView.context)

            tableRow.orientation = LinearLayout.HORIZONTAL
            // After the header, rows 1, 3, 5 get one shade and rows 2, 4, 6 the other.
            if (rowIndex == 0) {
                tableRow.setBackgroundColor(Color.parseColor("#F6EFEC"))
            } else if (rowIndex % 2 == 1) {
                tableRow.setBackgroundColor(Color.parseColor("#FCFCFC"))
            } else {
                tableRow.setBackgroundColor(Color.parseColor("#F8F8F8"))
            }

            for (title in row) {
                val textView = TextView(itemView.context)
                // Zero width with weight 1 splits the row evenly; for example, three cells take a
                // third each.
                val params = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )

                val margin = dpToPx(itemView.context, 0.5f)

                // Setting Margins to TextView
                params.setMargins(margin, margin, margin, margin)

                val padding = dpToPx(itemView.context, 24f)

                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, itemView.context
                        .resources
                        .getDimension(R.dimen.medium_text_size)
                )

                // Header cells get the smaller text size and 19dp vertical padding; body cells
                // keep 24dp.
                if (rowIndex == 0) {
                    val padding = dpToPx(itemView.context, 19f)
                    textView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, itemView.context
                            .resources
                            .getDimension(R.dimen.small1_text_size)
                    )
                    textView.setPadding(0, padding, 0, padding)
                } else {
                    textView.setPadding(0, padding, 0, padding)
                }

                params.gravity = Gravity.TOP
                params.weight = 1.0f

                textView.layoutParams = params
                textView.text = title
                textView.gravity = Gravity.CENTER
                textView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.deselected_gray
                    )
                )
                setDefaultTypeface(textView)

                tableRow.addView(textView)

            }

            container.addView(tableRow)

        }
    }

    /**
     * Counting from 1, odd columns get weight 4 and even columns weight 6, so a two-cell row
     * splits 40/60.
     */
    private fun buildHighlightedRows(
        container: LinearLayout,
        bookingDetails: ArrayList<ArrayList<String>>?
    ) {
        // A null list returns before the container is cleared, leaving any earlier rows in place.
        if (bookingDetails == null) return

        container.removeAllViews()

        // rows and columns are counted from 1
        var rowIndex = 1
        for (row in bookingDetails) {

            val tableRow = LinearLayout(itemView.context)

            tableRow.orientation = LinearLayout.HORIZONTAL

            var columnIndex = 1
            for (title in row) {
                val textView = TextView(itemView.context)
                val params =
                    LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )

                val padding = dpToPx(itemView.context, 14f)
                val smallPadding = dpToPx(itemView.context, 12f)


                val paddingTopBottom = dpToPx(itemView.context, 16f)

                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, itemView.context
                        .resources
                        .getDimension(R.dimen.medium_text_size)
                )

                // Row parity picks a pair of shades and column parity picks one within it; for
                // example, row 1, column 2 gets #FFF8F8F8.
                if (rowIndex % 2 != 0) {
                    if (columnIndex % 2 != 0) {
                        params.weight = 4f
                        // Cells have no right padding: 14dp left in odd columns, 12dp in even
                        // ones, and 16dp top and bottom.
                        textView.setPadding(padding, paddingTopBottom, 0, paddingTopBottom)
                        textView.setBackgroundColor(Color.parseColor("#FFF2F2F2"))
                    } else {
                        params.weight = 6f
                        textView.setPadding(smallPadding, paddingTopBottom, 0, paddingTopBottom)
                        textView.setBackgroundColor(Color.parseColor("#FFF8F8F8"))
                    }
                } else {
                    if (columnIndex % 2 != 0) {
                        params.weight = 4f
                        textView.setPadding(padding, paddingTopBottom, 0, paddingTopBottom)
                        textView.setBackgroundColor(Color.parseColor("#FFFCFCFC"))
                    } else {
                        params.weight = 6f
                        textView.setPadding(smallPadding, paddingTopBottom, 0, paddingTopBottom)
                        textView.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
                    }
                }


                textView.layoutParams = params
                textView.text = title
                textView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.deselected_gray
                    )
                )
                setDefaultTypeface(textView)

                tableRow.addView(textView)

                columnIndex++
            }

            container.addView(tableRow)

            rowIndex++
        }
    }

    /**
     * Both layouts clear the container before adding rows, except when the list is null.
     */
    override fun bind(viewModel: EmiViewModel, position: Int) {
        binding.emiViewModel = viewModel
        binding.position = position
        val details = viewModel.getDetailLists(position)
        if (viewModel.isEditing()) {
            buildHighlightedRows(binding.linearLayout, details)
        } else {
            buildTableRows(binding.linearLayout, details)
        }
    }
}
