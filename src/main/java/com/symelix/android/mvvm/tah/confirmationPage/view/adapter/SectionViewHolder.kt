/*
 * Common base for every confirmation-page row holder. The section adapter works with this one type
 * and calls bind with the section and its position; each subclass narrows the section to its own
 * subtype.
 */
package com.symelix.android.mvvm.tah.confirmationPage.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.mvvm.tah.confirmationPage.model.ConfirmationPageViewType

abstract class SectionViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    abstract fun bind(
        viewType: ConfirmationPageViewType,
        position: Int
    )
}
