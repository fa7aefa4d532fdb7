/*
 * Fills the contact-us section's inner list with one row per TahContactUsItemModel, inflated from
 * sub_item_tah_contact_us_view. The page's shared listener goes into every row's bind, so row taps
 * reach the page's listener directly. A null list gives zero rows.
 */
package com.symelix.android.mvvm.tah.confirmationPage.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.mvvm.tah.confirmationPage.model.TahContactUsItemModel
import com.symelix.android.mvvm.tah.confirmationPage.view.viewholder.TahContactUsItemViewHolder

class ContactUsItemAdapter(
    private val items: ArrayList<TahContactUsItemModel>?,
    private val listener: ConfirmationAdapterListener
) :
    RecyclerView.Adapter<TahContactUsItemViewHolder>() {

    override fun onBindViewHolder(holder: TahContactUsItemViewHolder, position: Int) {
        // This checks position against the list size before binding. Since getItemCount reports
        // the same size, the check only matters if the list changes between count and bind.
        if ((items?.size ?: 0) > position) holder.bind(items?.get(position), listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TahContactUsItemViewHolder {
        return TahContactUsItemViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.sub_item_tah_contact_us_view,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
