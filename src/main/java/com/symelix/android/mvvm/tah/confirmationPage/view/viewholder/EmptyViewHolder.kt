/*
 * Fallback row for any view type the section adapter does not recognise. It displays nothing and
 * binds nothing.
 */
package com.symelix.android.mvvm.tah.confirmationPage.view.viewholder

import android.view.View
import com.symelix.android.mvvm.tah.confirmationPage.model.ConfirmationPageViewType
import com.symelix.android.mvvm.tah.confirmationPage.view.adapter.ConfirmationAdapterListener
import com.symelix.android.mvvm.tah.confirmationPage.view.adapter.SectionViewHolder

class EmptyViewHolder(itemView: View, listener: ConfirmationAdapterListener) :
    SectionViewHolder(itemView) {
    // Placeholder row for unknown section types; nothing to bind.
    override fun bind(viewType: ConfirmationPageViewType, position: Int) {
    }
}
