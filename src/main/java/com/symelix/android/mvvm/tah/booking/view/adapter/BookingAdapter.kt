/*
 * Drives the booking RecyclerView from BookingViewModel, which supplies both the item count and
 * the widget title of each row. The view type is itself a layout resource id. That lets
 * onCreateViewHolder inflate it directly through data binding and hand the binding to
 * BaseBookingViewHolder.Factory.
 */
package com.symelix.android.mvvm.tah.booking.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.mvvm.tah.booking.view.viewholder.BaseBookingViewHolder
import com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel

class BookingAdapter(private val viewModel: BookingViewModel) : RecyclerView.Adapter<BaseBookingViewHolder>() {

    override fun onBindViewHolder(holder: BaseBookingViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    /**
     * A title of "schedule" gives the date-and-time layout and "contact" the booking layout. Any
     * other value gives the empty-widget layout.
     */
    override fun getItemViewType(position: Int) =
        when (viewModel.getWidgetTitle(position)) {
            "schedule" -> R.layout.item_tah_date_n_time
            "contact" -> R.layout.item_tah_booking
            else -> R.layout.item_shaya_empty_widget
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBookingViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return BaseBookingViewHolder.Factory.createViewHolder(binding)
    }

    override fun getItemCount() = viewModel.getWidgetCount()
}
