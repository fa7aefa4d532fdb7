/*
 * Drives a RecyclerView of notifications whose first row is a header built from the whole
 * NotificationModel and whose other rows each show one notification. The view type of each row is
 * the layout resource it inflates, so onCreateViewHolder picks the holder class from the same
 * value. Item clicks reach the supplied listener through each NotificationViewHolder.
 */
package com.symelix.android.mvvm.notification.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.mvvm.notification.model.NotificationModel
import com.symelix.android.mvvm.notification.view.view_holder.NotificationBaseViewHolder
import com.symelix.android.mvvm.notification.view.view_holder.NotificationHeaderViewHolder
import com.symelix.android.mvvm.notification.view.view_holder.NotificationViewHolder
import com.symelix.android.mvvm.shaya.view.view_holder.EmptyViewHolder

class NotificationAdapter(
    private val notificationModel: NotificationModel,
    private val notificationListIF: NotificationClickListener
) :
    RecyclerView.Adapter<NotificationBaseViewHolder<*>>() {

    /**
     * Passed unchanged to every NotificationViewHolder, so whatever implements it receives
     * onBannerClick for all rows.
     */
    interface NotificationClickListener : NotificationViewHolder.NotificationActions

    override fun getItemCount(): Int {
        // One header row plus one row per notification. For example, 3 notifications give 4 rows,
        // and an empty list gives only the header.
        // With no list loaded yet there are no rows.
        return notificationModel.notifications?.let { it.size + 1 } ?: 0
    }

    /**
     * Position 0 gives the header layout and positions 1 to size give the flat layout, e.g. 3
     * notifications give types for positions 0 to 3. Later positions, or any position with no
     * list, fall back to the empty widget layout, which getItemCount never produces.
     */
    override fun getItemViewType(position: Int): Int {
        if (notificationModel.notifications != null && (notificationModel.notifications!!.size + 1) > position) {
            if (position == 0) {
                return R.layout.notification_header_text_layout
            }
            return R.layout.notification_flat_type_layout

        } else {
            return R.layout.item_shaya_empty_widget
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationBaseViewHolder<*> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        val view = layoutInflater.inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.notification_header_text_layout -> NotificationHeaderViewHolder(view)
            R.layout.notification_flat_type_layout -> NotificationViewHolder(view,notificationListIF)
            else -> EmptyViewHolder(view)
        } as NotificationBaseViewHolder<*>
    }

    /**
     * Row positions are one ahead of list indexes because of the header, so position 3 binds
     * notifications[2]. A null entry in the list skips binding.
     */
    override fun onBindViewHolder(holder: NotificationBaseViewHolder<*>, position: Int) {
        if (position == 0) {
            if (holder !is NotificationHeaderViewHolder) {
                // A holder whose class does not match its position breaks the view-type mapping,
                // so it fails fast instead of binding the wrong data.
                throw IllegalArgumentException()
            }
            holder.bind(notificationModel, position)
        } else {
            if (holder !is NotificationViewHolder) {
                throw IllegalArgumentException()
            }
            notificationModel.notifications?.let { notifications->
                notifications[position-1]?.let {
                    holder.bind(it, position)
                }
            }
        }
    }
}
