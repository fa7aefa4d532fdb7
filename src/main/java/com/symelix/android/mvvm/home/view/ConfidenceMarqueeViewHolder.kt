/*
 * Holds one marquee row; bind only assigns the given ConfidenceMarqueeModelItem to the binding's
 * marqueeItem variable.
 */
package com.symelix.android.mvvm.home.view

import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.databinding.ConfidenceMarqueeBinding
import com.symelix.android.mvvm.home.models.ConfidenceMarqueeModelItem

class ConfidenceMarqueeViewHolder(private val binding: ConfidenceMarqueeBinding) : RecyclerView.ViewHolder(binding.root){

    fun bind(item: ConfidenceMarqueeModelItem) {

        binding.marqueeItem = item

    }

}
