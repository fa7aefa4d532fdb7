/*
 * Shows booking time slots, each with its start time and a status line, and styles the time by the
 * slot's isSelected flag. Only available slots take taps, which are reported by position through
 * onSlotClick. The status line shows the number left when five or fewer remain and a fully booked
 * label for unavailable slots. It is hidden for a selected slot.
 */
package com.symelix.android.mvvm.tah.bookingv2.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.TextPairBinding
import com.symelix.android.mvvm.tah.booking.model.network.AvailableSlot

class TimeSlotAdapter(
    private val slots: List<AvailableSlot>,
    val onSlotClick: (Int) -> Unit
) : RecyclerView.Adapter<TimeSlotAdapter.TimeSlotViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeSlotViewHolder {
        return TimeSlotViewHolder(
            DataBindingUtil.inflate<TextPairBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_tah_booking_time_slot,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TimeSlotViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = slots.size

    inner class TimeSlotViewHolder(private val binding: TextPairBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int){
            with(binding){
                val slot = slots[position]
                titleText.text = slot.startTime
                // Only an explicit true counts as available. The else branch clears the listener,
                // so a recycled row that last showed an available slot cannot be tapped once it
                // shows a full one.
                if (slot.isAvailable == true){
                    root.setOnClickListener {
                        onSlotClicked(this@TimeSlotAdapter, position, it)
                    }
                    // For an available slot, availableSlots must not be null because of the
                    // non-null assertion. Example: 3 shows "3 SLOTS LEFT" and 5 is still shown,
                    // while 6 hides the line.
                    if (slot.availableSlots!! <= 5){
                        valueText.visibility = View.VISIBLE
                        valueText.text = "${slot.availableSlots} SLOTS LEFT"
                    }else{
                        valueText.visibility = View.GONE
                    }
                }else{
                    root.setOnClickListener(null)
                    valueText.visibility = View.VISIBLE
                    valueText.text = "FULLY BOOKED"
                }
                // This check runs after the availability branch, so selection wins: a selected
                // slot hides the status line, whether it is nearly full or fully booked.
                if (slot.isSelected == true){
                    titleText.background = ContextCompat.getDrawable(root.context, R.drawable.bg_tah_time_slot_selected)
                    valueText.visibility = View.GONE
                }else{
                    titleText.background = ContextCompat.getDrawable(root.context, R.drawable.bg_tah_time_slot_default)
                }
            }
        }

        private fun onSlotClicked(adapter: TimeSlotAdapter, position: Int, view: View) {
            adapter.onSlotClick.invoke(position)
        }

    }
}
