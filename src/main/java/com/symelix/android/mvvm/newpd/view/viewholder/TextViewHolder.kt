/*
 * Binds a single string into the title text of a card row. The caller must supply a non-null
 * string.
 */
package com.symelix.android.mvvm.newpd.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.databinding.CardTextBinding

class TextViewHolder(private val binding: CardTextBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindText(
        text: String
    ) {
        binding.apply {
            titleText.text = text
        }
    }
}
