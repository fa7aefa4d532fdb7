/*
 * Shows similar items in a RecyclerView using lyt_similar_items rows wrapped in
 * SimilarItemViewHolder. Each bind passes the item at the position, the PdListener, the optional
 * SimilarItemsBottomSheet and the position itself to bindSimilarItem.
 */
package com.symelix.android.mvvm.newpd.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.CardItemBinding2
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.SimilarItem
import com.symelix.android.mvvm.newpd.util.PdListener
import com.symelix.android.mvvm.newpd.view.bottomsheet.SimilarItemsBottomSheet
import com.symelix.android.mvvm.newpd.view.viewholder.SimilarItemViewHolder

class SimilarItemsAdapter(
    private val similarItems: List<SimilarItem?>?,
    private val pdListener: PdListener,
    private val bottomSheet: SimilarItemsBottomSheet?,
) : RecyclerView.Adapter<SimilarItemViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimilarItemViewHolder {
        val binding: CardItemBinding2 =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.lyt_similar_items,
                parent,
                false
            )
        return SimilarItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SimilarItemViewHolder, position: Int) {
        // A null list counts as empty and binds nothing. Entries may themselves be null, and a
        // null entry is still passed to bindSimilarItem rather than skipped.
        if ((similarItems?.size ?: 0) > position) {
            holder.bindSimilarItem(
                similarItems?.get(position),
                this.pdListener,
                this.bottomSheet,
                position
            )
        }
    }

    override fun getItemCount(): Int {
        return similarItems?.size ?: 0
    }


}
