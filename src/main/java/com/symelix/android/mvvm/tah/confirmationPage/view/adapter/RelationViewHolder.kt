/*
 * Binds one relation string to a card and reports that string to the listener when the card is
 * tapped.
 */
package com.symelix.android.mvvm.tah.confirmationPage.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.databinding.CardTextBinding2
import com.symelix.android.mvvm.tah.confirmationPage.view.viewholder.ConfirmationViewHolderListener

class RelationViewHolder(private val binding: CardTextBinding2) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(s: String, listener: ConfirmationViewHolderListener) {
        binding.title = s
        // The click listener is replaced on every bind, so a recycled card reports its current
        // string and not an earlier one.
        binding.cardView.setOnClickListener {
            listener.onItemSelected(s)
        }
    }
}
