/*
 * Common base type the adapter uses to hold header, item and empty rows.
 */
package com.symelix.android.mvvm.notification.view.view_holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class NotificationBaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)
