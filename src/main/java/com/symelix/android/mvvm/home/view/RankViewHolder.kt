/*
 * Shows a rank number and a label in an AddressDetailsBinding row.
 */
package com.symelix.android.mvvm.home.view

import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.databinding.AddressDetailsBinding

class RankViewHolder (private val binding: AddressDetailsBinding) :
    RecyclerView.ViewHolder(binding.getRoot()) {

    fun bindRankAndLabel(position: Int, label: String?) {
        // A zero-based position becomes one-based text: 0 shows "1".
        binding.title = (position + 1).toString()
        binding.subtitle = label
    }
}
