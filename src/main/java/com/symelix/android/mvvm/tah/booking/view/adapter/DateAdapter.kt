/*
 * Lists the booking dates from BookingViewModel, optionally followed by one add-date cell. As in
 * the booking list, the view type is the layout resource id, which is inflated through data
 * binding and passed to DateViewHolder.Factory. getItemCount and getItemViewType must agree, so
 * that the extra position exists only when it is counted.
 */
package com.symelix.android.mvvm.tah.booking.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.mvvm.tah.booking.view.viewholder.dates.DateViewHolder
import com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel

class DateAdapter(private val viewModel: BookingViewModel) : RecyclerView.Adapter<DateViewHolder>() {

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        // Date items and the add-date cell are both bound with the same view model and their
        // position.
        holder.bind(viewModel, position)
    }

    // Unless explicitly false, one extra trailing item holds the add-date cell
    override fun getItemCount() =
        if (viewModel.getAppointmentAvailable() == false) {
            viewModel.getDateCount()
        } else {
            viewModel.getDateCount() + 1
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return DateViewHolder.Factory.createViewHolder(binding)
    }

    override fun getItemViewType(position: Int) =
        if (viewModel.getDateCount() == position) {
            R.layout.item_tah_add_date
        } else {
            R.layout.item_tah_date_item
        }
}
