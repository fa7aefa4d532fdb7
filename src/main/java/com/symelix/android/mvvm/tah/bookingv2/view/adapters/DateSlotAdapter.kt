/*
 * Renders date chips for booking, each showing the day of month, the weekday and the maximum
 * design count of one AvailableDate, styled by its isSelected flag. A tap on a chip only reports
 * its position through onDateClick. Selection is never changed here, so the caller must update the
 * isSelected flags and notify the adapter before the chips change style.
 */
package com.symelix.android.mvvm.tah.bookingv2.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.TextViewsBinding
import com.symelix.android.mvvm.tah.booking.model.network.AvailableDate
import com.symelix.android.mvvm.util.extractDayOfMonth
import com.symelix.android.mvvm.util.extractDayOfWeek

class DateSlotAdapter(
    private val dates: List<AvailableDate>,
    val onDateClick: (Int) -> Unit
) : RecyclerView.Adapter<DateSlotAdapter.DateSlotViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateSlotViewHolder {
        return DateSlotViewHolder(
            DataBindingUtil.inflate<TextViewsBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_tah_booking_date,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: DateSlotViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = dates.size

    /**
     * An inner class, so it can read dates and call onDateClick on the enclosing adapter.
     */
    inner class DateSlotViewHolder(private val binding: TextViewsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int){
            with(binding){
                val date = dates[position]
                // formattedDate may be null; the text is then set to null and the view shows no
                // text.
                firstText.text = date.formattedDate?.extractDayOfMonth()
                secondText.text = date.formattedDate?.extractDayOfWeek()
                // For example, max_designs 3 shows "3 designs".
                thirdText.text = "${date.max_designs} designs"
                // Only an explicit true counts as selected; false or null get the default look.
                // Both branches set the row background, the tag background and the text colour, so
                // a recycled row never keeps the other state's style.
                if (date.isSelected == true){
                    root.background = ContextCompat.getDrawable(root.context, R.drawable.bg_tah_date_selected)
                    thirdText.background = ContextCompat.getDrawable(root.context, R.drawable.bg_tah_date_design_selected)
                    thirdText.setTextColor(ContextCompat.getColor(root.context, R.color.white))
                } else {
                    root.background = ContextCompat.getDrawable(root.context, R.drawable.bg_tah_date_default)
                    thirdText.background = ContextCompat.getDrawable(root.context, R.drawable.bg_tah_date_design_default)
                    thirdText.setTextColor(ContextCompat.getColor(root.context, R.color.tag_text_color))
                }
                // The position is captured when the row is bound, so the callback receives the
                // index this row had at its last bind.
                root.setOnClickListener {
                    onDateClicked(this@DateSlotAdapter, position, it)
                }
            }
        }

        private fun onDateClicked(adapter: DateSlotAdapter, position: Int, view: View) {
            adapter.onDateClick.invoke(position)
        }

    }
}
